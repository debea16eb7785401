package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.UpGradeVM;

import app.net.service.AppUpdateManager;

import g.a.a;

/**
 * Builds an UpGradeVM per call from the Context and AppUpdateManager sources.
 */
public final class UpGradeVMFactory implements b_2<UpGradeVM> {
    public final a<Context> contextProvider;
    public final a<AppUpdateManager> upgradeRepoProvider;

    public UpGradeVMFactory(a<Context> contextProvider, a<AppUpdateManager> upgradeRepoProvider) {
        this.contextProvider = contextProvider;
        this.upgradeRepoProvider = upgradeRepoProvider;
    }

    @Override
    public UpGradeVM a(x savedStateHandle) {
        // Unlike most factories here, savedStateHandle goes first, before the Context.
        return new UpGradeVM(savedStateHandle, contextProvider.get(), upgradeRepoProvider.get());
    }
}

package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.CheckUpApp;

import app.net.service.AppUpdateManager;

import g.a.a;

/**
 * Builds a CheckUpApp per call. Unlike the other factories here, the AppUpdateManager source comes
 * first.
 */
public final class CheckUpAppFactory implements b_2<CheckUpApp> {
    public final a<AppUpdateManager> upgradeRepoProvider;
    public final a<Context> contextProvider;

    public CheckUpAppFactory(a<AppUpdateManager> upgradeRepoProvider, a<Context> contextProvider) {
        this.upgradeRepoProvider = upgradeRepoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CheckUpApp a(x savedStateHandle) {
        // savedStateHandle is the last argument here, after the manager and the Context.
        return new CheckUpApp( upgradeRepoProvider.get(), contextProvider.get(), savedStateHandle);
    }
}

package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.CheckPwdExpire;

import app.net.service.PwdExpireRepo;

import g.a.a;

/**
 * Builds a CheckPwdExpire per call from the Context and PwdExpireRepo sources.
 */
public final class CheckPwdExpireFactory implements b_2<CheckPwdExpire> {
    public final a<Context> contextProvider;
    public final a<PwdExpireRepo> pwdExpireRepoProvider;

    public CheckPwdExpireFactory(a<Context> contextProvider, a<PwdExpireRepo> pwdExpireRepoProvider) {
        this.contextProvider = contextProvider;
        this.pwdExpireRepoProvider = pwdExpireRepoProvider;
    }

    @Override
    public CheckPwdExpire a(x savedStateHandle) {
        // Context comes before savedStateHandle. Both get() calls run on every invocation.
        return new CheckPwdExpire(contextProvider.get(), savedStateHandle, pwdExpireRepoProvider.get());
    }
}

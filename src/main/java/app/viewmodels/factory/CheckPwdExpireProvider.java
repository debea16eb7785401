package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PwdExpireRepo;

import e.b.c_2;

import g.a.a;

public final class CheckPwdExpireProvider implements c_2<CheckPwdExpireFactory> {

    /**
     * Each call yields a new factory wrapping the same two holders.
     */
    public static CheckPwdExpireFactory create(a<Context> contextProvider, a<PwdExpireRepo> pwdExpireRepoProvider) {
        return new CheckPwdExpireFactory(contextProvider, pwdExpireRepoProvider);
    }

}

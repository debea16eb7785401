package app.viewmodels.factory;

import android.content.Context;

import app.net.service.UserService;

import e.b.c_2;

import g.a.a;

public final class BindPhoneVMProvider implements c_2<BindPhoneVMFactory> {

    /**
     * Returns a new factory on each call, built around the same two holders.
     */
    public static BindPhoneVMFactory create(a<Context> contextProvider, a<UserService> bindPhoneRepoProvider) {
        return new BindPhoneVMFactory(contextProvider, bindPhoneRepoProvider);
    }

}

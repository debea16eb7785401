package app.viewmodels.factory;

import android.content.Context;

import app.net.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneVMProvider implements Factory<BindPhoneVMFactory> {

    /**
     * Returns a new factory on each call, built around the same two holders.
     */
    public static BindPhoneVMFactory create(Provider<Context> contextProvider, Provider<UserService> bindPhoneRepoProvider) {
        return new BindPhoneVMFactory(contextProvider, bindPhoneRepoProvider);
    }

}

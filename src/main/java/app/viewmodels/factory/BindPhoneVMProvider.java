/*
 * Hands out BindPhoneVMFactory objects: the constructor keeps the Context and UserService
 * providers, and each get call passes them to create, which builds a new factory around the same
 * pair.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneVMProvider implements Factory<BindPhoneVMFactory> {

    /**
     * Creates the factory directly from the providers without reading them, so no Context or
     * UserService is obtained yet.
     */
    public static BindPhoneVMFactory create(Provider<Context> contextProvider, Provider<UserService> bindPhoneRepoProvider) {
        return new BindPhoneVMFactory(contextProvider, bindPhoneRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<UserService> bindPhoneRepoProvider;

    public BindPhoneVMProvider(Provider<Context> contextProvider, Provider<UserService> bindPhoneRepoProvider) {
        this.contextProvider = contextProvider;
        this.bindPhoneRepoProvider = bindPhoneRepoProvider;
    }

    @Override
    public BindPhoneVMFactory get() {
        return create(contextProvider, bindPhoneRepoProvider);
    }
}

/*
 * Creates CheckPwdExpireFactory objects: the constructor records a Context provider and a UserRepo
 * provider, and every get call forwards them to create for a fresh factory.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPwdExpireProvider implements Factory<CheckPwdExpireFactory> {

    /**
     * Builds the factory without calling get on either provider, so no Context or UserRepo exists
     * until the factory's create runs.
     */
    public static CheckPwdExpireFactory create(Provider<Context> contextProvider, Provider<UserRepo> pwdExpireRepoProvider) {
        return new CheckPwdExpireFactory(contextProvider, pwdExpireRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<UserRepo> pwdExpireRepoProvider;

    public CheckPwdExpireProvider(Provider<Context> contextProvider, Provider<UserRepo> pwdExpireRepoProvider) {
        this.contextProvider = contextProvider;
        this.pwdExpireRepoProvider = pwdExpireRepoProvider;
    }

    @Override
    public CheckPwdExpireFactory get() {
        return create(contextProvider, pwdExpireRepoProvider);
    }
}

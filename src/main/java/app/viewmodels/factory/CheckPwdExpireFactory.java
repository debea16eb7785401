/*
 * Supplies a CheckPwdExpire for a SavedStateHandle; its UserRepo comes from the provider stored as
 * pwdExpireRepoProvider.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.CheckPwdExpire;

import app.net.service.UserRepo;

import javax.inject.Provider;

/**
 * Builds a CheckPwdExpire per call from the Context and UserRepo sources.
 */
public final class CheckPwdExpireFactory implements ViewModelAssistedFactory<CheckPwdExpire> {
    public final Provider<Context> contextProvider;
    public final Provider<UserRepo> pwdExpireRepoProvider;

    public CheckPwdExpireFactory(Provider<Context> contextProvider, Provider<UserRepo> pwdExpireRepoProvider) {
        this.contextProvider = contextProvider;
        this.pwdExpireRepoProvider = pwdExpireRepoProvider;
    }

    @Override
    public CheckPwdExpire create(SavedStateHandle savedStateHandle) {
        // Both providers are queried at this call, not at construction. The handle goes between
        // the Context and the repository.
        return new CheckPwdExpire(contextProvider.get(), savedStateHandle, pwdExpireRepoProvider.get());
    }
}

/*
 * Builds a BindPhoneVM for a given SavedStateHandle, pulling a Context and a UserService from its
 * providers only when create is called.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.BindPhoneVM;

import app.net.service.UserService;

import javax.inject.Provider;

public final class BindPhoneVMFactory implements ViewModelAssistedFactory<BindPhoneVM> {
    public final Provider<Context> contextProvider;
    public final Provider<UserService> bindPhoneRepoProvider;

    public BindPhoneVMFactory(Provider<Context> contextProvider, Provider<UserService> bindPhoneRepoProvider) {
        this.contextProvider = contextProvider;
        this.bindPhoneRepoProvider = bindPhoneRepoProvider;
    }

    @Override
    public BindPhoneVM create(SavedStateHandle savedStateHandle) {
        // Context comes first and the handle second, matching the BindPhoneVM constructor; neither
        // provider is touched before this point.
        return new BindPhoneVM(contextProvider.get(), savedStateHandle, bindPhoneRepoProvider.get());
    }
}

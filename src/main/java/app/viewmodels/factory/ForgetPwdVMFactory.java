/*
 * Creates ForgetPwdVM for Hilt's assisted lookup, resolving Context and PasswordRepo from their
 * Providers at each create call.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.ForgetPwdVM;

import javax.inject.Provider;

public final class ForgetPwdVMFactory implements ViewModelAssistedFactory<ForgetPwdVM> {
  public final Provider<Context> contextProvider;

  public final Provider<PasswordRepo> accountProvider;

  public ForgetPwdVMFactory(Provider<Context> contextProvider,
      Provider<PasswordRepo> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ForgetPwdVM create(androidx.lifecycle.SavedStateHandle handle) {
    // ForgetPwdVM takes the context before the SavedStateHandle, so this order must match its
    // constructor.
    return new ForgetPwdVM(contextProvider.get(), handle, accountProvider.get());
  }
}

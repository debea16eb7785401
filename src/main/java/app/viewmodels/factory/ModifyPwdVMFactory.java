/*
 * Creates ModifyPwdVM for Hilt's assisted lookup, resolving Context and PasswordRepo from their
 * Providers at each create call.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.ModifyPwdVM;

import javax.inject.Provider;

public final class ModifyPwdVMFactory implements ViewModelAssistedFactory<ModifyPwdVM> {
  public final Provider<Context> contextProvider;

  public final Provider<PasswordRepo> accountProvider;

  public ModifyPwdVMFactory(Provider<Context> contextProvider,
      Provider<PasswordRepo> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ModifyPwdVM create(androidx.lifecycle.SavedStateHandle handle) {
    // ModifyPwdVM takes the context before the SavedStateHandle, so this order must match its
    // constructor.
    return new ModifyPwdVM(contextProvider.get(), handle, accountProvider.get());
  }
}

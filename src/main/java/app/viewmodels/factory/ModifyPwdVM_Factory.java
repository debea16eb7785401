/*
 * Wraps the Context and PasswordRepo Providers into a new ModifyPwdVMFactory on every get call,
 * without resolving either of them.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPwdVM_Factory implements Factory<ModifyPwdVMFactory> {
  public static ModifyPwdVMFactory newInstance(Provider<Context> contextProvider,
      Provider<PasswordRepo> accountProvider) {
    return new ModifyPwdVMFactory(contextProvider, accountProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<PasswordRepo> accountProvider;

  public ModifyPwdVM_Factory(Provider<Context> contextProvider, Provider<PasswordRepo> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ModifyPwdVMFactory get() {
    // No caching: each call builds another ModifyPwdVMFactory that shares the same two Providers.
    return newInstance(contextProvider, accountProvider);
  }
}

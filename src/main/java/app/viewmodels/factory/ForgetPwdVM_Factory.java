/*
 * Wraps the Context and PasswordRepo Providers into a new ForgetPwdVMFactory on every get call,
 * without resolving either of them.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdVM_Factory implements Factory<ForgetPwdVMFactory> {
  public static ForgetPwdVMFactory newInstance(Provider<Context> contextProvider,
      Provider<PasswordRepo> accountProvider) {
    return new ForgetPwdVMFactory(contextProvider, accountProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<PasswordRepo> accountProvider;

  public ForgetPwdVM_Factory(Provider<Context> contextProvider, Provider<PasswordRepo> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ForgetPwdVMFactory get() {
    // No caching: every call builds another ForgetPwdVMFactory that shares the same two Providers.
    return newInstance(contextProvider, accountProvider);
  }
}

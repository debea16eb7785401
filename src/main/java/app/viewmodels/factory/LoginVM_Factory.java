/*
 * Hands the Context, AuthRepo and UserRepo Providers, unresolved, to a new LoginVMFactory. The
 * dependencies are first created when LoginVMFactory.create runs, not when this factory is used.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVMFactory> {
  public static LoginVMFactory newInstance(Provider<Context> contextProvider, Provider<AuthRepo> authRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new LoginVMFactory(contextProvider, authRepoProvider, userRepoProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<AuthRepo> authRepoProvider;
  private final Provider<UserRepo> userRepoProvider;

  public LoginVM_Factory(Provider<Context> contextProvider, Provider<AuthRepo> authRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.contextProvider = contextProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public LoginVMFactory get() {
    // Every call yields a separate LoginVMFactory built around the same three Providers.
    return newInstance(contextProvider, authRepoProvider, userRepoProvider);
  }
}

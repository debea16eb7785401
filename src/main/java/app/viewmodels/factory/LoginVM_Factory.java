package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVMFactory> {
  public static LoginVMFactory newInstance(Provider<Context> contextProvider, Provider<AuthRepo> userProvider,
      Provider<UserRepo> channelProvider) {
    // Values pass through in order, and none is resolved until LoginVMFactory.a runs.
    return new LoginVMFactory(contextProvider, userProvider, channelProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<AuthRepo> userProvider;
  private final Provider<UserRepo> channelProvider;

  public LoginVM_Factory(Provider<Context> contextProvider, Provider<AuthRepo> userProvider, Provider<UserRepo> channelProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public LoginVMFactory get() {
    return newInstance(contextProvider, userProvider, channelProvider);
  }
}

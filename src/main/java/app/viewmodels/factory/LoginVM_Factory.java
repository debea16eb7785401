package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import e.b.c_2;

import g.a.a;

public final class LoginVM_Factory implements c_2<LoginVMFactory> {
  public static LoginVMFactory newInstance(a<Context> contextProvider, a<AuthRepo> userProvider,
      a<UserRepo> channelProvider) {
    // Values pass through in order, and none is resolved until LoginVMFactory.a runs.
    return new LoginVMFactory(contextProvider, userProvider, channelProvider);
  }
}

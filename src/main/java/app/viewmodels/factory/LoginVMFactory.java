package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.LoginVM;

import g.a.a;

public final class LoginVMFactory implements b_2<LoginVM> {
  public final a<Context> contextProvider;

  /**
   * The names do not match their types: userProvider supplies AuthRepo and channelProvider
   * supplies UserRepo.
   */
  public final a<AuthRepo> userProvider;

  public final a<UserRepo> channelProvider;

  public LoginVMFactory(a<Context> contextProvider, a<AuthRepo> userProvider,
      a<UserRepo> channelProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public LoginVM a(c.r.x handle) {
    // handle goes second, after the context, to match LoginVM's constructor.
    return new LoginVM(contextProvider.get(), handle, userProvider.get(), channelProvider.get());
  }
}

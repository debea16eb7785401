package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ChannelRepo;
import app.net.service.UserRepo;

import c.p.b.b_2;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.SeleChannelVM;

import g.a.a;

public final class SeleChannelVMFactory implements b_2<SeleChannelVM> {
  public final a<Context> contextProvider;

  /**
   * channelProvider supplies UserRepo and senderProvider supplies ChannelRepo, so the names do not
   * follow the types.
   */
  public final a<UserRepo> channelProvider;

  public final a<ChannelRepo> senderProvider;

  public final a<AppDatabase> databaseProvider;

  public SeleChannelVMFactory(a<Context> contextProvider, a<UserRepo> channelProvider,
      a<ChannelRepo> senderProvider, a<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
    this.senderProvider = senderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeleChannelVM a(c.r.x handle) {
    // The order must match SeleChannelVM's constructor: context, handle, UserRepo, ChannelRepo,
    // AppDatabase.
    return new SeleChannelVM(contextProvider.get(), handle, channelProvider.get(), senderProvider.get(), databaseProvider.get());
  }
}

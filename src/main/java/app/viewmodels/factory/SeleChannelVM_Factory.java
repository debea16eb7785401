package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ChannelRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;

import e.b.c_2;

import g.a.a;

public final class SeleChannelVM_Factory implements c_2<SeleChannelVMFactory> {
  public static SeleChannelVMFactory newInstance(a<Context> contextProvider,
      a<UserRepo> channelProvider, a<ChannelRepo> senderProvider,
      a<AppDatabase> databaseProvider) {
    // The four values pass through unchanged and in order. No get() runs until
    // SeleChannelVMFactory.a is called.
    return new SeleChannelVMFactory(contextProvider, channelProvider, senderProvider, databaseProvider);
  }
}

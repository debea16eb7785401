package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ChannelRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeleChannelVM_Factory implements Factory<SeleChannelVMFactory> {
  public static SeleChannelVMFactory newInstance(Provider<Context> contextProvider,
      Provider<UserRepo> channelProvider, Provider<ChannelRepo> senderProvider,
      Provider<AppDatabase> databaseProvider) {
    // The four values pass through unchanged and in order. No get() runs until
    // SeleChannelVMFactory.a is called.
    return new SeleChannelVMFactory(contextProvider, channelProvider, senderProvider, databaseProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<UserRepo> channelProvider;
  private final Provider<ChannelRepo> senderProvider;
  private final Provider<AppDatabase> databaseProvider;

  public SeleChannelVM_Factory(Provider<Context> contextProvider, Provider<UserRepo> channelProvider, Provider<ChannelRepo> senderProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
    this.senderProvider = senderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeleChannelVMFactory get() {
    return newInstance(contextProvider, channelProvider, senderProvider, databaseProvider);
  }
}

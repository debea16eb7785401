/*
 * Builds SeleChannelVMFactory from four unresolved Providers. Both newInstance and get create a
 * fresh factory on every call, and the repositories and the database are first obtained in
 * SeleChannelVMFactory.create.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ChannelRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeleChannelVM_Factory implements Factory<SeleChannelVMFactory> {
  public static SeleChannelVMFactory newInstance(Provider<Context> contextProvider,
      Provider<UserRepo> userRepoProvider, Provider<ChannelRepo> channelRepoProvider,
      Provider<AppDatabase> databaseProvider) {
    // Argument order follows SeleChannelVMFactory's constructor; the four element types all
    // differ, so a swap does not compile.
    return new SeleChannelVMFactory(contextProvider, userRepoProvider, channelRepoProvider, databaseProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<ChannelRepo> channelRepoProvider;
  private final Provider<AppDatabase> databaseProvider;

  public SeleChannelVM_Factory(Provider<Context> contextProvider, Provider<UserRepo> userRepoProvider, Provider<ChannelRepo> channelRepoProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeleChannelVMFactory get() {
    // No caching: each call returns another SeleChannelVMFactory that shares the same Providers.
    return newInstance(contextProvider, userRepoProvider, channelRepoProvider, databaseProvider);
  }
}

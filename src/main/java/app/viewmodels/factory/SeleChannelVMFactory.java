package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ChannelRepo;
import app.net.service.UserRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.SeleChannelVM;

import javax.inject.Provider;

public final class SeleChannelVMFactory implements ViewModelAssistedFactory<SeleChannelVM> {
  public final Provider<Context> contextProvider;

  /**
   * channelProvider supplies UserRepo and senderProvider supplies ChannelRepo, so the names do not
   * follow the types.
   */
  public final Provider<UserRepo> channelProvider;

  public final Provider<ChannelRepo> senderProvider;

  public final Provider<AppDatabase> databaseProvider;

  public SeleChannelVMFactory(Provider<Context> contextProvider, Provider<UserRepo> channelProvider,
      Provider<ChannelRepo> senderProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
    this.senderProvider = senderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeleChannelVM create(androidx.lifecycle.SavedStateHandle handle) {
    // The order must match SeleChannelVM's constructor: context, handle, UserRepo, ChannelRepo,
    // AppDatabase.
    return new SeleChannelVM(contextProvider.get(), handle, channelProvider.get(), senderProvider.get(), databaseProvider.get());
  }
}

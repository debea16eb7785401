/*
 * Creates SeleChannelVM for Hilt's assisted lookup from a Context, a UserRepo, a ChannelRepo and
 * the AppDatabase. Each is pulled from its Provider only inside create, so building the factory
 * opens no database.
 */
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

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ChannelRepo> channelRepoProvider;

  public final Provider<AppDatabase> databaseProvider;

  public SeleChannelVMFactory(Provider<Context> contextProvider, Provider<UserRepo> userRepoProvider,
      Provider<ChannelRepo> channelRepoProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeleChannelVM create(androidx.lifecycle.SavedStateHandle handle) {
    // The order is context, handle, UserRepo, ChannelRepo, database, matching SeleChannelVM's
    // constructor. Whether the database object is shared between ViewModels depends on its
    // binding's scope.
    return new SeleChannelVM(contextProvider.get(), handle, userRepoProvider.get(), channelRepoProvider.get(), databaseProvider.get());
  }
}

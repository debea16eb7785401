package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;
import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.FindBillboardVM;

import javax.inject.Provider;

/**
 * Field names do not follow their types: cacheProvider holds BoardService and settingsProvider
 * holds LocationAddressService. Go by the type.
 */
public final class FindBillboardVMFactory implements ViewModelAssistedFactory<FindBillboardVM> {
  public final Provider<Context> contextProvider;

  public final Provider<BroadSearchRepo> sourceProvider;

  public final Provider<BoardService> cacheProvider;

  public final Provider<FileUpRepo> remoteProvider;

  public final Provider<LocationRepo> storeProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<MapBoxLocationRepo> serviceProvider;

  public final Provider<LocationAddressService> settingsProvider;

  public FindBillboardVMFactory(Provider<Context> contextProvider,
      Provider<BroadSearchRepo> sourceProvider, Provider<BoardService> cacheProvider,
      Provider<FileUpRepo> remoteProvider, Provider<LocationRepo> storeProvider,
      Provider<AppDatabase> databaseProvider, Provider<MapBoxLocationRepo> serviceProvider,
      Provider<LocationAddressService> settingsProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
    this.storeProvider = storeProvider;
    this.databaseProvider = databaseProvider;
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FindBillboardVM create(androidx.lifecycle.SavedStateHandle handle) {
    // handle comes first, then one get() per field in the order FindBillboardVM's constructor
    // declares. These calls run on every call to a.
    return new FindBillboardVM(handle, contextProvider.get(), sourceProvider.get(), cacheProvider.get(), remoteProvider.get(), storeProvider.get(), databaseProvider.get(), serviceProvider.get(), settingsProvider.get());
  }
}

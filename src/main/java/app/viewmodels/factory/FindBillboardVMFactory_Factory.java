package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;
import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;

import com.hm.river.platform.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBillboardVMFactory_Factory implements Factory<FindBillboardVMFactory> {
  public static FindBillboardVMFactory newInstance(Provider<Context> contextProvider,
      Provider<BroadSearchRepo> sourceProvider, Provider<BoardService> cacheProvider,
      Provider<FileUpRepo> remoteProvider, Provider<LocationRepo> storeProvider,
      Provider<AppDatabase> databaseProvider, Provider<MapBoxLocationRepo> serviceProvider,
      Provider<LocationAddressService> settingsProvider) {
    // Passes the eight values through unchanged and in order. No get() runs here, so nothing is
    // resolved until the created factory's a is called.
    return new FindBillboardVMFactory(contextProvider, sourceProvider, cacheProvider, remoteProvider, storeProvider, databaseProvider, serviceProvider, settingsProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<BroadSearchRepo> sourceProvider;
  private final Provider<BoardService> cacheProvider;
  private final Provider<FileUpRepo> remoteProvider;
  private final Provider<LocationRepo> storeProvider;
  private final Provider<AppDatabase> databaseProvider;
  private final Provider<MapBoxLocationRepo> serviceProvider;
  private final Provider<LocationAddressService> settingsProvider;

  public FindBillboardVMFactory_Factory(Provider<Context> contextProvider, Provider<BroadSearchRepo> sourceProvider, Provider<BoardService> cacheProvider, Provider<FileUpRepo> remoteProvider, Provider<LocationRepo> storeProvider, Provider<AppDatabase> databaseProvider, Provider<MapBoxLocationRepo> serviceProvider, Provider<LocationAddressService> settingsProvider) {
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
  public FindBillboardVMFactory get() {
    return newInstance(contextProvider, sourceProvider, cacheProvider, remoteProvider, storeProvider, databaseProvider, serviceProvider, settingsProvider);
  }
}

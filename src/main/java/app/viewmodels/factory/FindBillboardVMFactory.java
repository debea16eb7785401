package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;
import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;

import c.p.b.b_2;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.FindBillboardVM;

import g.a.a;

/**
 * Field names do not follow their types: cacheProvider holds BoardService and settingsProvider
 * holds LocationAddressService. Go by the type.
 */
public final class FindBillboardVMFactory implements b_2<FindBillboardVM> {
  public final a<Context> contextProvider;

  public final a<BroadSearchRepo> sourceProvider;

  public final a<BoardService> cacheProvider;

  public final a<FileUpRepo> remoteProvider;

  public final a<LocationRepo> storeProvider;

  public final a<AppDatabase> databaseProvider;

  public final a<MapBoxLocationRepo> serviceProvider;

  public final a<LocationAddressService> settingsProvider;

  public FindBillboardVMFactory(a<Context> contextProvider,
      a<BroadSearchRepo> sourceProvider, a<BoardService> cacheProvider,
      a<FileUpRepo> remoteProvider, a<LocationRepo> storeProvider,
      a<AppDatabase> databaseProvider, a<MapBoxLocationRepo> serviceProvider,
      a<LocationAddressService> settingsProvider) {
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
  public FindBillboardVM a(c.r.x handle) {
    // handle comes first, then one get() per field in the order FindBillboardVM's constructor
    // declares. These calls run on every call to a.
    return new FindBillboardVM(handle, contextProvider.get(), sourceProvider.get(), cacheProvider.get(), remoteProvider.get(), storeProvider.get(), databaseProvider.get(), serviceProvider.get(), settingsProvider.get());
  }
}

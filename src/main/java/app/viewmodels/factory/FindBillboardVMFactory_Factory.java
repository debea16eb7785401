package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;
import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;

import com.hm.river.platform.db.AppDatabase;

import e.b.c_2;

import g.a.a;

public final class FindBillboardVMFactory_Factory implements c_2<FindBillboardVMFactory> {
  public static FindBillboardVMFactory newInstance(a<Context> contextProvider,
      a<BroadSearchRepo> sourceProvider, a<BoardService> cacheProvider,
      a<FileUpRepo> remoteProvider, a<LocationRepo> storeProvider,
      a<AppDatabase> databaseProvider, a<MapBoxLocationRepo> serviceProvider,
      a<LocationAddressService> settingsProvider) {
    // Passes the eight values through unchanged and in order. No get() runs here, so nothing is
    // resolved until the created factory's a is called.
    return new FindBillboardVMFactory(contextProvider, sourceProvider, cacheProvider, remoteProvider, storeProvider, databaseProvider, serviceProvider, settingsProvider);
  }
}

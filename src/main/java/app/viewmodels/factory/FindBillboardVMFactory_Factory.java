/*
 * Produces FindBillboardVMFactory objects from eight Providers. The Providers are passed on
 * unresolved, so wiring this up touches none of the dependencies; they are resolved only later,
 * inside FindBillboardVMFactory.create. newInstance is the static route and get the instance
 * route, and both build a fresh FindBillboardVMFactory on every call with no caching.
 */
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
      Provider<BroadSearchRepo> broadSearchRepoProvider, Provider<BoardService> boardServiceProvider,
      Provider<FileUpRepo> fileUpRepoProvider, Provider<LocationRepo> locationRepoProvider,
      Provider<AppDatabase> databaseProvider, Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider,
      Provider<LocationAddressService> locationAddressServiceProvider) {
    // Passes the Providers in the order of FindBillboardVMFactory's constructor; the eight element
    // types all differ, so a misplaced argument fails to compile.
    return new FindBillboardVMFactory(contextProvider, broadSearchRepoProvider, boardServiceProvider, fileUpRepoProvider, locationRepoProvider, databaseProvider, mapBoxLocationRepoProvider, locationAddressServiceProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<BroadSearchRepo> broadSearchRepoProvider;
  private final Provider<BoardService> boardServiceProvider;
  private final Provider<FileUpRepo> fileUpRepoProvider;
  private final Provider<LocationRepo> locationRepoProvider;
  private final Provider<AppDatabase> databaseProvider;
  private final Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider;
  private final Provider<LocationAddressService> locationAddressServiceProvider;

  /**
   * Holds the same eight Providers so that get can hand them on each time without resolving any of
   * them.
   */
  public FindBillboardVMFactory_Factory(Provider<Context> contextProvider, Provider<BroadSearchRepo> broadSearchRepoProvider, Provider<BoardService> boardServiceProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<LocationRepo> locationRepoProvider, Provider<AppDatabase> databaseProvider, Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider, Provider<LocationAddressService> locationAddressServiceProvider) {
    this.contextProvider = contextProvider;
    this.broadSearchRepoProvider = broadSearchRepoProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.fileUpRepoProvider = fileUpRepoProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.databaseProvider = databaseProvider;
    this.mapBoxLocationRepoProvider = mapBoxLocationRepoProvider;
    this.locationAddressServiceProvider = locationAddressServiceProvider;
  }

  @Override
  public FindBillboardVMFactory get() {
    // Each call returns a new FindBillboardVMFactory that shares these Provider references; any
    // sharing of the objects they supply comes from their bindings' scope.
    return newInstance(contextProvider, broadSearchRepoProvider, boardServiceProvider, fileUpRepoProvider, locationRepoProvider, databaseProvider, mapBoxLocationRepoProvider, locationAddressServiceProvider);
  }
}

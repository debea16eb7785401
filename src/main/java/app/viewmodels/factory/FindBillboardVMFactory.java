/*
 * Builds FindBillboardVM instances for Hilt's assisted ViewModel lookup. It holds eight Providers
 * rather than resolved objects, and create pulls one value from each only when a ViewModel is
 * requested, together with the SavedStateHandle the framework supplies. Whether repeated get calls
 * return a shared object or a new one depends on each binding's scope, not on this class.
 */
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

public final class FindBillboardVMFactory implements ViewModelAssistedFactory<FindBillboardVM> {
  public final Provider<Context> contextProvider;

  public final Provider<BroadSearchRepo> broadSearchRepoProvider;

  public final Provider<BoardService> boardServiceProvider;

  public final Provider<FileUpRepo> fileUpRepoProvider;

  public final Provider<LocationRepo> locationRepoProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider;

  public final Provider<LocationAddressService> locationAddressServiceProvider;

  public FindBillboardVMFactory(Provider<Context> contextProvider,
      Provider<BroadSearchRepo> broadSearchRepoProvider, Provider<BoardService> boardServiceProvider,
      Provider<FileUpRepo> fileUpRepoProvider, Provider<LocationRepo> locationRepoProvider,
      Provider<AppDatabase> databaseProvider, Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider,
      Provider<LocationAddressService> locationAddressServiceProvider) {
    // Only stores the Providers; nothing is resolved here, so building this factory creates no
    // repository and opens no database.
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
  public FindBillboardVM create(androidx.lifecycle.SavedStateHandle handle) {
    // The arguments follow FindBillboardVM's constructor order, with the handle first and the
    // context second. Every create call runs each get again, so two ViewModels may receive
    // different instances of any unscoped dependency.
    return new FindBillboardVM(handle, contextProvider.get(), broadSearchRepoProvider.get(), boardServiceProvider.get(), fileUpRepoProvider.get(), locationRepoProvider.get(), databaseProvider.get(), mapBoxLocationRepoProvider.get(), locationAddressServiceProvider.get());
  }
}

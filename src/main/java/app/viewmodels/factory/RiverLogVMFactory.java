/*
 * Assembles a RiverLogVM from a SavedStateHandle and eight provider-backed dependencies: a
 * Context, RiverLogRepo, RiverLogRepo2, LocationRepo, FileUpRepo, MapBoxLocationRepo,
 * LocationAddressService and AppDatabase. It passes more arguments than any other factory among
 * these. The factory stores only providers, so every dependency is fetched inside create, once per
 * view model built.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.RiverLogVM;

import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo;
import app.net.service.RiverLogRepo2;

import javax.inject.Provider;

public final class RiverLogVMFactory implements ViewModelAssistedFactory<RiverLogVM> {
    /**
     * Eight public final providers, all assigned in the constructor and all read by create.
     */
    public final Provider<Context> contextProvider;
    public final Provider<RiverLogRepo> riverLogRepoProvider;
    /**
     * Separate from riverLogRepoProvider by type. Both are passed to the view model, with the
     * RiverLogRepo first and this one right after it.
     */
    public final Provider<RiverLogRepo2> riverLogRepo2Provider;
    public final Provider<LocationRepo> locationRepoProvider;
    public final Provider<FileUpRepo> fileUpRepoProvider;
    public final Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider;
    public final Provider<LocationAddressService> locationAddressServiceProvider;
    public final Provider<AppDatabase> appDatabaseProvider;

    public RiverLogVMFactory(Provider<Context> contextProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<RiverLogRepo2> riverLogRepo2Provider, Provider<LocationRepo> locationRepoProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider, Provider<LocationAddressService> locationAddressServiceProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.riverLogRepoProvider = riverLogRepoProvider;
        this.riverLogRepo2Provider = riverLogRepo2Provider;
        this.locationRepoProvider = locationRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
        this.mapBoxLocationRepoProvider = mapBoxLocationRepoProvider;
        this.locationAddressServiceProvider = locationAddressServiceProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public RiverLogVM create(SavedStateHandle savedStateHandle) {
        // Order: Context, handle, RiverLogRepo, RiverLogRepo2, LocationRepo, FileUpRepo,
        // MapBoxLocationRepo, LocationAddressService, AppDatabase. That makes eight provider reads
        // per call; an exception from any of them propagates, and no RiverLogVM is returned.
        return new RiverLogVM(contextProvider.get(), savedStateHandle, riverLogRepoProvider.get(), riverLogRepo2Provider.get(), locationRepoProvider.get(), fileUpRepoProvider.get(), mapBoxLocationRepoProvider.get(), locationAddressServiceProvider.get(), appDatabaseProvider.get());
    }
}

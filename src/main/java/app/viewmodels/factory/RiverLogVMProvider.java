/*
 * Supplies RiverLogVMFactory instances from eight providers captured by the constructor. get
 * passes them unchanged to the static create, which builds a new factory on every call, so
 * factories from one provider share the same provider objects. Nothing in this class calls get on
 * any of the eight; the dependencies are fetched only later, inside the factory's create, when a
 * RiverLogVM is actually built.
 */
package app.viewmodels.factory;

import android.content.Context;

import com.hm.river.platform.db.AppDatabase;

import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo;
import app.net.service.RiverLogRepo2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiverLogVMProvider implements Factory<RiverLogVMFactory> {

    /**
     * Parameters run Context, RiverLogRepo, RiverLogRepo2, LocationRepo, FileUpRepo,
     * MapBoxLocationRepo, LocationAddressService, AppDatabase. This matches the RiverLogVMFactory
     * constructor, so each value lands in the field of the same name.
     */
    public static RiverLogVMFactory create(Provider<Context> contextProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<RiverLogRepo2> riverLogRepo2Provider, Provider<LocationRepo> locationRepoProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider, Provider<LocationAddressService> locationAddressServiceProvider, Provider<AppDatabase> appDatabaseProvider) {
        return new RiverLogVMFactory(contextProvider, riverLogRepoProvider, riverLogRepo2Provider, locationRepoProvider, fileUpRepoProvider, mapBoxLocationRepoProvider,  locationAddressServiceProvider, appDatabaseProvider);
    }

    /**
     * Private references handed to the constructor; this provider keeps them for its whole life
     * and never replaces them.
     */
    private final Provider<Context> contextProvider;
    private final Provider<RiverLogRepo> riverLogRepoProvider;
    private final Provider<RiverLogRepo2> riverLogRepo2Provider;
    private final Provider<LocationRepo> locationRepoProvider;
    private final Provider<FileUpRepo> fileUpRepoProvider;
    private final Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider;
    private final Provider<LocationAddressService> locationAddressServiceProvider;
    private final Provider<AppDatabase> appDatabaseProvider;

    public RiverLogVMProvider(Provider<Context> contextProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<RiverLogRepo2> riverLogRepo2Provider, Provider<LocationRepo> locationRepoProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider, Provider<LocationAddressService> locationAddressServiceProvider, Provider<AppDatabase> appDatabaseProvider) {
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
    public RiverLogVMFactory get() {
        // Passes the same eight fields in the same order as create's parameters, yielding a new
        // factory on each call.
        return create(contextProvider, riverLogRepoProvider, riverLogRepo2Provider, locationRepoProvider, fileUpRepoProvider, mapBoxLocationRepoProvider, locationAddressServiceProvider, appDatabaseProvider);
    }
}

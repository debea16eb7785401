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
     * Returns a new factory on each call, with the eight holders passed through in constructor
     * order. A null holder is stored as it is and only throws once the factory calls get() on it.
     */
    public static RiverLogVMFactory create(Provider<Context> contextProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<RiverLogRepo2> riverLogRepoProvider, Provider<LocationRepo> logRepoProvider, Provider<FileUpRepo> appRepoProvider, Provider<MapBoxLocationRepo> sessionRepoProvider, Provider<LocationAddressService> profileRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        return new RiverLogVMFactory(contextProvider, deviceRepoProvider, riverLogRepoProvider, logRepoProvider, appRepoProvider, sessionRepoProvider,  profileRepoProvider, appDatabaseProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<RiverLogRepo> deviceRepoProvider;
    private final Provider<RiverLogRepo2> riverLogRepoProvider;
    private final Provider<LocationRepo> logRepoProvider;
    private final Provider<FileUpRepo> appRepoProvider;
    private final Provider<MapBoxLocationRepo> sessionRepoProvider;
    private final Provider<LocationAddressService> profileRepoProvider;
    private final Provider<AppDatabase> appDatabaseProvider;

    public RiverLogVMProvider(Provider<Context> contextProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<RiverLogRepo2> riverLogRepoProvider, Provider<LocationRepo> logRepoProvider, Provider<FileUpRepo> appRepoProvider, Provider<MapBoxLocationRepo> sessionRepoProvider, Provider<LocationAddressService> profileRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.riverLogRepoProvider = riverLogRepoProvider;
        this.logRepoProvider = logRepoProvider;
        this.appRepoProvider = appRepoProvider;
        this.sessionRepoProvider = sessionRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public RiverLogVMFactory get() {
        return create(contextProvider, deviceRepoProvider, riverLogRepoProvider, logRepoProvider, appRepoProvider, sessionRepoProvider, profileRepoProvider, appDatabaseProvider);
    }
}

package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.RiverLogVM;

import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo;
import app.net.service.RiverLogRepo2;

import g.a.a;

/**
 * Builds a RiverLogVM per call from eight held sources, including AppDatabase and
 * MapBoxLocationRepo, plus the savedStateHandle.
 */
public final class RiverLogVMFactory implements b_2<RiverLogVM> {
    public final a<Context> contextProvider;
    public final a<RiverLogRepo> deviceRepoProvider;
    public final a<RiverLogRepo2> riverLogRepoProvider;
    public final a<LocationRepo> logRepoProvider;
    public final a<FileUpRepo> appRepoProvider;
    /**
     * sessionRepoProvider holds the MapBoxLocationRepo and profileRepoProvider holds the
     * LocationAddressService.
     */
    public final a<MapBoxLocationRepo> sessionRepoProvider;
    public final a<LocationAddressService> profileRepoProvider;
    public final a<AppDatabase> appDatabaseProvider;

    /**
     * The provider's create passes its parameters in this same order.
     */
    public RiverLogVMFactory(a<Context> contextProvider, a<RiverLogRepo> deviceRepoProvider, a<RiverLogRepo2> riverLogRepoProvider, a<LocationRepo> logRepoProvider, a<FileUpRepo> appRepoProvider, a<MapBoxLocationRepo> sessionRepoProvider, a<LocationAddressService> profileRepoProvider, a<AppDatabase> appDatabaseProvider) {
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
    public RiverLogVM a(x savedStateHandle) {
        // Context comes first, then savedStateHandle. The eight get() calls run left to right on
        // every invocation.
        return new RiverLogVM(contextProvider.get(), savedStateHandle, deviceRepoProvider.get(), riverLogRepoProvider.get(), logRepoProvider.get(), appRepoProvider.get(), sessionRepoProvider.get(), profileRepoProvider.get(), appDatabaseProvider.get());
    }
}

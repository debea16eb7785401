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

/**
 * Builds a RiverLogVM per call from eight held sources, including AppDatabase and
 * MapBoxLocationRepo, plus the savedStateHandle.
 */
public final class RiverLogVMFactory implements ViewModelAssistedFactory<RiverLogVM> {
    public final Provider<Context> contextProvider;
    public final Provider<RiverLogRepo> deviceRepoProvider;
    public final Provider<RiverLogRepo2> riverLogRepoProvider;
    public final Provider<LocationRepo> logRepoProvider;
    public final Provider<FileUpRepo> appRepoProvider;
    /**
     * sessionRepoProvider holds the MapBoxLocationRepo and profileRepoProvider holds the
     * LocationAddressService.
     */
    public final Provider<MapBoxLocationRepo> sessionRepoProvider;
    public final Provider<LocationAddressService> profileRepoProvider;
    public final Provider<AppDatabase> appDatabaseProvider;

    /**
     * The provider's create passes its parameters in this same order.
     */
    public RiverLogVMFactory(Provider<Context> contextProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<RiverLogRepo2> riverLogRepoProvider, Provider<LocationRepo> logRepoProvider, Provider<FileUpRepo> appRepoProvider, Provider<MapBoxLocationRepo> sessionRepoProvider, Provider<LocationAddressService> profileRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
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
    public RiverLogVM create(SavedStateHandle savedStateHandle) {
        // Context comes first, then savedStateHandle. The eight get() calls run left to right on
        // every invocation.
        return new RiverLogVM(contextProvider.get(), savedStateHandle, deviceRepoProvider.get(), riverLogRepoProvider.get(), logRepoProvider.get(), appRepoProvider.get(), sessionRepoProvider.get(), profileRepoProvider.get(), appDatabaseProvider.get());
    }
}

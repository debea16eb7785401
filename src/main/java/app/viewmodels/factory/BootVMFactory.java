package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.BootVM;

import app.net.service.AppMsgRepo;
import app.net.service.BootRepo;
import app.net.service.RiverLogRepo;

import javax.inject.Provider;

/**
 * Builds a BootVM per call. deviceRepoProvider holds the RiverLogRepo and configRepoProvider holds
 * the AppMsgRepo.
 */
public final class BootVMFactory implements ViewModelAssistedFactory<BootVM> {
    public final Provider<Context> contextProvider;
    public final Provider<BootRepo> bootRepoProvider;
    public final Provider<RiverLogRepo> deviceRepoProvider;
    public final Provider<AppMsgRepo> configRepoProvider;

    public BootVMFactory(Provider<Context> contextProvider, Provider<BootRepo> bootRepoProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<AppMsgRepo> configRepoProvider) {
        this.contextProvider = contextProvider;
        this.bootRepoProvider = bootRepoProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.configRepoProvider = configRepoProvider;
    }

    @Override
    public BootVM create(SavedStateHandle savedStateHandle) {
        // savedStateHandle comes first. Java evaluates the get() calls left to right, so Context
        // is fetched before the repositories.
        return new BootVM(savedStateHandle, contextProvider.get(), bootRepoProvider.get(), deviceRepoProvider.get(), configRepoProvider.get());
    }
}

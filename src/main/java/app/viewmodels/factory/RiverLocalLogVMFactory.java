package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.RiverLocalLogVM;

import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo;

import javax.inject.Provider;

/**
 * Builds a RiverLocalLogVM per call. deviceRepoProvider holds the RiverLogRepo and
 * localLogRepoProvider holds the BroadSearchRepo.
 */
public final class RiverLocalLogVMFactory implements ViewModelAssistedFactory<RiverLocalLogVM> {
    public final Provider<Context> contextProvider;
    public final Provider<RiverLogRepo> deviceRepoProvider;
    public final Provider<BroadSearchRepo> localLogRepoProvider;
    public final Provider<FileUpRepo> appRepoProvider;

    public RiverLocalLogVMFactory(Provider<Context> contextProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<BroadSearchRepo> localLogRepoProvider, Provider<FileUpRepo> appRepoProvider) {
        this.contextProvider = contextProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.localLogRepoProvider = localLogRepoProvider;
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public RiverLocalLogVM create(SavedStateHandle savedStateHandle) {
        // Context comes before savedStateHandle. The three repositories follow in field order and
        // are fetched on each call.
        return new RiverLocalLogVM(contextProvider.get(), savedStateHandle, deviceRepoProvider.get(), localLogRepoProvider.get(), appRepoProvider.get());
    }
}

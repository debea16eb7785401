/*
 * Creates a RiverLocalLogVM from a SavedStateHandle and four provider-supplied dependencies: a
 * Context, a RiverLogRepo, a BroadSearchRepo and a FileUpRepo. The factory holds providers rather
 * than instances, so each dependency is looked up when create runs.
 */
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
 * Builds a RiverLocalLogVM per call.
 */
public final class RiverLocalLogVMFactory implements ViewModelAssistedFactory<RiverLocalLogVM> {
    /**
     * Public final provider fields, fixed by the constructor and read in create.
     */
    public final Provider<Context> contextProvider;
    public final Provider<RiverLogRepo> riverLogRepoProvider;
    public final Provider<BroadSearchRepo> broadSearchRepoProvider;
    public final Provider<FileUpRepo> fileUpRepoProvider;

    public RiverLocalLogVMFactory(Provider<Context> contextProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<BroadSearchRepo> broadSearchRepoProvider, Provider<FileUpRepo> fileUpRepoProvider) {
        this.contextProvider = contextProvider;
        this.riverLogRepoProvider = riverLogRepoProvider;
        this.broadSearchRepoProvider = broadSearchRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
    }

    @Override
    public RiverLocalLogVM create(SavedStateHandle savedStateHandle) {
        // The order is Context, handle, then RiverLogRepo, BroadSearchRepo and FileUpRepo, as
        // RiverLocalLogVM declares them. All four providers are read once per call.
        return new RiverLocalLogVM(contextProvider.get(), savedStateHandle, riverLogRepoProvider.get(), broadSearchRepoProvider.get(), fileUpRepoProvider.get());
    }
}

/*
 * Assembles a BootVM from a SavedStateHandle plus four dependencies (a Context, a BootRepo, a
 * RiverLogRepo and an AppMsgRepo), each drawn from its own provider. The factory itself holds only
 * the providers, so nothing is fetched until create runs.
 */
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
 * Builds a BootVM per call.
 */
public final class BootVMFactory implements ViewModelAssistedFactory<BootVM> {
    /**
     * Set once in the constructor and exposed as they are; create reads all four providers on
     * every call.
     */
    public final Provider<Context> contextProvider;
    public final Provider<BootRepo> bootRepoProvider;
    public final Provider<RiverLogRepo> riverLogRepoProvider;
    public final Provider<AppMsgRepo> appMsgRepoProvider;

    public BootVMFactory(Provider<Context> contextProvider, Provider<BootRepo> bootRepoProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<AppMsgRepo> appMsgRepoProvider) {
        this.contextProvider = contextProvider;
        this.bootRepoProvider = bootRepoProvider;
        this.riverLogRepoProvider = riverLogRepoProvider;
        this.appMsgRepoProvider = appMsgRepoProvider;
    }

    @Override
    public BootVM create(SavedStateHandle savedStateHandle) {
        // The handle leads, then the Context and the three repositories, in the order the BootVM
        // constructor declares them.
        return new BootVM(savedStateHandle, contextProvider.get(), bootRepoProvider.get(), riverLogRepoProvider.get(), appMsgRepoProvider.get());
    }
}

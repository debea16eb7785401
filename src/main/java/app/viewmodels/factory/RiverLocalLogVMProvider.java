/*
 * Returns RiverLocalLogVMFactory instances built from four providers captured at construction.
 * Each get call passes them to the static create, which wraps them in a new factory. Nothing here
 * reads a provider, so dependencies are obtained only in the factory's create.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiverLocalLogVMProvider implements Factory<RiverLocalLogVMFactory> {

    /**
     * Same parameter order as the RiverLocalLogVMFactory constructor: Context, RiverLogRepo,
     * BroadSearchRepo, FileUpRepo.
     */
    public static RiverLocalLogVMFactory create(Provider<Context> contextProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<BroadSearchRepo> broadSearchRepoProvider, Provider<FileUpRepo> fileUpRepoProvider) {
        return new RiverLocalLogVMFactory(contextProvider, riverLogRepoProvider, broadSearchRepoProvider, fileUpRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<RiverLogRepo> riverLogRepoProvider;
    private final Provider<BroadSearchRepo> broadSearchRepoProvider;
    private final Provider<FileUpRepo> fileUpRepoProvider;

    public RiverLocalLogVMProvider(Provider<Context> contextProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<BroadSearchRepo> broadSearchRepoProvider, Provider<FileUpRepo> fileUpRepoProvider) {
        this.contextProvider = contextProvider;
        this.riverLogRepoProvider = riverLogRepoProvider;
        this.broadSearchRepoProvider = broadSearchRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
    }

    @Override
    public RiverLocalLogVMFactory get() {
        // Forwards all four fields unchanged, producing a separate factory per call.
        return create(contextProvider, riverLogRepoProvider, broadSearchRepoProvider, fileUpRepoProvider);
    }
}

package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiverLocalLogVMProvider implements Factory<RiverLocalLogVMFactory> {

    /**
     * Returns a new factory on each call; the four holders pass through in the constructor's
     * order.
     */
    public static RiverLocalLogVMFactory create(Provider<Context> contextProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<BroadSearchRepo> localLogRepoProvider, Provider<FileUpRepo> appRepoProvider) {
        return new RiverLocalLogVMFactory(contextProvider, deviceRepoProvider, localLogRepoProvider, appRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<RiverLogRepo> deviceRepoProvider;
    private final Provider<BroadSearchRepo> localLogRepoProvider;
    private final Provider<FileUpRepo> appRepoProvider;

    public RiverLocalLogVMProvider(Provider<Context> contextProvider, Provider<RiverLogRepo> deviceRepoProvider, Provider<BroadSearchRepo> localLogRepoProvider, Provider<FileUpRepo> appRepoProvider) {
        this.contextProvider = contextProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.localLogRepoProvider = localLogRepoProvider;
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public RiverLocalLogVMFactory get() {
        return create(contextProvider, deviceRepoProvider, localLogRepoProvider, appRepoProvider);
    }
}

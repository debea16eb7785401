package app.viewmodels.factory;

import android.content.Context;

import com.hm.river.platform.db.AppDatabase;

import app.net.service.FileUpRepo;
import app.net.service.LocationRepo;
import app.net.service.ProblemDetailRepo;
import app.net.service.SeatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemSolvedVMProvider implements Factory<ProblemSolvedVMFactory> {

    /**
     * Returns a new factory on each call. The six holders pass straight through in the factory
     * constructor's order, and a null holder only fails later, when the factory calls get().
     */
    public static ProblemSolvedVMFactory create(Provider<Context> contextProvider, Provider<SeatRepo> problemBatchRepoProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider, Provider<FileUpRepo> appRepoProvider, Provider<LocationRepo> logRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        return new ProblemSolvedVMFactory(contextProvider, problemBatchRepoProvider, problemDetailRepoProvider, appRepoProvider, logRepoProvider, appDatabaseProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<SeatRepo> problemBatchRepoProvider;
    private final Provider<ProblemDetailRepo> problemDetailRepoProvider;
    private final Provider<FileUpRepo> appRepoProvider;
    private final Provider<LocationRepo> logRepoProvider;
    private final Provider<AppDatabase> appDatabaseProvider;

    public ProblemSolvedVMProvider(Provider<Context> contextProvider, Provider<SeatRepo> problemBatchRepoProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider, Provider<FileUpRepo> appRepoProvider, Provider<LocationRepo> logRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.problemBatchRepoProvider = problemBatchRepoProvider;
        this.problemDetailRepoProvider = problemDetailRepoProvider;
        this.appRepoProvider = appRepoProvider;
        this.logRepoProvider = logRepoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProblemSolvedVMFactory get() {
        return create(contextProvider, problemBatchRepoProvider, problemDetailRepoProvider, appRepoProvider, logRepoProvider, appDatabaseProvider);
    }
}

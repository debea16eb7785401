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

}

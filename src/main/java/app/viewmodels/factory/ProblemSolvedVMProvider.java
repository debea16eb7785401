package app.viewmodels.factory;

import android.content.Context;

import com.hm.river.platform.db.AppDatabase;

import app.net.service.FileUpRepo;
import app.net.service.LocationRepo;
import app.net.service.ProblemDetailRepo;
import app.net.service.SeatRepo;

import e.b.c_2;

import g.a.a;

public final class ProblemSolvedVMProvider implements c_2<ProblemSolvedVMFactory> {

    /**
     * Returns a new factory on each call. The six holders pass straight through in the factory
     * constructor's order, and a null holder only fails later, when the factory calls get().
     */
    public static ProblemSolvedVMFactory create(a<Context> contextProvider, a<SeatRepo> problemBatchRepoProvider, a<ProblemDetailRepo> problemDetailRepoProvider, a<FileUpRepo> appRepoProvider, a<LocationRepo> logRepoProvider, a<AppDatabase> appDatabaseProvider) {
        return new ProblemSolvedVMFactory(contextProvider, problemBatchRepoProvider, problemDetailRepoProvider, appRepoProvider, logRepoProvider, appDatabaseProvider);
    }

}

package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;

import app.net.service.FileUpRepo;
import app.net.service.LocationRepo;
import app.net.service.ProblemDetailRepo;
import app.net.service.SeatRepo;

import g.a.a;

/**
 * Builds a ProblemSolvedVM per call from six held sources, including AppDatabase, plus the
 * savedStateHandle.
 */
public final class ProblemSolvedVMFactory implements b_2<ProblemSolvedVM> {
    public final a<Context> contextProvider;
    public final a<SeatRepo> problemBatchRepoProvider;
    public final a<ProblemDetailRepo> problemDetailRepoProvider;
    public final a<FileUpRepo> appRepoProvider;
    public final a<LocationRepo> logRepoProvider;
    public final a<AppDatabase> appDatabaseProvider;

    public ProblemSolvedVMFactory(a<Context> contextProvider, a<SeatRepo> problemBatchRepoProvider, a<ProblemDetailRepo> problemDetailRepoProvider, a<FileUpRepo> appRepoProvider, a<LocationRepo> logRepoProvider, a<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.problemBatchRepoProvider = problemBatchRepoProvider;
        this.problemDetailRepoProvider = problemDetailRepoProvider;
        this.appRepoProvider = appRepoProvider;
        this.logRepoProvider = logRepoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProblemSolvedVM a(x savedStateHandle) {
        // Arguments are evaluated left to right, so on every call Context is fetched first and
        // AppDatabase last.
        return new ProblemSolvedVM(contextProvider.get(), savedStateHandle, problemBatchRepoProvider.get(), problemDetailRepoProvider.get(), appRepoProvider.get(), logRepoProvider.get(), appDatabaseProvider.get());
    }
}

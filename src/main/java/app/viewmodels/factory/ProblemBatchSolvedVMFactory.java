package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.ProblemBatchSolvedVM;

import app.net.service.SeatRepo;

import g.a.a;

/**
 * Builds a ProblemBatchSolvedVM per call; problemBatchRepoProvider supplies the SeatRepo.
 */
public final class ProblemBatchSolvedVMFactory implements b_2<ProblemBatchSolvedVM> {
    public final a<Context> contextProvider;
    public final a<SeatRepo> problemBatchRepoProvider;

    public ProblemBatchSolvedVMFactory(a<Context> contextProvider, a<SeatRepo> problemBatchRepoProvider) {
        this.contextProvider = contextProvider;
        this.problemBatchRepoProvider = problemBatchRepoProvider;
    }

    @Override
    public ProblemBatchSolvedVM a(x savedStateHandle) {
        // Context comes before savedStateHandle. Each get() is evaluated afresh on every call.
        return new ProblemBatchSolvedVM(contextProvider.get(), savedStateHandle, problemBatchRepoProvider.get());
    }
}

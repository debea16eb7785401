package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.ProblemSolvedConVM;

import app.net.service.SupervisionRepo;

import g.a.a;

/**
 * Builds a ProblemSolvedConVM per call; problemSolvedRepoProvider supplies the SupervisionRepo.
 */
public final class ProblemSolvedConVMFactory implements b_2<ProblemSolvedConVM> {
    public final a<Context> contextProvider;
    public final a<SupervisionRepo> problemSolvedRepoProvider;

    public ProblemSolvedConVMFactory(a<Context> contextProvider, a<SupervisionRepo> problemSolvedRepoProvider) {
        this.contextProvider = contextProvider;
        this.problemSolvedRepoProvider = problemSolvedRepoProvider;
    }

    @Override
    public ProblemSolvedConVM a(x savedStateHandle) {
        // Context comes before savedStateHandle. The repository is fetched on each call, not at
        // construction.
        return new ProblemSolvedConVM(contextProvider.get(), savedStateHandle, problemSolvedRepoProvider.get());
    }
}

package app.viewmodels.factory;

import android.content.Context;

import app.net.service.SeatRepo;

import e.b.c_2;

import g.a.a;

public final class ProblemBatchSolvedVMProvider implements c_2<ProblemBatchSolvedVMFactory> {

    /**
     * Each call wraps the given holders in a new factory, and nothing is cached.
     */
    public static ProblemBatchSolvedVMFactory create(a<Context> contextProvider, a<SeatRepo> problemBatchRepoProvider) {
        return new ProblemBatchSolvedVMFactory(contextProvider, problemBatchRepoProvider);
    }

}

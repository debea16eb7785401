package app.viewmodels.factory;

import android.content.Context;

import app.net.service.SupervisionRepo;

import e.b.c_2;

import g.a.a;

public final class ProblemSolvedConVMProvider implements c_2<ProblemSolvedConVMFactory> {

    /**
     * Returns a new factory on each call; the two holders are stored by reference.
     */
    public static ProblemSolvedConVMFactory create(a<Context> contextProvider, a<SupervisionRepo> problemSolvedRepoProvider) {
        return new ProblemSolvedConVMFactory(contextProvider, problemSolvedRepoProvider);
    }

}

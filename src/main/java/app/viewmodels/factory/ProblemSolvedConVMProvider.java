/*
 * Produces ProblemSolvedConVMFactory objects: the constructor keeps a Context provider and a
 * SupervisionRepo provider, and each get passes them to create, which makes a new factory.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.SupervisionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemSolvedConVMProvider implements Factory<ProblemSolvedConVMFactory> {

    /**
     * Direct construction path that stores the providers in the factory without reading them.
     */
    public static ProblemSolvedConVMFactory create(Provider<Context> contextProvider, Provider<SupervisionRepo> problemSolvedRepoProvider) {
        return new ProblemSolvedConVMFactory(contextProvider, problemSolvedRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<SupervisionRepo> problemSolvedRepoProvider;

    public ProblemSolvedConVMProvider(Provider<Context> contextProvider, Provider<SupervisionRepo> problemSolvedRepoProvider) {
        this.contextProvider = contextProvider;
        this.problemSolvedRepoProvider = problemSolvedRepoProvider;
    }

    @Override
    public ProblemSolvedConVMFactory get() {
        return create(contextProvider, problemSolvedRepoProvider);
    }
}

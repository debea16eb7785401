/*
 * Yields ProblemBatchSolvedVMFactory instances: get sends the stored Context and SeatRepo
 * providers through the static create, which builds a new factory on every call.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.SeatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemBatchSolvedVMProvider implements Factory<ProblemBatchSolvedVMFactory> {

    /**
     * Static route to the same factory for callers that hold the providers; neither provider is
     * read here.
     */
    public static ProblemBatchSolvedVMFactory create(Provider<Context> contextProvider, Provider<SeatRepo> problemBatchRepoProvider) {
        return new ProblemBatchSolvedVMFactory(contextProvider, problemBatchRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<SeatRepo> problemBatchRepoProvider;

    public ProblemBatchSolvedVMProvider(Provider<Context> contextProvider, Provider<SeatRepo> problemBatchRepoProvider) {
        this.contextProvider = contextProvider;
        this.problemBatchRepoProvider = problemBatchRepoProvider;
    }

    @Override
    public ProblemBatchSolvedVMFactory get() {
        return create(contextProvider, problemBatchRepoProvider);
    }
}

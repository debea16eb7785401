/*
 * Builds a ProblemBatchSolvedVM from a SavedStateHandle, a Context and a SeatRepo; the latter two
 * are pulled from providers.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.ProblemBatchSolvedVM;

import app.net.service.SeatRepo;

import javax.inject.Provider;

public final class ProblemBatchSolvedVMFactory implements ViewModelAssistedFactory<ProblemBatchSolvedVM> {
    public final Provider<Context> contextProvider;
    /**
     * Typed SeatRepo; create passes whatever this provider supplies as the view model's third
     * argument.
     */
    public final Provider<SeatRepo> problemBatchRepoProvider;

    public ProblemBatchSolvedVMFactory(Provider<Context> contextProvider, Provider<SeatRepo> problemBatchRepoProvider) {
        this.contextProvider = contextProvider;
        this.problemBatchRepoProvider = problemBatchRepoProvider;
    }

    @Override
    public ProblemBatchSolvedVM create(SavedStateHandle savedStateHandle) {
        // The providers are read at this call only. The handle goes second, between the Context
        // and the repository.
        return new ProblemBatchSolvedVM(contextProvider.get(), savedStateHandle, problemBatchRepoProvider.get());
    }
}

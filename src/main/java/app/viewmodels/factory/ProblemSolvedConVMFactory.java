/*
 * Builds a ProblemSolvedConVM from a SavedStateHandle, a Context and a SupervisionRepo; the last
 * two are supplied by providers when create runs.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.ProblemSolvedConVM;

import app.net.service.SupervisionRepo;

import javax.inject.Provider;

public final class ProblemSolvedConVMFactory implements ViewModelAssistedFactory<ProblemSolvedConVM> {
    public final Provider<Context> contextProvider;
    /**
     * Holds a SupervisionRepo provider; create hands its result to the view model as the third
     * argument.
     */
    public final Provider<SupervisionRepo> problemSolvedRepoProvider;

    public ProblemSolvedConVMFactory(Provider<Context> contextProvider, Provider<SupervisionRepo> problemSolvedRepoProvider) {
        this.contextProvider = contextProvider;
        this.problemSolvedRepoProvider = problemSolvedRepoProvider;
    }

    @Override
    public ProblemSolvedConVM create(SavedStateHandle savedStateHandle) {
        // Context first, handle second and repository last, as the constructor takes them.
        return new ProblemSolvedConVM(contextProvider.get(), savedStateHandle, problemSolvedRepoProvider.get());
    }
}

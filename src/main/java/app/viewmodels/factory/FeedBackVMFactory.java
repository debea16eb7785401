/*
 * Produces a FeedBackVM for a SavedStateHandle. The factory stores only providers, so no Context,
 * FeedbackRepo or ExportRepo is obtained until create is called.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.FeedBackVM;

import app.net.service.FeedbackRepo;
import app.net.service.ExportRepo;

import javax.inject.Provider;

/**
 * Builds a FeedBackVM per call from the Context, FeedbackRepo and ExportRepo sources.
 */
public final class FeedBackVMFactory implements ViewModelAssistedFactory<FeedBackVM> {
    /**
     * Public and final; set once by the constructor and read on each create.
     */
    public final Provider<Context> contextProvider;
    public final Provider<FeedbackRepo> feedbackRepoProvider;
    public final Provider<ExportRepo> exportRepoProvider;

    public FeedBackVMFactory(Provider<Context> contextProvider, Provider<FeedbackRepo> feedbackRepoProvider, Provider<ExportRepo> exportRepoProvider) {
        this.contextProvider = contextProvider;
        this.feedbackRepoProvider = feedbackRepoProvider;
        this.exportRepoProvider = exportRepoProvider;
    }

    @Override
    public FeedBackVM create(SavedStateHandle savedStateHandle) {
        // The handle is second, after the Context and ahead of the two repositories, matching the
        // FeedBackVM constructor.
        return new FeedBackVM(contextProvider.get(), savedStateHandle, feedbackRepoProvider.get(), exportRepoProvider.get());
    }
}

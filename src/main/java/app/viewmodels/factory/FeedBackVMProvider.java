package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FeedbackRepo;
import app.net.service.ExportRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackVMProvider implements Factory<FeedBackVMFactory> {

    /**
     * Each call returns a new factory that stores the three holders by reference.
     */
    public static FeedBackVMFactory create(Provider<Context> contextProvider, Provider<FeedbackRepo> feedbackRepoProvider, Provider<ExportRepo> userRepoProvider) {
        return new FeedBackVMFactory(contextProvider, feedbackRepoProvider, userRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<FeedbackRepo> feedbackRepoProvider;
    private final Provider<ExportRepo> userRepoProvider;

    public FeedBackVMProvider(Provider<Context> contextProvider, Provider<FeedbackRepo> feedbackRepoProvider, Provider<ExportRepo> userRepoProvider) {
        this.contextProvider = contextProvider;
        this.feedbackRepoProvider = feedbackRepoProvider;
        this.userRepoProvider = userRepoProvider;
    }

    @Override
    public FeedBackVMFactory get() {
        return create(contextProvider, feedbackRepoProvider, userRepoProvider);
    }
}

/*
 * Hands out FeedBackVMFactory instances. It keeps three providers from its constructor, and get
 * forwards them to the static create, which wraps them in a new factory on each call without
 * reading any of them.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FeedbackRepo;
import app.net.service.ExportRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackVMProvider implements Factory<FeedBackVMFactory> {

    /**
     * The order is Context, FeedbackRepo, ExportRepo, the same as the FeedBackVMFactory
     * constructor. Callers holding the providers can use this directly, without a provider
     * instance.
     */
    public static FeedBackVMFactory create(Provider<Context> contextProvider, Provider<FeedbackRepo> feedbackRepoProvider, Provider<ExportRepo> exportRepoProvider) {
        return new FeedBackVMFactory(contextProvider, feedbackRepoProvider, exportRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<FeedbackRepo> feedbackRepoProvider;
    private final Provider<ExportRepo> exportRepoProvider;

    public FeedBackVMProvider(Provider<Context> contextProvider, Provider<FeedbackRepo> feedbackRepoProvider, Provider<ExportRepo> exportRepoProvider) {
        this.contextProvider = contextProvider;
        this.feedbackRepoProvider = feedbackRepoProvider;
        this.exportRepoProvider = exportRepoProvider;
    }

    @Override
    public FeedBackVMFactory get() {
        return create(contextProvider, feedbackRepoProvider, exportRepoProvider);
    }
}

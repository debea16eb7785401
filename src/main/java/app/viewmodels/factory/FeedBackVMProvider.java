package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FeedbackRepo;
import app.net.service.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackVMProvider implements Factory<FeedBackVMFactory> {

    /**
     * Each call returns a new factory that stores the three holders by reference.
     */
    public static FeedBackVMFactory create(Provider<Context> contextProvider, Provider<FeedbackRepo> feedbackRepoProvider, Provider<UserRepo> userRepoProvider) {
        return new FeedBackVMFactory(contextProvider, feedbackRepoProvider, userRepoProvider);
    }

}

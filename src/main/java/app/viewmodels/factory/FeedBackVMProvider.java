package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FeedbackRepo;
import app.net.service.UserRepo;

import e.b.c_2;

import g.a.a;

public final class FeedBackVMProvider implements c_2<FeedBackVMFactory> {

    /**
     * Each call returns a new factory that stores the three holders by reference.
     */
    public static FeedBackVMFactory create(a<Context> contextProvider, a<FeedbackRepo> feedbackRepoProvider, a<UserRepo> userRepoProvider) {
        return new FeedBackVMFactory(contextProvider, feedbackRepoProvider, userRepoProvider);
    }

}

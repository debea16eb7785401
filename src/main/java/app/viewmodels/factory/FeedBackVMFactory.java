package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.FeedBackVM;

import app.net.service.FeedbackRepo;
import app.net.service.UserRepo;

import g.a.a;

/**
 * Builds a FeedBackVM per call from the Context, FeedbackRepo and UserRepo sources.
 */
public final class FeedBackVMFactory implements b_2<FeedBackVM> {
    public final a<Context> contextProvider;
    public final a<FeedbackRepo> feedbackRepoProvider;
    public final a<UserRepo> userRepoProvider;

    public FeedBackVMFactory(a<Context> contextProvider, a<FeedbackRepo> feedbackRepoProvider, a<UserRepo> userRepoProvider) {
        this.contextProvider = contextProvider;
        this.feedbackRepoProvider = feedbackRepoProvider;
        this.userRepoProvider = userRepoProvider;
    }

    @Override
    public FeedBackVM a(x savedStateHandle) {
        // Context comes before savedStateHandle. Each get() is evaluated on every call.
        return new FeedBackVM(contextProvider.get(), savedStateHandle, feedbackRepoProvider.get(), userRepoProvider.get());
    }
}

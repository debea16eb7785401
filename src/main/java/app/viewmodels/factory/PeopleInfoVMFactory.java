package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.PeopleInfoVM;

import app.net.service.FileUpRepo;
import app.net.service.UserAvatarRepo;

import g.a.a;

/**
 * Builds a PeopleInfoVM per call from the three held sources and the given savedStateHandle.
 */
public final class PeopleInfoVMFactory implements b_2<PeopleInfoVM> {
    public final a<Context> contextProvider;
    public final a<UserAvatarRepo> peopleInfoRepoProvider;
    public final a<FileUpRepo> appRepoProvider;

    public PeopleInfoVMFactory(a<Context> contextProvider, a<UserAvatarRepo> peopleInfoRepoProvider, a<FileUpRepo> appRepoProvider) {
        this.contextProvider = contextProvider;
        this.peopleInfoRepoProvider = peopleInfoRepoProvider;
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public PeopleInfoVM a(x savedStateHandle) {
        // Each get() runs on every call and nothing is cached. Context comes before
        // savedStateHandle here.
        return new PeopleInfoVM(contextProvider.get(), savedStateHandle, peopleInfoRepoProvider.get(), appRepoProvider.get());
    }
}

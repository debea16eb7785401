package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FileUpRepo;
import app.net.service.UserAvatarRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleInfoVMProvider implements Factory<PeopleInfoVMFactory> {

    /**
     * Creates a new factory on each call. The holders are stored by reference, so they are shared
     * between factories.
     */
    public static PeopleInfoVMFactory create(Provider<Context> contextProvider, Provider<UserAvatarRepo> peopleInfoRepoProvider, Provider<FileUpRepo> appRepoProvider) {
        return new PeopleInfoVMFactory(contextProvider, peopleInfoRepoProvider, appRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<UserAvatarRepo> peopleInfoRepoProvider;
    private final Provider<FileUpRepo> appRepoProvider;

    public PeopleInfoVMProvider(Provider<Context> contextProvider, Provider<UserAvatarRepo> peopleInfoRepoProvider, Provider<FileUpRepo> appRepoProvider) {
        this.contextProvider = contextProvider;
        this.peopleInfoRepoProvider = peopleInfoRepoProvider;
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public PeopleInfoVMFactory get() {
        return create(contextProvider, peopleInfoRepoProvider, appRepoProvider);
    }
}

/*
 * Builds PeopleInfoVMFactory objects on demand: the three providers captured by the constructor
 * pass through get into the static create, which returns a new factory each time. All factories
 * from one provider therefore share the same provider objects.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FileUpRepo;
import app.net.service.UserAvatarRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleInfoVMProvider implements Factory<PeopleInfoVMFactory> {

    /**
     * Reads none of the providers; it only hands them to the PeopleInfoVMFactory constructor in
     * Context, UserAvatarRepo, FileUpRepo order.
     */
    public static PeopleInfoVMFactory create(Provider<Context> contextProvider, Provider<UserAvatarRepo> userAvatarRepoProvider, Provider<FileUpRepo> fileUpRepoProvider) {
        return new PeopleInfoVMFactory(contextProvider, userAvatarRepoProvider, fileUpRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<UserAvatarRepo> userAvatarRepoProvider;
    private final Provider<FileUpRepo> fileUpRepoProvider;

    public PeopleInfoVMProvider(Provider<Context> contextProvider, Provider<UserAvatarRepo> userAvatarRepoProvider, Provider<FileUpRepo> fileUpRepoProvider) {
        this.contextProvider = contextProvider;
        this.userAvatarRepoProvider = userAvatarRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
    }

    @Override
    public PeopleInfoVMFactory get() {
        return create(contextProvider, userAvatarRepoProvider, fileUpRepoProvider);
    }
}

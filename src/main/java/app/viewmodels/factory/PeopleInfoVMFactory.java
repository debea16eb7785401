/*
 * Creates a PeopleInfoVM from a SavedStateHandle together with a Context, a UserAvatarRepo and a
 * FileUpRepo, each obtained from a provider. Because the factory holds providers instead of
 * instances, those dependencies are not fetched until create runs.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.PeopleInfoVM;

import app.net.service.FileUpRepo;
import app.net.service.UserAvatarRepo;

import javax.inject.Provider;

public final class PeopleInfoVMFactory implements ViewModelAssistedFactory<PeopleInfoVM> {
    public final Provider<Context> contextProvider;
    public final Provider<UserAvatarRepo> userAvatarRepoProvider;
    public final Provider<FileUpRepo> fileUpRepoProvider;

    public PeopleInfoVMFactory(Provider<Context> contextProvider, Provider<UserAvatarRepo> userAvatarRepoProvider, Provider<FileUpRepo> fileUpRepoProvider) {
        this.contextProvider = contextProvider;
        this.userAvatarRepoProvider = userAvatarRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
    }

    @Override
    public PeopleInfoVM create(SavedStateHandle savedStateHandle) {
        // Arguments go Context, handle, UserAvatarRepo, FileUpRepo, the order PeopleInfoVM
        // declares. Each provider is read once per call.
        return new PeopleInfoVM(contextProvider.get(), savedStateHandle, userAvatarRepoProvider.get(), fileUpRepoProvider.get());
    }
}

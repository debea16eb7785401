/*
 * Builds an UpGradeVM from a SavedStateHandle, a Context and an AppUpdateManager; the last two are
 * taken from providers when create runs.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.UpGradeVM;

import app.net.service.AppUpdateManager;

import javax.inject.Provider;

public final class UpGradeVMFactory implements ViewModelAssistedFactory<UpGradeVM> {
    public final Provider<Context> contextProvider;
    public final Provider<AppUpdateManager> upgradeRepoProvider;

    public UpGradeVMFactory(Provider<Context> contextProvider, Provider<AppUpdateManager> upgradeRepoProvider) {
        this.contextProvider = contextProvider;
        this.upgradeRepoProvider = upgradeRepoProvider;
    }

    @Override
    public UpGradeVM create(SavedStateHandle savedStateHandle) {
        // The handle comes first here, then the Context and the AppUpdateManager, following the
        // UpGradeVM constructor.
        return new UpGradeVM(savedStateHandle, contextProvider.get(), upgradeRepoProvider.get());
    }
}

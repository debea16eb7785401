/*
 * Builds a CheckUpApp from a SavedStateHandle, an AppUpdateManager and a Context; the last two are
 * taken from providers when create runs.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.CheckUpApp;

import app.net.service.AppUpdateManager;

import javax.inject.Provider;

public final class CheckUpAppFactory implements ViewModelAssistedFactory<CheckUpApp> {
    public final Provider<AppUpdateManager> upgradeRepoProvider;
    public final Provider<Context> contextProvider;

    public CheckUpAppFactory(Provider<AppUpdateManager> upgradeRepoProvider, Provider<Context> contextProvider) {
        this.upgradeRepoProvider = upgradeRepoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CheckUpApp create(SavedStateHandle savedStateHandle) {
        // Unlike the other view model constructors in these factories, CheckUpApp takes the handle
        // last, after the AppUpdateManager and the Context.
        return new CheckUpApp( upgradeRepoProvider.get(), contextProvider.get(), savedStateHandle);
    }
}

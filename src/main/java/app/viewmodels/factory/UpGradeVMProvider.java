/*
 * Produces UpGradeVMFactory objects: get forwards the stored Context and AppUpdateManager
 * providers to create, which returns a new factory on each call.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpGradeVMProvider implements Factory<UpGradeVMFactory> {

    /**
     * Wraps the providers without reading them. The Context provider comes first here, whereas
     * CheckUpAppProvider takes the AppUpdateManager first.
     */
    public static UpGradeVMFactory create(Provider<Context> contextProvider, Provider<AppUpdateManager> upgradeRepoProvider) {
        return new UpGradeVMFactory(contextProvider, upgradeRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<AppUpdateManager> upgradeRepoProvider;

    public UpGradeVMProvider(Provider<Context> contextProvider, Provider<AppUpdateManager> upgradeRepoProvider) {
        this.contextProvider = contextProvider;
        this.upgradeRepoProvider = upgradeRepoProvider;
    }

    @Override
    public UpGradeVMFactory get() {
        return create(contextProvider, upgradeRepoProvider);
    }
}

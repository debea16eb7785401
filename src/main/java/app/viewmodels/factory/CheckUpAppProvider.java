/*
 * Returns a new CheckUpAppFactory on each get, built through the static create from the stored
 * AppUpdateManager and Context providers.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUpAppProvider implements Factory<CheckUpAppFactory> {

    /**
     * Parameter order is AppUpdateManager, then Context. This mirrors the CheckUpAppFactory
     * constructor, not the Context-first order the other providers here use.
     */
    public static CheckUpAppFactory create(Provider<AppUpdateManager> upgradeRepoProvider, Provider<Context> contextProvider) {
        return new CheckUpAppFactory(upgradeRepoProvider, contextProvider);
    }

    private final Provider<AppUpdateManager> upgradeRepoProvider;
    private final Provider<Context> contextProvider;

    public CheckUpAppProvider(Provider<AppUpdateManager> upgradeRepoProvider, Provider<Context> contextProvider) {
        this.upgradeRepoProvider = upgradeRepoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CheckUpAppFactory get() {
        return create(upgradeRepoProvider, contextProvider);
    }
}

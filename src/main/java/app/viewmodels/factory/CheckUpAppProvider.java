package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AppUpdateManager;

import e.b.c_2;

import g.a.a;

public final class CheckUpAppProvider implements c_2<CheckUpAppFactory> {

    /**
     * Takes the AppUpdateManager holder first, in the same order as the factory constructor.
     */
    public static CheckUpAppFactory create(a<AppUpdateManager> upgradeRepoProvider, a<Context> contextProvider) {
        return new CheckUpAppFactory(upgradeRepoProvider, contextProvider);
    }

}

package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AppUpdateManager;

import e.b.c_2;

import g.a.a;

public final class UpGradeVMProvider implements c_2<UpGradeVMFactory> {

    /**
     * Returns a fresh factory on each call and stores the given holders by reference.
     */
    public static UpGradeVMFactory create(a<Context> contextProvider, a<AppUpdateManager> upgradeRepoProvider) {
        return new UpGradeVMFactory(contextProvider, upgradeRepoProvider);
    }

}

package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo;

import e.b.c_2;

import g.a.a;

public final class RiverLocalLogVMProvider implements c_2<RiverLocalLogVMFactory> {

    /**
     * Returns a new factory on each call; the four holders pass through in the constructor's
     * order.
     */
    public static RiverLocalLogVMFactory create(a<Context> contextProvider, a<RiverLogRepo> deviceRepoProvider, a<BroadSearchRepo> localLogRepoProvider, a<FileUpRepo> appRepoProvider) {
        return new RiverLocalLogVMFactory(contextProvider, deviceRepoProvider, localLogRepoProvider, appRepoProvider);
    }

}

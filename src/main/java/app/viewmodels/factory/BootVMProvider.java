package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AppMsgRepo;
import app.net.service.BootRepo;
import app.net.service.RiverLogRepo;

import e.b.c_2;

import g.a.a;

public final class BootVMProvider implements c_2<BootVMFactory> {

    /**
     * The parameter order must stay Context, BootRepo, RiverLogRepo, AppMsgRepo, which is the
     * order the factory constructor takes.
     */
    public static BootVMFactory create(a<Context> contextProvider, a<BootRepo> bootRepoProvider, a<RiverLogRepo> deviceRepoProvider, a<AppMsgRepo> configRepoProvider) {
        return new BootVMFactory(contextProvider, bootRepoProvider, deviceRepoProvider, configRepoProvider);
    }

}

package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.BootVM;

import app.net.service.AppMsgRepo;
import app.net.service.BootRepo;
import app.net.service.RiverLogRepo;

import g.a.a;

/**
 * Builds a BootVM per call. deviceRepoProvider holds the RiverLogRepo and configRepoProvider holds
 * the AppMsgRepo.
 */
public final class BootVMFactory implements b_2<BootVM> {
    public final a<Context> contextProvider;
    public final a<BootRepo> bootRepoProvider;
    public final a<RiverLogRepo> deviceRepoProvider;
    public final a<AppMsgRepo> configRepoProvider;

    public BootVMFactory(a<Context> contextProvider, a<BootRepo> bootRepoProvider, a<RiverLogRepo> deviceRepoProvider, a<AppMsgRepo> configRepoProvider) {
        this.contextProvider = contextProvider;
        this.bootRepoProvider = bootRepoProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.configRepoProvider = configRepoProvider;
    }

    @Override
    public BootVM a(x savedStateHandle) {
        // savedStateHandle comes first. Java evaluates the get() calls left to right, so Context
        // is fetched before the repositories.
        return new BootVM(savedStateHandle, contextProvider.get(), bootRepoProvider.get(), deviceRepoProvider.get(), configRepoProvider.get());
    }
}

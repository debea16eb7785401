package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.RiverLocalLogVM;

import app.net.service.BroadSearchRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo;

import g.a.a;

/**
 * Builds a RiverLocalLogVM per call. deviceRepoProvider holds the RiverLogRepo and
 * localLogRepoProvider holds the BroadSearchRepo.
 */
public final class RiverLocalLogVMFactory implements b_2<RiverLocalLogVM> {
    public final a<Context> contextProvider;
    public final a<RiverLogRepo> deviceRepoProvider;
    public final a<BroadSearchRepo> localLogRepoProvider;
    public final a<FileUpRepo> appRepoProvider;

    public RiverLocalLogVMFactory(a<Context> contextProvider, a<RiverLogRepo> deviceRepoProvider, a<BroadSearchRepo> localLogRepoProvider, a<FileUpRepo> appRepoProvider) {
        this.contextProvider = contextProvider;
        this.deviceRepoProvider = deviceRepoProvider;
        this.localLogRepoProvider = localLogRepoProvider;
        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public RiverLocalLogVM a(x savedStateHandle) {
        // Context comes before savedStateHandle. The three repositories follow in field order and
        // are fetched on each call.
        return new RiverLocalLogVM(contextProvider.get(), savedStateHandle, deviceRepoProvider.get(), localLogRepoProvider.get(), appRepoProvider.get());
    }
}

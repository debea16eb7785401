package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.BillboardTaskVM;

import app.net.service.BreadTaskService;

import g.a.a;

/**
 * Builds a BillboardTaskVM per call; billboardTaskRepoProvider supplies the BreadTaskService.
 */
public final class BillboardTaskVMFactory implements b_2<BillboardTaskVM> {
    public final a<Context> contextProvider;
    public final a<BreadTaskService> billboardTaskRepoProvider;

    public BillboardTaskVMFactory(a<Context> contextProvider, a<BreadTaskService> billboardTaskRepoProvider) {
        this.contextProvider = contextProvider;
        this.billboardTaskRepoProvider = billboardTaskRepoProvider;
    }

    @Override
    public BillboardTaskVM a(x savedStateHandle) {
        // savedStateHandle comes first here. Both get() calls run on every invocation.
        return new BillboardTaskVM(savedStateHandle, contextProvider.get(), billboardTaskRepoProvider.get());
    }
}

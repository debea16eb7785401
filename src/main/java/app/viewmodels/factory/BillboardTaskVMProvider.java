package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BreadTaskService;

import e.b.c_2;

import g.a.a;

public final class BillboardTaskVMProvider implements c_2<BillboardTaskVMFactory> {

    /**
     * Each call yields a new factory, and the holders are kept by reference.
     */
    public static BillboardTaskVMFactory create(a<Context> contextProvider, a<BreadTaskService> billboardTaskRepoProvider) {
        return new BillboardTaskVMFactory(contextProvider, billboardTaskRepoProvider);
    }

}

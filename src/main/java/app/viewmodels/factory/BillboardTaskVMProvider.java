/*
 * Supplies BillboardTaskVMFactory instances: get forwards the two stored providers to the static
 * create, which wraps them in a new factory, so every get call returns a fresh factory sharing the
 * same providers.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BreadTaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillboardTaskVMProvider implements Factory<BillboardTaskVMFactory> {

    /**
     * Static entry point usable without a provider instance; it only stores the providers in the
     * factory and reads neither.
     */
    public static BillboardTaskVMFactory create(Provider<Context> contextProvider, Provider<BreadTaskService> billboardTaskRepoProvider) {
        return new BillboardTaskVMFactory(contextProvider, billboardTaskRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<BreadTaskService> billboardTaskRepoProvider;

    public BillboardTaskVMProvider(Provider<Context> contextProvider, Provider<BreadTaskService> billboardTaskRepoProvider) {
        this.contextProvider = contextProvider;
        this.billboardTaskRepoProvider = billboardTaskRepoProvider;
    }

    @Override
    public BillboardTaskVMFactory get() {
        return create(contextProvider, billboardTaskRepoProvider);
    }
}

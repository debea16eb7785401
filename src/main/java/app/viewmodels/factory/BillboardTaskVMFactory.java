/*
 * Turns a SavedStateHandle into a BillboardTaskVM by pairing it with a Context and a
 * BreadTaskService, both fetched from injected providers at the moment create runs.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.BillboardTaskVM;

import app.net.service.BreadTaskService;

import javax.inject.Provider;

public final class BillboardTaskVMFactory implements ViewModelAssistedFactory<BillboardTaskVM> {
    public final Provider<Context> contextProvider;
    public final Provider<BreadTaskService> billboardTaskRepoProvider;

    public BillboardTaskVMFactory(Provider<Context> contextProvider, Provider<BreadTaskService> billboardTaskRepoProvider) {
        this.contextProvider = contextProvider;
        this.billboardTaskRepoProvider = billboardTaskRepoProvider;
    }

    @Override
    public BillboardTaskVM create(SavedStateHandle savedStateHandle) {
        // The providers are read here, not in the constructor. The handle leads the argument list,
        // ahead of the Context and the service, as this view model's constructor takes them.
        return new BillboardTaskVM(savedStateHandle, contextProvider.get(), billboardTaskRepoProvider.get());
    }
}

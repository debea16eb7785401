/*
 * Builds an AreaRiverDataVM for assisted view-model creation, combining the given SavedStateHandle
 * with an AreaRiverService fetched from its provider each time create runs.
 */
package app.viewmodel.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.AreaRiverService;

import com.hm.river.platform.viewmodels.fragment.AreaRiverDataVM;

import javax.inject.Provider;

public final class AreaRiverDataVMFactory implements ViewModelAssistedFactory<AreaRiverDataVM> {
    public final Provider<AreaRiverService> areaRiverRepository;

    public AreaRiverDataVMFactory(Provider<AreaRiverService> areaRiverRepository) {
        this.areaRiverRepository = areaRiverRepository;
    }

    @Override
    public AreaRiverDataVM create(SavedStateHandle handle) {
        return new AreaRiverDataVM(handle, this.areaRiverRepository.get());
    }
}

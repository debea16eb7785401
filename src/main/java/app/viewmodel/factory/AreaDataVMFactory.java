/*
 * Builds an AreaDataVM for assisted view-model creation, pairing the given SavedStateHandle with
 * an AreaService fetched from the provider at the moment create is called.
 */
package app.viewmodel.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.AreaService;

import com.hm.river.platform.viewmodels.fragment.AreaDataVM;

import javax.inject.Provider;

public final class AreaDataVMFactory implements ViewModelAssistedFactory<AreaDataVM> {
    public final Provider<AreaService> areaRepository;

    public AreaDataVMFactory(Provider<AreaService> areaRepository) {
        this.areaRepository = areaRepository;
    }

    @Override
    public AreaDataVM create(SavedStateHandle handle) {
        return new AreaDataVM(handle, this.areaRepository.get());
    }
}

package app.viewmodel.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

import com.hm.river.platform.viewmodels.fragment.APictureVM;

import javax.inject.Provider;

/**
 * Each call to a(...) calls get() on both fields, so every new APictureVM gets what they return at
 * that moment, plus the handle.
 */
public final class PictureVMFactory implements ViewModelAssistedFactory<APictureVM> {
    public final Provider<BoardListRepo> repository;
    public final Provider<RiverLogRepo> dataSource;

    public PictureVMFactory(Provider<BoardListRepo> repository, Provider<RiverLogRepo> dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public APictureVM create(SavedStateHandle handle) {
        return new APictureVM(this.repository.get(), this.dataSource.get(), handle);
    }
}

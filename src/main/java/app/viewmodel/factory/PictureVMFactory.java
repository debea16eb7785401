package app.viewmodel.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

import com.hm.river.platform.viewmodels.fragment.APictureVM;

import javax.inject.Provider;

/**
 * Each call to create(...) calls get() on both fields, so every new APictureVM gets what they return at
 * that moment, plus the handle.
 */
public final class PictureVMFactory implements ViewModelAssistedFactory<APictureVM> {
    public final Provider<BoardListRepo> boardListRepo;
    public final Provider<RiverLogRepo> riverLogRepo;

    public PictureVMFactory(Provider<BoardListRepo> boardListRepo, Provider<RiverLogRepo> riverLogRepo) {
        this.boardListRepo = boardListRepo;
        this.riverLogRepo = riverLogRepo;
    }

    @Override
    public APictureVM create(SavedStateHandle handle) {
        return new APictureVM(this.boardListRepo.get(), this.riverLogRepo.get(), handle);
    }
}

package app.viewmodel.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.LocMapVM;

import javax.inject.Provider;

/**
 * Field names do not match their types: settings holds the MapBoxLocationRepo and preferences the
 * LocationRepo. They are wired by position.
 */
public final class LocMapVMFactory implements ViewModelAssistedFactory<LocMapVM> {
    public final Provider<Context> context;
    public final Provider<RiverLogRepo2> userRepository;
    public final Provider<BoardListRepo> repository;
    public final Provider<MapBoxLocationRepo> settings;
    public final Provider<LocationRepo> preferences;
    public final Provider<AppDatabase> database;

    public LocMapVMFactory(Provider<Context> context, Provider<RiverLogRepo2> userRepository,
                           Provider<BoardListRepo> repository, Provider<MapBoxLocationRepo> settings, Provider<LocationRepo> preferences,
                           Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.repository = repository;
        this.settings = settings;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * The handle goes first, then the six dependencies in constructor order. Each get() is called
     * once per created LocMapVM.
     */
    @Override
    public LocMapVM create(SavedStateHandle handle) {
        return new LocMapVM(handle, this.context.get(), this.userRepository.get(), this.repository.get(), this.settings.get(), this.preferences.get(), this.database.get());
    }
}

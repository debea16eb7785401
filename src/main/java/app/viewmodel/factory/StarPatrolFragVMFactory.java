package app.viewmodel.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.StarPatrolFragVM;

import javax.inject.Provider;

/**
 * photoRepository holds a WeatherService and starRepository a SeatRepo. The names do not describe
 * the types, only the slot each one fills.
 */
public final class StarPatrolFragVMFactory implements ViewModelAssistedFactory<StarPatrolFragVM> {
    public final Provider<Context> context;
    public final Provider<RiverLogRepo2> userRepository;
    public final Provider<SeatRepo> starRepository;
    public final Provider<WeatherService> photoRepository;
    public final Provider<BoardListRepo> repository;
    public final Provider<LocationRepo> preferences;
    public final Provider<AppDatabase> database;

    public StarPatrolFragVMFactory(Provider<Context> context, Provider<RiverLogRepo2> userRepository,
                                   Provider<SeatRepo> starRepository, Provider<WeatherService> photoRepository, Provider<BoardListRepo> repository,
                                   Provider<LocationRepo> preferences, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.starRepository = starRepository;
        this.photoRepository = photoRepository;
        this.repository = repository;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Unlike LocMapVM and MineFragVM, here context comes before the handle, as StarPatrolFragVM
     * expects. The other six get() results follow in field order.
     */
    @Override
    public StarPatrolFragVM create(SavedStateHandle handle) {
        return new StarPatrolFragVM(this.context.get(), handle, this.userRepository.get(), this.starRepository.get(), this.photoRepository.get(), this.repository.get(), this.preferences.get(), this.database.get());
    }
}

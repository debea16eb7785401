package app.viewmodel.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.BoardListRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM;

import javax.inject.Provider;

/**
 * Same layout as StarPatrolFragVMFactory, except that settings carries a MapBoxLocationRepo where
 * that class holds a LocationRepo.
 */
public final class StarPatrolMapBoxFragVMFactory implements ViewModelAssistedFactory<StarPatrolMapBoxFragVM> {
    public final Provider<Context> context;
    public final Provider<RiverLogRepo2> userRepository;
    public final Provider<SeatRepo> starRepository;
    public final Provider<WeatherService> photoRepository;
    public final Provider<BoardListRepo> repository;
    public final Provider<MapBoxLocationRepo> settings;
    public final Provider<AppDatabase> database;

    public StarPatrolMapBoxFragVMFactory(Provider<Context> context, Provider<RiverLogRepo2> userRepository,
                                         Provider<SeatRepo> starRepository, Provider<WeatherService> photoRepository, Provider<BoardListRepo> repository,
                                         Provider<MapBoxLocationRepo> settings, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.starRepository = starRepository;
        this.photoRepository = photoRepository;
        this.repository = repository;
        this.settings = settings;
        this.database = database;
    }

    /**
     * Context comes before the handle, matching StarPatrolMapBoxFragVM's constructor. Every
     * dependency is fetched with get() once per created instance, so creating again repeats the
     * fetches.
     */
    @Override
    public StarPatrolMapBoxFragVM create(SavedStateHandle handle) {
        return new StarPatrolMapBoxFragVM(this.context.get(), handle, this.userRepository.get(), this.starRepository.get(), this.photoRepository.get(), this.repository.get(), this.settings.get(), this.database.get());
    }
}

/*
 * Builds a StarPatrolMapBoxFragVM for assisted view-model creation from a SavedStateHandle and
 * seven injected dependencies, fetching each from its provider only inside create. Because
 * providers are resolved per call, two view models built by one factory may or may not share
 * instances, depending on how each provider is bound.
 */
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
 * Same layout as StarPatrolFragVMFactory, except that it takes a MapBoxLocationRepo where that
 * class takes a LocationRepo.
 */
public final class StarPatrolMapBoxFragVMFactory implements ViewModelAssistedFactory<StarPatrolMapBoxFragVM> {
    public final Provider<Context> context;
    public final Provider<RiverLogRepo2> riverLogRepo2;
    public final Provider<SeatRepo> seatRepo;
    public final Provider<WeatherService> weatherService;
    public final Provider<BoardListRepo> boardListRepo;
    public final Provider<MapBoxLocationRepo> mapBoxLocationRepo;
    public final Provider<AppDatabase> database;

    public StarPatrolMapBoxFragVMFactory(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2,
                                         Provider<SeatRepo> seatRepo, Provider<WeatherService> weatherService, Provider<BoardListRepo> boardListRepo,
                                         Provider<MapBoxLocationRepo> mapBoxLocationRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.riverLogRepo2 = riverLogRepo2;
        this.seatRepo = seatRepo;
        this.weatherService = weatherService;
        this.boardListRepo = boardListRepo;
        this.mapBoxLocationRepo = mapBoxLocationRepo;
        this.database = database;
    }

    @Override
    public StarPatrolMapBoxFragVM create(SavedStateHandle handle) {
        // Context comes first and the handle second, then the repositories in field order;
        // mapBoxLocationRepo is the seventh argument, just before the database, matching the
        // StarPatrolMapBoxFragVM constructor.
        return new StarPatrolMapBoxFragVM(this.context.get(), handle, this.riverLogRepo2.get(), this.seatRepo.get(), this.weatherService.get(), this.boardListRepo.get(), this.mapBoxLocationRepo.get(), this.database.get());
    }
}

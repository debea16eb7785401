/*
 * Builds a StarPatrolFragVM for assisted view-model creation from a SavedStateHandle plus seven
 * injected dependencies: context, river-log, seat, weather, board-list and location sources, and
 * the app database. Each provider is stored as given and resolved only when create runs, so every
 * new view model takes the values current at that moment.
 */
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

public final class StarPatrolFragVMFactory implements ViewModelAssistedFactory<StarPatrolFragVM> {
    public final Provider<Context> context;
    public final Provider<RiverLogRepo2> riverLogRepo2;
    public final Provider<SeatRepo> seatRepo;
    public final Provider<WeatherService> weatherService;
    public final Provider<BoardListRepo> boardListRepo;
    public final Provider<LocationRepo> locationRepo;
    public final Provider<AppDatabase> database;

    public StarPatrolFragVMFactory(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2,
                                   Provider<SeatRepo> seatRepo, Provider<WeatherService> weatherService, Provider<BoardListRepo> boardListRepo,
                                   Provider<LocationRepo> locationRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.riverLogRepo2 = riverLogRepo2;
        this.seatRepo = seatRepo;
        this.weatherService = weatherService;
        this.boardListRepo = boardListRepo;
        this.locationRepo = locationRepo;
        this.database = database;
    }

    @Override
    public StarPatrolFragVM create(SavedStateHandle handle) {
        // Unlike LocMapVMFactory and MineFragVMFactory, the context comes before the handle here,
        // matching the StarPatrolFragVM constructor; the remaining arguments follow the field
        // order, ending with the database.
        return new StarPatrolFragVM(this.context.get(), handle, this.riverLogRepo2.get(), this.seatRepo.get(), this.weatherService.get(), this.boardListRepo.get(), this.locationRepo.get(), this.database.get());
    }
}

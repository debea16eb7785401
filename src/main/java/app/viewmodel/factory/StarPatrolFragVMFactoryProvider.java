/*
 * Dagger factory that keeps the seven providers StarPatrolFragVMFactory needs and passes them on
 * without resolving any. Every get() call produces a separate factory, but all of them share the
 * same provider objects, so what each view model finally receives depends on those providers.
 */
package app.viewmodel.factory;

import android.content.Context;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;

import javax.inject.Provider;

public final class StarPatrolFragVMFactoryProvider implements dagger.internal.Factory<StarPatrolFragVMFactory> {
    /**
     * Returns a new StarPatrolFragVMFactory per call; parameters follow its constructor order,
     * with locationRepo sixth and database last.
     */
    public static StarPatrolFragVMFactory newInstance(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2,
                                                      Provider<SeatRepo> seatRepo, Provider<WeatherService> weatherService, Provider<BoardListRepo> boardListRepo, Provider<LocationRepo> locationRepo,
                                                      Provider<AppDatabase> database) {
        return new StarPatrolFragVMFactory(context, riverLogRepo2, seatRepo, weatherService, boardListRepo, locationRepo, database);
    }

    private final Provider<Context> context;
    private final Provider<RiverLogRepo2> riverLogRepo2;
    private final Provider<SeatRepo> seatRepo;
    private final Provider<WeatherService> weatherService;
    private final Provider<BoardListRepo> boardListRepo;
    private final Provider<LocationRepo> locationRepo;
    private final Provider<AppDatabase> database;

    public StarPatrolFragVMFactoryProvider(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2, Provider<SeatRepo> seatRepo, Provider<WeatherService> weatherService, Provider<BoardListRepo> boardListRepo, Provider<LocationRepo> locationRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.riverLogRepo2 = riverLogRepo2;
        this.seatRepo = seatRepo;
        this.weatherService = weatherService;
        this.boardListRepo = boardListRepo;
        this.locationRepo = locationRepo;
        this.database = database;
    }

    @Override
    public StarPatrolFragVMFactory get() {
        // Forwards the stored providers in constructor order; reordering two providers of
        // different types fails to compile, but the order still has to match newInstance.
        return newInstance(context, riverLogRepo2, seatRepo, weatherService, boardListRepo, locationRepo, database);
    }
}

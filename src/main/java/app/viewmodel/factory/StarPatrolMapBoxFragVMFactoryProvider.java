/*
 * Dagger factory for StarPatrolMapBoxFragVMFactory that holds seven providers and passes them on
 * unresolved. Each get() call yields a new factory, while every such factory shares the same
 * provider objects, so how often a dependency is created is decided by the provider bindings, not
 * here.
 */
package app.viewmodel.factory;

import android.content.Context;

import app.net.service.BoardListRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;

import javax.inject.Provider;

public final class StarPatrolMapBoxFragVMFactoryProvider implements dagger.internal.Factory<StarPatrolMapBoxFragVMFactory> {
    /**
     * Returns a new factory per call. Argument order matches the StarPatrolMapBoxFragVMFactory
     * constructor, with mapBoxLocationRepo in the sixth position where
     * StarPatrolFragVMFactoryProvider takes locationRepo.
     */
    public static StarPatrolMapBoxFragVMFactory newInstance(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2,
                                                            Provider<SeatRepo> seatRepo, Provider<WeatherService> weatherService, Provider<BoardListRepo> boardListRepo, Provider<MapBoxLocationRepo> mapBoxLocationRepo,
                                                            Provider<AppDatabase> database) {
        return new StarPatrolMapBoxFragVMFactory(context, riverLogRepo2, seatRepo, weatherService, boardListRepo, mapBoxLocationRepo, database);
    }

    private final Provider<Context> context;
    private final Provider<RiverLogRepo2> riverLogRepo2;
    private final Provider<SeatRepo> seatRepo;
    private final Provider<WeatherService> weatherService;
    private final Provider<BoardListRepo> boardListRepo;
    private final Provider<MapBoxLocationRepo> mapBoxLocationRepo;
    private final Provider<AppDatabase> database;

    /**
     * Stores the providers exactly as given; nothing is fetched until a view model is created.
     */
    public StarPatrolMapBoxFragVMFactoryProvider(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2, Provider<SeatRepo> seatRepo, Provider<WeatherService> weatherService, Provider<BoardListRepo> boardListRepo, Provider<MapBoxLocationRepo> mapBoxLocationRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.riverLogRepo2 = riverLogRepo2;
        this.seatRepo = seatRepo;
        this.weatherService = weatherService;
        this.boardListRepo = boardListRepo;
        this.mapBoxLocationRepo = mapBoxLocationRepo;
        this.database = database;
    }

    @Override
    public StarPatrolMapBoxFragVMFactory get() {
        // Forwards the stored providers in the order newInstance declares them, with
        // mapBoxLocationRepo sixth and database last, so each call returns a distinct factory
        // built on the same inputs.
        return newInstance(context, riverLogRepo2, seatRepo, weatherService, boardListRepo, mapBoxLocationRepo, database);
    }
}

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
     * Each call yields a new factory. The seven arguments must stay in the same order as the
     * StarPatrolFragVMFactory constructor for the fields to line up.
     */
    public static StarPatrolFragVMFactory newInstance(Provider<Context> context, Provider<RiverLogRepo2> userRepository,
                                                      Provider<SeatRepo> starRepository, Provider<WeatherService> photoRepository, Provider<BoardListRepo> repository, Provider<LocationRepo> preferences,
                                                      Provider<AppDatabase> database) {
        return new StarPatrolFragVMFactory(context, userRepository, starRepository, photoRepository, repository, preferences, database);
    }

    private final Provider<Context> context;
    private final Provider<RiverLogRepo2> userRepository;
    private final Provider<SeatRepo> starRepository;
    private final Provider<WeatherService> photoRepository;
    private final Provider<BoardListRepo> repository;
    private final Provider<LocationRepo> preferences;
    private final Provider<AppDatabase> database;

    public StarPatrolFragVMFactoryProvider(Provider<Context> context, Provider<RiverLogRepo2> userRepository, Provider<SeatRepo> starRepository, Provider<WeatherService> photoRepository, Provider<BoardListRepo> repository, Provider<LocationRepo> preferences, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.starRepository = starRepository;
        this.photoRepository = photoRepository;
        this.repository = repository;
        this.preferences = preferences;
        this.database = database;
    }

    @Override
    public StarPatrolFragVMFactory get() {
        return newInstance(context, userRepository, starRepository, photoRepository, repository, preferences, database);
    }
}

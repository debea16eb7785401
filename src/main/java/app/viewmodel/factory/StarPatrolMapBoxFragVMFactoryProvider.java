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
     * constructor, with settings in the sixth position where StarPatrolFragVMFactoryProvider takes
     * preferences.
     */
    public static StarPatrolMapBoxFragVMFactory newInstance(Provider<Context> context, Provider<RiverLogRepo2> userRepository,
                                                            Provider<SeatRepo> starRepository, Provider<WeatherService> photoRepository, Provider<BoardListRepo> repository, Provider<MapBoxLocationRepo> settings,
                                                            Provider<AppDatabase> database) {
        return new StarPatrolMapBoxFragVMFactory(context, userRepository, starRepository, photoRepository, repository, settings, database);
    }

    private final Provider<Context> context;
    private final Provider<RiverLogRepo2> userRepository;
    private final Provider<SeatRepo> starRepository;
    private final Provider<WeatherService> photoRepository;
    private final Provider<BoardListRepo> repository;
    private final Provider<MapBoxLocationRepo> settings;
    private final Provider<AppDatabase> database;

    public StarPatrolMapBoxFragVMFactoryProvider(Provider<Context> context, Provider<RiverLogRepo2> userRepository, Provider<SeatRepo> starRepository, Provider<WeatherService> photoRepository, Provider<BoardListRepo> repository, Provider<MapBoxLocationRepo> settings, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.starRepository = starRepository;
        this.photoRepository = photoRepository;
        this.repository = repository;
        this.settings = settings;
        this.database = database;
    }

    @Override
    public StarPatrolMapBoxFragVMFactory get() {
        return newInstance(context, userRepository, starRepository, photoRepository, repository, settings, database);
    }
}

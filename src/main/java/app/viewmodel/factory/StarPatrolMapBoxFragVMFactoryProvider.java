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
}

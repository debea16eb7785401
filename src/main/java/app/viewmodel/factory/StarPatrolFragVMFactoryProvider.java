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
}

package app.viewmodel.factory;

import android.content.Context;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;

import g.a.a;

public final class StarPatrolFragVMFactoryProvider implements e.b.c_2<StarPatrolFragVMFactory> {
    /**
     * Each call yields a new factory. The seven arguments must stay in the same order as the
     * StarPatrolFragVMFactory constructor for the fields to line up.
     */
    public static StarPatrolFragVMFactory newInstance(a<Context> context, a<RiverLogRepo2> userRepository,
                                                      a<SeatRepo> starRepository, a<WeatherService> photoRepository, a<BoardListRepo> repository, a<LocationRepo> preferences,
                                                      a<AppDatabase> database) {
        return new StarPatrolFragVMFactory(context, userRepository, starRepository, photoRepository, repository, preferences, database);
    }
}

package app.viewmodel.factory;

import android.content.Context;

import app.net.service.BoardListRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;

import g.a.a;

public final class StarPatrolMapBoxFragVMFactoryProvider implements e.b.c_2<StarPatrolMapBoxFragVMFactory> {
    /**
     * Returns a new factory per call. Argument order matches the StarPatrolMapBoxFragVMFactory
     * constructor, with settings in the sixth position where StarPatrolFragVMFactoryProvider takes
     * preferences.
     */
    public static StarPatrolMapBoxFragVMFactory newInstance(a<Context> context, a<RiverLogRepo2> userRepository,
                                                            a<SeatRepo> starRepository, a<WeatherService> photoRepository, a<BoardListRepo> repository, a<MapBoxLocationRepo> settings,
                                                            a<AppDatabase> database) {
        return new StarPatrolMapBoxFragVMFactory(context, userRepository, starRepository, photoRepository, repository, settings, database);
    }
}

package app.viewmodel.factory;

import android.content.Context;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;

import g.a.a;

public final class LocMapVMFactoryProvider implements e.b.c_2<LocMapVMFactory> {
    /**
     * Parameter order mirrors the LocMapVMFactory constructor exactly. Each call returns a new
     * factory holding the given arguments.
     */
    public static LocMapVMFactory newInstance(a<Context> context, a<RiverLogRepo2> userRepository, a<BoardListRepo> repository, a<MapBoxLocationRepo> settings, a<LocationRepo> preferences, a<AppDatabase> database) {
        return new LocMapVMFactory(context, userRepository, repository, settings, preferences, database);
    }
}

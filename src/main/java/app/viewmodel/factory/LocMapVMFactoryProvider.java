/*
 * Dagger factory that stores the six providers LocMapVMFactory needs and hands them on unchanged,
 * so none of them is resolved here.
 */
package app.viewmodel.factory;

import android.content.Context;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;

import javax.inject.Provider;

public final class LocMapVMFactoryProvider implements dagger.internal.Factory<LocMapVMFactory> {
    /**
     * Returns a new LocMapVMFactory on each call; parameters keep the same order as its
     * constructor, with mapBoxLocationRepo before locationRepo and database last.
     */
    public static LocMapVMFactory newInstance(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2, Provider<BoardListRepo> boardListRepo, Provider<MapBoxLocationRepo> mapBoxLocationRepo, Provider<LocationRepo> locationRepo, Provider<AppDatabase> database) {
        return new LocMapVMFactory(context, riverLogRepo2, boardListRepo, mapBoxLocationRepo, locationRepo, database);
    }

    private final Provider<Context> context;
    private final Provider<RiverLogRepo2> riverLogRepo2;
    private final Provider<BoardListRepo> boardListRepo;
    private final Provider<MapBoxLocationRepo> mapBoxLocationRepo;
    private final Provider<LocationRepo> locationRepo;
    private final Provider<AppDatabase> database;

    public LocMapVMFactoryProvider(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2, Provider<BoardListRepo> boardListRepo, Provider<MapBoxLocationRepo> mapBoxLocationRepo, Provider<LocationRepo> locationRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.riverLogRepo2 = riverLogRepo2;
        this.boardListRepo = boardListRepo;
        this.mapBoxLocationRepo = mapBoxLocationRepo;
        this.locationRepo = locationRepo;
        this.database = database;
    }

    @Override
    public LocMapVMFactory get() {
        // A fresh LocMapVMFactory per call, all of them sharing the same six providers, so which
        // instances reach each view model is decided by those providers rather than by this class.
        return newInstance(context, riverLogRepo2, boardListRepo, mapBoxLocationRepo, locationRepo, database);
    }
}

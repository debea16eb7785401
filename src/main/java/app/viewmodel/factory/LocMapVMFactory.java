package app.viewmodel.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.LocMapVM;

import g.a.a;

/**
 * Field names do not match their types: settings holds the MapBoxLocationRepo and preferences the
 * LocationRepo. They are wired by position.
 */
public final class LocMapVMFactory implements b_2<LocMapVM> {
    public final a<Context> context;
    public final a<RiverLogRepo2> userRepository;
    public final a<BoardListRepo> repository;
    public final a<MapBoxLocationRepo> settings;
    public final a<LocationRepo> preferences;
    public final a<AppDatabase> database;

    public LocMapVMFactory(a<Context> context, a<RiverLogRepo2> userRepository,
                           a<BoardListRepo> repository, a<MapBoxLocationRepo> settings, a<LocationRepo> preferences,
                           a<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.repository = repository;
        this.settings = settings;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * The handle goes first, then the six dependencies in constructor order. Each get() is called
     * once per created LocMapVM.
     */
    @Override
    public LocMapVM a(x handle) {
        return new LocMapVM(handle, this.context.get(), this.userRepository.get(), this.repository.get(), this.settings.get(), this.preferences.get(), this.database.get());
    }
}

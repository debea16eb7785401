package app.viewmodel.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.StarPatrolFragVM;

import g.a.a;

/**
 * photoRepository holds a WeatherService and starRepository a SeatRepo. The names do not describe
 * the types, only the slot each one fills.
 */
public final class StarPatrolFragVMFactory implements b_2<StarPatrolFragVM> {
    public final a<Context> context;
    public final a<RiverLogRepo2> userRepository;
    public final a<SeatRepo> starRepository;
    public final a<WeatherService> photoRepository;
    public final a<BoardListRepo> repository;
    public final a<LocationRepo> preferences;
    public final a<AppDatabase> database;

    public StarPatrolFragVMFactory(a<Context> context, a<RiverLogRepo2> userRepository,
                                   a<SeatRepo> starRepository, a<WeatherService> photoRepository, a<BoardListRepo> repository,
                                   a<LocationRepo> preferences, a<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.starRepository = starRepository;
        this.photoRepository = photoRepository;
        this.repository = repository;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Unlike LocMapVM and MineFragVM, here context comes before the handle, as StarPatrolFragVM
     * expects. The other six get() results follow in field order.
     */
    @Override
    public StarPatrolFragVM a(x handle) {
        return new StarPatrolFragVM(this.context.get(), handle, this.userRepository.get(), this.starRepository.get(), this.photoRepository.get(), this.repository.get(), this.preferences.get(), this.database.get());
    }
}

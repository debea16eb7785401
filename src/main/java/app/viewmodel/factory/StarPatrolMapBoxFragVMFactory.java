package app.viewmodel.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import app.net.service.BoardListRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.SeatRepo;
import app.net.service.WeatherService;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM;

import g.a.a;

/**
 * Same layout as StarPatrolFragVMFactory, except that settings carries a MapBoxLocationRepo where
 * that class holds a LocationRepo.
 */
public final class StarPatrolMapBoxFragVMFactory implements b_2<StarPatrolMapBoxFragVM> {
    public final a<Context> context;
    public final a<RiverLogRepo2> userRepository;
    public final a<SeatRepo> starRepository;
    public final a<WeatherService> photoRepository;
    public final a<BoardListRepo> repository;
    public final a<MapBoxLocationRepo> settings;
    public final a<AppDatabase> database;

    public StarPatrolMapBoxFragVMFactory(a<Context> context, a<RiverLogRepo2> userRepository,
                                         a<SeatRepo> starRepository, a<WeatherService> photoRepository, a<BoardListRepo> repository,
                                         a<MapBoxLocationRepo> settings, a<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.starRepository = starRepository;
        this.photoRepository = photoRepository;
        this.repository = repository;
        this.settings = settings;
        this.database = database;
    }

    /**
     * Context comes before the handle, matching StarPatrolMapBoxFragVM's constructor. Every
     * dependency is fetched with get() once per created instance, so creating again repeats the
     * fetches.
     */
    @Override
    public StarPatrolMapBoxFragVM a(x handle) {
        return new StarPatrolMapBoxFragVM(this.context.get(), handle, this.userRepository.get(), this.starRepository.get(), this.photoRepository.get(), this.repository.get(), this.settings.get(), this.database.get());
    }
}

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
     * Parameter order mirrors the LocMapVMFactory constructor exactly. Each call returns a new
     * factory holding the given arguments.
     */
    public static LocMapVMFactory newInstance(Provider<Context> context, Provider<RiverLogRepo2> userRepository, Provider<BoardListRepo> repository, Provider<MapBoxLocationRepo> settings, Provider<LocationRepo> preferences, Provider<AppDatabase> database) {
        return new LocMapVMFactory(context, userRepository, repository, settings, preferences, database);
    }

    private final Provider<Context> context;
    private final Provider<RiverLogRepo2> userRepository;
    private final Provider<BoardListRepo> repository;
    private final Provider<MapBoxLocationRepo> settings;
    private final Provider<LocationRepo> preferences;
    private final Provider<AppDatabase> database;

    public LocMapVMFactoryProvider(Provider<Context> context, Provider<RiverLogRepo2> userRepository, Provider<BoardListRepo> repository, Provider<MapBoxLocationRepo> settings, Provider<LocationRepo> preferences, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.repository = repository;
        this.settings = settings;
        this.preferences = preferences;
        this.database = database;
    }

    @Override
    public LocMapVMFactory get() {
        return newInstance(context, userRepository, repository, settings, preferences, database);
    }
}

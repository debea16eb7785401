/*
 * Dagger factory keeping the four providers MineFragVMFactory needs; each get() passes them
 * unchanged to a new factory, so no dependency is resolved at this stage and every factory built
 * shares the same providers.
 */
package app.viewmodel.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;

import javax.inject.Provider;

public final class MineFragVMFactoryProvider implements dagger.internal.Factory<MineFragVMFactory> {
    public static MineFragVMFactory newInstance(Provider<Context> context, Provider<UserRepo> userRepository, Provider<AuthRepo> authRepo, Provider<AppDatabase> database) {
        return new MineFragVMFactory(context, userRepository, authRepo, database);
    }

    private final Provider<Context> context;
    private final Provider<UserRepo> userRepository;
    private final Provider<AuthRepo> authRepo;
    private final Provider<AppDatabase> database;

    public MineFragVMFactoryProvider(Provider<Context> context, Provider<UserRepo> userRepository, Provider<AuthRepo> authRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.authRepo = authRepo;
        this.database = database;
    }

    @Override
    public MineFragVMFactory get() {
        return newInstance(context, userRepository, authRepo, database);
    }
}

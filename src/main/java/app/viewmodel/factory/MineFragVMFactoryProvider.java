package app.viewmodel.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;

import g.a.a;

public final class MineFragVMFactoryProvider implements e.b.c_2<MineFragVMFactory> {
    /**
     * Builds a new MineFragVMFactory on every call, passing the four arguments through unchanged
     * and in order.
     */
    public static MineFragVMFactory newInstance(a<Context> context, a<UserRepo> userRepository, a<AuthRepo> preferences, a<AppDatabase> database) {
        return new MineFragVMFactory(context, userRepository, preferences, database);
    }
}

package app.viewmodel.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.MineFragVM;

import g.a.a;

/**
 * preferences holds an AuthRepo and userRepository a UserRepo. The names follow the slot, not the
 * type.
 */
public final class MineFragVMFactory implements b_2<MineFragVM> {
    public final a<Context> context;
    public final a<UserRepo> userRepository;
    public final a<AuthRepo> preferences;
    public final a<AppDatabase> database;

    public MineFragVMFactory(a<Context> context, a<UserRepo> userRepository,
                             a<AuthRepo> preferences, a<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * The handle goes first, then context, user, auth and database, matching MineFragVM's
     * constructor. get() runs on each call.
     */
    @Override
    public MineFragVM a(x handle) {
        return new MineFragVM(handle, this.context.get(), this.userRepository.get(), this.preferences.get(), this.database.get());
    }
}

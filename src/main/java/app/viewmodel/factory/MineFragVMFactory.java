/*
 * Builds a MineFragVM for assisted view-model creation from a SavedStateHandle, context, a user
 * repository, an auth repository and the app database. The providers are resolved only inside
 * create, once per new view model.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.MineFragVM;

import javax.inject.Provider;

public final class MineFragVMFactory implements ViewModelAssistedFactory<MineFragVM> {
    public final Provider<Context> context;
    public final Provider<UserRepo> userRepository;
    public final Provider<AuthRepo> authRepo;
    public final Provider<AppDatabase> database;

    public MineFragVMFactory(Provider<Context> context, Provider<UserRepo> userRepository,
                             Provider<AuthRepo> authRepo, Provider<AppDatabase> database) {
        this.context = context;
        this.userRepository = userRepository;
        this.authRepo = authRepo;
        this.database = database;
    }

    @Override
    public MineFragVM create(SavedStateHandle handle) {
        // The handle goes first and the context second, matching the MineFragVM constructor; the
        // database is passed last.
        return new MineFragVM(handle, this.context.get(), this.userRepository.get(), this.authRepo.get(), this.database.get());
    }
}

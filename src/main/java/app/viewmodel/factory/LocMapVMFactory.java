/*
 * Builds a LocMapVM for assisted view-model creation from a SavedStateHandle plus six injected
 * dependencies: context, two river-log and board repositories, two location sources and the app
 * database. The providers are stored unresolved and each is asked for its value only inside
 * create, so every new view model gets whatever the providers return at that moment.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.net.service.BoardListRepo;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.fragment.LocMapVM;

import javax.inject.Provider;

public final class LocMapVMFactory implements ViewModelAssistedFactory<LocMapVM> {
    public final Provider<Context> context;
    public final Provider<RiverLogRepo2> riverLogRepo2;
    public final Provider<BoardListRepo> boardListRepo;
    public final Provider<MapBoxLocationRepo> mapBoxLocationRepo;
    public final Provider<LocationRepo> locationRepo;
    public final Provider<AppDatabase> database;

    public LocMapVMFactory(Provider<Context> context, Provider<RiverLogRepo2> riverLogRepo2,
                           Provider<BoardListRepo> boardListRepo, Provider<MapBoxLocationRepo> mapBoxLocationRepo, Provider<LocationRepo> locationRepo,
                           Provider<AppDatabase> database) {
        this.context = context;
        this.riverLogRepo2 = riverLogRepo2;
        this.boardListRepo = boardListRepo;
        this.mapBoxLocationRepo = mapBoxLocationRepo;
        this.locationRepo = locationRepo;
        this.database = database;
    }

    @Override
    public LocMapVM create(SavedStateHandle handle) {
        // Argument order follows the LocMapVM constructor, with the handle first and the database
        // last; mapBoxLocationRepo comes before locationRepo, and swapping those two would not
        // compile because their types differ.
        return new LocMapVM(handle, this.context.get(), this.riverLogRepo2.get(), this.boardListRepo.get(), this.mapBoxLocationRepo.get(), this.locationRepo.get(), this.database.get());
    }
}

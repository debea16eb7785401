/*
 * Builds a ProblemSolvedVM by combining a SavedStateHandle with six dependencies: a Context, a
 * SeatRepo, a ProblemDetailRepo, a FileUpRepo, a LocationRepo and an AppDatabase. Each comes from
 * its own provider and is fetched only inside create, so constructing the factory obtains none of
 * them.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;

import app.net.service.FileUpRepo;
import app.net.service.LocationRepo;
import app.net.service.ProblemDetailRepo;
import app.net.service.SeatRepo;

import javax.inject.Provider;

public final class ProblemSolvedVMFactory implements ViewModelAssistedFactory<ProblemSolvedVM> {
    /**
     * All six providers are public and final, and each is set once in the constructor.
     */
    public final Provider<Context> contextProvider;
    public final Provider<SeatRepo> seatRepoProvider;
    public final Provider<ProblemDetailRepo> problemDetailRepoProvider;
    public final Provider<FileUpRepo> fileUpRepoProvider;
    public final Provider<LocationRepo> locationRepoProvider;
    public final Provider<AppDatabase> appDatabaseProvider;

    public ProblemSolvedVMFactory(Provider<Context> contextProvider, Provider<SeatRepo> seatRepoProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<LocationRepo> locationRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.seatRepoProvider = seatRepoProvider;
        this.problemDetailRepoProvider = problemDetailRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
        this.locationRepoProvider = locationRepoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProblemSolvedVM create(SavedStateHandle savedStateHandle) {
        // Arguments follow the ProblemSolvedVM constructor: Context, handle, the four
        // repositories, and the database last. Six provider reads happen per call; an exception
        // from any of them propagates, and no view model is returned.
        return new ProblemSolvedVM(contextProvider.get(), savedStateHandle, seatRepoProvider.get(), problemDetailRepoProvider.get(), fileUpRepoProvider.get(), locationRepoProvider.get(), appDatabaseProvider.get());
    }
}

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

/**
 * Builds a ProblemSolvedVM per call from six held sources, including AppDatabase, plus the
 * savedStateHandle.
 */
public final class ProblemSolvedVMFactory implements ViewModelAssistedFactory<ProblemSolvedVM> {
    public final Provider<Context> contextProvider;
    public final Provider<SeatRepo> problemBatchRepoProvider;
    public final Provider<ProblemDetailRepo> problemDetailRepoProvider;
    public final Provider<FileUpRepo> appRepoProvider;
    public final Provider<LocationRepo> logRepoProvider;
    public final Provider<AppDatabase> appDatabaseProvider;

    public ProblemSolvedVMFactory(Provider<Context> contextProvider, Provider<SeatRepo> problemBatchRepoProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider, Provider<FileUpRepo> appRepoProvider, Provider<LocationRepo> logRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.problemBatchRepoProvider = problemBatchRepoProvider;
        this.problemDetailRepoProvider = problemDetailRepoProvider;
        this.appRepoProvider = appRepoProvider;
        this.logRepoProvider = logRepoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProblemSolvedVM create(SavedStateHandle savedStateHandle) {
        // Arguments are evaluated left to right, so on every call Context is fetched first and
        // AppDatabase last.
        return new ProblemSolvedVM(contextProvider.get(), savedStateHandle, problemBatchRepoProvider.get(), problemDetailRepoProvider.get(), appRepoProvider.get(), logRepoProvider.get(), appDatabaseProvider.get());
    }
}

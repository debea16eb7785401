/*
 * Supplies ProblemSolvedVMFactory instances from six stored providers. The constructor records
 * them, get forwards them untouched to the static create, and create returns a new factory on
 * every call. No provider is read at any step in this class; all six are queried later, inside the
 * factory's create.
 */
package app.viewmodels.factory;

import android.content.Context;

import com.hm.river.platform.db.AppDatabase;

import app.net.service.FileUpRepo;
import app.net.service.LocationRepo;
import app.net.service.ProblemDetailRepo;
import app.net.service.SeatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemSolvedVMProvider implements Factory<ProblemSolvedVMFactory> {

    /**
     * Parameter order is Context, SeatRepo, ProblemDetailRepo, FileUpRepo, LocationRepo,
     * AppDatabase. This matches both the constructor below and the ProblemSolvedVMFactory
     * constructor, so get can pass its fields straight through.
     */
    public static ProblemSolvedVMFactory create(Provider<Context> contextProvider, Provider<SeatRepo> seatRepoProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<LocationRepo> locationRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        return new ProblemSolvedVMFactory(contextProvider, seatRepoProvider, problemDetailRepoProvider, fileUpRepoProvider, locationRepoProvider, appDatabaseProvider);
    }

    /**
     * Private counterparts of the factory's public fields; they are assigned once and kept for the
     * life of this provider.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SeatRepo> seatRepoProvider;
    private final Provider<ProblemDetailRepo> problemDetailRepoProvider;
    private final Provider<FileUpRepo> fileUpRepoProvider;
    private final Provider<LocationRepo> locationRepoProvider;
    private final Provider<AppDatabase> appDatabaseProvider;

    public ProblemSolvedVMProvider(Provider<Context> contextProvider, Provider<SeatRepo> seatRepoProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<LocationRepo> locationRepoProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.contextProvider = contextProvider;
        this.seatRepoProvider = seatRepoProvider;
        this.problemDetailRepoProvider = problemDetailRepoProvider;
        this.fileUpRepoProvider = fileUpRepoProvider;
        this.locationRepoProvider = locationRepoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProblemSolvedVMFactory get() {
        // Builds a new factory each time, so a caller that wants one shared factory must keep the
        // result itself.
        return create(contextProvider, seatRepoProvider, problemDetailRepoProvider, fileUpRepoProvider, locationRepoProvider, appDatabaseProvider);
    }
}

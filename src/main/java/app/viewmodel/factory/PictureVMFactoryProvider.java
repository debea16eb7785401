/*
 * Dagger factory for PictureVMFactory holding board-list and river-log repository providers. Each
 * get() returns a new PictureVMFactory over the same two providers, in the order boardListRepo
 * then riverLogRepo, which is the order its constructor takes them.
 */
package app.viewmodel.factory;

import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

import javax.inject.Provider;

public final class PictureVMFactoryProvider implements dagger.internal.Factory<PictureVMFactory> {
    public static PictureVMFactory newInstance(Provider<BoardListRepo> boardListRepo, Provider<RiverLogRepo> riverLogRepo) {
        return new PictureVMFactory(boardListRepo, riverLogRepo);
    }

    private final Provider<BoardListRepo> boardListRepo;
    private final Provider<RiverLogRepo> riverLogRepo;

    public PictureVMFactoryProvider(Provider<BoardListRepo> boardListRepo, Provider<RiverLogRepo> riverLogRepo) {
        this.boardListRepo = boardListRepo;
        this.riverLogRepo = riverLogRepo;
    }

    @Override
    public PictureVMFactory get() {
        return newInstance(boardListRepo, riverLogRepo);
    }
}

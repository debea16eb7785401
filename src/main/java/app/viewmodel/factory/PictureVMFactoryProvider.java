package app.viewmodel.factory;

import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

import javax.inject.Provider;

public final class PictureVMFactoryProvider implements dagger.internal.Factory<PictureVMFactory> {
    /**
     * Builds a new factory on every call, passing both arguments through unchanged and in order.
     */
    public static PictureVMFactory newInstance(Provider<BoardListRepo> repository, Provider<RiverLogRepo> dataSource) {
        return new PictureVMFactory(repository, dataSource);
    }

    private final Provider<BoardListRepo> repository;
    private final Provider<RiverLogRepo> dataSource;

    public PictureVMFactoryProvider(Provider<BoardListRepo> repository, Provider<RiverLogRepo> dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public PictureVMFactory get() {
        return newInstance(repository, dataSource);
    }
}

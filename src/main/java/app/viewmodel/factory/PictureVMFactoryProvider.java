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
}

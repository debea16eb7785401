package app.viewmodel.factory;

import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

import g.a.a;

public final class PictureVMFactoryProvider implements e.b.c_2<PictureVMFactory> {
    /**
     * Builds a new factory on every call, passing both arguments through unchanged and in order.
     */
    public static PictureVMFactory newInstance(a<BoardListRepo> repository, a<RiverLogRepo> dataSource) {
        return new PictureVMFactory(repository, dataSource);
    }
}

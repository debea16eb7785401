package app.viewmodel.factory;

import app.net.service.AreaRiverService;

import g.a.a;

public final class AreaRiverDataVMFactoryProvider implements e.b.c_2<AreaRiverDataVMFactory> {
    /**
     * Each call yields a distinct factory around the same areaRiverRepository.
     */
    public static AreaRiverDataVMFactory newInstance(a<AreaRiverService> areaRiverRepository) {
        return new AreaRiverDataVMFactory(areaRiverRepository);
    }
}

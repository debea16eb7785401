package app.viewmodel.factory;

import app.net.service.AreaService;

import g.a.a;

public final class AreaDataVMFactoryProvider implements e.b.c_2<AreaDataVMFactory> {
    /**
     * Returns a new factory on every call, wrapping the given areaRepository.
     */
    public static AreaDataVMFactory newInstance(a<AreaService> areaRepository) {
        return new AreaDataVMFactory(areaRepository);
    }
}

/*
 * Dagger factory holding an AreaService provider; each get() returns a new AreaDataVMFactory
 * wrapping that same provider, so the service lookup is put off until a view model is created.
 */
package app.viewmodel.factory;

import app.net.service.AreaService;

import javax.inject.Provider;

public final class AreaDataVMFactoryProvider implements dagger.internal.Factory<AreaDataVMFactory> {
    public static AreaDataVMFactory newInstance(Provider<AreaService> areaRepository) {
        return new AreaDataVMFactory(areaRepository);
    }

    private final Provider<AreaService> areaRepository;

    public AreaDataVMFactoryProvider(Provider<AreaService> areaRepository) {
        this.areaRepository = areaRepository;
    }

    @Override
    public AreaDataVMFactory get() {
        return newInstance(areaRepository);
    }
}

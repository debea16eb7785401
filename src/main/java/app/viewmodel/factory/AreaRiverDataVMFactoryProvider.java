/*
 * Dagger factory holding an AreaRiverService provider; every get() builds a new
 * AreaRiverDataVMFactory around that same provider, leaving the service lookup until create is
 * called on it.
 */
package app.viewmodel.factory;

import app.net.service.AreaRiverService;

import javax.inject.Provider;

public final class AreaRiverDataVMFactoryProvider implements dagger.internal.Factory<AreaRiverDataVMFactory> {
    public static AreaRiverDataVMFactory newInstance(Provider<AreaRiverService> areaRiverRepository) {
        return new AreaRiverDataVMFactory(areaRiverRepository);
    }

    private final Provider<AreaRiverService> areaRiverRepository;

    public AreaRiverDataVMFactoryProvider(Provider<AreaRiverService> areaRiverRepository) {
        this.areaRiverRepository = areaRiverRepository;
    }

    @Override
    public AreaRiverDataVMFactory get() {
        return newInstance(areaRiverRepository);
    }
}

/*
 * Supplies FalconVMFactory instances to Dagger, handing on the two providers it was built with.
 */
package app.falcon.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FalconVMFactory_Factory implements Factory<FalconVMFactory> {

    public static FalconVMFactory newInstance(Provider<Context> pContextProvider,
                                              Provider<TrackQueryHelper> falconHelperProvider) {
        return new FalconVMFactory(pContextProvider, falconHelperProvider);
    }

    private final Provider<Context> pContextProvider;
    private final Provider<TrackQueryHelper> falconHelperProvider;

    public FalconVMFactory_Factory(Provider<Context> pContextProvider, Provider<TrackQueryHelper> falconHelperProvider) {
        this.pContextProvider = pContextProvider;
        this.falconHelperProvider = falconHelperProvider;
    }

    @Override
    public FalconVMFactory get() {
        // Builds a new FalconVMFactory on each call. It passes the providers themselves, so their
        // values are fetched only when the factory creates a FalconVM.
        return newInstance(pContextProvider, falconHelperProvider);
    }
}

package app.falcon.ui;

import android.content.Context;

import e.b.c_2;

import g.a.a;

public final class FalconVMFactory_Factory implements c_2<FalconVMFactory> {

    /**
     * Only passes the providers through. Nothing is resolved until FalconVMFactory.a runs.
     */
    public static FalconVMFactory newInstance(a<Context> pContextProvider,
                                              a<TrackQueryHelper> falconHelperProvider) {
        return new FalconVMFactory(pContextProvider, falconHelperProvider);
    }
}

package app.falcon.ui;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.ui.demo.FalconVM;

import g.a.a;

public final class FalconVMFactory implements b_2<FalconVM> {
    public final a<Context> contextProvider;
    public final a<TrackQueryHelper> falconHelperProvider;

    public FalconVMFactory(a<Context> contextProvider, a<TrackQueryHelper> falconHelperProvider) {
        this.contextProvider = contextProvider;
        this.falconHelperProvider = falconHelperProvider;
    }

    /**
     * Each call builds a new FalconVM and reads both providers at that moment, not when the
     * factory was created.
     */
    @Override
    public FalconVM a(x handle) {
        return new FalconVM(this.contextProvider.get(), handle, this.falconHelperProvider.get());
    }
}

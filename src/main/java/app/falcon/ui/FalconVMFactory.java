/*
 * Builds a FalconVM from the SavedStateHandle given at creation time, plus a context and a
 * TrackQueryHelper taken from providers.
 */
package app.falcon.ui;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.ui.demo.FalconVM;

import javax.inject.Provider;

public final class FalconVMFactory implements ViewModelAssistedFactory<FalconVM> {
    public final Provider<Context> contextProvider;
    public final Provider<TrackQueryHelper> falconHelperProvider;

    public FalconVMFactory(Provider<Context> contextProvider, Provider<TrackQueryHelper> falconHelperProvider) {
        this.contextProvider = contextProvider;
        this.falconHelperProvider = falconHelperProvider;
    }

    @Override
    public FalconVM create(SavedStateHandle handle) {
        // Both providers are read on every create call, so each ViewModel gets whatever they hand
        // out at that moment.
        return new FalconVM(this.contextProvider.get(), handle, this.falconHelperProvider.get());
    }
}

package app.patrol.start;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the detail sheets opened from a map marker. The sheets take their view models from the
 * fragment component of the hosting activity, so they must be shown from an injected activity.
 */
public abstract class BaseBottomSheet0 extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Height of the collapsed sheet in pixels; call it once the dialog exists (onStart).
     */
    public final void setPeekHeight(int peekHeight) {
        ((BottomSheetDialog) requireDialog()).getBehavior().setPeekHeight(peekHeight);
    }

    /**
     * The compact problem dialog's name for the same height.
     */
    public final void setDialogHeight(int height) {
        setPeekHeight(height);
    }
}

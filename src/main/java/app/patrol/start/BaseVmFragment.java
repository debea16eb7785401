package app.patrol.start;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseViewModel;
import app.river.locmap.ui.InjectableFragmentA;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the two patrol map fragments (StartPatrolFragment on AMap, StarPatrolMapFragment on
 * Mapbox): BaseFragment2's hooks with the Hilt component of
 * InjectableFragmentA, so their view models come from the component's factory.
 */
public abstract class BaseVmFragment<Bind extends ViewDataBinding, VM extends BaseViewModel> extends InjectableFragmentA<Bind, VM> {

    /**
     * The AMap fragment is handed to PatrolFragmentBinder; the Mapbox one has nothing to inject.
     */
    @Override
    public void injectFragment() {
        Object component = this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        if (this instanceof StartPatrolFragment) {
            ((PatrolFragmentBinder) component).attachTo((StartPatrolFragment) this);
        }
    }
}

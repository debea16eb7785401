package app.river.locmap.ui;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseViewModel;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the AMap home map LocMapFragment: BaseFragment2's hooks with the Hilt component of
 * InjectableFragmentA. Injection goes through LocMapFragmentListener, so only LocMapFragment may
 * extend this.
 */
public abstract class BaseMapFragment<Bind extends ViewDataBinding, VM extends BaseViewModel> extends InjectableFragmentA<Bind, VM> {

    @Override
    public void injectFragment() {
        LocMapFragmentListener injector = (LocMapFragmentListener) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.onFragmentReady((LocMapFragment) this);
    }
}

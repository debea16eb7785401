/*
 * Supplies a new BaseViewModel on every get call, with no dependencies and no saved-state handle.
 */
package app.viewmodels.factory;

import app.base.ui.BaseViewModel;

import dagger.internal.Factory;

public final class PlainInstanceFactory implements Factory<BaseViewModel> {

    public static BaseViewModel create() {
        return new BaseViewModel();
    }

    @Override
    public BaseViewModel get() {
        return create();
    }
}

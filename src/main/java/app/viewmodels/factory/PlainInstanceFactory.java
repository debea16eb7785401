package app.viewmodels.factory;

import e.b.c_2;

public final class PlainInstanceFactory implements c_2<BaseViewModel> {

    /**
     * Returns a new BaseViewModel on every call, so no instance is shared between callers.
     */
    public static BaseViewModel create() {
        return new BaseViewModel();
    }
}

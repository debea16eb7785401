package com.hm.river.platform.viewmodels.fragment;

import c.r.x;

import app.base.ui.BaseViewModel;

/**
 * Holds no state; the saved state handle passed in is not stored.
 */
public final class ProblemListFragVM extends BaseViewModel {
    public ProblemListFragVM(final x savedStateHandle) {
        super();
    }
}

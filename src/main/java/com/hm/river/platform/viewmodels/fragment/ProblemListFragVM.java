/*
 * Holds no state or logic; its constructor takes a saved-state handle and only calls the base
 * constructor.
 */
package com.hm.river.platform.viewmodels.fragment;

import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;

public final class ProblemListFragVM extends BaseViewModel {
    public ProblemListFragVM(final SavedStateHandle savedStateHandle) {
        super();
    }
}

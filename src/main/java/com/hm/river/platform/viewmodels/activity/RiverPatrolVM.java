/*
 * Adds nothing to the base class; the SavedStateHandle passed in is not stored.
 */
package com.hm.river.platform.viewmodels.activity;

import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;

public final class RiverPatrolVM extends BaseViewModel {

    public RiverPatrolVM(SavedStateHandle savedStateHandle) {
        super();

    }

}

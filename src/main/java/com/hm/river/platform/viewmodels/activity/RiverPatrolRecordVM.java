/*
 * A view model with no state or behaviour beyond the base class; the SavedStateHandle is not kept.
 */
package com.hm.river.platform.viewmodels.activity;

import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;

public final class RiverPatrolRecordVM extends BaseViewModel {

    public RiverPatrolRecordVM(SavedStateHandle savedStateHandle) {
        super();

    }

}

/*
 * Adds nothing to the base class; the AppMsgRepo and SavedStateHandle passed in are not stored.
 */
package com.hm.river.platform.viewmodels.activity;

import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;
import app.net.service.AppMsgRepo;

public final class StartToPatrolVM extends BaseViewModel {

    public StartToPatrolVM(SavedStateHandle savedStateHandle, AppMsgRepo startToPatrolRepo) {
        super();

    }

}

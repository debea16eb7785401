/*
 * Holds no fields or logic of its own: the constructor receives two repositories and a saved-state
 * handle and only runs the base view-model constructor.
 */
package com.hm.river.platform.viewmodels.fragment;

import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;
import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

public final class APictureVM extends BaseViewModel {
    public APictureVM(final BoardListRepo aPictureRepo, final RiverLogRepo riverLogRepo, final SavedStateHandle savedStateHandle) {
        super();
    }


}

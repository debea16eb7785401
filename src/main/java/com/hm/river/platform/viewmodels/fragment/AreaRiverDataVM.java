/*
 * Fetches the rivers of an area code through the river service and returns them as LiveData.
 * loadAreaRivers creates a new LiveData and hands it, wrapped in a holder, to RiverListCallback.
 * It returns immediately, and the list is posted only when the request succeeds.
 */
package com.hm.river.platform.viewmodels.fragment;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.bean.AreaRiverBeanItem;

import app.base.ui.BaseViewModel;
import app.net.service.AreaRiverService;

import java.util.List;

public final class AreaRiverDataVM extends BaseViewModel {
    public AreaRiverService areaRiverRepo;

    public AreaRiverDataVM(final SavedStateHandle savedStateHandle, final AreaRiverService areaRiverRepo) {
        super();
        this.areaRiverRepo = areaRiverRepo;
    }

    public final LiveData<List<AreaRiverBeanItem>>loadAreaRivers(final String queayAreaCode){
        // A new LiveData per call; a failed request leaves it without a value.
        final kotlin.jvm.internal.Ref.ObjectRef<MutableLiveData<List<AreaRiverBeanItem>>> result = new kotlin.jvm.internal.Ref.ObjectRef<>();
        result.element = new MutableLiveData<>();
        this.areaRiverRepo.fetchAreaRivers(queayAreaCode, new RiverListCallback(result));
        return (LiveData) result.element;
    }
}

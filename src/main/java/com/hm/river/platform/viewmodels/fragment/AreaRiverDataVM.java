package com.hm.river.platform.viewmodels.fragment;

import androidx.lifecycle.LiveData;

import c.r.t;
import c.r.x;

import com.hm.river.platform.bean.AreaRiverBeanItem;

import app.base.ui.BaseViewModel;
import app.net.service.AreaRiverService;

import java.util.List;

public final class AreaRiverDataVM extends BaseViewModel {
    public AreaRiverService areaRiverRepo;

    public AreaRiverDataVM(final x savedStateHandle, final AreaRiverService areaRiverRepo) {
        super();
        this.areaRiverRepo = areaRiverRepo;
    }

    /**
     * Returns a new LiveData per call; RiverListCallback fills it on success, and on error it gets
     * no value.
     */
    public final LiveData<List<AreaRiverBeanItem>>loadAreaRivers(final String queayAreaCode){
        final h.y.d.x<t<List<AreaRiverBeanItem>>> result = new h.y.d.x<>();
        result.e = new t<>();
        this.areaRiverRepo.fetchAreaRivers(queayAreaCode, new RiverListCallback(result));
        return (LiveData) result.e;
    }
}

/*
 * Loads the child areas of one area code through the area service and exposes them as LiveData.
 * Callers set areaCode before calling loadAreaChildren. That method starts an asynchronous fetch
 * and returns a fresh LiveData at once. On success, the children of the first returned item are
 * cached in areaChildren and posted to that LiveData. The error and finish callbacks do nothing,
 * so after a failed request the returned LiveData never gets a value.
 */
package com.hm.river.platform.viewmodels.fragment;

import android.text.SpannableString;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.bean.AreaBeanItem;
import com.hm.river.platform.bean.AreaChildren;

import app.base.ui.BaseViewModel;
import app.network.ResultCallbackAdapter;
import app.net.service.AreaService;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * 区域数据ViewModel
 */
public final class AreaDataVM extends BaseViewModel {
    /**
     * Last successfully loaded child list; it starts empty and each successful load replaces it.
     */
    public List<AreaChildren> areaChildren;
    /**
     * 区域Id
     */
    public String areaCode;

    /**
     * 区域数据请求
     */
    public AreaService areaRepo;

    public AreaDataVM(final SavedStateHandle savedStateHandle, final AreaService areaRepo) {
        super();
        this.areaRepo = areaRepo;
        // Stays empty until setAreaCode is called; loadAreaChildren sends whatever value is
        // current at the moment of the call.
        areaCode = "";
        areaChildren = CollectionsKt.emptyList();
        new MutableLiveData();
    }

    public final List<AreaChildren> getAreaChildren() {
        return areaChildren;
    }

    public final void setAreaChildren(final List<AreaChildren> areaChildren) {
        this.areaChildren = areaChildren;
    }

    public final void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }


    /**
     * 获取地区信息
     *
     */
    public final LiveData<List<AreaChildren>> loadAreaChildren() {
        // Each call creates its own holder and LiveData, so an observer sees only its own
        // request's result; the holder lets the anonymous callback reach the LiveData.
        final kotlin.jvm.internal.Ref.ObjectRef<MutableLiveData<List<AreaChildren>>> b = new kotlin.jvm.internal.Ref.ObjectRef<>();
        b.element = new MutableLiveData<>();
        this.areaRepo.fetchAreas(areaCode, new ResultCallbackAdapter<List<AreaBeanItem>>() {
            @Override
            public void onErrorSpan(SpannableString error) {
            }

            @Override
            public void onSuccess(final List<AreaBeanItem> t) {
                // Only the first item's children are kept and cached in areaChildren; an empty
                // list yields no children.
                setAreaChildren(t.isEmpty() ? CollectionsKt.<AreaChildren>emptyList() : t.get(0).getChildren());
                // postValue is used because it may be called from any thread, unlike setValue.
                b.element.postValue(getAreaChildren());
            }

            @Override
            public void onFinish() {
            }
        });
        return (LiveData) b.element;
    }


}

/*
 * Request callback for the area-river fetch. On success it posts the received list, unchanged,
 * into the LiveData held by the reference it was built with. Error and finish do nothing.
 */
package com.hm.river.platform.viewmodels.fragment;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.AreaRiverBeanItem;

import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class RiverListCallback extends ResultCallbackAdapter<List<AreaRiverBeanItem>> {
    public final Ref.ObjectRef<MutableLiveData<List<AreaRiverBeanItem>>> result;

    public RiverListCallback(final Ref.ObjectRef<MutableLiveData<List<AreaRiverBeanItem>>> result) {
        super();
        this.result = result;
    }

    @Override
    public void onErrorSpan(SpannableString error) {
    }

    @Override
    public void onSuccess(final List<AreaRiverBeanItem> t) {
        // postValue works from any thread; an empty list is posted as received, not skipped.
        result.element.postValue(t);
    }

    @Override
    public void onFinish() {
    }
}

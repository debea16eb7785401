/*
 * Fetches the list of sender choices for a river from RiverLogRepo, by river code. getSenderList
 * forwards to getSupSubList. getSupSubList returns a new LiveData per call and, on success, both
 * stores the list in supSubList and posts it.
 */
package com.hm.river.platform.viewmodels.activity;

import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.base.ui.BaseViewModel;
import app.net.service.RiverLogRepo;

import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.SupSubBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectSenderVM extends BaseViewModel {

    public RiverLogRepo riverLogRepo;
    /**
     * Starts as an empty list so it holds a list before the first load. Each successful load
     * replaces it.
     */
    private List<SupSubBean> supSubList = CollectionsKt.emptyList();

    public SelectSenderVM(SavedStateHandle savedStateHandle, RiverLogRepo riverLogRepo) {
        super();
        this.riverLogRepo = riverLogRepo;

    }

    public final LiveData<List<SupSubBean>> getSupSubList(String riverCode){
        MutableLiveData<List<SupSubBean>> result;
        result = new MutableLiveData<List<SupSubBean>>();

        riverLogRepo.getSupSubList(riverCode, new ResultCallbackAdapter<List<SupSubBean>>() {
            // The error and finish callbacks do nothing. A failed request leaves the returned
            // holder without a value and supSubList unchanged, and posts nothing to results.
            @Override
            public void onErrorSpan(SpannableString error) {

            }

            @Override
            public void onSuccess(List<SupSubBean> t_in) {
                setSupSubList(t_in);
                result.postValue(t_in);
            }

            @Override
            public void onFinish() {

            }

        });

        return result;
    }

    /**
     * The subordinate seats of the river, under the name SelectSenderActivity calls.
     */
    public final LiveData<List<SupSubBean>> getSenderList(String riverCode) {
        return getSupSubList(riverCode);
    }

    public final void setSupSubList(List<SupSubBean> supSubList) {
        this.supSubList = supSubList;
    }
}

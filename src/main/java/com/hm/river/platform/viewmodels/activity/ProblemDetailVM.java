/*
 * Loads one problem's details from ProblemDetailRepo using the problemId field, which starts empty
 * and is set through setProblemId or loadDetail. Each successful load is posted twice: to the
 * shared detail holder through onDetailLoaded, and to a LiveData made for that call. Errors post
 * UiState.ERROR with its span to the base class's results holder. The finish callback posts
 * UiState.LOGINTIMEOUT to the same holder.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.BaseViewModel;
import app.net.service.ProblemDetailRepo;

import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.ProblemDetailBean;

/**
 * 获取问题详情数据
 */
public final class ProblemDetailVM extends BaseViewModel {

    public ProblemDetailRepo problemRepo;

    public String problemId = "";

    /**
     * The last detail loaded, for screens that observe one holder (ProblemDetailFragment).
     */
    public final MutableLiveData<ProblemDetailBean> detail = new MutableLiveData<>();

    public ProblemDetailVM(Context context,
                           SavedStateHandle savedStateHandle,
                           ProblemDetailRepo problemRepo) {
        super();
        this.problemRepo = problemRepo;
    }


    /**
     * 获得问题详情数据
     */
    public final LiveData<ProblemDetailBean> loadProblemDetail(){
        MutableLiveData<ProblemDetailBean> result = new MutableLiveData<ProblemDetailBean>();
        // problemId is read when this call is made, so it must be set first. With the default id,
        // the request goes out with an empty string.
        problemRepo.loadProblemDetail(problemId, new ResultCallbackAdapter<ProblemDetailBean>() {
            @Override
            public void onErrorSpan(SpannableString error) {
                UiState state = UiState.ERROR;
                state.setErrorSpan(error);
                getResults().postValue(state);
            }

            @Override
            public void onSuccess(ProblemDetailBean t_in) {
                onDetailLoaded(t_in);
                result.postValue(t_in);
            }

            @Override
            public void onFinish() {
                getResults().postValue(UiState.LOGINTIMEOUT);
            }

        });

        return result;
    }

    public final void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public final void onDetailLoaded(ProblemDetailBean problemDetail){
        detail.postValue(problemDetail);
    }

    public final MutableLiveData<ProblemDetailBean> getDetail() {
        return detail;
    }

    public final void loadDetail(String problemId) {
        setProblemId(problemId);
        // The per-call holder is dropped here, so callers of loadDetail must observe detail
        // instead.
        loadProblemDetail();
    }
}

/*
 * Wraps two SupervisionRepo requests. markSolved sends a list of issue ids to be marked solved,
 * and getSupervised loads the supervised items for one inspection id. Each call creates its own
 * LiveData, which receives only the success result. Errors post UiState.ERROR carrying the error
 * span, and the finish callback posts UiState.LOGINTIMEOUT; both go to the shared results holder
 * from the base class.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.BaseViewModel;
import app.net.service.SupervisionRepo;

import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.AppMsgBean;
import com.hm.river.platform.bean.SupervisedBean;

import java.util.List;

public final class ProblemSolvedConVM extends BaseViewModel {

    public SupervisionRepo supervisionRepo;

    public ProblemSolvedConVM(Context context,
                              SavedStateHandle savedStateHandle,
                              SupervisionRepo problemSolvedConRepo) {
        super();
        this.supervisionRepo = problemSolvedConRepo;
    }


    /**
     * The list goes to the repository unchanged; this method does no checks for empty or duplicate
     * ids.
     */
    public final LiveData<AppMsgBean> markSolved(List<String> issueSolvedId){
        MutableLiveData<AppMsgBean> t = new MutableLiveData<AppMsgBean>();
        supervisionRepo.markIssuesSolved(issueSolvedId, new ResultCallbackAdapter<AppMsgBean>() {
            @Override
            public void onErrorSpan(SpannableString error) {
                MutableLiveData<UiState> results = getResults();
                UiState state = UiState.ERROR;
                // UiState.ERROR is the same object on every failure, so setting the span here
                // overwrites the span from any earlier error.
                state.setErrorSpan(error);
                results.postValue(state);
            }

            @Override
            public void onSuccess(AppMsgBean t_in) {
                t.postValue(t_in);
            }

            @Override
            public void onFinish() {
                getResults().postValue(UiState.LOGINTIMEOUT);
            }

        });
        return t;
    }

    /**
     * On failure the returned holder never gets a value, so observers must also watch the results
     * holder to learn of the error.
     */
    public final LiveData<List<SupervisedBean>> getSupervised(String inspectionId){
        MutableLiveData<List<SupervisedBean>> result;
        result = new MutableLiveData<List<SupervisedBean>>();

        supervisionRepo.loadSupervised(inspectionId, new ResultCallbackAdapter<List<SupervisedBean>>() {
            @Override
            public void onErrorSpan(SpannableString error) {
                MutableLiveData<UiState> results = getResults();
                UiState state = UiState.ERROR;
                state.setErrorSpan(error);
                results.postValue(state);
            }

            @Override
            public void onSuccess(List<SupervisedBean> t_in) {
                result.postValue(t_in);
            }

            @Override
            public void onFinish() {
                getResults().postValue(UiState.LOGINTIMEOUT);
            }

        });
        return result;
    }
}

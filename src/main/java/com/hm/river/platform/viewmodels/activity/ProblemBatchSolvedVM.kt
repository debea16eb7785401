/*
 * Builds one solve request per selected supervised issue and sends them all in a single
 * submitIssueSolved call. Every request shares the solution text and solved time held in the two
 * LiveData fields. submitBatch returns a fresh LiveData that receives 1 only on server success.
 * Loading, error and finish states go to the inherited results stream instead, so a screen has to
 * watch both.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.base.ui.BaseViewModel
import app.map.overlay.AppConfig
import app.net.service.SeatRepo
import com.hm.river.platform.bean.HttpGenBean
import com.hm.river.platform.bean.SupervisedBean
import com.hm.river.platform.bean.request.IssueSolvedReq
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable as ApiError

/**
 * 批量问题解决 ViewModel，用于关联下问题用批量问题解决同一个解决时间和解决措施
 */
class ProblemBatchSolvedVM constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val problemSolved: SeatRepo
) :
    BaseViewModel() {

    val solutionText = MutableLiveData<String>() //处理结果
    val solvedTime = MutableLiveData<String>()//处理时间
    /**
     * solutionText and solvedTime are read when the coroutine runs, so set them before calling.
     * Each call creates a new result LiveData, so an observer of an earlier call never sees later
     * outcomes.
     */
    fun submitBatch(proSols: List<SupervisedBean>): LiveData<Int> {
        val result = MutableLiveData<Int>()
        viewModelScope.launch {
            var list = ArrayList<IssueSolvedReq>()
            // Three selected issues give three requests with the same solution and time, each with
            // its own issueId and journalId.
            proSols.forEach {
                val issueSolvedBean = IssueSolvedReq()//问题解决提交实体,批量模式提交多个
                issueSolvedBean.solution = "${solutionText.value ?: ""}"
                // A fixed 00:00:00 time part is appended to the date string. An unset value is
                // interpolated as the text null.
                issueSolvedBean.solvedTime = "${solvedTime.value} 00:00:00"
                // Every request in the batch carries the same inspectionId, taken from AppConfig
                // extraInfo.
                issueSolvedBean.inspectionId = AppConfig.instance.extraInfo
                issueSolvedBean.issueId = it.id
                issueSolvedBean.journalId = it.journalId
                list.add(issueSolvedBean)
            }
            problemSolved.submitIssueSolved(list, object :
                ResultCallbackAdapter<HttpGenBean>() {
                override fun onSuccess(bean: HttpGenBean) {
                    results.value = UiState.SUCCESS
                    // Only success writes to result; an error leaves it without a value.
                    result.value = 1

                }

                override fun onSubscribe(error: ApiError?) {
                    super.onSubscribe(error)
                    results.value = UiState.LOADING.apply { toastMessage = "正在核实。。。" }
                }

                override fun onErrorSpan(error: SpannableString) {
                    results.value = UiState.ERROR.apply {
                        errorSpan = error
                    }
                }

                override fun onFinish() {
                    // Whenever the adapter calls onFinish, results is set to LOGINTIMEOUT,
                    // replacing whatever state was posted before.
                    results.value = UiState.LOGINTIMEOUT
                }
            })

        }
        return result
    }


}

/*
 * Looks up the current user's area, fetches its bread tasks and exposes the river names as one
 * comma-joined string in LiveData. checkBoardTask waits, reads the user JSON from AppPrefs, then
 * hands the areaCode to fetchBreadTasks. The callback posts a value only on a non-empty success. A
 * missing user, a null or empty area code, an empty list or an error leaves the LiveData without a
 * value.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.map.overlay.AppPrefs
import app.net.service.BreadTaskService
import app.network.ResultCallbackAdapter
import com.google.gson.Gson
import com.hm.river.platform.bean.BreadTaskBean
import com.hm.river.platform.bean.UserBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillboardTaskVM (
    savedStateHandle: SavedStateHandle,
    context: Context,
   billBoardTaskRepo: BreadTaskService,
): BaseViewModel() {
    private var repo: BreadTaskService = billBoardTaskRepo

    /**
     * 检查黑板报任务
     * @return String    任务名称
     */
    fun checkBoardTask(delayMillis:Long = 1000): LiveData<String> {
        // Each call makes a fresh LiveData, so observers of an earlier call never see the results
        // of a later call.
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            // The delay runs in viewModelScope, so the lookup is dropped if the ViewModel is
            // cleared first.
            delay(delayMillis)
            val userBean = Gson().fromJson(AppPrefs.INSTANCE.getUserInfo(), UserBean::class.java)
            userBean?.areaCode?.let {
                if (it.isEmpty()) return@launch
                repo.fetchBreadTasks(it, object : ResultCallbackAdapter<List<BreadTaskBean>>() {
                    override fun onSuccess(t: List<BreadTaskBean>) {
                        val taskName = StringBuilder()
                        if (t.size > 0) {
                            for (breadTaskBean in t) {
                                taskName.append(breadTaskBean.riverName)
                                taskName.append(",")
                            }
                            //去掉最后的","
                            taskName.deleteCharAt(taskName.lastIndexOf(","))
                            data.value = taskName.toString()
                        }
                    }

                    override fun onErrorSpan(error: SpannableString) {

                    }

                   override fun onFinish() {

                   }
               })
            }
        }
        return data
    }

}

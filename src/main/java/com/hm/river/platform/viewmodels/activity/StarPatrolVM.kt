/*
 * Starts a river patrol on the server from the saved river_detail row, then writes the returned
 * patrol identifiers back onto that row. startRiverPatrol loads the row on Dispatchers.IO.
 * buildPatrol merges it with the user JSON stored in AppPrefs into a StarPatrol request. The
 * repository callback either posts an error to results, or updates and re-inserts the row, posts a
 * toast and emits the server's RiverPatrolBean. patrolInfo is shared state that buildPatrol reads,
 * so it must be loaded before the request is built.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.map.overlay.AppPrefs.INSTANCE as AppPrefs
import app.map.overlay.LogUtil
import app.net.service.RiverLogRepo2
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.river.model.RiverDetail
import app.system.device.DeviceUtils
import com.google.gson.Gson
import com.hm.river.platform.bean.RiverPatrolBean
import com.hm.river.platform.bean.UserBean
import com.hm.river.platform.bean.request.StarPatrol
import com.hm.river.platform.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarPatrolVM(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val patrolManRepo: RiverLogRepo2,
    private val db: AppDatabase,
) : BaseViewModel() {

    private val gson = Gson()
    /**
     * Replaced on each startRiverPatrol call and null when the table has no row; public, so
     * callers can read the patrol once it has started.
     */
    var patrolInfo: RiverDetail? = null//正在进行中的巡查信息

    /**
     * Reads patrolInfo as it stands, so it must be called after the row is loaded; the user is
     * parsed from the JSON in AppPrefs on every call.
     */
    private fun buildPatrol(): StarPatrol {
        val userInfo = gson.fromJson<UserBean>(AppPrefs.userInfo, UserBean::class.java)
        return StarPatrol().apply {

            this.areaCode = patrolInfo?.areaCode
            this.areaName = patrolInfo?.areaName
            this.basinCode = patrolInfo?.basinCode
            this.basinName = patrolInfo?.basinName
            // Sends the installed app's version code.
            this.clientVersion = DeviceUtils.getVersionCode(context)

            this.inspectUser = StarPatrol.InspectUserBean().apply {
                this.duty = userInfo.duty ?: ""
                this.name = userInfo.name
                this.person = userInfo.person
                this.seatCode = patrolInfo?.seatCode
                this.seatName = patrolInfo?.seatName
                this.username = userInfo.username
                this.orgCode = patrolInfo?.orgCode ?: ""
                this.orgName = patrolInfo?.orgName ?: ""
                // A missing row gives seatType -1 here, while SeleChannelVM stores 1 when seat is
                // null.
                this.seatType = patrolInfo?.seatType ?: -1
            }

            this.riverCode = patrolInfo?.riverCode
            this.riverName = patrolInfo?.riverName
            this.sectionCode = patrolInfo?.sectionCode
            this.sectionName = patrolInfo?.sectionName
            // With no saved row, waterType is sent as 0 and the codes and names as null.
            this.waterType = patrolInfo?.waterType ?: 0
        }
    }

    /**
     * Each call gets its own LiveData, which emits only on success; errors and the success toast
     * go to the shared results.
     */
    fun startRiverPatrol(): LiveData<RiverPatrolBean> {

        val starPatrol = MutableLiveData<RiverPatrolBean>()

        viewModelScope.launch(Dispatchers.IO) {
            // The DAO is called on the IO dispatcher, and this load must finish before buildPatrol
            // reads patrolInfo.
            patrolInfo = db.problemRiverDao.get()

            val spatrol = buildPatrol()
            patrolManRepo.startPatrol(spatrol, object : ResultCallbackAdapter<RiverPatrolBean>() {
                override fun onErrorSpan(error: SpannableString) {
                    LogUtil.logInfoWithTag("-----开始巡查失败 error= ",error.toString())
                    results.postValue(UiState.ERROR.apply {
                        this.errorSpan = error
                    })
                }

                override fun onFinish() {
                    results.postValue(UiState.LOGINTIMEOUT)
                }

                // These writes change the object already held in patrolInfo, so anything holding
                // that reference sees the new id and start time.
                override fun onSuccess(data: RiverPatrolBean) {
                    // The server's patrol id and start time are written onto the loaded row, and
                    // the row is inserted back so the in-progress patrol stays recorded locally.
                    // When no row existed when the patrol started, nothing is inserted.
                    this@StarPatrolVM.patrolInfo?.inspectionId = data.id

                    this@StarPatrolVM.patrolInfo?.startTime = data.startTime
                    this@StarPatrolVM.patrolInfo?.trackId = data.trid
                    this@StarPatrolVM.patrolInfo?.let { db.problemRiverDao.insert(it) }
                    LogUtil.logInfoWithTag("-----开始巡查成功 巡查对象是 ",this@StarPatrolVM.patrolInfo?.inspectionId ?: "")
                    // The toast is posted before the data, so the success message reaches results
                    // together with the emitted patrol.
                    results.postValue(UiState.TOAST.apply {
                        this.toastMessage = "开始巡查成功"
                    })
                    starPatrol.postValue(data)
                }
            })

        }

        return starPatrol
    }
}

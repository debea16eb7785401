/*
 * Backs a screen for choosing a channel: it loads the current user, lists channels for a seat type
 * and set of seat codes, and saves the chosen channel as the one local river_detail record.
 * getChannels and loadUser each return a new LiveData per call, while their failures go to the
 * shared results state inherited from BaseViewModel. saveSeleRiver reads the user field that only
 * a successful loadUser fills, so loadUser must succeed first. The caller sets seat, which
 * supplies the org fields and fallbacks for the saved row.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.net.service.ChannelRepo
import app.net.service.UserRepo
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.river.model.RiverDetail
import com.hm.river.platform.bean.ChannelList
import com.hm.river.platform.bean.Seat
import com.hm.river.platform.bean.UserBean
import com.hm.river.platform.bean.request.GetChannel
import com.hm.river.platform.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeleChannelVM(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val mineRepo: UserRepo,
    private val seleChannelRepo: ChannelRepo,
    private val db: AppDatabase
) : BaseViewModel() {

    var seats: List<Seat> = emptyList()
    private var typeMap: Map<Int, String> = mapOf(
        1 to "河湖长",
        2 to "督查长",
        3 to "警长",
        4 to "河湖技术员",
        5 to "保洁员",
        6 to "监督员",
        11 to "第一总河湖长",
        12 to "第一总督查长",
        21 to "总河湖长",
        22 to "总督查长",
        31 to "副总河湖长",
        32 to "副总督查长",
        41 to "流域河湖长",
        42 to "流域督查长",
        99 to "河湖长办"
    )

    private var user: UserBean? = null
    /**
     * Read by saveSeleRiver; when it is null the saved row gets seatType 1 and empty orgCode and
     * orgName.
     */
    var seat: Seat? = null

    /**
     * Each call gets its own LiveData, so an observer sees only this request's list; on error it
     * never emits and the error goes to results instead.
     */
    fun getChannels(type: Int, seatCodes: List<String>): LiveData<List<ChannelList>> {
        val result = MutableLiveData<List<ChannelList>>()
        viewModelScope.launch(Dispatchers.IO) {
            val req = GetChannel()
            req.type  = type
            req.seatCodes = seatCodes
            // postValue is used because the request starts on Dispatchers.IO and the callback may
            // not arrive on the main thread.
            seleChannelRepo.getNewChannels(req, object : ResultCallbackAdapter<List<ChannelList>>() {
                override fun onSuccess(data: List<ChannelList>) {
                    result.postValue(data)
                }

                override fun onErrorSpan(error: SpannableString) {
                    results.postValue(UiState.ERROR.apply { errorSpan = error })
                }

                override fun onFinish() {
                    results.postValue(UiState.LOGINTIMEOUT)
                }
            })
        }
        return result
    }

    /**
     * Unlike getChannels, this calls the repository without a coroutine and uses setValue, which
     * LiveData allows only on the main thread, so it relies on fetchUser calling back there.
     */
    fun loadUser(): LiveData<UserBean> {
        val result = MutableLiveData<UserBean>()
        mineRepo.fetchUser(object : ResultCallbackAdapter<UserBean>() {
            override fun onFinish() {
                results.value = UiState.LOGINTIMEOUT
            }

            override fun onSuccess(data: UserBean) {
                // Caching the user here is what later allows saveSeleRiver to write a row.
                user = data
                result.value = data
            }

            // The returned LiveData also never emits in this case, so a screen waiting on it gets
            // nothing.
            override fun onErrorSpan(error: SpannableString) {
                // 出错时不更新界面状态
            }
        }, false)
        return result
    }

    /**
     * Returns a LiveData that later gets 1 once the row is saved; if loadUser has not succeeded,
     * the coroutine returns early and it never emits.
     */
    fun saveSeleRiver(seleRiver: ChannelList): LiveData<Int> {
        val result = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.IO) {
            //每次添加时先把表里面的都删除一遍，确保只有一张记录，每次都更新这一条记录
            val currentUser = user ?: return@launch
            // The delete uses raw SQL through the open helper while the insert goes through the
            // DAO, and both run inside the same Room transaction.
            val writableDb = db.openHelper.writableDatabase
            // The delete and the insert below run in one transaction, so a failed insert keeps the
            // earlier row.
            db.runInTransaction(Runnable {
            writableDb.execSQL("DELETE FROM river_detail")

            // Location fields come from the chosen channel, while org fields come from seat,
            // falling back to empty strings.
            db.problemRiverDao.insert(
                RiverDetail().apply {
                    // Set by a successful loadUser; without it the save is skipped.
                    username = currentUser.username
                    seatType = seat?.type ?:1
                    orgCode = seat?.orgCode ?: ""
                    orgName = seat?.orgName ?: ""
                    areaCode = seleRiver.areaCode
                    areaName = seleRiver.areaName
                    riverCode = seleRiver.riverCode
                    riverName = seleRiver.riverName
                    seatCode = seleRiver.seatCode
                    seatName = seleRiver.seatName
                    seatType = seleRiver.seatType
                    sectionCode = seleRiver.sectionCode
                    sectionName = seleRiver.sectionName
                    waterType = seleRiver.waterType
                    basinCode = seleRiver.basinCode
                    basinName = seleRiver.basinName
                }
            )
            })
            // 1 is posted only after insert returns, so observers can treat it as "row written".
            result.postValue(1)
        }
        // Returned at once, before the IO coroutine finishes.
        return result
    }

}

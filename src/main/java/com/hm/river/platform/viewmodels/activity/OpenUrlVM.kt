/*
 * Backs a page that exports river patrol records, uploads picked photos, stops pending patrols and
 * refreshes the token. It reports through the inherited results state and several LiveData fields.
 * Export requests go from exportRecord through a stored emitter and a 120 second throttleFirst
 * into exportRiverRecord. stopAllRivers sends one stop request per cached entry and rewrites the
 * saved list after each success. evokeAlbum shows a photo picker, uploads each chosen file and
 * publishes the combined results once enough beans have come back.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.map.overlay.AppPrefs
import app.map.overlay.LocalDataCache
import app.map.overlay.LogUtil
import app.net.service.ExportRepo
import app.net.service.FileUpRepo
import app.net.service.RiverLogRepo2
import app.net.service.TokenRefresher
import app.net.service.UserRepo
import app.network.ResultCallbackAdapter
import app.network.UiState.*
import app.system.device.DeviceUtils
import app.ui.picker.PhotoPickerFragment
import com.google.gson.Gson
import com.hm.river.platform.bean.AuthBean
import com.hm.river.platform.bean.EndPatrolBean
import com.hm.river.platform.bean.UpLoadFileBean
import com.hm.river.platform.bean.request.RiverPageReq
import com.hm.river.platform.bean.request.StopRiverReq
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit

class OpenUrlVM(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    private val tokenRefresher: TokenRefresher,
    private val fileUpRepo: FileUpRepo,
    private val fileDownRepo: ExportRepo,
    private var patrolManRepo: RiverLogRepo2,
    mineRepo: UserRepo
) : BaseViewModel() {

    var running: Boolean = false
    fun isRunning(): Boolean = running
    var currentUrl: String = ""

    /**
     * Set inside init, because create's lambda runs when subscribe is called there. exportRecord's
     * safe call drops a request if the emitter is null.
     */
    private var subscription: ObservableEmitter<RiverPageReq>? = null
    val tokenLiveData = MutableLiveData<AuthBean>()
    val uploadResults = MutableLiveData<List<UpLoadFileBean>>()
    val progressState = MutableLiveData<Int>()
    val exportState = MutableLiveData<Int>()
    val resultCode = MutableLiveData<Int>()
    val fileName = MutableLiveData<String>()
    val uploadProgress = MutableLiveData<Int>()
    val dialogState = MutableLiveData<Int>()

    /**
     * Only the first request in each 120 second window passes. For example, requests at 0 s, 30 s
     * and 130 s start exports at 0 s and 130 s only. onNext is called on the main dispatcher, so
     * exportRiverRecord runs there too and may set results.value directly.
     */
    init {
        // Export requests pushed through the stored emitter end up in exportRiverRecord
        Observable.create<RiverPageReq> { subscription = it }
            .throttleFirst(120, TimeUnit.SECONDS)
            .subscribe { exportRiverRecord(it) }
    }

    /**
     * A single instance is reused by every refreshToken call. Success publishes the bean through
     * tokenLiveData.
     */
    private val tokenCallback = object : ResultCallbackAdapter<AuthBean>() {
        override fun onSuccess(bean: AuthBean) {
            System.out.println("--------------刷新TOken成功")
            tokenLiveData.value = bean
        }

        override fun onErrorSpan(error: SpannableString) {
            results.value = LOGINTIMEOUT
        }

        override fun onFinish() {
            results.value = LOGINTIMEOUT
        }

    }

    /**
     * Feeds an export request (from the page) to the emitter above, on the main thread.
     */
    fun exportRecord(riverPageReq: RiverPageReq) {
        viewModelScope.launch(Dispatchers.Main) { subscription?.onNext(riverPageReq) }
    }

    fun refreshToken() {
        tokenRefresher.scheduleRefresh(tokenCallback)
    }

    /**
     * Returns a new LiveData on each call. It gets 1 straight away when nothing is cached, or when
     * the last success empties the list. An error sets ERROR and leaves the failed entry both
     * cached and saved, and the returned LiveData then never receives a value.
     */
    fun stopAllRivers(): LiveData<Int> {
        val t1 = MutableLiveData<Int>()
        val stoplist = LocalDataCache.getStopRiverList()
        val gson = Gson()
        if (stoplist.count() == 0) t1.postValue(1)
        else {
            results.postValue(LOADING.apply {
                toastMessage = "正在结束巡查,请稍后"
            })
            // a copy is walked: a request that is sent leaves stoplist while the walk goes on
            stoplist.toList().forEach { req ->
                patrolManRepo.stopRiver(req, object :
                    ResultCallbackAdapter<EndPatrolBean>() {
                    override fun onSuccess(bean: EndPatrolBean) {
                        // removeAll with a one-element list clears every entry equal to req, so
                        // duplicates of a request go with its first success. The saved prefs are
                        // then rewritten to match.
                        stoplist.removeAll(listOf(req))
                        AppPrefs.INSTANCE.setStopRivers(gson.toJson(stoplist))
                        LogUtil.logInfo("-------stopList?.count() = ${stoplist.count()}")
                        // With three cached entries, the count falls to 2, 1 and 0. Only the third
                        // success sets SUCCESS and 1.
                        if (stoplist.count() == 0) {
                            LogUtil.logInfo("------------全部巡查结束完了")
                            results.value = SUCCESS
                            t1.value = 1
                        }
                    }

                    override fun onErrorSpan(error: SpannableString) {
                        results.value = ERROR
                    }

                    override fun onFinish() {
                    }
                })
            }
        }
        return t1

    }

    fun evokeAlbum() {
        // total and uploaded belong to this one call and are shared by the callbacks of the picker
        // it opens. If no activity is found, nothing is shown.
        var total = 0;var uploaded = ArrayList<UpLoadFileBean>()
        DeviceUtils.findActivity(context)?.let { activity ->
            val nav = (activity as FragmentActivity).supportFragmentManager
            val dialog = PhotoPickerFragment.factory.newInstance()
            dialog.selectedCount = 0
            val callback = PhotoPickerFragment.OnImagesSelectedListener { selectedImages ->
                viewModelScope.launch(Dispatchers.Main) {
                    val files = selectedImages.values.toList()
                    total = files.count()
                    results.value = LOADING.apply { toastMessage = "请稍后" }
                    files.forEachIndexed { _, file ->
                        fileUpRepo.uploadFileDetails(file,
                            object : ResultCallbackAdapter<List<UpLoadFileBean>>() {
                                override fun onSuccess(bean: List<UpLoadFileBean>) {
                                    uploaded.addAll(bean)
                                    // Each upload adds however many beans it returns. For example,
                                    // three files returning one bean each give counts 1, 2 and 3,
                                    // and only the third publishes. A failed upload adds nothing,
                                    // so the count does not reach total and neither value is set.
                                    if (uploaded.count() == total) {
                                        results.value = COMPLETE
                                        uploadResults.value = uploaded
                                    }
                                }

                                override fun onErrorSpan(error: SpannableString) {}

                                override fun onFinish() {}
                            })
                    }
                }
            }
            dialog.callback = callback
            val fragTransation = nav.beginTransaction()
            fragTransation.add(dialog, "")
            fragTransation.commit()

        }
    }

    /**
     * Public, so calling it directly skips the throttle. It sets results.value, which requires the
     * main thread.
     */
    fun exportRiverRecord(riverPageReq: RiverPageReq) {
        results.value = LOADING.apply { toastMessage = "正在导出巡河记录" }
        fileDownRepo.exportPage(
            riverPageReq,
            context,
            "RiverRecord.zip",
            object : ResultCallbackAdapter<File>() {

                override fun onSuccess(file: File) {
                    results.value =
                        TOAST.apply { toastMessage = "导出巡河记录成功" }
                    results.value = SUCCESS
                }

                override fun onErrorSpan(error: SpannableString) {
                    results.value = ERROR.apply {
                        errorSpan = error
                    }
                }

                override fun onFinish() {
                    results.value = LOGINTIMEOUT
                }

                // Uses the same name passed to exportPage, looked up in the root of
                // getExternalFilesDir. The exists check covers the case where no file was written.
                override fun onEnd() {
                    super.onEnd()
                    // Remove the exported archive once the request has ended
                    val exportFile =
                        File(context.getExternalFilesDir(""), "RiverRecord.zip")
                    if (exportFile.exists())
                        exportFile.delete()
                }
            })
    }
}

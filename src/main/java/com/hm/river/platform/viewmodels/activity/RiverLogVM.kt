/*
 * Backs a patrol log form: it locates the user, loads the current patrol's river record from the
 * local database, checks the form and sends one log entry, and can stop the patrol. A submit runs
 * submitIssue, then buildAddInsLog, then, when there are photos, uploadPhotos,
 * uploadEvidencePhotos and submitLog as a chain of callbacks; without photos it goes straight to
 * submitLog. The request being built lives in addInsLogReq, and uploaded attachments collect in
 * attachments and evidenceList until submitLog moves them into it. Pending entries sit in
 * addInsLogList and are written as JSON to AppPrefs.addInsLog after every failed upload or submit
 * and after a successful submit. readRiverDetail must finish before any call that reads
 * riverDetail, because riverDetail is lateinit.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.location.Location
import android.text.SpannableString
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.system.device.ToastUtils
import app.base.ui.BaseViewModel
import app.ui.common.ClickCommand
import app.river.model.RiverDetail
import app.net.service.FileUpRepo
import app.net.service.LocationAddressService
import app.net.service.LocationRepo
import app.net.service.MapBoxLocationRepo
import app.net.service.RiverLogRepo2 as PatrolManRepo
import app.net.service.RiverLogRepo
import app.map.overlay.AppConfig
import app.map.overlay.AppPrefs.INSTANCE as AppPrefs
import app.map.overlay.LocalDataCache
import app.map.overlay.LogUtil
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.hm.river.platform.bean.Children
import com.hm.river.platform.bean.EndPatrolBean
import com.hm.river.platform.bean.HttpGenBean
import com.hm.river.platform.bean.ProblemBean
import com.hm.river.platform.bean.request.AddInsLogReq
import com.hm.river.platform.bean.request.StopRiverReq
import com.hm.river.platform.db.AppDatabase
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File

class RiverLogVM(
    private var context: Context,
    savedStateHandle: SavedStateHandle,
    private var riverLogRepo: RiverLogRepo,
    private var patrolManRepo: PatrolManRepo,
    private var locRepo: LocationRepo,
    private var fileUpRepo: FileUpRepo,
    private var mapBoxLocRepo: MapBoxLocationRepo,
    private val tianTuRepo: LocationAddressService,
    private var db: AppDatabase,
) : BaseViewModel() {
    private var gson = Gson()
    /**
     * sourceId is sent only when source is set and this string is not empty; a source of -1 means
     * neither value is sent.
     */
    var sourceId = ""
    var source = -1
    /**
     * Coordinates sent as the entry's point; these starting values stay in use until a location
     * callback overwrites them.
     */
    var lat = 30.52
    var lng = 114.31
    /**
     * Address shown on the form and sent as the point title; it is filled from the AMap address,
     * the reverse-geocoded text or the section name.
     */
    var title = MutableLiveData<String>()
    /**
     * When true the entry is sent as a problem (problem = 1) with category, subcategory and
     * status; when false only a description is required.
     */
    var problemEnabled = ObservableField(true)
    var submitEnabled = ObservableField(true)
    var address = MutableLiveData("巡查描述")
    var description = MutableLiveData("")
    private var location: Location? = null
    /**
     * Picked problem photos; submitIssue keeps only the entries that are existing files.
     */
    var photoFiles = mutableListOf<File>()
    lateinit var riverDetail: RiverDetail
    /**
     * Entries the server has not yet confirmed; buildAddInsLog appends to it, and submitLog
     * removes the sent request on success.
     */
    var addInsLogList = mutableListOf<AddInsLogReq>()
    var problemTitle = MutableLiveData("问题上报")
    var unsubmittedText = ObservableField("0条未提交")
    /**
     * Request being submitted; buildAddInsLog sets it, so it must run before submitLog reads it.
     */
    private lateinit var addInsLogReq: AddInsLogReq

    var problem: ProblemBean? = null
    var children: Children? = null
    /**
     * Attachments returned by the photo upload, held until submitLog moves them into the request
     * and clears this list.
     */
    var attachments = mutableListOf<AddInsLogReq.AttachmentsBean>()
    /**
     * With 15, submitIssue also requires a solution text and evidence photos, and buildAddInsLog
     * sends both.
     */
    var status = 15
    /**
     * Evidence attachments from uploadEvidencePhotos, moved into the request's evidenceData by
     * submitLog.
     */
    var evidenceList = mutableListOf<AddInsLogReq.AttachmentsBean>()
    var solutionText = MutableLiveData<String>()
    var evidenceFiles = mutableListOf<File>()
    var inspecting = false

    var maxRetries: Long = 3

    /** Seat code of the handler picked on SelectSenderActivity; empty keeps the patrol's own seat. */
    var handlerSeatCode = ""
    /** Shows the problem blocks of the form while a problem is reported. */
    val isInspecting: ObservableField<Boolean> get() = problemEnabled
    /** Shows the solution and evidence block while the status is 15. */
    val isNeedReextract = ObservableField(true)
    val originalDescription: ObservableField<String> get() = unsubmittedText

    /**
     * Bound click action that starts the submit flow.
     */
    var submitCallback = object : ClickCommand {
        override fun execute() {
            submitIssue()
        }
    }

    /**
     * Returns the LiveData at once and fills it from the IO coroutine; an empty list or an error
     * leaves it without a value.
     */
    fun getIssueCategories(): LiveData<List<ProblemBean>> {
        val data = MutableLiveData<List<ProblemBean>>()
        viewModelScope.launch(Dispatchers.IO) {
            riverLogRepo.getIssueCategories(
                object : ResultCallbackAdapter<List<ProblemBean>>() {
                    override fun onErrorSpan(error: SpannableString) {
                    }

                    override fun onSuccess(t: List<ProblemBean>) {
                        if (t.isNotEmpty()) {
                            data.postValue(t)
                        }
                    }

                    override fun onFinish() {
                    }
                }
            )
        }
        return data
    }

    fun locateCurrent() {
        // The provider setting picks AMap, which returns an address directly, or the other
        // location repository followed by a reverse-geocode lookup.
        if (AppConfig.mapProvider == "amap") {
            locRepo.requestLocation(
                context,
                object : ResultCallbackAdapter<AMapLocation>() {
                    override fun onErrorSpan(error: SpannableString) {
                    }

                    override fun onSuccess(t: AMapLocation) {
                        lat = t.latitude
                        lng = t.longitude
                        // An empty AMap address falls back to the section name, which needs
                        // riverDetail to be loaded already.
                        if (t.address != "") {
                            title.postValue(t.address)
                        } else {
                            title.postValue(riverDetail.sectionName)
                        }
                    }

                    override fun onFinish() {
                    }
                },
            )
        } else {
            try {
                mapBoxLocRepo.startLocation(
                    context,
                    object : ResultCallbackAdapter<Location>() {
                        override fun onErrorSpan(error: SpannableString) {
                        }

                        override fun onSuccess(t: Location) {
                            // Kept for reverseGeocodeLocation, which reads its coordinates.
                            location = t
                            // the entry's point is sent from lat/lng, as on the AMap path
                            lat = t.latitude
                            lng = t.longitude

                            viewModelScope.launch(Dispatchers.IO) {
                                coroutineScope {
                                    launch {
                                        reverseGeocodeLocation()
                                    }
                                }
                            }
                        }

                        override fun onFinish() {
                        }
                    },
                )
            } catch (e: Exception) {
                LogUtil.logDebug("获取地理位置信息出现错误")
            } catch (e: Error) {
                LogUtil.logDebug("获取地理位置信息出现错误")
            }
        }
    }

    fun readRiverDetail() {
        try {
            // Failures inside the coroutine reach this handler and post an error state; the outer
            // try only covers starting the coroutine.
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                results.postValue(UiState.ERROR.apply { errorSpan = SpannableString("获取巡查记录信息失败") })
                LogUtil.logDebug("获取河湖信息失败${e.message}")
            }) {
                // Reads the stored river record of the current patrol; later submits and the AMap
                // fallback rely on it.
                riverDetail = db.problemRiverDao.get()
                if (riverDetail != null) {
                    title.postValue(riverDetail.sectionName)
                }
            }
        } catch (e: Exception) {
            results.postValue(UiState.ERROR.apply { errorSpan = SpannableString("获取巡查记录信息失败") })
            LogUtil.logDebug("获取河湖信息失败${e.message}")
        } catch (e: Error) {
            results.postValue(UiState.ERROR.apply { errorSpan = SpannableString("获取巡查详情信息失败") })
            LogUtil.logDebug("获取河湖信息失败${e.message}")
        }
    }

    /**
     * Asks the server to end the current patrol, and closes the screen through finishEvent whether
     * the call succeeds or fails.
     */
    fun stopPatrol() {
        val b = StopRiverReq()
        b.inspectionId = riverDetail!!.inspectionId
        patrolManRepo.stopRiver(
            b,
            object : ResultCallbackAdapter<EndPatrolBean>() {
                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    results.postValue(UiState.LOADING.apply { toastMessage = "正在停止" })
                }

                override fun onErrorSpan(error: SpannableString) {
                    LogUtil.logInfoWithTag("-----停止巡查.onFailed ", error.toString())
                    // 将失败的请求存储起来
                    val stopRs = LocalDataCache.getStopRiverList()
                    stopRs.addAll(listOf(b))
                    val stopRsString = gson.toJson(stopRs.distinctBy { it.inspectionId })
                    AppPrefs.stopRivers = stopRsString
                    LogUtil.logError("巡查未正常结束的记录" + AppPrefs.stopRivers)
                    results.postValue(UiState.ERROR.apply {
                        errorSpan = SpannableString("停止巡查失败 $error")
                    })
                    // Posted on failure too, so the screen closes while the stop request stays
                    // pending in preferences.
                    finishEvent.postValue(1)
                }

                override fun onSuccess(t: EndPatrolBean) {
                    LogUtil.logInfo("---------停止巡查.onSuccess")
                    results.postValue(UiState.TOAST.apply { toastMessage = "停止巡查成功" })
                    // Deletes every stored river record, so the local record of this patrol is
                    // gone after a successful stop.
                    db.openHelper.writableDatabase.execSQL("DELETE FROM river_detail")
                    finishEvent.postValue(1)
                }

                override fun onFinish() {
                    results.postValue(UiState.LOGINTIMEOUT)
                }
            },
        )
    }

    /**
     * Fills a fresh request from the form state and adds it to the pending list.
     */
    private fun buildAddInsLog(photos: List<File>) {
        addInsLogReq = AddInsLogReq()
        addInsLogReq.inspectionId = riverDetail.inspectionId
        if (photos.isNotEmpty()) {
            addInsLogReq.localFiles = photos
        }
        if (problemEnabled.get() == true) {
            addInsLogReq.problem = 1
            addInsLogReq.cate = AddInsLogReq.CateBean().apply {
                name = problem?.name ?: ""
                code = problem?.code ?: ""
                pcode = problem?.pcode ?: ""
            }
            addInsLogReq.subcategory = AddInsLogReq.SubcategoryBean().apply {
                name = children?.name ?: ""
                code = children?.code ?: ""
                pcode = children?.pcode ?: ""
            }
            // Solution and evidence are added only for status 15; for other statuses only the
            // status itself is sent.
            if (status == 15) {
                addInsLogReq.solution = solutionText.value ?: ""
                if (evidenceFiles.isNotEmpty()) {
                    addInsLogReq.localEviFiles = evidenceFiles
                }
            }
            addInsLogReq.status = status
        } else {
            addInsLogReq.problem = 0
        }

        addInsLogReq.point = AddInsLogReq.PointBean().apply {
            lat = this@RiverLogVM.lat
            lng = this@RiverLogVM.lng
            title = this@RiverLogVM.title.value ?: ""
        }
        addInsLogReq.content = description.value
        // Handler seats default to the patrol's own seat code, or to an empty string when that is
        // null, and a picked handler replaces them.
        addInsLogReq.handlerSeatCodes = listOf(riverDetail.seatCode ?: "")
        if (handlerSeatCode.isNotEmpty()) addInsLogReq.handlerSeatCodes = listOf(handlerSeatCode)
        if (source != -1) {
            addInsLogReq.source = source
            if (sourceId.isNotEmpty()) {
                addInsLogReq.sourceId = sourceId
            }
        }
        // A new request is appended unless its content equals the last pending entry's content.
        // For example, two submits in a row with the description "bank litter" leave one entry,
        // though the second request is still the one sent; a null content is always appended.
        if (addInsLogList.isEmpty()) {
            addInsLogList.addAll(listOf(addInsLogReq))
        } else {
            val lastReq = addInsLogList.last()
            if (addInsLogReq.content == null || addInsLogReq.content != lastReq.content) {
                addInsLogList.addAll(listOf(addInsLogReq))
            }
        }
    }

    /**
     * Runs after the main photos are uploaded: it uploads the evidence photos when there are any
     * and then calls submitLog, or calls submitLog directly when there are none.
     */
    private suspend fun uploadEvidencePhotos() {
        println("------${"现在上传佐证图片"}")
        if (evidenceFiles.isNotEmpty()) {
            fileUpRepo.uploadFilesOriginSync(
                evidenceFiles,
                object : ResultCallbackAdapter<List<AddInsLogReq.AttachmentsBean>>() {
                    override fun onSuccess(t: List<AddInsLogReq.AttachmentsBean>) {
                        // An empty result counts as a failure: the pending list is saved,
                        // uploadStatus becomes "0", and submitLog is not reached.
                        if (t.isEmpty()) {
                            AppPrefs.addInsLog = gson.toJson(addInsLogList)
                            results.postValue(UiState.ERROR)
                            uploadStatus.postValue("0")
                        } else {
                            evidenceList.addAll(t)
                            submitLog()
                        }
                    }

                    override fun onErrorSpan(error: SpannableString) {
                        AppPrefs.addInsLog = gson.toJson(addInsLogList)
                        results.postValue(UiState.ERROR)
                        uploadStatus.postValue("0")
                    }

                    override fun onFinish() {
                        results.postValue(UiState.LOGINTIMEOUT)
                    }
                },
            )
        } else {
            submitLog()
        }
    }

    /**
     * Uploads the problem photos in viewModelScope and, on a non-empty result, chains into the
     * evidence upload; a failure ends the chain before anything is sent.
     */
    private fun uploadPhotos(photos: List<File>) {
        viewModelScope.launch {
            fileUpRepo.uploadFilesOriginSync(
                photos,
                object : ResultCallbackAdapter<List<AddInsLogReq.AttachmentsBean>>() {
                    override fun onSuccess(t: List<AddInsLogReq.AttachmentsBean>) {
                        println("-----${"日志文件提交完了"}")
                        if (t.isEmpty()) {
                            AppPrefs.addInsLog = gson.toJson(addInsLogList)
                            results.postValue(UiState.ERROR)
                            uploadStatus.postValue("0")
                        } else {
                            attachments.addAll(t)
                            viewModelScope.launch {
                                uploadEvidencePhotos()
                            }
                        }
                    }

                    override fun onErrorSpan(error: SpannableString) {
                        AppPrefs.addInsLog = gson.toJson(addInsLogList)
                        results.postValue(UiState.ERROR)
                        uploadStatus.postValue("0")
                    }

                    override fun onFinish() {
                        results.postValue(UiState.LOGINTIMEOUT)
                    }
                },
            )
        }
    }

    /**
     * Moves the uploaded attachments and evidence into the request, drops its local file lists,
     * and sends it.
     */
    private fun submitLog() {
        addInsLogReq.localFiles?.clear()
        addInsLogReq.attachments.addAll(attachments)
        // Cleared so the next submit starts without this entry's attachments.
        attachments.clear()
        addInsLogReq.localEviFiles.clear()
        addInsLogReq.evidenceData.addAll(evidenceList)
        evidenceList.clear()

        riverLogRepo.addInsLog(
            addInsLogReq,
            object : ResultCallbackAdapter<HttpGenBean>() {
                override fun onStart() {
                    super.onStart()
                    results.postValue(UiState.COMPLETE)
                }

                override fun onSuccess(t: HttpGenBean) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The sent request leaves the pending list and the rest of the list is
                        // saved, so preferences keep only the entries that were not sent.
                        addInsLogList.removeAll(listOf(addInsLogReq))
                        AppPrefs.addInsLog = gson.toJson(addInsLogList)
                        // Reloads the record from the database, increments journalCount and writes
                        // the record back.
                        riverDetail = db.problemRiverDao.get()
                        riverDetail.journalCount = riverDetail.journalCount + 1
                        db.problemRiverDao.insert(riverDetail)
                        results.postValue(UiState.TOAST.apply { toastMessage = "上传成功" })
                        uploadStatus.postValue("")
                    }
                }

                override fun onErrorSpan(error: SpannableString) {
                    viewModelScope.launch(Dispatchers.IO) {
                        AppPrefs.addInsLog = gson.toJson(addInsLogList)
                        // The failure path also increments journalCount, but on the in-memory
                        // record rather than on a reloaded one.
                        riverDetail.journalCount = riverDetail.journalCount + 1
                        db.problemRiverDao.insert(riverDetail)
                        results.postValue(UiState.ERROR)
                        // "0" marks a failed submit; the success path posts an empty string.
                        uploadStatus.postValue("0")
                    }
                }

                override fun onFinish() {
                    results.postValue(UiState.LOGINTIMEOUT)
                }
            },
        )
    }

    /**
     * Looks up an address for the last fix from the non-AMap path. It passes longitude before
     * latitude, and sends 0.0 for both when no fix exists.
     */
    fun reverseGeocodeLocation() {
        tianTuRepo.requestAddress(
            location?.longitude ?: 0.0,
            location?.latitude ?: 0.0,
            object : ResultCallbackAdapter<String>() {
                override fun onSuccess(t: String) {
                    title.postValue(t)
                }

                override fun onErrorSpan(error: SpannableString) {
                    // On failure the title falls back to the stored section name, which is read on
                    // IO.
                    viewModelScope.launch(Dispatchers.IO) {
                        title.postValue(db.problemRiverDao.get().sectionName)
                    }
                }

                override fun onFinish() {
                }
            },
        )
    }

    /**
     * Checks the form, showing a toast and returning at the first missing field, then builds the
     * request and starts the upload chain. The loading state is set with LiveData setValue, so
     * this must run on the main thread.
     */
    fun submitIssue() {
        // Only an empty string stops here; a title that was never set passes this check.
        if (title.value?.isEmpty() == true) {
            ToastUtils.showToast(context, "请填写地址")
            return
        }
        val tempList = mutableListOf<File>()
        photoFiles.forEach {
            if (it.isFile) {
                tempList.add(it)
            }
        }
        // A problem needs a category and subcategory, a description and at least one photo, and
        // for status 15 also a solution text and evidence photos; a plain log needs only a
        // description.
        if (problemEnabled.get() == true) {
            if (problem == null || children == null) {
                ToastUtils.showCustomToast(context, "请选择问题类型")
                return
            }
            if (description.value.isNullOrEmpty()) {
                ToastUtils.showCustomToast(context, "请输入问题描述")
                return
            }
            if (tempList.isEmpty()) {
                ToastUtils.showCustomToast(context, "请传入问题图片")
                return
            }
            if (status == 15) {
                if (solutionText.value.isNullOrEmpty()) {
                    ToastUtils.showToast(context, "请填写问题解决描述")
                    return
                }
                if (evidenceFiles.isEmpty()) {
                    ToastUtils.showToast(context, "请传入佐证图片")
                    return
                }
            }
        } else {
            if (description.value.isNullOrEmpty()) {
                ToastUtils.showCustomToast(context, "请输入问题描述")
                return
            }
        }
        // 设置上传中，请等待的文本
        results.value = UiState.LOADING.apply { toastMessage = "正在上传，请稍后" }
        buildAddInsLog(tempList)
        // A problem always has photos by this point, so only a plain log without photos goes
        // straight to submitLog and skips both uploads.
        if (tempList.isEmpty()) {
            submitLog()
        } else {
            uploadPhotos(tempList)
        }
    }

    /**
     * Holds "0" after a failed upload or submit and an empty string after a successful submit.
     */
    var uploadStatus = MutableLiveData<String>()
    /**
     * Receives 1 when stopPatrol ends, on success or on failure.
     */
    var finishEvent = MutableLiveData<Int>()
}

/*
 * Uploads locally saved inspection logs and billboard-finding records to the server, and removes
 * each record from its list once its submit call succeeds, rewriting the stored preference copy.
 * upLocalLogs starts the work. An inspection log with local files uploads them first, and their
 * callbacks collect attachments until the expected count is reached. Every log then uploads its
 * evidence files and calls submitAddInsLog. Each billboard record uploads up to two photos and is
 * then submitted. Progress is posted to uploadProgress as the number of records submitted so far,
 * and upload errors are posted to uiState.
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
import app.system.device.CoordinateTransform
import app.map.overlay.AppConfig
import app.map.overlay.AppPrefs.INSTANCE as AppPrefs
import app.net.service.BroadSearchRepo
import app.net.service.FileUpRepo
import app.net.service.RiverLogRepo
import com.google.gson.Gson
import com.hm.river.platform.bean.ClosePhoto
import com.hm.river.platform.bean.HttpGenBean
import com.hm.river.platform.bean.UpLoadFileBean
import com.hm.river.platform.bean.VisionPhoto
import com.hm.river.platform.bean.request.AddInsLogReq
import com.hm.river.platform.bean.request.FindBroadReq
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import kotlinx.coroutines.launch

/**
 * The caller fills the two pending lists before calling upLocalLogs, and the upload callbacks
 * later read and shrink those lists.
 */
class RiverLocalLogVM(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private var riverLogRepo: RiverLogRepo,
    private var findBoardRepo: BroadSearchRepo,
    private var fileUpRepo: FileUpRepo
) :
    BaseViewModel() {
    /**
     * Set once at the start of upLocalLogs; progress is this total minus the records still
     * pending. For example, 3 logs plus 2 billboard records give 5, and after one success 4
     * remain, so 1 is posted.
     */
    private var totalCount = 0
    /**
     * Serializes the remaining pending lists into AppPrefs, so only unsent records stay stored.
     */
    private var gson  = Gson()

    //待提交的服务列表
    var addInsLogList : MutableList<AddInsLogReq> = mutableListOf()
    /**
     * Pending billboard-finding records; a record is removed only after its submit succeeds.
     */
    var findBroadLogList : MutableList<FindBroadReq> = mutableListOf()
    //文件上传记录
    private var fileCounts: List<Int> = emptyList()
    /**
     * Collects the Disposable handed to each repo callback's onSubscribe.
     */
    val errorList : MutableList<Disposable> = mutableListOf()


    /**
     * Number of records submitted so far in the current run.
     */
    val uploadProgress = MutableLiveData<Int>()

    /** The page state under the name the uploads post to. */
    val uiState: MutableLiveData<UiState> get() = results

    /**
     * 上传本地日志
     */
    fun upLocalLogs() : LiveData<Int>{
        totalCount = addInsLogList.size + findBroadLogList.size
        // This is taken before any removal, so each index matches the iteration order of the copy
        // below.
        fileCounts = addInsLogList.map { req-> req.localFiles?.size ?: 0 }
        // The loop runs over a copy, so removals made in the success callbacks do not disturb it.
        addInsLogList.toList().forEachIndexed { index,it->
            //存在本地文件时，清空附件并重新上传
            if (!it.localFiles.isNullOrEmpty()){
                // Old attachments are cleared so the size check in uploadLocalFiles counts only
                // this run's uploads.
                it.attachments?.clear()
                uploadLocalFiles(it.localFiles!!,index,it)
            }else{
                viewModelScope.launch {
                    // Evidence is cleared so uploadEvidence appends results to an empty list.
                    it.evidenceData?.clear()
                    uploadEvidence(it)
                }
            }
        }
        // The loop runs over a copy for the same reason as above.
        findBroadLogList.toList().forEachIndexed { _, it ->
            viewModelScope.launch {
                // submitFindBroad runs after uploadPhotos returns, within the same coroutine.
                uploadPhotos(it)
                submitFindBroad(it)
            }
        }

        // Returned at once; values arrive only as submissions succeed.
        return uploadProgress
    }

    //取证异步
    private suspend fun uploadEvidence(req: AddInsLogReq) {
        // A log with no evidence files is submitted directly.
        if (req.localEviFiles.size != 0) {
            val list = req.localEviFiles
            fileUpRepo.uploadFilesOriginSync(list , object : ResultCallbackAdapter<List<AddInsLogReq.AttachmentsBean>>(){
                override fun onErrorSpan(error: SpannableString) {
                    uiState.postValue(UiState.ERROR.apply { errorSpan = error })
                }

                override fun onSuccess(t: List<AddInsLogReq.AttachmentsBean>) {
                    // The uploaded evidence is attached before the submit, so it goes with the
                    // request.
                    req.evidenceData.addAll(t)
                    submitAddInsLog(req)
                }

                override fun onFinish() {

                }
            })
        } else {
            submitAddInsLog(req)
        }
    }

    //上传服务
    fun submitAddInsLog(req: AddInsLogReq) {
        // The local file lists are emptied before sending, because the uploaded attachments and
        // evidence now stand in for them.
        req.localFiles?.clear()
        req.localEviFiles?.clear()
        riverLogRepo.addInsLog(req,object : ResultCallbackAdapter<HttpGenBean>(){
            override fun onErrorSpan(error: SpannableString) {
                uiState.postValue(UiState.ERROR.apply { errorSpan = error })
            }

            override fun onFinish() {
                uiState.postValue(UiState.LOGINTIMEOUT)
            }

            override fun onSubscribe(apiError: Disposable) {
                super.onSubscribe(apiError)
                errorList.addAll(listOf(apiError))
            }
            override fun onSuccess(bean: HttpGenBean) {
                //删除成功提交的数据日志
                addInsLogList.removeAll(listOf(req))
                // The remaining logs are persisted, so a failed log stays stored for a later run.
                AppPrefs.addInsLog = gson.toJson(addInsLogList)
                uploadProgress.postValue(totalCount - addInsLogList.size - findBroadLogList.size)
            }

        })
    }

    /**
     * 上传日志的本地文件
     */
    private fun uploadLocalFiles(files: List<File>,index: Int,req: AddInsLogReq) {
        // Each file is uploaded separately, so the callbacks may finish in any order.
        files.forEachIndexed { _, it   ->
            fileUpRepo.uploadFileDetails(it, object : ResultCallbackAdapter<List<UpLoadFileBean>?>(){
                override fun onErrorSpan(error: SpannableString) {
                    uiState.postValue(UiState.ERROR.apply { errorSpan = error })
                }

                override fun onFinish() {
                    uiState.postValue(UiState.LOGINTIMEOUT)
                }

                override fun onSubscribe(apiError: Disposable) {
                    super.onSubscribe(apiError)
                    errorList.addAll(listOf(apiError))
                }

                override fun onSuccess(list: List<UpLoadFileBean>?) {
                    val attachments = list.orEmpty().map { bean ->
                        AddInsLogReq.AttachmentsBean().apply {
                            fileTag = bean.fileTag
                            fullFilename = bean.fullFilename
                            origiName = bean.origiName
                            thumbnail = bean.thumbnail
                        }
                    }
                    req.attachments?.addAll(attachments)
                    // Evidence upload starts only when the collected attachments equal the
                    // expected count. For example, with 3 files each returning one bean, the third
                    // success triggers it. If any file fails, the count is never reached and that
                    // log is not submitted.
                    if (req.attachments?.size == fileCounts[index]) {
                        viewModelScope.launch {
                            uploadEvidence(req)
                        }
                    }
                }


            })
        }
    }

    /**
     * 发现线下广告牌
     */
    fun submitFindBroad(req: FindBroadReq) {
        // The original coordinates are kept so they can be restored if the request fails.
        val originLat = req.location.lat
        val originLng = req.location.lng
        // With the "amap" provider the coordinates are converted back with reverseTransform before
        // sending; other providers send them unchanged.
        val latLng = if (AppConfig.mapProvider == "amap") {
            CoordinateTransform.reverseTransform(req.location.lat, req.location.lng)
        } else {
            doubleArrayOf(req.location.lat, req.location.lng)
        }
        req.location.lat = latLng[0]
        req.location.lng = latLng[1]
        findBoardRepo.findBroad(req, object :ResultCallbackAdapter<String>(){
            override fun onErrorSpan(error: SpannableString) {
                // On failure the record is restored and the list persisted, so the stored copy
                // keeps the original coordinates.
                req.location.lat = originLat
                req.location.lng = originLng
                AppPrefs.billboardLog = gson.toJson(findBroadLogList)
            }

            override fun onFinish() {

            }

            override fun onSuccess(result: String) {
                //删除成功提交的数据日志
                findBroadLogList.removeAll(listOf(req))
                AppPrefs.billboardLog = gson.toJson(findBroadLogList)
                uploadProgress.postValue(totalCount - addInsLogList.size - findBroadLogList.size)
            }


        })

    }

    private suspend fun uploadPhotos(req: FindBroadReq) {

        // Only the first close-up file is uploaded. On success the first result becomes closePhoto
        // and imgCloseMap is emptied so it is not uploaded again.
        req.imgCloseMap.firstOrNull()?.let { file ->
            fileUpRepo.uploadSingleFileOrigin(file, object : ResultCallbackAdapter<List<UpLoadFileBean>>() {
                override fun onSuccess(list: List<UpLoadFileBean>) {
                    val closePhotos = list.map {
                        ClosePhoto(
                            it.fullFilename,
                            it.origiName, it.size, it.thumbnail
                        )
                    }
                    req.closePhoto = closePhotos[0]
                    req.imgCloseMap = emptyList()
                }

                // Errors are ignored, so imgCloseMap keeps its file.
                override fun onErrorSpan(error: SpannableString) {
                }

                override fun onFinish() {

                }
            })
        }

        // The vision photo follows the same steps: the first file is uploaded, and on success it
        // sets visionPhoto and empties imgVisMap.
        req.imgVisMap.firstOrNull()?.let { file ->
            fileUpRepo.uploadSingleFileOrigin(file, object :ResultCallbackAdapter<List<UpLoadFileBean>>(){
                override fun onSuccess(list: List<UpLoadFileBean>) {
                    val visPhotos = list.map {
                        VisionPhoto(
                            it.fullFilename,
                            it.origiName, it.size, it.thumbnail
                        )
                    }
                    req.visionPhoto = visPhotos[0]
                    req.imgVisMap = emptyList()
                }

                override fun onErrorSpan(error: SpannableString) {

                }

                override fun onFinish() {

                }


            })
        }

    }

}

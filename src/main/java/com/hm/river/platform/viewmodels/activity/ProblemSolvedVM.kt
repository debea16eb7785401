/*
 * Drives a single-issue solve screen: the user enters a solution text and date and picks evidence
 * files. submit validates these, uploads each file, collects the returned attachment descriptors
 * and only then sends one solve request. readDate fills the river and section fields from the
 * local database on the IO dispatcher, and loadSupervisedList sends those fields to the seat
 * repository, so readDate has to finish before the list is loaded. loadProblemDetail and
 * issueSolved read supervisedBean, which the caller must set. Progress and errors go to the
 * inherited results stream, while a successful solve writes 1 to submitResult.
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
import app.system.device.ToastUtils
import app.map.overlay.AppConfig
import app.map.overlay.LogUtil
import app.net.service.FileUpRepo
import app.net.service.LocationRepo
import app.net.service.ProblemDetailRepo
import app.net.service.SeatRepo
import com.hm.river.platform.bean.HttpGenBean
import com.hm.river.platform.bean.ProblemDetailBean
import com.hm.river.platform.bean.SupervisedBean
import com.hm.river.platform.bean.UpLoadFileBean
import com.hm.river.platform.bean.request.AddInsLogReq
import com.hm.river.platform.bean.request.IssueSolvedReq
import com.hm.river.platform.db.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 解决问题 ViewModel 上传附件然后调用 解决接口
 */
class ProblemSolvedVM constructor(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val problemSolved: SeatRepo,
    private val problemRepo: ProblemDetailRepo,
    private val fileUpRepo: FileUpRepo,
    locRepo: LocationRepo,
    private val db: AppDatabase
) :
    BaseViewModel() {
    var supervisedBean: SupervisedBean? = null //待处理的问题详情
    /**
     * Set by uploadFiles to the number of files sent. The upload callback compares the growing
     * attachment list against it to decide when every upload is in.
     */
    private var fileCount: Int = 0 //要上传的附件数量
    var riverCode: String = ""
    var sectionName: String = ""
    var riverType: String = ""
    var patrolCycle: String = ""

    /**
     * 上传的显示集
     */
    val evidenceFiles: MutableList<File> = ArrayList()

    /**
     * 已经上传的附件集
     */
    val uploadedAttachments: MutableList<AddInsLogReq.AttachmentsBean> = ArrayList()

    /**
     * 处理结果
     */
    val solutionText = MutableLiveData<String>()
    /**
     * 处理时间
     */
    val solvedTime = MutableLiveData<String>()
    /**
     * 提交结果
     */
    val submitResult = MutableLiveData<Int>()

    /** The no-map detail binding's names: content is the solution, desc the solved date. */
    fun getContent(): MutableLiveData<String> = solutionText
    fun getDesc(): MutableLiveData<String> = solvedTime

    /**
     * One callback instance is shared by every upload in a batch, so each success appends its
     * descriptors to the same uploadedAttachments list.
     */
    private val fileUploadCallback = object : ResultCallbackAdapter<List<UpLoadFileBean>>() {
        override fun onSuccess(t: List<UpLoadFileBean>) {
            val newAttachments = t.map { remote ->

                AddInsLogReq.AttachmentsBean().apply {
                    fileTag = remote.fileTag
                    fullFilename = remote.fullFilename
                    origiName = remote.origiName
                    thumbnail = remote.thumbnail

                }
            }
            uploadedAttachments.addAll(newAttachments)
            // The solve request fires only when the count equals fileCount exactly. With 3 files
            // sent, the third one-item response makes the size 3 and calls issueSolved.
            if (uploadedAttachments.size == fileCount) {
                println("-----文件提交完了")
                issueSolved()
            }

        }

        override fun onErrorSpan(error: SpannableString) {
            // An upload failure only sets ERROR. Descriptors already received stay in the list, so
            // a later submit sees a size below fileCount and uploads all files again.
            results.value = UiState.ERROR
        }

        override fun onFinish() {
            results.value = UiState.LOGINTIMEOUT
        }
    }

    /**
     * 上传文件
     */
    fun uploadFiles(files: List<File>) {
        results.postValue(UiState.LOADING.apply { toastMessage = "正在解决" })
        // fileCount is set before any upload starts, so the callback never compares against a
        // count from an earlier batch.
        fileCount = files.size
        files.forEach {
            fileUpRepo.uploadFileDetails(it,fileUploadCallback)
        }
    }

    /**
     * 问题详情
     */
    fun loadProblemDetail(): LiveData<ProblemDetailBean> {
        val problem = MutableLiveData<ProblemDetailBean>()
        // issueId is preferred; when it is null or empty, the bean's own id is used. With no bean
        // at all, the request is made with an empty id.
        val detailId = if (supervisedBean?.issueId.isNullOrEmpty()) supervisedBean?.id else
            supervisedBean?.issueId
        problemRepo.loadProblemDetail(detailId ?: "", object :
            ResultCallbackAdapter<ProblemDetailBean>() {
            override fun onSuccess(t: ProblemDetailBean) {
                problem.value = t

            }

            override fun onErrorSpan(error: SpannableString) {
                results.value = UiState.ERROR.apply {
                    errorSpan = error
                }
            }

            override fun onFinish() {
                results.value = UiState.LOGINTIMEOUT
            }

        })

        return problem
    }

    /**
     * 覆合处理列表
     */
    fun loadSupervisedList(): LiveData<List<SupervisedBean>> {
        val supervised = MutableLiveData<List<SupervisedBean>>()
        // The arguments come from the fields that readDate fills; before it has run, all four are
        // empty strings.
        problemSolved.loadSeatSupervised(
            riverCode, sectionName, patrolCycle, riverType,
            object : ResultCallbackAdapter<List<SupervisedBean>>() {
                override fun onSuccess(t: List<SupervisedBean>) {
                    supervised.value = t
                }

                override fun onErrorSpan(error: SpannableString) {
                    results.value = UiState.ERROR.apply {
                        errorSpan = error
                    }
                }

                override fun onFinish() {
                    results.value = UiState.LOGINTIMEOUT
                }
            })
        return supervised
    }

    /**
     * 解决问题
     */
    fun issueSolved() {
        viewModelScope.launch {
            var list = ArrayList<IssueSolvedReq>()
            var issueSolvedReq = IssueSolvedReq()
            issueSolvedReq.inspectionId = AppConfig.instance.extraInfo
            // If either id or issueId is missing, the request's issueId gets id (or an empty
            // string) and the request id stays unset. Only when both are present does id go into
            // the request id and issueId into issueId.
            issueSolvedReq.issueId =
                if (supervisedBean?.id.isNullOrEmpty() || supervisedBean?.issueId.isNullOrEmpty())
                    supervisedBean?.id ?: "" else {
                    issueSolvedReq.id = supervisedBean?.id ?: ""
                    supervisedBean?.issueId ?: ""
                }
            issueSolvedReq.journalId = supervisedBean?.journalId ?: ""
            issueSolvedReq.solution = "${solutionText.value ?: ""}"
            // Same 00:00:00 suffix as the batch form. On the submit path the date has already been
            // checked as non-empty.
            issueSolvedReq.solvedTime = "${solvedTime.value} 00:00:00"
            // Upload descriptors are copied field by field into the request's evidence type. With
            // no uploads, evidenceData keeps the request's default.
            if (uploadedAttachments.size > 0) {
                val newAttachments = uploadedAttachments.map { remote ->
                    IssueSolvedReq.EvidenceDataBean().apply {
                        fileTag = remote.fileTag
                        fullFilename = remote.fullFilename
                        origiName = remote.origiName
                        thumbnail = remote.thumbnail
                    }
                }
                issueSolvedReq.evidenceData = newAttachments

            }

            list.add(issueSolvedReq)
            problemSolved.submitIssueSolved(list, object :
                ResultCallbackAdapter<HttpGenBean>() {
                override fun onSuccess(t: HttpGenBean) {
                    results.value = UiState.SUCCESS
                    submitResult.value = 1

                }

                override fun onErrorSpan(error: SpannableString) {
                    results.value = UiState.ERROR.apply {
                        errorSpan = error
                    }
                }

                override fun onFinish() {
                    results.value = UiState.LOGINTIMEOUT
                }

            })
        }
    }


    /**
     * 本地数据读取
     */
    fun readDate() {

        try {
            // The surrounding try/catch only covers starting the coroutine. Failures inside the
            // block, such as the DAO throwing, reach the CoroutineExceptionHandler instead, which
            // reports them with postValue because it runs off the main thread.
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                results.postValue(UiState.ERROR.apply {
                    errorSpan = SpannableString("获取巡查详情信息失败")
                })
                LogUtil.instance.logDebug("获取河湖信息失败" + e.message.toString())
            }) {
                val riverDetailModel = db.getProblemRiverDao().get()
                // The DAO fields are mapped across names: areaCode goes to riverCode, riverCode to
                // sectionName, seatType to patrolCycle and seatCode to riverType.
                riverCode = riverDetailModel.areaCode
                sectionName = riverDetailModel.riverCode
                patrolCycle = "${riverDetailModel.seatType}"
                riverType = riverDetailModel.seatCode
            }
        } catch (e: Exception) {
            results.value = UiState.ERROR.apply {
                errorSpan = SpannableString("获取巡查详情信息失败")
            }

            LogUtil.instance.logDebug("获取河湖信息失败" + e.message.toString())
        } catch (e: Error) {
            results.value = UiState.ERROR.apply {
                errorSpan = SpannableString("获取巡查详情信息失败")
            }
            LogUtil.instance.logDebug("获取河湖信息失败" + e.message.toString())
        }
    }

    /**
     * 提交数据
     */
    fun submit(): LiveData<Int> {
        //检测
        if (solutionText.value.isNullOrEmpty()) {
            // Checks run in order and stop at the first one that fails: empty solution, then empty
            // date, then attachments.
            ToastUtils.instance.showToast(context, "请填写问题解决描述")
        } else if (solvedTime.value.isNullOrEmpty()) {
            ToastUtils.instance.showToast(context, "请填写问题解决时间")
        } else if (uploadedAttachments.size == 0 || uploadedAttachments.size < fileCount) {
            // A copy of evidenceFiles is uploaded, so later edits to the display list do not
            // change this batch.
            val data = ArrayList(evidenceFiles)
            if (data.size > 0) {
                uploadedAttachments.clear()
                uploadFiles(data)

            } else {
                ToastUtils.instance.showToast(context, "请传入佐证图片")
            }


        } else {
            // All attachments are already in, so the solve request goes out directly without
            // uploading.
            issueSolved()
        }
        // The same submitResult is returned on every call. It receives 1 on success, possibly
        // later through the upload path once the last file finishes.
        return submitResult
    }
}

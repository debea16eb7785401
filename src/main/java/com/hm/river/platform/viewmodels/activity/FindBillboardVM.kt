/*
 * Drives a screen that records a billboard inspection and sends it to the server, sharing one
 * mutable request object across every step. prepareRequest copies section and seat fields from the
 * river detail stored in the database into the request, then either publishes it straight away or
 * first gets a location. The location comes from the amap repository or from the mapbox repository
 * plus an address lookup, depending on AppConfig.mapProvider. saveRequest logs the request,
 * increments the stored journal count, starts the photo uploads and submits the request, reporting
 * progress through the inherited results LiveData. prepareRequest must have finished before
 * saveRequest is called, because riverDetail is lateinit and only assigned there.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.location.Location
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.system.device.CoordinateTransform
import app.system.device.ToastUtils
import app.base.ui.BaseViewModel
import app.map.overlay.AppConfig
import app.map.overlay.AppPrefs
import app.river.model.RiverDetail
import app.net.service.BoardService
import app.net.service.BroadSearchRepo
import app.net.service.FileUpRepo
import app.net.service.LocationAddressService
import app.net.service.LocationRepo
import app.net.service.MapBoxLocationRepo
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.hm.river.platform.bean.BoardListBean
import com.hm.river.platform.bean.ClosePhoto
import com.hm.river.platform.bean.UpLoadFileBean
import com.hm.river.platform.bean.VisionPhoto
import com.hm.river.platform.bean.request.FindBroadReq
import com.hm.river.platform.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is used both for location requests and for validation toasts; the repositories are
 * only reached through callbacks, and every callback writes its outcome to results or to a
 * LiveData.
 */
class FindBillboardVM(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val findBoardRepo: BroadSearchRepo,
    private val broadRepo: BoardService,
    private val fileUpRepo: FileUpRepo,
    private val locRepo: LocationRepo,
    private val db: AppDatabase,
    private val mapBoxLocRepo: MapBoxLocationRepo,
    private val tianTuRepo: LocationAddressService
) : BaseViewModel() {

    /**
     * The last mapbox fix, read by fetchAddress; the amap path never sets it, and while it is null
     * fetchAddress sends 0.0 for both coordinates.
     */
    private var location: Location? = null
    private val gson=Gson()

    /**
     * Search text passed as-is to broadRepo.fetchBoardList.
     */
    var keyword = ""
    /**
     * The single request instance that every callback mutates; requestLiveData publishes this same
     * object each time rather than a snapshot.
     */
    val request: FindBroadReq = FindBroadReq()
    val requestLiveData = MutableLiveData<FindBroadReq>()
    val latitudeText = MutableLiveData<String>()
    val longitudeText = MutableLiveData<String>()
    /**
     * When true, prepareRequest publishes the request without asking for a new location.
     */
    var locationCached = false
    var isReadOnly = false
    /**
     * Assigned only in prepareRequest's coroutine; saveRequest reads it, so calling saveRequest
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var riverDetail: RiverDetail
    /**
     * Every request passed to saveRequest is appended here, and the whole list is written to
     * AppPrefs billboardLog as JSON when the submit fails or the close photo upload fails.
     */
    val billboardLogList: MutableList<FindBroadReq> = mutableListOf()
    /**
     * Replaced with a new LiveData on every saveRequest call; the submit callback reads this field
     * when it succeeds and posts 1 to it.
     */
    private lateinit var saveStatus: MutableLiveData<Int>

    /**
     * Returns requestLiveData immediately; its value arrives only after the database read, and
     * possibly after a location fix as well.
     */
    fun prepareRequest(): LiveData<FindBroadReq> {

        viewModelScope.launch(Dispatchers.Main) {
            riverDetail = db.problemRiverDao.get()
            request.apply {
                inspectionId = riverDetail.inspectionId
                sectionCode = riverDetail.sectionCode
                sectionName = riverDetail.sectionName
                seatCode = riverDetail.seatCode
                seatName = riverDetail.seatName
            }
            // An uncached request is published by the location callbacks once a fix (and, for
            // mapbox, an address) is in.
            if (!locationCached) fetchLocation(localCache = false) else requestLiveData.value =
                request
        }
        return requestLiveData
    }

    /**
     * The localCache flag behaves differently per provider: on amap, true only suppresses
     * publishing the request, while on mapbox, true publishes the request at once and false
     * publishes it only after the address lookup.
     */
    fun fetchLocation(localCache: Boolean) {
        results.value =
            UiState.LOADING.apply { message = "获取定位中，请稍后...." }
        // Any provider value other than "amap" falls through to the mapbox branch.
        if (AppConfig.mapProvider == "amap") {
            locRepo.requestLocation(context,
                object : ResultCallbackAdapter<AMapLocation>() {
                    override fun onSuccess(t: AMapLocation) {
                        latitudeText.value = t.latitude.toString()
                        longitudeText.value = t.longitude.toString()
                        // Amap coordinates are stored exactly as received; submitBoard converts
                        // them with reverseTransform just before sending.
                        request.location.lat = t.latitude
                        request.location.lng = t.longitude
                        request.location.title = t.address

                        if (!localCache) {
                            requestLiveData.value = request
                        }

                        // An empty address is reported as an error even though the coordinates are
                        // already stored and, when localCache is false, the request has already
                        // been published.
                        if (!t.address.isNullOrEmpty()) {
                            results.value =
                                UiState.SUCCESS
                        } else {
                            results.value =
                                UiState.ERROR.apply {
                                    errorSpan = SpannableString("接口限流，获取地址失败")
                                }
                        }
                    }

                    override fun onErrorSpan(error: SpannableString) {
                        results.value =
                            UiState.ERROR.apply { errorSpan = SpannableString("高德地图获取地址失败") }
                    }

                    override fun onFinish() {

                    }

                })
        } else {
            mapBoxLocRepo.startLocation(context,object :ResultCallbackAdapter<Location>(){
                override fun onErrorSpan(error: SpannableString) {
                    results.value =
                        UiState.ERROR.apply { errorSpan = SpannableString("获取定位失败") }
                }

                override fun onFinish() {

                }

                // A mapbox fix carries no address, so it is kept in location for fetchAddress to
                // use.
                override fun onSuccess(t: Location) {
                    latitudeText.value = t.latitude.toString()
                    longitudeText.value = t.longitude.toString()
                    request.location.lat = t.latitude
                    request.location.lng = t.longitude
                    location=t
                    // results stays LOADING until fetchAddress's callback sets SUCCESS or ERROR.
                    if (!localCache) {
                        viewModelScope.launch(Dispatchers.Main){
                            coroutineScope {
                                launch{
                                    fetchAddress()
                                }
                            }
                        }
                    }else{
                        // No address lookup happens on this path, so location.title keeps whatever
                        // value it already had.
                        requestLiveData.value = request
                        results.value =
                            UiState.SUCCESS
                    }
                }

            })
        }

    }

    /**
     * A null request throws NullPointerException at the !! before any state is touched; otherwise
     * it is logged first, so it appears in billboardLogList even when a later step fails.
     */
    fun saveRequest(request: FindBroadReq?): LiveData<Int> {
        billboardLogList.add(request!!)
        saveStatus = MutableLiveData()
        viewModelScope.launch(Dispatchers.Main) {
            results.value = UiState.LOADING.apply { message = "正在保存" }
            // The journal count is incremented and persisted on the IO dispatcher before any
            // upload or submit, so it rises even if the submit later fails.
            withContext(Dispatchers.IO) { db.problemRiverDao.insert(riverDetail.apply {
                journalCount += 1
            }) }
            // upFile only starts the uploads through callbacks, and their results are written back
            // into this same request object.
            upFile(request)
            submitBoard(request)
        }
        return saveStatus
    }

    /**
     * This changes request.location in place, so calling it twice on the same request would
     * transform the amap coordinates twice. A failed submit puts them back before the log is kept.
     */
    private fun submitBoard(request: FindBroadReq) {
        val originLat = request.location.lat
        val originLng = request.location.lng
        // coordinate[0] is latitude and coordinate[1] is longitude in both branches; mapbox values
        // are sent unchanged.
        val coordinate = if (AppConfig.mapProvider == "amap") {
            CoordinateTransform.reverseTransform(request.location.lat, request.location.lng)
        } else {
            doubleArrayOf(request.location.lat, request.location.lng)
        }

        request.location.apply {
            lat = coordinate[0]
            lng = coordinate[1]
        }
        findBoardRepo.findBroad(request, object : ResultCallbackAdapter<String>() {
            override fun onSuccess(t: String) {
                saveStatus.value = 1
                results.value = UiState.SUCCESS
            }

            // The original coordinates are restored before the log list is serialized, so the
            // saved JSON holds the values as captured from the device.
            override fun onErrorSpan(error: SpannableString) {
                results.value = UiState.ERROR.apply {
                    errorSpan = error
                }
                request.location.lat = originLat
                request.location.lng = originLng
                AppPrefs.INSTANCE.billboardLog = gson.toJson(billboardLogList)
                results.value = UiState.ERROR
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * Each call creates a new LiveData, which receives a value only on success; every onFinish
     * call sets results to LOGINTIMEOUT.
     */
    fun fetchBoardList(): LiveData<BoardListBean> {
        val data = MutableLiveData<BoardListBean>()
        broadRepo.fetchBoardList(keyword, object : ResultCallbackAdapter<BoardListBean>() {
            override fun onSuccess(t: BoardListBean) {
                data.value = t
            }

            override fun onErrorSpan(error: SpannableString) {
                results.value = UiState.ERROR.apply { errorSpan = error }
            }

            override fun onFinish() {
                results.value = UiState.LOGINTIMEOUT
            }

        })
        return data
    }

    /**
     * Checks run in a fixed order and stop at the first missing field, showing one toast. For
     * example, a null request fails the type == 2 test, enters the else branch, and returns false
     * at the sn check. A type 2 request needs only a close photo.
     */
    fun validateRequest(request: FindBroadReq?): Boolean {

        if (request?.type==2){
            if (request.imgCloseMap.isEmpty()) {
                ToastUtils.showToast(context, "请选择近景图片")
                return false
            }
        }else {
            if (request?.sn.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请输入公示牌编号")
                return false
            }

            if (request?.title.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请输入公示牌名称")
                return false
            }
            if (request?.grade.isNullOrEmpty()){
                ToastUtils.showToast(context, "请选择公示牌级别")
                return false
            }

            if (request?.areaCode.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请选择公示牌行政区")
                return false
            }
            if (request?.riverCode.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请选择水体")
                return false
            }
            if (request?.responsibleOrg.isNullOrEmpty()){
                ToastUtils.showToast(context, "请输入责任单位")
                return false
            }
            if (request?.responsibleAreaCode.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请选择责任单位行政区")
                return false
            }
            if (request?.telephone.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请输入联系电话")
                return false
            }
            if (request?.location?.title.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请输入详细地址")
                return false
            }
            if (request?.content.isNullOrEmpty()) {
                ToastUtils.showToast(context, "请输入公示牌巡查问题")
                return false
            }
            if (request?.imgCloseMap?.size == 0) {
                ToastUtils.showToast(context, "请选择近景图片")
                return false
            }
            // subcategory is only checked for null, not for content.
            if (request?.subcategory == null){
                ToastUtils.showToast(context, "请选择公示牌问题类型")
                return false
            }
        }

        return true
    }

    /**
     * Only the first image of each list is uploaded. A successful upload converts the first
     * returned entry into the matching photo field and clears the local list; a failed close photo
     * upload persists the log, while a failed vision photo upload changes nothing.
     */
    private suspend fun upFile(request: FindBroadReq) {

        if (request.imgCloseMap.firstOrNull() != null) {
            val closePhotoUploadCallback = object : ResultCallbackAdapter<List<UpLoadFileBean>>() {
                override fun onSuccess(t: List<UpLoadFileBean>) {
                    val closePhotos = t.map { item ->
                        ClosePhoto(
                            item.fullFilename,
                            item.origiName,
                            item.size,
                            item.thumbnail
                        )
                    }
                    request.closePhoto = closePhotos[0]
                    // billboardLogList holds this same object, so a later JSON dump of the log
                    // shows the uploaded photo instead of the local image list.
                    request.imgCloseMap = emptyList()
                }

                override fun onErrorSpan(error: SpannableString) {
                    AppPrefs.INSTANCE.billboardLog = gson.toJson(billboardLogList)
                }

                override fun onFinish() {

                }
            }
            fileUpRepo.uploadSingleFileOrigin(
                request.imgCloseMap.first(),
                closePhotoUploadCallback
            )
        }
        if (request.imgVisMap.firstOrNull() != null) {
            val visionPhotoUploadCallback = object : ResultCallbackAdapter<List<UpLoadFileBean>>() {
                override fun onSuccess(t: List<UpLoadFileBean>) {
                    val visionPhotos = t.map { item ->
                        VisionPhoto(
                            item.fullFilename,
                            item.origiName,
                            item.size,
                            item.thumbnail
                        )
                    }
                    request.visionPhoto = visionPhotos[0]
                    request.imgVisMap = emptyList()
                }

                override fun onErrorSpan(error: SpannableString) {

                }

                override fun onFinish() {

                }
            }
            fileUpRepo.uploadSingleFileOrigin(
                request.imgVisMap.first(),
                visionPhotoUploadCallback
            )
        }

    }
    /**
     * The address service takes longitude before latitude. On success the address becomes
     * location.title and the request is published again.
     */
    fun fetchAddress(){
        tianTuRepo.requestAddress(
            location?.longitude ?: 0.0,
            location?.latitude ?: 0.0,
            object : ResultCallbackAdapter<String>() {
                override fun onSuccess(t: String) {
                    request.location.title = t
                    requestLiveData.value = request
                    results.value = UiState.SUCCESS
                }

                override fun onErrorSpan(error: SpannableString) {
                    results.value = UiState.ERROR.apply { errorSpan = SpannableString("获取地址失败") }
                }

                override fun onFinish() {

                }

            })
    }
    /**
     * Longer zero prefixes are tested first because "00000000..." also starts with "0000". For
     * example, "000000120000" returns 2, "0000ab" returns 3, and "1100" or an empty string returns
     * 4.
     */
    fun classifyAreaCode(areaCode: String): Int {
        return when {
            areaCode.startsWith("00000000") -> 1
            areaCode.startsWith("000000") -> 2
            areaCode.startsWith("0000") -> 3
            else -> 4
        }
    }

}

/*
 * Drives the full-map screen. It asks LocationRepo for a position and feeds that point into the
 * billboard query, so boardList fills with nearby markers. The patrol in progress is kept as a row
 * in the river_detail table of AppDatabase: getRiverDetailByUser syncs the server's current patrol
 * into that row, and startRiverPatrol replaces the table's content with the patrol that just
 * started. Page states go to the results LiveData inherited from BaseViewModel, which uiState
 * exposes. Each call's own result goes into a new LiveData made for that call, so callers must
 * observe the instance that call returns.
 */
package com.hm.river.platform.viewmodels.fragment

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.map.overlay.LogUtil
import app.net.service.BoardListRepo
import app.net.service.LocationRepo
import app.net.service.MapBoxLocationRepo
import app.net.service.RiverLogRepo2
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.river.model.RiverDetail
import app.system.device.DeviceUtils
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.hm.river.platform.bean.BoardListBean
import com.hm.river.platform.bean.InspectDetail
import com.hm.river.platform.bean.IssueNearBean
import com.hm.river.platform.bean.Location
import com.hm.river.platform.bean.RiverPatrolBean
import com.hm.river.platform.bean.request.StarPatrol
import com.hm.river.platform.db.AppDatabase
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * <pre>
 *     desc  : 全图界面
 * </pre>
 */


class LocMapVM(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val patrolManRepo: RiverLogRepo2,
    aPictureRepo: BoardListRepo,
    mapBoxLocRepo: MapBoxLocationRepo,
    private val locRepo: LocationRepo,
    private val db: AppDatabase,
) : BaseViewModel() {


    private var gson = Gson()


    /**
     * Replaced as a whole on each successful loadBoards, and set with postValue so the repo
     * callback may run on any thread.
     */
    val boardList = MutableLiveData<MutableList<BoardListBean>>()

    val inspectState = MutableLiveData<Int>()

    val nearIssues: List<IssueNearBean> = emptyList()

    /** The page state under the name the fragments use. */
    val uiState: MutableLiveData<UiState> get() = results

    private val boardRepo = aPictureRepo

    /** getRiverDetailByUser under the property name LocMapFragment2 reads. */
    @get:JvmName("riverDetailByUserData")
    val riverDetailByUser: LiveData<Int> get() = getRiverDetailByUser()

    /**
     * Latitude and longitude of the last successful fix, stored as decimal strings; they stay null
     * until fetchLocation succeeds.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Set only in the location success callback, so reading it before the first fix throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var address: String


    private val appContext = context


    /**
     * 设置电子巡查的信息
     */
    private fun buildStarPatrol(
        testMode: String

    ): StarPatrol {
        val sp = StarPatrol()

        // The numeric version code goes into clientVersion, while the version name string goes
        // into client.
        sp.clientVersion = DeviceUtils.getVersionCode(appContext)
        sp.client = DeviceUtils.instance.getVersionName(appContext)
        sp.mobileInfo = DeviceUtils.instance.getDeviceId(appContext)
        // The testMode parameter fills riverCode; startRiverPatrol passes its own riverCode
        // argument here.
        sp.riverCode = testMode
        return sp
    }

    /**
     * 获取当前定位信息
     */
    fun fetchLocation(): MutableLiveData<Location> {
        // A new LiveData is made for each call and receives a value only on success, so on an
        // error or with no fix the observer never hears anything.
        val fectLocation = MutableLiveData<Location>()
        locRepo.requestLocation(appContext, object : ResultCallbackAdapter<AMapLocation>() {
            // Finish and error are both ignored, so a failed location request leaves latitude,
            // longitude and address unchanged.
            override fun onFinish() {}

            override fun onErrorSpan(error: SpannableString) {}
            override fun onSuccess(t: AMapLocation) {
                latitude = t.latitude.toString()
                longitude = t.longitude.toString()
                address = t.address
                // setValue is only allowed on the main thread, so this relies on LocationRepo
                // delivering onSuccess there.
                fectLocation.value = Location(t.latitude, t.longitude)
                // Chains the billboard query to the new fix: the address becomes the title
                // argument, and the "amap" tag matches the AMap location that was just received.
                loadBoards(latitude!!, longitude!!, address, "amap")
            }
        })
        return fectLocation
    }


    /**
     * 附近的公示牌: the billboards near the point for the map provider ("amap" or "mapbox"), posted
     * to boardList for the markers.
     */
    fun loadBoards(lat: String, lng: String, title: String, mapType: String) {
        // Errors are ignored, so a failed query leaves the previous boardList in place.
        boardRepo.queryBoardList(lat, lng, title, mapType, object : ResultCallbackAdapter<List<BoardListBean>>() {
            override fun onSuccess(t: List<BoardListBean>) {
                boardList.postValue(t.toMutableList())
            }

            override fun onErrorSpan(error: SpannableString) {}

            override fun onFinish() {
                // When the repo reports finish, results receives UiState.LOGINTIMEOUT, the same
                // state the other calls in this class post from onFinish.
                results.postValue(UiState.LOGINTIMEOUT)
            }
        })
    }

    /**
     * 查询当前用户进行中的巡查,结果 1 有巡查 0 没有巡查 -1 错误
     */
    fun getRiverDetailByUser(): LiveData<Int> {
        val result = MutableLiveData<Int>()

        viewModelScope.launch(Dispatchers.IO) {

            // The stored patrol row is read on the IO dispatcher before the network call. The
            // callbacks below capture it and may replace it, so detail is a var.
            val recordDao = db.problemRiverDao()

            var detail: RiverDetail? = recordDao.get()
            patrolManRepo.getInspectDetail(
                object : ResultCallbackAdapter<InspectDetail>() {
                    // toastMessage is set on the UiState value itself before it is posted, so the
                    // page can show the text while the query runs.
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        val startState = UiState.LOADING
                        startState.toastMessage = "正在查询"
                        results.postValue(startState)

                    }

                    override fun onSuccess(t: InspectDetail) {
                        LogUtil.instance.logInfo("----历史巡查数据 InspectDetail= $t")
                        val starState = UiState.SUCCESS
                        results.postValue(starState)

                        // True only when the server id is non-null and non-empty. A null id or ""
                        // posts 0, meaning no patrol is in progress, and leaves any local row
                        // untouched.
                        if (t.id?.isEmpty() == false) {
                            // With no local row, a new RiverDetail is built and stored. Otherwise
                            // the existing row is updated field by field and stored again with the
                            // same insert call.
                            if (detail == null) {
                                detail = RiverDetail()
                                detail!!.inspectionId = t.id
                                detail!!.trackId = t.trid
                                // Multiplies the server mileage by 1000 and truncates through
                                // toLong. For example, 1.2345 becomes 1234.5, then 1234, then
                                // 1234.0.
                                detail!!.mileage = (t.mileage.times(1000)).toLong().toDouble()

                                detail!!.journalCount = t.journalCount
                                detail!!.orgName = t.inspectUser?.orgName ?: ""
                                detail!!.orgCode = t.inspectUser?.orgCode ?: ""
                                detail!!.startTime = t.startTime
                                detail!!.areaCode = t.areaCode
                                detail!!.riverCode = t.riverCode
                                detail!!.sectionCode = t.sectionCode
                                detail!!.sectionName = t.sectionName
                                detail!!.waterType = t.waterType
                                detail!!.trackId = t.trid
                                detail!!.seatType = t.inspectUser.seatType
                                detail!!.seatCode = t.inspectUser.seatCode
                                detail!!.seatName = t.inspectUser.seatName
                                detail!!.basinCode = t.basinCode
                                detail!!.basinName = t.basinName

                                recordDao.insert(detail!!)


                            } else {
                                detail?.inspectionId = t.id
                                detail?.trackId = t.trid
                                detail!!.mileage = (t.mileage.times(1000)).toLong().toDouble()

                                detail!!.journalCount = t.journalCount
                                detail!!.orgName = t.inspectUser?.orgName ?: ""
                                detail!!.orgCode = t.inspectUser?.orgCode ?: ""
                                detail!!.startTime = t.startTime
                                detail!!.areaCode = t.areaCode
                                detail!!.riverCode = t.riverCode
                                detail!!.sectionCode = t.sectionCode
                                detail!!.sectionName = t.sectionName
                                detail!!.waterType = t.waterType
                                detail!!.trackId = t.trid
                                detail!!.seatType = t.inspectUser.seatType
                                detail!!.seatCode = t.inspectUser.seatCode
                                detail!!.seatName = t.inspectUser.seatName
                                detail!!.basinCode = t.basinCode
                                detail!!.basinName = t.basinName
                                recordDao.insert(detail!!)

                            }
                            // Posted only after the row is written, so an observer that sees 1 can
                            // read the row from the table.
                            result.postValue(1)
                        }else{
                            result.postValue(0)
                        }

                    }

                    // Overrides the LOADING state posted in onSubscribe with LOGINTIMEOUT whenever
                    // the repo reports finish.
                    override fun onFinish() {
                        val cancelState = UiState.LOGINTIMEOUT
                        results.postValue(cancelState)
                    }

                    override fun onErrorSpan(error: SpannableString) {

                        // On a failed query the local row, if any, is deleted, so no earlier
                        // patrol stays stored. Then -1 goes to the caller and SUCCESS goes to
                        // results.
                        if(null!=detail) {
                            recordDao.delete(detail!!)
                        }
                        result.postValue(-1)

                        val cancelState = UiState.SUCCESS
                        results.postValue(cancelState)
                    }

                })

        }
        return result
    }

    fun setCurrentInspect(detail: RiverDetail?) {
        // 暂无处理
    }

    fun startRiverPatrol(riverCode: String): LiveData<RiverPatrolBean> {
        val starPatrol = MutableLiveData<RiverPatrolBean>()
        viewModelScope.launch(Dispatchers.IO) {

            val recordDao = db.problemRiverDao()


            // The previous row is read only to hand it to setCurrentInspect; the transaction in
            // onSuccess deletes it anyway.
            val oldScheme = recordDao.get()
            setCurrentInspect(oldScheme)
            val request = buildStarPatrol(riverCode)

            patrolManRepo.startPatrol(request, object : ResultCallbackAdapter<RiverPatrolBean>() {

                // On failure, starPatrol never receives a value, and the error text reaches the
                // page through errorSpan on the ERROR state.
                override fun onErrorSpan(error: SpannableString) {
                    val errorText = error.toString()
                    LogUtil.instance.logInfoWithTag("-----开始巡查失败 error= ", errorText)
                    val errorState = UiState.ERROR
                    errorState.errorSpan = error
                    results.postValue(errorState)
                }

                override fun onSuccess(t: RiverPatrolBean) {
                    //清空旧的巡查记录,再保存本次开始的巡查

                    val unionHelper = db.openHelper
                    val writableDb = unionHelper.writableDatabase
                    // All stored patrol rows are removed first, so the table holds at most the
                    // patrol that just started. The delete and the insert run in one transaction,
                    // so a failed insert keeps the earlier row.
                    val scheme = db.runInTransaction(Callable {
                    // Raw SQL that bypasses the DAO; river_detail is the same table that
                    // MineFragVM.clearCache empties.
                    writableDb.execSQL("DELETE FROM river_detail")

                        val recordDao = db.problemRiverDao()
                        // Unlike getRiverDetailByUser, this does not set mileage or journalCount,
                        // so a new patrol row keeps RiverDetail's defaults for them.
                        val scheme = RiverDetail()
                        scheme.username = t.inspectUser.username
                        scheme.duty=t.inspectUser.duty
                        scheme.orgCode = t.inspectUser?.orgCode?:""
                        scheme.orgName = t.inspectUser?.orgName?:""
                        scheme.inspectionId = t.id
                        scheme.startTime = t.startTime
                        scheme.areaCode = t.areaCode
                        scheme.areaName = t.areaName
                        scheme.riverCode = t.riverCode
                        scheme.riverName = t.riverName
                        scheme.seatCode = t.inspectUser.seatCode
                        scheme.seatName = t.inspectUser.seatName
                        scheme.seatType = t.inspectUser.seatType
                        scheme.sectionCode = t.sectionCode
                        scheme.sectionName = t.sectionName
                        scheme.waterType = t.waterType
                        scheme.trackId = t.trid
                        scheme.basinCode = t.basinCode
                        scheme.basinName = t.basinName


                        recordDao.insert(scheme)
                        // The lambda returns the stored row, so runInTransaction hands it back for
                        // the log line below.
                        scheme
                    })

                    LogUtil.instance.logInfoWithTag("-----开始巡查成功 巡查对象是 ", scheme.inspectionId?: "")

                    val failUiState = UiState.TOAST
                    failUiState.toastMessage = "开始巡查成功"

                    results.postValue(failUiState)
                    // The bean is posted to the caller only after the local row has been saved and
                    // the TOAST state posted.
                    starPatrol.postValue(t)



                }

                override fun onFinish() {
                    // Posted when the repo reports finish, after a success or an error has already
                    // set its own state.
                    val cancelState = UiState.LOGINTIMEOUT
                    results.postValue(cancelState)

                }

            })


        }







        return starPatrol

    }
}

/*
 * Drives the screen of a running river patrol. It restores the patrol from the local database,
 * counts its duration each second, starts and stops track reporting through TrackClient, and ends
 * the patrol on the server. loadRiverDetail reads the stored detail on the IO dispatcher and then
 * calls resumeTrack. That adds the time already patrolled, starts the timer and the track, and
 * loads the problem count. stopPatrol stops the track and sends the end request built from record,
 * elapsedSeconds, mileage and weather. A failed end request is kept in stopRivers and prefs.
 * record must be loaded before any stop request is built.
 */
package com.hm.river.platform.viewmodels.fragment

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.hm.river.platform.bean.BoardListBean
import com.hm.river.platform.bean.EndPatrolBean
import com.hm.river.platform.bean.IssueNearBean
import com.hm.river.platform.bean.Location
import com.hm.river.platform.bean.SupervisedBean
import com.hm.river.platform.bean.request.AddInsLogReq
import com.hm.river.platform.bean.request.StopRiverReq
import com.hm.river.platform.db.AppDatabase
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.system.device.DateUtils
import app.system.device.NetworkUtils
import app.system.device.ToastUtils
import app.base.ui.BaseViewModel
import app.ui.common.ClickCommand
import app.river.model.RiverDetail
import app.net.service.BoardListRepo
import app.net.service.LocationRepo
import app.net.service.RiverLogRepo2
import app.net.service.SeatRepo
import app.net.service.WeatherService
import app.map.overlay.AppPrefs.INSTANCE as AppPrefs
import app.map.overlay.LocalDataCache
import app.map.overlay.LogUtil
import core.location.track.client.TrackClient
import core.location.track.client.TrackLifecycleListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 开始巡查 ViewModel
 * @param context 上下文
 * @param savedStateHandle 状态保存句柄
 * @param patrolManRepo 河道巡查接口
 * @param problemSolved 问题清单
 * @param weatherRepo 天气仓库
 * @param aPictureRepo 图片仓库
 * @param locRepo 定位仓库
 * @param db 数据库
 */
class StarPatrolFragVM(

    // ================= 注入依赖 =================
    val context: Context,
    savedStateHandle: SavedStateHandle,
    private val patrolManRepo: RiverLogRepo2,
    private val problemSolved: SeatRepo,
    private val weatherRepo: WeatherService,
    private val aPictureRepo: BoardListRepo,
    private val locRepo: LocationRepo,
    private val db: AppDatabase
) : BaseViewModel() {

    // ========== services ==========
    private val trackManager = TrackClient(context)
    /**
     * Stays -1 until loadRiverDetail copies the stored record's trackId; startTrack hands whatever
     * value is here to trackManager.
     */
    private var trackId: Long = -1L
    /**
     * stopRiver posts 1 here after both a successful and a failed end request, so observers learn
     * the request finished but not its outcome.
     */
    val stopStatus = MutableLiveData<Int>()
    private val gson = Gson()

    // ========== 状态变量 ==========
    private var isLocating = false
    /**
     * Receives the number of offline log entries found by stopRiverCommand when they block
     * navigation to the log page.
     */
    val patrolStatus = MutableLiveData<Int>()

    // ========== 运行时状态 ==========
    val insLogs: MutableList<AddInsLogReq> = ArrayList<AddInsLogReq>()

    // ========== 天气信息 ==========
    private var weather = ""

    // ========== 计时相关变量 ==========
    private val refreshInterval = 3L // 监控间隔, 单位:秒
    /**
     * Holds the one-second interval subscription; startTimer, resetDisplay and onCleared dispose
     * it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Seconds shown as duration; addElapsedTime seeds it from the record's start time and each
     * timer tick adds one.
     */
    private var elapsedSeconds: Long = 0
    /**
     * Only buildStopRequest changes this value, and it sends the value divided by 1000 as
     * kilometres.
     */
    private var mileage: Double = 0.0 // 里程, 单位: 米

    /**
     * The track intervals are set before any startTrack call. Weather lookup begins at once so
     * weather is filled by the time a stop request is built. If either lookup fails, weather stays
     * empty.
     */
    init {
        // 轨迹上报服务初始化
        trackManager.setInterval(5, 30)
        fetchWeather()
    }

    // ========== 问题清单 ==========
    /** 问题清单可见性: 只有在问题存在时才显示 */
    val problemVisibleLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    // ========== 页面变量 ==========
    var record: RiverDetail? = null
    /**
     * Written by setPatrolFlag; loadProblemTotal posts this value, not true, as the problem list's
     * visibility.
     */
    var isRecording = false

    // ========== 存储定位, 图谱相关信息 ==========
    private var latitude = ""
    /**
     * These three start empty and are set only by a successful locateOnce or locateAndFetchMap.
     * fetchBoardList sends them as they stand, so calling it before a location arrives sends empty
     * strings.
     */
    private var longitude = ""
    private var address = ""
    val boardListLive: MutableLiveData<List<BoardListBean>> = MutableLiveData<List<BoardListBean>>()
    val flagLive = MutableLiveData<Int>()

    // ========== api数据和liveData 问题清单 ==========
    val nearIssues: List<IssueNearBean> = listOf()
    /** 问题清单标题 */
    val problemListTitle: MutableLiveData<String> = MutableLiveData<String>("问题清单")

    // ========== UI 文本 liveData ==========
    /** 巡查时长: 00:00:00 */
    val durationText: ObservableField<String> = ObservableField<String>("00:00:00")
    /** 巡查里程: 0.00 km */
    val distanceText: ObservableField<String> = ObservableField<String>("0.00km")
    /** 巡查日志: 页面底部的数量显示 */
    val logCountText: ObservableField<String> = ObservableField<String>("0")

    /** The texts and the stop command under the names StarPatrolBindingImpl reads. */
    val timeData: ObservableField<String> get() = durationText
    /**
     * Each alias returns the very same object as its backing field, so the binding and this class
     * read and write shared state.
     */
    val subtitleData: ObservableField<String> get() = distanceText
    val titleData: ObservableField<String> get() = logCountText
    val status: MutableLiveData<String> get() = problemListTitle
    val clickCallback: ClickCommand get() = stopRiverCommand
    val patrolStatusLive: MutableLiveData<Int> get() = patrolStatus

    /** Set from the host's showTips: the "unsolved problems" prompt follows it. */
    fun setPatrolFlag(patrolFlag: Boolean) {
        // Affects only later loadProblemTotal results; visibility already posted is not changed.
        isRecording = patrolFlag
    }

    /** 停止巡查失败时缓存的请求, 下次启动时重新发送 */
    private val stopRivers: MutableList<StopRiverReq> = LocalDataCache.getStopRiverList()

    private val notificationManager: NotificationManager =
        ContextCompat.getSystemService(context, NotificationManager::class.java)!!

    /**
     * 停止巡河点击: 有网络时跳转巡查日志页面
     */
    val stopRiverCommand: ClickCommand = object : ClickCommand {
        // Without a network, the command only shows a toast. With one, it checks the offline log
        // cache on the IO dispatcher before opening the log page.
        override fun execute() {
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtils.show(context, "网络异常，请稍后重试！")
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    // Entries kept offline come first: the prompt offers to upload them or to end at once
                    val unsent = LocalDataCache.INSTANCE.getAddInsLogList()
                    // With, say, two cached entries, insLogs is replaced by those two,
                    // patrolStatus receives 2, and the log page is not opened. It opens only when
                    // the cache is empty.
                    if (unsent.isNotEmpty()) {
                        insLogs.clear()
                        insLogs.addAll(unsent)
                        patrolStatus.postValue(unsent.size)
                        return@launch
                    }
                    val intent = Intent(context, RiverPatrolLogActivity::class.java)
                    // Both extras are set to true, so the log page is opened in its stop mode for
                    // a normal log.
                    intent.putExtra("isnormallog", true)
                    intent.putExtra("stop", true)
                    context.startActivity(intent)
                }
            }
        }
    }

    /** 根据当前定位所在城市获取天气信息 */
    fun fetchWeather() {
        // The weather lookup is chained behind a location lookup because it needs the city from
        // the location result. Errors at either step are ignored and leave weather unchanged.
        locRepo.requestLocation(context, object : ResultCallbackAdapter<AMapLocation>() {
            override fun onErrorSpan(error: SpannableString) {}

            override fun onFinish() {}

            override fun onSuccess(data: AMapLocation) {
                weatherRepo.fetchWeather(context, data.city, object : ResultCallbackAdapter<String>() {
                    override fun onErrorSpan(error: SpannableString) {}

                    override fun onFinish() {}

                    override fun onSuccess(data: String) {
                        weather = data
                    }
                })
            }
        })
    }

    /**
     * 获取图谱列表
     */
    fun fetchBoardList() {
        aPictureRepo.queryBoardList(latitude, longitude, address, "amap", object : ResultCallbackAdapter<List<BoardListBean>>() {
            override fun onSuccess(data: List<BoardListBean>) {
                boardListLive.postValue(data)
            }

            override fun onFinish() {
                results.postValue(UiState.LOGINTIMEOUT)
            }

            override fun onErrorSpan(error: SpannableString) {}
        })
    }

    /** 获取刷新间隔 */
    fun getRefreshInterval(): Long {
        return refreshInterval
    }

    /**
     * 获取当前定位
     */
    fun locateOnce(): MutableLiveData<Location> {
        // A new LiveData is returned on each call and gets a value only later, on success. If the
        // location fails, it never gets a value. The success path also stores latitude, longitude
        // and address for fetchBoardList.
        val locationLive = MutableLiveData<Location>()
        locRepo.requestLocation(context, object : ResultCallbackAdapter<AMapLocation>() {
            override fun onSuccess(data: AMapLocation) {

                latitude = data.latitude.toString()
                longitude = data.longitude.toString()
                address = data.address

                locationLive.postValue(Location(data.latitude, data.longitude))
            }

            override fun onErrorSpan(error: SpannableString) {}

            override fun onFinish() {}
        })
        return locationLive
    }

    /**
     * 获取定位信息 - 为图谱准备
     * 启动协程查询图谱列表
     */
    fun locateAndFetchMap() {
        locRepo.requestLocation(context, object : ResultCallbackAdapter<AMapLocation>() {
            override fun onSuccess(data: AMapLocation) {

                latitude = data.latitude.toString()
                longitude = data.longitude.toString()
                address = data.address

                // fetchBoardList only starts a callback request, so the coroutine finishes once
                // the request is issued. The list arrives later through boardListLive.
                viewModelScope.launch(Dispatchers.IO) {
                    coroutineScope {
                        launch {
                            fetchBoardList()
                        }
                    }
                }
            }

            override fun onErrorSpan(error: SpannableString) {}

            override fun onFinish() {}
        })
    }

    /**
     * 巡查时长显示, 每1秒更新一次
     */
    private fun startTimer() {
        // Disposing first keeps repeated resumeTrack calls from running two intervals at once,
        // which would double the counting speed.
        timerDisposable?.dispose()
        // 每1秒触发一次
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe(
                { tick -> onTimerTick(tick) }
            )
    }

    /** 每秒更新巡查时长 */
    private fun onTimerTick(tick: Long?) {
        // The tick index is ignored and the field is incremented instead. After addElapsedTime
        // sets 90, the next tick therefore shows the formatted value of 91, not 1.
        elapsedSeconds++
        durationText.set(DateUtils.formatDuration(elapsedSeconds))
    }

    /**
     * 当恢复巡查时，重新启动定时器
     */
    fun resumeTrack() {
        // 叠加已巡查的时长
        addElapsedTime()
        // addElapsedTime must come before startTimer so the first tick builds on the restored
        // duration rather than on zero or a stale count.
        startTimer()
        // 启动轨迹上报
        startTrack()

        // 更新问题清单信息
        loadProblemTotal()
    }

    /** 结束巡查 */
    fun stopPatrol() {
        // stopRiver is sent right away and does not wait for onStopTrackCallback or
        // onStopGatherCallback.
        stopTrack()
        stopRiver()
    }

    /**
     * 启动轨迹上报
     */
    fun startTrack() {
        // isLocating becomes true only after a successful gather callback. Until then, every call,
        // including the one from onStartTrackCallback, reaches trackManager.startTrack.
        if (!isLocating) {
            trackManager.setTrackId(trackId)
            // 启动定位服务, 统一的回调入口
            trackManager.startTrack(trackListener)
        }
    }

    /**
     * 停止轨迹上报
     */
    fun stopTrack() {
        // If gathering was never reported as started, the stop is skipped and trackManager is not
        // told to stop.
        if (isLocating) {
            // 停止位置上报, 统一的回调入口
            trackManager.stopTrack(trackListener)
        }
    }

    // ================= 定位监听器 =================
    /**
     * 统一的轨迹服务回调: 停止服务, 开启采集, 启动服务, 停止采集
     */
    private val trackListener: TrackLifecycleListener = object : TrackLifecycleListener {
        // Only 2013 counts as the service having stopped; any other status is only logged.
        override fun onStopTrackCallback(status: Int, msg: String?) {
            if (status == 2013) {
                onServiceStateChanged(false)
                LogUtil.logErrorWithTag("---服务停止成功", "onStopTrackCallback, status: $status, msg: $msg")
            } else {
                LogUtil.logErrorWithTag("---", "onStopTrackCallback, status: $status, msg: $msg")
            }
        }

        // Any status other than 2009 or 2010 is logged as a failure. Only 1014 also reaches the
        // screen as a toast; other failures produce no UI state.
        override fun onStartGatherCallback(status: Int, msg: String?) {
            // 2009, 2010 表示定位采集开启成功
            if (status != 2009 && status != 2010) {
                // 定位采集启动异常
                LogUtil.logError("---定位采集启动异常, status: $status, msg: $msg")
                // GPS 定位失败
                if (status == 1014) {
                    val state = UiState.TOAST
                    state.withMessage("GPS 定位失败,当前 GPS 状态差 status: $status,msg: $msg")
                    results.postValue(state)
                }
            } else {
                LogUtil.logInfo("---定位采集开启成功")
                // The gather success sets isLocating, which makes later startTrack calls do
                // nothing and lets stopTrack act.
                setTracking(true)
            }
        }

        override fun onStartTrackCallback(status: Int, msg: String?) {
            when (status) {
                // After the service starts, startTrack runs again. Its guard passes because
                // gathering has not yet been reported, so trackManager.startTrack is called once
                // more with the same listener.
                2005, 2006, 2007 -> {
                    LogUtil.logInfo("---启动服务成功")
                    onServiceStateChanged(true)
                    // 服务启动成功后开启定位上报
                    startTrack()
                }

                else -> {
                    val state = UiState.TOAST
                    state.withMessage("轨迹上报服务启动异常 $status$msg")
                    results.value = state
                    LogUtil.logErrorWithTag("-----轨迹上报服务服务启动异常", " status: $status, msg: $msg")
                }
            }
        }

        // isLocating is cleared whatever status arrives, so a later startTrack will call the
        // client again.
        override fun onStopGatherCallback(status: Int, msg: String?) {
            // 停止定位采集的回调
            setTracking(false)
            LogUtil.logErrorWithTag("-----定位采集停止成功", " status: $status, msg: $msg")
        }
    }

    /** 记录定位采集是否开启 */
    fun setTracking(isTracking: Boolean) {
        this.isLocating = isTracking
    }

    /**
     * 服务状态变更时的处理
     * @param isRunning 服务是否运行中
     */
    fun onServiceStateChanged(isRunning: Boolean) {

    }

    // ========= 巡查状态控制 ==========

    /** 从数据库读取河道详情, 并恢复巡查 */
    fun loadRiverDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // The DAO is read on the IO dispatcher. If it returns null, trackId becomes -1, the
            // log count shows "0", and addElapsedTime keeps the current seconds.
            record = db.problemRiverDao().get()
            // The track reported for this patrol is the one the server gave it.
            trackId = record?.trackId ?: -1L
            // 更新日志信息
            logCountText.set(record?.journalCount?.toString() ?: "0")

            // 启动或重新恢复巡查计时
            resumeTrack()
        }
    }

    /** 从数据库读取巡查日志数量 */
    fun loadLogCount() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no stored detail the count falls back to "0", the same as loadRiverDetail does.
            val detail = db.problemRiverDao().get()
            if (detail != null) {
                logCountText.set(detail.journalCount.toString())
            } else {
                logCountText.set("0")
            }
        }
    }

    /**
     * 停止巡查, 失败时缓存请求以便下次重新发送
     */
    fun stopRiver() {
        // The request is built before sending, so the failure branch caches exactly what was sent.
        // buildStopRequest dereferences record with !!, so this throws if no detail was loaded.
        val req = buildStopRequest()
        patrolManRepo.endPatrol(req, object : ResultCallbackAdapter<EndPatrolBean>() {

            override fun onSuccess(data: EndPatrolBean) {
                LogUtil.logInfo("---------停止巡查.onSuccess")
                val state = UiState.TOAST
                state.withMessage("停止巡查成功")
                results.postValue(state)

                // 删除本地河道详情
                db.openHelper.writableDatabase.execSQL("DELETE FROM river_detail")

                // 重置巡查时长，巡查里程，巡查日志
                resetDisplay()
                stopStatus.postValue(1)
            }

            override fun onErrorSpan(error: SpannableString) {
                LogUtil.logInfoWithTag("-----停止巡查.onFailed ", error.toString())

                // 记录请求的参数，下次启动时重新发送
                val tmpList = listOf<StopRiverReq>(req)
                // The in-memory list keeps every failed request, duplicates included. Only the
                // JSON written to prefs is deduplicated by inspectionId, keeping the first entry.
                // Two failures for one inspection leave two entries here and one in prefs.
                stopRivers.addAll(tmpList)

                AppPrefs.setStopRivers(gson.toJson(stopRivers.distinctBy { it.inspectionId }))
                val state = UiState.ERROR
                state.withErrorSpan(SpannableString("停止巡查失败 $error"))
                results.postValue(state)
                // Posting 1 on failure as well lets the screen move on even though the patrol is
                // still open on the server.
                stopStatus.postValue(1)
            }

            override fun onFinish() {
                results.postValue(UiState.LOGINTIMEOUT)
            }

            // The loading state is posted when the request is subscribed, before any result, so
            // the success or error state later replaces it.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // 设置停止巡查的loading视图
                val state = UiState.LOADING
                state.withMessage("正在停止")
                results.postValue(state)
            }
        })
    }

    /**
     * 重置巡查数据
     */
    private fun resetDisplay() {
        // Disposing the timer stops further ticks from pushing the duration back above zero after
        // the reset.
        timerDisposable?.dispose()
        elapsedSeconds = 0
        durationText.set("00:00:00")
        distanceText.set("0.00km")
        mileage = 0.0
        logCountText.set("0")
    }

    override fun onCleared() {
        // The interval subscription is not tied to any lifecycle, so it is disposed here to stop
        // ticks after the ViewModel is gone.
        timerDisposable?.dispose()
        super.onCleared()
    }


    /**
     * 构建停止巡查请求
     */
    fun buildStopRequest(flag: Boolean = false): StopRiverReq {
        // mileage is recomputed from the elapsed seconds and the current mileage on every build,
        // then sent in kilometres. For example, 2500 metres is sent as "2.5".
        mileage = LocalDataCache.estimateDuration(elapsedSeconds, mileage)
        val reqParams = StopRiverReq()
        // Throws if record is null; callers need loadRiverDetail to have found a stored detail
        // first.
        reqParams.setInspectionId(record!!.inspectionId)
        reqParams.setMileage((mileage / 1000.0).toString())
        reqParams.setWeather(weather)
        return reqParams
    }

    /**
     * 叠加巡查过程中的时间, 当重新进入时，时长是保留的
     */
    fun addElapsedTime() {
        // 从河道详情中获取开始时间, 计算持续时间
        val duration = record?.let {
            // The record's start time is compared with the current time, with both formatted in
            // the same date-time pattern.
            DateUtils.durationBetween(
                it.startTime,
                DateUtils.formatNow(DateUtils.dateTimePattern),
                DateUtils.dateTimePattern
            )
        }
        // The duration is divided by 1000 as milliseconds, so 90000 gives 90 seconds. With no
        // record, the count is kept.
        elapsedSeconds = duration?.div(1000) ?: elapsedSeconds

        // 确保时长为正
        if (elapsedSeconds < 0) {
            // A negative result is clamped to zero so the display never counts up from below zero.
            elapsedSeconds = 0
        }
    }

    /**
     * 获取问题清单
     * 更新问题清单标题
     */
    fun loadProblemList() {
        // Missing record fields become empty strings, but seatType becomes the text "null",
        // because toString on a null value gives "null".
        val areaCode = record?.areaCode ?: ""
        val riverCode = record?.riverCode ?: ""
        val seatType = record?.seatType.toString()
        val seatCode = record?.seatCode ?: ""
        problemSolved.loadSeatSupervised(areaCode, riverCode, seatType, seatCode, object : ResultCallbackAdapter<List<SupervisedBean>>() {
            override fun onErrorSpan(error: SpannableString) {}
            override fun onSuccess(list: List<SupervisedBean>) {
                // The title counts the returned items, so three problems give "问题清单(3)", and an
                // empty list gives "问题清单(0)".
                val count = list.size
                val title = "问题清单($count)"
                problemListTitle.postValue(title)
            }

            override fun onFinish() {
                results.postValue(UiState.LOGINTIMEOUT)
            }
        })
    }

    /** 用于更新问题清单统计数量 */
    fun loadProblemTotal() {
        val areaCode = record?.areaCode ?: ""
        val riverCode = record?.riverCode ?: ""
        val seatType = record?.seatType.toString()
        val seatCode = record?.seatCode ?: ""
        problemSolved.bindSeat(areaCode, riverCode, seatType, seatCode, object : ResultCallbackAdapter<Long>() {
            override fun onErrorSpan(error: SpannableString) {}
            override fun onSuccess(count: Long) {
                // 只有存在问题的时候才显示
                if (count > 0) {
                    problemVisibleLive.postValue(isRecording)
                    problemListTitle.postValue("问题清单($count)")
                }
            }

            override fun onFinish() {
                results.postValue(UiState.LOGINTIMEOUT)
            }
        })
    }
}

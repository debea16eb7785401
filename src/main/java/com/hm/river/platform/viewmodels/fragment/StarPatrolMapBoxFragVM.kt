/*
 * Backs a map screen during a river patrol. It reads the active patrol row from the local
 * database, restarts a one-second counter from that row's start time, and exposes elapsed time,
 * distance and log count as observable texts for binding. Each location update triggers a board
 * query whose results go to boardList. Issue counts from the seat repository feed issueTitle and
 * stopEnabled. Stopping sends a request built from the counter, mileage and the fetched weather:
 * success empties the local patrol table and resets the texts, while failure keeps the request in
 * preferences keyed by inspectionId. loadRiverDetail has to run first, since stopping and the
 * issue queries read currentPatrol.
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
import com.google.gson.Gson
import com.hm.river.platform.bean.BoardListBean
import com.hm.river.platform.bean.EndPatrolBean
import com.hm.river.platform.bean.IssueNearBean
import com.hm.river.platform.bean.SupervisedBean
import com.hm.river.platform.bean.request.AddInsLogReq
import com.hm.river.platform.bean.request.StopRiverReq
import com.hm.river.platform.db.AppDatabase
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity
import com.mapbox.geojson.Point
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.base.ui.BaseViewModel
import app.system.device.DateUtils
import app.system.device.NetworkUtils
import app.system.device.ToastUtils
import app.ui.common.ClickCommand
import app.river.model.RiverDetail
import app.net.service.BoardListRepo
import app.net.service.MapBoxLocationRepo
import app.net.service.RiverLogRepo2
import app.net.service.SeatRepo
import app.net.service.WeatherService
import app.map.overlay.AppPrefs.INSTANCE as AppPrefs
import app.map.overlay.LocalDataCache
import app.map.overlay.LogUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The context is kept as appContext and serves toasts, the network check, starting the log
 * activity and the notification service lookup.
 */
class StarPatrolMapBoxFragVM(
    context: Context,
    savedStateHandle: SavedStateHandle,
    patrolManRepo: RiverLogRepo2,
    problemSolved: SeatRepo,
    weatherRepo: WeatherService,
    aPictureRepo: BoardListRepo,
    mapBoxLocRepo: MapBoxLocationRepo,
    db: AppDatabase
) : BaseViewModel() {

    val appContext = context
    private val patrolManRepo: RiverLogRepo2 = patrolManRepo
    private val problemRepo: SeatRepo = problemSolved
    private val weatherRepo: WeatherService = weatherRepo
    private val pictureRepo: BoardListRepo = aPictureRepo
    private val database: AppDatabase = db

    /**
     * Set to 1 after both a successful and a failed stop, so the outcome itself has to be read
     * from results.
     */
    val resultCode = MutableLiveData<Int>()
    private val gson = Gson()
    /**
     * Number of offline log entries found when the location command runs; posted because it is set
     * on an IO coroutine.
     */
    val countData = MutableLiveData<Int>()
    /**
     * Replaced, not appended to, with the cached unsent entries each time the location command
     * finds any.
     */
    val addInsLogs: MutableList<AddInsLogReq> = ArrayList()
    val stopEnabled = MutableLiveData<Boolean>()
    var currentPatrol: RiverDetail? = null
    /**
     * stopEnabled receives this value, not a fixed true, when the issue count is positive.
     */
    var logEnabled: Boolean = false
    /**
     * Seeded by updateElapsed, raised by one per timer tick, and passed to estimateDuration when
     * stopping.
     */
    private var elapsedSeconds: Long = 0
    /**
     * Divided by 1000 when placed in the stop request.
     */
    private var mileage: Double = 0.0
    /**
     * Holds its initial value until loadWeather succeeds, and that value is what a stop request
     * carries before then.
     */
    private var weather: String = ""
    val operationEvent = MutableLiveData<Any?>()
    val pollInterval = 3L

    /**
     * The weather is fetched once per view model; nothing in this class fetches it again.
     */
    init {
        loadWeather()
    }

    val locationCallback: ClickCommand = object : ClickCommand {
        override fun execute() {
            if (!NetworkUtils.isNetworkConnected(appContext)) {
                ToastUtils.instance.showCustomToast(appContext, "网络异常，请稍后重试！")
                return
            }
            // The cache read runs on the IO dispatcher, which is why countData is posted rather
            // than set.
            viewModelScope.launch(Dispatchers.IO) {
                // Entries kept offline come first: the prompt offers to upload them or to end at once
                val unsent = LocalDataCache.INSTANCE.getAddInsLogList()
                if (unsent.isNotEmpty()) {
                    addInsLogs.clear()
                    addInsLogs.addAll(unsent)
                    countData.postValue(unsent.size)
                    return@launch
                }
                // Reached only when no cached entries exist; the log activity opens with both
                // "isnormallog" and "stop" set to true.
                val intent: Intent =
                    Intent(appContext, RiverPatrolLogActivity::class.java)
                intent.putExtra("isnormallog", true)
                intent.putExtra("stop", true)
                appContext.startActivity(intent)
            }
        }
    }
    val navigationData = MutableLiveData<Any?>()
    val deleteEvent = MutableLiveData<Any?>()
    val timeText = ObservableField<String>("00:00:00")
    val distanceText = ObservableField<String>("0.00km")
    val countText = ObservableField<String>("0")
    private var timerDisposable: Disposable? = null
    /**
     * Read once at construction; each failed stop appends to this same list, so every later
     * failure writes out all earlier ones too.
     */
    private val stopRecords = LocalDataCache.getStopRiverList()
    /**
     * The !! makes construction throw if the context yields no NotificationManager.
     */
    private val notificationManager =
        ContextCompat.getSystemService(
            appContext,
            NotificationManager::class.java
        )!!
    /**
     * Stored as text and empty until the first updateLocation call, which loadBoards sends as they
     * are.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private var searchKeyword: String = ""
    val boardList = MutableLiveData<List<BoardListBean>>()
    val issueCount = MutableLiveData<Int>()
    var nearIssues = emptyList<IssueNearBean>()
    val issueTitle = MutableLiveData<String>("问题清单")

    /** The texts under the names MapFragmentBinding reads: time, distance and log count. */
    val timeObservable: ObservableField<String> get() = timeText
    val addressObservable: ObservableField<String> get() = distanceText
    val nameObservable: ObservableField<String> get() = countText

    /** Set from the host's showTips: the "unsolved problems" prompt follows it. */
    fun setPatrolMode(patrolMode: Boolean) {
        logEnabled = patrolMode
    }
    /**
     * Each call overwrites the stored coordinates and starts its own board query with them.
     */
    fun updateLocation(point: Point) {
        latitude = point.latitude().toString()
        longitude = point.longitude().toString()
        viewModelScope.launch(Dispatchers.IO) {
            // coroutineScope suspends until the inner launch of loadBoards has finished.
            coroutineScope {
                launch {
                    loadBoards()
                }
            }
        }
    }

    /**
     * Reads the single patrol row, shows its journalCount (or "0" when there is no row), then
     * resumes the counter and issue count from it.
     */
    fun loadRiverDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            currentPatrol = database.getProblemRiverDao().get()
            countText.set(currentPatrol?.journalCount?.toString() ?: "0")
            resumePatrol()
        }


    }

    private fun loadWeather() {
        weatherRepo.fetchWeatherSummary(object : ResultCallbackAdapter<String>() {
            override fun onErrorSpan(error: SpannableString) {
            }

            override fun onFinish() {
            }

            override fun onSuccess(data: String) {
                weather = data
            }
        })
    }

    /**
     * With no currentPatrol the codes go as empty strings, while seatType goes as the text "null"
     * because toString is called on a null value.
     */
    fun refreshIssueList(){
        problemRepo.loadSeatSupervised(
            currentPatrol?.areaCode?:"",
            currentPatrol?.riverCode?:"",
            currentPatrol?.seatType.toString(),
            currentPatrol?.seatCode?:"",
            object : ResultCallbackAdapter<List<SupervisedBean>>() {
                override fun onErrorSpan(error: SpannableString) {
                }

                override fun onFinish() {
                }

                override fun onSuccess(data: List<SupervisedBean>) {
                    // The title shows the size of the returned list, for example three entries
                    // give 问题清单(3).
                    issueTitle.value = "问题清单(${data.size})"
                }
            })
    }
    /**
     * Refreshes only the count text from the database; currentPatrol is left as it was.
     */
    fun loadLogCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val log = database.getProblemRiverDao().get()
            if (log != null) {
                countText.set(log.journalCount.toString())
            }else{
                countText.set("0")
            }
        }
    }

    private fun updateElapsed() {
        // Sets the counter to the time since the stored start time, converted from milliseconds to
        // seconds. For example, a start at 10:00:00 read at 10:05:30 gives 330000 ms, so the counter
        // becomes 330 s. A null patrol gives 0, and a negative total is clamped to 0.
        elapsedSeconds = currentPatrol?.let {
            DateUtils.durationBetween(
                it.startTime,
                DateUtils.formatNow(DateUtils.dateTimePattern),
                DateUtils.dateTimePattern
            )
        }?.div(1000) ?: 0
        if (elapsedSeconds < 0) {
            elapsedSeconds = 0
        }
    }

    /**
     * elapsedSeconds is not cleared here; updateElapsed recomputes it on the next resume.
     */
    private fun reset() {
        timerDisposable?.dispose()
        timeText.set("00:00:00")
        distanceText.set("0.00km")
        mileage = 0.0
        countText.set("0")
    }

    /**
     * The guard needs a non-empty inspectionId, which also keeps the !! in buildStopRequest from
     * failing on this path.
     */
    fun stopRiver() {
        if (currentPatrol?.inspectionId.isNullOrEmpty()) {
            ToastUtils.instance.showCustomToast(appContext, "您还没成功开始巡查")
            return
        }
        mileage = LocalDataCache.estimateDuration(elapsedSeconds, mileage)
        val stopReq = buildStopRequest()
        patrolManRepo.stopRiverLog(stopReq, object : ResultCallbackAdapter<EndPatrolBean>() {
            override fun onSuccess(data: EndPatrolBean) {
                LogUtil.instance.logInfo("---------停止巡查.onSuccess")
                results.value = UiState.TOAST.apply { toastMessage = "停止巡查成功" }
                // Emptying the table means a later loadRiverDetail finds no patrol and shows a
                // count of "0".
                database.openHelper.writableDatabase.execSQL("DELETE FROM river_detail")
                reset()
                resultCode.value = 1
            }

            override fun onErrorSpan(error: SpannableString) {
                LogUtil.instance.logInfoWithTag("-----停止巡查.onFailed ", error.toString())
                // If the list already holds a request with the same inspectionId, distinctBy keeps
                // the earlier one; the deduplicated list is then saved as JSON in
                // AppPrefs.stopRivers.
                stopRecords.addAll(listOf(stopReq))
                val uniqueStopRecords = stopRecords.distinctBy { it.inspectionId }
                val stopRecordsJson = gson.toJson(uniqueStopRecords)
                AppPrefs.stopRivers = stopRecordsJson
                results.value = UiState.ERROR.apply {
                    errorSpan = SpannableString("停止巡查失败 $error")
                }
                resultCode.value = 1
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Shows the loading state as soon as the request is subscribed.
                results.value = UiState.LOADING.apply { toastMessage = "正在停止" }
            }

            override fun onFinish() {
                results.value = UiState.LOGINTIMEOUT
            }
        })
    }

    /**
     * mileage is passed through estimateDuration again here and then sent in thousandths, for
     * example 2500.0 becomes "2.5".
     */
    private fun buildStopRequest(isAutoStop: Boolean = false): StopRiverReq {
        mileage =
            LocalDataCache.estimateDuration(elapsedSeconds, mileage)
        return StopRiverReq().apply {
            inspectionId = currentPatrol!!.inspectionId
            mileage = ((this@StarPatrolMapBoxFragVM.mileage) / 1000.0).toString()
            weather = this@StarPatrolMapBoxFragVM.weather
        }
    }

    /**
     * Disposing first leaves only one interval running. Observable.interval emits on RxJava's
     * computation scheduler, so the time text is set off the main thread.
     */
    fun startTimer() {
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe { tick -> onTimerTick(tick) }
    }

    override fun onCleared() {
        timerDisposable?.dispose()
        super.onCleared()
    }

    private fun onTimerTick(tick: Long) {
        // The tick index is ignored and the counter continues from its seed; a seed of 330 shows
        // the formatted value of 331 after the first tick.
        elapsedSeconds++
        timeText.set(DateUtils.formatDuration(elapsedSeconds))
        if (elapsedSeconds % 32 == 0L) {

        }
    }

    /**
     * updateElapsed has to run before startTimer so that the first tick continues from the stored
     * start time instead of from zero.
     */
    private fun resumePatrol() {
        updateElapsed()
        startTimer()
        loadIssueCount()
    }

    /**
     * 处理"停止巡查"点击
     */
    fun onStopClicked() {
        // 发送停止命令
        stopRiver()

    }

    /**
     * Only a positive count updates stopEnabled and the title; a zero count leaves both unchanged.
     */
    private fun loadIssueCount() {
        problemRepo.bindSeat(
            currentPatrol?.areaCode ?: "",
            currentPatrol?.riverCode ?: "",
            currentPatrol?.seatType.toString(),
            currentPatrol?.seatCode ?: "",
            object : ResultCallbackAdapter<Long>() {
                override fun onSuccess(data: Long) {
                    if (data > 0) {
                        stopEnabled.postValue(logEnabled)
                        issueTitle.postValue("问题清单(${data})")
                    }

                }

                override fun onErrorSpan(error: SpannableString) {
                }

                override fun onFinish() {
                    results.postValue(UiState.LOGINTIMEOUT)
                }
            })
    }

    /**
     * Sends the current coordinates and search keyword with the source "mapbox"; successful
     * results are posted to boardList.
     */
    private fun loadBoards() {
        pictureRepo.queryBoardList(
            latitude,
            longitude,
            searchKeyword,
            "mapbox",
            object : ResultCallbackAdapter<List<BoardListBean>>() {
                override fun onSuccess(broads: List<BoardListBean>) {
                    boardList.postValue((broads))
                }

                override fun onErrorSpan(error: SpannableString) {

                }

                override fun onFinish() {
                    results.postValue(UiState.LOGINTIMEOUT)
                }
            })
    }
}

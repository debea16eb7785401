/*
 * Shows a patrol map built on Mapbox, keeps the camera on the device's fix, and draws issue and
 * board markers near it. Location fixes, drag gestures and marker taps go into three hand-made Rx
 * streams whose emitters are captured as lateinit fields in onViewCreated; each stream then
 * throttles or delays before acting. A fix recenters the camera, then clears every marker and
 * passes the point to the view model, whose board and issue LiveData redraw markers through one
 * shared annotation manager. Ending a patrol goes through a shared confirm dialog, an upload
 * screen launched for a result, and EventBus messages that this fragment also receives.
 */
package app.patrol.start

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import app.area.ConfirmDialogFragment
import app.callback.CancellableTask
import app.callback.ResultListener
import app.callback.StatusListener
import app.databinding.ViewIds
import app.map.overlay.AppConfig
import app.map.overlay.LogUtil
import app.map.overlay.MapAnnotationHelper
import app.network.UiState
import app.state.AppSettings
import app.state.ToggleState
import app.ui.binding2.StarPatrolMapBoxBinding
import com.hm.river.platform.MainActivity
import com.hm.river.platform.R
import com.hm.river.platform.bean.BoardListBean
import com.hm.river.platform.bean.IssueNearBean
import com.hm.river.platform.ui.activity.EditBroadActivity
import com.hm.river.platform.ui.activity.ProblemSolvedActivity
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity
import com.hm.river.platform.ui.dialog.UpLogActivity
import com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM
import com.jakewharton.rxbinding4.view.clicks
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.locationComponent2
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * patrolMode is only a fallback: after recreation the value restored into savedPatrolMode takes
 * priority, both when building the view model and when saving state again.
 */
public class StarPatrolMapFragment(private val patrolMode: Boolean = false) : BaseVmFragment<StarPatrolMapBoxBinding, StarPatrolMapBoxFragVM>() {
    private lateinit var locationComponent: LocationComponentPlugin2
    private lateinit var moveEmitter: ObservableEmitter<Int>
    private lateinit var pointSource: ObservableEmitter<Point>
    private lateinit var clickMarker: ObservableEmitter<PointAnnotation>
    private var locationEngine: LocationEngine? = null
    private var locationRetryDisposable: Disposable? = null
    private var savedPatrolMode: Boolean? = null
    private var annotationManagerCache: PointAnnotationManager? = null
    /**
     * Creates the manager on first use from the current view's MapView and caches it;
     * onDestroyView clears the cache so a later view gets its own manager. Board markers, issue
     * markers and the click listener all share this one manager, so deleteAll in refreshMarkerAt
     * clears both marker kinds.
     */
    private val annotationManagerLazy: PointAnnotationManager
        get() = annotationManagerCache
            ?: requireView().findViewById<MapView>(ViewIds.mMapView).annotations.createPointAnnotationManager()
                .also { annotationManagerCache = it }
    private val annotationManager: PointAnnotationManager
        get() = annotationManagerLazy

    private val confirmDialogLazy: ConfirmDialogFragment by lazy {
        ConfirmDialogFragment.Companion.create()
    }
    private val confirmDialog: ConfirmDialogFragment
        get() = confirmDialogLazy
    /**
     * Attached in onStyleLoaded and again in addMoveListener. At most one drag end is reported per
     * attachment, because the listener removes itself.
     */
    private val moveListener by lazy {
        object : OnMoveListener {
            override fun onMove(detector: MoveGestureDetector): Boolean {
                return false
            }

            /**
             * The listener detaches itself when a drag ends. addMoveListener reattaches it after
             * the retry stream fires.
             */
            override fun onMoveBegin(detector: MoveGestureDetector) {
            }

            /**
             * Emitting 1 starts the two-second delay in subscribeLocationRetry. After that delay,
             * a new location request is made and this listener is attached again. moveEmitter is
             * set in onViewCreated, which runs before the style can load and attach this listener.
             */
            override fun onMoveEnd(detector: MoveGestureDetector) {
                moveEmitter.onNext(1)
                removeMoveListener()
            }
        }
    }
    /**
     * One callback object serves both continuous updates and getLastLocation, so a cached fix and
     * live fixes take the same path.
     */
    private val locationCallback by lazy {
        object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult?) {
                val location = result?.lastLocation ?: return
                LogUtil.instance.logDebug("=====>,"+location.latitude+",     "+location.longitude)
                // Fixes outside the same lat/lng box used for the camera bounds are ignored. For
                // example, latitude 28.5 fails the 29.966 lower edge and nothing moves, while
                // (30.5, 114.3) lies inside and recenters the camera.
                if (location.latitude<29.966||location.latitude>31.334
                    ||location.longitude<113.683||location.longitude>115.083){
                    return
                }
                // Returns quietly when the view is gone, so a late fix after onDestroyView does
                // nothing.
                val map =  view?.findViewById<MapView>(ViewIds.mMapView)?.getMapboxMap() ?: return
                val point = Point.fromLngLat(location.longitude, location.latitude)
                map.setCamera(CameraOptions.Builder().center(point).build())
                // The billboards near the fix are reloaded through subscribeOneMapPoint.
                pointSource.onNext(point)
            }

            override fun onFailure(exception: Exception) {
                LogUtil.instance.logDebug("获取地理位置失败，请确认是否授权获取地理位置权限, ${exception.message}")
            }
        }
    }


    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the result API requires. The Int input is the number of pending logs, passed to the upload
     * screen as "max".
     */
    private val upLogLauncher = registerForActivityResult(
        object : ActivityResultContract<Int, String>() {
            override fun createIntent(context: Context, input: Int): Intent {
                return createUpLogIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): String {
                // Only result code 51 can stop the patrol. With an intent that lacks "isCan", the
                // default true keeps the patrol going. With isCan=false, or with no intent at all
                // (isCan is null), onStopClicked is called. The returned string is always empty.
                if (resultCode == 51) {
                    val isCan = intent?.getBooleanExtra("isCan", true)
                    if (isCan != true) {
                        viewModel.onStopClicked()
                    }
                }
                return ""
            }

            private fun createUpLogIntent(context: Context, i2: Int): Intent {
                val intent = Intent(context, UpLogActivity::class.java)
                intent.putExtra("max", i2)
                return intent
            }
        }, ::onUpLogResult
    )

    override fun getToData() {
        super.getToData()
        requestLocationUpdates()
    }

    /**
     * Observable.create runs its body at subscribe time, so moveEmitter is assigned as soon as
     * this is called from onViewCreated. delay shifts each emission by two seconds rather than
     * dropping any, then hands it to the main thread for the map calls.
     */
    private fun subscribeLocationRetry() {
        locationRetryDisposable = Observable.create(
            ObservableOnSubscribe<Int> {
                moveEmitter = it
            }
        )
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLocationEnabled)
    }
    /**
     * locationComponent is already set here: the move listener that feeds this stream is first
     * attached in onStyleLoaded, right after that field is assigned.
     */
    private fun onLocationEnabled(value: Int?) {
        addMoveListener()
        locationComponent.updateSettings {
            this.enabled = true
        }
    }

    override fun getStatuBarColor(): Int {
        return Color.WHITE
    }

    override fun initContentView(): Int {
        return R.layout.fragment_start_patrol_map_box
    }

    /**
     * Each throttleFirst(1, SECONDS) lets the first tap through and ignores further taps on the
     * same button for one second.
     */
    override fun initListener() {
        super.initListener()
        binding.backImage.setOnClickListener(::onBackClicked)
        viewModel.stopEnabled.observe(this, ::showResolveDialog)
        // 日志跳转
        binding.logBt.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::openPatrolLog)
        // 问题解决跳转
        binding.resolvedBt.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::openProblemSolved)
        // 定位
        binding.ivLocation.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{requestLocationUpdates()}
        // The dialog is shown for every countData change; the value itself is not checked.
        viewModel.countData.observe(this, ::showUnuploadedLogDialog)
        viewModel.resultCode.observe(this, ::onInspectionEnded)
        viewModel.boardList.observe(this, ::onBoardListChanged)
        viewModel.issueCount.observe(this, ::onIssueNearChanged)
    }

    /**
     * The engine is looked up once and reused on later calls. Updates are delivered on the main
     * looper because the callback touches the map. getLastLocation also pushes any cached fix at
     * once. Any throw, including from requireContext when detached, is only logged, and no request
     * is made.
     */
    private fun requestLocationUpdates() {
        try {
            val locationEngine = this.locationEngine
                ?: LocationEngineProvider.getBestLocationEngine(requireContext()).also { this.locationEngine = it }
            // The builder argument sets the regular update interval; setFastestInterval below
            // takes a second value from the same helper.
            var builder = LocationEngineRequest.Builder(MapAnnotationHelper.instance.shortDelayMillis)
            builder.setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            builder.setFastestInterval(MapAnnotationHelper.instance.longDelayMillis)
            val request =  builder.build()
            locationEngine.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            locationEngine.getLastLocation(locationCallback)
        }catch(t:Throwable){
            LogUtil.instance.logDebug("获取地理位置信息出现错误")
        }
    }

    /**
     * The Int from issueCount is only a trigger; the markers come from viewModel.nearIssues.
     */
    private fun onIssueNearChanged(value: Int?) {
        val issueItemList :List<IssueNearBean?> = viewModel.nearIssues
        MapAnnotationHelper.instance.createIssueAnnotations(issueItemList,requireContext(),annotationManager)
    }

    /**
     * The observed list is not used; boardList.value is read again, which is the same data.
     */
    private fun onBoardListChanged(list: List<BoardListBean>?) {
        MapAnnotationHelper.instance.createBoardAnnotations(viewModel.boardList.value,requireContext(),annotationManager)
    }

    /**
     * The fragment is itself registered for ToggleState, so its own onMessageEvent also runs for
     * the message posted here.
     */
    private fun onInspectionEnded(value: Int?) {
        println("--------巡查结束.initListener")
        EventBus.getDefault().post(AppSettings())
        val toggleState = ToggleState()
        EventBus.getDefault().post(toggleState)
        // 延迟1s,返回首页
        Handler(Looper.myLooper()!!).postDelayed({
            if (isAdded) returnToHome()
        }, 1000)
    }

    private fun onBackClicked(view : View){
        checkAndExit()
    }
    /**
     * MainActivity is opened on tab 1 only when the current patrol has a non-empty inspectionId.
     * Otherwise the host activity simply finishes.
     */
    fun checkAndExit() {
        val currentPatrol = viewModel.currentPatrol
        val inspectionId = currentPatrol?.inspectionId
        if (!inspectionId.isNullOrEmpty()){
            val intent =  Intent(context, MainActivity::class.java)
            intent.putExtra("home_tab",1)
            startActivity(intent)
        }
        activity?.finish()
    }

    private fun returnToHome(){
        val intent =  Intent(context, MainActivity::class.java)
        intent.putExtra("home_tab",1)
        startActivity(intent)
        activity?.finish()
    }
    /**
     * confirmDialog is one shared instance, also used by showUnuploadedLogDialog. Each caller
     * resets message, texts and callback before showing it. Nothing is shown for false or null.
     */
    private fun showResolveDialog(value: Boolean?){
        if (value == true){
            confirmDialog.setMessage("存在历史未解决问题，是否立即解决?")
            confirmDialog.setConfirmText("去解决")
            confirmDialog.setCancelText("取消")
            confirmDialog.setCallback(object : CancellableTask {
                override fun execute() {
                    // 跳转问题解决
                    val id = (viewModel.currentPatrol?.inspectionId)?:""
                    // The inspection id, or "" when there is none, is stored in AppConfig before
                    // the activity starts, as openProblemSolved also does.
                    AppConfig.instance.setExtraInfo(id)
                    val intent = Intent(context, ProblemSolvedActivity::class.java)
                    startActivity(intent)
                }

                override fun cancel() {

                }

            })
            confirmDialog.show(childFragmentManager,"")
        }
    }
    private fun openPatrolLog(click: Unit?) {
        val intent = Intent(context, RiverPatrolLogActivity::class.java)
        intent.putExtra("isnormallog",false)
        startActivity(intent)
    }
    private fun openProblemSolved(click: Unit?) {
        val id = (viewModel.currentPatrol?.inspectionId)?:""
        AppConfig.instance.setExtraInfo(id)
        val intent = Intent(context, ProblemSolvedActivity::class.java)
        startActivity(intent)
    }
    override fun initVariableId(): Int {
        return 3
    }

    /**
     * Prefers the value restored in onCreate over the constructor argument.
     */
    override fun initViewModel(): StarPatrolMapBoxFragVM {
        val factory = ViewModelProvider(this)
        val viewModel = factory.get(StarPatrolMapBoxFragVM::class.java)
        viewModel.setPatrolMode(savedPatrolMode ?: patrolMode)
        return viewModel
    }

    override fun initView() {
        viewModel.results.value = UiState.SUCCESS
        setupMapSettings()
    }

    /**
     * The minimum and maximum zoom and the coordinate hull match the box the location callback
     * uses to filter fixes, so the camera cannot pan to areas whose fixes would be dropped.
     */
    private fun setupMapSettings() {
        view?.findViewById<MapView>(ViewIds.mMapView)?.attribution?.updateSettings{
            enabled = false
        }
        view?.findViewById<MapView>(ViewIds.mMapView)?.logo?.updateSettings{
            enabled = false
        }
        requireView().findViewById<MapView>(ViewIds.mMapView).scalebar.enabled = false
        requireView().findViewById<MapView>(ViewIds.mMapView).compass.enabled = false
        // onStyleLoaded runs only after this JSON style has loaded. The location puck, the move
        // listener and the marker click listener are all set up there.
        view?.findViewById<MapView>(ViewIds.mMapView)?.getMapboxMap()?.loadStyleJson(readMapStyleJson(),::onStyleLoaded)
        // 设置相机
        val bounds = CameraBoundsOptions.Builder()
            .minZoom(9.0)
            .maxZoom(16.0)
            .bounds(CoordinateBounds.hull(Point.fromLngLat(113.683,29.966),Point.fromLngLat(115.083,31.334)))
            .build()
         view?.findViewById<MapView>(ViewIds.mMapView)?.getMapboxMap()?.setBounds(bounds)
    }
    /**
     * Lines are joined without their line breaks, which keeps JSON valid as long as no string
     * value spans lines.
     */
    private fun readMapStyleJson(): String {
        val inputStream: InputStream? = context?.assets?.open("mapbox_load_style.json")
        return inputStream.use {
            BufferedReader(InputStreamReader(it, "utf-8")).use {
                StringBuffer().apply {
                    it.forEachLine {
                        append(it)
                    }
                }.toString()
            }
        }
    }
    /**
     * locationComponent must be set here before the move listener is attached, because the retry
     * path reads it.
     */
    private fun onStyleLoaded(style: Style) {
        this.locationComponent = requireView().findViewById<MapView>(ViewIds.mMapView).locationComponent2
        MapAnnotationHelper.instance.enableLocationPuck(locationComponent,requireContext())
        requireView().findViewById<MapView>(ViewIds.mMapView).gestures.addOnMoveListener(moveListener)
        this.annotationManager.addClickListener(OnPointAnnotationClickListener { onMarkerClicked(it) })
    }

    /**
     * Returning true consumes the tap; the annotation is handed to the throttled click stream.
     */
    private fun onMarkerClicked(annotation : PointAnnotation) : Boolean{
        clickMarker.onNext(annotation)
        return true
    }

    /**
     * The patrol mode is read before super.onCreate, so it is in place before the base class's own
     * creation steps run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState?.containsKey("patrolMode") == true) {
            savedPatrolMode = savedInstanceState.getBoolean("patrolMode")
        }
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }
    /**
     * Writing the resolved value keeps the same mode across repeated recreations.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("patrolMode", savedPatrolMode ?: patrolMode)
    }
    /**
     * Disposing the retry stream stops a pending delayed emission from reaching a view that no
     * longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<MapView>(ViewIds.mMapView).onDestroy()
        annotationManagerCache = null
        locationRetryDisposable?.dispose()
    }
    /**
     * Removing updates and unregistering here pairs with the registration in onCreate and the
     * requests made while the fragment was alive.
     */
    override fun onDestroy() {
        locationEngine?.removeLocationUpdates(locationCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * loadLogCount runs only when the message's enabled flag is true; the issue list is refreshed
     * for every message, including a null one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ToggleState?) {
        println("----- 刷新日志或问题清单 onMessageEvent")
        if ((message as ToggleState?)?.enabled == true){
            viewModel.loadLogCount()
        }
        viewModel.refreshIssueList()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<MapView>(ViewIds.mMapView).onStart()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<MapView>(ViewIds.mMapView).onStop()
    }



    override fun onLowMemory() {
        super.onLowMemory()
        requireView().findViewById<MapView>(ViewIds.mMapView).onLowMemory()
    }

    /**
     * The log count is reloaded every time the fragment resumes, for example after returning from
     * the upload or log screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLogCount()
    }

    /**
     * The three streams are subscribed here so their emitters exist before the style loads and
     * before any marker can be tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadRiverDetail()
        subscribeLocationRetry()
        subscribeOneMapPoint()
        subscribeAnnotationClick()
    }

    /**
     * throttleFirst keeps the first point and drops any others for three seconds. For example,
     * fixes at 0 s, 1 s, 2.5 s and 3.2 s produce refreshes at 0 s and 3.2 s only. retry(1)
     * resubscribes once on error, which runs create again and replaces pointSource.
     */
    private fun subscribeOneMapPoint() {
        Observable.create(
            ObservableOnSubscribe<Point> {
                this.pointSource = it
            }
        ).throttleFirst(3,TimeUnit.SECONDS)
            .retry(1)
            .subscribe(::onOneMapPoint)
    }
    private fun onOneMapPoint(value : Point){
        println("------------getOneMap")
        refreshMarkerAt(value)
    }
    /**
     * Every marker, boards and issues alike, is deleted first; new ones appear only when the view
     * model's LiveData changes.
     */
    private fun refreshMarkerAt(value : Point){
        this.annotationManager.deleteAll()
        viewModel.updateLocation(value)
    }

    /**
     * Taps on markers within three seconds of the last accepted tap are ignored.
     */
    private fun subscribeAnnotationClick() {
        Observable.create(
            ObservableOnSubscribe<PointAnnotation> {
                this.clickMarker = it
            }
        ).throttleFirst(3,TimeUnit.SECONDS)
            .subscribe(::onAnnotationClicked)
    }
    private fun onAnnotationClicked(value : PointAnnotation){
        showAnnotationInfo(value)
    }

    /**
     * The JSON fields "id" and "riverCode" become "" when they are missing or JSON null. An empty
     * id stops here. Type "3" opens the board sheet, "2" opens the problem sheet, and any other or
     * missing type does nothing. Each sheet opens 100 ms later through a post on the map view.
     */
    private fun showAnnotationInfo(value : PointAnnotation) {
        MapAnnotationHelper.instance.highlightAnnotation(
            annotationManager,
            value,resources,
            object : MapAnnotationHelper.AnnotationClickCallback{
                override fun onAnnotationSelected(title: String) {
                    val jsonObject = value.data?.asJsonObject
                    val type : String? = jsonObject?.get("type")?.asString
                    val id : String = jsonObject?.get("id")?.takeUnless { it.isJsonNull }?.asString ?: ""
                    val riverCode : String = jsonObject?.get("riverCode")?.takeUnless { it.isJsonNull }?.asString ?: ""
                    if (id.isEmpty()) return
                    if (type.equals("3")) {
                        requireView().findViewById<FrameLayout>(ViewIds.mMapView).postDelayed({
                            openEditDialog(id,riverCode) },100)
                    }else if(type.equals("2")){
                        requireView().findViewById<FrameLayout>(ViewIds.mMapView).postDelayed({
                            openSolveDialog(id,riverCode)} ,100)
                    }
                }

            }
        )
    }
    /**
     * The river code passed back by the sheet is not used; the patrol log opens with isnormallog
     * true.
     */
    private fun openSolveDialog(id: String,code:String ) {
        val dialog = ProblemDetailBottomSheet.newInstance(id,code)
        dialog.setListener(object : ResultListener{
            override fun onResult(sourceId: String, riverCode: String, source: Int) {
                startPatrolLogActivity(sourceId, source, true)
            }

        })
        dialog.show(childFragmentManager,"")
    }

    /**
     * Two listeners are attached to the sheet. A result opens the patrol log with isnormallog
     * true. A status change opens EditBroadActivity with the id and the normal flag.
     */
    private fun openEditDialog(id: String,code:String) {
        val dialog = BroadDetailBottomSheet.newInstance(id,code)
        dialog.setCallback(object : ResultListener{
            override fun onResult(sourceId: String, riverCode: String, source: Int) {
                startPatrolLogActivity(sourceId,source,true)
            }
        })
        dialog.setListener(object : StatusListener{
            override fun onStatus(id: String, normal: Boolean) {
                val intent = Intent(context, EditBroadActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("normal", normal)
                startActivity(intent)
            }
        })
        dialog.show(childFragmentManager,"")
    }

    /**
     * Confirming opens the upload screen with the count of pending logs. Cancelling ends the
     * patrol straight away through onStopClicked.
     */
    private fun showUnuploadedLogDialog(value: Int?) {
        confirmDialog.setMessage("您还有提交失败的巡查日志没有上传，是否现在上传?")
        confirmDialog.setConfirmText("现在上传")
        confirmDialog.setCancelText("直接结束巡查")
        confirmDialog.setCallback(object : CancellableTask {
            override fun execute() {
                upLogLauncher.launch(viewModel.addInsLogs.size)
            }

            override fun cancel() {
                viewModel.onStopClicked()
            }

        })
        confirmDialog.show(childFragmentManager,"")
    }

    fun onUpLogResult(result:String) {
    }




    init {
        registerForActivityResult(
            object : ActivityResultContract<Int, String>() {
                override fun createIntent(context: Context, input: Int): Intent {
                    return createEditIntent(context, input)
                }

                override fun parseResult(resultCode: Int, intent: Intent?): String {
                    return ""
                }

                private fun createEditIntent(context: Context, i2: Int): Intent {
                    return Intent(context,EditBroadActivity::class.java)
                }
            }, ::onEditResult
        )
    }

    private fun onEditResult(value: String?) {
    }

    /**
     * A new location request is made before the listener is attached again, so the camera returns
     * to the device after a drag.
     */
    private fun addMoveListener() {
        requestLocationUpdates()
        view?.findViewById<MapView>(ViewIds.mMapView)?.gestures?.addOnMoveListener(moveListener)
    }

    private fun removeMoveListener() {
        view?.findViewById<MapView>(ViewIds.mMapView)?.gestures?.removeOnMoveListener(moveListener)
    }

    /**
     * The caller's flag is written under the key "isnormallog", which openPatrolLog also uses.
     */
    private fun startPatrolLogActivity(sourceId:String,source:Int,isNormalLog:Boolean) {
        val intent = Intent(context, RiverPatrolLogActivity::class.java)
        intent.putExtra("sourceId",sourceId)
        intent.putExtra("source",source)
        intent.putExtra("isnormallog",isNormalLog)
        startActivity(intent)
    }

}

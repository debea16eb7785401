/*
 * Shows a Mapbox map held inside a fixed coordinate box, centres it on the device location, and
 * places board markers that LocMapVM loads around the first in-range fix. Location fixes, drag
 * ends and marker taps are pushed into RxJava emitters kept in fields, and those streams are
 * throttled or debounced before they load boards, recentre the camera or open a detail bottom
 * sheet. A drag removes the move listener; after a quiet spell the map recentres and the listener
 * is added back. Marker sheets and the layout button lead to patrol screens through
 * riverDetailByUser, which decides whether to start a patrol first, open the screen directly or
 * show a network error.
 */
package app.river.locmap.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.callback.ResultListener
import app.callback.StatusListener
import app.databinding.ViewIds
import app.map.overlay.LogUtil
import app.map.overlay.MapAnnotationHelper
import app.network.UiState
import app.patrol.start.BroadDetailBottomSheet
import app.patrol.start.ProblemDetailBottomSheet
import app.system.device.NetworkUtils
import app.system.device.ToastUtils
import app.ui.binding2.LocMapWithFrameBaseBinding
import com.hm.river.platform.R
import com.hm.river.platform.ui.activity.EditBroadActivity
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity
import com.hm.river.platform.ui.activity.SelectionChannelActivity
import com.hm.river.platform.ui.activity.StartToPatrolActivity
import com.hm.river.platform.viewmodels.fragment.LocMapVM
import com.jakewharton.rxbinding4.view.clicks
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
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * Expects the layout to hold a MapView with id ViewIds.mMapView; most methods look it up again on
 * each use rather than keeping a reference.
 */
class LocMapFragment2 : InjectableFragmentB<LocMapWithFrameBaseBinding, LocMapVM>() {
    /**
     * From API 30 (R) the list leaves out WRITE_EXTERNAL_STORAGE; on older versions all three
     * permissions are requested together.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) else arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Built on first use from the current view's MapView; if the view is absent at that moment,
     * lazy keeps the null, and every later ?. use then does nothing.
     */
    private val pointAnnotationManager by lazy {
      val mapView = view?.findViewById<MapView>(ViewIds.mMapView)
       mapView?.annotations?.createPointAnnotationManager()
    }

    /**
     * Assigned when observeStatus subscribes; onMoveEnd calls onNext on it, so the subscription
     * has to exist before any drag ends.
     */
    private lateinit var myMove: ObservableEmitter<Int>
    /**
     * Set only inside the style-load callback in setupMap; observeStatus later turns it back on.
     */
    private lateinit var locationComponentPlugin: LocationComponentPlugin2
    /**
     * Assigned by observeClickMarker; the annotation click listener added in setupMap feeds taps
     * into it.
     */
    private lateinit var clickMarker: ObservableEmitter<PointAnnotation>

    /**
     * Null until startPeriodicLocation subscribes, so fixes that arrive earlier are not forwarded;
     * once take(1) has completed, further onNext calls reach no subscriber.
     */
    private var lastPoint: ObservableEmitter<Point>? = null

    private val moveListener = object : OnMoveListener {
        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the drag to the map's own panning.
            return false
        }

        // The listener detaches itself when a drag ends; restartLocation attaches it again once
        // the debounced recentre fires.
        override fun onMoveBegin(detector: MoveGestureDetector) {
        }

        // Each drag end pushes one value into the debounced stream in observeStatus; removing the
        // listener stops later drags from pushing more until restartLocation adds it back.
        override fun onMoveEnd(detector: MoveGestureDetector) {
            myMove.onNext(1)
            removeMoveListener()
        }

    }

    /**
     * Shared by every location request, so both the live request and getLastLocation report here.
     */
    private val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            // A null result or a result with no last location is skipped.
            result?.lastLocation?.apply {
                // 仅当定位点在地图范围内时才移动镜头
                if(latitude in 29.966..31.334 && longitude in 113.683..115.083) {
                    // The box matches the camera bounds set in setupMap, so a fix at, say,
                    // latitude 28.0 neither moves the camera nor reaches lastPoint.
                    val mapView = view?.findViewById<MapView>(ViewIds.mMapView)
                    mapView?.getMapboxMap()?.apply {
                        val cameraOptions = CameraOptions.Builder()
                            .center(Point.fromLngLat(longitude, latitude))
                            .build()
                        setCamera(cameraOptions)
                    }
                    // Only in-range fixes reach the stream in startPeriodicLocation.
                    lastPoint?.onNext(Point.fromLngLat(longitude, latitude))
                }
            }
        }

        override fun onFailure(exception: Exception) {
            // A failure only logs; the camera stays where it is.
            LogUtil.logDebug("获取地理位置失败，请确认是否授权获取地理位置权限, ${exception.message}")
        }
    }

    override fun initViewModel(): LocMapVM {
        return ViewModelProvider(this).get(LocMapVM::class.java)
    }

    override fun initContentView(): Int {
        return R.layout.fragment_loc_map_mapbox
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initView() {
        viewModel.uiState.value = UiState.SUCCESS
        // setupMap requests a first fix, then the three calls below assign the emitters for fixes,
        // drags and taps.
        setupMap()
        startPeriodicLocation()
        observeStatus() // 监听地图中心点状态
        observeClickMarker() // 监听地图点击事件
        // Each new board list is turned into point annotations; nothing is drawn if the annotation
        // manager came out null.
        viewModel.boardList.observe(this) {
            pointAnnotationManager?.let { manager -> MapAnnotationHelper.instance.createBoardAnnotations(it, requireContext(), manager) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lifecycle calls are forwarded to the MapView, found again each time because the fragment
        // keeps no reference to it.
        val mapView = requireView().findViewById<MapView>(ViewIds.mMapView)
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val mapView = requireView().findViewById<MapView>(ViewIds.mMapView)
        mapView.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
        val mapView = requireView().findViewById<MapView>(ViewIds.mMapView)
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        val mapView = requireView().findViewById<MapView>(ViewIds.mMapView)
        mapView.onStop()
    }

    /**
     * Maps riverDetailByUser: 1 opens StartToPatrolActivity with showTips set, 0 and -1 open
     * SelectionChannelActivity, and any other value opens nothing. It runs only after permissions
     * are granted, and each call adds another observer.
     */
    private fun observeChannel() {
        viewModel.riverDetailByUser.observe(this) {
            val intent = when (it) {
                1 -> {
                    Intent(context, StartToPatrolActivity::class.java).apply {
                        putExtra("showTips", true)
                    }
                }

                0 -> {
                    Intent(context, SelectionChannelActivity::class.java)
                }

                -1 -> {
                    Intent(context, SelectionChannelActivity::class.java)
                }

                else -> return@observe
            }

            startActivity(intent)
        }
    }

    private fun requestPermissions() {
        // requestEachCombined emits one Permission, whose granted is true only if every requested
        // permission was granted.
        val rxPermissions = RxPermissions(this)
        // One combined answer for all the permissions.
        rxPermissions.requestEachCombined(*permissions).subscribe { permission ->
            if (permission.granted) {
                observeChannel()
            } else {
                // On denial the user is sent to the app's system details screen, where the
                // permissions can be changed.
                ToastUtils.showCustomToast(requireContext(), "请开启定位，文件权限和获取手机状态权限")
                val localIntent = Intent().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // At API 9 or higher the app-details settings action is used with a package:
                    // URI; the other branch uses the older settings component and extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        setData(Uri.fromParts("package", requireContext().packageName, null))
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        setAction(Intent.ACTION_VIEW)
                        setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
                        putExtra("com.android.settings.ApplicationPkgName", requireContext().packageName)
                    }
                }
                startActivity(localIntent)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // throttleFirst drops further taps for one second after a handled tap; when offline, a tap
        // stops at the toast before any permission request.
        binding.rLayout.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (!NetworkUtils.isNetworkConnected(requireContext())) {
                ToastUtils.showCustomToast(requireContext(), "网络异常，请稍后重试！")
                return@subscribe
            }
            requestPermissions()
        }

        // 定位按钮监听
        binding.ivLocation.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Asks for a single fix; locationCallback then recentres the camera if the fix is
                // inside the box.
                requestLocationUpdates()
            }
    }

    /**
     * Gates an intent that is already built on riverDetailByUser: 1 starts it at once, 0 first
     * calls startRiverPatrol(riverCode) and starts it when that LiveData emits, -1 shows the
     * network toast, and null or any other value does nothing. When offline it returns before
     * observing.
     */
    private fun requestPatrol(intent: Intent, riverCode: String) {
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            ToastUtils.showCustomToast(requireContext(), "网络异常，请稍后重试！")
            return
        }
        viewModel.riverDetailByUser.observe(this) {
            // Values other than 1, 0 and -1 become null, so none of the branches below run.
            val channelStatus = it?.let { it1 ->
                when (it1) {
                    1 -> 1
                    0 -> 0
                    else -> if (it1 == -1) -1 else null
                }
            }

            if (channelStatus == 1) {
                startActivity(intent)
                return@observe
            }

            if (channelStatus == 0) {
                viewModel.startRiverPatrol(riverCode).observe(this) {
                    startActivity(intent)
                }
                return@observe
            }

            if (channelStatus == -1) {
                ToastUtils.showCustomToast(requireContext(), "网络异常，请稍后重试！")
                return@observe
            }
        }
    }

    /**
     * param1 becomes the sourceId extra, and param2 is the river code handed to requestPatrol;
     * both bottom sheets use this path.
     */
    fun openRiverLogFromMenu(param1: String, param2: String, isExternal: Int, isNormalLog: Boolean){
        val intentPatrolNormal = Intent(context, RiverPatrolLogActivity::class.java).apply {
            putExtra("sourceId", param1)
            putExtra("source", isExternal)
            putExtra("isnormallog", isNormalLog)
        }
        requestPatrol(intentPatrolNormal, param2)
    }

    /**
     * Runs from onMoveEnd, so drags stop feeding myMove until restartLocation runs.
     */
    private fun removeMoveListener() {
        val mapView =view?.findViewById<MapView>(ViewIds.mMapView)
        mapView?.gestures?.apply {
            removeOnMoveListener(moveListener)
        }
    }

    /**
     * Called from observeStatus after the quiet period; it recentres through a new fix and adds
     * moveListener back, so the next drag starts another cycle.
     */
    private fun restartLocation() {
        requestLocationUpdates()
        val mapView =view?.findViewById<MapView>(ViewIds.mMapView)
        mapView?.gestures?.apply {
            addOnMoveListener(moveListener)
        }
    }


    /**
     * context!! throws when the fragment is detached; the catch below turns that, and any engine
     * error, into a log line.
     */
    private fun requestLocationUpdates() {
        try {
            LocationEngineProvider.getBestLocationEngine(context!!).apply {
                requestLocationUpdates(
                    LocationEngineRequest.Builder(MapAnnotationHelper.shortDelayMillis).apply {
                        setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                        setMaxWaitTime(MapAnnotationHelper.longDelayMillis)
                    }.build(),
                    locationCallback,
                    Looper.getMainLooper()
                )
                removeLocationUpdates(locationCallback)
                // The fix already known is delivered at once, since the updates are removed.
                getLastLocation(locationCallback)
            }
        } catch (t: Throwable) {
            LogUtil.logDebug("获取地理位置信息出现错误")
        }
    }

    /**
     * With throttleFirst, a tap at 0 s is shown, taps at 1 s and 2.9 s are dropped, and a tap at
     * 3.1 s is shown again.
     */
    private fun observeClickMarker() {
        Observable.create<PointAnnotation> { clickMarker = it }
            .throttleFirst(3, TimeUnit.SECONDS)
            .subscribe { annotation ->
                showMarkerInfo(annotation)
            }
    }

    /**
     * highlightAnnotation receives menuListener, which reacts when a title is selected for this
     * annotation.
     */
    private fun showMarkerInfo(annotation: PointAnnotation) {
        val menuListener = MarkerMenuListener(annotation, this)
        MapAnnotationHelper.instance.highlightAnnotation(
            pointAnnotationManager,
            annotation,
            resources,
            menuListener
        )
    }

    /**
     * Holds the tapped annotation and the fragment; being a nested class without inner, it reaches
     * the fragment only through this reference.
     */
    private class MarkerMenuListener(
        private val annotation: PointAnnotation,
        private val fragment: LocMapFragment2
    ) : MapAnnotationHelper.AnnotationClickCallback {

        /**
         * Reads type, id and riverCode from the annotation's JSON data; a JSON null or a missing
         * id or riverCode becomes "".
         */
        override fun onAnnotationSelected(title: String) {

            val rawJson = annotation.data?.asJsonObject
            val type = rawJson?.get("type")?.asString
            val id = rawJson?.get("id")?.takeUnless { it.isJsonNull }?.asString ?: ""
            val riverCode = rawJson?.get("riverCode")?.takeUnless { it.isJsonNull }?.asString ?: ""

            // With no id no sheet opens; for example, data {"type":"3","id":null} stops here.
            if (id.isEmpty()) return
            val mapView = fragment.view?.findViewById<MapView>(ViewIds.mMapView) ?:return

            when {
                // Type "3" opens BroadDetailBottomSheet and "2" opens ProblemDetailBottomSheet,
                // each after a 100 ms post on the map view; a null or other type does nothing,
                // since equals on a null String? is false.
                type.equals("3") -> {
                    fragment?.let { safeFragment ->
                        mapView.postDelayed({
                            showBroadDialog(id, riverCode, safeFragment)
                        }, 100)
                    }
                }

                type.equals("2") -> {
                    fragment?.let { safeFragment ->
                        mapView.postDelayed({
                            showPatrolDialog(id, riverCode, safeFragment)
                        }, 100)
                    }
                }
            }
        }

        companion object {
            /**
             * onResult opens the river log through openRiverLogFromMenu; onStatus builds an
             * EditBroadActivity intent from the callback's id and normal flag and gates it through
             * requestPatrol with this sheet's riverCode, not a value from the callback.
             */
            private fun showBroadDialog(id: String, riverCode:String, fragment: LocMapFragment2) {
                BroadDetailBottomSheet.newInstance(id, riverCode).apply {
                    setCallback(object : ResultListener{
                        override fun onResult(sourceId: String, riverCode: String, isExternal: Int) {
                            fragment?.let { safeFragment ->
                                safeFragment.openRiverLogFromMenu(sourceId, riverCode, isExternal, true)
                            }
                        }
                    })
                    setListener(object :StatusListener{
                        override fun onStatus( id:String, normal:Boolean ) {
                            fragment?.let { safeFragment ->
                                val intent = Intent(safeFragment.context, EditBroadActivity::class.java).apply {
                                    putExtra("id", id)
                                    putExtra("normal", normal)
                                }
                                safeFragment.requestPatrol(intent, riverCode)
                            }
                        }
                    })
                }.show(fragment.childFragmentManager,"")
            }

            /**
             * Works like the result path of showBroadDialog, but sets no status listener.
             */
            private fun showPatrolDialog(id: String, riverCode: String, fragment: LocMapFragment2) {
                ProblemDetailBottomSheet.newInstance(id, riverCode).apply {
                    setListener(object : ResultListener{
                        override fun onResult(sourceId: String, riverCode: String, isExternal: Int) {
                            fragment?.let { safeFragment ->
                                safeFragment.openRiverLogFromMenu(sourceId, riverCode, isExternal, true)
                            }
                        }
                    })
                }.show(fragment.childFragmentManager,"")
            }
        }
    }



    /**
     * Hides attribution, logo, scale bar and compass, loads the style from assets, limits the
     * camera, then requests a first fix.
     */
    private fun setupMap() {
        val mapView = view?.findViewById<MapView>(ViewIds.mMapView)
        mapView?.attribution?.apply {
            updateSettings {
                enabled = false
            }
        }

        val mapView1 = view?.findViewById<MapView>(ViewIds.mMapView)
        mapView1?.logo?.apply {
            updateSettings {
                enabled = false
            }
        }

        val mapView2 = view?.findViewById<MapView>(ViewIds.mMapView)
        mapView2?.scalebar?.apply {
            enabled = false
        }

        val mapView3 = view?.findViewById<MapView>(ViewIds.mMapView)
        mapView3?.compass?.apply {
            enabled = false
        }

        val mapView4 = view?.findViewById<MapView>(ViewIds.mMapView)
        mapView4?.getMapboxMap()?.apply {
            // The location puck, the move listener and the annotation click listener are set up
            // only once the style has loaded.
            loadStyleJson(this@LocMapFragment2.loadStyleJson()) {
                val styleMapView = requireView().findViewById<MapView>(ViewIds.mMapView)
                locationComponentPlugin = styleMapView.location2
                MapAnnotationHelper.instance.enableLocationPuck(locationComponentPlugin, requireContext())
                val gestureMapView = requireView().findViewById<MapView>(ViewIds.mMapView)
                gestureMapView.gestures.addOnMoveListener(moveListener)
                // Taps are forwarded into clickMarker rather than handled here, so the 3 s
                // throttle in observeClickMarker applies; returning true marks the click as
                // handled.
                pointAnnotationManager?.addClickListener(OnPointAnnotationClickListener { annotation ->
                    clickMarker.onNext(annotation)
                    true
                })
            }
        }

        // Zoom stays between 9 and 16, and the camera stays inside the same box that
        // locationCallback checks fixes against.
        val options = CameraBoundsOptions.Builder()
            .minZoom(9.0)
            .maxZoom(16.0)
            .bounds(CoordinateBounds.hull(Point.fromLngLat(113.683, 29.966), Point.fromLngLat(115.083, 31.334)))
            .build()
        val mapView5 =view?.findViewById<MapView>(ViewIds.mMapView)
        mapView5?.getMapboxMap()?.setBounds(options)

        // The first fix after setup lands in locationCallback.
        requestLocationUpdates()
    }


    /**
     * Reads mapbox_load_style.json from assets as UTF-8; forEachLine drops the line breaks, so the
     * lines are joined with nothing between them.
     */
    private fun loadStyleJson():String{
        return context?.assets?.open("mapbox_load_style.json").use { inputStream ->
            BufferedReader(InputStreamReader(inputStream, "utf-8")).use { reader ->
                val stringBuffer = StringBuffer()
                reader.forEachLine {
                    stringBuffer.append(it)
                }
                stringBuffer.toString()
            }
        }
    }

    /**
     * throttleFirst lets the first point through at once and take(1) then completes, so only the
     * first in-range fix loads boards; later fixes still move the camera but load nothing.
     */
    private fun startPeriodicLocation() {
        Observable.create<Point> { lastPoint = it }
            .throttleFirst(60, TimeUnit.SECONDS)
            .take(1)
            .subscribe { point -> onPointReceived(point) }
    }

    /**
     * The two debounces chain: a drag end at 0 s passes the 2 s debounce at 2 s and the 7 s one at
     * 9 s, so the map recentres about nine seconds after the drag. debounce emits on a background
     * scheduler, hence observeOn before views are touched.
     */
    private fun observeStatus() {
        Observable.create<Int> { myMove = it }
            .debounce(2000, TimeUnit.MILLISECONDS)
            .debounce(7000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                restartLocation()
                // Relies on locationComponentPlugin having been set by the style-load callback in
                // setupMap.
                locationComponentPlugin.updateSettings { enabled = true }
            }
    }

    private fun onPointReceived(point: Point) {
        // The coordinates go as strings, latitude first, with an empty third argument and "mapbox"
        // as the fourth.
        viewModel.loadBoards(point.latitude().toString(), point.longitude().toString(), "", "mapbox")

    }

    override fun getStatuBarColor(): Int {
        return -1
    }
}

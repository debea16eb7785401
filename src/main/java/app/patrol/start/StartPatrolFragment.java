/*
 * Runs the on-patrol map screen: an AMap shows the user's position plus board and issue markers,
 * while a StarPatrolFragVM supplies records, marker data and patrol status through LiveData that
 * initListener observes. Location fixes go into an RxJava emitter throttled to one map reload per
 * 60 seconds. Marker taps go through a second emitter throttled to one per 3 seconds before
 * MarkerClickHandler opens a dialog chosen by the marker's JSON snippet. One lazily built
 * ConfirmDialogFragment is reconfigured for each prompt, and the MapView gets its lifecycle calls
 * from the fragment's own callbacks.
 */
package app.patrol.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.IssueNearBean;
import com.hm.river.platform.ui.activity.EditBroadActivity;
import com.hm.river.platform.ui.activity.ProblemSolvedActivity;
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;
import com.hm.river.platform.ui.dialog.UpLogActivity;
import com.hm.river.platform.viewmodels.fragment.StarPatrolFragVM;
import com.ruffian.library.widget.RTextView;

import app.databinding.ViewIds;
import app.callback.CancellableTask;
import app.callback.ResultListener;
import app.callback.StatusListener;
import app.ui.binding2.StarPatrolBinding;
import app.map.overlay.AppConfig;
import app.map.overlay.MarkerHelper;
import app.area.ConfirmDialogFragment;
import app.river.model.RiverDetail;
import app.state.AppSettings;
import app.state.ToggleState;
import app.network.UiState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class StartPatrolFragment extends BaseVmFragment implements AMap.OnMarkerClickListener {
    /**
     * Receives each map location fix via onMyLocationChange; it stays null until creatLocEmmit
     * subscribes in onViewCreated and Observable.create hands over the emitter.
     */
    public ObservableEmitter<Location> myLoc;
    /**
     * Fed by onMarkerClick; assigned only when checkMarkerDialog subscribes in onViewCreated.
     */
    public ObservableEmitter<Marker> clickMarker;
    /**
     * Obtained once in initView from the MapView; several callers null-check it because they can
     * run before it is set.
     */
    public AMap map;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Copied into the view model by initViewModel and round-tripped through the saved-state bundle
     * under "patrolFlag".
     */
    public boolean patrolFlag;
    /**
     * Built on the first getPromptDialog call; the same dialog serves both the unresolved-problem
     * prompt and the pending-upload prompt, each overwriting its text and callback before showing.
     */
    public final Lazy<ConfirmDialogFragment> promptDialogLazy;
    /**
     * Replaced wholesale by showIssueMarkers each time it runs.
     */
    public ArrayList<Marker> issueMarkers;
    public ArrayList<Marker> boardMarkers;
    /**
     * Launches UpLogActivity with the number of pending logs as the "max" extra; its result
     * matters only through the side effect in parseResult.
     */
    public ActivityResultLauncher<Integer> upLogLauncher;

    public StartPatrolFragment() {
        this(false);
    }

    /**
     * The no-arg constructor, which the framework uses when recreating the fragment, passes false;
     * the saved value is then restored from the bundle in onCreate.
     */
    public StartPatrolFragment(boolean patrolFlag) {
        this.patrolFlag = patrolFlag;
        promptDialogLazy = LazyKt.lazy(() -> ConfirmDialogFragment.Companion.newInstance());
        issueMarkers = new ArrayList<>();
        boardMarkers = new ArrayList<>();
        // Activity result launchers must be registered before the fragment is created, so both
        // registrations happen in the constructor.
        upLogLauncher = registerForActivityResult(new ActivityResultContract<Integer, String>() {
            @Override
            public Intent createIntent(Context context, Integer max) {
                Intent intent = new Intent(context, UpLogActivity.class);
                intent.putExtra("max", max.intValue());
                return intent;
            }

            // A null result intent also stops the patrol, since the "isCan" check then fails,
            // while an intent lacking the extra counts as true. Example: code 51 with isCan false
            // stops, code 51 without the extra does not, and any other code never stops.
            @Override
            public String parseResult(int resultCode, Intent intent) {
                // Result code 51 ends the patrol unless the upload screen reports "isCan"
                if (resultCode == 51 && !(intent != null && intent.getBooleanExtra("isCan", true))) {
                    ((StarPatrolFragVM) getViewModel()).stopPatrol();
                }
                // The returned string goes to an empty callback and is not used.
                return "";
            }
        }, result -> {
        });
        registerForActivityResult(new ActivityResultContract<Integer, String>() {
            @Override
            public Intent createIntent(Context context, Integer input) {
                return new Intent(context, EditBroadActivity.class);
            }

            @Override
            public String parseResult(int resultCode, Intent intent) {
                return "";
            }
        }, result -> {
        });
    }

    public static final void onBackClick(StartPatrolFragment fragment, View view) {
        fragment.exitPatrol();
    }

    /**
     * The list argument is ignored; showBoardMarkers rereads the LiveData value itself.
     */
    public static final void onBoardListChanged(StartPatrolFragment fragment, List list) {
        fragment.showBoardMarkers();
    }

    /**
     * The flag value is ignored; any change only triggers a redraw of the issue markers.
     */
    public static final void onFlagChanged(StartPatrolFragment fragment, Integer num) {
        fragment.showIssueMarkers();
    }

    /**
     * Forwards every fix into the throttled Rx chain built by creatLocEmmit.
     */
    public static final void onMyLocationChange(StartPatrolFragment fragment, Location location) {
        fragment.myLoc.onNext(location);
    }

    /**
     * Each click requests one fresh fix from the view model and observes the returned LiveData
     * with this fragment as owner.
     */
    public static final void onLocateClick(StartPatrolFragment fragment, View view) {
        ((StarPatrolFragVM) fragment.getViewModel()).locateOnce().observe(fragment, location -> onLocated(fragment, location));
    }

    public static final void onLocated(StartPatrolFragment fragment, com.hm.river.platform.bean.Location location) {
        if (location != null) {
            AMap aMap = fragment.map;
            if (aMap != null) {
                // changeLatLng recenters without changing the zoom; a null location or missing map
                // leaves the camera as it is.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLat(), location.getLon(), false)));
            }
        }
    }

    public static final void onProblemVisible(StartPatrolFragment fragment, Boolean visible) {
        // Boolean.TRUE.equals treats null like false, so only an explicit true shows the prompt.
        if (Boolean.TRUE.equals(visible)) {
            fragment.getPromptDialog().setMessage("存在历史未解决问题，是否立即解决?");
            fragment.getPromptDialog().setConfirmText("去解决");
            fragment.getPromptDialog().setCancelText("取消");
            fragment.getPromptDialog().setCallback(new CancellableTask() {
                @Override
                public void execute() {
                    // The inspection id, or "" when the record or its id is missing, is stored in
                    // AppConfig before ProblemSolvedActivity starts.
                    AppConfig instance2 = AppConfig.instance;
                    RiverDetail record = ((StarPatrolFragVM) fragment.getViewModel()).getRecord();
                    String str;
                    if (record == null || (str = record.getInspectionId()) == null) {
                        str = "";
                    }
                    instance2.setExtraInfo(str);
                    fragment.startActivity(new Intent(fragment.getContext(), ProblemSolvedActivity.class));
                }

                @Override
                public void cancel() {
                }
            });
            fragment.getPromptDialog().show(fragment.getChildFragmentManager(), "");
        }
    }

    /**
     * Opens the log list with isnormallog false and no source extras, unlike openRiverPatrolLog.
     */
    public static final void onLogClick(StartPatrolFragment fragment, Unit unit) {
        Intent intent = new Intent(fragment.getContext(), RiverPatrolLogActivity.class);
        intent.putExtra("isnormallog", false);
        fragment.startActivity(intent);
    }

    /**
     * Repeats the prompt's confirm action: store the inspection id (or "") in AppConfig, then open
     * ProblemSolvedActivity.
     */
    public static final void onResolvedClick(StartPatrolFragment fragment, Unit unit) {
        AppConfig instance2 = AppConfig.instance;
        RiverDetail record = ((StarPatrolFragVM) fragment.getViewModel()).getRecord();
        String str;
        if (record == null || (str = record.getInspectionId()) == null) {
            str = "";
        }
        instance2.setExtraInfo(str);
        fragment.startActivity(new Intent(fragment.getContext(), ProblemSolvedActivity.class));
    }

    /**
     * The emitted value is not read; any emission shows the pending-upload prompt.
     */
    public static final void onPatrolStatus(StartPatrolFragment fragment, Integer num) {
        fragment.getPromptDialog().setMessage("您还有提交失败的巡查日志没有上传，是否现在上传?");
        fragment.getPromptDialog().setConfirmText("现在上传");
        fragment.getPromptDialog().setCancelText("直接结束巡查");
        fragment.getPromptDialog().setCallback(new CancellableTask() {
            @Override
            public void execute() {
                // The pending log count becomes the "max" extra of UpLogActivity through
                // upLogLauncher.
                fragment.upLogLauncher.launch(((StarPatrolFragVM) fragment.getViewModel()).getInsLogs().size());
            }

            // Choosing the cancel button ends the patrol without uploading.
            @Override
            public void cancel() {
                ((StarPatrolFragVM) fragment.getViewModel()).stopPatrol();
            }
        });
        fragment.getPromptDialog().show(fragment.getChildFragmentManager(), "");
    }

    public static final void onPatrolStopped(StartPatrolFragment fragment, Integer num) {
        System.out.println("--------巡查结束.initListener");
        // Posts a new AppSettings event to EventBus subscribers before the screen is left.
        EventBus.getDefault().post(new AppSettings());
        Looper myLooper = Looper.myLooper();
        // Navigation waits one second on the current thread's looper; the isAdded check skips it
        // if the fragment was detached in the meantime, when getContext would return null.
        new Handler(myLooper).postDelayed(() -> {
            if (fragment.isAdded()) backToHome(fragment);
        }, 1000L);
    }

    /**
     * Opens MainActivity with home_tab 1, then finishes the hosting activity so the patrol screen
     * does not remain behind it.
     */
    public static final void backToHome(StartPatrolFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        intent.putExtra("home_tab", 1);
        fragment.startActivity(intent);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Called by Observable.create at subscription time, storing the emitter that
     * onMyLocationChange pushes into.
     */
    public static final void bindLocationEmitter(StartPatrolFragment fragment, ObservableEmitter emitter) {
        fragment.myLoc = emitter;
    }

    /**
     * Only the first fix in each 60-second window arrives here; with fixes every 10 s, fixes at 0
     * s through 50 s produce a single reload.
     */
    public static final void onLocationTick(StartPatrolFragment fragment, Location location) {
        System.out.println("------------StartToPatrolFragment.creatLocEmmit");
        fragment.clearAndReload();
    }

    public static final void bindMarkerEmitter(StartPatrolFragment fragment, ObservableEmitter emitter) {
        fragment.clickMarker = emitter;
    }

    /**
     * Only the first tap in each 3-second window arrives here, so rapid taps open at most one
     * dialog.
     */
    public static final void onMarkerTick(StartPatrolFragment fragment, Marker marker) {
        fragment.showMarkerDetail(marker);
    }

    @Override
    public StarPatrolFragVM initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment; patrolFlag is pushed
        // into it each time this runs.
        StarPatrolFragVM vm = new ViewModelProvider(this).get(StarPatrolFragVM.class);
        vm.setPatrolFlag(patrolFlag);
        return vm;
    }

    /**
     * str becomes "sourceId", i2 "source" and z "isnormallog"; both marker dialogs call this with
     * z set to true.
     */
    public final void openRiverPatrolLog(String str, int i2, boolean z) {
        Intent intent = new Intent(getContext(), RiverPatrolLogActivity.class);
        intent.putExtra("sourceId", str);
        intent.putExtra("source", i2);
        intent.putExtra("isnormallog", z);
        startActivity(intent);
    }

    /**
     * Finishes the activity in every case; the inspection check only decides whether MainActivity
     * is opened first.
     */
    public final void exitPatrol() {
        RiverDetail record = ((StarPatrolFragVM) getViewModel()).getRecord();
        String inspectionId = record != null ? record.getInspectionId() : null;
        // Go back to the home tab only when an inspection is on record
        if (inspectionId != null && inspectionId.length() != 0) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("home_tab", 1);
            startActivity(intent);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Builds markers from the board list's current LiveData value through MarkerHelper and
     * animates each one; the field keeps only the newest list.
     */
    public final void showBoardMarkers() {
        MarkerHelper instance2 = MarkerHelper.instance;
        List<BoardListBean> list = (List) ((StarPatrolFragVM) getViewModel()).getBoardListLive().getValue();
        AMap map = this.map;
        Resources resources = getResources();
        // Mask 8 leaves the last flag at its default value
        ArrayList<Marker> createBoardMarkers = MarkerHelper.createBoardMarkers$default(instance2, list, map, resources, false, 8, null);
        this.boardMarkers = createBoardMarkers;
        Iterator<Marker> it = createBoardMarkers.iterator();
        while (it.hasNext()) {
            MarkerHelper.instance.animateMarker(it.next());
        }
    }

    /**
     * Same flow as showBoardMarkers but for the view model's nearby issues, triggered by flag
     * changes.
     */
    public final void showIssueMarkers() {
        MarkerHelper instance2 = MarkerHelper.instance;
        List<IssueNearBean> nearIssues = ((StarPatrolFragVM) getViewModel()).getNearIssues();
        AMap map = this.map;
        Resources resources = getResources();
        // Mask 8 leaves the last flag at its default value
        ArrayList<Marker> createIssueMarkers = MarkerHelper.createIssueMarkers$default(instance2, nearIssues, map, resources, false, 8, null);
        this.issueMarkers = createIssueMarkers;
        Iterator<Marker> it = createIssueMarkers.iterator();
        while (it.hasNext()) {
            MarkerHelper.instance.animateMarker(it.next());
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Looks the id up in _$_findViewCache first, then in the current view; hits are cached, while
     * misses return null uncached so a later call retries.
     */
    @Override
    public View _$_findCachedViewById(int i2) {
        View findViewById;
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(i2)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i2), findViewById);
            view = findViewById;
        }
        return view;
    }

    @Override
    public int getStatuBarColor() {
        return -1;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_start_patrol;
    }

    /**
     * Connects the binding's buttons and the view model's LiveData to the static handlers; the log
     * and resolved buttons accept at most one click per second. The map listeners attach only if
     * initView has already created the map.
     */
    @Override
    public void initListener() {
        super.initListener();
        ((StarPatrolBinding) getBinding()).backImage.setOnClickListener(view -> onBackClick(this, view));
        ((StarPatrolFragVM) getViewModel()).getProblemVisibleLive().observe(this, visible -> onProblemVisible(this, visible));
        RTextView rTextView = ((StarPatrolBinding) getBinding()).logBt;
        com.jakewharton.rxbinding4.view.RxView.clicks(rTextView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> onLogClick(this, unit));
        RTextView rTextView2 = ((StarPatrolBinding) getBinding()).resolvedBt;
        com.jakewharton.rxbinding4.view.RxView.clicks(rTextView2).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> onResolvedClick(this, unit));
        ((StarPatrolFragVM) getViewModel()).getPatrolStatusLive().observe(this, num -> onPatrolStatus(this, num));
        ((StarPatrolFragVM) getViewModel()).getStopStatus().observe(this, num -> onPatrolStopped(this, num));
        ((StarPatrolFragVM) getViewModel()).getBoardListLive().observe(this, list -> onBoardListChanged(this, list));
        ((StarPatrolFragVM) getViewModel()).getFlagLive().observe(this, num -> onFlagChanged(this, num));
        AMap aMap = this.map;
        if (aMap != null) {
            aMap.setOnMarkerClickListener(this);
        }
        AMap aMap2 = this.map;
        if (aMap2 != null) {
            aMap2.setOnMyLocationChangeListener(location -> onMyLocationChange(this, location));
        }
        ((StarPatrolBinding) getBinding()).locationImage.setOnClickListener(view -> onLocateClick(this, view));
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initView() {
        ((StarPatrolFragVM) getViewModel()).getResults().postValue(UiState.SUCCESS);
        // The map is obtained and configured once; later initView calls keep the existing instance
        // and camera.
        if (this.map == null) {
            this.map = ((MapView) _$_findCachedViewById(ViewIds.mMapView)).getMap();
            AMap aMap = this.map;
            UiSettings uiSettings = aMap.getUiSettings();
            // The built-in zoom and my-location buttons are hidden; locating goes through
            // locationImage and onLocateClick.
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            AMap aMap2 = this.map;
            if (aMap2 != null) {
                aMap2.setMyLocationEnabled(true);
            }
            AMap aMap3 = this.map;
            if (aMap3 != null) {
                // Location updates are requested every 10,000 ms, which drives onMyLocationChange
                // and the 60-second throttle.
                aMap3.setMyLocationStyle(new MyLocationStyle().interval(10000L).myLocationType(4));
            }
            AMap aMap4 = this.map;
            if (aMap4 != null) {
                // Fixed starting camera position at zoom level 14, kept until a located fix moves
                // it.
                aMap4.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.592124324804853d, 114.31092266347162d), 14.0f));
            }
        }
    }

    /**
     * patrolFlag is restored before super.onCreate, so the saved value is in place before anything
     * the base onCreate triggers.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null && bundle.containsKey("patrolFlag")) {
            patrolFlag = bundle.getBoolean("patrolFlag");
        }
        super.onCreate(bundle);
        // Pairs with the unregister in onDestroy, so onMessageEvent stays subscribed for the
        // fragment's whole life, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MapView) _$_findCachedViewById(ViewIds.mMapView)).onDestroy();
        // The cache is cleared after the view goes away, so later lookups cannot return views from
        // the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returning true marks the click as handled; false leaves it to the map's default handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers with a title and a JSON snippet open a detail dialog
        if (marker.getTitle() == null || marker.getTitle().length() == 0
                || marker.getSnippet() == null || marker.getSnippet().length() == 0) {
            return false;
        }
        // Routed through the throttled emitter rather than opening a dialog directly.
        this.clickMarker.onNext(marker);
        return true;
    }

    /**
     * Delivered on the main thread, so the view model calls run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ToggleState toggleState) {
        System.out.println("----- 刷新日志或问题清单 onMessageEvent");
        boolean z = false;
        // A null event counts as disabled, so only the problem list reloads; with enabled true,
        // both the log count and the problem list reload.
        if (toggleState != null && toggleState.getEnabled()) {
            z = true;
        }
        if (z) {
            ((StarPatrolFragVM) getViewModel()).loadLogCount();
        }
        ((StarPatrolFragVM) getViewModel()).loadProblemList();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MapView) _$_findCachedViewById(ViewIds.mMapView)).onPause();
    }

    /**
     * The log count is refreshed on every resume, including on return from UpLogActivity or
     * RiverPatrolLogActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MapView) _$_findCachedViewById(ViewIds.mMapView)).onResume();
        ((StarPatrolFragVM) getViewModel()).loadLogCount();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved next to the MapView's own state, so the flag survives recreation through the
        // no-arg constructor.
        bundle.putBoolean("patrolFlag", patrolFlag);
        ((MapView) _$_findCachedViewById(ViewIds.mMapView)).onSaveInstanceState(bundle);
    }

    /**
     * The MapView gets onCreate before use; then the river detail load and both Rx emitters are
     * set up each time a view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MapView) _$_findCachedViewById(ViewIds.mMapView)).onCreate(bundle);
        ((StarPatrolFragVM) getViewModel()).loadRiverDetail();
        creatLocEmmit();
        checkMarkerDialog();
    }

    public final void showMarkerDetail(Marker marker) {
        MarkerHelper instance2 = MarkerHelper.instance;
        Resources resources = getResources();
        // A new MarkerClickHandler bound to this marker is passed as the callback to
        // highlightMarker.
        instance2.highlightMarker(marker, resources, new MarkerClickHandler(marker, this));
    }

    /**
     * Subscription happens immediately here, and Observable.create then runs bindLocationEmitter,
     * so myLoc is set before this method returns.
     */
    public final void creatLocEmmit() {
        Observable.create(emitter -> bindLocationEmitter(this, emitter))
                .throttleFirst(60L, TimeUnit.SECONDS)
                .subscribe(location -> onLocationTick(this, (Location) location));
    }

    /**
     * Same pattern as creatLocEmmit, but for marker taps with a 3-second throttle.
     */
    public final void checkMarkerDialog() {
        Observable.create(emitter -> bindMarkerEmitter(this, emitter))
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(marker -> onMarkerTick(this, (Marker) marker));
    }

    public final ConfirmDialogFragment getPromptDialog() {
        return promptDialogLazy.getValue();
    }

    /**
     * Clears the map's overlays, then asks the view model to locate and fetch map data again.
     */
    public final void clearAndReload() {
        AMap aMap = this.map;
        if (aMap != null) {
            aMap.clear(true);
        }
        ((StarPatrolFragVM) getViewModel()).locateAndFetchMap();
    }

    /**
     * Opens the dialog that matches the "type" stored in a marker's JSON snippet.
     */
    public static final class MarkerClickHandler implements MarkerHelper.MarkerClickCallback {
        /**
         * The tapped marker supplies the snippet that onTitleSelected parses, and the fragment
         * supplies the child fragment manager that shows the dialog.
         */
        public final Marker marker;
        public final StartPatrolFragment fragment;

        public MarkerClickHandler(Marker marker, StartPatrolFragment fragment) {
            this.marker = marker;
            this.fragment = fragment;
        }

        /**
         * The bottom sheet's result callback opens the patrol log for the chosen source, and its
         * status listener opens EditBroadActivity with the board id and its "normal" state.
         */
        public static final void showBoardDialog(String id, String riverCode, StartPatrolFragment fragment) {
            BroadDetailBottomSheet dialog = BroadDetailBottomSheet.Companion.newInstance(id, riverCode);
            dialog.setCallback(new ResultListener() {
                @Override
                public void onResult(String sourceId, String riverCode, int source) {
                    fragment.openRiverPatrolLog(sourceId, source, true);
                }
            });
            dialog.setListener(new StatusListener() {
                @Override
                public void onStatus(String id, boolean normal) {
                    Intent intent = new Intent(fragment.getContext(), EditBroadActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("normal", normal);
                    fragment.startActivity(intent);
                }
            });
            dialog.show(fragment.getChildFragmentManager(), "");
        }

        public static final void showInfoDialog(String id, String riverCode, StartPatrolFragment fragment) {
            ProblemDetailFragment.Companion.newInstance(id, riverCode).show(fragment.getChildFragmentManager(), "");
        }

        /**
         * Like showBoardDialog, but with only the patrol-log callback.
         */
        public static final void showIssueDialog(String id, String riverCode, StartPatrolFragment fragment) {
            ProblemDetailBottomSheet dialog = ProblemDetailBottomSheet.Companion.newInstance(id, riverCode);
            dialog.setListener(new ResultListener() {
                @Override
                public void onResult(String sourceId, String riverCode, int source) {
                    fragment.openRiverPatrolLog(sourceId, source, true);
                }
            });
            dialog.show(fragment.getChildFragmentManager(), "");
        }

        @Override
        public void onTitleSelected(String title) {
            // The snippet is parsed as JSON, and any missing "id", "type" or "riverCode" key
            // becomes "". Example: {"id":"7","type":"3"} gives id "7", type "3" and riverCode "".
            JsonObject object = new Gson().fromJson(marker.getSnippet(), JsonObject.class);
            JsonElement idElement = object != null ? object.get("id") : null;
            String idValue = idElement != null ? idElement.getAsString() : null;
            String id = idValue != null ? idValue : "";
            JsonElement typeElement = object != null ? object.get("type") : null;
            String typeValue = typeElement != null ? typeElement.getAsString() : null;
            String type = typeValue != null ? typeValue : "";
            JsonElement riverCodeElement = object != null ? object.get("riverCode") : null;
            String riverCodeValue = riverCodeElement != null ? riverCodeElement.getAsString() : null;
            String riverCode = riverCodeValue != null ? riverCodeValue : "";
            FrameLayout layout = (MapView) fragment._$_findCachedViewById(ViewIds.mMapView);
            Runnable runnable;
            // Type "3" opens the board sheet and "1" the problem detail fragment; any other value,
            // including "", opens the issue bottom sheet.
            if ("3".equals(type)) {
                runnable = () -> showBoardDialog(id, riverCode, fragment);
            } else if ("1".equals(type)) {
                runnable = () -> showInfoDialog(id, riverCode, fragment);
            } else {
                runnable = () -> showIssueDialog(id, riverCode, fragment);
            }
            // The chosen dialog opens 300 ms later through the map view's message queue, not
            // inside this callback.
            layout.postDelayed(runnable, 300L);
        }
    }
}

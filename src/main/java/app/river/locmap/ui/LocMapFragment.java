/*
 * Shows an AMap map centred on the user, draws billboard and issue markers on it, and turns taps
 * into patrol screens. onViewCreated subscribes two RxJava pipelines that store their emitters in
 * fields. Location fixes from the map pass through locationEmitter, at most one per minute, and
 * each one asks the view model for nearby boards. The board-list LiveData then redraws the board
 * markers. Marker taps pass through clickEmitter, at most one per 3 seconds, and open a detail
 * sheet through MarkerInfoHandler. The rLayout button checks the network, then permissions, then
 * the user's patrol status before opening an activity.
 */
package app.river.locmap.ui;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.RiverPatrolBean;
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;
import com.hm.river.platform.ui.activity.SelectionChannelActivity;
import com.hm.river.platform.ui.activity.StartToPatrolActivity;
import com.hm.river.platform.viewmodels.fragment.LocMapVM;
import com.jakewharton.rxbinding4.view.RxView;
import com.ruffian.library.widget.RLinearLayout;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.system.device.NetworkUtils;
import app.system.device.ToastUtils;
import app.map.overlay.MarkerHelper;
import app.ui.binding2.LocMapBaseBinding;
import app.network.UiState;
import app.databinding.ViewIds;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LocMapFragment extends BaseMapFragment implements AMap.OnMarkerClickListener {
  /**
   * Caches views by resource id for _$_findCachedViewById; onDestroyView clears it so views from a
   * destroyed hierarchy are not handed out later.
   */
  public Map<Integer, View> mc;
  public LocMapFragment() {
    mc = new LinkedHashMap<>();
  }
  public final static class Factory {
    public Factory() {}
    public final LocMapFragment create() {
      return new LocMapFragment();
    }
  }
  public static final Factory FACTORY = new Factory();

  /**
   * 地图控制
   */
  public ObservableEmitter<Marker> clickEmitter;
  /**
   * Null until initView reads it from the MapView, and reset to null in onDestroyView, so every
   * use is null-checked.
   */
  public AMap aMap;
  /**
   * From API 30 (R) upward only the two location permissions are requested; below that, external
   * storage write is requested as well.
   */
  public final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
      ? new String[]{
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  } : new String[]{
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  /**
   * Set when listenLocation subscribes; the map's location listener pushes every fix into it.
   */
  public ObservableEmitter<Location> locationEmitter;
  public ArrayList<Marker> markers = new ArrayList<>();
  /**
   * Holds only the latest batch from showIssues; each call replaces the list rather than appending
   * to it.
   */
  public ArrayList<Marker> issueMarkers = new ArrayList<>();
  /**
   * Holds only the latest batch from showBoards, replaced on each redraw.
   */
  public ArrayList<Marker> boardMarkers = new ArrayList<>();
  @Override
  public int getStatuBarColor() {
      return -1;
    }
  @Override
  public LocMapVM initViewModel() {
    return new ViewModelProvider(this).get(LocMapVM.class);
  }
  @Override
  public int initContentView() {
    return R.layout.fragment_loc_map ;
  }
  @Override
  public int initVariableId() {
    return 3;
  }
  @Override
  public void initListener() {
    super.initListener();
    RLinearLayout rLayout = ((LocMapBaseBinding) getBinding()).rLayout;
    // 1秒内只响应第一次点击
    RxView.clicks(rLayout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Unit>() {
              @Override
              public void accept(Unit given0) {
                // When offline, a toast is shown and nothing else happens; when online, the
                // permission request leads on to checkPatrolStatus.
                if(!NetworkUtils.instance.isNetworkConnected(requireContext())){
                  ToastUtils.instance.showCustomToast(requireContext(),"网络异常，请稍后重试！");
                }else{
                  askPermissions();
                }
              }
            });
    ((LocMapVM) getViewModel()).getBoardList().observe(this, new Observer<List<? extends BoardListBean>>() {
      // The emitted list is ignored because showBoards reads the LiveData's current value itself,
      // so any change redraws the boards.
      @Override public void onChanged(List<? extends BoardListBean> given0) {
        showBoards();
      }
    });
    ((LocMapVM) getViewModel()).getInspectState().observe(this, new Observer<Integer>() {
      // The new state value is ignored; any change redraws the issues from the view model's
      // near-issue data.
      @Override public void onChanged(Integer given0) {
        showIssues();
      }
    });
   // Both map listeners are attached only if aMap is already set, which requires initView to have
   // run first.
   if(aMap!=null){
     aMap.setOnMarkerClickListener(this);
   }
    if(aMap!=null){
      aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
          // Requires listenLocation to have subscribed already so that locationEmitter is
          // non-null; the throttle downstream drops most fixes.
          locationEmitter.onNext(location);
        }
      });
    }
    ((LocMapBaseBinding) getBinding()).locationIcon.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View view) {
        ((LocMapVM)getViewModel()).fetchLocation().observe(LocMapFragment.this,new Observer<com.hm.river.platform.bean.Location>() {
          @Override
          public void onChanged(com.hm.river.platform.bean.Location location) {
            // A null result is ignored; changeLatLng recentres the camera without touching the
            // zoom level set in initView.
            if(location!=null && aMap!=null){
              aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLat(), location.getLon(),false)));
            }
          }
        });
      }
    });
  }
  @Override
  public void initView() {
    ((LocMapVM)getViewModel()).getUiState().setValue(UiState.SUCCESS);
    //地图
    if (aMap == null) {
      // Runs once per view: after onDestroyView nulls aMap, a recreated view fetches the map again
      // from its new MapView.
      aMap = ((MapView)_$_findCachedViewById(ViewIds.mMapView)).getMap();
      UiSettings settings = aMap.getUiSettings();
      settings.setZoomControlsEnabled(false);
      settings.setMyLocationButtonEnabled(false);
      if(aMap!=null)aMap.setMyLocationEnabled(true);
      if(aMap!=null)aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(1));
      if(aMap!=null)aMap.moveCamera( CameraUpdateFactory.zoomTo(14));
    }
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((MapView)_$_findCachedViewById(ViewIds.mMapView)).onCreate(savedInstanceState);
    listenLocation();
    listenMarkers();
  }
  public final void listenLocation(){
    Observable<Location> observable = Observable.create(
            new ObservableOnSubscribe<Location>() {
              @Override public void subscribe(ObservableEmitter<Location> emitter) throws Exception{
                // Observable.create runs this as soon as subscribe is called, so the emitter is
                // stored before this method returns and serves that single subscriber.
                locationEmitter = emitter;
              }
            }
    );
    // throttleFirst passes a fix and then drops the rest for 60 seconds; fixes at 0 s, 10 s and 70
    // s give board loads at 0 s and 70 s.
    Observable<Location> f= observable.throttleFirst(1*60, TimeUnit.SECONDS);
    f.subscribe(new Consumer<Location>() {
      @Override public void accept(Location given0) {
        System.out.println("------------StartToPatrolFragment.creatLocEmmit");
        // The billboards near the new fix are loaded; showBoards draws them.
        ((LocMapVM) getViewModel()).loadBoards(String.valueOf(given0.getLatitude()), String.valueOf(given0.getLongitude()), "", "amap");
      }
    });
  }
  public final void listenMarkers(){
    Observable<Marker> observable = Observable.create(
            new ObservableOnSubscribe<Marker>() {
              @Override public void subscribe(ObservableEmitter<Marker> emitter) throws Exception{
                clickEmitter= emitter;
              }
            }
    );
    // 3秒内只处理第一次点击的标记
    Observable<Marker> f= observable.throttleFirst(3, TimeUnit.SECONDS);
    // With the 3-second window, taps at 0 s, 1 s and 3.5 s open info for the first and third only.
    f.subscribe(new Consumer<Marker>() {
      @Override public void accept(Marker given0) {
        showMarkerInfo(given0);
      }
    });
  }
  @Override
  public boolean onMarkerClick(Marker marker) {
    // A tap is consumed and queued only when the marker has both a non-empty title and a non-empty
    // snippet; otherwise false leaves the click unconsumed.
    String markerTitle = marker.getTitle();
    if (markerTitle != null && !markerTitle.isEmpty()){
      String markerSnip = marker.getSnippet();
      if (markerSnip != null && !markerSnip.isEmpty()){
        // Requires listenMarkers to have set clickEmitter.
        clickEmitter.onNext(marker);
        return true;
      }else{
        return false;
      }
    }else{
      return false;
    }
  }

  //互动，跳转
  public final void checkPatrolStatus() {
    ((LocMapVM)getViewModel()).getRiverDetailByUser().observe(this,new Observer<Integer>() {
      @Override public void onChanged(Integer given0) {
        Intent intent = null;
        // A status of 1 opens the patrol screen with a tips flag, 0 and -1 both open channel
        // selection, and null or any other value opens nothing.
        if (given0 != null && given0 == 1) {
          intent = new Intent(getContext(), StartToPatrolActivity.class);
          intent.putExtra("showTips", true);
        } else if (given0 != null && given0 == 0) {
          intent = new Intent(getContext(), SelectionChannelActivity.class);
        } else if (given0 != null && given0 == -1) {
          intent = new Intent(getContext(), SelectionChannelActivity.class);
        }
        if(intent!=null) startActivity(intent);
      }
    });
  }

  public final void askPermissions(){
    RxPermissions rxPermissions = new RxPermissions(this);
    // One combined answer: all granted checks the patrol status, else the settings page opens.
    rxPermissions.requestEachCombined(
            permissions)
        .subscribe(new Consumer<Permission>() {
          @Override
          public void accept(Permission permission) {
            if (permission.granted) {
              checkPatrolStatus();
            } else {
              ToastUtils.instance.showCustomToast(requireContext(),"请开启定位，文件权限和获取手机状态权限");
              // 跳转到本应用的设置页面
              Intent localIntent = new Intent();
              localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              // The two branches cover every SDK level; the first opens this app's details page in
              // the system settings.
              if (Build.VERSION.SDK_INT >= 9) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
              } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.setAction("android.intent.action.VIEW");
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", requireContext().getPackageName());
              }
              startActivity(localIntent);
            }
          }
        });
  }

  /**
   * Starts the given intent only after the patrol status allows it: 1 starts it directly, 0 first
   * starts a patrol on channelCode, -1 shows the network toast, and anything else does nothing.
   */
  public final void startWithNetworkCheck(Intent intent, String channelCode) {
    if(!NetworkUtils.instance.isNetworkConnected(requireContext())){
      ToastUtils.instance.showCustomToast(requireContext(),"网络异常，请稍后重试！");
    }else{
      ((LocMapVM)getViewModel()).getRiverDetailByUser().observe(this,new Observer<Integer>() {
        @Override public void onChanged(Integer given0) {
          if (given0 != null && given0 == 1) {
            startActivity(intent);
          } else if (given0 != null && given0 == 0) {
            ((LocMapVM)getViewModel()).startRiverPatrol(channelCode).observe(LocMapFragment.this,new Observer<RiverPatrolBean>() {
              // The patrol bean is not inspected; any emission starts the prepared intent.
              @Override public void onChanged(RiverPatrolBean given0) {
                startActivity(intent);
              }
            });
          } else if (given0 != null && given0 == -1) {
            ToastUtils.instance.showCustomToast(requireContext(),"网络异常，请稍后重试！");
          }
        }
      });
    }
  }

  /**
   * Builds the patrol-log intent and sends it through startWithNetworkCheck, with riverCode used
   * as the channel code for a patrol that may need starting.
   */
  public final void openLogActivity(String id, String riverCode, int type, boolean isNormal) {
    Intent intent = new Intent(getContext(), RiverPatrolLogActivity.class);
    intent.putExtra("sourceId", id);
    intent.putExtra("source", type);
    intent.putExtra("isnormallog", isNormal);
    startWithNetworkCheck(intent,riverCode);
  }

  /**
   * Creates markers from the current board list on aMap and animates each one. The markers of
   * earlier calls are not touched here, only the field's reference is replaced.
   */
  public final void showBoards(){
    ArrayList<Marker> markers = MarkerHelper.instance.createBoardMarkers(
        ((LocMapVM)getViewModel()).getBoardList().getValue(),
        aMap,
        getResources(),
         false);
    boardMarkers = markers;
    for (Marker marker:markers){
      MarkerHelper.instance.animateMarker(marker);
    }
  }

  public final void showIssues() {
    ArrayList<Marker> markers = MarkerHelper.instance.createIssueMarkers(
       ((LocMapVM)getViewModel()).getNearIssues(),
            aMap,
            getResources(),
             false);
    issueMarkers = markers;
    // CollectionsKt.union yields a set, so a marker present in both lists is animated once, in
    // first-seen order.
    for (Marker marker:CollectionsKt.union(
        LocMapFragment.this.markers,
        markers)){
      MarkerHelper.instance.animateMarker(marker);
    }
  }

  /**
   * Highlights the tapped marker and gives MarkerHelper a handler bound to it, which opens the
   * detail sheet once a title is selected.
   */
  public final void showMarkerInfo(Marker marker) {
    MarkerHelper.instance.highlightMarker(
                         marker,
             getResources(),
                new MarkerInfoHandler(marker,this)
        );
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ((MapView)_$_findCachedViewById(ViewIds.mMapView)).onSaveInstanceState(outState);
  }
  @Override
  public void onResume() {
    super.onResume();
    ((MapView)_$_findCachedViewById(ViewIds.mMapView)).onResume();
  }
  @Override
  public void onPause() {
    super.onPause();
    ((MapView)_$_findCachedViewById(ViewIds.mMapView)).onPause();
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ((MapView)_$_findCachedViewById(ViewIds.mMapView)).onDestroy();
    // Dropping the map reference makes initView fetch a fresh map for the next view.
    aMap = null;
    _$_clearFindViewByIdCache();
  }
  @Override
  public void _$_clearFindViewByIdCache() {
      mc.clear();
  }
  /**
   * Returns the cached view on a hit. On a miss it searches the fragment's current view, returning
   * null if there is no view, and caches only views that were found.
   */
  @Override
  public View _$_findCachedViewById(int resId) {
      Map<Integer, View> targetMap = this.mc;
      View view = targetMap.get(Integer.valueOf(resId));
      if (view != null) {
          return view;
      }
      View view2 = getView();
      if (view2 == null) {
          return null;
      }
      View findViewById = view2.findViewById(resId);
      if (findViewById != null) {
          targetMap.put(Integer.valueOf(resId), findViewById);
      }
      return findViewById;
  }
}

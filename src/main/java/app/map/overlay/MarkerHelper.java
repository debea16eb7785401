/*
 * Places AMap markers for board and issue records and manages which one is shown enlarged. Each
 * marker stores its type code in the title and a JSON payload in the snippet, serialised with the
 * shared Gson, unless showRegion replaces both with display text; highlightMarker later reads the
 * title to pick icons and the snippet to tell markers apart. The static selectedMarker carries the
 * enlarged marker from one highlight call to the next, and animateMarker gives a grow-in effect on
 * its own.
 */
package app.map.overlay;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.IssueNearBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MarkerHelper {

    public static final Gson gson = new Gson();
        /*3 广告牌
        2 无人机
        1 公众上报
        */

    public static Marker selectedMarker;

    // Kotlin default-argument entry: bit 8 of mask means showRegion was left out.
    public static ArrayList createBoardMarkers$default(MarkerHelper helper, List list, AMap map, Resources resources, boolean showRegion, int mask, Object unused) {
        // For example a call with mask 8 gives (8 & 8) != 0, so showRegion is false whatever was
        // passed; with mask 0 the passed value is kept.
        return helper.createBoardMarkers(list, map, resources, (mask & 8) != 0 ? false : showRegion);
    }

    // Kotlin default-argument entry: bit 8 of mask means showRegion was left out.
    public static ArrayList createIssueMarkers$default(MarkerHelper helper, List list, AMap map, Resources resources, boolean showRegion, int mask, Object unused) {
        return helper.createIssueMarkers(list, map, resources, (mask & 8) != 0 ? false : showRegion);
    }

    public final void highlightMarker(Marker marker, Resources resources, MarkerClickCallback bigMakerClick) {
        // 处理标记的点击事件
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(bigMakerClick, "bigMakerClick");
        // The title is the type code: "3" picks broad_big, "1" picks isure_big, and any other
        // title, including the area names written when showRegion was true, picks uav_big; a null
        // title throws NullPointerException from equals.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, marker.getTitle().equals("3") ? R.drawable.broad_big : (marker.getTitle().equals("1") ? R.drawable.isure_big : R.drawable.uav_big))));
        Marker previous;
        if (selectedMarker != null) {
            previous = selectedMarker;
            Intrinsics.checkNotNull(previous);
            // Markers count as the same when their snippets are equal, which for default markers
            // means the same JSON payload; the previous marker is only shrunk back when it
            // differs, so tapping one marker twice leaves it enlarged.
            if (!previous.getSnippet().equals(marker.getSnippet())) {
                previous = selectedMarker;
                Intrinsics.checkNotNull(previous);
                // "1" maps to isure_nor, "3" to broad_nor, and anything else to uav_nor.
                int icon = (previous.getTitle().equals("1") ? R.drawable.isure_nor : (previous.getTitle().equals("3") ? R.drawable.broad_nor : R.drawable.uav_nor));
                BitmapDescriptor newIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, icon));
                previous = selectedMarker;
                Intrinsics.checkNotNull(previous);
                previous.setIcon(newIcon);
            }
        }

        // 更新已选中标记
        selectedMarker = marker;

        String title = marker.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "marker.title");
        // A null title fails the expression check here; otherwise the title string, normally the
        // type code, goes to the callback.
        bigMakerClick.onTitleSelected(title);
    }

    //动画
    public final void animateMarker(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        // Scales both axes from 0 to full size in a straight line over one second, so the marker
        // grows in from nothing.
        ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000L);
        marker.setAnimation(animation);
        marker.startAnimation();
    }


    public interface MarkerClickCallback {
        void onTitleSelected(String type);
    }

    public final ArrayList<Marker> createBoardMarkers(List<BoardListBean> list, AMap mAMap, Resources resources, boolean showRegion) {
        /*3 广告牌
            2 无人机
            1 公众上报
            */
        Intrinsics.checkNotNullParameter(mAMap, "mAMap");
        Intrinsics.checkNotNullParameter(resources, "resources");
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();

        // A null list is allowed and gives no options, yet addMarkers is still called with the
        // empty list.
        if (list != null) {
            Iterator<BoardListBean> iterator = list.iterator();

            while (iterator.hasNext()) {
                BoardListBean item = iterator.next();
                if (item.getLocation() != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("type", "3");
                    jsonObject.addProperty("title", item.getTitle());
                    jsonObject.addProperty("riverCode", item.getRiverCode());
                    jsonObject.addProperty("id", item.getId());
                    String gsonStr = gson.toJson(jsonObject);
                    // LatLng takes latitude first; the default marker carries title "3", the JSON
                    // payload as snippet and the broad_nor icon, decoded afresh for each item.
                    MarkerOptions markerOption = new MarkerOptions().setFlat(true).position(new LatLng(item.getLocation().getLat(), item.getLocation().getLng())).title("3").snippet(gsonStr).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.broad_nor)));
                    // showRegion overwrites the title with the area name and the snippet with the
                    // board title; String.valueOf turns a null into the text "null", so those
                    // markers no longer carry the type code or the payload.
                    if (showRegion) {
                        markerOption
                                .title(String.valueOf(item.getAreaName()))
                                .snippet(String.valueOf(item.getTitle()));
                    }

                    markerOptions.add(markerOption);
                }
            }
        }

        ArrayList<Marker> markers = mAMap.addMarkers(markerOptions, false);
        // Throws if AMap returned null instead of a list.
        Intrinsics.checkNotNullExpressionValue(markers, "mAMap.addMarkers(markerOptionlist, false)");
        return markers;
    }

    public final ArrayList<Marker> createIssueMarkers(List<IssueNearBean> navSures, AMap mAMap, Resources resources, boolean showRegion) {
        /*3 广告牌
            2 无人机
            1 公众上报
            */
        Intrinsics.checkNotNullParameter(navSures, "navSures");
        Intrinsics.checkNotNullParameter(mAMap, "mAMap");
        Intrinsics.checkNotNullParameter(resources, "resources");
        ArrayList<MarkerOptions> markerOptionlist = new ArrayList<>();
        int index = 0;
        Iterator<IssueNearBean> iterator = navSures.iterator();

        while (iterator.hasNext()) {
            IssueNearBean nearbyItem = iterator.next();
            int nextIndex = index + 1;
            // The counter is checked for wrapping negative past Integer.MAX_VALUE items, which
            // throws via CollectionsKt.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            if (nearbyItem.getPoint() != null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "2");
                jsonObject.addProperty("title", nearbyItem.getContent());
                jsonObject.addProperty("riverCode", nearbyItem.getRiverCode());
                jsonObject.addProperty("id", nearbyItem.getId());
                String gsonStr = gson.toJson(jsonObject);
                // Issue markers use type code "2", the content text as payload title and the
                // uav_nor icon, with points read from getPoint.
                MarkerOptions markerOption = new MarkerOptions().setFlat(true).position(new LatLng(nearbyItem.getPoint().getLat(), nearbyItem.getPoint().getLng())).title("2").snippet(gsonStr).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.uav_nor)));
                if (showRegion) {
                    markerOption
                            .title(String.valueOf(nearbyItem.getAreaName()))
                            .snippet(String.valueOf(nearbyItem.getContent()));
                }

                markerOptionlist.add(markerOption);
            }
            index = nextIndex;
        }

        ArrayList<Marker> markers = mAMap.addMarkers(markerOptionlist, false);
        Intrinsics.checkNotNullExpressionValue(markers, "mAMap!!.addMarkers(markerOptionlist, false)");
        return markers;
    }

    static {
        // The shared instance is assigned here although the field is declared after this block;
        // Java allows assigning a field before its textual declaration.
        MarkerHelper markerHelper = new MarkerHelper();
        instance = markerHelper;
    }

    public static final MarkerHelper instance;
}

/*
 * Builds Mapbox point annotations for board and issue records, tags each with a small JSON payload
 * (type code, title, riverCode, id) and handles selection by swapping between normal and enlarged
 * icons. The create methods turn beans into PointAnnotationOptions and, when given a manager, draw
 * them; highlightAnnotation later reads the same payload back from a tapped annotation to pick
 * icons and find the id to report. The static selectedAnnotation links consecutive highlight
 * calls: each call may shrink the one stored there and then stores the new one. The nested lambda
 * classes configure the user-location puck, including a zoom-dependent scale.
 */
package app.map.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.IssueNearBean;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.plugin.LocationPuck2D;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2;
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapAnnotationHelper {
    /**
     * Fixed delays of 5 and 10 seconds, exposed through the getters below; nothing in this class
     * waits on them.
     */
    public static final long shortDelayMillis = 5000L;
    public static final long longDelayMillis = 10000L;

    /**
     * Shared by every caller; null until the first highlightAnnotation call, then the annotation
     * that currently wears an enlarged icon.
     */
    public static PointAnnotation selectedAnnotation;
    public static final MapAnnotationHelper instance;
    /*3 广告牌
        2 无人机
        1 公众上报
    */
    public final long getShortDelayMillis() {
        return shortDelayMillis;
    }

    public final long getLongDelayMillis() {
        return longDelayMillis;
    }

    public final void enableLocationPuck(LocationComponentPlugin2 locationComponentPlugin, Context context) {
        Intrinsics.checkNotNullParameter(locationComponentPlugin, "locationComponentPlugin");
        Intrinsics.checkNotNullParameter(context, "context");
        // updateSettings invokes the action with the plugin's settings object, which enables the
        // component and installs the scaled 2D puck.
        locationComponentPlugin.updateSettings(new LocationSettingsAction(context));
    }

    public final List<PointAnnotationOptions> createBoardAnnotations(List<BoardListBean> boardList, Context context, PointAnnotationManager pointAnnotationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources res = context.getResources();
        // The resource is decoded once per call and the same Bitmap is given to every option in
        // the batch.
        BitmapDescriptor broadNorIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(res, R.drawable.broad_nor));
        Bitmap defaultBitmap = broadNorIcon.getBitmap();
        List<PointAnnotationOptions> options = new ArrayList<>();
        // A null list yields an empty result; entries with no location are skipped, so the
        // returned list can be shorter than the input.
        if (boardList != null) {
            Iterator<BoardListBean> iterator = boardList.iterator();

            while (iterator.hasNext()) {
                BoardListBean it = iterator.next();
                if (it.getLocation() != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("type", "3");
                    jsonObject.addProperty("title", it.getTitle());
                    jsonObject.addProperty("riverCode", it.getRiverCode());
                    jsonObject.addProperty("id", it.getId());
                    // Point.fromLngLat takes longitude first, unlike the AMap LatLng in
                    // MarkerHelper; the JSON data travels with the annotation and is read back by
                    // highlightAnnotation.
                    PointAnnotationOptions annotationOptions = new PointAnnotationOptions()
                            .withPoint(Point.fromLngLat(it.getLocation().getLng(), it.getLocation().getLat()))
                            .withData((JsonElement) jsonObject);
                    // Throws only when decoding produced no bitmap and at least one entry has a
                    // location, since the check runs inside the loop.
                    Intrinsics.checkNotNull(defaultBitmap);
                    options.add(annotationOptions.withIconImage(defaultBitmap));
                }
            }
        }
        // With no manager the options are built and returned but nothing is drawn, leaving the
        // caller to create them.
        if (pointAnnotationManager != null) {
            pointAnnotationManager.create(options);
        }
        return options;
    }

    public final List<PointAnnotationOptions> createIssueAnnotations(List<IssueNearBean> issueList, Context context, PointAnnotationManager pointAnnotationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources res = context.getResources();
        BitmapDescriptor uavNorIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(res, R.drawable.uav_nor));
        Bitmap defaultBitmap = uavNorIcon.getBitmap();
        List<PointAnnotationOptions> options = new ArrayList<>();
        if (issueList != null) {
            Iterator<IssueNearBean> iterator = issueList.iterator();

            while (iterator.hasNext()) {
                IssueNearBean it = iterator.next();
                // Issue entries are keyed by getPoint rather than getLocation and use getContent
                // as the payload title, with type code "2" and the uav_nor icon.
                if (it.getPoint() != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("type", "2");
                    jsonObject.addProperty("title", it.getContent());
                    jsonObject.addProperty("riverCode", it.getRiverCode());
                    jsonObject.addProperty("id", it.getId());
                    PointAnnotationOptions annotationOptions = new PointAnnotationOptions()
                            .withPoint(Point.fromLngLat(it.getPoint().getLng(), it.getPoint().getLat()))
                            .withData((JsonElement) jsonObject);
                    Intrinsics.checkNotNull(defaultBitmap);
                    options.add(annotationOptions.withIconImage(defaultBitmap));
                }
            }
        }
        if (pointAnnotationManager != null) {
            pointAnnotationManager.create(options);
        }
        return options;
    }

    public final void highlightAnnotation(
            PointAnnotationManager pointAnnotationManager,
            PointAnnotation marker,
            Resources resources,
            MapAnnotationHelper.AnnotationClickCallback bigMakerClick
    ) {
        // Fallback id: a payload without an id, or with a JSON null id, is treated as "" both for
        // the comparison below and for the callback.
        String id = "";
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(bigMakerClick, "bigMakerClick");
        JsonElement markerData = marker.getData();
        // Each lookup tolerates missing pieces: no data, no type key or no id key leaves the value
        // null instead of throwing.
        JsonObject markerJson = markerData != null ? markerData.getAsJsonObject() : null;
        JsonElement typeElement = markerJson != null ? markerJson.get("type") : null;
        String markType = typeElement != null ? typeElement.getAsString() : null;
        JsonElement idElement = markerJson != null ? markerJson.get("id") : null;
        String markId = idElement != null && !idElement.isJsonNull() ? idElement.getAsString() : null;
        if (markId == null) {
            markId = id;
        }
        JsonElement riverCodeElement = markerJson != null ? markerJson.get("riverCode") : null;
        if (riverCodeElement != null && !riverCodeElement.isJsonNull()) {
            riverCodeElement.getAsString();
        }
        // Big icon by type code: "3" gives broad_big, "1" gives isure_big, and anything else,
        // including "2" or a missing type, gives uav_big; StringsKt.equals returns false for a
        // null type rather than throwing.
        marker.setIconImageBitmap(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, (StringsKt.equals(markType, "3", false) ? R.drawable.broad_big : (StringsKt.equals(markType, "1", false) ? R.drawable.isure_big : R.drawable.uav_big))))
                .getBitmap());
        if (MapAnnotationHelper.selectedAnnotation != null) {
            PointAnnotation previous = MapAnnotationHelper.selectedAnnotation;
            Intrinsics.checkNotNull(previous);
            JsonElement previousData = previous.getData();
            JsonObject previousJson = previousData != null ? previousData.getAsJsonObject() : null;
            JsonElement previousTypeElement = previousJson != null ? previousJson.get("type") : null;
            String previousType = previousTypeElement != null ? previousTypeElement.getAsString() : null;
            JsonElement previousIdElement = previousJson != null ? previousJson.get("id") : null;
            String previousId = previousIdElement != null && !previousIdElement.isJsonNull() ? previousIdElement.getAsString() : null;
            // Both the ids and the types go into this check.
            if (!Intrinsics.areEqual(previousId != null ? previousId : id, markId) || !Intrinsics.areEqual(previousType, markType)) {
                int icon;
                // The normal icon mapping mirrors the big one: "1" to isure_nor, "3" to broad_nor,
                // other codes to uav_nor.
                icon = (StringsKt.equals(previousType, "1", false) ? R.drawable.isure_nor : (StringsKt.equals(previousType, "3", false) ? R.drawable.broad_nor : R.drawable.uav_nor));
                Bitmap bitmap = BitmapFactory.decodeResource(resources, icon);
                BitmapDescriptor defaultBitmapIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                MapAnnotationHelper.selectedAnnotation.setIconImageBitmap(defaultBitmapIcon.getBitmap());
                if (pointAnnotationManager != null) {
                    pointAnnotationManager.update(MapAnnotationHelper.selectedAnnotation);
                }
            }
        }

        // Stored before the manager calls, so the next highlight sees this annotation as the
        // previous one even when no manager was given.
        MapAnnotationHelper.selectedAnnotation = marker;
        if (pointAnnotationManager != null) {
            // The new icon only shows on the map after update; selectAnnotation then marks it
            // selected in the manager.
            pointAnnotationManager.update(marker);
        }
        if (pointAnnotationManager != null) {
            pointAnnotationManager.selectAnnotation(marker);
        }

        // Reports the payload id, or "" when it was missing, after all icon changes are done.
        bigMakerClick.onAnnotationSelected(markId);
    }

    static {
        MapAnnotationHelper mapAnnotationHelper = new MapAnnotationHelper();
        instance = mapAnnotationHelper;
    }

    /**
     * Receives the id string that highlightAnnotation read from the tapped annotation's payload.
     */
    public interface AnnotationClickCallback {
        void onAnnotationSelected(String id);
    }

    /**
     * Kotlin lambda in class form: updateSettings calls invoke with the settings object, which is
     * cast and passed to configureSettings; Unit is returned to satisfy Function1.
     */
    public static final class LocationSettingsAction extends Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object settings) {
            this.configureSettings((LocationComponentSettings) settings);
            return Unit.INSTANCE;
        }

        public final void configureSettings(LocationComponentSettings $this$updateSettings) {
            Intrinsics.checkNotNullParameter($this$updateSettings, "$this$updateSettings");
            // The component is turned on with pulsing off; the puck uses the Mapbox default top,
            // bearing and stroke drawables loaded with this.context, plus a scale expression
            // serialised to JSON.
            $this$updateSettings.setEnabled(true);
            $this$updateSettings.setPulsingEnabled(false);
            LocationPuck2D puck = new LocationPuck2D(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, com.mapbox.maps.R.drawable.mapbox_user_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, com.mapbox.maps.R.drawable.mapbox_user_bearing_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, com.mapbox.maps.R.drawable.mapbox_user_stroke_icon), ExpressionDslKt.interpolate(PuckScaleInterpolator.instance).toJson());
            $this$updateSettings.setLocationPuck(puck);
        }

        public final Context context;

        public LocationSettingsAction(Context context) {
            super(1);
            this.context = context;
        }

        /**
         * Builds the puck's scale expression: linear interpolation on the zoom level between the
         * two stops below.
         */
        public static final class PuckScaleInterpolator extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object builder) {
                this.buildInterpolator((Expression.InterpolatorBuilder) builder);
                return Unit.INSTANCE;
            }

            public static final PuckScaleInterpolator instance;

            public final void buildInterpolator(Expression.InterpolatorBuilder $this$interpolate) {
                Intrinsics.checkNotNullParameter($this$interpolate, "$this$interpolate");
                $this$interpolate.linear();
                $this$interpolate.zoom();
                // Stops are added in ascending zoom order, which interpolation expressions
                // require; ZoomStopLow maps zoom 0 to scale 0.6 and ZoomStopHigh maps zoom 20 to
                // 1.0, so at zoom 10 the puck is drawn at 0.6 + 0.5 × 0.4 = 0.8.
                $this$interpolate.stop(ZoomStopLow.instance);
                $this$interpolate.stop(ZoomStopHigh.instance);
            }

            public PuckScaleInterpolator() {
                super(1);
            }

            static {
                // Each lambda class keeps one stateless shared instance, created when the class
                // loads.
                PuckScaleInterpolator interpolator = new PuckScaleInterpolator();
                instance = interpolator;
            }

            public static final class ZoomStopLow extends Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object builder) {
                    this.invoke((Expression.ExpressionBuilder) builder);
                    return Unit.INSTANCE;
                }

                public static final ZoomStopLow instance;

                /**
                 * Each stop emits two literals, the zoom input first and the output scale second.
                 */
                public final void invoke(Expression.ExpressionBuilder $this$stop) {
                    Intrinsics.checkNotNullParameter($this$stop, "$this$stop");
                    $this$stop.literal(0.0);
                    $this$stop.literal(0.6);
                }

                public ZoomStopLow() {
                    super(1);
                }

                static {
                    ZoomStopLow stop = new ZoomStopLow();
                    instance = stop;
                }
            }

            public static final class ZoomStopHigh extends Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object builder) {
                    this.invoke((Expression.ExpressionBuilder) builder);
                    return Unit.INSTANCE;
                }

                public static final ZoomStopHigh instance;

                public final void invoke(Expression.ExpressionBuilder $this$stop) {
                    Intrinsics.checkNotNullParameter($this$stop, "$this$stop");
                    $this$stop.literal(20.0);
                    $this$stop.literal(1.0);
                }

                public ZoomStopHigh() {
                    super(1);
                }

                static {
                    ZoomStopHigh stop = new ZoomStopHigh();
                    instance = stop;
                }
            }
        }
    }
}

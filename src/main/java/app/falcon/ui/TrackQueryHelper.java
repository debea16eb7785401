/*
 * Starts a terminal track query on the given AMapTrackClient and routes the answer through a
 * TrackQueryCallback into the caller's callback.
 */
package app.falcon.ui;

import app.map.overlay.AppConfig;
import d.g.a.b.net.api.ServiceMarker;
import app.network.ResultCallbackAdapter;

import com.amap.api.track.AMapTrackClient;
import track.model.Track;
import track.response.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class TrackQueryHelper {

    public TrackQueryHelper(ServiceMarker falconRetrofitMethod) {
        Intrinsics.checkNotNullParameter(falconRetrofitMethod, "falconRetrofitMethod");
    }

    /**
     * 通过高德轨迹服务查询轨迹，首条轨迹有数据时回调 onSuccess，否则回调“无数据”
     *
     * @param aMapTrackClient     轨迹服务客户端
     * @param onDataBackService   结果回调
     */
    public final void queryTrack(AMapTrackClient aMapTrackClient, long startTime, long endTime, long serviceTerminalId,
                           long timestamp, int pageIndex, int pageSize, ResultCallbackAdapter<Track> onDataBackService) {
        Intrinsics.checkNotNullParameter(aMapTrackClient, "aMapTrackClient");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
        // The request uses the service id from AppConfig.instance, the caller's time range,
        // terminal id and timestamp, a set of fixed values, and finally the caller's page index
        // and page size.
        d_2 mQueryTrackRequest = new d_2(AppConfig.instance.getAmapServiceId(), startTime,
                endTime, serviceTerminalId, timestamp,
                1,
                0,
                100,
                0,
                0,
                5000,
                1,
                pageIndex,
                pageSize
        );
        // A new listener for each call, so each query reports only to the callback passed with it.
        TrackQueryCallback mQueryTrackListener = new TrackQueryCallback(onDataBackService);
        aMapTrackClient.queryTerminalTrack(mQueryTrackRequest, mQueryTrackListener);
    }
}

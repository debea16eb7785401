/*
 * Queries one AMap Falcon track for AMapTestActivity. queryTrack reads the terminal id, track id
 * and time range from the SavedStateHandle, filling in defaults for missing ones. It passes them
 * with this VM's AMapTrackClient to TrackQueryHelper. The answer is published into track on
 * success or into message on error. The activity subscribes to both before it calls queryTrack.
 * onFinish does nothing.
 */
package com.hm.river.platform.ui.demo;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;
import app.falcon.ui.TrackQueryHelper;
import app.network.ResultCallbackAdapter;

import com.amap.api.track.AMapTrackClient;

import kotlin.jvm.internal.Intrinsics;

import track.model.Track;

/**
 * 猎鹰轨迹查询。终端、轨迹和时间段取自打开页面的参数 terminalId、trackId、startTime、endTime（毫秒），
 * 未给时间段时查最近 24 小时。
 */
public final class FalconVM extends BaseViewModel {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * 一页取回全部轨迹点（服务的最大页长），距离由这些点算出
     */
    public static final int MAX_PAGE_SIZE = 999;

    public final SavedStateHandle savedStateHandle;
    public final TrackQueryHelper falconHelper;
    public final AMapTrackClient trackClient;
    public final MutableLiveData<Track> track = new MutableLiveData<>();
    public final MutableLiveData<SpannableString> message = new MutableLiveData<>();

    public FalconVM(Context context, SavedStateHandle savedStateHandle, TrackQueryHelper falconHelper) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(falconHelper, "falconHelper");
        this.savedStateHandle = savedStateHandle;
        this.falconHelper = falconHelper;
        // One track client is built per VM from the given context and reused for every query.
        this.trackClient = new AMapTrackClient(context);
    }

    public final MutableLiveData<Track> getTrack() {
        return track;
    }

    public final MutableLiveData<SpannableString> getMessage() {
        return message;
    }

    /**
     * 查询第一条轨迹：有数据时更新 track，没有时 message 为“无数据”
     */
    public final void queryTrack() {
        // endTime defaults to now, and startTime defaults to one day before endTime. With only
        // endTime = 100,000,000 given, the query covers 13,600,000 to 100,000,000.
        long endTime = longArg("endTime", System.currentTimeMillis());
        long startTime = longArg("startTime", endTime - DAY_MILLIS);
        // A missing terminalId or trackId is passed as 0.
        falconHelper.queryTrack(trackClient, startTime, endTime, longArg("terminalId", 0L), longArg("trackId", 0L),
                getPage(), MAX_PAGE_SIZE, new ResultCallbackAdapter<Track>() {
                    @Override
                    public void onSuccess(Track data) {
                        track.setValue(data);
                    }

                    @Override
                    public void onErrorSpan(SpannableString msg) {
                        message.setValue(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public final long longArg(String key, long defaultValue) {
        // A stored value must be a Long, or the cast fails. An absent key (null) falls back to
        // defaultValue.
        Long value = savedStateHandle.get(key);
        return value != null ? value : defaultValue;
    }
}

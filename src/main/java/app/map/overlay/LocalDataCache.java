/*
 * Turns the JSON strings that AppPrefs stores under billboardLog, addInsLog and stopRivers into
 * typed lists with Gson. When nothing is stored, each method returns a new, mutable, empty
 * ArrayList. The TypeToken subclasses at the bottom pass the full generic list type to Gson, which
 * a plain List.class cannot carry. estimateDuration is separate: it keeps a duration of 300 or
 * more and replaces a shorter one with a randomized estimate.
 */
package app.map.overlay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hm.river.platform.bean.request.AddInsLogReq;
import com.hm.river.platform.bean.request.FindBroadReq;
import com.hm.river.platform.bean.request.StopRiverReq;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据缓存管理器
 * 封装对本地缓存的读取和解析操作
 */
public final class LocalDataCache {

    public static final LocalDataCache INSTANCE = new LocalDataCache();

    private LocalDataCache() {}

    /**
     * 获取 billboardLog 本地缓存列表
     */
    public List<FindBroadReq> getFindBroadList() {
        CharSequence findBroadLog = AppPrefs.INSTANCE.getBillboardLog();
        List findBroadReqList;
        // Each stored string is read twice, once for this empty check and once for parsing.
        // Malformed JSON makes Gson throw JsonSyntaxException instead of returning an empty list.
        if (findBroadLog == null || findBroadLog.length() == 0) {
            findBroadReqList = new ArrayList();
        } else {
            Gson gson = new Gson();
            Object fromJson = gson.fromJson(AppPrefs.INSTANCE.getBillboardLog(), new FindBroadListType().getType());
            // The stored JSON literal null makes fromJson return null, and this check then throws
            // rather than passing null to the caller.
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            Gson().fro…e\n            )\n        }");
            findBroadReqList = (List) fromJson;
        }
        return findBroadReqList;
    }

    /**
     * 获取 addInsLog 本地缓存列表
     */
    public List<AddInsLogReq> getAddInsLogList() {
        CharSequence addInsLog = AppPrefs.INSTANCE.getAddInsLog();
        if (addInsLog == null || addInsLog.length() == 0) {
            return new ArrayList();
        } else {
            Gson gson = new Gson();
            List addInsLogList = (List) gson.fromJson(AppPrefs.INSTANCE.getAddInsLog(), new AddInsLogListType().getType());
            // Same null check as in getFindBroadList: a stored JSON null throws here instead of
            // returning null.
            Intrinsics.checkNotNullExpressionValue(addInsLogList, "addInsLogList");
            return addInsLogList;
        }
    }

    /**
     * 获取 stopRivers 本地缓存列表
     */
    public static List<StopRiverReq> getStopRiverList() {
        // Static, unlike the other two getters, so callers use LocalDataCache.getStopRiverList()
        // rather than INSTANCE.
        CharSequence stopRiv = AppPrefs.INSTANCE.getStopRivers();
        List stopRiverList;
        if (stopRiv == null || stopRiv.length() == 0) {
            stopRiverList = new ArrayList();
        } else {
            Gson gson = new Gson();
            Object fromJson = gson.fromJson(AppPrefs.INSTANCE.getStopRivers(), new StopRiverListType().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            Gson().fro…e\n            )\n        }");
            stopRiverList = (List) fromJson;
        }
        return stopRiverList;
    }


    /**
     * 估算时长：给定时长不足 300 时，按 seconds 随机生成一个估算值
     *
     * @param seconds 用于估算的秒数
     * @param duration 给定的时长
     * @return 估算的时长
     */
    public static double estimateDuration(long seconds, double duration) {
        // The cast truncates toward zero, so 299.9 becomes 299 and takes the estimate branch,
        // while any duration of 300 or more is returned unchanged apart from losing its fraction.
        int result = (int) duration;

        if (result < 300) {
            if (-600 <= seconds && seconds < 301) {
                // For seconds from -600 to 300 inclusive, the result is a random whole number from
                // 300 to 349, because nextInt excludes its upper bound.
                result = kotlin.random.Random.Default.nextInt(300, 350);
            } else {
                // Long division drops the remainder before the multiplication, so 659 seconds
                // counts as 10 minutes and gives 10 × (60..74) + 20, that is 620 to 760. Below
                // -600 the minute count is negative, so -1200 gives -1460 to -1180.
                result = ((int) (seconds / (long) 60)) *
                    kotlin.random.Random.Default.nextInt(60, 75) + 20;
            }
        }

        return result;
    }

    /**
     * FindBroadReq 列表类型
     */
    public static final class FindBroadListType extends TypeToken<List<FindBroadReq>> {
    }

    /**
     * AddInsLogReq 列表类型
     */
    public static final class AddInsLogListType extends TypeToken<List<AddInsLogReq>> {
    }

    /**
     * StopRiverReq 列表类型
     */
    public static final class StopRiverListType extends TypeToken<List<StopRiverReq>> {
    }
}

/*
 * Holds app-wide settings as public static fields: the map service id read from a string resource,
 * the map provider name, the user token, several server base URLs and an ignoredList of strings.
 * The instance getters and setters read or write those same statics, so a value set through
 * instance or INSTANCE (one object under two names) is seen everywhere, including by ServiceType's
 * static lookups. Class loading needs the application object to exist already, because two
 * initialisers read its resources and context.
 */
package app.map.overlay;

import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.R;

import app.system.device.DeviceUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppConfig {

    /**
     * Parsed once when the class loads; a resource string that is not a plain decimal long makes
     * Long.parseLong throw NumberFormatException, which fails class initialisation.
     */
    public static final long amapServiceId = Long.parseLong(MyAppcation.Companion.instance().getString(R.string.amap_service_id));

    public static String mapProvider = "mapbox";

    public static String userToken = "";

    static {
        // The returned empty list is discarded.
        CollectionsKt.emptyList();
    }

    public static String storageDir = DeviceUtils.instance.getVersionName(MyAppcation.Companion.instance().getApplicationContext());
    public static String apiBaseUrl = "https://platform.example/r-api/";
    /**
     * Starts equal to apiBaseUrl but is changed separately through setApiServerUrl, so the two can
     * differ after either setter runs.
     */
    public static String apiServerUrl = "https://platform.example/r-api/";

    public static String fileServerPath = "file/file-server";

    public static String webAppUrl = "https://platform.example/app/#/";

    public static String trackServerUrl = "https://tsapi.amap.com/";

    /** Host of serv-addr/server.json and serv-addr/webview-whitelist.json. */
    public static String configServerUrl = "http://203.0.113.12/";

    public static String weatherUrl = "http://wthrcdn.etouch.cn/";

    public static String tiandituUrl = "http://api.tianditu.gov.cn/";

    /** The Tianditu key (tk); it is not part of the source. */
    public static String tiandituKey = "";

    /** The webview whitelist last fetched by BootRepo.syncLogs. */
    public static List<String> ignoredList = CollectionsKt.emptyList();

    public static String extraInfo = "";

    public static String downloadDirName = "down_file";

    public static final AppConfig instance = new AppConfig();

    public static final AppConfig INSTANCE = instance;

    /**
     * The constants carry no data; the static getters return whatever the matching AppConfig field
     * holds at call time, so a later setApiBaseUrl changes what getBusinessUrl returns.
     */
    public static enum ServiceType {
        AUTH,
        BUS,
        BROW,
        FILE;

        /** AUTH and BUS requests go to the river-chief server. */
        public static String getBusinessUrl() {
            return apiBaseUrl;
        }

        public static String getBrowserUrl() {
            return webAppUrl;
        }

        public static String getDefaultUrl() {
            return apiServerUrl;
        }

        public static String getAppVersion() {
            // Queried from the application context on every call rather than cached.
            return DeviceUtils.instance.getVersionName(MyAppcation.Companion.instance().getApplicationContext());
        }
    }
    public final long getAmapServiceId() {
        return amapServiceId;
    }
    public final String getMapProvider() {
        return mapProvider;
    }


    public final String getUserToken() {
        return userToken;
    }

    public final String getStorageDir() {
        return storageDir;
    }

    public final String getWebAppUrl() {
        return webAppUrl;
    }

    public final String getFileServerPath() {
        return fileServerPath;
    }

    public final String getApiBaseUrl() {
        return apiBaseUrl;
    }

    /** The Retrofit base URL: the river-chief server. */
    public final String getBaseUrl() {
        // Returns the same field as getApiBaseUrl.
        return apiBaseUrl;
    }

    public final String getDownloadDirName() {
        return downloadDirName;
    }

    public final String getApiServerUrl() {
        return apiServerUrl;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setMapProvider(String value) {
        // Each setter rejects null with a NullPointerException from Intrinsics before the shared
        // static is overwritten; an empty string is accepted.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mapProvider = value;
    }

    public final void setUserToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        userToken = value;
    }

    public final void setPlaceholder(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    public final void setWebAppUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        webAppUrl = value;
    }

    public final void setApiBaseUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        apiBaseUrl = value;
    }

    public final void setApiServerUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        apiServerUrl = value;
    }

    public final List<String> getIgnoredList() {
        return ignoredList;
    }

    public final void setExtraInfo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        extraInfo = value;
    }

    /**
     * A null list is rejected; the list object is stored as given, so later changes the caller
     * makes to it show through getIgnoredList.
     */
    public final void setIgnoredList(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ignoredList = value;
    }
}

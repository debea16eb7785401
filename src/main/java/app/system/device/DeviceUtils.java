/*
 * Gathers helpers that query the device and the app's own package: screen size from the system
 * display metrics, the Activity behind a Context, a device identifier chosen by Android version,
 * the version code and name, and finishing the app's tasks. Some methods are static and others
 * need the singleton. The singleton is reachable as both instance and INSTANCE, and the two fields
 * hold the same object.
 */
package app.system.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class DeviceUtils {

    public static final DeviceUtils instance = new DeviceUtils();

    public static final DeviceUtils INSTANCE = instance;

    private DeviceUtils() {
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Unwraps ContextWrapper layers by recursion until an Activity turns up. A Context whose chain
     * ends in something that is neither an Activity nor a wrapper yields null, so callers must
     * check the result.
     */
    public static Activity findActivity(@NonNull Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            activity = findActivity(wrapper.getBaseContext());
        }
        return activity;
    }

    public String getDeviceId(@NonNull Context context) {
        TelephonyManager manager = ContextCompat.getSystemService(context, TelephonyManager.class);
        String deviceId = null;
        // Picks the source by SDK level. Below Android 8.0 it uses the telephony device id; from
        // 8.0 up to but not including 10 it uses the IMEI of slot 0; from 10 on it reads the
        // ANDROID_ID setting. The first two branches return null when no TelephonyManager is
        // available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //8.0
            if (manager != null) {
                deviceId = manager.getDeviceId();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //10.0
            if (manager != null) {
                deviceId = manager.getImei(0);
            }
        } else {
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Return app version code
     *
     * @return the app version code
     */
    public static int getVersionCode(@NonNull Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is turned into an unchecked exception, so callers never see
            // NameNotFoundException.
            throw new RuntimeException(context.getClass().getSimpleName() + "the application not found");
        }
    }

    /**
     * Return app version name
     *
     * @return the app version name
     */
    public String getVersionName(@NonNull Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("the application not found");
        }
    }

    /**
     * Kill all Activities
     */
    public static void finishAllTasks(@NonNull Context context) {
        // Only the calling app's own tasks are listed. If the ActivityManager is unavailable, the
        // method does nothing.
        ActivityManager manager = ContextCompat.getSystemService(context, ActivityManager.class);
        List<ActivityManager.AppTask> tasks = null;
        if (manager != null) {
            tasks = manager.getAppTasks();
        }
        if (tasks != null) {
            for (ActivityManager.AppTask task1 : tasks) {
                task1.finishAndRemoveTask();
            }
        }
    }
}

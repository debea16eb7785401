/*
 * Checks the phone-state and location permissions and reports one of three codes through
 * PermissionCallback. The permission names are fixed once, at class load, from the SDK level. Each
 * check inspects only a single permission name. The rationale test needs DeviceUtils.findActivity
 * to return an Activity; when it returns null, a denial is always reported as 1.
 */
package app.system.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /**
     * Below Android 11 (R) the permission is READ_PHONE_STATE; from R onward it is
     * READ_PHONE_NUMBERS.
     */
    public static final String PHONE_STATE_PERMISSION =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? Manifest.permission.READ_PHONE_STATE : Manifest.permission.READ_PHONE_NUMBERS;
    /**
     * From Android 10 (Q) the array gains ACCESS_BACKGROUND_LOCATION as a third entry.
     * getLocationPermissions returns this array, so callers can request all entries, even though
     * the check inspects only the first.
     */
    public static final String[] LOCATION_PERMISSIONS = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION} : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    private PermissionUtils() {
    }

    public final void checkPhoneStatePermission(Context context, PermissionCallback onPerCallBack) {
        Activity activity = DeviceUtils.findActivity(context);
        // 0 is PackageManager.PERMISSION_GRANTED, and any other result is treated as denied.
        if (ContextCompat.checkSelfPermission(context, PHONE_STATE_PERMISSION) != 0) {
            boolean shouldShow = activity != null && activity.shouldShowRequestPermissionRationale(PHONE_STATE_PERMISSION);
            onPerCallBack.onPermissionResult(shouldShow ? 2 : 1); // 0 已授权 1 未授权 2 未授权且应显示申请说明
        } else {
            onPerCallBack.onPermissionResult(0);
        }
    }

    public final String getPhoneStatePermission() {
        return PHONE_STATE_PERMISSION;
    }

    public final void checkLocationPermission(Context context, PermissionCallback onPerCallBack) {
        Activity activity = DeviceUtils.findActivity(context);
        // Only ACCESS_FINE_LOCATION decides the result. Coarse or background grants on their own
        // still report as denied.
        if (ContextCompat.checkSelfPermission(context, LOCATION_PERMISSIONS[0]) != 0) {
            boolean shouldShow = activity != null && activity.shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[0]);
            onPerCallBack.onPermissionResult(shouldShow ? 2 : 1);
        } else {
            onPerCallBack.onPermissionResult(0);
        }
    }

    public final String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }
}

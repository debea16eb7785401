/*
 * Receives the outcome of a permission check as one of three int codes, which PermissionUtils
 * chooses.
 */
package app.system.device;

public interface PermissionCallback {
    void onPermissionResult(int permission); // 0, 1, 2
}

/*
 * Reports whether the device has a connected active network through ConnectivityManager.
 * isNetworkConnected relies on getActiveNetworkInfo of the shared instance.
 */
package app.system.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 管理网络连接工具类
 *
 */
public final class NetworkUtils {
    public static final NetworkUtils INSTANCE = new NetworkUtils();

    public static final NetworkUtils instance = INSTANCE;

    private NetworkUtils() {
    }

    public final NetworkInfo getActiveNetworkInfo(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) ContextCompat.getSystemService(context,
                ConnectivityManager.class);
        // Null when the service cannot be obtained or when no network is active.
        return (manager != null) ? manager.getActiveNetworkInfo() : null;
    }


    public static boolean isNetworkConnected(@NonNull Context context) {
        NetworkInfo info = INSTANCE.getActiveNetworkInfo(context);
        // False when there is no active network, and also when the active one is not yet
        // connected.
        return (info != null) && info.isConnected();
    }
}

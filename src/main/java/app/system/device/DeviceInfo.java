/*
 * Reads the device model, brand and OS release from Build, and the screen width and height through
 * the window service of a held Context. getInstance keeps one shared instance and replaces it
 * whenever a different Context object is passed. The cached instance therefore refers to the most
 * recently given context.
 */
package app.system.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

public class DeviceInfo {

    public Context context;
    public static DeviceInfo instance = null;


    public static String getModel() {
        return Build.MODEL;   // 手机型号
    }


    public static String getBrand() {
        return Build.BRAND;   // 安卓系统定制商。
    }

    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;  // android系统版本号
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        } else {
            // Contexts are compared by identity. Alternating between an activity and its
            // application context builds a new instance on every switch.
            if (instance.context != context) {
                instance = new DeviceInfo(context);
            }
        }
        return instance;
    }

    public int getScreenWidth() {
        // Reads the default display's width in pixels through the application context. The context
        // field must be set, which both the constructor and getInstance ensure.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int sceenWith = display.getWidth();
        return sceenWith;
    }

    public int getScreenHeight() {
        // Same lookup as getScreenWidth, returning the default display's height in pixels.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int sceenHeight = display.getHeight();
        return sceenHeight;
    }



    public DeviceInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); // 电信话务服务类，提供有关的信息
        this.context = context;
    }
}

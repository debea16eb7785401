/*
 * Converts dp to pixels using the system display density, and reads dimension resources as numbers
 * in their declared unit.
 */
package app.system.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * 尺寸计算工具类
 */
public final class DimenUtils {
    public static final DimenUtils INSTANCE = new DimenUtils();

    private DimenUtils() {
    }

    public static final TypedValue typedValue = new TypedValue();

    /**
     * 转换像素密度
     *
     * @param dpValue float
     * @return int
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 读取当前界面自适应的尺寸
     *
     * @param context Context
     * @param id      Int
     * @return Int
     */
    public static int getResourceDimension(@NonNull Context context, int id) {
        synchronized (typedValue) {
            context.getResources().getValue(id, typedValue, true);
            // complexToFloat drops the unit, so a 16dp resource returns 16, not its pixel size.
            // The shared TypedValue is locked because getValue writes into it.
            return (int) TypedValue.complexToFloat(typedValue.data);
        }
    }
}

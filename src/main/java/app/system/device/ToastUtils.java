/*
 * Shows short toasts centred on screen. Each is either the platform's standard toast or one built
 * from the app's toast_text_layout, with the text put into tv_message. The static CharSequence
 * overloads forward to the singleton's String methods, while showSpannableToast fills the same
 * custom layout without converting its text.
 */
package app.system.device;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hm.river.platform.R;

public final class ToastUtils {

    public static final ToastUtils instance = new ToastUtils();

    public static final ToastUtils INSTANCE = instance;

    private ToastUtils() {
    }

    public void showToast(@NonNull Context context, @NonNull String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showCustomToast(@NonNull Context context, @NonNull String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Kotlin callers use these in static style; they hand on to the instance methods.
     */
    public static void showToast(@NonNull Context context, @NonNull CharSequence message) {
        // toString drops any spans, so styled text reaches the toast as plain text. A call with a
        // String argument resolves to the instance method instead, since String is more specific
        // than CharSequence.
        instance.showToast(context, message.toString());
    }

    public static void showCustomToast(@NonNull Context context, @NonNull CharSequence message) {
        instance.showCustomToast(context, message.toString());
    }

    public static void show(@NonNull Context context, @NonNull CharSequence message) {
        // show behaves the same as the static showToast: a plain, centred system toast.
        instance.showToast(context, message.toString());
    }

    public void showSpannableToast(@NonNull Context context, @NonNull SpannableString message) {
        // Passes the SpannableString to setText directly, so its styling is kept, unlike with the
        // CharSequence overloads.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

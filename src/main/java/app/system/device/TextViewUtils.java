package app.system.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * TextView 显示文本，无内容时隐藏
 *
 */
public final class TextViewUtils {

    public static final TextViewUtils INSTANCE = new TextViewUtils();

    private TextViewUtils() {
    }


    public final void setTextOrHide(@NonNull TextView tv, String text) {
        // Only hides; a later non-empty call sets the text but does not make the view visible
        // again.
        if (text == null || text.length() == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
        }
    }
}

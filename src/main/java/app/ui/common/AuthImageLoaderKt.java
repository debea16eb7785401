package app.ui.common;

import android.content.Context;
import android.widget.ImageView;

import com.hm.river.platform.MyAppcation;

import app.map.overlay.AppPrefs;
import app.system.device.ImageLoader;

public final class AuthImageLoaderKt {
    // Loads the image with the access token appended to its URL; null or empty URLs are ignored.
    public static final void loadImage(ImageView imageView, String url) {
        if(null != url && 0 != url.length()) {
            // The token is read on each call, so a changed token applies from the next load.
            final String url1 = url + "?access_token=" + AppPrefs.INSTANCE.getToken();
            // Uses the application context rather than the image view's own context.
            final Context context = MyAppcation.Companion.getInstance().getApplicationContext();
            ImageLoader.loadImage$default(context, url1, imageView, null, 8, null);
        }
    }
}

/*
 * Adapts Glide to the picture selector library's ImageEngine interface, so the picker loads
 * previews, album covers and grid thumbnails through Glide. All loading methods except the
 * three-argument loadImage first check the context with ActivityCompatHelper.assertValidRequest.
 * If that check fails, they return without loading. Pause and resume are forwarded to the Glide
 * request manager for the context.
 */
package app.system.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.system.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class GlideImageEngine implements ImageEngine {
    public static final GlideImageEngine INSTANCE = new GlideImageEngine();

    @Override
    public void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView) {
        // Passes mask 8, which makes ImageLoader replace the null options with its lazily built
        // default of a placeholder plus center crop.
        ImageLoader.loadImage$default(context, url, imageView, null, 8, null);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override limits the decoded size to maxWidth × maxHeight pixels; it does not resize the
        // view.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        RequestBuilder builder = Glide.with(context).asBitmap();

        builder.load(url);
        RequestBuilder request = builder;

        // The cover is decoded at 180×180, then sizeMultiplier 0.5 brings it to about 90×90. It is
        // then center-cropped and given rounded corners with a radius of 8 pixels.
        RequestBuilder centerCrop = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.override(180, 180)).sizeMultiplier(0.5F)).transform(new CenterCrop(), new RoundedCorners(8));

        centerCrop.placeholder(R.drawable.ps_image_placeholder);

        centerCrop.into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200×200 with center crop, and the placeholder shows until the image
        // arrives.
        final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).override(200, 200).centerCrop();
        requestBuilder.placeholder(R.drawable.ps_image_placeholder);
        requestBuilder.into(imageView);
    }
}

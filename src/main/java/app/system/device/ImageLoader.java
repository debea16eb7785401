/*
 * Loads images into ImageViews with Glide, from a URL or a File, applying RequestOptions that
 * default to a placeholder plus center crop. The $default methods use a bit mask: when bit 8 is
 * set, the options argument is replaced by the lazily created defaultOptions value. The nested
 * function classes build RequestOptions. PlaceholderOptions backs defaultOptions, and
 * SizeOptionsFactory builds options from a width and height pair.
 */
package app.system.device;

import android.content.Context;
import android.widget.ImageView;

import app.system.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    /**
     * Bit 8 marks the options parameter as omitted. Mask 8 swaps in the default options, while
     * mask 0 passes the given options through unchanged, even null.
     */
    public static void loadImage$default(Context context, String url, ImageView imageView, RequestOptions options, int mask, Object unused) {
        if ((mask & 8) != 0) {
            options = INSTANCE.getDefaultOptions();
        }

        loadImage(context, url, imageView, options);
    }

    /** The callers' form of loadImage$default. */
    public static void loadImage(Context context, String url, ImageView imageView, RequestOptions options, int mask, Object unused) {
        // Behaves exactly like loadImage$default, so the mask still decides whether options is
        // replaced.
        loadImage$default(context, url, imageView, options, mask, unused);
    }

    public static void loadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        // A null or empty URL is skipped entirely. The view keeps whatever it already showed, and
        // no placeholder is applied.
        if (url != null && url.length() != 0) {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    @NotNull
    public final RequestOptions getDefaultOptions() {
        // The first call runs PlaceholderOptions.invoke. Later calls return that same object, so
        // all default loads share one options instance.
        return (RequestOptions) defaultOptions.getValue();
    }

    public static void loadFile$default(ImageLoader imageLoader, Context context, File file, ImageView imageView, RequestOptions options, int mask, Object unused) {
        // Same mask rule as loadImage$default, except the ImageLoader to call is passed in
        // explicitly.
        if ((mask & 8) != 0) {
            options = imageLoader.getDefaultOptions();
        }

        imageLoader.loadFile(context, file, imageView, options);
    }

    public final void loadFile(Context context, File file, ImageView imageView, RequestOptions options) {
        // There is no empty check here, unlike the URL path; the file goes to Glide as given.
        Glide.with(context).load(file).apply(options).into(imageView);
    }

    /**
     * Built on the first getValue call rather than when the class loads, so the options are
     * created only when a default load first needs them.
     */
    public static final Lazy<RequestOptions> defaultOptions = LazyKt.lazy(PlaceholderOptions.INSTANCE);

    static {
        // a second lazy holder is built and the size factory loaded, neither is kept
        LazyKt.lazy(CenterCropOptions.INSTANCE);
        SizeOptionsFactory sizeOptionsFactory = SizeOptionsFactory.INSTANCE;
    }

    /**
     * A two-argument function (super(2)) that builds fresh options on every call, with nothing
     * cached.
     */
    public static final class SizeOptionsFactory extends Lambda<RequestOptions> implements Function2<Integer, Integer, RequestOptions> {
        public static final ImageLoader.SizeOptionsFactory INSTANCE = new ImageLoader.SizeOptionsFactory();

        public SizeOptionsFactory() {
            super(2);
        }

        @NotNull
        public final RequestOptions invoke(int width, int height) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.place_holder_rect);
            // A width of -2 keeps the height, so (-2, 300) requests override(-2, 300). Any other
            // width uses override(width), a square target that ignores height: (400, 300) gives
            // 400×400.
            if (width == -2) {
                options.override(-2, height);
            } else {
                options.override(width);
            }

            return options;
        }

        @Override
        public RequestOptions invoke(Integer width, Integer height) {
            // Boxed entry point used through Function2. Unboxing throws if either argument is
            // null.
            return invoke(width.intValue(), height.intValue());
        }

    }

    /**
     * Zero-argument factory behind defaultOptions, producing a rectangle placeholder followed by
     * center crop.
     */
    public static final class PlaceholderOptions extends Lambda<RequestOptions> implements Function0<RequestOptions> {
        public static final ImageLoader.PlaceholderOptions INSTANCE = new ImageLoader.PlaceholderOptions();

        public PlaceholderOptions() {
            super(0);
        }

        @NotNull
        @Override
        public final RequestOptions invoke() {
            // The cast back is required because the chain is typed as BaseRequestOptions.
            BaseRequestOptions<?> requestOptions = new RequestOptions().placeholder(R.drawable.place_holder_rect).centerCrop();
            return (RequestOptions) requestOptions;
        }

    }

    /**
     * Builds the same placeholder and center-crop options as PlaceholderOptions.
     */
    public static final class CenterCropOptions extends Lambda<RequestOptions> implements Function0<RequestOptions> {
        public static final ImageLoader.CenterCropOptions INSTANCE = new ImageLoader.CenterCropOptions();

        public CenterCropOptions() {
            super(0);
        }

        @NotNull
        @Override
        public final RequestOptions invoke() {
            BaseRequestOptions<?> requestOptions = new RequestOptions().placeholder(R.drawable.place_holder_rect).centerCrop();
            return (RequestOptions) requestOptions;
        }

    }
}

/*
 * Drives a RecyclerView grid of image paths that ends with an add cell while fewer than maxCount
 * paths are held. onCreateViewHolder records the context and computes itemSize before building
 * each ImageViewHolder, and that holder's constructor sizes its views from itemSize.
 * onBindViewHolder then shows either the add cell or an image with preview and delete taps. The
 * click lambdas call the static helpers, which forward to whichever listeners are set. The list
 * given to the constructor or setImages is kept by reference, so deletions here also change the
 * caller's list.
 */
package app.ui.ninepic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProgressListener;
import app.system.device.DeviceUtils;
import app.system.device.DimenUtils;
import app.system.device.ImageLoader;

import com.hm.river.platform.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 九宫格的图片适配器
 */
public final class NinePicAdapter extends RecyclerView.Adapter<NinePicAdapter.ImageViewHolder> {
    /**
     * Receives the tapped image position through onProgress; while null, image taps do nothing.
     */
    public ProgressListener previewListener;
    public OnAddClickListener addListener;
    public OnImageDeleteListener deleteListener;
    /**
     * Upper bound on both the shown images and the total cells, 9 by default; setMaxCount triggers
     * no rebind, so a new value shows only on the next refresh.
     */
    public int maxCount;
    /**
     * May be null, in which case the grid shows only the add cell.
     */
    public List<String> images;
    /**
     * Cell height in pixels; zero until the first onCreateViewHolder call computes it.
     */
    public int itemSize;
    /**
     * Taken from the parent in onCreateViewHolder and used for image loading in onBindViewHolder,
     * so it is set before any bind runs.
     */
    public Context context;


    public NinePicAdapter(List<String> images){
        this.images = images;
        this.maxCount = 9;
    }

    public static final int getItemSize(NinePicAdapter adapter) {
        return adapter.itemSize;
    }

    /**
     * Checks isAddPosition again, so a tap that reaches here for a position that is no longer the
     * add cell is dropped.
     */
    public static final void onAddClicked(NinePicAdapter adapter, int position, View view) {
        if (adapter.isAddPosition(position)) {
            OnAddClickListener addListener = adapter.addListener;
            if (addListener != null) {
                addListener.onAddClick();
            }
        }
    }

    public static final void onPreviewClicked(NinePicAdapter adapter, int position, View view) {
        ProgressListener previewListener = adapter.previewListener;
        if (previewListener != null) {
            previewListener.onProgress(position);
        }
    }

    /**
     * Removes the path from the shared list, then passes the position to the listener, then
     * rebinds every row. The full rebind matters because each click lambda captured its position
     * at bind time, and after a removal every later row's captured index would be one too high.
     */
    public static final void onDeleteClicked(NinePicAdapter adapter, int position, View view) {
        List<String> images = adapter.images;
        if (images != null) {
            images.remove(position);
        }
        OnImageDeleteListener deleteListener = adapter.deleteListener;
        if (deleteListener != null) {
            deleteListener.onImageDelete(position);
        }
        adapter.notifyDataSetChanged();
    }

    public final List<String> getImages() {
        return this.images;
    }

    /**
     * True only for the last cell while the list holds fewer than maxCount paths; with 9 of 9
     * images the last cell is a picture and no add cell exists. A null list counts as size 0.
     */
    public final boolean isAddPosition(int position) {
        return position == this.getItemCount() - 1 && (this.images == null ? 0 : this.images.size()) < this.maxCount;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The add cell hides the image and delete views with INVISIBLE rather than GONE, so it
        // keeps the same footprint as an image cell.
        if (this.isAddPosition(position)) {
            holder.getAddLayout().setVisibility(View.VISIBLE);
            holder.getDeleteImage().setVisibility(View.INVISIBLE);
            holder.getImageView().setVisibility(View.INVISIBLE);
            holder.getAddLayout().setOnClickListener(v -> onAddClicked(NinePicAdapter.this, position, v));
        } else {
            holder.getAddLayout().setVisibility(View.INVISIBLE);
            holder.getDeleteImage().setVisibility(View.VISIBLE);
            holder.getImageView().setVisibility(View.VISIBLE);
            // Non-add positions run only up to size - 1, or up to maxCount - 1 when the list is
            // full, so this index is inside the list.
            String imagePath = this.images != null ? this.images.get(position) : null;
            // mask 8: the fourth argument takes its default value
            ImageLoader.loadImage$default(context, imagePath, holder.getImageView(), null, 8, null);
            // Both lambdas capture the bind-time position, which onDeleteClicked keeps current by
            // rebinding everything after a removal.
            holder.getImageView().setOnClickListener(v -> onPreviewClicked(NinePicAdapter.this, position, v));
            holder.getDeleteImage().setOnClickListener(v -> onDeleteClicked(NinePicAdapter.this, position, v));
        }

    }

    @Override
    public int getItemCount() {
        // Caps the count at maxCount once the list reaches it, and otherwise adds one cell for the
        // add button. With maxCount 9, 3 paths give 4 cells with index 3 as the add cell, 9 give
        // 9, 12 give 9 and the last three paths are never shown, and a null list gives 1.
        return this.images != null && (this.images == null ? 0 : this.images.size()) >= this.maxCount ? this.maxCount : (this.images == null ? 1 : 1 + this.images.size());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        // Recomputed on each holder creation as a quarter of the screen width left after 50 dp.
        // For a 1080 px screen where 50 dp is 150 px, (1080 - 150) / 4 = 232 px, with the fraction
        // dropped by integer division.
        this.itemSize = (DeviceUtils.instance.getScreenWidth() - DimenUtils.INSTANCE.dpToPx(50.0F)) / 4;
        // Inflated with no parent, so layout params on the XML root are not applied; the holder
        // sets its own sizes instead.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nine_img_listitem, null, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return new ImageViewHolder(itemView);
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Stores the caller's list itself rather than a copy and rebinds every cell.
     */
    public final void setImages(List<String> new_imgs) {
        Intrinsics.checkNotNullParameter(new_imgs, "new_imgs");
        this.images = new_imgs;
        this.notifyDataSetChanged();
    }

    public final void setDeleteListener(OnImageDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public final void setPreviewListener(ProgressListener previewListener) {
        this.previewListener = previewListener;
    }

    public final void setAddListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Inner rather than static, so its constructor can read the outer adapter's itemSize.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView imageView;
        public RelativeLayout addLayout;
        public ImageView deleteImage;

        public final RelativeLayout getAddLayout() {
            return this.addLayout;
        }

        public final ImageView getDeleteImage() {
            return this.deleteImage;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public ImageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.root_layout);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.root_layout)");
            this.rootLayout = (RelativeLayout) view;
            view = itemView.findViewById(R.id.img);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.img)");
            this.imageView = (ImageView) view;
            view = itemView.findViewById(R.id.add_layout);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.add_layout)");
            this.addLayout = (RelativeLayout) view;
            view = itemView.findViewById(R.id.del_img);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.del_img)");
            this.deleteImage = (ImageView) view;
            // The height is itemSize, which onCreateViewHolder sets just before this constructor runs.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getItemSize(NinePicAdapter.this));
            int margin = DimenUtils.INSTANCE.dpToPx(7.0F);
            // The image and the add cell share these params: full width, itemSize tall, and a 7 dp
            // gap above and to the right.
            params.setMargins(0, margin, margin, 0);
            this.imageView.setLayoutParams(params);
            this.addLayout.setLayoutParams(params);
        }
    }

    /**
     * Called after the path at position has already been removed from the list.
     */
    public interface OnImageDeleteListener {
        void onImageDelete(int position);
    }

    /**
     * Fired only from the add cell.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }
}

/*
 * Shows handling records, one row per record. Each row holder builds its own three-column image
 * grid backed by an ImageAdapter. bind fills in the content text, turns the record's documents
 * into full file URLs for that grid, and shows the handler and creation time. Tapping a grid image
 * builds a LocalMedia list from the grid's current URLs and opens a preview at the tapped index.
 * The Activity for the preview is found from the outer adapter's context through getContextOf.
 */
package com.hm.river.platform.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.Document;
import com.hm.river.platform.bean.HandleRecordsView;
import com.luck.picture.lib.entity.LocalMedia;

import app.databinding.ViewIds;
import app.map.overlay.UrlBuilder;
import ui.divider.DividerItemDecoration;
import app.system.device.DeviceUtils;
import app.system.device.PictureUtils;
import app.system.device.TextViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProHandAdapter extends BaseQuickAdapter<HandleRecordsView, ProHandAdapter.ProHand> {

    public ProHandAdapter() {
        super(R.layout.task_record_list_item, new ArrayList());
    }

    // Gives the holder's click handler access to the adapter's context.
    public static final Context getContextOf(ProHandAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    public void convert(ProHand holder, HandleRecordsView item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }


    @Override
    public void onBindViewHolder(ProHand holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }

    public final class ProHand extends BaseViewHolder {

        public TextView contentView;
        public ImageView imageView;
        public RecyclerView imageList;
        public TextView typeView;
        public TextView handlerView;
        public TextView timeView;

        /**
         * Created once per holder and refilled on each bind, so a recycled row keeps its grid and
         * only swaps the data.
         */
        public ImageAdapter imageAdapter;

        public ProHand(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            this.imageView = view.findViewById(ViewIds.img1);
            this.typeView = view.findViewById(ViewIds.tit_type);
            this.contentView = view.findViewById(ViewIds.tv_con);
            this.imageList = view.findViewById(ViewIds.img_list);
            this.handlerView = view.findViewById(ViewIds.tv_hand);
            this.timeView = view.findViewById(ViewIds.hand_time);

            imageAdapter = new ImageAdapter();

            RecyclerView recyclerView = imageList;
            Context context = recyclerView.getContext();
            // Three images per grid row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(imageAdapter);
            Context context2 = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            recyclerView.addItemDecoration(new DividerItemDecoration(context2, R.dimen.dp_7, R.dimen.dp_7,
                R.color.white));
            // Tapping an image opens a preview of all images of this record.
            imageAdapter.setOnItemClickListener((adapter, clickedView, position) -> {

                // Reads the grid data at tap time, so the preview shows the URLs set by the latest
                // bind rather than those present when the holder was built.
                List<String> arrayList = imageAdapter.getData();
                // Sized to the list's length; collectionSizeOrDefault only falls back to 10 for
                // iterables that are not collections.
                ArrayList<LocalMedia> linkedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator<String> it = arrayList.iterator();
                while (it.hasNext()) {
                    String item = it.next();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(item);
                    linkedList.add(localMedia);
                }
                // When the adapter's context does not lead to an Activity, the tap does nothing.
                Activity ac = DeviceUtils.INSTANCE.findActivity(getContextOf(ProHandAdapter.this));
                if (null != ac) {
                    // The position is the index in the grid's list, which is also the order of the
                    // LocalMedia list, so the preview opens on the tapped image.
                    PictureUtils.INSTANCE.openPreview2(ac, new ArrayList<>(linkedList), position);
                }
            });

        }


        public final void bind(HandleRecordsView handleRecordsView) {
            Intrinsics.checkNotNullParameter(handleRecordsView, "bean");
            TextViewUtils.INSTANCE.setTextOrHide(contentView, handleRecordsView.getContent());
            Iterable<Document> documents = handleRecordsView.getDocuments();
            List<String> urls;
            // Each document's full file name is turned into a full URL in the documents' order;
            // null documents leave urls null.
            if (documents != null) {
                urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
                for (Document document : documents) {
                    urls.add(UrlBuilder.INSTANCE.buildFullFileUrl(document.getFullFilename()));
                }
            } else {
                urls = null;
            }
            imageAdapter.setList(urls);
            // 8 is View.GONE and 0 is View.VISIBLE: the grid is hidden when there is no URL and
            // shown otherwise.
            imageList.setVisibility(
                urls == null || urls.size() == 0 ? 8 : 0);

            TextView textView = handlerView;
            // A null handler name gives an empty line instead of a bare label; for example name X
            // shows "处理人:X".
            String str = handleRecordsView.getHandlerName() == null ? null : "处理人:" + handleRecordsView.getHandlerName();
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            timeView.setText(handleRecordsView.getCreateTime());
        }
    }

}

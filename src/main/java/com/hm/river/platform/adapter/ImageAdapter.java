/*
 * Loads each string in the list into the RImageView of an image_list_item row through ImageLoader,
 * using the adapter's context. ProHandAdapter uses it for the image grid in each record row.
 */
package com.hm.river.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.ruffian.library.widget.RImageView;

import app.system.device.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.image_list_item, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String str) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
        RImageView imageView = baseViewHolder.getView(R.id.img);
        ImageLoader.loadImage$default(getContext(), str, imageView, null, 8, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }
}

/*
 * Lists the rivers of an area by name in the shared area_data_listitem row and colours the
 * selected entries so they stand out.
 */
package com.hm.river.platform.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.AreaRiverBeanItem;

import kotlin.jvm.internal.Intrinsics;

public final class RiverDataAdapter extends BaseQuickAdapter<AreaRiverBeanItem, BaseViewHolder> {

    public RiverDataAdapter() {
        super(R.layout.area_data_listitem, null);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, AreaRiverBeanItem areaRiverBeanItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(areaRiverBeanItem, "item");
        TextView textView = (TextView) baseViewHolder.getView(R.id.title);
        textView.setText(areaRiverBeanItem.getRiverName());
        // The colour is recomputed for every bind, accent when isSele() is true and black
        // otherwise, because recycled rows would otherwise keep an earlier item's colour.
        textView.setTextColor(areaRiverBeanItem.isSele() ? ContextCompat.getColor(getContext(), R.color.colorAccent) : ContextCompat.getColor(getContext(), R.color.text_black));
    }
}

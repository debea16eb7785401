/*
 * Shows each area child's name in a list row and marks the selected entries by text colour, so the
 * selection is visible at a glance.
 */
package com.hm.river.platform.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.AreaChildren;

import kotlin.jvm.internal.Intrinsics;

public final class AreaDataAdapter extends BaseQuickAdapter<AreaChildren, BaseViewHolder> {

    public AreaDataAdapter() {
        super(R.layout.area_data_listitem, null);
    }


    @Override
    public void convert(BaseViewHolder holder, AreaChildren item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = holder.getView(R.id.title);
        textView.setText(item.getName());
        // The colour is set on every bind because rows are recycled: accent for an item whose
        // isSele() is true, black otherwise, so a reused row never keeps a stale highlight.
        textView.setTextColor(
            item.isSele() ? ContextCompat.getColor(getContext(), R.color.colorAccent)
                : ContextCompat.getColor(getContext(), R.color.text_black)
        );
    }

}

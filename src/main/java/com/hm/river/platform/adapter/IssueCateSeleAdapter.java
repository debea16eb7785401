/*
 * Lists issue categories by name, reusing the area_data_listitem row layout, and colours each
 * title by whether that category is currently selected.
 */
package com.hm.river.platform.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.IssueCateBean;

import kotlin.jvm.internal.Intrinsics;

public final class IssueCateSeleAdapter extends BaseQuickAdapter<IssueCateBean, BaseViewHolder> {

    public IssueCateSeleAdapter() {
        super(R.layout.area_data_listitem, null);
    }


    @Override
    public void convert(BaseViewHolder holder, IssueCateBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) holder.getView(R.id.title);
        textView.setText(item.getName());
        // Set on every bind so recycled rows lose an earlier highlight: accent when isSele() is
        // true, black otherwise.
        textView.setTextColor(item.isSele()
            ? ContextCompat.getColor(getContext(), R.color.colorAccent)
            : ContextCompat.getColor(getContext(), R.color.text_black));
    }

}

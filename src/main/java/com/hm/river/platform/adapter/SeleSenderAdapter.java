/*
 * Lists sender candidates, each with display name, area name and a radio-style icon that reflects
 * the item's sele flag. The adapter itself handles no taps: selection is changed on the beans
 * elsewhere, and the icon only shows a new state once the row is bound again.
 */
package com.hm.river.platform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.SupSubBean;

import app.databinding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SeleSenderAdapter extends BaseQuickAdapter<SupSubBean, SeleSenderAdapter.SSVM> {

    public SeleSenderAdapter() {
        super(R.layout.selec_sender_listitem, new ArrayList());
    }


    @Override
    public void convert(SSVM ssVM, SupSubBean supSubBean) {
        Intrinsics.checkNotNullParameter(ssVM, "holder");
        Intrinsics.checkNotNullParameter(supSubBean, "item");
        ssVM.bind(supSubBean);
    }


    public final class SSVM extends BaseViewHolder {

        public ImageView imageView;
        public TextView areaView;
        public TextView titleView;

        public SSVM(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = view.findViewById(ViewIds.title);
            this.areaView = view.findViewById(ViewIds.area);
            this.imageView = (ImageView)view.findViewById(ViewIds.image_rb);
        }


        public final void bind(SupSubBean supSubBean) {
            Intrinsics.checkNotNullParameter(supSubBean, "bean");
            titleView.setText(supSubBean.getDisplayName());
            areaView.setText(supSubBean.getAreaName());
            // Chosen on every bind from the bean's flag, ic_rb_select when set and ic_rb_normal
            // otherwise, so a recycled row cannot keep another item's mark.
            imageView.setImageResource(supSubBean.getSele() ? R.drawable.ic_rb_select : R.drawable.ic_rb_normal);
        }
    }

}

/*
 * Lists channels with their river name, area name and a radio-style icon taken from each item's
 * sele flag. Taps are not handled here, so a selection changed on the items appears only after the
 * rows are bound again.
 */
package com.hm.river.platform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.ChannelList;

import app.databinding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectionChannelAdapter extends BaseQuickAdapter<ChannelList, SelectionChannelAdapter.SCVM> {

    public SelectionChannelAdapter() {
        super(R.layout.selec_channel_listitem, new ArrayList());
    }


    @Override
    public void convert(SCVM scvm, ChannelList channelList) {
        Intrinsics.checkNotNullParameter(scvm, "holder");
        Intrinsics.checkNotNullParameter(channelList, "item");
        scvm.bind(channelList);
    }

    public final class SCVM extends BaseViewHolder {

        public ImageView imageView;
        public TextView areaView;
        public TextView titleView;

        public SCVM(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = view.findViewById(ViewIds.title);
            this.areaView = view.findViewById(ViewIds.area);
            this.imageView = (ImageView)view.findViewById(ViewIds.image_rb);
        }


        public final void bind(ChannelList channelList) {
            Intrinsics.checkNotNullParameter(channelList, "bean");
            titleView.setText(channelList.getRiverName());
            areaView.setText(channelList.getAreaName());
            // Redrawn from the item's flag on every bind: ic_rb_select when selected, ic_rb_normal
            // otherwise, so reused rows always match their current channel.
            imageView.setImageResource(channelList.getSele() ? R.drawable.ic_rb_select : R.drawable.ic_rb_normal);
        }
    }

}

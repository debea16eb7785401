/*
 * Lists supervised items that the user can tick. Each row shows the item content, a place text
 * taken from its point or location, and a check icon. The selection is stored in the bean's sele
 * flag, so a row redrawn after recycling shows the same state. Taps go through onSelectClick,
 * which flips that flag and swaps the icon.
 */
package com.hm.river.platform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.LocationSup;
import com.hm.river.platform.bean.Point;
import com.hm.river.platform.bean.SupervisedBean;

import app.databinding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProblemSolvedAdapter extends BaseQuickAdapter<SupervisedBean, ProblemSolvedAdapter.SolvedVM> {

    public ProblemSolvedAdapter() {
        super(R.layout.problem_solved_listitem, new ArrayList());
    }


    @Override
    public void convert(SolvedVM holder, SupervisedBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);

        // The listener is replaced on every convert, so a recycled holder toggles the bean it now
        // shows and not one it showed earlier.
        holder.getSelectImage().setOnClickListener(view -> onSelectClick(item, holder, view));
    }

    /**
     * Flips the bean's sele flag and sets the matching icon: selected to normal, or unselected to
     * ic_cb_select. Only the image is updated, and later binds redraw from the flag.
     */
    public final static void onSelectClick(SupervisedBean supervisedBean, SolvedVM solvedVM, View view) {
        Intrinsics.checkNotNullParameter(supervisedBean, "$item");
        Intrinsics.checkNotNullParameter(solvedVM, "$holder");
        if (supervisedBean.getSele()) {
            supervisedBean.setSele(false);
            solvedVM.getSelectImage().setImageResource(R.drawable.ic_rb_normal);
            return;
        }
        supervisedBean.setSele(true);
        solvedVM.getSelectImage().setImageResource(R.drawable.ic_cb_select);
    }

    public final class SolvedVM extends BaseViewHolder {

        public TextView titleView;
        public TextView riverNameView;
        public ImageView selectImage;

        public SolvedVM(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = view.findViewById(ViewIds.tit);
            this.riverNameView = view.findViewById(ViewIds.river_tv);
            this.selectImage = (ImageView)view.findViewById(ViewIds.se_img);
        }


        public final ImageView getSelectImage() {
            return selectImage;
        }

        public final void bind(SupervisedBean bean) {
            Intrinsics.checkNotNullParameter(bean, "bean");
            // The location's address, if any, wins over the point's title.
            Point point = bean.getPoint();
            String str;
            if ((point != null ? point.getTitle() : null) != null) {
                Point point1 = bean.getPoint();
                str = point1 != null ? point1.getTitle() : null;
            } else {
                str = "";
            }
            // Example: point title A with no address shows A; title A with address B shows B;
            // neither shows "".
            LocationSup location = bean.getLocation();
            if ((location != null ? location.getAddress() : null) != null) {
                LocationSup location1 = bean.getLocation();
                str = location1 != null ? location1.getAddress() : null;
            }
            titleView.setText(bean != null ? bean.getContent() : null);
            riverNameView.setText(str);
            // Reset on each bind from the bean's flag so recycled rows match their item.
            selectImage.setImageResource(bean.getSele() ? R.drawable.ic_cb_select : R.drawable.ic_rb_normal);
        }
    }

}

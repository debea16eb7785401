/*
 * Adapter that inflates abnormal_listitem for each string in its list; it starts from its own
 * empty ArrayList, so items can be added without passing a list to the constructor.
 */
package com.hm.river.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AbnormalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AbnormalAdapter() {
        super(R.layout.abnormal_listitem, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String str) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
    }
}

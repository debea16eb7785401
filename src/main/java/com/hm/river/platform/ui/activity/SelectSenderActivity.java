/*
 * Shows the senders for a river code taken from the starting intent, lets the user mark one, and
 * returns it to the caller. initView reads the riverCode extra and sets up the list. getToData
 * then asks SelectSenderVM for that code's senders and fills the adapter, so it relies on initView
 * having run first; otherwise it queries with an empty code. initListener keeps at most one row
 * selected, and the confirm button sends that row back and closes the screen.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.R;
import com.hm.river.platform.adapter.SeleSenderAdapter;
import com.hm.river.platform.bean.SupSubBean;
import com.hm.river.platform.viewmodels.activity.SelectSenderVM;

import app.system.device.ToastUtils;
import app.databinding.ViewIds;
import app.inject.activity.SelectSenderBaseActivity;
import app.ui.binding2.SenderListBaseBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SelectSenderActivity extends SelectSenderBaseActivity<SenderListBaseBinding, SelectSenderVM> {
    /**
     * Never null once initView has run, since a missing extra becomes an empty string.
     */
    public String riverCode = "";
    public SeleSenderAdapter senderAdapter = new SeleSenderAdapter();

    @Override
    public int initContentView() {
        return R.layout.activity_select_sender;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public SelectSenderVM initViewModel() {
        return new ViewModelProvider(this).get(SelectSenderVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        senderAdapter.setOnItemClickListener((adapter, view, position) -> {
            int i = 0;
            for (SupSubBean item : senderAdapter.getData()) {
                // Compares before incrementing, so only the tapped row ends up true; tapping
                // position 2 of four rows leaves rows 0, 1 and 3 false.
                item.setSele(position == i++);
            }
            // A full refresh is needed because the row that was selected before can be anywhere in
            // the list.
            senderAdapter.notifyDataSetChanged();
        });

        com.jakewharton.rxbinding4.view.RxView.clicks(findCachedView(ViewIds.bt_com))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Takes the first selected item; the tap handler leaves at most one.
                    SupSubBean supSubBean = senderAdapter.getData().stream().filter(SupSubBean::getSele).findFirst().orElse(null);
                    if (supSubBean == null) {
                        ToastUtils.INSTANCE.showCustomToast(this, "请选择处理人");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("SupSubBean", (Serializable) supSubBean);
                        // A caller must match result code 50 and read the bean under the key
                        // SupSubBean.
                        setResult(50, intent);
                        finish();
                    }
                });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A null intent or a missing extra both fall back to an empty string in the next line.
        riverCode = intent != null ? intent.getStringExtra("riverCode") : null;
        if (riverCode == null) riverCode = "";
        // Rows are split by 2-unit dividers in the win_bg colour.
        RecyclerView senderList = (RecyclerView) findCachedView(ViewIds.sender_list);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(senderList.getContext());
        builder.size(2);
        builder.colorResId(R.color.win_bg);
        senderList.addItemDecoration(builder.build());
        senderList.setAdapter(senderAdapter);
        // The empty layout shows while the adapter holds no rows.
        senderAdapter.setEmptyView(R.layout.empty_list);
    }

    @Override
    public void getToData() {
        super.getToData();
        getViewModel()
                .getSenderList(riverCode)
                .observe(this, ls -> {
                    // Each emitted list replaces the adapter's rows, which drops any selection
                    // made before.
                    senderAdapter.setList(ls);
                });

    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int resId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(resId);
        // Only found views are cached, so an id with no view is looked up again on every call.
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return view;
    }
}

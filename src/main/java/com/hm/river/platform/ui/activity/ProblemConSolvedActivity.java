/*
 * Lists the problems already resolved on the current patrol and lets the user withdraw some of
 * them. The list is loaded by getToData and again on each pull-to-refresh, using the inspection id
 * in AppConfig.extraInfo. A tap opens ProblemSoDetailActivity with "showsoledbt" false, which
 * keeps its resolve button hidden. Confirm collects the ids of the ticked rows, sends them through
 * markSolved, shows the server's message and reloads.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.adapter.ProblemSolvedAdapter;
import com.hm.river.platform.bean.SupervisedBean;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedConVM;

import app.inject.activity.ProblemConSolvedBaseActivity;
import app.map.overlay.AppConfig;
import app.system.device.ToastUtils;
import app.ui.binding2.SolvedListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The problems resolved on this patrol (AppConfig.extraInfo). A tap shows one read-only; the ticked
 * ones are withdrawn with the confirm button.
 */
public final class ProblemConSolvedActivity extends ProblemConSolvedBaseActivity<SolvedListBinding, ProblemSolvedConVM> {
    public ProblemSolvedAdapter adapter = new ProblemSolvedAdapter();

    @Override
    public int initContentView() {
        return R.layout.activity_problem_con_solved;
    }

    @Override
    public ProblemSolvedConVM initViewModel() {
        return new ViewModelProvider(this).get(ProblemSolvedConVM.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void initView() {
        setToolbarTitle("已处理问题");
        getBinding().solvedList.setAdapter(adapter);
        // The whole list arrives in one request, so paging is turned off.
        getBinding().refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().refreshLayout.setOnRefreshListener(layout -> loadList());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(this, ProblemSoDetailActivity.class);
            intent.putExtra("SupervisedBean", adapter.getItem(position));
            intent.putExtra("showsoledbt", false);
            startActivity(intent);
        });
        getBinding().confirmButton.setOnClickListener(v -> withdrawSelected());
    }

    @Override
    public void getToData() {
        loadList();
    }

    public final void loadList() {
        getViewModel().getSupervised(AppConfig.extraInfo).observe(this, list -> {
            adapter.setList(list);
            // Ends the refresh spinner, whether the load came from a pull or from getToData.
            getBinding().refreshLayout.finishRefresh();
        });
    }

    public final void withdrawSelected() {
        List<String> ids = new ArrayList<>();
        // The ticks are stored on the beans themselves (getSele), so the adapter's current data is
        // read to find them.
        for (SupervisedBean bean : adapter.getData()) {
            if (bean.getSele()) {
                ids.add(bean.getId());
            }
        }
        // With nothing ticked, no request is sent.
        if (ids.isEmpty()) {
            ToastUtils.instance.showCustomToast(this, "请选择问题");
            return;
        }
        getViewModel().markSolved(ids).observe(this, msg -> {
            ToastUtils.instance.showCustomToast(this, msg.getMsg());
            // Reloading after the answer drops the withdrawn problems from the list shown.
            loadList();
        });
    }
}

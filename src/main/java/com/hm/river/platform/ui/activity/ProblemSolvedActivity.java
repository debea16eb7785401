/*
 * Lists the open problems for the patrol and routes the ticked ones to be resolved. The view model
 * reads the patrol's context in initView. Every onResume starts an auto refresh, whose listener
 * runs loadList, so the list is current again after coming back from a detail or batch screen.
 * openSelected chooses the next screen by how many rows are ticked.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.adapter.ProblemSolvedAdapter;
import com.hm.river.platform.bean.SupervisedBean;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;

import app.inject.activity.ProblemSolvedBaseActivity;
import app.map.overlay.AppConfig;
import app.system.device.ToastUtils;
import app.ui.binding2.ProblemSolvedBaseBinding;

import java.util.ArrayList;

/**
 * The open problems of the patrol's area and river (the inspection id travels in
 * AppConfig.extraInfo). One ticked problem opens its detail to resolve it, several open the batch
 * form; the header link lists the problems already resolved on this patrol.
 */
public final class ProblemSolvedActivity extends ProblemSolvedBaseActivity<ProblemSolvedBaseBinding, ProblemSolvedVM> {
    public ProblemSolvedAdapter adapter = new ProblemSolvedAdapter();

    @Override
    public int initContentView() {
        return R.layout.activity_problem_solved;
    }

    @Override
    public ProblemSolvedVM initViewModel() {
        return new ViewModelProvider(this).get(ProblemSolvedVM.class);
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
        hideToolbar();
        getBinding().solvedList.setAdapter(adapter);
        // One request returns the whole list, so load-more is off.
        getBinding().refreshLayout.setEnableLoadMore(false);
        // The area, river and seat of the patrol are read from the database before the first load.
        getViewModel().readDate();
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().backImage.setOnClickListener(v -> finish());
        getBinding().conProText.setOnClickListener(v -> startActivity(new Intent(this, ProblemConSolvedActivity.class)));
        getBinding().refreshLayout.setOnRefreshListener(layout -> loadList());
        getBinding().commitButton.setOnClickListener(v -> openSelected());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh layout is triggered instead of calling loadList directly. This shows the
        // spinner and reuses the listener set in initListener.
        getBinding().refreshLayout.autoRefresh();
    }

    public final void loadList() {
        getViewModel().loadSupervisedList().observe(this, list -> {
            adapter.setList(list);
            getBinding().refreshLayout.finishRefresh();
        });
    }

    public final void openSelected() {
        ArrayList<SupervisedBean> selected = new ArrayList<>();
        for (SupervisedBean bean : adapter.getData()) {
            if (bean.getSele()) {
                selected.add(bean);
            }
        }
        // With none ticked, the user is only prompted. With one, the detail screen opens, the map
        // version only when the provider is "amap", with showsoledbt true so the problem can be
        // resolved there. With more, the whole selection goes to ProblemSoBatchActivity.
        if (selected.isEmpty()) {
            ToastUtils.instance.showCustomToast(this, "请选择要处理的问题");
        } else if (selected.size() == 1) {
            Class<?> detail = "amap".equals(AppConfig.mapProvider) ? ProblemSoDetailActivity.class : ProblemSoDetailNoMapActivity.class;
            Intent intent = new Intent(this, detail);
            intent.putExtra("SupervisedBean", selected.get(0));
            intent.putExtra("showsoledbt", true);
            startActivity(intent);
        } else {
            // The ArrayList itself is passed as "issueList", which putExtra accepts as a
            // Serializable.
            startActivity(new Intent(this, ProblemSoBatchActivity.class).putExtra("issueList", selected));
        }
    }
}

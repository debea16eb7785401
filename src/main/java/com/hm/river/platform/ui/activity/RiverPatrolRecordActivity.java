/*
 * Shows the patrol record screen's tab row and pager. The overrides give the base activity its
 * layout (activity_river_patrol_record), the toolbar title and a RiverPatrolRecordVM.
 */
package com.hm.river.platform.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.RiverPatrolRecordVM;

import app.inject.activity.PatrolRecordBaseActivity;
import app.ui.binding2.TabPagerBaseBinding;

/**
 * 巡查记录: the tab row and pager of activity_river_patrol_record; its view model holds no records.
 */
public final class RiverPatrolRecordActivity extends PatrolRecordBaseActivity<TabPagerBaseBinding, RiverPatrolRecordVM> {

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.title_patrol_record));
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_river_patrol_record;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public RiverPatrolRecordVM initViewModel() {
        // ViewModelProvider scoped to this activity hands back the same RiverPatrolRecordVM across
        // configuration changes instead of building a new one.
        return new ViewModelProvider(this).get(RiverPatrolRecordVM.class);
    }
}

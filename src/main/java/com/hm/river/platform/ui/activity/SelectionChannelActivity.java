/*
 * Lets the user pick one channel from those tied to their seats, saves it and starts a patrol.
 * initView colours the tails of two tips red and sets up the list. getToData loads the user,
 * stores the seats in SeleChannelVM and calls updateSpinnerVisibility, which picks the seat codes
 * and loads channels into the adapter. The start button, when the network is up, runs
 * submitSelection: it sets the seat matching the chosen channel, saves the channel, then starts a
 * patrol through StarPatrolVM and opens StartToPatrolActivity. The seat list kept in SeleChannelVM
 * is the state these steps share.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.R;
import com.hm.river.platform.adapter.SelectionChannelAdapter;
import com.hm.river.platform.bean.ChannelList;
import com.hm.river.platform.bean.Seat;
import com.hm.river.platform.viewmodels.activity.SeleChannelVM;
import com.hm.river.platform.viewmodels.activity.StarPatrolVM;

import app.system.device.NetworkUtils;
import app.system.device.ToastUtils;
import app.databinding.ViewIds;
import app.ui.binding2.RecordFormBaseBinding;
import app.inject.activity.SelectionChannelBaseActivity;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class SelectionChannelActivity extends SelectionChannelBaseActivity<RecordFormBaseBinding, SeleChannelVM> {
    /**
     * highlightTips colours this text from index 10 on, so changing the wording means changing
     * that offset.
     */
    public String timeTip = "1、巡查总时长需大于5分钟";
    public String logCountTip = "2、提交的巡查日志数必须大于等于1条";

    public SelectionChannelAdapter channelAdapter = new SelectionChannelAdapter();
    /**
     * Created on the first getStarPatrolVm call and kept in this activity's ViewModelStore, so
     * later calls return the same StarPatrolVM.
     */
    public final Lazy starPatrolVm$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StarPatrolVM.class), new ViewModelStoreGetter(this),
            new DefaultViewModelFactoryGetter(this));

    public final StarPatrolVM getStarPatrolVm() {
        return (StarPatrolVM) starPatrolVm$delegate.getValue();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_selection_channel;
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
    public SeleChannelVM initViewModel() {
        return new ViewModelProvider(this).get(SeleChannelVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            int i = 0;
            for (ChannelList item : channelAdapter.getData()) {
                // Same single selection rule as the sender list: only the tapped row stays true.
                item.setSele(position == i++);
            }
            channelAdapter.notifyDataSetChanged();
        });
        com.jakewharton.rxbinding4.view.RxView.clicks(getBinding().starBt)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Shows a toast from the application context and skips the submit when there
                    // is no network.
                    if (!NetworkUtils.INSTANCE.isNetworkConnected(this)) {
                        ToastUtils.INSTANCE.showCustomToast(MyAppcation.Companion.instance().getApplicationContext(), "网络异常，请稍后重试！");
                    } else {
                        submitSelection();
                    }
                });

        getBinding().bannerImage.setOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        hideToolbar();
        highlightTips();
        RecyclerView listView = getBinding().listView;
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.size(2);
        builder.colorResId(R.color.win_bg);
        listView.addItemDecoration(builder.build());
        listView.setAdapter(channelAdapter);
    }

    @Override
    public void getToData() {
        super.getToData();
        getViewModel().loadUser().observe(this, user -> {
            // With no seats, no channels are loaded and the list stays empty.
            if (user.getSeats() == null || user.getSeats().size() <= 0) {
                return;
            }
            getViewModel().setSeats(user.getSeats());
            updateSpinnerVisibility();
        });
    }

    public boolean seatPicked = false;

    // With sameType set, only seats of type 1, 2 or 99 are used.
    public final void loadChannelsByType(boolean sameType) {
        List<String> codes;
        if (sameType) {
            codes = getViewModel().getSeats().stream().filter(item -> item.getType() == 1 || item.getType() == 2 || item.getType() == 99)
                    .map(Seat::getCode).collect(Collectors.toList());
        } else {
            codes = getViewModel().getSeats().stream().map(Seat::getCode).collect(Collectors.toList());
        }
        List<Seat> seats = getViewModel().getSeats();
        Seat firstSeat;
        // Reads the type of the first seat only; seats.get(0) needs a non-empty list, which the
        // check in getToData guarantees on that path.
        Integer seatType = seats == null || (firstSeat = seats.get(0)) == null ? null : firstSeat.getType();
        getViewModel().getChannels(seatType, codes).observe(this, this::bindChannelList);
    }

    private void bindChannelList(List<ChannelList> channelList) {
        channelAdapter.setList(channelList);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int resId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return view;
    }

    public final void updateSpinnerVisibility() {
        List<String> names = getViewModel().getSeats().stream().map(Seat::getName).collect(Collectors.toList());
        // Duplicate names collapse; the set is empty only when there are no seats.
        Set<String> objects = new LinkedHashSet<>(names);
        if (objects.isEmpty()) {
            findCachedView(ViewIds.sp_big).setVisibility(View.GONE);
        } else {
            List<Integer> types = getViewModel().getSeats().stream().map(Seat::getType).collect(Collectors.toList());
            Set<Integer> typeSet = new LinkedHashSet<>(types);
            // Seats typed [1, 1] give the set {1}, so all codes are used; types [1, 3] give a set
            // of size 2, so only the type-1 seat's code is kept; type [3] alone keeps no code.
            boolean isOne = typeSet.size() == 1;
            if (isOne && (typeSet.contains(1) || typeSet.contains(2) || typeSet.contains(99))) {
                seatPicked = false;
                findCachedView(ViewIds.sp_big).setVisibility(View.GONE);
                loadChannelsByType(false);
            } else {
                seatPicked = false;
                findCachedView(ViewIds.sp_big).setVisibility(View.GONE);
                loadChannelsByType(true);
            }

        }
    }

    public final void highlightTips() {
        ForegroundColorSpan redTextStyle = new ForegroundColorSpan(Color.parseColor("#EB3225"));
        Spannable spannableForT2 = new SpannableString(timeTip);
        // With the text 1、巡查总时长需大于5分钟 (13 chars), indices 10 to 13 turn 5分钟 red.
        spannableForT2.setSpan(redTextStyle, 10, timeTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findCachedView(ViewIds.t2)).setText(spannableForT2);

        Spannable spannableForT3 = new SpannableString(logCountTip);
        // With the text 2、提交的巡查日志数必须大于等于1条 (18 chars), indices 12 to 18 turn 大于等于1条 red.
        spannableForT3.setSpan(redTextStyle, 12, logCountTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findCachedView(ViewIds.t3)).setText(spannableForT3);
    }

    public final void submitSelection() {
        ChannelList channelList = channelAdapter.getData().stream().filter(ChannelList::getSele).findFirst().orElse(null);
        if (channelList == null) {
            ToastUtils.INSTANCE.showCustomToast(this, "请选择河段或水体");
        } else {
            // Sets as the current seat the one whose code equals the channel's seatCode; if none
            // matches, orElseThrow raises NoSuchElementException.
            if (!seatPicked) {
                getViewModel().setSeat(getViewModel().getSeats().stream()
                        .filter(item -> Objects.equals(item.getCode(), channelList.getSeatCode()))
                        .findFirst()
                        .orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate.")));
            }
            // Each value saveSeleRiver emits starts the patrol step.
            getViewModel().saveSeleRiver(channelList).observe(this, id -> observeStarPatrol());
        }
    }

    public final void observeStarPatrol() {
        // Every emission opens StartToPatrolActivity with showTips set to true.
        getStarPatrolVm().startRiverPatrol().observe(this, riverPatrolBean -> {
            Intent intent = new Intent(this,  StartToPatrolActivity.class);
            intent.putExtra("showTips", true);
            startActivity(intent);
        });
    }
}

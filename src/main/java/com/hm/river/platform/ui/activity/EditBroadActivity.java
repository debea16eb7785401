/*
 * Screen for checking or reporting one billboard. initView seeds the view model's FindBroadReq
 * from the intent, and getToData fills it from the billboard's record and from prepareRequest. The
 * pickers and photo slots edit it in place, and save attaches the photos and submits it. Each step
 * writes into that one request object and hands it to the binding again, so the form shows its
 * current state, while each photo slot keeps a file list and an adapter in step.
 */
package com.hm.river.platform.ui.activity;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.request.FindBroadReq;
import com.hm.river.platform.viewmodels.activity.FindBillboardVM;

import app.area.AreaRiverSelectFragment;
import app.area.AreaSelectionFragment;
import app.area.SelectAreaFragment;
import app.inject.activity.EditBroadBaseActivity;
import app.system.device.ToastUtils;
import app.ui.binding2.FindBillboardBindingBase;
import app.ui.ninepic.NinePicAdapter;
import app.ui.picker.PhotoPickerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks one billboard on a patrol (extras "id" and "normal": true logs it as found in order,
 * false reports a problem with it). The form starts from the billboard's record; area, river and
 * issue type come from their pickers, the photos from the photo picker.
 */
public final class EditBroadActivity extends EditBroadBaseActivity<FindBillboardBindingBase, FindBillboardVM> {
    /**
     * Two photo slots, each pairing an adapter of paths for display with the File list that is
     * actually submitted. An add appends to the list and redraws from it, and a delete removes the
     * entry at the tapped position.
     */
    public NinePicAdapter closeAdapter = new NinePicAdapter(new ArrayList<>());
    public NinePicAdapter visionAdapter = new NinePicAdapter(new ArrayList<>());
    public List<File> closeFiles = new ArrayList<>();
    public List<File> visionFiles = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_edit_broad;
    }

    @Override
    public FindBillboardVM initViewModel() {
        return new ViewModelProvider(this).get(FindBillboardVM.class);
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
        // A missing id becomes an empty keyword, which is also the billboard id sent. With normal
        // false the request gets type 1 and problem 1; with the default true it gets type 2 and
        // problem 0.
        String id = getIntent().getStringExtra("id");
        boolean normal = getIntent().getBooleanExtra("normal", true);
        setToolbarTitle(normal ? "公示牌核查" : "公示牌问题上报");
        FindBillboardVM vm = getViewModel();
        vm.setKeyword(id == null ? "" : id);
        FindBroadReq request = vm.getRequest();
        request.setBillboardId(vm.getKeyword());
        request.setType(normal ? 2 : 1);
        request.setProblem(normal ? 0 : 1);
        // Both slots take one photo, matching the picker's limit in pickPhoto.
        closeAdapter.setMaxCount(1);
        visionAdapter.setMaxCount(1);
        getBinding().firstList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().firstList.setAdapter(closeAdapter);
        getBinding().thirdList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().thirdList.setAdapter(visionAdapter);
        getBinding().setRequestData(request);
    }

    @Override
    public void initListener() {
        super.initListener();
        FindBillboardVM vm = getViewModel();
        closeAdapter.setAddListener(() -> pickPhoto(closeFiles, closeAdapter));
        closeAdapter.setDeleteListener(position -> closeFiles.remove(position));
        visionAdapter.setAddListener(() -> pickPhoto(visionFiles, visionAdapter));
        visionAdapter.setDeleteListener(position -> visionFiles.remove(position));
        getBinding().titleText.setOnClickListener(v -> {
            AreaSelectionFragment picker = new AreaSelectionFragment();
            picker.setSelectedListener(area -> {
                vm.getRequest().setAreaCode(area.getCode());
                vm.getRequest().setAreaName(area.getName());
                getBinding().setRequestData(vm.getRequest());
            });
            picker.show(getSupportFragmentManager(), "");
        });
        getBinding().priceText.setOnClickListener(v -> {
            // The river list is scoped to the area code at the moment of the tap, so picking an
            // area first narrows it.
            AreaRiverSelectFragment picker = AreaRiverSelectFragment.Companion.newInstance(vm.getRequest().getAreaCode());
            picker.setRiverSelectedListener(river -> {
                vm.getRequest().setRiverCode(river.getRiverCode());
                vm.getRequest().setRiverName(river.getRiverName());
                getBinding().setRequestData(vm.getRequest());
            });
            picker.show(getSupportFragmentManager(), "");
        });
        getBinding().dateText.setOnClickListener(v -> {
            SelectAreaFragment picker = SelectAreaFragment.companion.newInstance();
            picker.setAreaSelectedListener(cate -> {
                vm.getRequest().setSubcategory(new FindBroadReq.IssueCate(cate.getCode(), cate.getName(), cate.getPcode()));
                // The category name is written to the view by hand; only the request's subcategory
                // changes, and the binding is not reset here.
                getBinding().dateText.setText(cate.getName());
            });
            picker.show(getSupportFragmentManager(), "");
        });
        getBinding().tagText.setOnClickListener(v -> vm.fetchLocation(false));
        getBinding().submitButton.setOnClickListener(v -> save());
    }

    @Override
    public void getToData() {
        FindBillboardVM vm = getViewModel();
        // Both results land in the view model's request, and each refreshes the form when it
        // arrives.
        vm.fetchBoardList().observe(this, this::fillFromBoard);
        vm.prepareRequest().observe(this, request -> getBinding().setRequestData(request));
    }

    /**
     * The form starts from the billboard's own record; the patrol and the location come from
     * prepareRequest.
     */
    public final void fillFromBoard(BoardListBean board) {
        FindBroadReq request = getViewModel().getRequest();
        request.setSn(board.getSn());
        request.setTitle(board.getTitle());
        // Grade is stored as text, so a grade of 2 becomes "2".
        request.setGrade(String.valueOf(board.getGrade()));
        request.setLevel(board.getLevel());
        request.setBasinCode(board.getBasinCode());
        request.setBasinName(board.getBasinName());
        request.setAreaCode(board.getAreaCode());
        request.setAreaName(board.getAreaName());
        request.setRiverCode(board.getRiverCode());
        request.setRiverName(board.getRiverName());
        request.setResponsibleOrg(board.getResponsibleOrg());
        request.setResponsibleAreaCode(board.getResponsibleAreaCode());
        request.setResponsibleAreaName(board.getResponsibleAreaName());
        request.setTelephone(board.getTelephone());
        getBinding().setRequestData(request);
    }

    public final void pickPhoto(List<File> files, NinePicAdapter adapter) {
        PhotoPickerFragment picker = PhotoPickerFragment.factory.newInstance();
        picker.maxSelectNum = 1;
        // Besides the limit of one, the picker is told how many photos the slot already holds.
        picker.setSelectedCount(files.size());
        picker.setCallback(picked -> {
            // picked is a map whose File values are appended. The adapter then gets paths for the
            // whole list, not just the new files, so display and submission stay aligned.
            files.addAll(picked.values());
            List<String> paths = new ArrayList<>();
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
            adapter.setImages(paths);
        });
        picker.show(getSupportFragmentManager(), "");
    }

    public final void save() {
        FindBillboardVM vm = getViewModel();
        FindBroadReq request = vm.getRequest();
        // Copies, so later edits to the slots do not change the lists already handed to the
        // request.
        request.setImgCloseMap(new ArrayList<>(closeFiles));
        request.setImgVisMap(new ArrayList<>(visionFiles));
        // When validation fails nothing is sent. Otherwise, whatever value the save posts shows
        // the saved toast and closes the screen.
        if (vm.validateRequest(request)) {
            vm.saveRequest(request).observe(this, status -> {
                ToastUtils.instance.showCustomToast(this, "保存成功");
                finish();
            });
        }
    }
}

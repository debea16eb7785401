/*
 * Shows one problem and collects its resolution. initView hands the SupervisedBean extra to the
 * view model, and getToData then loads the full detail to fill the text fields, the attachment
 * grid and the handling records. Evidence photos are held in the view model's evidenceFiles list,
 * which the four-column picker grid mirrors. The date row writes the chosen day into solvedTime.
 * Submit asks for confirmation first, then sends everything through the view model, posts a
 * ToggleState with enabled false and closes.
 */
package com.hm.river.platform.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.R;
import com.hm.river.platform.adapter.ImageAdapter;
import com.hm.river.platform.adapter.ProHandAdapter;
import com.hm.river.platform.bean.Attachment;
import com.hm.river.platform.bean.ProblemDetailBean;
import com.hm.river.platform.bean.SupervisedBean;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;
import com.luck.picture.lib.entity.LocalMedia;

import app.area.ConfirmDialogFragment;
import app.callback.CancellableTask;
import app.databinding.ViewIds;
import app.inject.activity.ProblemSoDetailNoMapBaseActivity;
import app.map.overlay.UrlBuilder;
import app.state.ToggleState;
import app.system.device.DateUtils;
import app.system.device.PictureUtils;
import app.system.device.ToastUtils;
import app.ui.binding2.ProblemSolvedBindingBase;
import app.ui.ninepic.NinePicAdapter;
import app.ui.picker.DateSelectDialog;
import app.ui.picker.PhotoPickerFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ui.divider.DividerItemDecoration;

/**
 * Resolves one problem like ProblemSoDetailActivity, without the map: detail, attachments,
 * handling records, solution (content), solved date (desc) and evidence photos, then submit.
 */
public final class ProblemSoDetailNoMapActivity extends ProblemSoDetailNoMapBaseActivity<ProblemSolvedBindingBase, ProblemSolvedVM> {
    /**
     * Evidence photo grid; its paths are rebuilt from the view model's file list after each pick.
     */
    public NinePicAdapter pickerAdapter = new NinePicAdapter(new ArrayList<>());
    /**
     * Attachment URLs of the problem, shown read-only and previewed on tap.
     */
    public ImageAdapter attachmentAdapter = new ImageAdapter();
    public ProHandAdapter handAdapter = new ProHandAdapter();
    /**
     * The confirm dialog is created by DialogFactory on first use and then reused for every tap on
     * submit.
     */
    public final Lazy confirmDialogLazy = LazyKt.lazy(DialogFactory.INSTANCE);

    @Override
    public int initContentView() {
        return R.layout.activity_problem_so_detail_nomap;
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
        setToolbarTitle("问题详情");
        // The layout has a map view; this screen hides it.
        getBinding().mapView.setVisibility(View.GONE);
        // The view model needs this bean to load the detail in getToData.
        getViewModel().setSupervisedBean((SupervisedBean) getIntent().getSerializableExtra("SupervisedBean"));
        RecyclerView evidence = findViewById(ViewIds.zz_list);
        evidence.setLayoutManager(new GridLayoutManager(this, 4));
        evidence.addItemDecoration(new DividerItemDecoration(this, R.dimen.dp_4, R.dimen.dp_4, R.color.white));
        evidence.setAdapter(pickerAdapter);
        RecyclerView images = findViewById(ViewIds.img_recyclerView);
        images.setLayoutManager(new GridLayoutManager(this, 3));
        images.addItemDecoration(new DividerItemDecoration(this, R.dimen.dp_7, R.dimen.dp_7, R.color.white));
        images.setAdapter(attachmentAdapter);
        ((RecyclerView) findViewById(ViewIds.hand_list)).setAdapter(handAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        pickerAdapter.setAddListener(this::openImagePicker);
        // The grid's paths are built from evidenceFiles in the same order, so a grid position
        // removes the matching file.
        pickerAdapter.setDeleteListener(position -> getViewModel().getEvidenceFiles().remove(position));
        attachmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview takes LocalMedia items, so every attachment URL is wrapped, and the
            // preview opens at the tapped position.
            ArrayList<LocalMedia> medias = new ArrayList<>();
            for (String path : attachmentAdapter.getData()) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                medias.add(media);
            }
            PictureUtils.INSTANCE.openPreview2(this, medias, position);
        });
        getBinding().descText.setOnClickListener(view -> {
            Calendar today = Calendar.getInstance();
            // The picker starts on today's date. Calendar months are zero-based on both sides, so
            // the month is passed through unchanged.
            new DateSelectDialog(this, 3, (picker, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are set; the time of day stays that of now.
                calendar.set(year, month, dayOfMonth);
                getViewModel().getSolvedTime().setValue(DateUtils.INSTANCE.formatDate(calendar.getTime(), DateUtils.DATE_PATTERN));
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });
        getBinding().commentButton.setOnClickListener(view -> {
            ConfirmDialogFragment dialog = (ConfirmDialogFragment) confirmDialogLazy.getValue();
            dialog.setMessage("确认问题已解决?");
            // Only execute does any work; cancel does nothing here.
            dialog.setCallback(new CancellableTask() {
                @Override
                public void execute() {
                    getViewModel().submit().observe(ProblemSoDetailNoMapActivity.this, it -> {
                        ToastUtils.instance.showCustomToast(ProblemSoDetailNoMapActivity.this, "问题已核实");
                        ToggleState event = new ToggleState();
                        event.setEnabled(false);
                        // After a resolve, subscribers to ToggleState get enabled false, whereas
                        // the patrol log posts true after an upload.
                        EventBus.getDefault().post(event);
                        finish();
                    });
                }

                @Override
                public void cancel() {
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        });
    }

    @Override
    public void getToData() {
        getViewModel().loadProblemDetail().observe(this, this::showDetail);
    }

    public final void showDetail(ProblemDetailBean detail) {
        ((TextView) findViewById(ViewIds.big_tv)).setText(detail.getCateName());
        ((TextView) findViewById(ViewIds.small_tv)).setText(detail.getSubcategoryName());
        ((TextView) findViewById(ViewIds.dis_peo)).setText(detail.getDiscovererName());
        ((TextView) findViewById(ViewIds.dis_time)).setText(detail.getDiscoveryTime());
        ((TextView) findViewById(ViewIds.des_tv)).setText(detail.getContent());
        ((TextView) findViewById(ViewIds.tv_loc)).setText(detail.getPoint().getTitle());
        List<String> urls = new ArrayList<>();
        // Attachments may be null, which leaves the grid empty. A null file name becomes an empty
        // path before the token URL is built.
        if (detail.getAttachments() != null) {
            for (Attachment attachment : detail.getAttachments()) {
                urls.add(UrlBuilder.INSTANCE.buildFileUrlWithToken(attachment.getFullFilename() == null ? "" : attachment.getFullFilename()));
            }
        }
        attachmentAdapter.setList(urls);
        handAdapter.setList(detail.getHandleRecordsViews());
    }

    public final void openImagePicker() {
        PhotoPickerFragment picker = PhotoPickerFragment.factory.newInstance();
        // The picker is told how many photos are already chosen.
        picker.setSelectedCount(pickerAdapter.getImages().size());
        picker.setCallback(files -> {
            // New files are appended, so a second pick adds to the earlier ones instead of
            // replacing them. The grid is then reset from the full list.
            getViewModel().getEvidenceFiles().addAll(files.values());
            List<String> paths = new ArrayList<>();
            for (File file : getViewModel().getEvidenceFiles()) {
                paths.add(file.getAbsolutePath());
            }
            pickerAdapter.setImages(paths);
        });
        picker.show(getSupportFragmentManager(), "");
    }
}

/*
 * Shows one reported problem with its category, discoverer, description, attachments and map
 * location, and optionally lets the user confirm it as solved with photo evidence. initView takes
 * the SupervisedBean from the intent into the view model and switches between editable and
 * read-only views. It also sets up the map and the three lists. getToData reads that stored bean
 * to fill in the solution and evidence, then observes the problem detail, which fills the text
 * fields and attachment grid and places an animated marker. The submit button goes through a
 * throttled confirm dialog to observeSubmitResult, which finishes the activity on success. MapView
 * lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.hm.river.platform.R;
import com.hm.river.platform.adapter.ImageAdapter;
import com.hm.river.platform.adapter.ProHandAdapter;
import com.hm.river.platform.bean.Attachment;
import com.hm.river.platform.bean.Point;
import com.hm.river.platform.bean.ProblemDetailBean;
import com.hm.river.platform.bean.SupervisedBean;
import com.hm.river.platform.bean.request.AddInsLogReq;
import com.hm.river.platform.bean.request.IssueSolvedReq;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;
import com.luck.picture.lib.entity.LocalMedia;

import ui.divider.DividerItemDecoration;
import app.system.device.DateUtils;
import app.system.device.PictureUtils;
import app.system.device.ToastUtils;
import app.ui.picker.DateSelectDialog;
import app.ui.picker.PhotoPickerFragment;
import app.databinding.ViewIds;
import app.ui.ninepic.NinePicAdapter;
import app.callback.CancellableTask;
import app.ui.binding2.ProblemSolvedBinding;
import app.state.ToggleState;
import app.inject.activity.ProblemSoDetailBaseActivity;
import app.area.ConfirmDialogFragment;
import app.map.overlay.UrlBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ProblemSoDetailActivity extends ProblemSoDetailBaseActivity {
    /**
     * Holds the local paths of images picked as new evidence. It is attached to the evidence grid
     * only when the bean has no issue id, and its add and delete clicks are wired in initListener.
     */
    public NinePicAdapter pickerAdapter = new NinePicAdapter(new ArrayList<>());
    public ImageAdapter attachmentAdapter = new ImageAdapter(); //下列附件
    /**
     * Assigned once in initView from the MapView; showLocation checks it for null and skips the
     * marker and camera move when it is absent.
     */
    public AMap amap;
    /**
     * The pending camera-move and marker animation posted by showLocation. It is kept in a field
     * so a newer post and onDestroy can remove it.
     */
    private Runnable locationTask;
    public ImageAdapter evidenceAdapter = new ImageAdapter(); //核实附件
    public ProHandAdapter handAdapter = new ProHandAdapter();
    /**
     * The dialog is built by DialogFactory on the first getConfirmDialog call, and the same
     * instance is reused for every later button click.
     */
    public final Lazy confirmDialogLazy = LazyKt.lazy(DialogFactory.INSTANCE);
    /**
     * Maps view ids to views that findCachedView has already looked up.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final ConfirmDialogFragment getConfirmDialog() {
        return (ConfirmDialogFragment)confirmDialogLazy.getValue();
    }

    @Override
    public void getToData() {
        super.getToData();
        ProblemSolvedVM vm = (ProblemSolvedVM)getViewModel();
        // A null view model or a bean missing from the intent both pass null, which clears the
        // solution text.
        populateSolution(vm != null ? vm.getSupervisedBean() : null);
        observeDetailData();
    }

    /**
     * Each value emitted by loadProblemDetail redraws the screen through showDetail, and the
     * observation is tied to this activity's lifecycle.
     */
    public final void observeDetailData() {
        ((ProblemSolvedVM)getViewModel())
            .loadProblemDetail()
            .observe(this, it -> {
                showDetail(it);
            });
    }

    public final void showDetail(ProblemDetailBean it) {
        ((TextView)this.findCachedView(ViewIds.big_tv)).setText(it.getCateName());
        ((TextView)this.findCachedView(ViewIds.small_tv)).setText(it.getSubcategoryName());
        ((TextView)this.findCachedView(ViewIds.dis_peo)).setText(it.getDiscovererName());
        ((TextView)this.findCachedView(ViewIds.dis_time)).setText(it.getDiscoveryTime());
        ((TextView)this.findCachedView(ViewIds.des_tv)).setText(it.getContent());
        // Stays null when the detail has no attachment list, so the adapter is given null rather
        // than an empty list.
        List<String> list = null;
        List attachments = it.getAttachments();
        if(attachments != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
            for(Object o : attachments) {
                String fullFilename = ((Attachment)o).getFullFilename();
                // A null filename becomes an empty string, so every attachment still yields one
                // URL and the grid positions match the attachment order.
                if(fullFilename == null) {
                    fullFilename = "";
                }
                arrayList.add(UrlBuilder.INSTANCE.buildFileUrlWithToken(fullFilename));
            }
            list = arrayList;
        }
        attachmentAdapter.setList(list);
        ((TextView)this.findCachedView(ViewIds.tv_loc)).setText(it.getPoint().getTitle());
        showLocation(it);
    }

    public final void showLocation(ProblemDetailBean detail) {
        Marker marker;
        Point point = detail.getPoint();
        // A negative latitude or longitude swaps in the fixed coordinate (30.52, 114.31). For
        // example, lat -1 uses the fallback, while lat 0 and lng 0 are kept as given.
        final LatLng latLng = (point.getLat() < 0.0 || point.getLng() < 0.0) ? new LatLng(30.52, 114.31) : new LatLng(point.getLat(), point.getLng());
        AMap amap = this.amap;
        // Before the map exists there is no marker, so the later animation steps are skipped.
        if(amap == null) {
            marker = null;
        } else {
            marker = amap.addMarker(new MarkerOptions().position(latLng).title(point.getTitle()));
        }
        final Marker finalMarker = marker;
        ((ProblemSolvedBinding)getBinding()).comBt.removeCallbacks(locationTask);
        locationTask = () -> {
            AMap map = this.amap;
            if(map != null) {
                // Centres the map on the problem point at zoom level 14.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
            }
            // Grows the marker from zero to full size on both axes over 1000 ms.
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f); //缩放
            animation.setDuration(1000);
            if (finalMarker != null) {
                finalMarker.setAnimation(animation);
            }
            if (finalMarker != null) {
                finalMarker.startAnimation();
            }
        };
        ((ProblemSolvedBinding)getBinding()).comBt.postDelayed(locationTask, (long)3000);
    }

    /**
     * Writes the bean's solution into both the view model's text and the read-only locText, and a
     * null bean clears both. Evidence is loaded only when the issue id is non-empty and the
     * evidence list is non-null.
     */
    public final void populateSolution(SupervisedBean bean) {
        ((ProblemSolvedVM)getViewModel()).getSolutionText().setValue(bean == null ? null : bean.getSolution());
        ((ProblemSolvedBinding)this.getBinding()).locText.setText(bean == null ? null : bean.getSolution());
        if(bean != null) {
            CharSequence charSequence = bean.getIssueId();
            Collection arrayList;
            if(charSequence != null && charSequence.length() != 0) {
                if(bean.getEvidenceData() != null) {
                    Iterable iterable = bean.getEvidenceData();
                    if(iterable != null) {
                        for(Object o : iterable) {
                            IssueSolvedReq.EvidenceDataBean evidenceDataBean = (IssueSolvedReq.EvidenceDataBean)o;
                            // Appends to the view model's uploaded-attachment list each time, so
                            // calling this twice with the same bean adds every item twice.
                            List attachmentList = ((ProblemSolvedVM)getViewModel()).getUploadedAttachments();
                            AddInsLogReq.AttachmentsBean attachment = new AddInsLogReq.AttachmentsBean();
                            attachment.setFileTag(evidenceDataBean.getFileTag());
                            attachment.setFullFilename(evidenceDataBean.getFullFilename());
                            attachment.setOrigiName(evidenceDataBean.getOrigiName());
                            attachment.setThumbnail(evidenceDataBean.getThumbnail());
                            attachmentList.add(attachment);
                        }
                    }
                    // When the evidence list is non-null, every evidence item becomes a tokenised
                    // URL, with a null filename turned into an empty string.
                    arrayList = null;
                    List list = bean.getEvidenceData();
                    if(list != null) {
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for(Object o : list) {
                            String localPath = ((IssueSolvedReq.EvidenceDataBean)o).getFullFilename();
                            if(localPath == null) {
                                localPath = "";
                            }
                            arrayList2.add(UrlBuilder.INSTANCE.buildFileUrlWithToken(localPath));
                        }
                        arrayList = arrayList2;
                    }
                    // Gives the adapter its own mutable copy of the URL list.
                    final List<String> path_n = CollectionsKt.toMutableList(arrayList);
                    evidenceAdapter.setList(path_n);
                }
            }
        }
    }

    @Override
    public ProblemSolvedVM initViewModel() {
        // Returns the ProblemSolvedVM scoped to this activity through ViewModelProvider.
        return new ViewModelProvider(this).get(ProblemSolvedVM.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapView)this.findCachedView(ViewIds.mMapView)).onCreate(savedInstanceState);
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping the add tile opens the photo picker.
        pickerAdapter.setAddListener(new NinePicAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }
        });
        pickerAdapter.setDeleteListener(new NinePicAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                ((ProblemSolvedVM)getViewModel()).getEvidenceFiles().remove(position);
            }
        });
        // Turns each URL in the grid into a LocalMedia path and opens the preview at the tapped
        // position. The preview order matches the adapter data.
        attachmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            List data = attachmentAdapter.getData();
            Collection collection = new ArrayList<LocalMedia>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for(Object o : data) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath((String)o);
                collection.add(localMedia);
            }
            PictureUtils.INSTANCE.openPreview2(this, new ArrayList(collection), position);
        });
        evidenceAdapter.setOnItemClickListener((adapter, view, position) -> {
            List data = evidenceAdapter.getData();
            Collection collection = new ArrayList<LocalMedia>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for(Object o : data) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath((String)o);
                collection.add(localMedia);
            }
            PictureUtils.INSTANCE.openPreview2(this, new ArrayList(collection), position);
        });
        Button button = ((ProblemSolvedBinding)getBinding()).comBt;
        // throttleFirst passes the first click and drops any others within the next second, so
        // rapid taps open the dialog only once.
        com.jakewharton.rxbinding4.view.RxView.clicks(button).throttleFirst(1L, TimeUnit.SECONDS).subscribe(it -> {
            getConfirmDialog().setMessage("确认问题已解决?");
            getConfirmDialog().show(getSupportFragmentManager(), "");
            // Confirming starts the submission, and cancelling does nothing.
            getConfirmDialog().setCallback(new CancellableTask() {
                @Override
                public void cancel() {
                }

                @Override 
                public void execute() {
                    observeSubmitResult();
                }
            });
        });

        // The date is captured once when listeners are set, so the picker always opens on that day
        // rather than the day of the tap.
        LocalDate mDay = LocalDate.now();
        ((ProblemSolvedBinding)getBinding()).solutionText.setOnClickListener(view -> {
            DateSelectDialog dateDialog =
                new DateSelectDialog(
                    this,
                    3,
                    (view1, year, month, dayOfMonth) -> {
                        Calendar calendar = Calendar.getInstance();
                        // The month from the dialog is zero-based, like Calendar's. That is why
                        // the initial month below is getMonthValue() - 1; for example, March gives
                        // 2.
                        calendar.set(year, month, dayOfMonth);
                        ((ProblemSolvedBinding)getBinding()).solutionText.setText(DateUtils.INSTANCE.formatDate(calendar.getTime(), DateUtils.INSTANCE.getDatePattern()));
                    },
                    Integer.valueOf(mDay.getYear()),
                    Integer.valueOf(mDay.getMonthValue() - 1),
                        Integer.valueOf(mDay.getDayOfMonth()));
            dateDialog.show();
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_problem_so_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView)this.findCachedView(ViewIds.mMapView)).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MapView)this.findCachedView(ViewIds.mMapView)).onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((MapView)this.findCachedView(ViewIds.mMapView)).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        ((ProblemSolvedBinding)getBinding()).comBt.removeCallbacks(locationTask);
        super.onDestroy();
        ((MapView)this.findCachedView(ViewIds.mMapView)).onDestroy();
    }

    @Override
    public void initView() {
        AMap aMap;
        Intent intent = this.getIntent();
        // A missing intent, missing extra or extra of another type all leave the view model's bean
        // null.
        Serializable serializableExtra = intent == null ? null : intent.getSerializableExtra("SupervisedBean");
        ((ProblemSolvedVM)getViewModel()).setSupervisedBean(serializableExtra instanceof SupervisedBean ? (SupervisedBean)serializableExtra : null);
        // When the extra is absent it defaults to true, which shows the completion layout and
        // editor and hides the read-only solution text.
        if(this.getIntent().getBooleanExtra("showsoledbt", true)) {
            ((ProblemSolvedBinding)this.getBinding()).comLayout.setVisibility(View.VISIBLE);
            ((ProblemSolvedBinding)this.getBinding()).editText.setVisibility(View.VISIBLE);
            ((ProblemSolvedBinding)this.getBinding()).locText.setVisibility(View.GONE);
        } else {
            ((ProblemSolvedBinding)this.getBinding()).comLayout.setVisibility(View.GONE);
            ((ProblemSolvedBinding)this.getBinding()).editText.setVisibility(View.GONE);
            ((ProblemSolvedBinding)this.getBinding()).locText.setVisibility(View.VISIBLE);
        }

        // The map is fetched and configured only the first time: zoom buttons off, the my-location
        // button on and location display enabled.
        if(amap == null) {
            aMap = ((MapView)this.findCachedView(ViewIds.mMapView)).getMap();

            amap = aMap;
            UiSettings uiSettings = amap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(true);
            aMap = amap;
            if(aMap != null) {
                aMap.setMyLocationEnabled(true);
            }

            aMap = amap;
            if(aMap != null) {
                aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(1));
            }
        }

        RecyclerView recyclerView = ((ProblemSolvedBinding)this.getBinding()).evidenceList;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.dimen.dp_4, R.dimen.dp_4, R.color.white));
        SupervisedBean bean = ((ProblemSolvedVM)getViewModel()).getSupervisedBean();
        CharSequence charSequence = bean == null ? null : bean.getIssueId();
        boolean flag2;
        // A null or empty issue id means new evidence is being collected, so the grid uses the
        // picker. Otherwise it shows the evidence already on the server.
        if(charSequence == null || charSequence.length() == 0) {
            flag2 = true;
        } else {
            flag2 = false;
        }
        if(flag2) {
            recyclerView.setAdapter(pickerAdapter);
        } else {
            recyclerView.setAdapter(evidenceAdapter);
        }

        RecyclerView imgRecyclerView = ((ProblemSolvedBinding)this.getBinding()).imgRecyclerView;
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imgRecyclerView.setAdapter(attachmentAdapter);
        imgRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.dimen.dp_7, R.dimen.dp_7, R.color.white));

        RecyclerView handList = ((ProblemSolvedBinding)getBinding()).handList;
        // Rows of the handling list are separated by 20-pixel dividers in c_f5f5f5.
        handList.setAdapter(handAdapter);
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder dividerBuilder = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(handList.getContext());
        dividerBuilder.size(20);
        dividerBuilder.colorResId(R.color.c_f5f5f5);
        handList.addItemDecoration(dividerBuilder.build());

        setToolbarTitle("问题详情");
    }

    /**
     * Only views that are found get cached, so an id missing from the layout is looked up again on
     * every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            if(view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    public final void observeSubmitResult() {
        ((ProblemSolvedVM)getViewModel()).submit().observe(this, it -> {
            ToastUtils.instance.showCustomToast(ProblemSoDetailActivity.this, "问题已核实");
            org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
            ToggleState event = new ToggleState();
            event.setEnabled(false);
            bus.post(event);
            this.finish();
        });
    }

    public final void openImagePicker() {
        PhotoPickerFragment picker = PhotoPickerFragment.Companion.newInstance();

        // 计算已选数量
        int selectedCount = 0;
        // Passes the number of images already picked to the picker, so it knows how many are
        // selected.
        Collection<String> existing = pickerAdapter.getImages();
        if (existing != null) selectedCount = existing.size();

        picker.setSelectedCount(selectedCount);

        // 设置回调
        picker.setCallback(new PhotoPickerFragment.OnImagesSelectedListener() {
            @Override
            public void onImagesSelected(Map<String, ? extends File> map) {
                // 把 file 加入 VM
                ((ProblemSolvedVM)getViewModel()).getEvidenceFiles().addAll(map.values());

                // 更新 adapter 用的 path list
                Iterable iterable = ((ProblemSolvedVM)getViewModel()).getEvidenceFiles();
                // Rebuilds the whole path list from evidenceFiles so the adapter mirrors the view
                // model's order. For example, two earlier files plus one new one give three paths
                // in that order.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object o : iterable) {
                    String localPath = ((File) o).getAbsolutePath();
                    String answear;
                    if (localPath != null) {
                        answear = localPath;
                    } else {
                        answear = "";
                    }
                    arrayList.add(answear);
                }
                final List path_final = CollectionsKt.toMutableList(arrayList);
                pickerAdapter.setImages(path_final);
            }

        });

        // 显示
        picker.show(getSupportFragmentManager(), "");
    }

}

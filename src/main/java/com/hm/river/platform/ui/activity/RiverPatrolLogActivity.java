/*
 * Builds a patrol log entry or a problem report and sends it through RiverLogVM. initView copies
 * the intent extras into the view model, sets the default type and status radios, and shows how
 * many cached entries are still unsent. It also wires the two photo grids to the view model's file
 * lists and starts reading the river and the current location. getToData fills two chained
 * category spinners, and the handler is chosen through senderLauncher. When the view model reports
 * the upload, the screen either ends the patrol, if "stop" was set, or posts ToggleState enabled
 * true and closes.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;
import com.hm.river.platform.adapter.AbnormalAdapter;
import com.hm.river.platform.bean.Children;
import com.hm.river.platform.bean.ProblemBean;
import com.hm.river.platform.bean.SupSubBean;
import com.hm.river.platform.viewmodels.activity.RiverLogVM;

import app.inject.activity.PatrolLogBaseActivity;
import app.map.overlay.LocalDataCache;
import app.state.AppSettings;
import app.state.ToggleState;
import app.ui.binding2.RiverLogBinding;
import app.ui.ninepic.NinePicAdapter;
import app.ui.picker.PhotoPickerFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡查日志: a log entry or a problem report for the patrol in progress. Extras: "sourceId" and
 * "source" (the billboard or problem the entry is about), "isnormallog" (opens as a plain log entry
 * rather than a problem report) and "stop" (the patrol ends once the entry is sent). The handler is
 * chosen on SelectSenderActivity, which answers with result code 50.
 */
public final class RiverPatrolLogActivity extends PatrolLogBaseActivity<RiverLogBinding, RiverLogVM> {
    public AbnormalAdapter abnormalAdapter;
    /**
     * From the "stop" extra; it decides what happens after the upload.
     */
    public boolean stop;
    /**
     * Photos of the entry itself, backed by the view model's photoFiles.
     */
    public NinePicAdapter photoAdapter = new NinePicAdapter(new ArrayList<>());
    /**
     * Evidence photos, backed by the view model's evidenceFiles.
     */
    public NinePicAdapter evidenceAdapter = new NinePicAdapter(new ArrayList<>());
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * activity result API requires.
     */
    public final ActivityResultLauncher<Intent> senderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result code, or no data, leaves the previous handler unchanged.
                if (result.getResultCode() == 50 && result.getData() != null) {
                    SupSubBean sender = (SupSubBean) result.getData().getSerializableExtra("SupSubBean");
                    getBinding().titleText.setText(sender.getName());
                    getViewModel().setHandlerSeatCode(sender.getCode());
                }
            });

    @Override
    public int initContentView() {
        return R.layout.activity_river_patrol_log;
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
    public RiverLogVM initViewModel() {
        return new ViewModelProvider(this).get(RiverLogVM.class);
    }

    @Override
    public void initView() {
        hideToolbar();
        Intent intent = getIntent();
        String sourceId = intent.getStringExtra("sourceId");
        // A missing sourceId is stored as an empty string, and a missing source as -1.
        getViewModel().setSourceId(sourceId != null ? sourceId : "");
        getViewModel().setSource(intent.getIntExtra("source", -1));
        boolean normalLog = intent.getBooleanExtra("isnormallog", false);
        stop = intent.getBooleanExtra("stop", false);
        // The problem section is on for a report and off for a plain log; afterwards the radio
        // listener keeps it in step.
        getViewModel().getProblemEnabled().set(!normalLog);
        getBinding().radioGroup.check(normalLog ? getBinding().radioButton4.getId() : getBinding().radioButton1.getId());
        // radioButton2 is the choice that the filter listener maps to status 15.
        getBinding().filterGroup.check(getBinding().radioButton2.getId());
        getViewModel().setAddInsLogList(LocalDataCache.INSTANCE.getAddInsLogList());
        // Counts the entries held in LocalDataCache; for example, three cached entries show
        // "3条未提交".
        getViewModel().getUnsubmittedText().set(getViewModel().getAddInsLogList().size() + "条未提交");
        initPhotoList(getBinding().logRecyclerView, photoAdapter, getViewModel().getPhotoFiles());
        initPhotoList(getBinding().bottomRecyclerView, evidenceAdapter, getViewModel().getEvidenceFiles());
        getViewModel().readRiverDetail();
        getViewModel().locateCurrent();
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().backImage.setOnClickListener(view -> finish());
        getBinding().searchImage.setOnClickListener(view -> getViewModel().locateCurrent());
        getBinding().radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                getViewModel().getProblemEnabled().set(checkedId == getBinding().radioButton1.getId()));
        getBinding().filterGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 15 solved on the spot, 10 not handled yet, 5 to be reported to the handler
            int status = checkedId == getBinding().radioButton2.getId() ? 15 : checkedId == getBinding().radioButton5.getId() ? 10 : 5;
            getViewModel().setStatus(status);
            // Only status 15 turns on isNeedReextract.
            getViewModel().isNeedReextract().set(status == 15);
        });
        getBinding().clearImage.setOnClickListener(view -> {
            Intent intent = new Intent(this, SelectSenderActivity.class);
            // The river code comes from the river detail read in initView.
            intent.putExtra("riverCode", getViewModel().getRiverDetail().getRiverCode());
            senderLauncher.launch(intent);
        });
        getViewModel().getUploadStatus().observe(this, status -> {
            // With "stop", the view model ends the patrol next, and the getFinishEvent observer
            // then leaves this screen.
            if (stop) {
                getViewModel().stopPatrol();
            } else {
                ToggleState event = new ToggleState();
                event.setEnabled(true);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        // The AppSettings event is posted first. CLEAR_TOP then brings back an existing
        // MainActivity and removes the screens above it, and "home_tab" 1 asks it for that tab.
        getViewModel().getFinishEvent().observe(this, code -> {
            EventBus.getDefault().post(new AppSettings());
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("home_tab", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void getToData() {
        super.getToData();
        getViewModel().getIssueCategories().observe(this, categories -> {
            showNames(getBinding().spinner1, categories, (view, position) -> {
                // Choosing a category resets the subcategory to null and refills the second
                // spinner with that category's children, so a child of an earlier category is
                // never kept.
                ProblemBean problem = categories.get(position);
                getViewModel().setProblem(problem);
                getViewModel().setChildren(null);
                showNames(getBinding().spinner, problem.getChildren(),
                        (child, index) -> getViewModel().setChildren(problem.getChildren().get(index)));
            });
        });
    }

    /**
     * Fills a category spinner with the names of the items; picking one runs onPick.
     */
    public final void showNames(Spinner spinner, List<?> items, ItemPicked onPick) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Items are either ProblemBean or, for the second spinner, Children; anything else
            // would fail the cast.
            names.add(item instanceof ProblemBean ? ((ProblemBean) item).getName() : ((Children) item).getName());
        }
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner also reports its initial selection, so the first item is picked as soon
                // as the adapter is set.
                onPick.picked(view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public interface ItemPicked {
        void picked(View view, int position);
    }

    /**
     * A grid of picked photos whose add tile opens the photo picker; the files go to the view
     * model's list.
     */
    public final void initPhotoList(RecyclerView list, NinePicAdapter adapter, List<File> files) {
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        // Removal is by position, which matches because the grid shows the files in list order.
        adapter.setDeleteListener(position -> files.remove(position));
        adapter.setAddListener(() -> {
            PhotoPickerFragment picker = PhotoPickerFragment.Companion.newInstance();
            // The picker is told how many files are already in the list.
            picker.setSelectedCount(files.size());
            picker.setCallback(picked -> {
                // New picks are appended, and the grid is rebuilt from all of the files.
                files.addAll(picked.values());
                List<String> paths = new ArrayList<>();
                for (File file : files) {
                    paths.add(file.getAbsolutePath());
                }
                adapter.setImages(paths);
            });
            picker.show(getSupportFragmentManager(), "");
        });
    }
}

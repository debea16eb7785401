/*
 * Binds the AMap patrol screen to StarPatrolFragVM. setViewModel stores the model and sets a bit,
 * and onFieldChange turns changes in the model's title, subtitle, time and status into further
 * bits. executeBindings then rereads only the dirty parts and writes them into the views. The time
 * text view writes edits back to the model through timeDataChangedListener. Bits are shared under
 * the binding's own lock, and a pass snapshots and clears them first, so changes arriving mid-pass
 * schedule another pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.amap.api.maps.MapView;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.fragment.StarPatrolFragVM;
import com.ruffian.library.widget.RTextView;

import app.ui.common.ClickCommand;
import app.ui.common.ClickUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class StarPatrolBindingImpl extends StarPatrolBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only slots 7 to 11 are listed here; slots 0 to 6 are absent from this table, though the
     * constructor still reads them from the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.mMapView, 8);
        sViewsWithIds.put(R.id.iv_location, 9);
        sViewsWithIds.put(R.id.img_track, 10);
        sViewsWithIds.put(R.id.log_bt, 11);
    }
    // views
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;
    /**
     * Shows viewModel.timeData and is the view whose edits timeDataChangedListener writes back.
     */
    public final TextView mboundView2;
    /**
     * Shows viewModel.subtitleData.
     */
    public final TextView mboundView3;
    /**
     * Shows viewModel.titleData.
     */
    public final TextView mboundView4;
    // Writes the text edited in mboundView2 back to viewModel.timeData (two-way binding).
    public InverseBindingListener timeDataChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the view's current text; the edit is dropped if the model or its timeData is
            // null.
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // Reads the field once, so a concurrent setViewModel cannot swap the model between the
            // null check and the write.
            StarPatrolFragVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTimeData = viewModel.getTimeData();
                if (viewModelTimeData != null) {
                    viewModelTimeData.set(text);
                }
            }
        }
    };

    public StarPatrolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, bound views 1 to 6, and the five id-only views 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public StarPatrolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, matching local ids 0 to 3 in onFieldChange (title, subtitle, time,
        // status); titleText and subtitleText come from slots 5 and 6.
        super(bindingComponent, root, 4
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (RTextView) bindings[11]
            , (MapView) bindings[8]
            , (RTextView) bindings[5]
            , (RTextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass fills every view and attaches the text
        // watcher.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is set only here and is part of every mask in executeBindings, so it forces
            // every section to run. It is also the only bit that attaches the time watcher.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is applied, as StarPatrolFragVM; other ids return false.
        if (3 == variableId) {
            setViewModel((StarPatrolFragVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StarPatrolFragVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask that reads the model, so a new model rereads all four
            // fields and moves their listeners to it.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 3 before asking for a pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateRegistration or
        // updateLiveDataRegistration below; returning true asks the base class for a pass, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleData((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTimeData((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeStatusData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleData(ObservableField<String> TitleData, int fieldId) {
        // Only fieldId 0 marks the title bit 0x1; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(ObservableField<String> SubtitleData, int fieldId) {
        // Same rule, setting 0x2 for the subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusData(MutableLiveData<String> StatusData, int fieldId) {
        // Status uses bit 0x8, although its local id is 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeData(ObservableField<String> TimeData, int fieldId) {
        // Time uses bit 0x4 for local id 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by changes arriving while views are
            // being written survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StarPatrolFragVM viewModel = mViewModel;
        ClickCommand viewModelClickCallback;
        String viewModelTitleDataGet;
        String viewModelSubtitleDataGet;
        String viewModelTimeDataGet;
        String viewModelStatusGetValue;
        long viewModelRefreshInterval;

        // 0x3f covers all six flags; if none is set, every value below stays null or zero.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Interval and callback depend only on the model itself, so they are reread on a new
            // model (0x10) or a full invalidate (0x20), and only when the model is non-null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.refreshInterval
                viewModelRefreshInterval = viewModel.getRefreshInterval();
                // read viewModel.clickCallback
                viewModelClickCallback = viewModel.getClickCallback();
            } else {
                // With no model, throttleClickDelayed receives a null command, so clicks are
                // ignored.
                viewModelRefreshInterval = 0;
                viewModelClickCallback = null;
            }
            // Example: a title-only change leaves dirtyFlags at 0x1, and 0x1 & 0x31 is nonzero, so
            // this block runs while the 0x32, 0x34 and 0x38 blocks do not.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.titleData
                ObservableField<String> viewModelTitleData = viewModel != null ? viewModel.getTitleData() : null;
                // Moves listener slot 0 to the current title field, dropping the old model's
                // field, so later title changes reach onChangeTitleData.
                updateRegistration(0, viewModelTitleData);
                viewModelTitleDataGet = viewModelTitleData != null ? viewModelTitleData.get() : null;
            } else {
                viewModelTitleDataGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.subtitleData
                ObservableField<String> viewModelSubtitleData = viewModel != null ? viewModel.getSubtitleData() : null;
                updateRegistration(1, viewModelSubtitleData);
                viewModelSubtitleDataGet = viewModelSubtitleData != null ? viewModelSubtitleData.get() : null;
            } else {
                viewModelSubtitleDataGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.timeData
                ObservableField<String> viewModelTimeData = viewModel != null ? viewModel.getTimeData() : null;
                updateRegistration(2, viewModelTimeData);
                viewModelTimeDataGet = viewModelTimeData != null ? viewModelTimeData.get() : null;
            } else {
                viewModelTimeDataGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.status
                LiveData<String> viewModelStatus = viewModel != null ? viewModel.getStatus() : null;
                updateLiveDataRegistration(3, viewModelStatus);
                // getValue gives the LiveData's current value, or null if none was set.
                viewModelStatusGetValue = viewModelStatus != null ? viewModelStatus.getValue() : null;
            } else {
                viewModelStatusGetValue = null;
            }
        } else {
            // No relevant bit is set, so defaults are assigned only to satisfy definite
            // assignment; no view write below runs in this case.
            viewModelRefreshInterval = 0;
            viewModelStatusGetValue = null;
            viewModelClickCallback = null;
            viewModelTitleDataGet = null;
            viewModelTimeDataGet = null;
            viewModelSubtitleDataGet = null;
        }
        // Each view is written only when its own field bit, the model bit or the full-invalidate
        // bit is set.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeDataGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on a full invalidate; setText above runs first on that
            // pass, so writing the model's time into the view does not reach the listener.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, timeDataChangedListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleDataGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleData goes to mboundView4, while titleText shows status just below.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The model's refresh interval becomes the throttle window in seconds, and subtitle
            // clicks run the model's callback.
            ClickUtils.throttleClickDelayed(this.subtitleText, viewModelClickCallback, viewModelRefreshInterval);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleData
        flag 1 (0x2L): viewModel.subtitleData
        flag 2 (0x4L): viewModel.timeData
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the billboard form to a FindBroadReq request object and a FindBillboardVM view model.
 * executeBindings uses the view model's isReadOnly flag to switch views between edit and read-only
 * display. It copies the request's strings into the views, often into both an input and a plain
 * text view holding the same value. One inverse listener per edited view writes changes back into
 * the request. Neither variable is observed: views refresh only when setViewModel, setRequestData
 * or invalidateAll marks bits in mDirtyFlags and requests a rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.request.FindBroadReq;
import com.hm.river.platform.viewmodels.activity.FindBillboardVM;
import com.ruffian.library.widget.RTextView;

public class FindBroadBinding extends FindBillboardBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are found by layout id and take slots 21 to 34 of the
        // bindings array, after the tagged slots 0 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_issue_left, 21);
        sViewsWithIds.put(R.id.barrier_issue, 22);
        sViewsWithIds.put(R.id.ll_issue_right, 23);
        sViewsWithIds.put(R.id.tv_subcate, 24);
        sViewsWithIds.put(R.id.ll_left, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.ll_right, 27);
        sViewsWithIds.put(R.id.tv_loc, 28);
        sViewsWithIds.put(R.id.ll_pic_left, 29);
        sViewsWithIds.put(R.id.close_recyclerView, 30);
        sViewsWithIds.put(R.id.barrier_pic, 31);
        sViewsWithIds.put(R.id.ll_pic_right, 32);
        sViewsWithIds.put(R.id.vis_recyclerView, 33);
        sViewsWithIds.put(R.id.save, 34);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout picArea;
    public final TextView titleView;
    public final android.widget.TextView picTitleView;
    public final EditText telephoneInput;
    public final android.widget.LinearLayout leftPanel;
    public final android.widget.LinearLayout rightPanel;
    public final LinearLayout locationPanel;
    public final TextView locationTitleView;
    public final EditText locationTitleInput;
    public final TextView snView;
    public final EditText snInput;
    public final TextView areaLabel;
    public final TextView typeLabel;
    public final TextView dateLabel;
    public final TextView priceLabel;
    public final EditText titleInput;
    public final EditText contentInput;
    // the base's views under the names the bindings below use
    public final RecyclerView readOnlyList = secondList;
    public final TextView areaNameText = titleText;
    public final TextView editModeText = contentText;
    public final TextView riverNameText = priceText;
    /**
     * Set through setViewModel. isReadOnly is read from it only on passes with bit 1 or 4 set, so
     * a later change to that flag shows only after the view model is set again or invalidateAll
     * runs.
     */
    public FindBillboardVM mViewModel;
    /**
     * titleView is a plain TextView but still gets a watcher; edits from it and from titleInput
     * both end up in the request's title.
     */
    public InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(titleView);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setTitle(value);
            }
        }
    };
    public InverseBindingListener telephoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(telephoneInput);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setTelephone(value);
            }
        }
    };
    /**
     * Writes into the request's location point; while that point is null, the edit is dropped and
     * no point is created.
     */
    public InverseBindingListener locationNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(locationTitleInput);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                FindBroadReq.BroadPoint location = dataSet.getLocation();
                if (location != null) {
                    location.setTitle(value);
                }
            }
        }
    };
    /**
     * Same target as locationNameListener, fed from locationTitleView.
     */
    public InverseBindingListener locationTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(locationTitleView);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                FindBroadReq.BroadPoint location = dataSet.getLocation();
                if (location != null) {
                    location.setTitle(value);
                }
            }
        }
    };
    public InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(contentInput);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setContent(value);
            }
        }
    };
    public InverseBindingListener snInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(snInput);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setSn(value);
            }
        }
    };
    /**
     * snView and snInput share the request's sn, like the title pair.
     */
    public InverseBindingListener snViewListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(snView);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setSn(value);
            }
        }
    };
    public InverseBindingListener titleInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(titleInput);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setTitle(value);
            }
        }
    };
    /**
     * areaNameText and riverNameText are base-class views reached through the aliases above; their
     * text goes to areaName and riverName.
     */
    public InverseBindingListener areaNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(areaNameText);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setAreaName(value);
            }
        }
    };
    public InverseBindingListener riverNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(riverNameText);
            FindBroadReq dataSet = requestData;
            if (dataSet != null) {
                dataSet.setRiverName(value);
            }
        }
    };

    // variables
    // bit 1: view model, bit 2: request data, bit 4: initial binding
    public long mDirtyFlags = -1L;

    // constructor
    public FindBroadBinding(DataBindingComponent component, View view) {
        // Maps 35 views, filling slots 0 to 34.
        this(component, view, ViewDataBinding.mapBindings(component, view, 35, sIncludes, sViewsWithIds));
    }

    public FindBroadBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. The base receives the id-only views
        // and tagged slots 11, 12, 13 and 20.
        super(component, root, 0, (Barrier) bindings[26], (Barrier) bindings[22], (Barrier) bindings[31], (RecyclerView) bindings[30], (RecyclerView) bindings[20], (LinearLayout) bindings[21], (LinearLayout) bindings[23], (LinearLayout) bindings[25], (LinearLayout) bindings[29], (LinearLayout) bindings[32], (LinearLayout) bindings[27], (Button) bindings[34], (TextView) bindings[12], (TextView) bindings[11], (RTextView) bindings[28], (TextView) bindings[13], (TextView) bindings[24], (RecyclerView) bindings[33]);
        // The alias fields are set by field initializers, which run after the super call, so they
        // already point at the base's views here.
        readOnlyList.setTag(null);
        this.leftPanel = (LinearLayout) bindings[0];
        this.leftPanel.setTag(null);
        this.rightPanel = (LinearLayout) bindings[1];
        this.rightPanel.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.telephoneInput = (EditText) bindings[14];
        this.telephoneInput.setTag(null);
        this.locationPanel = (LinearLayout) bindings[15];
        this.locationPanel.setTag(null);
        this.locationTitleInput = (EditText) bindings[16];
        this.locationTitleInput.setTag(null);
        this.locationTitleView = (TextView) bindings[17];
        this.locationTitleView.setTag(null);
        this.picArea = (ConstraintLayout) bindings[18];
        this.picArea.setTag(null);
        this.picTitleView = (TextView) bindings[19];
        this.picTitleView.setTag(null);
        this.contentInput = (EditText) bindings[2];
        this.contentInput.setTag(null);
        this.dateLabel = (TextView) bindings[3];
        this.dateLabel.setTag(null);
        this.priceLabel = (TextView) bindings[4];
        this.priceLabel.setTag(null);
        this.areaLabel = (TextView) bindings[5];
        this.areaLabel.setTag(null);
        this.typeLabel = (TextView) bindings[6];
        this.typeLabel.setTag(null);
        this.snInput = (EditText) bindings[7];
        this.snInput.setTag(null);
        this.snView = (TextView) bindings[8];
        this.snView.setTag(null);
        this.titleInput = (EditText) bindings[9];
        this.titleInput.setTag(null);
        areaNameText.setTag(null);
        editModeText.setTag(null);
        riverNameText.setTag(null);
        setRootTag(root);
        // Sets bit 4 so that the first pass applies visibility, text and watchers.
        initDirtyFlags();
    }

    // (re)bind
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindBillboardVM viewModelInner0 = mViewModel;
        FindBroadReq requestDataInner0 = requestData;
        // Bit 1 or the initial bit 4 recomputes visibility. On the first pass the flags are 4 and
        // the view model is null, so valueBool0 is false, invisible is 0 and boolVar is 8: the
        // inputs show and the plain text views are gone.
        long viewModelDirty = dirtyFlags & 5L;
        int boolVar = 0;
        int invisible;
        if (viewModelDirty != 0L) {
            boolean valueBool0;
            if (viewModelInner0 != null) {
                valueBool0 = viewModelInner0.isReadOnly();
            }
            else {
                valueBool0 = false;
            }
            if (viewModelDirty != 0L) {
                dirtyFlags |= valueBool0 ? 64L : 32L;
            }
            // boolVar stays 0 in read-only mode and becomes 8 in edit mode, the opposite of
            // invisible, so views driven by one are shown exactly when views driven by the other
            // are gone.
            boolean boolVar0 = !valueBool0;
            // read-only mode hides the inputs and shows the plain text views
            if (valueBool0) {
                invisible = 8;
            }
            else {
                invisible = 0;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= boolVar0 ? 16L : 8L;
            }
            if (boolVar0) {
                boolVar = 8;
            }
        }
        else {
            // These defaults are never applied, because the setVisibility block below is guarded
            // by the same mask.
            invisible = 0;
        }
        // Bit 2 or bit 4 re-reads every request string. A null request blanks them all, and a null
        // location point blanks only the location title.
        long requestDirty = dirtyFlags & 6L;
        String valueSn;
        String valueTelephone;
        String valueContent;
        String valueArea;
        String valueTitle0;
        String valueTitle;
        String valuePrice;
        if (requestDirty != 0L) {
            FindBroadReq.BroadPoint valueLoc;
            if (requestDataInner0 != null) {
                valueSn = requestDataInner0.getSn();
                valueTelephone = requestDataInner0.getTelephone();
                valueContent = requestDataInner0.getContent();
                valueLoc = requestDataInner0.getLocation();
                // The river name is held in valuePrice and later written into riverNameText.
                valuePrice = requestDataInner0.getRiverName();
                valueTitle = requestDataInner0.getTitle();
                valueArea = requestDataInner0.getAreaName();
            }
            else {
                valueArea = null;
                valueSn = null;
                valueTelephone = null;
                valueContent = null;
                valueLoc = null;
                valuePrice = null;
                valueTitle = null;
            }
            if (valueLoc != null) {
                valueTitle0 = valueLoc.getTitle();
            }
            else {
                valueTitle0 = null;
            }
        }
        else {
            valueArea = null;
            valueTitle = null;
            valueSn = null;
            valueTelephone = null;
            valueContent = null;
            valueTitle0 = null;
            valuePrice = null;
        }
        // editModeText gets only a visibility here; this method sets no text on it.
        if((dirtyFlags & 5L) != 0L) {
            readOnlyList.setVisibility(boolVar);
            rightPanel.setVisibility(invisible);
            titleView.setVisibility(boolVar);
            telephoneInput.setVisibility(invisible);
            locationPanel.setVisibility(invisible);
            locationTitleView.setVisibility(boolVar);
            picArea.setVisibility(invisible);
            picTitleView.setVisibility(boolVar);
            dateLabel.setVisibility(invisible);
            priceLabel.setVisibility(invisible);
            areaLabel.setVisibility(invisible);
            typeLabel.setVisibility(invisible);
            snInput.setVisibility(invisible);
            snView.setVisibility(boolVar);
            titleInput.setVisibility(invisible);
            areaNameText.setVisibility(invisible);
            editModeText.setVisibility(invisible);
            riverNameText.setVisibility(invisible);
        }
        // Both members of each pair get the same value, so switching modes always shows the
        // current request text.
        if(requestDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, valueTitle);
            TextViewBindingAdapter.setText(telephoneInput, valueTelephone);
            TextViewBindingAdapter.setText(locationTitleInput, valueTitle0);
            TextViewBindingAdapter.setText(locationTitleView, valueTitle0);
            TextViewBindingAdapter.setText(contentInput, valueContent);
            TextViewBindingAdapter.setText(snInput, valueSn);
            TextViewBindingAdapter.setText(snView, valueSn);
            TextViewBindingAdapter.setText(titleInput, valueTitle);
            TextViewBindingAdapter.setText(areaNameText, valueArea);
            TextViewBindingAdapter.setText(riverNameText, valuePrice);
        }
        // Watchers are attached only on the initial or invalidated pass.
        if((dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleView, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(telephoneInput, null, null, null, telephoneListener);
            TextViewBindingAdapter.setTextWatcher(locationTitleInput, null, null, null, locationNameListener);
            TextViewBindingAdapter.setTextWatcher(locationTitleView, null, null, null, locationTitleListener);
            TextViewBindingAdapter.setTextWatcher(contentInput, null, null, null, contentListener);
            TextViewBindingAdapter.setTextWatcher(snInput, null, null, null, snInputListener);
            TextViewBindingAdapter.setTextWatcher(snView, null, null, null, snViewListener);
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleInputListener);
            TextViewBindingAdapter.setTextWatcher(areaNameText, null, null, null, areaNameListener);
            TextViewBindingAdapter.setTextWatcher(riverNameText, null, null, null, riverNameListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so nothing reaches here. Changes made to the request
        // object elsewhere appear only after setRequestData or invalidateAll.
        return false;
    }

    public void initDirtyFlags() {
        synchronized(this) {
            // Replaces all flags with bit 4; since both masks 5 and 6 include it, this one bit
            // drives a full pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRequestData(FindBroadReq dataSet) {
        // The request is stored before bit 2 is set. Property id 1 is the id that setVariable
        // routes here.
        requestData = dataSet;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(FindBillboardVM viewModel) {
        // Same order for the view model, with bit 1 and property id 3.
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean ret = true;
        // Id 3 takes the view model and id 1 the request; other ids return false, and a value of
        // the wrong type fails the cast.
        if(3 == variableId) {
            this.setViewModel(((FindBillboardVM)value));
        }
        else if(1 == variableId) {
            this.setRequestData(((FindBroadReq)value));
        }
        else {
            ret = false;
        }
        return ret;
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
    }
}

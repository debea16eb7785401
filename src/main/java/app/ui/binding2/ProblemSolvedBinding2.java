/*
 * Binds a problem-handling screen to a ProblemSolvedVM with two-way text. Two MutableLiveData
 * strings from the view model, desc and content, flow into a text view and an editable input, and
 * edits flow back through two inverse listeners. setViewModel or a LiveData change sets bits in
 * dirtyFlags and requests a rebind; executeBindings snapshots the bits, re-registers and reads
 * whichever LiveData the bits select, and writes the text. Text watchers are attached only on a
 * full rebind, so invalidateAll must run once, as the constructor does, before edits reach the
 * view model.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.maps.MapView;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;
import com.ruffian.library.widget.REditText;

public class ProblemSolvedBinding2 extends ProblemSolvedBindingBase {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;
        static {
            // Views located by id take slots 3 to 29; slots 1 and 2 are the tagged descText and
            // contentInput, and slot 0 is the root.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.hm.river.platform.R.id.mMapView, 3);
            sViewsWithIds.put(com.hm.river.platform.R.id.sol_pro_des, 4);
            sViewsWithIds.put(com.hm.river.platform.R.id.tv_des, 5);
            sViewsWithIds.put(com.hm.river.platform.R.id.tv_zz_img, 6);
            sViewsWithIds.put(com.hm.river.platform.R.id.zz_list, 7);
            sViewsWithIds.put(com.hm.river.platform.R.id.issu_layout, 8);
            sViewsWithIds.put(com.hm.river.platform.R.id.big_tv, 9);
            sViewsWithIds.put(com.hm.river.platform.R.id.small_tv, 10);
            sViewsWithIds.put(com.hm.river.platform.R.id.dis_layout, 11);
            sViewsWithIds.put(com.hm.river.platform.R.id.dis_peo, 12);
            sViewsWithIds.put(com.hm.river.platform.R.id.con_layout, 13);
            sViewsWithIds.put(com.hm.river.platform.R.id.con_peo, 14);
            sViewsWithIds.put(com.hm.river.platform.R.id.juli_layout, 15);
            sViewsWithIds.put(com.hm.river.platform.R.id.juli_tv, 16);
            sViewsWithIds.put(com.hm.river.platform.R.id.guideline, 17);
            sViewsWithIds.put(com.hm.river.platform.R.id.time_layout, 18);
            sViewsWithIds.put(com.hm.river.platform.R.id.dis_time, 19);
            sViewsWithIds.put(com.hm.river.platform.R.id.lb_issue, 20);
            sViewsWithIds.put(com.hm.river.platform.R.id.des_tv, 21);
            sViewsWithIds.put(com.hm.river.platform.R.id.img_recyclerView, 22);
            sViewsWithIds.put(com.hm.river.platform.R.id.loc_layout, 23);
            sViewsWithIds.put(com.hm.river.platform.R.id.tv_loc, 24);
            sViewsWithIds.put(com.hm.river.platform.R.id.img1_layout, 25);
            sViewsWithIds.put(com.hm.river.platform.R.id.img_1, 26);
            sViewsWithIds.put(com.hm.river.platform.R.id.hand_list, 27);
            sViewsWithIds.put(com.hm.river.platform.R.id.com_layout, 28);
            sViewsWithIds.put(com.hm.river.platform.R.id.com_bt, 29);
        }
        // views
        public final ConstraintLayout rootLayout;
        // listeners
        // writes the edited text back into viewModel.getContent()
        public androidx.databinding.InverseBindingListener contentinputAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the input's current text; with no view model or no LiveData the edit is
                // dropped rather than stored.
                String content = TextViewBindingAdapter.getTextString(ProblemSolvedBinding2.this.contentInput);
                ProblemSolvedVM viewModel = ProblemSolvedBinding2.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> contentData = viewModel.getContent();
                    if (contentData != null) {
                        contentData.setValue(content);
                    }
                }
            }
        };
        // writes the displayed text back into viewModel.getDesc()
        public androidx.databinding.InverseBindingListener descTextAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Same write-back as the content listener, from descText into the desc LiveData.
                String desc = TextViewBindingAdapter.getTextString(ProblemSolvedBinding2.this.descText);
                ProblemSolvedVM viewModel = ProblemSolvedBinding2.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> descData = viewModel.getDesc();
                    if (descData != null) {
                        descData.setValue(desc);
                    }
                }
            }
        };
        public ProblemSolvedBinding2(DataBindingComponent bindingComponent, View root) {
            // 30 slots: indices 0 to 29, matching the highest id slot.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
        }
        public ProblemSolvedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 2 reserves two observable local fields: index 0 for desc and 1 for content,
            // matched in onFieldChange. Arguments are positional, e.g. the first parameter,
            // countText, receives slot 9 (R.id.big_tv) and descText receives slot 1.
            super(bindingComponent, root, 2
                    , (TextView) bindings[9]
                    , (Button) bindings[29]
                    , (LinearLayout) bindings[28]
                    , (LinearLayout) bindings[13]
                    , (TextView) bindings[14]
                    , (TextView) bindings[21]
                    , (LinearLayout) bindings[11]
                    , (TextView) bindings[12]
                    , (TextView) bindings[19]
                    , (REditText) bindings[2]
                    , (Guideline) bindings[17]
                    , (RecyclerView) bindings[27]
                    , (ImageView) bindings[26]
                    , (LinearLayout) bindings[25]
                    , (RecyclerView) bindings[22]
                    , (LinearLayout) bindings[8]
                    , (LinearLayout) bindings[15]
                    , (TextView) bindings[16]
                    , (TextView) bindings[20]
                    , (LinearLayout) bindings[23]
                    , (MapView) bindings[3]
                    , (TextView) bindings[10]
                    , (LinearLayout) bindings[4]
                    , (LinearLayout) bindings[18]
                    , (TextView) bindings[1]
                    , (TextView) bindings[5]
                    , (TextView) bindings[24]
                    , (TextView) bindings[6]
                    , (RecyclerView) bindings[7]
            );
            // The root and the two views placed by tag rather than by id get their binding tags
            // cleared.
            this.contentInput.setTag(null);
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.descText.setTag(null);
            setRootTag(root);
            // Sets the full-rebind bit 0x8, which is what attaches the text watchers in the first
            // executeBindings.
            invalidateAll();
        }
        // bit 0x1: desc, 0x2: content, 0x4: viewModel, 0x8: rebind everything
        public long dirtyFlags = 0xffffffffffffffffL;
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            // Id 3 is the view model; other ids are reported as not set.
            if (3 == variableId) {
                    setViewModel((ProblemSolvedVM) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void invalidateAll() {
            synchronized(this) {
                    // Overwrites all bits with 0x8; since masks 0xd and 0xe both include 0x8, the
                    // next pass reads both LiveData values and also attaches the watchers.
                    dirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    return dirtyFlags != 0;
            }
        }
        @Override
        public boolean onFieldChange(int variableId, Object variable, int fieldId) {
            // variableId is the local field index given to updateLiveDataRegistration: 0 for desc,
            // 1 for content.
            switch (variableId) {
        case 0 :
            return onChangeDesc((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        case 1 :
            return onChangeContent((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        }
        return false;
        }
        public final boolean onChangeDesc(androidx.lifecycle.MutableLiveData<String> Desc, int fieldId) {
            // Returning true makes the framework schedule a rebind; only field id 0, the LiveData
            // value itself, counts.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        public final boolean onChangeContent(androidx.lifecycle.MutableLiveData<String> content, int fieldId) {
            // Bit 0x2 selects only the content branch, through mask 0xe.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

            public void setViewModel(ProblemSolvedVM viewModel) {
                // A new view model changes where both strings come from, so bit 0x4 is in both
                // read masks.
                this.viewModel = viewModel;
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                // Notifies property callbacks for variable 3 before scheduling the pass.
                notifyPropertyChanged(3);
                super.requestRebind();
            }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock so changes during the pass set new bits for a
                // later pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            LiveData desc = null;
        ProblemSolvedVM viewModel = this.viewModel;
        String desc1 = null;
        LiveData content = null;
        String content1 = null;

            if ((dirtyFlags & 0xfL) != 0) {

                            // 0xd = desc 0x1 | viewModel 0x4 | full 0x8; e.g. a content-only
                            // change (0x2) skips this block and leaves descText untouched.
                            if((dirtyFlags & 0xdL) != 0) {
                                        if (viewModel != null) {
                                            desc = viewModel.getDesc();
                                        }
                                        // Called even with null: it drops the observer on whatever
                                        // LiveData held slot 0, so a replaced or removed view
                                        // model stops triggering desc updates.
                                        updateLiveDataRegistration(0, desc);
                                        if(desc != null) {
                                            // read viewModel.getDesc().e()
                                            desc1 = (String) desc.getValue();
                                        }
                            }
                            if((dirtyFlags & 0xeL) != 0) {
                                        if (viewModel != null) {
                                            content = viewModel.getContent();
                                        }
                                        // Same for slot 1; with no view model, content1 stays null
                                        // and the input is given null text.
                                        updateLiveDataRegistration(1, content);
                                        if(content != null) {
                                            // read viewModel.getContent().e()
                                            content1 = (String) content.getValue();
                                        }
                            }
            }
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches
            // the value, which keeps the watcher's write-back from looping.
            if ((dirtyFlags & 0xeL) != 0) {
                TextViewBindingAdapter.setText(this.contentInput, content1);
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // Attached only on a full rebind; the three nulls mean no before, on or after
                // callbacks, only the inverse listener that writes edits back.
                TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, contentinputAndroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.descText, null, null, null, descTextAndroidTextAttrChanged);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Mask 0xd again, so descText is written only when desc1 was freshly read.
                TextViewBindingAdapter.setText(this.descText, desc1);
            }
    }
}

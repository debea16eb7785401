/*
 * Connects the problem detail layout to a ProblemSolvedVM in both directions: executeBindings
 * copies the solutionText and solvedTime LiveData into editText and solutionText, and two inverse
 * listeners copy typed text back. setViewModel, onFieldChange and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * the bits in one step and updates only the views whose bits are set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;

/**
 * Binds viewModel.solutionText to editText and viewModel.solvedTime to solutionText (the solved
 * date), both ways; the other views are only looked up.
 */
public class ProblemSolvedBindingImpl extends ProblemSolvedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 editText and 2 solutionText (found by their tags); the rest by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 map layout ids to the indexes the second constructor reads, so mapBindings
        // must be given 16 slots, one more than the highest index.
        sViewsWithIds.put(R.id.mMapView, 3);
        sViewsWithIds.put(R.id.big_tv, 4);
        sViewsWithIds.put(R.id.small_tv, 5);
        sViewsWithIds.put(R.id.dis_peo, 6);
        sViewsWithIds.put(R.id.dis_time, 7);
        sViewsWithIds.put(R.id.des_tv, 8);
        sViewsWithIds.put(R.id.tv_loc, 9);
        sViewsWithIds.put(R.id.img_recyclerView, 10);
        sViewsWithIds.put(R.id.hand_list, 11);
        sViewsWithIds.put(R.id.lb_issue, 12);
        sViewsWithIds.put(R.id.zz_list, 13);
        sViewsWithIds.put(R.id.com_layout, 14);
        sViewsWithIds.put(R.id.com_bt, 15);
    }

    // views
    public final LinearLayout mboundView0;
    // listeners
    public InverseBindingListener editTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of editText once executeBindings has attached it as a text
            // watcher. With no view model set, the edit stays only in the view.
            String text = TextViewBindingAdapter.getTextString(editText);
            ProblemSolvedVM vm = viewModel;
            if (vm != null) {
                vm.getSolutionText().setValue(text);
            }
        }
    };
    public InverseBindingListener solutionTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(solutionText);
            ProblemSolvedVM vm = viewModel;
            if (vm != null) {
                vm.getSolvedTime().setValue(text);
            }
        }
    };
    // bit 0x1: solutionText, 0x2: solvedTime, 0x4: viewModel, 0x8: rebind everything
    public long mDirtyFlags = -1L;

    public ProblemSolvedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ProblemSolvedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: solutionText as 0 and solvedTime as 1.
        super(bindingComponent, root, 2
            , (MapView) bindings[3]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (EditText) bindings[1]
            , (RecyclerView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[2]
            , (Button) bindings[15]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        this.solutionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((ProblemSolvedVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProblemSolvedVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object changes (fieldId 0) from local field 0, the solutionText
        // LiveData, or local field 1, the solvedTime LiveData. Each marks just its own view, so a
        // solvedTime change sets 0x2 and leaves editText untouched on the next pass.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a change that arrives while bindings
            // run sets fresh bits, and the next pass binds it instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemSolvedVM vm = this.viewModel;
        String solution = null;
        String solvedTime = null;
        // 0xd is 0x1, 0x4 and 0x8, so solutionText is read again when it changed, when the view
        // model was replaced or on a full rebind; 0xe does the same for solvedTime through 0x2.
        // Registering a null LiveData drops the old subscription, and the view then gets null
        // text.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> data = vm != null ? vm.getSolutionText() : null;
            updateLiveDataRegistration(0, data);
            if (data != null) {
                solution = data.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> data = vm != null ? vm.getSolvedTime() : null;
            updateLiveDataRegistration(1, data);
            if (data != null) {
                solvedTime = data.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Once watchers are attached, writing the text fires one, which stores the same value
            // back and marks the field dirty again. The adapter's setText leaves a view whose text
            // is already equal unchanged, which ends that round trip.
            TextViewBindingAdapter.setText(this.editText, solution);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.solutionText, solvedTime);
        }
        // Watchers are attached only on a full rebind, so edits are not copied back until the
        // first executeBindings after construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.solutionText, null, null, null, solutionTextAndroidTextAttrChanged);
        }
    }
}

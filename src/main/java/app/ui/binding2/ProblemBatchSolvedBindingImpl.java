/*
 * Binds the batch solve form to ProblemBatchSolvedVM in both directions. From model to view,
 * executeBindings reads solutionText and solvedTime, observes them as LiveData slots 0 and 1, and
 * writes them into the input and the date text when their dirty bits are set. From view to model,
 * two InverseBindingListeners are installed as text watchers on a full rebind; they push each
 * edited string into the matching LiveData. onFieldChange, setViewModel and invalidateAll set the
 * dirty bits that decide which parts of a pass run.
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

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.ProblemBatchSolvedVM;

/**
 * Binding for the batch solve form (activity_problem_so_batch): the solution input and the solved
 * date text are bound both ways to viewModel.solutionText and viewModel.solvedTime.
 */
public class ProblemBatchSolvedBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the solution input and 2 the date (found by their tags), 3 the button.
        sViewsWithIds = new SparseIntArray();
        // Only the button is looked up by id; the root, the input and the date text come from
        // their binding tags.
        sViewsWithIds.put(R.id.com_bt, 3);
    }

    // views
    public final LinearLayout mboundView0;
    public final EditText solutionInput;
    public final TextView solText;
    public final Button comBt;
    // variables
    public ProblemBatchSolvedVM viewModel;
    // listeners
    public InverseBindingListener solutionInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(solutionInput);
            ProblemBatchSolvedVM vm = viewModel;
            // Text edited before a view model is set is dropped, not queued for later.
            if (vm != null) {
                // setValue is LiveData's main-thread setter; text watcher callbacks arrive on the
                // UI thread. The new value then comes back through onFieldChange as slot 0's dirty
                // bit.
                vm.getSolutionText().setValue(text);
            }
        }
    };
    public InverseBindingListener solTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(solText);
            ProblemBatchSolvedVM vm = viewModel;
            if (vm != null) {
                vm.getSolvedTime().setValue(text);
            }
        }
    };
    // bit 0x1: solutionText, 0x2: solvedTime, 0x4: viewModel, 0x8: rebind everything
    public long mDirtyFlags = -1L;

    public ProblemBatchSolvedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProblemBatchSolvedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: solutionText as 0 and solvedTime as 1.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.solutionInput = (EditText) bindings[1];
        this.solutionInput.setTag(null);
        this.solText = (TextView) bindings[2];
        this.solText.setTag(null);
        this.comBt = (Button) bindings[3];
        setRootTag(root);
        // The full-rebind bit makes the first pass read both LiveData values and install both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because both masks include 0x8. For example,
            // 0x8 & 0xd and 0x8 & 0xe are both nonzero, so every block runs.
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
            setViewModel((ProblemBatchSolvedVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ProblemBatchSolvedVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 3 tells the binding's listeners that viewModel changed. The 0x4 bit then
        // makes the next pass re-register both LiveData against the new model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) in slot 0 or 1 counts. Returning true lets
        // ViewDataBinding schedule a rebind.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to 0x1 and slot 1 to 0x2. If solvedTime changes, the flags become 0x2,
            // which matches 0xe but not 0xd, so only solText is rewritten.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemBatchSolvedVM vm = this.viewModel;
        String solution = null;
        String solvedTime = null;
        // 0xd is 0x1|0x4|0x8: solutionText changed, the model changed, or a full rebind. With
        // flags 0x4, both this block and the 0xe block run.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> data = vm != null ? vm.getSolutionText() : null;
            // Passing null unregisters the LiveData observed before, so a null model stops
            // observing the previous model's data.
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
            // With no model, solution stays null and the input is cleared rather than kept.
            TextViewBindingAdapter.setText(this.solutionInput, solution);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.solText, solvedTime);
        }
        // Watchers are attached only on a full rebind, which the constructor triggers. A later
        // setViewModel does not reattach them, but the listeners read the viewModel field on every
        // change, so they follow the new model.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.solutionInput, null, null, null, solutionInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.solText, null, null, null, solTextAndroidTextAttrChanged);
        }
    }
}

/*
 * Fills LocalLogBinding from a linear-layout root: mapBindings places the log text, progress bar
 * and cancel button into slots 1 to 3, and the array constructor casts them into the fields.
 * setVariable routes id 3 to setViewModel, which discards the RiverLocalLogVM it receives. For
 * that reason executeBindings has nothing to apply and only resets the dirty flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.RiverLocalLogVM;
import com.ruffian.library.widget.RTextView;

import androidx.databinding.DataBindingComponent;

public class LocalLogBindingImpl extends LocalLogBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is reserved for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.cancel_up, 3);
    }
    // views
    public final LinearLayout mboundView0;

    public LocalLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LocalLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 3 is the cancel button, 2 the progress bar and 1 the log
        // text, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (RTextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so hasPendingBindings becomes true.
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
            // Any nonzero value marks a pending pass; no bit selects work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled, cast to RiverLocalLogVM; other ids return false.
        if (3 == variableId) {
            setViewModel((RiverLocalLogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing, so the view model has no effect on the views.
     */
    public void setViewModel(RiverLocalLogVM ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pass and makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

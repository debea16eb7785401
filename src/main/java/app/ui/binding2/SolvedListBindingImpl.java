/*
 * Builds SolvedListBinding over a linear-layout root. mapBindings puts the refresh layout, list
 * and confirm button into slots 1 to 3, and the array constructor casts them into the fields and
 * queues a rebind. The ProblemSolvedConVM given through setVariable is dropped by setViewModel, so
 * executeBindings only resets the flags. Adapters, refresh listeners and click handlers must be
 * attached by the caller through the exposed fields.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedConVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class SolvedListBindingImpl extends SolvedListBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: refresh layout 1, list 2, button 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.solved_con_list, 2);
        sViewsWithIds.put(R.id.bt_com, 3);
    }
    // views
    public final LinearLayout mboundView0;

    public SolvedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SolvedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the button is read from slot 3, the refresh layout from 1 and the
        // list from 2.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending until executeBindings runs.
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
            // The value only needs to be nonzero; no code tests this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is applied, as a ProblemSolvedConVM; other ids return false.
        if (3 == variableId) {
            setViewModel((ProblemSolvedConVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps no reference, so later model changes never reach the views.
     */
    public void setViewModel(ProblemSolvedConVM ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is resetting the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Data binding for a layout whose child views are found only by layout id. It maps six views,
 * exposes five through the base class and keeps the root LinearLayout. It binds no expressions, so
 * each pass only clears the dirty flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProblemSolvedBinding3 extends ProblemSolvedBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    // views
    public final LinearLayout rootLayout;

    // variables
    public long mDirtyFlags = -1L;

    public ProblemSolvedBinding3(DataBindingComponent component, View root) {
        // Six slots: slot 0 is the root, and slots 1 to 5 come from the id table below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ProblemSolvedBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; slots follow the base's parameter order,
        // so slot 3 is the refresh layout and slot 4 the list.
        super(component, root, 0, (ImageView) bindings[1], (Button) bindings[5], (TextView) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        initDirtyFlags();
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate; clearing the flags is what makes hasPendingBindings report
        // false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void initDirtyFlags() {
        synchronized(this) {
            // Bit 2 is the only flag used; any nonzero value means a pass is pending.
            mDirtyFlags = 2L;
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

    /**
     * Stores nothing, yet setVariable still reports id 3 as handled.
     */
    public void setViewModel(ProblemSolvedVM viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean ret;
        if(3 == variableId) {
            this.setViewModel(((ProblemSolvedVM)value));
            ret = true;
        }
        else {
            ret = false;
        }
        return ret;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.con_pro_img, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.solved_list, 4);
        sViewsWithIds.put(R.id.bt_com, 5);
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
    }
}

/*
 * Binds a layout whose root view is itself the RecyclerView held by AreaDataBindingBase, and
 * watches no observable values. The constructor passes that single view up and marks the binding
 * dirty, and executeBindings only clears the flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.viewmodels.fragment.AreaDataVM;

public class AreaDataBinding extends AreaDataBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, because the only binding slot, index 0, is the root.
        sViewsWithIds = null;
    }
    // pending binding flags
    public long mDirtyFlags = -1L;

    public AreaDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 1 gives a one-slot bindings array holding the root, which is cast to
        // RecyclerView below; a root of any other type fails that cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AreaDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The root doubles as recyclerView, so clearing its tag here also covers the root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 routes to setViewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((AreaDataVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(AreaDataVM viewModel) {
    }

    // applies the pending bindings; this layout binds no values
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
}

/*
 * Binds a layout of a root LinearLayout around a FrameLayout map container, which is handed to
 * StartToPatrolBindingBase. An accepted StartToPatrolVM is dropped and nothing is observed, so
 * executeBindings only clears the dirty flags and the container is filled elsewhere.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.StartToPatrolVM;

public class ActivityStartToPatrolBinding extends StartToPatrolBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container is found by id in slot 1, and the root is slot 0, hence the array size of
        // 2.
        sViewsWithIds.put(R.id.map_layout, 1);
    }
    // views
    public final LinearLayout mRoot;

    public ActivityStartToPatrolBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityStartToPatrolBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no LiveData is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is reported as set although setViewModel keeps nothing; any other id
        // returns false.
        if (3 == variableId) {
            setViewModel((StartToPatrolVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 only keeps hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(StartToPatrolVM vm) {}

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    @Override
    public void executeBindings() {
        // With no bound values, a pass consists only of clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

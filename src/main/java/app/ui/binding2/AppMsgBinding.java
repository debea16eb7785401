/*
 * Wires a layout of a LinearLayout root, an ImageView and two TextViews to a binding object that
 * watches no observable values. The constructor maps the four views, hands three of them to the
 * base class and marks the binding dirty. executeBindings only clears the flags, so each rebind
 * cycle writes nothing to the views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.AppMsgVM;

public class AppMsgBinding extends ImageTwoTextsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array: msg_title goes to 1, msg_id to 2 and
        // close_id1 to 3, while slot 0 holds the root.
        sViewsWithIds.put(R.id.msg_title, 1);
        sViewsWithIds.put(R.id.msg_id, 2);
        sViewsWithIds.put(R.id.close_id1, 3);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public AppMsgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the bindings array length, one slot for the root plus one for each of the three
        // ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppMsgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 (close_id1) is the
        // ImageView, then slot 2 (msg_id), then slot 1 (msg_title).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 0x2 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((AppMsgVM) variable);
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

    public void setViewModel(AppMsgVM viewModel) {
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

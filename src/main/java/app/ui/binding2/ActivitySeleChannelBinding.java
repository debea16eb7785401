/*
 * Binds a channel-selection layout: a title bar, three text views, a spinner, a fragment
 * container, a list, a bottom container and a button. These are all handed to
 * RecordFormBaseBinding. An accepted SeleChannelVM is dropped, nothing is observed, and
 * executeBindings only clears the flags, so views are filled by other code through the base
 * fields.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.SeleChannelVM;

public class ActivitySeleChannelBinding extends RecordFormBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view is found through its id, in slots 1 to 11, with slot 0 as the root. mapBindings
     * therefore gets 12, so the array reaches slot 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tit_name, 3);
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.t2, 5);
        sViewsWithIds.put(R.id.t3, 6);
        sViewsWithIds.put(R.id.sp_big, 7);
        sViewsWithIds.put(R.id.ch_frag, 8);
        sViewsWithIds.put(R.id.rc_list, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.star_bt, 11);
    }
    // views
    public final ConstraintLayout mRoot;

    public ActivitySeleChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySeleChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. A wrong index still
        // compiles and fails with ClassCastException only when the view types differ; among the
        // four TextView slots, a swap goes unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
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
            setViewModel((SeleChannelVM) variable);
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

    public void setViewModel(SeleChannelVM vm) {}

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

/*
 * Binding for a layout made of a root LinearLayout and one TextView found by layout id. It binds
 * no expressions, so each pass only clears the dirty flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;

public class SingleTextBinding2 extends SingleTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
    }

    // views
    public final LinearLayout rootLayout;

    // variables
    public long mDirtyFlags = -1L;

    // constructor
    public SingleTextBinding2(DataBindingComponent component, View view) {
        // Two slots: slot 0 is the root, and slot 1 is the TextView from the id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public SingleTextBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, since no observable is registered.
        super(component, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        initDirtyFlags();
    }

    // (re)bind
    @Override
    public void executeBindings() {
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
            // Bit 1 marks the initial pass; invalidateAll resets the flags to it and requests a
            // rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id without storing the value, so callers never get false
        // from here.
        return true;
    }
}

/*
 * Finds the reminder's text view and its two buttons in the layout and keeps them for callers.
 * There is nothing to bind, so the dirty flag only tracks whether a pass is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;

/**
 * Binding for the bind-phone reminder. It has no expressions and exposes the message text and the
 * two buttons.
 */
public class SingleTextBindingImpl extends SingleTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    // views
    public final LinearLayout rootLayout;
    public final Button cancelButton;
    public final Button confirmButton;

    // variables
    public long mDirtyFlags = -1L;

    public SingleTextBindingImpl(DataBindingComponent component, View view) {
        // Four slots: root 0, then tv, cancel and confirm found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public SingleTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields, since no LiveData or observable feeds this layout. The text
        // view goes to the base class while the buttons are kept here.
        super(component, root, 0, (TextView) bindings[1]);
        this.cancelButton = (Button) bindings[2];
        this.confirmButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so every change is declined.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as set, though none is stored or bound.
        return true;
    }
}

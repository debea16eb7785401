/*
 * Data binding for a toolbar page whose root is a CoordinatorLayout. The static table assigns the
 * toolbar, title and inner layout to slots 1–3 of the view array that mapBindings fills from the
 * inflated root, and slot 0 holds the root itself. The constructor hands those slots to
 * ToolbarPageBinding. The layout has no binding variables, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class CoordinatorToolbarBinding extends ToolbarPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public long mDirtyFlags;

    static {
        // Keys are view ids and values are indexes into the bindings array; the constructor's
        // casts depend on these indexes.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.toolbar_title, 2);
        sparseIntArray.put(R.id.root_layout, 3);
    }

    public CoordinatorToolbarBinding(DataBindingComponent component, View root) {
        // 4 is the size of the bindings array: the root plus the three mapped views.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public CoordinatorToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (Toolbar) bindings[1], (TextView) bindings[2]);
        // The flag starts non-zero and invalidateAll then sets it to 1, so a binding is pending
        // right after construction.
        this.mDirtyFlags = -1;
        CoordinatorLayout rootView = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = rootView;
        // The root's tag is cleared before setRootTag stores this binding on it.
        rootView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so every variable is reported as accepted even though nothing
        // is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}

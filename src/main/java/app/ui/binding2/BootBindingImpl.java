/*
 * Binds the boot screen layout. The constructor picks the root LinearLayout and the logo image out
 * of the view tree, and the view model comes in through setVariable or setViewModel. The
 * dirty-flag methods keep the data-binding contract: invalidateAll marks work, hasPendingBindings
 * reports it and executeBindings clears it, without writing to any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.lib.platform.databinding.BootBinding;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.BootVM;

/**
 * Binding for the boot layout. The view model feeds no expression, so a binding pass only clears
 * the dirty flags.
 */
public class BootBindingImpl extends BootBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only logoImage is found by its id; the root is found by its binding tag and takes slot
        // 0.
        sViewsWithIds.put(R.id.logoImage, 1);
    }
    // views
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public BootBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and logoImage at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped, so later getTag calls on this
        // view return null.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id; any other id returns false.
        if (3 == variableId) {
            setViewModel((BootVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BootVM viewModel) {
        // Setting the model sets no dirty bit and requests no rebind, because executeBindings
        // never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this binding uses. Any nonzero value keeps hasPendingBindings
            // true until executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (localFieldCount 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

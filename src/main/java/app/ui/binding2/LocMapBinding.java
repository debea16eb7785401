/*
 * Binds a map screen whose root is a RelativeLayout. The two-argument constructor has mapBindings
 * gather the views into a four-slot array. The three-argument constructor passes slots 1 to 3 to
 * LocMapBaseBinding and keeps slot 0 as rootLayout. setVm ignores the view model, so dirtyFlags is
 * the only state: markDirty sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;

@SuppressWarnings("unchecked")
public class LocMapBinding extends LocMapBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the array size
        // passed to mapBindings is the top slot plus one, 3 + 1 = 4.
        sViewsWithIds.put(R.id.mMapView, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.r_layout, 3);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public LocMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LocMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.amap.api.maps.MapView) bindings[1]
                , (com.ruffian.library.widget.RLinearLayout) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Starts at -1, but the constructor's markDirty call sets it to 0x2 before the constructor
     * returns.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken; any other id returns false to signal it was not set.
        if (3 == variableId) {
            setVm((com.hm.river.platform.viewmodels.fragment.LocMapVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.hm.river.platform.viewmodels.fragment.LocMapVM Vm) {
        // no bound expression uses the view model
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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

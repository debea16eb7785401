/*
 * Binds the framed Mapbox map screen, whose root is a RelativeLayout. mapBindings collects five
 * slots; slot 0 becomes rootLayout and slots 1 to 4 go to LocMapWithFrameBaseBinding. setVm
 * ignores its argument, so dirtyFlags alone tracks state: markDirty sets it, executeBindings
 * clears it and hasPendingBindings reads it.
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
public class LocMapWithFrameBinding extends LocMapWithFrameBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the ids in order; with slot 0 for the root, the array needs 4 + 1 =
        // 5 entries, the size passed to mapBindings.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.mMapView, 2);
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.r_layout, 4);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public LocMapWithFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LocMapWithFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes frame, icon, map and layout in that order, so the slots are
        // read out of order as 1, 3, 2, 4; casting a slot to the wrong view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.mapbox.maps.MapView) bindings[2]
                , (com.ruffian.library.widget.RLinearLayout) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model and is the only id accepted.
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
            // Overwritten rather than or-ed: 0x2 is the only nonzero bit this binding uses.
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

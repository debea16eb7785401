/*
 * Connects a map-and-buttons layout to the binding framework without binding any data. mapBindings
 * finds four views, the constructor passes three of them to the base class and keeps the root
 * layout, and invalidateAll schedules a pass that only clears dirtyFlags. setVariable accepts the
 * view-model id, but nothing is stored or observed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.RiverPatrolVM;

public class RiverPatrolBindingImpl extends RiverPatrolBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.mMapView, 1);
        sViewsWithIds.put(R.id.star_patrol, 2);
        sViewsWithIds.put(R.id.star_log, 3);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public RiverPatrolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RiverPatrolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // starLogButton takes slot 3 and starPatrolButton slot 2, matching the ids registered
        // above (star_log to 3, star_patrol to 2) rather than the argument order.
        super(bindingComponent, root, 0 // localFieldCount
                , (com.amap.api.maps.TextureMapView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 3 is passed to setViewModel and reported as set; other ids return false.
        if (3 == variableId) {
            setViewModel((com.hm.river.platform.viewmodels.activity.RiverPatrolVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout binds nothing from the view model.
    public void setViewModel(RiverPatrolVM Vm) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view receives data, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}

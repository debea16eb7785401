/*
 * Binds a tabbed screen, a TabLayout over a ViewPager2 inside a LinearLayout root, on top of
 * TabPagerBaseBinding. mapBindings fills three slots; slots 1 and 2 go to the base class and slot
 * 0 becomes rootLayout. The RiverPatrolRecordVM given to setVm is not used, so dirtyFlags is the
 * only state, set by markDirty, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;

@SuppressWarnings("unchecked")
public class RiverPatrolRecordBinding extends TabPagerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 1 and 2; the array size 3 passed to mapBindings is 2 plus the root
        // slot.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager2, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public RiverPatrolRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RiverPatrolRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the view with id viewPager2 and becomes the base class field viewPager.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.hm.river.platform.viewmodels.activity.RiverPatrolRecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.hm.river.platform.viewmodels.activity.RiverPatrolRecordVM Vm) {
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
        // executeBindings only resets the flag; there are no bound expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because markDirty in
            // the constructor sets 0x2.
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

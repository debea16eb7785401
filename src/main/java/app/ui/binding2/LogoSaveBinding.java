/*
 * Binds the logo-saving screen, whose root is a LinearLayout, by letting mapBindings fill a
 * four-slot array and handing slots 3, 2 and 1 to LogoSaveBaseBinding. setVm accepts a
 * PeopleInfoVM but does nothing with it, so the only state is dirtyFlags: markDirty sets it and
 * requests a rebind, executeBindings clears it and hasPendingBindings tests it.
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
public class LogoSaveBinding extends LogoSaveBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run in the reverse of the base constructor's parameter order: layout is 1, image
        // 2, button 3.
        sViewsWithIds.put(R.id.layout_my_logo, 1);
        sViewsWithIds.put(R.id.img_my_logo, 2);
        sViewsWithIds.put(R.id.bt_save, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public LogoSaveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LogoSaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // rootLayout's tag is cleared before setRootTag records this binding on root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public long dirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; the cast throws ClassCastException if the value is not a
        // PeopleInfoVM, while null passes through.
        if (3 == variableId) {
            setVm((com.hm.river.platform.viewmodels.activity.PeopleInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.hm.river.platform.viewmodels.activity.PeopleInfoVM Vm) {
        // no bound expression uses the view model
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // Setting 0x2 makes hasPendingBindings true until executeBindings resets the flag to
            // 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings()  {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
}

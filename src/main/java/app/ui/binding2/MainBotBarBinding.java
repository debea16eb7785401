/*
 * Binds a main screen whose root is a LinearLayout containing a FrameLayout and a MyMainBotBar.
 * mapBindings fills a three-slot array; slot 0 becomes rootLayout and slots 1 and 2 go to
 * MainBotBarBaseBinding. The MainVM passed to setVm is ignored, so dirtyFlags is the only state:
 * markDirty sets it and requests a rebind, executeBindings clears it, and hasPendingBindings tests
 * it.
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
public class MainBotBarBinding extends MainBotBarBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two ids take slots 1 and 2, so with slot 0 the array size is 2 + 1 = 3.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.myMainBotBar, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MainBotBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainBotBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so no observable is watched and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.hm.river.platform.ui.view.MyMainBotBar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public long dirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; other ids return false.
        if (3 == variableId) {
            setVm((com.hm.river.platform.viewmodels.activity.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.hm.river.platform.viewmodels.activity.MainVM Vm) {
        // no bound expression uses the view model
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // The constructor's call here replaces the initial -1, so a new binding reports
            // pending work until its first executeBindings.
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

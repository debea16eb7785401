/*
 * Binds a sender-choice screen, a RecyclerView and a button inside a LinearLayout root, on top of
 * SenderListBaseBinding. mapBindings fills three slots, with slot 0 kept as rootLayout. setVm
 * accepts a SelectSenderVM but reads nothing from it, so the binding's only state is dirtyFlags,
 * which markDirty sets, executeBindings clears and hasPendingBindings tests.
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
public class SelectSenderBinding extends SenderListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // sender_list is slot 1 and bt_com slot 2; with the root at slot 0 the array has 3
        // entries.
        sViewsWithIds.put(R.id.sender_list, 1);
        sViewsWithIds.put(R.id.bt_com, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public SelectSenderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SelectSenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
        // Only variable id 3 is set; a non-null value of another type throws ClassCastException at
        // this cast.
        if (3 == variableId) {
            setVm((com.hm.river.platform.viewmodels.activity.SelectSenderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.hm.river.platform.viewmodels.activity.SelectSenderVM Vm) {
        // no bound expression uses the view model
    }

    public void markDirty() {
        synchronized (this) {
            // 0x2 is the only nonzero value this binding ever stores.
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

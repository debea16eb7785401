/*
 * Wires a constraint-layout root, one button and two text views into ButtonTextsBinding. The
 * two-argument constructor fills a four-slot array through mapBindings and sViewsWithIds. The
 * array constructor then casts each slot to its field and queues a first rebind. No value ever
 * reaches the views: setHandler drops its argument, and executeBindings only clears the dirty
 * flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hm.river.platform.R;

import app.base.ui.BaseViewModel;

import androidx.databinding.DataBindingComponent;

public class ButtonTextsBindingImpl extends ButtonTextsBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is left for the root layout, which is read back as
     * mboundView0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.r2, 1);
        sViewsWithIds.put(R.id.r3, 2);
        sViewsWithIds.put(R.id.bt_com, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ButtonTextsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ButtonTextsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since onFieldChange never registers anything; slot 3 goes to the
        // button and slots 1 and 2 to the two texts.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first
        // executeBindings pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value only means a pass is pending; no single bit is tested to choose
            // work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is taken, and it is cast to BaseViewModel; other ids return false so
        // the caller can tell the value was not applied.
        if (3 == variableId) {
            setHandler((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(BaseViewModel Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed into views, so clearing the flags is the whole pass and turns
        // hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

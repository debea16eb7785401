/*
 * Fills TwoTextsBinding from a linear-layout root. mapBindings places the up text at slot 1 and
 * the description at slot 2, and the array constructor assigns them and queues a pass. This
 * binding declares no setter, setVariable stores nothing, and executeBindings only clears the
 * flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.river.platform.R;

import androidx.databinding.DataBindingComponent;

public class TwoTextsBindingImpl extends TwoTextsBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_tv, 1);
        sViewsWithIds.put(R.id.des_tv, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public TwoTextsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TwoTextsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // desText is read from slot 2 and upText from slot 1, the reverse of sViewsWithIds order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // The value just has to be nonzero to mark a pass pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.river.platform.R;

import c.l.f_2;

public class TwoTextsBindingImpl extends TwoTextsBinding  {

    public static final g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the bindings array needs 3 entries. Slot 2 feeds desText and slot
        // 1 feeds upText.
        sViewsWithIds.put(R.id.up_tv, 1);
        sViewsWithIds.put(R.id.des_tv, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public TwoTextsBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, x(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TwoTextsBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        F(root);
        // Replaces the all-ones initial flags with 0x1, because field initializers run before this
        // body.
        invalidateAll();
    }
    @Override
    public boolean u() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        C();
    }

    @Override
    public boolean G(int variableId, Object variable)  {
        // Returns true for any variable id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean y(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void n() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

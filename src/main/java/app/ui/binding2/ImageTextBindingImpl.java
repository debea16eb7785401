package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hm.river.platform.R;

import app.base.ui.BaseViewModel;

import c.l.f_2;

public class ImageTextBindingImpl extends ImageTextBinding  {

    public static final g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so 3 entries are needed. Slot 1 is imageView and slot 2 is
        // aboutText, matching the casts below.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.aboutText, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ImageTextBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, x(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImageTextBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        F(root);
        // Sets the flags to 0x2, replacing the all-ones initial value.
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
            mDirtyFlags = 0x2L;
        }
        C();
    }

    @Override
    public boolean G(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is taken; a value that is not a BaseViewModel throws ClassCastException.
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
    public boolean y(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void n() {
        synchronized(this) {
            // Writes nothing to the views; it only clears the flags so u() reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects a constraint-layout root with an image view and a text view to ImageTextBinding.
 * mapBindings fills a three-slot array from sViewsWithIds, and the array constructor assigns the
 * fields and queues a rebind. The bound handler is ignored and executeBindings writes nothing, so
 * the views keep whatever the layout or callers give them.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hm.river.platform.R;

import app.base.ui.BaseViewModel;

import androidx.databinding.DataBindingComponent;

public class ImageTextBindingImpl extends ImageTextBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings; the image gets slot 1 and the text slot 2, while slot 0 holds
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.aboutText, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the about text comes from slot 2 and the image from slot 1, so the
        // order differs from the parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings reports true until executeBindings clears
        // it.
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
            // 0x2 is the only bit written here; its sole effect is making the flags nonzero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3, cast to BaseViewModel; any other id yields false.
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
        // Clearing the flags is all a pass does, because no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

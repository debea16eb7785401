/*
 * Binds a layout with a root LinearLayout and one text view, and carries no binding variables. The
 * constructor maps the view tree, passes the text view to the superclass and triggers one rebind.
 * executeBindings then only clears the dirty flag, so no view is written from data.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.hm.river.platform.R;

public class NativeTextBinding extends DetailTextBinding  {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // The text view is found by id and placed in slot 1; slot 0 is the root, hence the
            // 2-slot array in the first constructor.
            sViewsWithIds.put(R.id.textNativeView, 1);
        }
        // views
        public final LinearLayout rootLayout;

        public NativeTextBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
        public NativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (TextView) bindings[1]
            );
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
        public long dirtyFlags = 0xffffffffffffffffL;
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            // There are no variables, so nothing is stored and the id is not checked.
            boolean variableSet = true;
                return variableSet;
        }

        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    return dirtyFlags != 0;
            }
        }

        @Override
        public boolean onFieldChange(int variableId, Object variable, int fieldId) {
            return false;
        }

        @Override
        public void executeBindings() {
            synchronized(this) {
                // Clearing the flags is the whole pass; it turns off the pending state left by the
                // constructor's invalidateAll.
                this.dirtyFlags = 0;
            }
    }
}

/*
 * Binds a layout with a root LinearLayout and one text view found by id, with no binding
 * variables. The constructor maps the two views, passes the text view to the superclass and
 * schedules a rebind. executeBindings then only clears the dirty flag, leaving the text view
 * untouched.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.hm.river.platform.R;

public class UpTvBinding extends TitleTextBinding  {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.up_tv, 1);
        }
        // views
        public final LinearLayout rootLayout;

        public UpTvBinding(DataBindingComponent bindingComponent, View root) {
            // Two slots: 0 for the root, 1 for the view with id up_tv.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
        public UpTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (TextView) bindings[1]
            );
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
        /**
         * Any set bit keeps hasPendingBindings true; the constructor's invalidateAll replaces the
         * initial all-ones value with 0x1.
         */
        public long dirtyFlags = 0xffffffffffffffffL;
        @Override
        public boolean setVariable(int variableId, Object variable)  {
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
                // Clearing is the entire pass, so hasPendingBindings returns false until
                // invalidateAll runs again.
                this.dirtyFlags = 0;
            }
    }
}

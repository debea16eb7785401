/*
 * Binds a tip layout whose root LinearLayout holds four text views located by id; it has no
 * binding variables. The constructor maps the views, hands the four text views to TipBindingBase
 * and schedules one rebind, after which executeBindings only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.hm.river.platform.R;

public class TipBinding extends TipBindingBase {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Slots 1 to 4 are taken by id; slot 0 is the root, so mapBindings needs 5 slots.
            sViewsWithIds.put(R.id.tv_tip, 1);
            sViewsWithIds.put(R.id.r1, 2);
            sViewsWithIds.put(R.id.r2, 3);
            sViewsWithIds.put(R.id.r3, 4);
        }
        // views
        public final LinearLayout rootLayout;

        public TipBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        public TipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Passed positionally: slots 2, 3 and 4 become firstText, secondText and thirdText,
            // and slot 1, the view with id tv_tip, becomes tipText.
            super(bindingComponent, root, 0
                    , (TextView) bindings[2]
                    , (TextView) bindings[3]
                    , (TextView) bindings[4]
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
            boolean variableSet = true;
                return variableSet;
        }

        public void invalidateAll() {
            synchronized(this) {
                    // A single bit suffices since there is nothing finer to track; it keeps
                    // hasPendingBindings true until the next pass.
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
                this.dirtyFlags = 0;
            }
    }
}

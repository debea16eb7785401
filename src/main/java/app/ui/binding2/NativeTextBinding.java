package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import c.l.f_2;

import com.hm.river.platform.R;

/**
 * This layout has no binding variables; it only looks up textNativeView for DetailTextBinding.
 */
public class NativeTextBinding extends DetailTextBinding  {

        public static final ViewDataBinding.g_2 sIncludes = null;
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.textNativeView, 1);
        }
        // views
        public final LinearLayout rootLayout;

        public NativeTextBinding(f_2 bindingComponent, View root) {
            // 2 covers slot 0, the root, and slot 1, textNativeView.
            this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
        public NativeTextBinding(f_2 bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (TextView) bindings[1]
            );
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            F(root);
            invalidateAll();
        }
        public long dirtyFlags = 0xffffffffffffffffL;
        @Override
        public boolean G(int variableId, Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only bit used; any nonzero value keeps u reporting pending work.
                    dirtyFlags = 0x1L;
            }
            C();
        }

        @Override
        public boolean u() {
            synchronized(this) {
                    return dirtyFlags != 0;
            }
        }

        @Override
        public boolean y(int variableId, Object variable, int fieldId) {
            return false;
        }

        @Override
        public void n() {
            // Nothing is bound, so a pass only clears the flags.
            synchronized(this) {
                this.dirtyFlags = 0;
            }
    }
}

/*
 * Maps a 17-view problem detail layout, including a map view, a RecyclerView and a set of
 * TextViews, into ProblemDetailBindingBase's fields; it watches no observables and writes no view.
 * The constructor looks up sixteen views by id, passes them up and marks the binding dirty, and
 * executeBindings only clears the flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.ProblemDetailVM;

public class ProblemDetailBinding extends ProblemDetailBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMapView, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        // Slot 4 is keyed by an id from com.mapbox.maps.R; the view found there is cast to
        // TextView and passed as detailText.
        sViewsWithIds.put(com.mapbox.maps.R.id.text2, 4);
        sViewsWithIds.put(R.id.dis_peo, 5);
        sViewsWithIds.put(R.id.text3, 6);
        sViewsWithIds.put(R.id.find_peo, 7);
        sViewsWithIds.put(R.id.text4, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.text5, 10);
        sViewsWithIds.put(R.id.pro_time, 11);
        sViewsWithIds.put(R.id.text6, 12);
        sViewsWithIds.put(R.id.creat_time, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.tv_loc, 15);
        // Each id's number is its slot in the bindings array, with slot 0 the root. For example,
        // tv_loc maps to 15 and becomes the base's locationText, and text1 maps to 2 and becomes
        // problemText.
        sViewsWithIds.put(R.id.linearLayout2, 16);
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProblemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the sixteen ids above, numbered 1 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProblemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 3
        // (barrier) comes first, then 13 (creat_time), 5 (dis_peo), 7 (find_peo) and so on. A view
        // of the wrong type at any slot fails its cast here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 alone; hasPendingBindings reports true from here until executeBindings
        // runs.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((ProblemDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(ProblemDetailVM viewModel) {
    }

    // applies the pending bindings; this layout binds no values
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

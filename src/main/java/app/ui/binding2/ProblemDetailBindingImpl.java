/*
 * One-way binds a problem-detail bean into ten text views. setBean stores the bean, sets a dirty
 * bit and schedules a pass, and executeBindings then reads the bean and its point and writes every
 * text view at once. Nothing is observed, so changes inside the bean show only after setBean or
 * invalidateAll runs again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.common.FormatKt;

import com.hm.river.platform.bean.Point;
import com.hm.river.platform.bean.ProblemDetailBean;

public class ProblemDetailBindingImpl extends ProblemDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 11 to 17 are views found by id that receive no data.
     */
    public static final SparseIntArray sViewsWithIds;
    public final com.ruffian.library.widget.RLinearLayout rootLayout;
    public final TextView riverNameText;
    public final TextView statusText;
    public final TextView discoveryTimeText;
    public final TextView areaNameText;
    public final TextView titleText;
    public final TextView lngText;
    public final TextView latText;
    public final TextView categoryText;
    public final TextView subcategoryText;
    public final TextView contentText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hm.river.platform.R.id.close_img, 11);
        sViewsWithIds.put(com.hm.river.platform.R.id.ll_left, 12);
        sViewsWithIds.put(com.hm.river.platform.R.id.barrier, 13);
        sViewsWithIds.put(com.hm.river.platform.R.id.ll_right, 14);
        sViewsWithIds.put(com.hm.river.platform.R.id.img_recyclerView, 15);
        sViewsWithIds.put(com.hm.river.platform.R.id.task_recyclerView, 16);
        sViewsWithIds.put(com.hm.river.platform.R.id.tv_log, 17);
    }

    // 0x1: bean changed, 0x2: bind everything.
    public long dirtyFlags = -1;

    public ProblemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 18 slots: 0 is the root, 1 to 10 are the bound text views and 11 to 17
        // the id-mapped views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ProblemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0 // localFieldCount
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.ruffian.library.widget.RTextView) bindings[17]
        );
        this.rootLayout = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.riverNameText = (android.widget.TextView) bindings[1];
        this.riverNameText.setTag(null);
        // statusText comes from slot 10, while the other text views use slots 1 to 9.
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.discoveryTimeText = (android.widget.TextView) bindings[2];
        this.discoveryTimeText.setTag(null);
        this.areaNameText = (android.widget.TextView) bindings[3];
        this.areaNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.lngText = (android.widget.TextView) bindings[5];
        this.lngText.setTag(null);
        this.latText = (android.widget.TextView) bindings[6];
        this.latText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[7];
        this.categoryText.setTag(null);
        this.subcategoryText = (android.widget.TextView) bindings[8];
        this.subcategoryText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[9];
        this.contentText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the bean; variableSet starts true and is cleared only for other ids.
        if (1 == variableId) {
            setBean((com.hm.river.platform.bean.ProblemDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(com.hm.river.platform.bean.ProblemDetailBean Bean) {
        // Any bean is accepted, null included. A null bean yields null texts and zero coordinates
        // in the next pass.
        this.mBean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable maps to the bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 still passes the 0x3 mask in executeBindings, so a full pass rewrites
            // every text view even before any bean is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No holders are observed, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        com.hm.river.platform.bean.ProblemDetailBean bean = this.mBean;
        // Mask 0x3 joins the bean bit and the full-bind bit. Either one causes all ten views to be
        // rewritten, since they form a single group.
        long beanDirty = dirtyFlagsLocal & 0x3L;

        String beanRiverName = null;
        String beanStatusText = null;
        String beanDiscoveryTime = null;
        String beanAreaName = null;
        String beanPointTitle = null;
        String formatDoubleBeanPointLng = null;
        String formatDoubleBeanPointLat = null;
        String beanCateName = null;
        String beanSubcategoryName = null;
        String beanContent = null;
        if (beanDirty != 0) {
            Point beanPoint = null;
            // These defaults apply when the bean or its point is null. Status 0 and coordinates
            // 0.0 are still passed to FormatKt, so those views show whatever the calls return for
            // zero rather than staying empty. Example: with a bean but no point, the title is null
            // and both coordinate views get formatDouble(0.0).
            int beanStatus = 0;
            if (bean != null) {
                beanContent = bean.getContent();
                beanPoint = bean.getPoint();
                beanCateName = bean.getCateName();
                beanDiscoveryTime = bean.getDiscoveryTime();
                beanStatus = bean.getStatus();
                beanSubcategoryName = bean.getSubcategoryName();
                beanAreaName = bean.getAreaName();
                beanRiverName = bean.getRiverName();
            }

            double beanPointLat = 0;
            double beanPointLng = 0;
            if (beanPoint != null) {
                beanPointLat = beanPoint.getLat();
                beanPointTitle = beanPoint.getTitle();
                beanPointLng = beanPoint.getLng();
            }

            // Formatting applies only to the status and the two coordinates; every other value is
            // the bean's string unchanged.
            beanStatusText = FormatKt.statusText(beanStatus);
            formatDoubleBeanPointLat = FormatKt.formatDouble(beanPointLat);
            formatDoubleBeanPointLng = FormatKt.formatDouble(beanPointLng);
        }
        // Same test as the block above, so values computed there always reach the views in this
        // pass.
        if (beanDirty != 0) {
            TextViewBindingAdapter.setText(this.riverNameText, beanRiverName);
            TextViewBindingAdapter.setText(this.statusText, beanStatusText);
            TextViewBindingAdapter.setText(this.discoveryTimeText, beanDiscoveryTime);
            TextViewBindingAdapter.setText(this.areaNameText, beanAreaName);
            TextViewBindingAdapter.setText(this.titleText, beanPointTitle);
            TextViewBindingAdapter.setText(this.lngText, formatDoubleBeanPointLng);
            TextViewBindingAdapter.setText(this.latText, formatDoubleBeanPointLat);
            TextViewBindingAdapter.setText(this.categoryText, beanCateName);
            TextViewBindingAdapter.setText(this.subcategoryText, beanSubcategoryName);
            TextViewBindingAdapter.setText(this.contentText, beanContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}

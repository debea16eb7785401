/*
 * Shows one ProblemDetailBean in ten text views inside a rounded linear layout, with six more
 * views passed to ProblemDetailCompactBinding. setBean stores the bean, marks bit 0x1 and requests
 * a rebind, while markDirty sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, reads the bean and its point once, formats status and coordinates through FormatKt and
 * writes every text view. hasPendingBindings reports whether any flag is still set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.common.FormatKt;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.Point;
import com.hm.river.platform.bean.ProblemDetailBean;

@SuppressWarnings("unchecked")
public class ProblemDetailBinding3 extends ProblemDetailCompactBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the six views without bound text are listed, at slots 11 to 16; slots 1 to 10 hold
        // the bound text views, which mapBindings finds by tag, which is why the constructor
        // clears each of their tags.
        sViewsWithIds.put(R.id.close_img, 11);
        sViewsWithIds.put(R.id.ll_left, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.ll_right, 14);
        sViewsWithIds.put(R.id.img_recyclerView, 15);
        sViewsWithIds.put(R.id.tv_bt, 16);
    }
    // views
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout rootLayout;
    @NonNull
    public final TextView riverNameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView discoveryTimeText;
    @NonNull
    public final TextView areaNameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView lngText;
    @NonNull
    public final TextView latText;
    @NonNull
    public final TextView cateNameText;
    @NonNull
    public final TextView subcategoryNameText;
    @NonNull
    public final TextView contentText;

    public ProblemDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 entries: the top slot 16 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProblemDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order: 13, 11, 15, 12, 14,
        // 16.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            );
        this.rootLayout = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.riverNameText = (android.widget.TextView) bindings[1];
        this.riverNameText.setTag(null);
        // statusText comes from slot 10, the last bound slot, though it is declared second.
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
        this.cateNameText = (android.widget.TextView) bindings[7];
        this.cateNameText.setTag(null);
        this.subcategoryNameText = (android.widget.TextView) bindings[8];
        this.subcategoryNameText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[9];
        this.contentText.setTag(null);
        setRootTag(root);
        markDirty();
    }
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full rebind was requested;
     * executeBindings treats both alike through the mask 0x3.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding takes variable id 1 for the bean; id 3, used by the other bindings here,
        // returns false.
        if (1 == variableId) {
            setBean((ProblemDetailBean) variable);
        }
        else 
 {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ProblemDetailBean Bean) {
        // mBean comes from ProblemDetailCompactBinding and is what executeBindings reads; it is
        // stored before the flag is set, so the rebind sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // Or-ing keeps a pending 0x2, so a full rebind requested earlier is not lost.
            dirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id, so observers of this binding hear of the bean
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized(this) {
            // Plain assignment drops a pending 0x1, which loses nothing because the 0x3 mask in
            // executeBindings rebinds all views for either bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings()  {
        // Flags are copied and cleared in one locked step, so a setBean arriving while views are
        // written sets a fresh bit and schedules another pass.
        long __dirtyFlags = 0;
        synchronized(this) {
            __dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        ProblemDetailBean bean = this.mBean;
        // bean.point
        Point beanPoint = null;
        // bean.content
        java.lang.String beanContent = null;
        // bean.point.lat
        double beanPointLat = 0.0;
        // status text of bean.status
        java.lang.String flagInt2StringConverterValue = null;
        // bean.cateName
        java.lang.String beanCateName = null;
        // bean.discoveryTime
        java.lang.String beanDiscoveryTime = null;
        // formatted bean.point.lat
        java.lang.String flagFormatDoubleConverterValue2 = null;
        // bean.subcategoryName
        java.lang.String beanSubcategoryName = null;
        // bean.areaName
        java.lang.String beanAreaName = null;
        // bean.riverName
        java.lang.String beanRiverName = null;
        // bean.point.lng
        double beanPointLng = 0.0;
        // bean.status
        int beanStatus = 0;
        // formatted bean.point.lng
        java.lang.String flagFormatDoubleConverterValue3 = null;
        // bean.point.title
        java.lang.String beanPointTitle = null;

        // With a null bean the locals keep their defaults: status 0 and coordinates 0.0 still go
        // through FormatKt, while the seven plain text views, including the point title, receive
        // null.
        if ((__dirtyFlags & 0x3L) != 0) {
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
            // The point is checked separately because a bean can have no point; then lat and lng
            // stay 0.0 and title stays null.
            if (beanPoint != null) {
                // read bean.point.lat
                beanPointLat = beanPoint.getLat();
                // read bean.point.title
                beanPointTitle = beanPoint.getTitle();
                // read bean.point.lng
                beanPointLng = beanPoint.getLng();
            }
            // These three calls run on every pass, even when bean or point is null.
            flagInt2StringConverterValue = FormatKt.statusText(beanStatus);
            flagFormatDoubleConverterValue2 = FormatKt.formatDouble(beanPointLat);
            flagFormatDoubleConverterValue3 = FormatKt.formatDouble(beanPointLng);
        }
        // Checks the same mask again, so all ten views are set together whenever either flag bit
        // was set.
        if ((__dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.riverNameText, beanRiverName);
            TextViewBindingAdapter.setText(this.statusText, flagInt2StringConverterValue);
            TextViewBindingAdapter.setText(this.discoveryTimeText, beanDiscoveryTime);
            TextViewBindingAdapter.setText(this.areaNameText, beanAreaName);
            TextViewBindingAdapter.setText(this.titleText, beanPointTitle);
            TextViewBindingAdapter.setText(this.lngText, flagFormatDoubleConverterValue3);
            TextViewBindingAdapter.setText(this.latText, flagFormatDoubleConverterValue2);
            TextViewBindingAdapter.setText(this.cateNameText, beanCateName);
            TextViewBindingAdapter.setText(this.subcategoryNameText, beanSubcategoryName);
            TextViewBindingAdapter.setText(this.contentText, beanContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the constructor passes zero local fields, so there is
        // never a field change to report.
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
}

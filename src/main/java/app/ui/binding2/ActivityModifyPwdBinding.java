/*
 * Binds a password-change form of three EditText and CheckBox pairs two ways to six LiveData
 * values on a ModifyPwdVM. From model to view, each observed LiveData reports through
 * onFieldChange, which sets its bit in mDirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears the bits, rereads only the LiveData whose masks match, re-registers
 * observers and pushes text and checked state into the views. From view to model, six
 * InverseBindingListener fields copy the current text or checked state back into the same
 * LiveData. The constructor ends with invalidateAll, so the first pass attaches those listeners
 * and reads every value.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.ModifyPwdVM;

public class ActivityModifyPwdBinding extends ModifyPwdBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings returns. The two guidelines, the
     * three row containers and the button get slots 7 to 12, while slots 1 to 6 hold the bound
     * inputs and checkboxes and slot 0 holds the root. The size 13 passed to mapBindings has to
     * cover the highest slot, 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.layout_old, 9);
        sViewsWithIds.put(R.id.layout_new, 10);
        sViewsWithIds.put(R.id.layout_new_again, 11);
        sViewsWithIds.put(R.id.bt_up, 12);
    }
    // views
    public final ConstraintLayout mRoot;
    // the three rows in layout order: old password (slots 1, 2), new (3, 4), confirm (5, 6)
    public final android.widget.EditText oldPwdInput;
    public final android.widget.CheckBox showOldPwdBox;
    public final android.widget.EditText newPwdInput;
    public final android.widget.CheckBox showNewPwdBox;
    public final android.widget.EditText confirmPwdInput;
    public final android.widget.CheckBox showConfirmPwdBox;
    // listeners that write the view state back into the view model
    public androidx.databinding.InverseBindingListener mVmBoolAShowOldPwdBoxAndroidWidgetCompoundButtonOnCheckedChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ActivityModifyPwdBinding.this.showOldPwdBox.isChecked();
            com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = ActivityModifyPwdBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBoolA = vm.getOldFlag();
                if (viewModelBoolA != null) {
                    viewModelBoolA.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the new-password checkbox, writing to getNewFlag. That LiveData is observed
     * on slot 1, so it raises flag 0x2, not a bit that follows the row order.
     */
    public androidx.databinding.InverseBindingListener mVmBoolBShowNewPwdBoxAndroidWidgetCompoundButtonOnCheckedChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ActivityModifyPwdBinding.this.showNewPwdBox.isChecked();
            com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = ActivityModifyPwdBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBoolB = vm.getNewFlag();
                if (viewModelBoolB != null) {
                    viewModelBoolB.setValue(checked);
                }
            }
        }
    };
    /**
     * Confirm checkbox counterpart, writing to getConfirmFlag, which is observed on slot 5 and
     * raises flag 0x20.
     */
    public androidx.databinding.InverseBindingListener mVmBoolDShowConfirmPwdBoxAndroidWidgetCompoundButtonOnCheckedChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ActivityModifyPwdBinding.this.showConfirmPwdBox.isChecked();
            com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = ActivityModifyPwdBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBoolD = vm.getConfirmFlag();
                if (viewModelBoolD != null) {
                    viewModelBoolD.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies the old-password text into getOldPwd on each text change, with getTextString turning
     * the view's CharSequence into a String. The LiveData change sets flag 0x8. The following
     * setText finds the same text and leaves the view alone, which stops the round trip from
     * repeating.
     */
    public androidx.databinding.InverseBindingListener oldPwdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityModifyPwdBinding.this.oldPwdInput);
            com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = ActivityModifyPwdBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextB = vm.getOldPwd();
                if (viewModelTextB != null) {
                    viewModelTextB.setValue(text);
                }
            }
        }
    };
    /**
     * New-password field listener, feeding getNewPwd, which is observed on slot 2 and raises flag
     * 0x4.
     */
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityModifyPwdBinding.this.newPwdInput);
            com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = ActivityModifyPwdBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextC = vm.getNewPwd();
                if (viewModelTextC != null) {
                    viewModelTextC.setValue(text);
                }
            }
        }
    };
    /**
     * Confirm field listener, feeding getConfirmPwd, which sits on slot 0 and raises flag 0x1.
     */
    public androidx.databinding.InverseBindingListener confirmPwdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityModifyPwdBinding.this.confirmPwdInput);
            com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = ActivityModifyPwdBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextA = vm.getConfirmPwd();
                if (viewModelTextA != null) {
                    viewModelTextA.setValue(text);
                }
            }
        }
    };

    /**
     * Finds the layout's views itself, then delegates to the array constructor. A caller that
     * already holds the bindings must supply the same 13-slot array shape.
     */
    public ActivityModifyPwdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityModifyPwdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the count of observed fields, matching registration slots 0 to 5 in
        // executeBindings. This count must stay in step with the highest slot passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.oldPwdInput = (android.widget.EditText) bindings[1];
        this.showOldPwdBox = (android.widget.CheckBox) bindings[2];
        this.newPwdInput = (android.widget.EditText) bindings[3];
        this.showNewPwdBox = (android.widget.CheckBox) bindings[4];
        this.confirmPwdInput = (android.widget.EditText) bindings[5];
        this.showConfirmPwdBox = (android.widget.CheckBox) bindings[6];
        // Clears the tags that mapBindings used to find the unnamed bound views, so no binding tag
        // is left on them.
        this.showOldPwdBox.setTag(null);
        this.showNewPwdBox.setTag(null);
        this.showConfirmPwdBox.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.oldPwdInput.setTag(null);
        this.newPwdInput.setTag(null);
        this.confirmPwdInput.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80 and schedules the first pass. That pass
        // wires the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is taken, as the view model, and any other id returns false so the
        // caller knows it was refused. An object of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ModifyPwdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, so any pending bits are replaced by 0x80. Flag
                // 0x80 is in every mask below, so it forces all six reads, all six view updates
                // and the listener wiring.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public void setViewModel(ModifyPwdVM vm) {
        // The field is set before the flag, so the pass that requestRebind schedules reads the new
        // model. Flag 0x40 is in every read mask, so all six LiveData are fetched again and the
        // observers move from the old model's LiveData to the new one's. With a null model no
        // getter runs, so texts become null and checkboxes unchecked.
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property-change listeners on this binding that variable id 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, whether it came from an observed LiveData, a new
            // view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings, not its
        // place in the form. Slot 0 is getConfirmPwd, 1 getNewFlag, 2 getNewPwd, 3 getOldPwd, 4
        // getOldFlag and 5 getConfirmFlag. Each handler sets bit 1 << slot, and an unknown slot
        // returns false, so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextA((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmBoolB((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTextC((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmTextB((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmBoolA((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmBoolD((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTextA(androidx.lifecycle.MutableLiveData<String> VmTextA, int fieldId) {
        // LiveData observers report a value change with field id 0. For that id the bit is set and
        // true is returned, so the caller requests a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the new-password checkbox state, sets flag 0x2.
     */
    public final boolean onChangeVmBoolB(androidx.lifecycle.MutableLiveData<Boolean> VmBoolB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the new-password text, sets flag 0x4.
     */
    public final boolean onChangeVmTextC(androidx.lifecycle.MutableLiveData<String> VmTextC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the old-password text, sets flag 0x8.
     */
    public final boolean onChangeVmTextB(androidx.lifecycle.MutableLiveData<String> VmTextB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the old-password checkbox state, sets flag 0x10.
     */
    public final boolean onChangeVmBoolA(androidx.lifecycle.MutableLiveData<Boolean> VmBoolA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the confirm checkbox state, sets flag 0x20.
     */
    public final boolean onChangeVmBoolD(androidx.lifecycle.MutableLiveData<Boolean> VmBoolD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock before any view work. A change that
        // arrives mid-pass then sets a fresh bit and triggers another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTextAGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTextA = null;
        boolean vmBoolARead = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBoolA = null;
        java.lang.String vmTextCGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTextC = null;
        boolean vmBoolDRead = false;
        boolean vmBoolBRead = false;
        java.lang.String vmTextBGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTextB = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBoolB = null;
        // Read once, so every getter in this pass comes from the same model even if setViewModel
        // runs meanwhile.
        com.hm.river.platform.viewmodels.activity.ModifyPwdVM vm = this.vm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBoolD = null;

        // Mask 0xff covers all eight flags. Each inner block tests its own LiveData bit plus 0xc0,
        // the view-model and invalidateAll flags. For example, a change to getOldPwd alone (0x8)
        // passes only the 0xc8 test, so only the old-password text is reread and the other five
        // getters are skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.q()
                        vmTextA = vm.getConfirmPwd();
                    }
                // Runs even when the model or its LiveData is null, so the previous observer on
                // slot 0 is dropped rather than left watching a stale LiveData. A non-null value
                // is observed again, and that observer is what later feeds onFieldChange slot 0.
                updateLiveDataRegistration(0, vmTextA);

                    if (vmTextA != null) {
                        vmTextAGet = vmTextA.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.o()
                        vmBoolB = vm.getNewFlag();
                    }
                updateLiveDataRegistration(1, vmBoolB);

                    // safeUnbox turns a null Boolean, or a missing LiveData, into false, so the
                    // box shows unchecked until the model holds true.
                    vmBoolBRead = ViewDataBinding.safeUnbox(vmBoolB != null ? vmBoolB.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.l()
                        vmTextC = vm.getNewPwd();
                    }
                updateLiveDataRegistration(2, vmTextC);

                    if (vmTextC != null) {
                        vmTextCGet = vmTextC.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.p()
                        vmTextB = vm.getOldPwd();
                    }
                updateLiveDataRegistration(3, vmTextB);

                    if (vmTextB != null) {
                        vmTextBGet = vmTextB.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.n()
                        vmBoolA = vm.getOldFlag();
                    }
                updateLiveDataRegistration(4, vmBoolA);

                    vmBoolARead = ViewDataBinding.safeUnbox(vmBoolA != null ? vmBoolA.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.m()
                        vmBoolD = vm.getConfirmFlag();
                    }
                updateLiveDataRegistration(5, vmBoolD);

                    vmBoolDRead = ViewDataBinding.safeUnbox(vmBoolD != null ? vmBoolD.getValue() : null);
            }
        }
        // View writes use the same masks as the reads, so a view is only touched when its value
        // was just read. A local left at its default in a skipped block is never written.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showOldPwdBox, vmBoolARead);
        }
        // Runs only after invalidateAll and attaches the six inverse listeners. Null is passed for
        // the plain checked-change listener and for the before, on and after text callbacks, so
        // each view gets only its inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showOldPwdBox, null, this.mVmBoolAShowOldPwdBoxAndroidWidgetCompoundButtonOnCheckedChangeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showNewPwdBox, null, this.mVmBoolBShowNewPwdBoxAndroidWidgetCompoundButtonOnCheckedChangeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showConfirmPwdBox, null, this.mVmBoolDShowConfirmPwdBoxAndroidWidgetCompoundButtonOnCheckedChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPwdInput, null, null, null, oldPwdInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPwdInput, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPwdInput, null, null, null, confirmPwdInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showNewPwdBox, vmBoolBRead);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showConfirmPwdBox, vmBoolDRead);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The old-password field takes its value from slot 3 (getOldPwd), and a null String
            // leaves the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPwdInput, vmTextBGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPwdInput, vmTextCGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The confirm field takes slot 0 (getConfirmPwd) and refreshes on flag 0x1 or 0xc0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPwdInput, vmTextAGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.q()
        flag 1 (0x2L): vm.o()
        flag 2 (0x4L): vm.l()
        flag 3 (0x8L): vm.p()
        flag 4 (0x10L): vm.n()
        flag 5 (0x20L): vm.m()
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}

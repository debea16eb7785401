/*
 * Two-way binds the password-reset screen to its view model. executeBindings reads six view-model
 * holders, observes each under local ids 0 to 5, and pushes their values into four inputs and the
 * verification-code control. Changes come back two ways: onFieldChange turns a holder's local id
 * into one dirty bit and asks for a rebind, while four InverseBindingListeners copy typed text
 * into the matching MutableLiveData. The only state shared between these paths is dirtyFlags,
 * which every reader and writer touches while holding the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.viewmodels.activity.ForgetPwdVM;

public class ForgetPwdBindingImpl extends ActivityForgetPwdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to array slots for views that mapBindings finds by id rather than by
        // binding tag; slots 6 to 13 hold the labels, images and submit button, which receive no
        // data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hm.river.platform.R.id.tv_pass_1, 6);
        sViewsWithIds.put(com.hm.river.platform.R.id.tv_pass_2, 7);
        sViewsWithIds.put(com.hm.river.platform.R.id.tv_pass_3, 8);
        sViewsWithIds.put(com.hm.river.platform.R.id.img_pass_4, 9);
        sViewsWithIds.put(com.hm.river.platform.R.id.tv_pass_4, 10);
        sViewsWithIds.put(com.hm.river.platform.R.id.img_pass_5, 11);
        sViewsWithIds.put(com.hm.river.platform.R.id.tv_pass_5, 12);
        sViewsWithIds.put(com.hm.river.platform.R.id.sub_forget, 13);
    }

    /**
     * Slot 0 of the bindings array, kept here because the base class has no field for it.
     */
    public final LinearLayout rootLayout;
    // Inverse bindings: copy the edited text back into the view model.
    public InverseBindingListener pass1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires after each edit of pass1Edit and stores its text in the confirm-password
            // holder. setValue triggers onFieldChange for local id 3, and the rebind that follows
            // writes the same text back; TextViewBindingAdapter.setText skips unchanged text, so
            // the loop stops there.
            String textString = TextViewBindingAdapter.getTextString(pass1Edit);

            ForgetPwdVM viewModel = ForgetPwdBindingImpl.this.mViewModel;
            boolean viewModelNotNull = viewModel != null;
            // With no view model or no holder the edit is dropped silently and the text lives only
            // in the view.
            if (viewModelNotNull) {
                MutableLiveData<String> viewModelConfirmPwdInput = viewModel.getConfirmPwdInput();
                boolean viewModelConfirmPwdInputNotNull = viewModelConfirmPwdInput != null;
                if (viewModelConfirmPwdInputNotNull) {
                    viewModelConfirmPwdInput.setValue(textString);
                }
            }
        }
    };
    public InverseBindingListener pass2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores pass2Edit's text in the new-password holder (local id 0, dirty bit 0x1).
            String textString = TextViewBindingAdapter.getTextString(pass2Edit);
            ForgetPwdVM viewModel = ForgetPwdBindingImpl.this.mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> viewModelNewPwdInput = viewModel.getNewPwdInput();
                boolean viewModelNewPwdInputNotNull = viewModelNewPwdInput != null;
                if (viewModelNewPwdInputNotNull) {
                    viewModelNewPwdInput.setValue(textString);

                }
            }
        }
    };
    public InverseBindingListener pass3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores pass3Edit's text in the phone holder (local id 5, dirty bit 0x20).
            String textString = TextViewBindingAdapter.getTextString(pass3Edit);
            ForgetPwdVM viewModel = ForgetPwdBindingImpl.this.mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> viewModelPhoneInput = viewModel.getPhoneInput();
                boolean viewModelPhoneInputNotNull = viewModelPhoneInput != null;
                if (viewModelPhoneInputNotNull) {
                    viewModelPhoneInput.setValue(textString);
                }
            }
        }
    };
    public InverseBindingListener pass4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores pass4Edit's text in the code holder (local id 4, dirty bit 0x10).
            String textString = TextViewBindingAdapter.getTextString(pass4Edit);
            ForgetPwdVM viewModel = ForgetPwdBindingImpl.this.mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> viewModelCodeInput = viewModel.getCodeInput();
                boolean viewModelCodeInputNotNull = viewModelCodeInput != null;
                if (viewModelCodeInputNotNull) {
                    viewModelCodeInput.setValue(textString);
                }
            }
        }
    };
    // Bits 0x1-0x20: observed view-model fields, 0x40: view model, 0x80: bind everything.
    public long dirtyFlags = -1;

    /**
     * mapBindings fills 14 slots: index 0 is the root layout, 1 to 5 are the tagged, data-bound
     * views and 6 to 13 the id-mapped views. The array is then handed to the other constructor.
     */
    public ForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 must equal the number of local ids used with updateRegistration and
        // updateLiveDataRegistration (0 to 5); observing a seventh holder would need it raised.
        super(bindingComponent, root, 6 // localFieldCount
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.ruffian.library.widget.RTextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[4]
        );
        // Resets the tag on each view that carries a binding expression, the ones mapBindings
        // located by tag rather than by id.
        this.pass1Edit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pass2Edit.setTag(null);
        this.pass3Edit.setTag(null);
        this.verifyButton.setTag(null);
        this.pass4Edit.setTag(null);

        // Links the binding to root so the library can later find it from the view, then sets the
        // full-bind bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged, telling the caller the layout has no such variable.
        if (3 == variableId) {
            setViewModel((ForgetPwdVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x80, so this bit
            // alone makes all of them match, and bits collected earlier need not be kept.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Handles local id 3, the confirm-password holder. Field id 0, which both LiveData updates and
     * ObservableField set report, sets bit 0x8 and returns true so a rebind is scheduled; any
     * other field id is ignored.
     */
    public final boolean onChangeViewModelPass1Text(MutableLiveData<String> ViewModelPass1Text, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    /**
     * Handles local id 4, the code holder; bit 0x10 makes the 0xd0 check in executeBindings
     * refresh pass4Edit.
     */
    public final boolean onChangeViewModelPass4Text(MutableLiveData<String> ViewModelPass4Text, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    /**
     * Handles local id 1, the code-button enabled flag; bit 0x2 refreshes verifyButton's enabled
     * state.
     */
    public final boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    /**
     * Handles local id 5, the phone holder; bit 0x20 refreshes pass3Edit.
     */
    public final boolean onChangeViewModelPass3Text(MutableLiveData<String> ViewModelPass3Text, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    /**
     * Handles local id 0, the new-password holder; bit 0x1 refreshes pass2Edit.
     */
    public final boolean onChangeViewModelPass2Text(MutableLiveData<String> ViewModelPass2Text, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    /**
     * Handles local id 2, the code-button text; bit 0x4 refreshes verifyButton's text.
     */
    public final boolean onChangeViewModelCodeButtonText(ObservableField<String> ViewModelCodeButtonText, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    public void setViewModel(ForgetPwdVM Vm) {
        // Bit 0x40 is part of every data mask (0xc1 to 0xe0). Swapping the view model therefore
        // re-reads all six holders and moves each registration from the old model's holders to the
        // new ones.
        this.mViewModel = Vm;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A bit set by a notifier while this
            // pass runs stays in dirtyFlags and triggers the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ForgetPwdVM vm = mViewModel;

        boolean vmCodeButtonEnabledValue = false;
        String vmNewPwdInputValue = null;
        String vmCodeButtonTextValue = null;
        String vmConfirmPwdInputValue = null;
        String vmCodeInputValue = null;
        String vmPhoneInputValue = null;
        if ((dirtyFlagsLocal & 0xffL) != 0) {
            // Each block reads one holder when its own bit, the view-model bit 0x40 or the
            // full-bind bit 0x80 is set. Example: a code edit leaves only 0x10, and 0x10 & 0xd0 is
            // nonzero, so the code holder is read. Meanwhile 0x10 & 0xc1 is zero, so the
            // new-password block is skipped.
            if ((dirtyFlagsLocal & 0xc1L) != 0) {
                LiveData vmNewPwdInput = null;
                if (vm != null) {
                    vmNewPwdInput = vm.getNewPwdInput();
                }
                // Registering under id 0 routes later changes of this holder to onFieldChange case
                // 0, and passing null drops any earlier observer. LiveData is only observed once a
                // lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, vmNewPwdInput);
                if (vmNewPwdInput != null) {
                    vmNewPwdInputValue = (String) vmNewPwdInput.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0xc2L) != 0) {
                ObservableField<Boolean> vmCodeButtonEnabled = null;
                if (vm != null) {
                    vmCodeButtonEnabled = vm.getCodeButtonEnabled();
                }
                updateRegistration(1, vmCodeButtonEnabled);
                // safeUnbox turns a missing holder or a null value into false, which leaves the
                // button disabled.
                vmCodeButtonEnabledValue = ViewDataBinding.safeUnbox(vmCodeButtonEnabled != null ? vmCodeButtonEnabled.get() : null);
            }
            if ((dirtyFlagsLocal & 0xc4L) != 0) {
                ObservableField<String> vmCodeButtonText = null;
                if (vm != null) {
                    vmCodeButtonText = vm.getCodeButtonText();
                }
                updateRegistration(2, vmCodeButtonText);
                if (vmCodeButtonText != null) {
                    vmCodeButtonTextValue = vmCodeButtonText.get();
                }
            }
            if ((dirtyFlagsLocal & 0xc8L) != 0) {
                LiveData vmConfirmPwdInput = null;
                if (vm != null) {
                    vmConfirmPwdInput = vm.getConfirmPwdInput();
                }
                updateLiveDataRegistration(3, vmConfirmPwdInput);
                if (vmConfirmPwdInput != null) {
                    vmConfirmPwdInputValue = (String) vmConfirmPwdInput.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0xd0L) != 0) {
                LiveData vmCodeInput = null;
                if (vm != null) {
                    vmCodeInput = vm.getCodeInput();
                }
                updateLiveDataRegistration(4, vmCodeInput);
                if (vmCodeInput != null) {
                    vmCodeInputValue = (String) vmCodeInput.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0xe0L) != 0) {
                LiveData vmPhoneInput = null;
                if (vm != null) {
                    vmPhoneInput = vm.getPhoneInput();
                }
                updateLiveDataRegistration(5, vmPhoneInput);
                if (vmPhoneInput != null) {
                    vmPhoneInputValue = (String) vmPhoneInput.getValue();
                }
            }
        }
        // Each setter uses the same mask as its read. A skipped read leaves its value null, but
        // the matching setter is skipped as well, so no view is blanked by accident.
        if ((dirtyFlagsLocal & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.pass1Edit, vmConfirmPwdInputValue);
        }
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            // Watchers are attached only on a full bind (bit 0x80), which the constructor triggers
            // through invalidateAll. Changing the view model does not re-add them; the listeners
            // look up mViewModel each time they fire instead.
            TextViewBindingAdapter.setTextWatcher(this.pass1Edit, null, null, null, pass1Listener);
            TextViewBindingAdapter.setTextWatcher(this.pass2Edit, null, null, null, pass2Listener);
            TextViewBindingAdapter.setTextWatcher(this.pass3Edit, null, null, null, pass3Listener);
            TextViewBindingAdapter.setTextWatcher(this.pass4Edit, null, null, null, pass4Listener);
        }
        if ((dirtyFlagsLocal & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.pass2Edit, vmNewPwdInputValue);
        }
        if ((dirtyFlagsLocal & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.pass3Edit, vmPhoneInputValue);
        }
        if ((dirtyFlagsLocal & 0xc2L) != 0) {
            this.verifyButton.setEnabled(vmCodeButtonEnabledValue);
        }
        if ((dirtyFlagsLocal & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.verifyButton, vmCodeButtonTextValue);
        }
        if ((dirtyFlagsLocal & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.pass4Edit, vmCodeInputValue);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPass2Text(
                        (MutableLiveData<String>) object, fieldId
                );
            case 1:
                return onChangeViewModelEnabled(
                        (ObservableField<Boolean>) object, fieldId
                );
            case 2:
                return onChangeViewModelCodeButtonText(
                        (ObservableField<String>) object, fieldId
                );
            case 3:
                return onChangeViewModelPass1Text(
                        (MutableLiveData<String>) object, fieldId
                );
            case 4:
                return onChangeViewModelPass4Text(
                        (MutableLiveData<String>) object, fieldId
                );
            case 5:
                return onChangeViewModelPass3Text(
                        (MutableLiveData<String>) object, fieldId
                );
        }
        return false;
    }
}

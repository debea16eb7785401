/*
 * Binds a phone-binding form to a BindPhoneVM through two EditTexts for phone and code, a button
 * wired to the view model's send-code action, and an RTextView whose text and enabled state follow
 * the view model. Observable changes arrive through onFieldChange; each sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * refreshes only the views whose bits are set. Two inverse listeners copy edited text back into
 * the view model's LiveData, and setText's equality check stops that write from bouncing back into
 * the field.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.common.ClickCommand;
import app.ui.common.ClickUtils;

import com.hm.river.platform.viewmodels.activity.BindPhoneVM;

public class BindPhoneBinding extends BindPhoneBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all five slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    // pending binding flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final EditText codeEdit;
    public final Button submitButton;
    public BindPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 codeEdit, 2 phoneEdit, 3 submitView and 4 submitButton,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BindPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable registration indices 0 to 3, one for each value watched in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings read to locate the view.
        this.rootLayout.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[1];
        this.codeEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.submitView.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20; every update mask in executeBindings includes 0x20, so the first
        // pass reads all values and attaches the text watchers.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; anything else returns false.
        if (3 == variableId) {
            setViewModel((BindPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone already selects every branch of
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Bits: 0x1 phone, 0x2 enabled flag, 0x4 code, 0x8 button text, 0x10 view model replaced, 0x20
     * full rebind. Each onChange method ORs in its own bit and returns true, which makes
     * ViewDataBinding schedule a rebind. A fieldId other than 0 returns false and changes nothing.
     */
    public final boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledObservable(androidx.databinding.ObservableField<Boolean> EnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmitObservable(androidx.databinding.ObservableField<String> SubmitObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10, which appears in every read mask, so all four observables are re-read and
     * re-registered from the new view model. The text watchers, which are tied to bit 0x20 only,
     * stay attached. notifyPropertyChanged(3) tells listeners on this binding that variable 3
     * changed.
     */
    public void setViewModel(BindPhoneVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // applies the pending view model values to the views
    @Override
    public void executeBindings() {
        // Example: the phone LiveData fires, so dirtyFlags is 0x1. Only masks 0x3f and 0x31 match,
        // so the phone value is re-read and phoneEdit updated while the other views keep their
        // text.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelPhone = null;
        // Read once so that the whole pass uses one view model even if setViewModel runs on
        // another thread meanwhile.
        BindPhoneVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<Boolean> enabledObservable = null;
        LiveData viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;
        String viewModelPhoneObserve = null;
        String submitObservableObserve = null;
        Boolean enabledObservableGet = null;
        boolean enabledObservableBoolean = false;
        ClickCommand viewModelSendCodeAction = null;
        androidx.databinding.ObservableField<String> submitObservable = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhoneInput();
                    }
                    // Called even when viewModelPhone is null: a null target drops the earlier
                    // registration at index 0, so a replaced or cleared view model stops
                    // triggering onChangeViewModelPhone. LiveData changes are delivered only once
                    // a LifecycleOwner is set on the binding.
                    updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone's value
                    viewModelPhoneObserve = (java.lang.String) viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledObservable
                        enabledObservable = viewModel.getCodeButtonEnabled();
                    }
                    updateRegistration(1, enabledObservable);


                if (enabledObservable != null) {
                    // read viewModel.enabledObservable's value
                    enabledObservableGet = enabledObservable.get();
                }
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset flag disables submitView.
                    enabledObservableBoolean = ViewDataBinding.safeUnbox(enabledObservableGet);
            }
            // The action comes from a plain getter and is not observed; it is re-read only when
            // the view model changes or on a full rebind (mask 0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeAction
                        viewModelSendCodeAction = viewModel.getSendCodeAction();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCodeInput();
                    }
                    updateLiveDataRegistration(2, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code's value
                    viewModelCodeGetValue = (java.lang.String) viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitObservable
                        submitObservable = viewModel.getCodeButtonText();
                    }
                    updateRegistration(3, submitObservable);


                if (submitObservable != null) {
                    // read viewModel.submitObservable's value
                    submitObservableObserve = submitObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setText skips the write when the text is equal, so the value codeAttrChanged just
            // pushed into the LiveData does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full rebind (0x20). Passing null for the before, on
            // and after hooks leaves only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, this.codeAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.phoneAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click handler goes on submitButton, while the text and enabled state below go on
            // submitView; a null action is passed through when there is no view model.
            ClickUtils.throttleClick(this.submitButton, viewModelSendCodeAction);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.submitView.setEnabled(enabledObservableBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitView, submitObservableObserve);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneObserve);
        }
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that writers use, so a bit set by an onChange method on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to the registration calls in executeBindings: 0 is
        // phone, 1 the enabled flag, 2 code and 3 the button text. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnabledObservable((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSubmitObservable((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // callback impls
    public androidx.databinding.InverseBindingListener codeAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher attached to codeEdit on each edit.
        @Override
        public void onChange() {
            // Inverse binding: codeEdit's text goes back into viewModel.code
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindPhoneVM viewModel = BindPhoneBinding.this.viewModel;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<String> viewModelCode = null;

            // With no view model, or a view model whose getCodeInput returns null, the edited text
            // is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCodeInput();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // setValue must run on the main thread, where TextWatcher callbacks run. The
                    // new value then triggers onChangeViewModelCode and a rebind, which setText
                    // leaves alone because the text already matches.
                    viewModelCode.setValue((callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener phoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as codeAttrChanged, applied to phoneEdit and getPhoneInput.
        @Override
        public void onChange() {
            // Inverse binding: phoneEdit's text goes back into viewModel.phone
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(BindPhoneBinding.this.phoneEdit);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindPhoneVM viewModel = BindPhoneBinding.this.viewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhoneInput();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue((callbackArg_0));
                }
            }
        }
    };
}

/*
 * Binds the login screen's views to a LoginVM in both directions. Values from the view model's
 * LiveData are pushed into the agree checkbox and the phone and password edits, and edits in those
 * views are written back through three InverseBindingListener callbacks. Changes are tracked as
 * bits in mDirtyFlags: the view-model setter, the LiveData change handlers and invalidateAll each
 * set a bit under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. The first pass, forced by the
 * constructor's invalidateAll, also attaches the listeners and the login button's click command.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.common.ClickCommand;
import app.ui.common.ClickUtils;

import com.google.android.material.button.MaterialButton;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.LoginVM;
import com.ruffian.library.widget.RTextView;

public class LoginBinding extends ActivityLoginBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the slot, 5 to 9, for each view it must find by resource id. Slots 0 to 4
     * hold the root and the four views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.img, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.tv_f, 8);
        sViewsWithIds.put(R.id.ver_tv, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    // callbacks: write the edited view state back into the view model
    public InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox changes. The view model is read from mViewModel at call time,
            // so after setViewModel the same listener writes to the new model. Nothing is written
            // while the model or its checked LiveData is null.
            boolean checked = agreeCheckBox.isChecked();
            LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelChecked = viewModel.getChecked();
                if (viewModelChecked != null) {
                    viewModelChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies phoneEdit's text into the view model's username LiveData, with the same null guards
     * as checkedCallback.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneEdit);
            LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelUsername = viewModel.getUsername();
                if (viewModelUsername != null) {
                    viewModelUsername.setValue(value);
                }
            }
        }
    };
    /**
     * Mirrors phoneCallback for passwordEdit and the password LiveData. setValue is
     * MutableLiveData's main-thread setter, which matches the text watcher that calls this.
     */
    public InverseBindingListener codeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(value);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and fills a 10-slot array, which is then handed to the
     * array constructor.
     */
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the superclass is the observed-field count, matching local ids 0 to 2
        // that executeBindings registers. The casts decide which slot feeds each superclass view
        // field, so slot numbers here must agree with sViewsWithIds.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (MaterialButton) bindings[4]
            , (RTextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.agreeCheckBox.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view before invalidateAll replaces the all-ones
        // starting value of mDirtyFlags with 0x10 and requests the first pass.
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 3 is accepted, and it must be a LoginVM or the cast throws
        // ClassCastException. Any other id changes nothing and returns false. A null model is
        // allowed: the next pass sets the texts to null and the checkbox to false.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone matches every mask in executeBindings
                // (0x1f, 0x18, 0x19, 0x1a, 0x1c), so the next pass rereads everything and
                // reattaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 from construction, until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(LoginVM viewModel) {
        // The field is assigned before the flag is set and the rebind requested, so a pass running
        // after the request reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 reruns every value read (retry command, checked, username, password) but not the
            // listener setup, which only 0x10 triggers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match those given to updateLiveDataRegistration in executeBindings: 0
        // checked, 1 username, 2 password. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(MutableLiveData<Boolean> viewModelChecked, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class a rebind is needed, and
        // any other fieldId is ignored with false. The username and password handlers below follow
        // the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(MutableLiveData<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelCode(MutableLiveData<String> viewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots the flags and clears them under the lock, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginVM viewModel = mViewModel;
        boolean viewModelCheckedGetValue = false;
        ClickCommand viewModelRetryAction;
        java.lang.String viewModelUsernameGetValue;
        java.lang.String viewModelPasswordGetValue1;

        // 0x1f is the union of all five flags. When none is set, every value keeps its default and
        // no view is touched below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel.retryAction
            viewModelRetryAction = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getRetryAction() : null;
            // The retry command is read only for 0x8 or 0x10. A LiveData change alone, such as
            // flags 0x2, leaves it null, which is harmless because the click setup uses the same
            // 0x18 mask.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.getChecked()
                    viewModelChecked = viewModel.getChecked();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // model returns, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelChecked);
                // safeUnbox turns a null LiveData or null value into false, so the checkbox is
                // cleared rather than throwing.
                viewModelCheckedGetValue = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelUsername = null;
                if (viewModel != null) {
                    // read viewModel.getUsername()
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(1, viewModelUsername);
                if (viewModelUsername != null) {
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                } else {
                    viewModelUsernameGetValue = null;
                }
            } else {
                viewModelUsernameGetValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue1 = viewModelPassword.getValue();
                } else {
                    viewModelPasswordGetValue1 = null;
                }
            } else {
                viewModelPasswordGetValue1 = null;
            }
        } else {
            viewModelPasswordGetValue1 = null;
            viewModelRetryAction = null;
            viewModelUsernameGetValue = null;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same 0x19 mask that guarded the read, so the value set is always one read
            // in this pass.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelCheckedGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on the full 0x10 pass. A model swap needs no reattaching
            // because each callback reads mViewModel when it fires.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener) null, checkedCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: flags 0x2 from a username change match only 0x1a, so just the phone text is
            // reset, leaving the checkbox, password and button alone.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Hands the button and the view model's retry command to ClickUtils.throttleClick. A
            // null model passes a null command.
            ClickUtils.throttleClick(this.loginButton, viewModelRetryAction);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.getChecked()
    //   flag 1 (0x2L): viewModel.getUsername()
    //   flag 2 (0x4L): viewModel.getPassword()
    //   flag 3 (0x8L): viewModel
    //   flag 4 (0x10L): null
}

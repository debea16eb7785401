/*
 * Binds the feedback form both ways. executeBindings copies the view model's three ObservableField
 * strings into the inputs and hands the submit command to the button. Three inverse listeners copy
 * typed text back into those fields. Shared state is mDirtyFlags, a bit set guarded by this
 * object's lock: setters and field-change callbacks set bits and request a rebind, and
 * executeBindings takes and clears them, then refreshes only the views whose bits were set. The
 * constructor and invalidateAll set the initial-binding bit, which also installs the text
 * watchers.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.common.ClickUtils;
import app.ui.common.ClickCommand;

import com.hm.river.platform.viewmodels.activity.FeedBackVM;

public class FeedBackBinding extends FeedBackBaseBinding {

    /**
     * Both tables are null, so mapBindings finds every view by its binding tag and none by layout
     * id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final Button submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Runs when the user edits contentInput and stores the text in the view model's content field;
     * it does nothing while the view model or that field is null.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(contentInput);
            FeedBackVM dataSet = viewModel;
            if (dataSet != null) {
                ObservableField<String> field = dataSet.getContentInput();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Same path as firstTextListener, from phoneInput into the phone field.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            FeedBackVM dataSet = viewModel;
            if (dataSet != null) {
                ObservableField<String> field = dataSet.getPhoneInput();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };

    // variables
    // bits 1, 2, 4: observable fields; 8: view model; 16: initial binding
    public long mDirtyFlags = -1L;
    /**
     * Same path for emailInput; setting the field makes it notify, which marks bit 4 and later
     * rewrites the email text.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            FeedBackVM dataSet = viewModel;
            if (dataSet != null) {
                ObservableField<String> field = dataSet.getEmailInput();
                if (field != null) {
                    field.set(value);
                }
            }
        }
    };

    // constructor
    public FeedBackBinding(DataBindingComponent component, View root) {
        // Maps the layout's five views, the root plus four tagged ones, into an array for the main
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public FeedBackBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The three local fields match the registrations with ids 0 to 2 in executeBindings. Array
        // slot 1 is contentInput, 3 is phoneInput and 2 is emailInput.
        super(component, root, 3, (EditText) bindings[1], (EditText) bindings[3], (EditText) bindings[2]);
        // Each mapped view's tag is cleared once mapBindings has used it to find the view.
        this.contentInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 16 and requests the first pass.
        initDirtyFlags();
    }

    // (re)bind
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedBackVM viewModelInner0 = viewModel;
        String valueFirst;
        String valueSecond;
        ClickCommand valueClick0;
        String valueThird;
        // Each mask combines one field bit with 8 (view model) and 16 (initial): 25 is content, 26
        // phone, 28 email and 24 the click command. For example, after setViewModel the flags are
        // 8, so all four branches run. After only the email field changes they are 4, so only the
        // 28 branch runs.
        if((dirtyFlags & 31L) != 0L) {
            if((dirtyFlags & 25L) != 0L) {
                ObservableField<String> valueFirst0;
                if (viewModelInner0 != null) {
                    valueFirst0 = viewModelInner0.getContentInput();
                }
                else {
                    valueFirst0 = null;
                }
                // Ties local field 0 to the current content field, which replaces a registration
                // on a field from an earlier view model; a null field only unregisters.
                updateRegistration(0, valueFirst0);
                if (valueFirst0 != null) {
                    valueFirst = valueFirst0.get();
                }
                else {
                    valueFirst = null;
                }
            }
            else {
                valueFirst = null;
            }
            if((dirtyFlags & 26L) != 0L) {
                ObservableField<String> valueSecond0;
                if (viewModelInner0 != null) {
                    valueSecond0 = viewModelInner0.getPhoneInput();
                }
                else {
                    valueSecond0 = null;
                }
                updateRegistration(1, valueSecond0);
                if (valueSecond0 != null) {
                    valueSecond = valueSecond0.get();
                }
                else {
                    valueSecond = null;
                }
            }
            else {
                valueSecond = null;
            }
            // With no view model, the button gets a null command.
            valueClick0 = (dirtyFlags & 24L) != 0L && viewModelInner0 != null ? viewModelInner0.getSubmitAction() : null;
            if((dirtyFlags & 28L) != 0L) {
                ObservableField<String> valueThird0;
                if (viewModelInner0 != null) {
                    valueThird0 = viewModelInner0.getEmailInput();
                }
                else {
                    valueThird0 = null;
                }
                updateRegistration(2, valueThird0);
                if (valueThird0 != null) {
                    valueThird = valueThird0.get();
                }
                else {
                    valueThird = null;
                }
            }
            else {
                valueThird = null;
            }
        }
        else {
            valueThird = null;
            valueFirst = null;
            valueSecond = null;
            valueClick0 = null;
        }
        // Each setter is guarded by the same mask that computed its value, so a value left null by
        // a skipped branch is never written to a view.
        if((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.contentInput, valueFirst);
        }
        // Watchers are attached only on the initial or invalidated pass, not on every field
        // change.
        if((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.thirdTextListener);
        }
        if((dirtyFlags & 24L) != 0L) {
            ClickUtils.throttleClick(this.submitButton, valueClick0);
        }
        if((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, valueSecond);
        }
        if((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, valueThird);
        }
    }

    @Override
    public boolean onFieldChange(int id, Object object, int observableFieldId) {
        // Routes by the local field id given to updateRegistration: 0 content, 1 phone, 2 email.
        // Any other id returns false.
        if(id != 0) {
            if(id != 1) {
                return id == 2 && this.onThirdFieldChanged(((ObservableField<String>)object), observableFieldId);
            }
            return this.onSecondFieldChanged(((ObservableField<String>)object), observableFieldId);
        }
        return this.onFirstFieldChanged(((ObservableField<String>)object), observableFieldId);
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
    }

    /**
     * Overwrites the flags with bit 16 instead of ORing it in; hasPendingBindings stays true until
     * the requested pass clears them.
     */
    public void initDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0, the whole-value change that ObservableField.set reports, marks bit 1.
     * Returning true asks the framework to schedule a rebind.
     */
    public final boolean onFirstFieldChanged(ObservableField<String> successElement, int fieldId) {
        boolean ret = true;
        if(fieldId != 0) {
            ret = false;
        }
        else {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
        }
        return ret;
    }

    /**
     * Same rule as onFirstFieldChanged, marking phone bit 2.
     */
    public final boolean onSecondFieldChanged(ObservableField<String> successElement, int fieldId) {
        boolean ret = true;
        if(fieldId != 0) {
            ret = false;
        }
        else {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
        }
        return ret;
    }

    /**
     * Same rule, marking email bit 4.
     */
    public final boolean onThirdFieldChanged(ObservableField<String> successElement, int fieldId) {
        boolean ret = true;
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        return ret;
    }

    /**
     * The new view model is stored before bit 8 is set, so the next pass reads it and re-registers
     * all three fields. Property id 3 matches the id setVariable accepts.
     */
    public void setViewModel(FeedBackVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean ret;
        // Only variable id 3 is handled; a value of another type fails the cast.
        if (3 == variableId) {
            setViewModel(((FeedBackVM) value));
            ret = true;
        }
        else {
            ret = false;
        }
        return ret;
    }
}

/*
 * Holds the submit RTextView, the phone EditText and the mutable viewModel reference that
 * BindPhoneBinding's setViewModel, executeBindings and both inverse listeners share. The
 * constructor stores the two views after passing the registration count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindPhoneBindingBase extends ViewDataBinding  {
    public final  com.ruffian.library.widget.RTextView submitView;
    public final  android.widget.EditText phoneEdit;
    public com.hm.river.platform.viewmodels.activity.BindPhoneVM viewModel;
    public BindPhoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.ruffian.library.widget.RTextView submitView
            , android.widget.EditText phoneEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitView = submitView;
        this.phoneEdit = phoneEdit;
    }

}

/*
 * Keeps fixed references to a login screen's views plus a view-model slot. The views are an
 * agreement check box, phone and password inputs, two container layouts, the login and register
 * controls and two text links. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding first, then stores each view as given, so every view
 * field is set once and stays final.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hm.river.platform.viewmodels.activity.LoginVM;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Not final and not set here; it stays null until code outside this class assigns it.
     */
    public LoginVM mViewModel;
    public final CheckBox agreeCheckBox;
    public final EditText phoneEdit;
    public final EditText passwordEdit;
    public final RelativeLayout accountLayout;
    public final LinearLayout buttonLayout;
    public final MaterialButton loginButton;
    public final RTextView registerText;
    public final TextView forgetPwdText;
    public final TextView agreementText;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreeCheckBox, EditText phoneEdit, EditText passwordEdit, RelativeLayout accountLayout, LinearLayout buttonLayout, MaterialButton loginButton, RTextView registerText, TextView forgetPwdText, TextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.accountLayout = accountLayout;
        this.buttonLayout = buttonLayout;
        this.loginButton = loginButton;
        this.registerText = registerText;
        this.forgetPwdText = forgetPwdText;
        this.agreementText = agreementText;
    }
}

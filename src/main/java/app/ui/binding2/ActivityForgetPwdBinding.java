/*
 * Holds final references to the views of a password-reset screen, together with a view-model slot
 * that a subclass fills through its setter. The screen has five labels, four text inputs, two
 * images, a submit button and a verification-code control. The constructor only forwards the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each view
 * once, so the references never change after construction. Which views receive data is decided by
 * subclasses; nothing here reads or writes them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hm.river.platform.viewmodels.activity.ForgetPwdVM;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

    /**
     * Left null until a subclass setter assigns it, so any code that reads it must handle null.
     */
    public ForgetPwdVM mViewModel;
    public final EditText pass1Edit;
    public final ImageView pass4Image;
    public final ImageView pass5Image;
    public final EditText pass2Edit;
    public final Button subForgetButton;
    public final TextInputEditText pass3Edit;
    public final RTextView verifyButton;
    public final TextView pass1Label;
    public final TextView pass2Label;
    public final TextView pass3Label;
    public final TextView pass4Label;
    public final TextView pass5Label;
    public final EditText pass4Edit;

    public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText pass1Edit, ImageView pass4Image, ImageView pass5Image, EditText pass2Edit, Button subForgetButton, TextInputEditText pass3Edit, RTextView verifyButton, TextView pass1Label, TextView pass2Label, TextView pass3Label, TextView pass4Label, TextView pass5Label, EditText pass4Edit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pass1Edit = pass1Edit;
        this.pass4Image = pass4Image;
        this.pass5Image = pass5Image;
        this.pass2Edit = pass2Edit;
        this.subForgetButton = subForgetButton;
        this.pass3Edit = pass3Edit;
        this.verifyButton = verifyButton;
        this.pass1Label = pass1Label;
        this.pass2Label = pass2Label;
        this.pass3Label = pass3Label;
        this.pass4Label = pass4Label;
        this.pass5Label = pass5Label;
        this.pass4Edit = pass4Edit;
    }
}

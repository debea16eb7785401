/*
 * Holds the confirm Button and title TextView that ConfirmBinding takes from binding slots 2 and
 * 1, and passes the registration count (0 from ConfirmBinding) up to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmBindingBase extends ViewDataBinding  {
    public final  android.widget.Button confirmButton;
    public final  android.widget.TextView titleText;
    public ConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

}

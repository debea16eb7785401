/*
 * Holds the views of a logo-saving screen, a save button, a rounded image view and the relative
 * layout around it, which a subclass supplies once through the constructor in button, image,
 * layout order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LogoSaveBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btSave;
    @NonNull
    public final com.ruffian.library.widget.RImageView imgMyLogo;
    @NonNull
    public final android.widget.RelativeLayout layoutMyLogo;

    public LogoSaveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btSave
            , com.ruffian.library.widget.RImageView imgMyLogo
            , android.widget.RelativeLayout layoutMyLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSave = btSave;
        this.imgMyLogo = imgMyLogo;
        this.layoutMyLogo = layoutMyLogo;
    }

}

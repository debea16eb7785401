/*
 * Abstract data-binding base that stores the four text views of a tip layout in final fields, in
 * constructor order, and passes localFieldCount on to ViewDataBinding; TipBinding supplies the
 * views and the rebind logic.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TipBindingBase extends ViewDataBinding {

    // views
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView tipText;

    public TipBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView tipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.tipText = tipText;
    }

}

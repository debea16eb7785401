/*
 * Holds the two views of a sender list screen, a button and a RecyclerView, which a subclass
 * passes once to the constructor in that order, button first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SenderListBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btCom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView senderList;

    public SenderListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btCom
            , androidx.recyclerview.widget.RecyclerView senderList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCom = btCom;
        this.senderList = senderList;
    }

}

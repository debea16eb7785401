/*
 * Holds the two views of a main screen layout, a FrameLayout and a MyMainBotBar, which a subclass
 * passes once to the constructor in that order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.ui.view.MyMainBotBar;

public abstract class MainBotBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final MyMainBotBar mainBotBar;

    public MainBotBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , MyMainBotBar mainBotBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.mainBotBar = mainBotBar;
    }

}

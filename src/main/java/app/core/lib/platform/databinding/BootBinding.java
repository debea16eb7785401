package app.core.lib.platform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.viewmodels.activity.BootVM;

/**
 * Base for the boot screen binding: the logo view and the BootVM in mViewModel.
 */
public abstract class BootBinding extends ViewDataBinding {

    public BootVM mViewModel;
    public final ImageView logoImage;

    public BootBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
    }

    public abstract void setViewModel(BootVM viewModel);
}

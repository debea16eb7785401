/*
 * Holds the three text inputs of the feedback form and the FeedBackVM variable for a data binding;
 * the concrete subclass supplies the inputs through this constructor and does all binding work.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.viewmodels.activity.FeedBackVM;

public abstract class FeedBackBaseBinding extends ViewDataBinding {

    // views
    public final EditText contentInput;
    public final EditText phoneInput;
    public final EditText emailInput;

    // variables
    public FeedBackVM viewModel;

    public FeedBackBaseBinding(Object component, View root, int localFieldCount, EditText contentInput, EditText phoneInput, EditText emailInput) {
        super(component, root, localFieldCount);
        this.contentInput = contentInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
    }
}

package app.base.ui;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: the loading dialog, the confirm dialog and the pickers.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Dims what lies behind the dialog by the given amount, 0 (none) to 1 (black). Call it once the
     * dialog is shown, from onStart.
     */
    public void setupWindow(float dimAmount) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(dimAmount);
            }
        }
    }

    /**
     * Subclasses that cache found views clear them here; called from their onDestroyView.
     */
    public void _$_clearFindViewByIdCache() {
    }
}

/*
 * Gives callers a layout's cancel button, progress bar and log text view as final fields. The
 * cancel button is an RTextView rather than a plain Button, and all three are stored once in the
 * constructor after ViewDataBinding's setup.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

public abstract class LocalLogBinding extends ViewDataBinding {
  public final RTextView cancelButton;

  public final ProgressBar progressBar;

  public final TextView logText;

  public LocalLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView cancelButton, ProgressBar progressBar, TextView logText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.logText = logText;
  }
}

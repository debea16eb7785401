/*
 * Holds direct references to a layout's commit button and two text views, so callers reach them
 * without lookups. The constructor passes the binding component, root view and observed-field
 * count to ViewDataBinding, then stores the three views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextsBinding extends ViewDataBinding {
  public final Button commitButton;

  public final TextView firstText;

  public final TextView secondText;

  public ButtonTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitButton, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}

/*
 * Stores a layout's description and up text views as final fields, set in the constructor after
 * ViewDataBinding's setup.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextsBinding extends ViewDataBinding {
  public final TextView desText;

  public final TextView upText;

  public TwoTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desText, TextView upText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desText = desText;
    this.upText = upText;
  }
}

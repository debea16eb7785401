/*
 * Keeps one image view and two text views of a layout as final fields. The fields are assigned in
 * the constructor after the binding component, root and observed-field count go to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextsBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView firstText;

  public final TextView secondText;

  public ImageTwoTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}

/*
 * Exposes a layout's about-text and image views as final fields, set in the constructor after
 * ViewDataBinding receives the binding component, root view and observed-field count.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final TextView aboutText;

  public final ImageView imageView;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutText, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.imageView = imageView;
  }
}

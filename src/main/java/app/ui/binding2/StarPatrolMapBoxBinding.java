package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM;
import com.mapbox.maps.MapView;
import com.ruffian.library.widget.RTextView;

/**
 * Same views as StarPatrolBinding plus rootFrame, but here mapView is the com.mapbox MapView.
 */
public abstract class StarPatrolMapBoxBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView trackImage;

  public final ImageView locationImage;

  public final RTextView logButton;

  public final MapView mapView;

  public final FrameLayout rootFrame;

  public final RTextView titleText;

  public final RTextView subtitleText;

  public StarPatrolMapBoxFragVM mViewModel;

  /**
   * rootFrame comes first among the view parameters although its field is declared later, so
   * callers must pass arguments in this order.
   */
  public StarPatrolMapBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView backImage, ImageView trackImage, ImageView locationImage,
      RTextView logButton, MapView mapView, RTextView titleText, RTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.trackImage = trackImage;
    this.locationImage = locationImage;
    this.logButton = logButton;
    this.mapView = mapView;
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

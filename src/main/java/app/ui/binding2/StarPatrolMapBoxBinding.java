/*
 * Declares the Mapbox version of the patrol screen's views: images, log, title and subtitle
 * RTextViews, the map view and a root FrameLayout. logBt and ivLocation point to the same views as
 * logButton and locationImage, while resolvedBt is looked up by id. Two view-model fields,
 * mViewModel and viewModel, are declared but never assigned here, so both stay null until outside
 * code sets them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM;
import com.hm.river.platform.R;
import com.mapbox.maps.MapView;
import com.ruffian.library.widget.RTextView;

public abstract class StarPatrolMapBoxBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView trackImage;

  public final ImageView locationImage;

  public final RTextView logButton;

  /**
   * Mapbox MapView, unlike the AMap view in StarPatrolBinding.
   */
  public final MapView mapView;

  public final FrameLayout rootFrame;

  public final RTextView titleText;

  public final RTextView subtitleText;

  /** log_bt and iv_location under the names the fragment uses; same views as logButton and
   * locationImage. */
  public final RTextView logBt;

  public final ImageView ivLocation;

  /** resolved_bt, the "problem handle" button. */
  public final RTextView resolvedBt;

  public StarPatrolMapBoxFragVM mViewModel;

  /** The view model as MapFragmentBinding holds it. */
  public StarPatrolMapBoxFragVM viewModel;

  /**
   * rootFrame is the first view argument even though it is declared later, so callers must pass
   * views in this parameter order.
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
    this.logBt = logButton;
    this.ivLocation = locationImage;
    // Null when the root has no view with this id.
    this.resolvedBt = _root.findViewById(R.id.resolved_bt);
  }
}

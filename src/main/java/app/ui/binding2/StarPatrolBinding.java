/*
 * Exposes the AMap patrol screen's controls: back, track and location images, log, title and
 * subtitle RTextViews, and the map view. logBt repeats logButton under a second name, and
 * resolvedBt is found by id in the root rather than passed in. mViewModel is the shared model slot
 * that the subclass assigns and reads during binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.fragment.StarPatrolFragVM;
import com.ruffian.library.widget.RTextView;

public abstract class StarPatrolBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView trackImage;

  public final ImageView locationImage;

  public final RTextView logButton;

  public final MapView mapView;

  public final RTextView titleText;

  public final RTextView subtitleText;

  /** log_bt under the name the fragment uses; same view as logButton. */
  public final RTextView logBt;

  /** resolved_bt, the "problem handle" button. */
  public final RTextView resolvedBt;

  /**
   * Assigned by setViewModel and read both by executeBindings and by the time-text write-back
   * listener; it stays null until a model is set.
   */
  public StarPatrolFragVM mViewModel;

  public StarPatrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView trackImage, ImageView locationImage, RTextView logButton,
      MapView mapView, RTextView titleText, RTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.trackImage = trackImage;
    this.locationImage = locationImage;
    this.logButton = logButton;
    this.mapView = mapView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logBt = logButton;
    // findViewById returns null when the root has no view with this id, so callers get null rather
    // than an error.
    this.resolvedBt = _root.findViewById(R.id.resolved_bt);
  }
}

/*
 * Stores a layout's confirm button, pull-to-refresh container and solved-item list as final
 * fields. Callers drive refresh and list content through these views directly, since the fields
 * are only assigned in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SolvedListBinding extends ViewDataBinding {
  public final Button confirmButton;

  /**
   * SmartRefreshLayout wrapping the list; the constructor takes it second but it is declared as a
   * field after the button.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView solvedList;

  public SolvedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, SmartRefreshLayout refreshLayout, RecyclerView solvedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.refreshLayout = refreshLayout;
    this.solvedList = solvedList;
  }
}

/*
 * Maps this module's one data-binding layout to its binding class and back. getDataBinder turns a
 * layout id into an index through layoutIdToIndex, checks the root view's tag and builds
 * CoordinatorToolbarBinding; getLayoutId goes from tag to layout id through LayoutTagLookup.
 * collectDependencies adds the base adapters mapper, so bindings it knows are found too. Unknown
 * ids and tags give null or 0, never an exception.
 */
package app.net.service;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.binding.CoordinatorToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the base UI module (namespace app): its one data-binding layout, activity_base, the
 * toolbar page that BaseActivity builds around every screen.
 */
public class CommonDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray layoutIdToIndex;

  static {
    layoutIdToIndex = new SparseIntArray(1);
    layoutIdToIndex.put(R.layout.activity_base, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout not in the table skips the
    // block and ends in null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag names the layout plus the "_0" variant. A tagged view whose tag does not match
          // throws instead of being bound to the wrong class.
          if ("layout/activity_base_0".equals(tag)) {
            return new CoordinatorToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. No multi-root layout is mapped here, so a known id
      // still returns null after the check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same "not found" value.
    Integer tmpVal = tag == null ?null: LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ?0 :tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id returns null.
    return localId == 0 ? "_all" : null;
  }

  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(1);
      tagToLayoutId.put("layout/activity_base_0", R.layout.activity_base);
    }
  }
}

/*
 * Resolves Android data-binding requests for this module's layouts by turning a layout resource
 * id, or a root view tag, into the generated binding object for that layout. A static table first
 * turns each of 44 layout ids into a small index from 1 to 44. getDataBinder switches on that
 * index, checks that the root view carries the exact tag string for the layout, and constructs the
 * matching binding class. LayoutTagLookup holds the reverse mapping from tag string to layout id
 * for getLayoutId, and InnerBrLookup turns variable ids into names. The index table, the switch
 * cases and the tag map must describe the same 44 layouts with the same numbering.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.hm.river.platform.R;

import app.ui.binding2.ImageTextBindingImpl;
import app.ui.binding2.AppMsgBinding;
import app.ui.binding2.BindPhoneBinding;
import app.ui.binding2.BootBindingImpl;
import app.ui.binding2.UpTvBinding;
import app.ui.binding2.FindBroadBinding;
import app.ui.binding2.FeedBackBinding;
import app.ui.binding2.ForgetPwdBindingImpl;
import app.ui.binding2.LoginBinding;
import app.ui.binding2.MainBotBarBinding;
import app.ui.binding2.LogoSaveBinding;
import app.ui.binding2.ActivityModifyPwdBinding;
import app.ui.binding2.ActivityOpenUrlBinding;
import app.ui.binding2.ButtonTextsBindingImpl;
import app.ui.binding2.SolvedListBindingImpl;
import app.ui.binding2.ProblemDetailBinding;
import app.ui.binding2.ProblemBatchSolvedBindingImpl;
import app.ui.binding2.ProblemSolvedBindingImpl;
import app.ui.binding2.ProblemSolvedBinding2;
import app.ui.binding2.ProblemSolvedBinding3;
import app.ui.binding2.RiverPatrolBindingImpl;
import app.ui.binding2.RiverLogBinding2;
import app.ui.binding2.RiverPatrolRecordBinding;
import app.ui.binding2.SelectSenderBinding;
import app.ui.binding2.ActivitySeleChannelBinding;
import app.ui.binding2.ActivityStartToPatrolBinding;
import app.ui.binding2.TwoTextsBindingImpl;
import app.ui.binding2.LocalLogBindingImpl;
import app.ui.binding2.AreaDataBinding;
import app.ui.binding2.SingleTextBindingImpl;
import app.ui.binding2.BoardDetailBinding;
import app.ui.binding2.TipBinding;
import app.ui.binding2.SingleTextBinding2;
import app.ui.binding2.ProblemDetailBindingImpl;
import app.ui.binding2.ProblemDetailBinding3;
import app.ui.binding2.LocMapBinding;
import app.ui.binding2.LocMapWithFrameBinding;
import app.ui.binding2.FragmentMineBinding;
import app.ui.binding2.ActivityRecyclerBinding;
import app.ui.binding2.StarPatrolBindingImpl;
import app.ui.binding2.MapFragmentBinding;
import app.ui.binding2.ConfirmBinding;
import app.ui.binding2.WebViewBindingImpl;
import app.ui.binding2.NativeTextBinding;

import app.net.service.CommonDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Public and static, and filled once when the class loads. Any write to it would change dispatch
   * for every caller of getDataBinder.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // Capacity 44 matches the number of entries put below. Indices follow the alphabetical order
    // of the layout names (activity_ names first, then fragment_, then item_). Keeping that order
    // when adding a layout means shifting every later number here and the matching case labels in
    // getDataBinder together.
    layoutIdToIndex = new SparseIntArray(44);
    layoutIdToIndex.put(R.layout.activity_about_us, 1);
    layoutIdToIndex.put(R.layout.activity_app_msgtip, 2);
    layoutIdToIndex.put(R.layout.activity_bind_phone, 3);
    layoutIdToIndex.put(R.layout.activity_boot, 4);
    layoutIdToIndex.put(R.layout.activity_dialog_pwd_expire, 5);
    layoutIdToIndex.put(R.layout.activity_edit_broad, 6);
    layoutIdToIndex.put(R.layout.activity_feed_back, 7);
    layoutIdToIndex.put(R.layout.activity_forget_pwd, 8);
    layoutIdToIndex.put(R.layout.activity_login, 9);
    layoutIdToIndex.put(R.layout.activity_main, 10);
    layoutIdToIndex.put(R.layout.activity_modify_info, 11);
    layoutIdToIndex.put(R.layout.activity_modify_pwd, 12);
    layoutIdToIndex.put(R.layout.activity_open_url, 13);
    layoutIdToIndex.put(R.layout.activity_patrol_tip, 14);
    layoutIdToIndex.put(R.layout.activity_problem_con_solved, 15);
    layoutIdToIndex.put(R.layout.activity_problem_detail, 16);
    layoutIdToIndex.put(R.layout.activity_problem_so_batch, 17);
    layoutIdToIndex.put(R.layout.activity_problem_so_detail, 18);
    layoutIdToIndex.put(R.layout.activity_problem_so_detail_nomap, 19);
    layoutIdToIndex.put(R.layout.activity_problem_solved, 20);
    layoutIdToIndex.put(R.layout.activity_river_patrol, 21);
    layoutIdToIndex.put(R.layout.activity_river_patrol_log, 22);
    layoutIdToIndex.put(R.layout.activity_river_patrol_record, 23);
    layoutIdToIndex.put(R.layout.activity_select_sender, 24);
    layoutIdToIndex.put(R.layout.activity_selection_channel, 25);
    layoutIdToIndex.put(R.layout.activity_start_to_patrol, 26);
    layoutIdToIndex.put(R.layout.activity_up_grade, 27);
    layoutIdToIndex.put(R.layout.activity_up_log, 28);
    layoutIdToIndex.put(R.layout.fragment_area_data, 29);
    layoutIdToIndex.put(R.layout.fragment_bind_tel, 30);
    layoutIdToIndex.put(R.layout.fragment_broad_bot, 31);
    layoutIdToIndex.put(R.layout.fragment_exit_river, 32);
    layoutIdToIndex.put(R.layout.fragment_inquiry, 33);
    layoutIdToIndex.put(R.layout.fragment_is_sure_nav_bot, 34);
    layoutIdToIndex.put(R.layout.fragment_is_sure_nor_bot, 35);
    layoutIdToIndex.put(R.layout.fragment_loc_map, 36);
    layoutIdToIndex.put(R.layout.fragment_loc_map_mapbox, 37);
    layoutIdToIndex.put(R.layout.fragment_mine, 38);
    layoutIdToIndex.put(R.layout.fragment_sele_area_river, 39);
    layoutIdToIndex.put(R.layout.fragment_start_patrol, 40);
    layoutIdToIndex.put(R.layout.fragment_start_patrol_map_box, 41);
    layoutIdToIndex.put(R.layout.fragment_uplog_failed, 42);
    layoutIdToIndex.put(R.layout.fragment_web_view, 43);
    // Highest index. The switch in getDataBinder has cases for 1 through 44 and no default, so any
    // new index needs its own case there or the call ends at the final return null.
    layoutIdToIndex.put(R.layout.item_callout_view, 44);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns three fresh mapper objects on each call: the base-adapters mapper from the
    // data-binding library, the one from the com.chad.library package, and CommonDataBinderMapper.
    // This class itself answers only for the layouts listed in its own tables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Converts the platform layout id into this mapper's index. For example,
    // R.layout.fragment_web_view gives 43. An id from another module gives 0, because
    // SparseIntArray.get returns 0 for an absent key, and the method then skips straight to
    // returning null without touching the view.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file the view tree came from. It is read only
      // once the layout id is known to belong here.
      final Object tag = view.getTag();
      // A layout id that belongs here combined with a view that has no tag is an error, not a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact literal "layout/<layout name>_0" using equals,
      // so a tag of another type or any other text ends in an IllegalArgumentException that quotes
      // the received tag. Trace: R.layout.activity_login gives 9, the tag
      // "layout/activity_login_0" matches, and a LoginBinding wrapping the view is returned.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // Binding class names do not follow the layout names; for example, activity_about_us
            // produces ImageTextBindingImpl. Look up the class in this switch rather than deriving
            // it from the layout name.
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_app_msgtip_0".equals(tag)) {
            return new AppMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_msgtip is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new BindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_boot_0".equals(tag)) {
            return new BootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_boot is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_dialog_pwd_expire_0".equals(tag)) {
            // activity_dialog_pwd_expire is bound by UpTvBinding. Changing the binding class for a
            // layout means editing only the constructor in its case; the index and tag tables stay
            // as they are.
            return new UpTvBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_pwd_expire is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_edit_broad_0".equals(tag)) {
            return new FindBroadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_broad is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new FeedBackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ForgetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBotBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_modify_info_0".equals(tag)) {
            return new LogoSaveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_open_url_0".equals(tag)) {
            return new ActivityOpenUrlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_url is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_patrol_tip_0".equals(tag)) {
            return new ButtonTextsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_patrol_tip is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_problem_con_solved_0".equals(tag)) {
            return new SolvedListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_con_solved is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_problem_detail_0".equals(tag)) {
            // ProblemDetailBinding here and ProblemDetailBindingImpl in case 34 are separate
            // classes for separate layouts. Each is constructed only for the tag of its own
            // layout.
            return new ProblemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_problem_so_batch_0".equals(tag)) {
            return new ProblemBatchSolvedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_so_batch is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_problem_so_detail_0".equals(tag)) {
            // activity_problem_so_detail, its _nomap variant and activity_problem_solved each get
            // their own class: ProblemSolvedBindingImpl, ProblemSolvedBinding2 and
            // ProblemSolvedBinding3. The class is chosen only by which index and tag arrived.
            return new ProblemSolvedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_so_detail is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_problem_so_detail_nomap_0".equals(tag)) {
            return new ProblemSolvedBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_so_detail_nomap is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_problem_solved_0".equals(tag)) {
            return new ProblemSolvedBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_solved is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_river_patrol_0".equals(tag)) {
            return new RiverPatrolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_patrol is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_river_patrol_log_0".equals(tag)) {
            return new RiverLogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_patrol_log is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_river_patrol_record_0".equals(tag)) {
            return new RiverPatrolRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_river_patrol_record is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_select_sender_0".equals(tag)) {
            return new SelectSenderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sender is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_selection_channel_0".equals(tag)) {
            return new ActivitySeleChannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection_channel is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_start_to_patrol_0".equals(tag)) {
            return new ActivityStartToPatrolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_to_patrol is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_up_grade_0".equals(tag)) {
            return new TwoTextsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_grade is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_up_log_0".equals(tag)) {
            return new LocalLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_log is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_area_data_0".equals(tag)) {
            return new AreaDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_data is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_bind_tel_0".equals(tag)) {
            return new SingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_tel is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_broad_bot_0".equals(tag)) {
            return new BoardDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broad_bot is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_exit_river_0".equals(tag)) {
            return new TipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_river is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new SingleTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_is_sure_nav_bot_0".equals(tag)) {
            return new ProblemDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_is_sure_nav_bot is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_is_sure_nor_bot_0".equals(tag)) {
            return new ProblemDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_is_sure_nor_bot is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_loc_map_0".equals(tag)) {
            // fragment_loc_map and fragment_loc_map_mapbox share a prefix but map to LocMapBinding
            // and LocMapWithFrameBinding. The index alone decides which tag is accepted, so a
            // fragment_loc_map_mapbox tag reaching case 36 is rejected with an exception.
            return new LocMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loc_map is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_loc_map_mapbox_0".equals(tag)) {
            return new LocMapWithFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loc_map_mapbox is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_sele_area_river_0".equals(tag)) {
            return new ActivityRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sele_area_river is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_start_patrol_0".equals(tag)) {
            // fragment_start_patrol and fragment_start_patrol_map_box follow the same pattern:
            // StarPatrolBindingImpl for index 40 and MapFragmentBinding for 41.
            return new StarPatrolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_patrol is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_start_patrol_map_box_0".equals(tag)) {
            return new MapFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_patrol_map_box is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_uplog_failed_0".equals(tag)) {
            return new ConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uplog_failed is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_callout_view_0".equals(tag)) {
            // item_callout_view is the only item_ layout here and holds the last index.
            // NativeTextBinding is built from it like any other case.
            return new NativeTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_callout_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the index table. Every index in the table has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view overload, but no layout here has a multi-view case. A
    // known id whose first view lacks a tag throws, and every other path returns null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup, used when only the tag string is available. A null tag short-circuits before
    // the map is touched, and the boxed Integer is unboxed only when non-null. Example:
    // "layout/fragment_mine_0" gives R.layout.fragment_mine, while "layout/fragment_mine_1" or
    // null gives 0.
    Integer tmpVal = tag == null ?null: LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ?0 :tmpVal;
  }

  /**
   * The variable ids are fixed in the binding classes: 1 is the layout's data bean, 2 the user and
   * 3 the view model.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys that were never put, so ids outside 0 to 3 give null.
    // For example, 3 gives "viewModel" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the four names convertBrIdToString can return, keyed 0 to 3. The initial capacity of 4
   * matches the entries.
   */
  public static class InnerBrLookup {
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "user");
      sKeys.put(3, "viewModel");
    }
  }

  public static class LayoutTagLookup {
    /**
     * Maps tag string to layout id. Each key is the same literal the matching case in
     * getDataBinder accepts, and each value is a key of layoutIdToIndex, so a tag found here leads
     * back through getDataBinder to that same case.
     */
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // 44 entries, one per layout, in the same order as layoutIdToIndex. A layout added to one
      // table but not the other would let getLayoutId and getDataBinder disagree about it.
      tagToLayoutId = new HashMap<String, Integer>(44);
      tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_app_msgtip_0", R.layout.activity_app_msgtip);
      tagToLayoutId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      tagToLayoutId.put("layout/activity_boot_0", R.layout.activity_boot);
      tagToLayoutId.put("layout/activity_dialog_pwd_expire_0", R.layout.activity_dialog_pwd_expire);
      tagToLayoutId.put("layout/activity_edit_broad_0", R.layout.activity_edit_broad);
      tagToLayoutId.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      tagToLayoutId.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_modify_info_0", R.layout.activity_modify_info);
      tagToLayoutId.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      tagToLayoutId.put("layout/activity_open_url_0", R.layout.activity_open_url);
      tagToLayoutId.put("layout/activity_patrol_tip_0", R.layout.activity_patrol_tip);
      tagToLayoutId.put("layout/activity_problem_con_solved_0", R.layout.activity_problem_con_solved);
      tagToLayoutId.put("layout/activity_problem_detail_0", R.layout.activity_problem_detail);
      tagToLayoutId.put("layout/activity_problem_so_batch_0", R.layout.activity_problem_so_batch);
      tagToLayoutId.put("layout/activity_problem_so_detail_0", R.layout.activity_problem_so_detail);
      tagToLayoutId.put("layout/activity_problem_so_detail_nomap_0", R.layout.activity_problem_so_detail_nomap);
      tagToLayoutId.put("layout/activity_problem_solved_0", R.layout.activity_problem_solved);
      tagToLayoutId.put("layout/activity_river_patrol_0", R.layout.activity_river_patrol);
      tagToLayoutId.put("layout/activity_river_patrol_log_0", R.layout.activity_river_patrol_log);
      tagToLayoutId.put("layout/activity_river_patrol_record_0", R.layout.activity_river_patrol_record);
      tagToLayoutId.put("layout/activity_select_sender_0", R.layout.activity_select_sender);
      tagToLayoutId.put("layout/activity_selection_channel_0", R.layout.activity_selection_channel);
      tagToLayoutId.put("layout/activity_start_to_patrol_0", R.layout.activity_start_to_patrol);
      tagToLayoutId.put("layout/activity_up_grade_0", R.layout.activity_up_grade);
      tagToLayoutId.put("layout/activity_up_log_0", R.layout.activity_up_log);
      tagToLayoutId.put("layout/fragment_area_data_0", R.layout.fragment_area_data);
      tagToLayoutId.put("layout/fragment_bind_tel_0", R.layout.fragment_bind_tel);
      tagToLayoutId.put("layout/fragment_broad_bot_0", R.layout.fragment_broad_bot);
      tagToLayoutId.put("layout/fragment_exit_river_0", R.layout.fragment_exit_river);
      tagToLayoutId.put("layout/fragment_inquiry_0", R.layout.fragment_inquiry);
      tagToLayoutId.put("layout/fragment_is_sure_nav_bot_0", R.layout.fragment_is_sure_nav_bot);
      tagToLayoutId.put("layout/fragment_is_sure_nor_bot_0", R.layout.fragment_is_sure_nor_bot);
      tagToLayoutId.put("layout/fragment_loc_map_0", R.layout.fragment_loc_map);
      tagToLayoutId.put("layout/fragment_loc_map_mapbox_0", R.layout.fragment_loc_map_mapbox);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_sele_area_river_0", R.layout.fragment_sele_area_river);
      tagToLayoutId.put("layout/fragment_start_patrol_0", R.layout.fragment_start_patrol);
      tagToLayoutId.put("layout/fragment_start_patrol_map_box_0", R.layout.fragment_start_patrol_map_box);
      tagToLayoutId.put("layout/fragment_uplog_failed_0", R.layout.fragment_uplog_failed);
      tagToLayoutId.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      tagToLayoutId.put("layout/item_callout_view_0", R.layout.item_callout_view);
    }
  }
}

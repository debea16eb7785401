/*
 * Shows a dialog list of two fixed issue categories and reports the one the user taps.
 * onViewCreated sets up a vertical RecyclerView with dividers, attaches the adapter, fills it
 * through loadIssueCategories and then installs the click handler. A tap marks only that row
 * selected, refreshes the list, passes its IssueCateBean to the listener if one is set, and
 * dismisses the dialog. ComponentDialogBase injects this fragment's dependencies when it attaches.
 */
package app.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.ui.binding2.RecyclerBindingBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.river.platform.R;
import com.hm.river.platform.adapter.IssueCateSeleAdapter;
import com.hm.river.platform.bean.IssueCateBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SelectAreaFragment extends ComponentDialogBase {
    public Map<Integer, View> _$_cache = new LinkedHashMap();
    public static final SelectAreaCompanion companion = new SelectAreaCompanion();
    public RecyclerBindingBase binding;
    /**
     * Created with the fragment and kept across view recreation; each bean's selection flag lives
     * in its data.
     */
    public IssueCateSeleAdapter adapter = new IssueCateSeleAdapter();
    /**
     * Optional; without it a tap still updates the selection and dismisses the dialog.
     */
    public OnAreaSelectedListener areaSelectedListener;

    public static final class SelectAreaCompanion {
        public SelectAreaCompanion() {
        }

        public SelectAreaCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final SelectAreaFragment newInstance() {
            return new SelectAreaFragment();
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(IssueCateBean issueCateBean);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_cache.clear();
    }

    public final void loadIssueCategories() {
        List arrayList = new ArrayList();
        // Appends two beans, both unselected, to an empty list. setList replaces the adapter's
        // contents, so calling this again drops any earlier selection.
        this.adapter.setList(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(arrayList, new IssueCateBean("SIGNBOARD_INFO_ISSUE", "公示牌信息错误", "W_CHIEF_ISSUE", false)), new IssueCateBean("SIGNBOARD_BREAKAGE_ISSUE", "公示牌破损问题", "W_CHIEF_ISSUE", false)));
    }

    public final void bindItemClick() {
        // Forwards each row click to the static onItemClicked along with this fragment.
        this.adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onItemClicked(this, quickAdapter, itemView, position));
    }

    // Marks only the clicked category as selected and reports it to the listener
    public static final void onItemClicked(SelectAreaFragment selectAreaFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(selectAreaFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Stays null when the clicked position matches no row.
        IssueCateBean issueCateBean = null;
        Iterator<IssueCateBean> it = selectAreaFragment.adapter.getData().iterator();
        // Counts rows so each one can be compared with the clicked position i. With two rows and i
        // = 1, row 0 is set false and row 1 is set true and kept.
        int i2 = 0;
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            IssueCateBean issueCateBean2 = (IssueCateBean) it.next();
            if (i != i2) {
                z = false;
            }
            if (z) {
                issueCateBean2.setSele(true);
                issueCateBean = issueCateBean2;
            } else {
                issueCateBean2.setSele(false);
            }
            i2++;
        }
        // Redraws every row so the previously selected row loses its mark.
        selectAreaFragment.adapter.notifyDataSetChanged();
        OnAreaSelectedListener onAreaSelectedListener = selectAreaFragment.areaSelectedListener;
        if (onAreaSelectedListener != null) {
            // Throws NullPointerException if no row matched. This check runs only when a listener
            // is set.
            Intrinsics.checkNotNull(issueCateBean);
            onAreaSelectedListener.onAreaSelected(issueCateBean);
        }
        // Dismisses whether or not a listener was notified.
        selectAreaFragment.dismiss();
    }

    public final void setAreaSelectedListener(OnAreaSelectedListener onAreaSelectedListener) {
        this.areaSelectedListener = onAreaSelectedListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the returned root is the inflated layout and not the
        // container.
        ViewDataBinding g = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_sele_area_river, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(g, "inflate(\n               …      false\n            )");
        this.binding = (RecyclerBindingBase) g;
        RecyclerBindingBase recyclerBindingBase = this.binding;
        if (recyclerBindingBase != null) {
            return recyclerBindingBase.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerBindingBase recyclerBindingBase = this.binding;
        if (recyclerBindingBase != null) {
            RecyclerView recyclerView = recyclerBindingBase.recyclerView;
            // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the normal top-to-bottom
            // order.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            // Adds a horizontal divider of size 2 and margin 20, colored with R.color.win_bg,
            // between rows.
            recyclerView.addItemDecoration(((com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder) ((com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder) new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(recyclerView.getContext()).size(2)).colorResId(R.color.win_bg)).margin(20).build());
            recyclerView.setAdapter(this.adapter);
            // The adapter is already attached, so the setList call inside shows up immediately.
            loadIssueCategories();
            bindItemClick();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

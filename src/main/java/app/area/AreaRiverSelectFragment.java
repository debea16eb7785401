/*
 * Shows the rivers of one area in a dialog and reports the one the user taps. newInstance stores
 * the area code in the arguments, and onCreate reads it back, turning a missing or null value into
 * an empty string. onViewCreated attaches the list to the adapter and observes
 * AreaRiverDataVM.loadAreaRivers for that code, so each result replaces the whole list. A tap
 * marks only the tapped river as selected, tells the listener from setRiverSelectedListener if one
 * is set, and closes the dialog. A listener set after the tap is never told.
 */
package app.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RecyclerBindingBase;

import com.hm.river.platform.R;
import com.hm.river.platform.adapter.RiverDataAdapter;
import com.hm.river.platform.bean.AreaRiverBeanItem;
import com.hm.river.platform.viewmodels.fragment.AreaRiverDataVM;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * River picker: lists the rivers of the area given to newInstance; a tap reports the river and
 * closes the dialog.
 */
public final class AreaRiverSelectFragment extends ComponentDialogFragmentBase {
    /**
     * Static holder of the factory, so callers write
     * AreaRiverSelectFragment.Companion.newInstance(code).
     */
    public static final AreaRiverCompanion Companion = new AreaRiverCompanion();
    public Map<Integer, View> _$_cache = new LinkedHashMap<>();
    public RecyclerBindingBase binding;
    public RiverDataAdapter adapter = new RiverDataAdapter();
    public OnRiverSelectedListener riverSelectedListener;
    /**
     * Keeps its empty default until onCreate runs, and also when the arguments are missing or hold
     * no string under "areaCode". The value is passed to the view model as it is.
     */
    public String areaCode = "";

    public static final class AreaRiverCompanion {
        public final AreaRiverSelectFragment newInstance(String areaCode) {
            AreaRiverSelectFragment fragment = new AreaRiverSelectFragment();
            Bundle args = new Bundle();
            // The key must match the one onCreate reads. Keeping the code in the arguments rather
            // than a field lets it outlive a recreation of the fragment.
            args.putString("areaCode", areaCode);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public interface OnRiverSelectedListener {
        void onRiverSelected(AreaRiverBeanItem river);
    }

    public final void setRiverSelectedListener(OnRiverSelectedListener listener) {
        this.riverSelectedListener = listener;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_cache.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            String code = getArguments().getString("areaCode");
            areaCode = code == null ? "" : code;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates with the fragment's own inflater rather than the parameter. attachToRoot is
        // false because the dialog adds the returned root itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_sele_area_river, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Only the position is used; the adapter and view arguments of the click are ignored.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onRiverClicked(position));
        AreaRiverDataVM viewModel = new ViewModelProvider(this).get(AreaRiverDataVM.class);
        // Observing with the view's lifecycle owner stops delivery at onDestroyView, so a late
        // result never touches a destroyed view.
        viewModel.loadAreaRivers(areaCode).observe(getViewLifecycleOwner(), rivers -> adapter.setList(rivers));
    }

    /**
     * Example: with three rivers and position 1, items 0 and 2 get setSele(false) and item 1 gets
     * true. The comparison is by identity, so only the exact object at that position is marked.
     */
    public final void onRiverClicked(int position) {
        AreaRiverBeanItem river = adapter.getItem(position);
        for (AreaRiverBeanItem item : adapter.getData()) {
            item.setSele(item == river);
        }
        // Refreshes every row, because any of them may have lost its selected flag.
        adapter.notifyDataSetChanged();
        // With no listener set, a tap only marks the row and closes the dialog.
        if (riverSelectedListener != null) {
            riverSelectedListener.onRiverSelected(river);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cached views are dropped together with the view hierarchy.
        _$_clearFindViewByIdCache();
    }
}

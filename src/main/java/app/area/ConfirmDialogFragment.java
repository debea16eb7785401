package app.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import c.l.g_2;

import app.base.ui.BaseDialogFragment;
import app.callback.CancellableTask;
import app.databinding.ViewIds;
import app.ui.binding2.SingleTextBaseBinding;

import com.hm.river.platform.R;

import h.y.d.l_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The message and button texts are plain fields, not arguments. Set them before the view is
 * created; they are not restored when the system recreates the fragment.
 */
public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final ConfirmDialogCompanion companion = new ConfirmDialogCompanion();

    public Map<Integer, View> _$_cache = new LinkedHashMap();
    /**
     * Optional. When null, both buttons only dismiss the dialog.
     */
    public CancellableTask callback;
    public SingleTextBaseBinding binding;
    public String message = "";
    public String confirmText = "确定";
    public String cancelText = "取消";

    public static final class ConfirmDialogCompanion {
        public ConfirmDialogCompanion() {
        }

        public ConfirmDialogCompanion(h.y.d.g_2 marker) {
            this();
        }

        public final ConfirmDialogFragment newInstance() {
            return new ConfirmDialogFragment();
        }
    }

    public static final void onCancelClick(ConfirmDialogFragment this$0, View view) {
        l_2.g(this$0, "this$0");
        CancellableTask cancellableTask = this$0.callback;
        if (cancellableTask != null) {
            cancellableTask.cancel();
        }
        this$0.dismiss();
    }

    public static final void onConfirmClick(ConfirmDialogFragment this$0, h.r unit) {
        l_2.g(this$0, "this$0");
        CancellableTask cancellableTask = this$0.callback;
        if (cancellableTask != null) {
            cancellableTask.confirm();
        }
        this$0.dismiss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_cache.clear();
    }

    /**
     * Caches found views by id. Returns null before the view exists or for an unknown id. Misses
     * are not cached, so they are looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        View view = this._$_cache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view != null) {
                this._$_cache.put(Integer.valueOf(i), view);
                return view;
            }
        }
        return view;
    }

    public final void setCancelText(String str) {
        l_2.g(str, "<set-?>");
        this.cancelText = str;
    }

    public final void setConfirmText(String str) {
        l_2.g(str, "<set-?>");
        this.confirmText = str;
    }

    public final void setCallback(CancellableTask cancellableTask) {
        this.callback = cancellableTask;
    }

    public final void setMessage(String str) {
        l_2.g(str, "<set-?>");
        this.message = str;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        l_2.g(layoutInflater, "inflater");
        ViewDataBinding g = g_2.g(getLayoutInflater(), R.layout.fragment_inquiry, viewGroup, true);
        l_2.f(g, "inflate(\n            lay…           true\n        )");
        this.binding = (SingleTextBaseBinding) g;
        SingleTextBaseBinding singleTextBaseBinding = this.binding;
        if (singleTextBaseBinding != null) {
            return singleTextBaseBinding.a();
        }
        l_2.w("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from a destroyed hierarchy being returned after the view
        // is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        l_2.g(view, "view");
        super.onViewCreated(view, bundle);
        SingleTextBaseBinding singleTextBaseBinding = this.binding;
        if (singleTextBaseBinding != null) {
            // The texts are read only here, so setter calls after this point do not change what is
            // shown.
            singleTextBaseBinding.textView.setText(this.message);
            ((Button) _$_findCachedViewById(ViewIds.confirm)).setText(this.confirmText);
            ((Button) _$_findCachedViewById(ViewIds.cancel)).setText(this.cancelText);
            ((Button) _$_findCachedViewById(ViewIds.cancel)).setOnClickListener(v -> onCancelClick(this, v));
            Button button = (Button) _$_findCachedViewById(ViewIds.confirm);
            l_2.f(button, "confirm");
            // Confirm goes through a click stream with a one-second window. Cancel uses a plain
            // listener without one.
            d.h.a.b.a.a(button).W(1, TimeUnit.SECONDS).R(unit -> onConfirmClick(this, unit));
            return;
        }
        l_2.w("binding");
        throw null;
    }
}

/*
 * Shows a two-button confirmation dialog with a message and hands the user's choice to an optional
 * CancellableTask. Callers set the message, labels and callback through the setters before the
 * view is created, because onViewCreated copies them into the views only once. Cancel calls
 * cancel() and confirm calls execute() on the callback when one is set, and both paths then
 * dismiss. Button lookups go through a view cache that onDestroyView empties.
 */
package app.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.base.ui.BaseDialogFragment;
import app.callback.CancellableTask;
import app.databinding.ViewIds;
import app.ui.binding2.SingleTextBaseBinding;

import com.hm.river.platform.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final ConfirmDialogCompanion companion = new ConfirmDialogCompanion();
    /**
     * Same instance as companion under a second name.
     */
    public static final ConfirmDialogCompanion Companion = companion;

    /**
     * Views already found by id, filled by _$_findCachedViewById and cleared in onDestroyView so
     * views from a destroyed layout are not reused.
     */
    public Map<Integer, View> _$_cache = new LinkedHashMap();
    /**
     * Optional; when null, either button only dismisses the dialog.
     */
    public CancellableTask callback;
    public SingleTextBaseBinding binding;
    public String message = "";
    /**
     * Default labels, used unless setConfirmText or setCancelText runs before onViewCreated.
     */
    public String confirmText = "确定";
    public String cancelText = "取消";

    public static final class ConfirmDialogCompanion {
        public ConfirmDialogCompanion() {
        }

        public ConfirmDialogCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ConfirmDialogFragment newInstance() {
            return new ConfirmDialogFragment();
        }

        public final ConfirmDialogFragment create() {
            return newInstance();
        }
    }

    /**
     * Static helper taking the fragment explicitly; the cancel button's listener calls it, and the
     * cancel button is not throttled.
     */
    public static final void onCancelClick(ConfirmDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CancellableTask cancellableTask = this$0.callback;
        if (cancellableTask != null) {
            cancellableTask.cancel();
        }
        this$0.dismiss();
    }

    /**
     * Called with the throttled click event from the confirm button; the event value itself is not
     * used.
     */
    public static final void onConfirmClick(ConfirmDialogFragment this$0, kotlin.Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CancellableTask cancellableTask = this$0.callback;
        if (cancellableTask != null) {
            cancellableTask.execute();
        }
        this$0.dismiss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_cache.clear();
    }

    public View _$_findCachedViewById(int i) {
        View view = this._$_cache.get(Integer.valueOf(i));
        // On a miss, searches the current root view. Returns null if there is no view yet or the
        // id is absent. Misses are not cached, so a later lookup tries again.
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
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cancelText = str;
    }

    public final void setConfirmText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.confirmText = str;
    }

    public final void setCallback(CancellableTask cancellableTask) {
        this.callback = cancellableTask;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Stores the binding for onViewCreated; reading it unset throws an uninitialized-property
        // error.
        ViewDataBinding g = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_inquiry, viewGroup, true);
        Intrinsics.checkNotNullExpressionValue(g, "inflate(\n            lay…           true\n        )");
        this.binding = (SingleTextBaseBinding) g;
        SingleTextBaseBinding singleTextBaseBinding = this.binding;
        if (singleTextBaseBinding != null) {
            return singleTextBaseBinding.getRoot();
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
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SingleTextBaseBinding singleTextBaseBinding = this.binding;
        if (singleTextBaseBinding != null) {
            // Text is copied here once, so setter calls made after the view exists do not change a
            // dialog that is already showing.
            singleTextBaseBinding.textView.setText(this.message);
            ((Button) _$_findCachedViewById(ViewIds.confirm)).setText(this.confirmText);
            ((Button) _$_findCachedViewById(ViewIds.cancel)).setText(this.cancelText);
            ((Button) _$_findCachedViewById(ViewIds.cancel)).setOnClickListener(v -> onCancelClick(this, v));
            Button button = (Button) _$_findCachedViewById(ViewIds.confirm);
            Intrinsics.checkNotNullExpressionValue(button, "confirm");
            // throttleFirst keeps only the first click in each one-second window. For example,
            // taps at 0 ms and 400 ms call execute() once. The confirm button must exist, or
            // checkNotNullExpressionValue throws.
            com.jakewharton.rxbinding4.view.RxView.clicks(button).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onConfirmClick(this, unit));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

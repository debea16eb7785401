/*
 * Shows a loading dialog with no title bar and a text message, configured entirely from its
 * arguments bundle. newInstance stores the cancelable flag and the message, and onCreate reads
 * them back. onCreateView styles the dialog window before it inflates the layout. onViewCreated
 * then writes the message into load_tv through a view cache keyed by id, which is cleared together
 * with the view.
 */
package app.base.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoadingDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion();
    /**
     * Cleared in onDestroyView, so a recreated view never receives views from the old hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public boolean cancelable = true;
    public String message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Arguments survive recreation, so the flag and the text are read back here; missing
            // keys fall back to cancelable and a default loading text.
            this.cancelable = arguments.getBoolean("setCancelable", true);
            this.message = arguments.getString("msg", "正在加载");
        }

        // Controls cancellation with the back button; taps outside the dialog are disabled
        // separately in onCreateView.
        this.setCancelable(this.cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.setupWindow(0.5F);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) this._$_findCachedViewById(R.id.load_tv)).setText(this.message);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // It must be requested before the dialog content is set, which is why it happens here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Adds 200 pixels of bottom padding to the decor view around the dialog content.
                window.getDecorView().setPadding(0, 0, 0, 200);
            }
        }

        return inflater.inflate(R.layout.fragment_load_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public View _$_findCachedViewById(int id) {
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            view = root != null ? root.findViewById(id) : null;
            // A miss is not cached, so later calls search the view again.
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        @NotNull
        public final LoadingDialogFragment newInstance(@NotNull String msg, boolean cancelable) {
            LoadingDialogFragment fragment = new LoadingDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean("setCancelable", cancelable);
            args.putString("msg", msg);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

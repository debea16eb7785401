/*
 * Shows a modal single-choice list dialog and reports the tapped item's index to a
 * ProgressListener, through one shared DialogUtil object created at class load.
 */
package app.map.overlay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.callback.ProgressListener;

import kotlin.jvm.internal.Intrinsics;

public final class DialogUtil {

    public static final DialogUtil instance;

    public final void showSingleChoiceDialog(Context context, String title, String message, String[] items, ProgressListener onItemSelete) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "tit");
        Intrinsics.checkNotNullParameter(message, "msg");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemSelete, "onItemSelete");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog.Builder  builder1 = builder.setTitle(title);
        // Index 0 is passed as the checked item, so the first entry shows as selected when the
        // dialog opens.
        int defaultSelected = 0;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is reported before the dismiss; for example tapping the third entry
                // calls onProgress(2) and then closes the dialog, so one tap both selects and
                // closes.
                onItemSelete.onProgress(which);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        AlertDialog.Builder  builder2 = builder1.setSingleChoiceItems(items, defaultSelected, onClickListener);
        builder2.show();
    }

    static {
        DialogUtil dialogUtil = new DialogUtil();
        instance = dialogUtil;
    }
}

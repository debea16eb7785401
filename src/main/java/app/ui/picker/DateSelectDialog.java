/*
 * Alert dialog wrapping a DatePicker inflated from a layout, with confirm and cancel buttons. The
 * dialog itself is the button listener and the date-change listener. A confirm click reads the
 * picker's current date and passes it to the OnDateSetListener, while cancel only dismisses.
 */
package app.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import app.R;

public class DateSelectDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    public DatePicker datePicker;
    public DateSelectDialog.OnDateSetListener listener;

    /**
     * month is zero-based, as DatePicker expects, e.g. 0 for January.
     */
    public DateSelectDialog(Context context, int theme, DateSelectDialog.OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, theme);
        this.listener = listener;
        Context context2 = this.getContext();
        this.setButton(DialogInterface.BUTTON_POSITIVE, "确定", this);
        this.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", this);
        this.setIcon(0);
        LayoutInflater inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_datepicker, null);
        this.setView(view);
        this.datePicker = (DatePicker) view.findViewById(R.id.datepick);
        // Registering this dialog as the change listener routes each edit to onDateChanged.
        this.datePicker.init(year, month, dayOfMonth, this);
        // Keeps the picker's child fields from taking focus.
        this.datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only events from the inflated picker are handled; re-initializing sets the picker to the
        // date it just reported and keeps this dialog as its listener.
        if (view.getId() == R.id.datepick) {
            this.datePicker.init(year, monthOfYear, dayOfMonth, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, here only the negative one, dismisses.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.confirmSelection();
        } else {

            dismiss();
        }
    }

    public final void confirmSelection() {
        // With no listener, confirm does nothing. Otherwise the year, zero-based month and day are
        // read after focus is cleared.
        if (this.listener != null) {
            this.datePicker.clearFocus();
            this.listener.onDateSet(this.datePicker, this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
        }
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker picker, int year, int month, int dayOfMonth);
    }
}

/*
 * Holds fixed references to a log-list screen's views along with a view-model slot. The views
 * include back, clear, search and filter icons; start and end time inputs and a keyword input; two
 * spinners; a radio group and a flow radio group with five radio buttons; two lists; content,
 * filter and bottom layouts; and three text labels. The constructor does nothing beyond
 * ViewDataBinding's setup and storing each reference. mViewModel is left for other code to assign,
 * and no method here reads or writes any view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.ui.view.FlowRadioGroup;
import com.hm.river.platform.viewmodels.activity.RiverLogVM;
import com.ruffian.library.widget.REditText;

public abstract class RiverLogBinding extends ViewDataBinding {

    /**
     * Public and mutable; stays null until assigned outside this class.
     */
    public RiverLogVM mViewModel;
    public final ImageView backImage;
    public final ImageView clearImage;
    public final REditText startTimeEdit;
    public final REditText endTimeEdit;
    /**
     * There are two separate group views, filterGroup of FlowRadioGroup type and radioGroup;
     * nothing here ties radioButton1 to 5 to either of them.
     */
    public final FlowRadioGroup filterGroup;
    public final RadioGroup radioGroup;
    public final ImageView searchImage;
    public final LinearLayout contentLayout;
    public final RecyclerView logRecyclerView;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final ImageView filterImage;
    public final RelativeLayout filterLayout;
    public final Spinner spinner1;
    public final Spinner spinner;
    public final EditText keywordEdit;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView countText;
    public final RelativeLayout bottomLayout;
    public final RecyclerView bottomRecyclerView;

    public RiverLogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView clearImage, REditText startTimeEdit, REditText endTimeEdit, FlowRadioGroup filterGroup, RadioGroup radioGroup, ImageView searchImage, LinearLayout contentLayout, RecyclerView logRecyclerView, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, ImageView filterImage, RelativeLayout filterLayout, Spinner spinner1, Spinner spinner, EditText keywordEdit, TextView titleText, TextView timeText, TextView countText, RelativeLayout bottomLayout, RecyclerView bottomRecyclerView) {
        // The superclass constructor must run first. After it, each of the 24 view fields is
        // assigned exactly once, so the references cannot change later; a null argument is stored
        // as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.startTimeEdit = startTimeEdit;
        this.endTimeEdit = endTimeEdit;
        this.filterGroup = filterGroup;
        this.radioGroup = radioGroup;
        this.searchImage = searchImage;
        this.contentLayout = contentLayout;
        this.logRecyclerView = logRecyclerView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.filterImage = filterImage;
        this.filterLayout = filterLayout;
        this.spinner1 = spinner1;
        this.spinner = spinner;
        this.keywordEdit = keywordEdit;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
        this.bottomLayout = bottomLayout;
        this.bottomRecyclerView = bottomRecyclerView;
    }
}

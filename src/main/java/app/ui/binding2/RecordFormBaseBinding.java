/*
 * Holds the views of a record-list screen: a header, a task-type spinner, start and end time
 * texts, a text for selecting equipment, a task count, an add button, a background image and a
 * RecyclerView. A subclass passes all eleven views once to the constructor, and three of them are
 * also exposed under a second name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final RecyclerView rcyRecords;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final android.widget.Spinner spinnerTaskType;
    @NonNull
    public final Button tvAdd;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvSelectEquipment;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTaskCount;
    /**
     * headerLayout is its own constructor argument, not an alias of rlHeader; the two may be
     * different views.
     */
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    /** The names SelectionChannelActivity uses: star_bt, img_back and rc_list. */
    @NonNull
    public final Button starBt;
    @NonNull
    public final android.widget.ImageView bannerImage;
    @NonNull
    public final RecyclerView listView;

    /**
     * tvAdd is a Button although it is named like a text view; a subclass must pass a Button at
     * that position.
     */
    public RecordFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frameLayout
            , android.widget.ImageView ivBackground
            , androidx.recyclerview.widget.RecyclerView rcyRecords
            , android.widget.RelativeLayout rlHeader
            , android.widget.Spinner spinnerTaskType
            , Button tvAdd
            , TextView tvEndTime
            , TextView tvSelectEquipment
            , TextView tvStartTime
            , TextView tvTaskCount
            , android.widget.RelativeLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.ivBackground = ivBackground;
        this.rcyRecords = rcyRecords;
        this.rlHeader = rlHeader;
        this.spinnerTaskType = spinnerTaskType;
        this.tvAdd = tvAdd;
        this.tvEndTime = tvEndTime;
        this.tvSelectEquipment = tvSelectEquipment;
        this.tvStartTime = tvStartTime;
        this.tvTaskCount = tvTaskCount;
        this.headerLayout = headerLayout;
        // These three are the same objects as tvAdd, ivBackground and rcyRecords, so a listener or
        // adapter set through either name affects one view.
        this.starBt = tvAdd;
        this.bannerImage = ivBackground;
        this.listView = rcyRecords;
    }

}

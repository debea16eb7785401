/*
 * Abstract data-binding base that keeps final references to the twenty-nine views of a
 * problem-handling layout, among them a map view, three lists, an editable input and a guideline,
 * plus the ProblemSolvedVM variable. The constructor stores each view argument in the field of the
 * same name and passes localFieldCount to ViewDataBinding. Mapping the inflated views and setting
 * viewModel are left to the subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;
import com.ruffian.library.widget.REditText;

public abstract class ProblemSolvedBindingBase extends ViewDataBinding {

    // views
    public final TextView countText;
    public final Button commentButton;
    public final LinearLayout commentLayout;
    public final LinearLayout disLayout;
    public final TextView disPeopleText;
    public final TextView conPeopleText;
    public final LinearLayout timeLayout;
    public final TextView disTimeText;
    public final TextView juliText;
    /**
     * The one editable view; ProblemSolvedBinding2 binds it two-way to the view model's content.
     */
    public final REditText contentInput;
    public final Guideline middleGuideline;
    public final RecyclerView imageList;
    public final ImageView imageView;
    public final LinearLayout img1Layout;
    public final RecyclerView handList;
    public final LinearLayout issueLayout;
    public final LinearLayout locLayout;
    public final TextView juliTvText;
    public final TextView locText;
    public final LinearLayout juliLayout;
    public final MapView mapView;
    public final TextView bigText;
    public final LinearLayout dataLayout;
    public final LinearLayout headerLayout;
    /**
     * ProblemSolvedBinding2 fills this from the view model's desc and writes its text back through
     * an inverse listener.
     */
    public final TextView descText;
    public final TextView titleText;
    public final TextView introText;
    public final TextView detailText;
    public final RecyclerView tagList;
    // variables
    public ProblemSolvedVM viewModel;

    /**
     * Parameters are matched by position, not by view id, so the subclass's cast order decides
     * which view each field holds. localFieldCount sizes the observable registration table (2 in
     * ProblemSolvedBinding2, for desc and content).
     */
    public ProblemSolvedBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView countText
        , Button commentButton
        , LinearLayout commentLayout
        , LinearLayout disLayout
        , TextView disPeopleText
        , TextView conPeopleText
        , LinearLayout timeLayout
        , TextView disTimeText
        , TextView juliText
        , REditText contentInput
        , Guideline middleGuideline
        , RecyclerView imageList
        , ImageView imageView
        , LinearLayout img1Layout
        , RecyclerView handList
        , LinearLayout issueLayout
        , LinearLayout locLayout
        , TextView juliTvText
        , TextView locText
        , LinearLayout juliLayout
        , MapView mapView
        , TextView bigText
        , LinearLayout dataLayout
        , LinearLayout headerLayout
        , TextView descText
        , TextView titleText
        , TextView introText
        , TextView detailText
        , RecyclerView tagList
    ) {
        // Java requires the superclass call first; the assignments after it only copy references.
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.commentButton = commentButton;
        this.commentLayout = commentLayout;
        this.disLayout = disLayout;
        this.disPeopleText = disPeopleText;
        this.conPeopleText = conPeopleText;
        this.timeLayout = timeLayout;
        this.disTimeText = disTimeText;
        this.juliText = juliText;
        this.contentInput = contentInput;
        this.middleGuideline = middleGuideline;
        this.imageList = imageList;
        this.imageView = imageView;
        this.img1Layout = img1Layout;
        this.handList = handList;
        this.issueLayout = issueLayout;
        this.locLayout = locLayout;
        this.juliTvText = juliTvText;
        this.locText = locText;
        this.juliLayout = juliLayout;
        this.mapView = mapView;
        this.bigText = bigText;
        this.dataLayout = dataLayout;
        this.headerLayout = headerLayout;
        this.descText = descText;
        this.titleText = titleText;
        this.introText = introText;
        this.detailText = detailText;
        this.tagList = tagList;
    }

}

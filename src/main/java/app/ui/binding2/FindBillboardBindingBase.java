/*
 * Abstract data-binding base that holds a layout's barriers, lists, containers, button and text
 * views, plus two binding variables: a request object and a view model. A subclass maps the
 * inflated views and passes them to the constructor, which only stores them. The subclass also
 * supplies setRequestData, while getRequestData reads the stored field directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.bean.request.FindBroadReq;
import com.hm.river.platform.viewmodels.activity.FindBillboardVM;
import com.ruffian.library.widget.RTextView;

public abstract class FindBillboardBindingBase extends ViewDataBinding {

    // views
    public final Barrier topBarrier;
    public final Barrier middleBarrier;
    public final Barrier bottomBarrier;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final Button submitButton;
    public final TextView titleText;
    public final TextView contentText;
    public final RTextView tagText;
    public final TextView priceText;
    public final TextView dateText;
    public final RecyclerView thirdList;
    // variables
    public FindBroadReq requestData;
    public FindBillboardVM viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sizes its table of observable registrations. The
     * view arguments are stored in the declared order, so a subclass must pass them positionally.
     */
    public FindBillboardBindingBase(Object bindingComponent, View root, int localFieldCount
        , Barrier topBarrier
        , Barrier middleBarrier
        , Barrier bottomBarrier
        , RecyclerView firstList
        , RecyclerView secondList
        , LinearLayout layoutOne
        , LinearLayout layoutTwo
        , LinearLayout layoutThree
        , LinearLayout layoutFour
        , LinearLayout layoutFive
        , LinearLayout layoutSix
        , Button submitButton
        , TextView titleText
        , TextView contentText
        , RTextView tagText
        , TextView priceText
        , TextView dateText
        , RecyclerView thirdList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topBarrier = topBarrier;
        this.middleBarrier = middleBarrier;
        this.bottomBarrier = bottomBarrier;
        this.firstList = firstList;
        this.secondList = secondList;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.contentText = contentText;
        this.tagText = tagText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.thirdList = thirdList;
    }

            /**
             * Implemented by the concrete binding. getRequestData only returns the field, so the
             * implementation has to assign requestData for the getter to see the value.
             */
            public abstract void setRequestData(FindBroadReq requestData);
            public FindBroadReq getRequestData() { return requestData; }

}

/*
 * Holds final references to the sixteen non-root views of the problem detail layout, set once by
 * the constructor from the arguments ProblemDetailBinding takes out of its bindings array. Nothing
 * here updates them after construction. The local field count goes straight to ViewDataBinding,
 * where it sizes the observable registration table; ProblemDetailBinding passes 0.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProblemDetailBindingBase extends ViewDataBinding  {
    public final  androidx.constraintlayout.widget.Barrier barrier;
    /**
     * creatTime, disPeople, findPeople and proTime come from the creat_time, dis_peo, find_peo and
     * pro_time slots.
     */
    public final  android.widget.TextView creatTime;
    public final  android.widget.TextView disPeople;
    public final  android.widget.TextView findPeople;
    public final  androidx.constraintlayout.widget.Guideline guideline;
    /**
     * Filled from the linearLayout2 slot.
     */
    public final  android.widget.LinearLayout linearLayout;
    /**
     * A map view type from com.amap.api.maps, filled from the mMapView slot.
     */
    public final  com.amap.api.maps.MapView mapView;
    public final  android.widget.TextView proTime;
    public final  androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * problemText through remarkText are the slots keyed text1 through text6 in order, and
     * locationText is the tv_loc slot.
     */
    public final  android.widget.TextView problemText;
    public final  android.widget.TextView detailText;
    public final  android.widget.TextView typeText;
    public final  android.widget.TextView statusText;
    public final  android.widget.TextView levelText;
    public final  android.widget.TextView remarkText;
    public final  android.widget.TextView locationText;
    public ProblemDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView creatTime
        , android.widget.TextView disPeople
        , android.widget.TextView findPeople
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.LinearLayout linearLayout
        , com.amap.api.maps.MapView mapView
        , android.widget.TextView proTime
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView problemText
        , android.widget.TextView detailText
        , android.widget.TextView typeText
        , android.widget.TextView statusText
        , android.widget.TextView levelText
        , android.widget.TextView remarkText
        , android.widget.TextView locationText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.creatTime = creatTime;
        this.disPeople = disPeople;
        this.findPeople = findPeople;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.mapView = mapView;
        this.proTime = proTime;
        this.recyclerView = recyclerView;
        this.problemText = problemText;
        this.detailText = detailText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.levelText = levelText;
        this.remarkText = remarkText;
        this.locationText = locationText;
    }

}

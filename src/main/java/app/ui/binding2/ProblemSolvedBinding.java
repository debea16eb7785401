/*
 * Gives the problem detail screen typed access to its map, its three lists, its text views, the
 * comment layout and button, and the ProblemSolvedVM it binds. The constructor only stores the
 * views it is handed. A subclass finds them in the layout and implements setViewModel to push the
 * view model's values into them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.hm.river.platform.viewmodels.activity.ProblemSolvedVM;

/**
 * Holds the views of the problem detail screen with a map (activity_problem_so_detail) and the
 * ProblemSolvedVM variable; ProblemSolvedBindingImpl looks the views up and binds them.
 */
public abstract class ProblemSolvedBinding extends ViewDataBinding {

    // views
    public final MapView mapView;
    public final RecyclerView imgRecyclerView;
    public final RecyclerView handList;
    public final TextView locText;
    public final EditText editText;
    public final RecyclerView evidenceList;
    public final LinearLayout comLayout;
    public final TextView solutionText;
    public final Button comBt;
    // variables
    public ProblemSolvedVM viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed sources. The views arrive
     * in this order from the subclass's slot array and stay final for the binding's life.
     */
    public ProblemSolvedBinding(Object bindingComponent, View root, int localFieldCount
        , MapView mapView
        , RecyclerView imgRecyclerView
        , RecyclerView handList
        , TextView locText
        , EditText editText
        , RecyclerView evidenceList
        , LinearLayout comLayout
        , TextView solutionText
        , Button comBt
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
        this.imgRecyclerView = imgRecyclerView;
        this.handList = handList;
        this.locText = locText;
        this.editText = editText;
        this.evidenceList = evidenceList;
        this.comLayout = comLayout;
        this.solutionText = solutionText;
        this.comBt = comBt;
    }

    public abstract void setViewModel(ProblemSolvedVM viewModel);
}

/*
 * Holds five views of a layout (back image, commit button, text view, refresh layout and list) as
 * final fields that the constructor sets once from the subclass's mapped bindings array.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ProblemSolvedBaseBinding extends ViewDataBinding {

    // views
    public final ImageView backImage;
    public final Button commitButton;
    public final TextView conProText;
    public final RecyclerView solvedList;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameter order differs from the field order: refreshLayout comes before solvedList.
     */
    public ProblemSolvedBaseBinding(Object component, View root, int localFieldCount, ImageView backImage, Button commitButton, TextView conProText, SmartRefreshLayout refreshLayout, RecyclerView solvedList) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.commitButton = commitButton;
        this.conProText = conProText;
        this.refreshLayout = refreshLayout;
        this.solvedList = solvedList;
    }
}

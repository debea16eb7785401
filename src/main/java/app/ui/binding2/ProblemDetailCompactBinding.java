/*
 * Stores fixed references to a smaller problem-detail layout's views, with one list instead of
 * two, plus a bean slot. setBean is left to subclasses, getBean returns whatever was last stored,
 * and getTvBt exposes logText under another name. The constructor runs ViewDataBinding's setup
 * before assigning the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.bean.ProblemDetailBean;
import com.ruffian.library.widget.RTextView;

public abstract class ProblemDetailCompactBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setBean stores a bean.
     */
    public ProblemDetailBean mBean;
    public final Barrier barrier;
    public final ImageView closeImage;
    public final RecyclerView imgRecyclerView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RTextView logText;

    public ProblemDetailCompactBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageView closeImage, RecyclerView imgRecyclerView, LinearLayout leftLayout, LinearLayout rightLayout, RTextView logText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.closeImage = closeImage;
        this.imgRecyclerView = imgRecyclerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.logText = logText;
    }

    public abstract void setBean(ProblemDetailBean bean);

    public ProblemDetailBean getBean() {
        return mBean;
    }

    /**
     * The dialog's name for its button.
     */
    public RTextView getTvBt() {
        // Same object as the logText field, so either accessor reaches one view.
        return logText;
    }
}

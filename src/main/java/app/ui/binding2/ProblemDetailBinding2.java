/*
 * Holds fixed references to a problem-detail layout's views, two lists among them, plus a bean
 * slot that subclasses fill through setBean. The constructor stores each view as passed, after
 * ViewDataBinding's setup. getBean only returns the last stored bean, and getTvLog is a second
 * accessor for the logText view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.bean.ProblemDetailBean;

public abstract class ProblemDetailBinding2 extends ViewDataBinding {

    /**
     * Null until setBean runs; getBean returns it as is.
     */
    public ProblemDetailBean mBean;
    public final Barrier barrier;
    public final ImageView closeImage;
    public final RecyclerView imgRecyclerView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView taskRecyclerView;
    public final com.ruffian.library.widget.RTextView logText;

    public ProblemDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageView closeImage, RecyclerView imgRecyclerView, LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView taskRecyclerView, com.ruffian.library.widget.RTextView logText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.closeImage = closeImage;
        this.imgRecyclerView = imgRecyclerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.taskRecyclerView = taskRecyclerView;
        this.logText = logText;
    }

    public abstract void setBean(ProblemDetailBean bean);

    public ProblemDetailBean getBean() {
        return mBean;
    }

    /**
     * The sheet's name for the log button.
     */
    public com.ruffian.library.widget.RTextView getTvLog() {
        // Returns the logText field itself, so both accessors reach one view.
        return logText;
    }
}

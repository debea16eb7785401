/*
 * Declares the views of the billboard detail sheet and a slot for its BoardListBean, so code
 * holding this type can reach them without knowing the concrete binding. The views arrive once
 * through the constructor and stay final. The bean comes later through the abstract setBoardList
 * and is read back with getBoardList.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.bean.BoardListBean;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of the billboard detail sheet (fragment_broad_bot) and the bound BoardListBean;
 * BoardDetailBinding looks the views up and binds the texts.
 */
public abstract class BoardListBinding extends ViewDataBinding {

    // views
    public final Barrier barrier;
    public final Barrier barrierPic;
    public final RecyclerView firstList;
    public final ImageView arrowImage;
    public final RecyclerView secondList;
    public final LinearLayout leftLayout;
    public final LinearLayout picLeftLayout;
    public final LinearLayout picRightLayout;
    public final LinearLayout rightLayout;
    public final RTextView tvLog;
    public final RTextView tvReport;
    public final RecyclerView thirdList;
    // variables
    protected BoardListBean boardList;

    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable slots a
     * subclass can register. The views must be passed in field order. Swapping two of the same
     * type, such as the three RecyclerViews, still compiles but wires the wrong view to each
     * field.
     */
    public BoardListBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , Barrier barrierPic
        , RecyclerView firstList
        , ImageView arrowImage
        , RecyclerView secondList
        , LinearLayout leftLayout
        , LinearLayout picLeftLayout
        , LinearLayout picRightLayout
        , LinearLayout rightLayout
        , RTextView tvLog
        , RTextView tvReport
        , RecyclerView thirdList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.barrierPic = barrierPic;
        this.firstList = firstList;
        this.arrowImage = arrowImage;
        this.secondList = secondList;
        this.leftLayout = leftLayout;
        this.picLeftLayout = picLeftLayout;
        this.picRightLayout = picRightLayout;
        this.rightLayout = rightLayout;
        this.tvLog = tvLog;
        this.tvReport = tvReport;
        this.thirdList = thirdList;
    }

    /**
     * getBoardList returns only what an implementation stores in boardList, so it stays null until
     * this runs and stores the bean.
     */
    public abstract void setBoardList(BoardListBean boardList);

    public BoardListBean getBoardList() {
        return boardList;
    }
}

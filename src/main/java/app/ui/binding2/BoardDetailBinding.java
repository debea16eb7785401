/*
 * Binds a board record to a detail layout. The constructor pulls views out of the inflated root,
 * hands twelve of them to the superclass, and keeps the root plus eight text views itself. A
 * BoardListBean arrives through setVariable or setBoardList, which store it, set a dirty bit and
 * request a rebind. executeBindings later snapshots the flags, reads the bean's strings and writes
 * them into the eight text views. The dirtyFlags word is the state these calls share, and each
 * method that changes it after construction does so under the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hm.river.platform.bean.BLocation;
import com.hm.river.platform.bean.BoardListBean;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class BoardDetailBinding extends BoardListBinding  {

        /**
         * No included sub-layouts, so mapBindings gets null for the include table.
         */
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps layout view ids to slots 9 to 20 of the bindings array; slot 0 is the root and
         * slots 1 to 8 are the text views mapBindings places by their binding tags.
         */
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.hm.river.platform.R.id.close_img, 9);
            sViewsWithIds.put(com.hm.river.platform.R.id.broad_person_recy, 10);
            sViewsWithIds.put(com.hm.river.platform.R.id.ll_left, 11);
            sViewsWithIds.put(com.hm.river.platform.R.id.barrier, 12);
            sViewsWithIds.put(com.hm.river.platform.R.id.ll_right, 13);
            sViewsWithIds.put(com.hm.river.platform.R.id.ll_pic_left, 14);
            sViewsWithIds.put(com.hm.river.platform.R.id.close_recyclerView, 15);
            sViewsWithIds.put(com.hm.river.platform.R.id.barrier_pic, 16);
            sViewsWithIds.put(com.hm.river.platform.R.id.ll_pic_right, 17);
            sViewsWithIds.put(com.hm.river.platform.R.id.vis_recyclerView, 18);
            sViewsWithIds.put(com.hm.river.platform.R.id.tv_log, 19);
            sViewsWithIds.put(com.hm.river.platform.R.id.tv_report, 20);
        }
        // views
        public final RLinearLayout rootLayout;
        /**
         * The eight text views filled from the bean in executeBindings, taken from slots 1 to 8.
         */
        public final TextView editTimeText;
        public final TextView serialNumberText;
        public final TextView titleText;
        public final TextView gradeText;
        public final TextView areaNameText;
        public final TextView locationTitleText;
        public final TextView riverNameText;
        public final TextView telephoneText;

        /**
         * Inflation entry: mapBindings walks the view tree into a 21-slot array (indices 0 to 20,
         * matching the highest id slot), then the three-argument constructor splits it up.
         */
        public BoardDetailBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
        }
        /**
         * The 0 passed up is the count of observable local fields; the bean is a plain object, so
         * nothing is registered. Superclass arguments are positional, so reordering the casts
         * would put views into the wrong superclass fields.
         */
        public BoardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (Barrier) bindings[12]
                    , (Barrier) bindings[16]
                    , (RecyclerView) bindings[10]
                    , (ImageView) bindings[9]
                    , (RecyclerView) bindings[15]
                    , (LinearLayout) bindings[11]
                    , (LinearLayout) bindings[14]
                    , (LinearLayout) bindings[17]
                    , (LinearLayout) bindings[13]
                    , (RTextView) bindings[19]
                    , (RTextView) bindings[20]
                    , (RecyclerView) bindings[18]
            );
            this.rootLayout = (RLinearLayout) bindings[0];
            // Clears the binding tag mapBindings read to place this view in its slot; the same is
            // done for each text view below.
            this.rootLayout.setTag(null);
            this.editTimeText = (TextView) bindings[1];
            this.editTimeText.setTag(null);
            this.serialNumberText = (TextView) bindings[2];
            this.serialNumberText.setTag(null);
            this.titleText = (TextView) bindings[3];
            this.titleText.setTag(null);
            this.gradeText = (TextView) bindings[4];
            this.gradeText.setTag(null);
            this.areaNameText = (TextView) bindings[5];
            this.areaNameText.setTag(null);
            this.locationTitleText = (TextView) bindings[6];
            this.locationTitleText.setTag(null);
            this.riverNameText = (TextView) bindings[7];
            this.riverNameText.setTag(null);
            this.telephoneText = (TextView) bindings[8];
            this.telephoneText.setTag(null);
            // Stores this binding as the root's tag so the binding can be fetched from the view.
            setRootTag(root);
            // Runs after field initializers, so it replaces the all-ones initial flags with the
            // full-rebind bit 0x2 and schedules the first bind.
            invalidateAll();
        }
        // bit 0x1: boardList changed, bit 0x2: rebind everything
        public long dirtyFlags = 0xffffffffffffffffL;
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            // Id 1 is the only variable this layout takes; any other id returns false so the
            // caller knows it was not accepted.
            if (1 == variableId) {
                    setBoardList((BoardListBean) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setBoardList(BoardListBean BoardList) {
            // The field is written before the lock; the lock only guards the flag word.
            this.boardList = BoardList;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Tells registered property callbacks that variable 1 changed, then schedules
            // executeBindings.
            notifyPropertyChanged(1);
            super.requestRebind();
        }

        public void invalidateAll() {
            synchronized(this) {
                    // Assignment rather than OR: a full rebind covers every narrower change, so
                    // other pending bits need not be kept.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    // True while any bit is set, that is, between a change and the next
                    // executeBindings.
                    return dirtyFlags != 0;
            }
        }

        @Override
        public boolean onFieldChange(int variableId, Object variable, int fieldId) {
            // No observable fields are registered (local field count 0), so there is never a field
            // change to react to.
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            // Copies and clears the flags in one locked step; a change arriving during binding
            // sets fresh bits and schedules another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // Read once into a local so the whole pass uses one bean even if setBoardList runs
            // concurrently.
            BoardListBean boardList = this.boardList;
            // localize variables for thread safety
            String locationBLocationTitle = null;
            String boardListGradeText = null;
            String boardListTitle = null;
            String boardListEditTime = null;
            String boardListRiverName = null;
            String boardListSn = null;
            String boardListAreaName = null;
            BLocation locationBLocation = null;
            String boardListTelephone = null;

            // Mask 0x3 covers both the bean bit and the full-rebind bit; e.g. after setBoardList
            // the flags are 0x1, 0x1 & 0x3 = 1, so every value is reread.
            if ((dirtyFlags & 0x3L) != 0) {

                        // With a null bean every local stays null and all eight views are given
                        // null text.
                        if (boardList != null) {
                            // read boardList.gradeText
                            boardListGradeText = boardList.getGradeText();
                            // read boardList.title
                            boardListTitle = boardList.getTitle();
                            // read boardList.editTime
                            boardListEditTime = boardList.getEditTime();
                            // read boardList.sn
                            boardListSn = boardList.getSn();
                            // read boardList.location
                            locationBLocation = boardList.getLocation();
                            // read boardList.telephone
                            boardListTelephone = boardList.getTelephone();
                            // read boardList.areaName
                            boardListAreaName = boardList.getAreaName();
                            // read boardList.riverName
                            boardListRiverName = boardList.getRiverName();
                        }

                        // A null location leaves only the location title null while the other
                        // fields still bind.
                        if (locationBLocation != null) {
                            // read boardList.location.title
                            locationBLocationTitle = locationBLocation.getTitle();
                        }
            }
            // Same mask as the read block, so the views are written exactly when fresh values were
            // read.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.editTimeText, boardListEditTime);
                TextViewBindingAdapter.setText(this.serialNumberText, boardListSn);
                TextViewBindingAdapter.setText(this.titleText, boardListTitle);
                TextViewBindingAdapter.setText(this.gradeText, boardListGradeText);
                TextViewBindingAdapter.setText(this.areaNameText, boardListAreaName);
                TextViewBindingAdapter.setText(this.locationTitleText, locationBLocationTitle);
                TextViewBindingAdapter.setText(this.riverNameText, boardListRiverName);
                TextViewBindingAdapter.setText(this.telephoneText, boardListTelephone);
            }
        }
    }

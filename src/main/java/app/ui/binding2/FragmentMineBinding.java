/*
 * Binds a profile screen where a UserBean supplies the avatar image and the name text, and the
 * other rows are located by id for other code to handle. setUser stores the user and marks flag
 * 0x1. executeBindings then reads avatar and name and pushes them through
 * AuthImageLoaderKt.loadImage and setText. A MineFragVM can be set, but it is not kept, and the
 * user object is not observed, so the views change only on setUser or invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.common.AuthImageLoaderKt;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.UserBean;
import com.hm.river.platform.viewmodels.fragment.MineFragVM;

public class FragmentMineBinding extends UserInfoBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids start at slot 3 because slots 1 and 2 hold the avatar image and the name text, which
        // are located by their tags.
        sViewsWithIds.put(R.id.tv_personal_river, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.river_log, 5);
        sViewsWithIds.put(R.id.mo_info, 6);
        sViewsWithIds.put(R.id.modify_pwd, 7);
        sViewsWithIds.put(R.id.bind_tel, 8);
        sViewsWithIds.put(R.id.del_cache, 9);
        sViewsWithIds.put(R.id.tv_about, 10);
        sViewsWithIds.put(R.id.ll_upDate, 11);
        sViewsWithIds.put(R.id.tv_version, 12);
        sViewsWithIds.put(R.id.exit_login, 13);
    }
    // views
    public final LinearLayout mRoot;

    public FragmentMineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so the UserBean is read directly and never watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags used to find the avatar and name views.
        this.avatarImage.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the user and id 3 the view model; any other id returns false, and the view model
        // is accepted but not kept.
        if (2 == variableId) {
            setUser((UserBean) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            setViewModel((MineFragVM) variable);
        }
        return true;
    }

    @Override
    public void setUser(UserBean user) {
        // The field is set before flag 0x1 so the scheduled pass reads this user. Later edits to
        // the same UserBean reach the views only through another setUser or invalidateAll.
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 also matches the 0x5 mask in executeBindings, so the first pass binds
                // the avatar and name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setViewModel(MineFragVM vm) {}

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setUser during the pass schedules
        // a fresh one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String userName = null;
        com.hm.river.platform.bean.UserBean user = this.user;

        // Mask 0x5 joins setUser (0x1) and invalidateAll (0x4). With a null user, both values stay
        // null and are still passed on to the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives the avatar string as read, including null.
            AuthImageLoaderKt.loadImage(this.avatarImage, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoText, userName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

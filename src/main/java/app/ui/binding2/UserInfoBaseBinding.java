/*
 * Declares the views of a user information screen, eight item rows, three info texts, an action
 * text and an avatar image, along with the UserBean they show. A subclass supplies the thirteen
 * views once through the constructor and implements setUser. getUser just returns the user field,
 * which is public and can also be written directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.bean.UserBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
    /**
     * Writing this field directly bypasses setUser, so any rebinding a subclass does there will
     * not happen.
     */
    public UserBean user;
    @NonNull
    public final LinearLayout firstItemLayout;
    @NonNull
    public final LinearLayout secondItemLayout;
    @NonNull
    public final RTextView actionText;
    @NonNull
    public final LinearLayout thirdItemLayout;
    @NonNull
    public final RImageView avatarImage;
    @NonNull
    public final LinearLayout fourthItemLayout;
    @NonNull
    public final LinearLayout fifthItemLayout;
    @NonNull
    public final LinearLayout sixthItemLayout;
    @NonNull
    public final LinearLayout seventhItemLayout;
    @NonNull
    public final LinearLayout eighthItemLayout;
    @NonNull
    public final TextView firstInfoText;
    @NonNull
    public final TextView secondInfoText;
    @NonNull
    public final TextView thirdInfoText;

    /**
     * The order interleaves types: the action text comes third and the avatar fifth among the item
     * rows, so a subclass must follow it exactly.
     */
    public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout firstItemLayout
            , LinearLayout secondItemLayout
            , RTextView actionText
            , LinearLayout thirdItemLayout
            , RImageView avatarImage
            , LinearLayout fourthItemLayout
            , LinearLayout fifthItemLayout
            , LinearLayout sixthItemLayout
            , LinearLayout seventhItemLayout
            , LinearLayout eighthItemLayout
            , TextView firstInfoText
            , TextView secondInfoText
            , TextView thirdInfoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.actionText = actionText;
        this.thirdItemLayout = thirdItemLayout;
        this.avatarImage = avatarImage;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
        this.seventhItemLayout = seventhItemLayout;
        this.eighthItemLayout = eighthItemLayout;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        this.thirdInfoText = thirdInfoText;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Subclasses decide how the user is stored and shown; getUser only sees it if the
     * implementation assigns the user field.
     */
    public abstract void setUser(@Nullable UserBean user);
}

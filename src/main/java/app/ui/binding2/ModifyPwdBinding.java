/*
 * Declares the views of a change-password form for a subclass to supply. For each of the old, new
 * and confirm entries there is a row layout, an edit box and a check box, plus a confirm button
 * and two constraint guidelines. The constructor stores each view once, and vm is a plain public
 * field with no setter or change notification here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.viewmodels.activity.ModifyPwdVM;

public abstract class ModifyPwdBinding extends ViewDataBinding {
    public ModifyPwdVM vm;
    @NonNull
    public final Button btComfirm;
    @NonNull
    public final android.widget.CheckBox cbConfirm;
    @NonNull
    public final android.widget.CheckBox cbNew;
    @NonNull
    public final android.widget.CheckBox cbOld;

    public final androidx.constraintlayout.widget.Guideline guideline3;
    public final androidx.constraintlayout.widget.Guideline guideline4;
    @NonNull
    public final LinearLayout layoutConfirm;
    @NonNull
    public final LinearLayout layoutNew;
    @NonNull
    public final LinearLayout layoutOld;
    @NonNull
    public final EditText editConfirm;
    @NonNull
    public final EditText editNew;
    @NonNull
    public final EditText editOld;

    /**
     * A subclass must pass the twelve views in exactly this order; many share a type, so a swap
     * compiles and only shows up as the wrong view at run time.
     */
    public ModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btComfirm
            , android.widget.CheckBox cbConfirm
            , android.widget.CheckBox cbNew
            , android.widget.CheckBox cbOld
            , androidx.constraintlayout.widget.Guideline guideline3
            , androidx.constraintlayout.widget.Guideline guideline4
            , LinearLayout layoutConfirm
            , LinearLayout layoutNew
            , LinearLayout layoutOld
            , EditText editConfirm
            , EditText editNew
            , EditText editOld
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btComfirm = btComfirm;
        this.cbConfirm = cbConfirm;
        this.cbNew = cbNew;
        this.cbOld = cbOld;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.layoutConfirm = layoutConfirm;
        this.layoutNew = layoutNew;
        this.layoutOld = layoutOld;
        this.editConfirm = editConfirm;
        this.editNew = editNew;
        this.editOld = editOld;
    }

}

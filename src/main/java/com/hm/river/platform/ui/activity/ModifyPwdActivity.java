/*
 * Changes the user's password. There are three inputs, each with a show toggle whose state lives
 * in the view model, and a confirm button that asks the view model to check and send the change; a
 * toast and closing follow when the answer arrives. The "mode" extra is read in initView. In mode
 * 2, both the system Back and the toolbar's up arrow call finishAllTasks instead of returning, so
 * the user cannot go back without a new password.
 */
package com.hm.river.platform.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.HttpGenBean;
import com.hm.river.platform.viewmodels.activity.ModifyPwdVM;

import app.inject.activity.ModifyPwdBaseActivity;
import app.system.device.DeviceUtils;
import app.system.device.ToastUtils;
import app.ui.binding2.ActivityModifyPwdBinding;

/**
 * 修改密码。Opened from the account tab, or from the password-expiry dialog with the extra "mode":
 * with mode 2 (password expired) leaving without a change closes the app, as the dialog's cancel
 * does.
 */
public final class ModifyPwdActivity extends ModifyPwdBaseActivity<ActivityModifyPwdBinding, ModifyPwdVM> {
    /**
     * Value of the "mode" extra, 0 when it is absent; only the value 2 changes behaviour.
     */
    public int mode;

    @Override
    public int initContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public ModifyPwdVM initViewModel() {
        return new ViewModelProvider(this).get(ModifyPwdVM.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public void initView() {
        mode = getIntent().getIntExtra("mode", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The "show" boxes reveal or hide the text of their row.
        getViewModel().getOldFlag().observe(this, show -> showPassword(getBinding().oldPwdInput, show));
        getViewModel().getNewFlag().observe(this, show -> showPassword(getBinding().newPwdInput, show));
        getViewModel().getConfirmFlag().observe(this, show -> showPassword(getBinding().confirmPwdInput, show));
        getBinding().btComfirm.setOnClickListener(v -> {
            // null when one of the view model's checks failed; it has shown why.
            LiveData<HttpGenBean> result = getViewModel().changePassword();
            if (result != null) {
                result.observe(this, this::onPasswordChanged);
            }
        });
    }

    public static void showPassword(EditText editText, Boolean show) {
        // A null flag counts as hidden, because only Boolean.TRUE selects the plain-text
        // transformation.
        editText.setTransformationMethod(Boolean.TRUE.equals(show)
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation moves the cursor, so it is put back at the end of the text.
        editText.setSelection(editText.getText().length());
    }

    public void onPasswordChanged(HttpGenBean bean) {
        ToastUtils.INSTANCE.showCustomToast(this, "密码修改成功");
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mode == 2) {
            DeviceUtils.INSTANCE.finishAllTasks(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow. In any other mode, or for any other item,
        // handling falls through to the default.
        if (mode == 2 && item.getItemId() == android.R.id.home) {
            DeviceUtils.INSTANCE.finishAllTasks(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

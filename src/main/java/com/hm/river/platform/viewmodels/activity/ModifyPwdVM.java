/*
 * Validates and submits a password change. The screen writes the old, new and confirmation
 * passwords into the String holders, then calls changePassword. That method checks them in order
 * and, at the first failed check, shows a toast through the stored context and returns null. Only
 * input that passes every check reaches PasswordRepo. The server reply arrives on a LiveData made
 * for that call, while errors and the finish signal go to the shared results holder.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.system.device.ToastUtils;
import app.base.ui.BaseViewModel;
import app.net.service.PasswordRepo;

import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.HttpGenBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class ModifyPwdVM extends BaseViewModel {

    public Context context;
    public PasswordRepo passwordRepo;
    public MutableLiveData<String> oldPwd = new MutableLiveData<String>("");
    public MutableLiveData<String> newPwd = new MutableLiveData<String>("");
    public MutableLiveData<String> confirmPwd = new MutableLiveData<String>("");
    public MutableLiveData<Boolean> oldFlag = new MutableLiveData<Boolean>(false);
    public MutableLiveData<Boolean> newFlag = new MutableLiveData<Boolean>(false);
    public MutableLiveData<Boolean> confirmFlag = new MutableLiveData<Boolean>(false);



    public ModifyPwdVM(Context context,
                       SavedStateHandle savedStateHandle,
                       PasswordRepo modifyPwdRepo){
        super();
        this.context = context;
        this.passwordRepo = modifyPwdRepo;
    }

    public final LiveData<HttpGenBean> changePassword(){
        String oldValue = oldPwd.getValue();
        // Null and empty both count as missing. The checks run in the order old, new, match,
        // strength, so only the first problem is shown.
        if(oldValue == null || oldValue.length() == 0){
            ToastUtils.INSTANCE.showCustomToast(context, "请输入原始密码");
            // Callers must handle a null return, which means nothing was sent.
            return null;
        }
        String newValue = newPwd.getValue();
        if(newValue == null || newValue.length() == 0) {
            ToastUtils.INSTANCE.showCustomToast(context, "请输入新密码");
            return null;
        }
        // This is a case-sensitive comparison that treats two nulls as equal. The new password is
        // already known to be non-empty here, so a null confirmation fails.
        if(!StringsKt.equals(confirmPwd.getValue(), newPwd.getValue(), false)) {
            ToastUtils.INSTANCE.showCustomToast(context, "2次输入密码不一致");
            return null;
        }

        // Needs at least 8 non-whitespace characters, including a lowercase letter, an uppercase
        // letter, a digit and one of !@#$%^&. For example, Abcdef1! passes, abcdef1! fails for
        // lack of an uppercase letter, and Abc def1! fails on the space.
        Pattern patten = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&])(?=.*\\d)\\S{8,}$");//至少8位，必须包含大小写字母、数字和特殊字符
        Matcher match =  patten.matcher(newValue);
        if(!match.matches()) {
            ToastUtils.INSTANCE.showCustomToast(context, "您的密码强度过低，密码必须是包含大小写字母、数字、特殊字符!@#$%^&的8位字符组合，请重新设置密码~\n");
            return null;
        }

        MutableLiveData<HttpGenBean> t = new MutableLiveData<HttpGenBean>();
        passwordRepo.changePassword(oldPwd.getValue(), newPwd.getValue(), confirmPwd.getValue(),
                new ResultCallbackAdapter<HttpGenBean>() {
                    @Override
                    public void onErrorSpan(SpannableString error) {
                        MutableLiveData<UiState> results = getResults();
                        UiState state = UiState.ERROR;
                        // The same UiState.ERROR object is used on every failure, so this span
                        // replaces any span left on it by an earlier error.
                        state.setErrorSpan(error);
                        results.postValue(state);
                    }

                    @Override
                    public void onSuccess(HttpGenBean t_in) {
                        t.postValue(t_in);
                    }

                    @Override
                    public void onFinish() {
                        getResults().postValue(UiState.LOGINTIMEOUT);
                    }

                });
        return t;
    }


    public final MutableLiveData<String> getConfirmPwd() {
        return confirmPwd;
    }

    public final MutableLiveData<Boolean> getOldFlag() {
        return oldFlag;
    }

    public final MutableLiveData<Boolean> getNewFlag() {
        return newFlag;
    }

    public final MutableLiveData<Boolean> getConfirmFlag() {
        return confirmFlag;
    }

    public final MutableLiveData<String> getNewPwd() {
        return newPwd;
    }

    public final MutableLiveData<String> getOldPwd() {
        return oldPwd;
    }
}

/*
 * Screen states, each carrying an error span and a toast message. Enum constants are single shared
 * instances, so these fields are global mutable state. Calling withMessage or withErrorSpan on
 * ERROR changes what every holder of ERROR sees, and a value set for one screen stays until the
 * next set.
 */
package app.network;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

public enum UiState {
    SUCCESS,//成功
    ERROR,//失败
    TOAST,//显示Toast
    LOADING,
    COMPLETE,
    EMPTY,
    NOMOREDATA,//没有更多的数据
    LOGINTIMEOUT;//登录过期

    public SpannableString errorSpan = new SpannableString("");
    public String toastMessage = "";

    public final SpannableString getErrorSpan() {
        return errorSpan;
    }

    public final void setErrorSpan(SpannableString error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.errorSpan = error;
    }

    public final String getToastMessage() {
        return toastMessage;
    }

    public final void setToastMessage(String toastMessage) {
        Intrinsics.checkNotNullParameter(toastMessage, "toastMsg");
        this.toastMessage = toastMessage;
    }

    /** Kotlin callers name the toast message "message". */
    public final String getMessage() {
        return toastMessage;
    }

    public final void setMessage(String message) {
        setToastMessage(message);
    }

    /**
     * Sets the message and returns the same constant, so a state can be emitted in one expression
     * such as TOAST.withMessage(text).
     */
    public final UiState withMessage(String message) {
        setToastMessage(message);
        return this;
    }

    public final UiState withErrorSpan(SpannableString error) {
        setErrorSpan(error);
        return this;
    }

}

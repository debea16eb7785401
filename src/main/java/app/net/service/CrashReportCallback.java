/*
 * Handles the server reply to a crash upload without any caller to notify: token expiry and errors
 * are only logged.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.AppMsgBean;

import app.map.overlay.AppPrefs;
import app.map.overlay.LogUtil;
import app.network.ErrorHandlingObserver;

public final class CrashReportCallback extends ErrorHandlingObserver<AppMsgBean> {
    @Override
    public void onTokenExpired() {
        LogUtil.instance.logDebug("loginTimeout");
    }

    @Override
    public void showError(SpannableString error) {
        LogUtil.instance.logDebug("onFailed, " + error);
    }

    @Override
    public void onData(AppMsgBean t) {
        // Only a message code of 200 empties the stored crash string; any other code leaves it in
        // prefs.
        if (t.getMsgCode() == 200) {
            AppPrefs.INSTANCE.setCrash("");
        }
    }
}

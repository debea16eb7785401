/*
 * Uploads the crash record kept in app prefs after stamping it with the stored user's name and the
 * current app version. CrashReportCallback empties the stored record when the server answers with
 * code 200.
 */
package app.net.service;

import com.google.gson.Gson;
import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.bean.UserBean;
import com.hm.river.platform.bean.request.CrashReq;

import app.map.overlay.AppPrefs;
import app.system.device.DeviceUtils;

import d.g.a.b.net.api.BusinessApi;

public final class CrashReportService {
    public BusinessApi client;

    public CrashReportService(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
    }

    public final void uploadCrashReport() {
        //上传前替换下用户名
        Gson gson = new Gson();
        // Expects a crash record stored as JSON; the parsed object is changed in place before
        // sending.
        CrashReq crashReq = gson.fromJson(AppPrefs.INSTANCE.getCrash(), CrashReq.class);
        UserBean userBean = gson.fromJson(AppPrefs.INSTANCE.getUserInfo(), UserBean.class);
        // Without stored user info, the username in the record is left as it was.
        if (userBean != null) {
            crashReq.setUsername(userBean.getUsername());
        }
        crashReq.setAppVersion(DeviceUtils.instance
                .getVersionName(MyAppcation.Companion.instance().getApplicationContext()));
        client.reportCrash(crashReq).subscribe(new CrashReportCallback());
    }

}

/*
 * Holds the main screen's message load and crash-log upload. loadAppMsg asks AppMsgSummaryRepo for
 * the message summary, saves its text as the user token in AppConfig, and hands the text to the
 * caller through a fresh LiveData per call. The finish signal goes to the base class's shared
 * results holder. uploadCrashLog forwards to CrashReportService and only logs a failure.
 */
package com.hm.river.platform.viewmodels.activity;

import android.text.SpannableString;

import androidx.lifecycle.LiveData;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.BaseViewModel;
import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;
import app.map.overlay.AppConfig;
import app.map.overlay.LogUtil;

import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.AppMsgBean;

public final class MainVM extends BaseViewModel {
    public int count;
    public AppMsgSummaryRepo appMsgRepo;
    public CrashReportService crashRepo;

    public MainVM(AppMsgSummaryRepo appMsgRepo,
                  CrashReportService crashRepo) {
        super();
        this.appMsgRepo = appMsgRepo;
        this.crashRepo = crashRepo;
    }

    /**
     * 加载app消息
     */
    public final LiveData<String> loadAppMsg() {
        // A new holder is made for each call. The error callback below posts nothing, so after a
        // failure this holder never gets a value.
        MutableLiveData<String> t = new MutableLiveData<String>();
        appMsgRepo.loadAppMsgSummary(new ResultCallbackAdapter<AppMsgBean>() {
            @Override
            public void onErrorSpan(SpannableString error) {

            }

            @Override
            public void onSuccess(AppMsgBean bean) {
                String msg = bean.getMsg();
                // A null message stores an empty token, but the raw message, which may be null, is
                // still posted on the next line.
                AppConfig.INSTANCE.setUserToken(msg == null ? "" : msg);
                t.postValue(bean.getMsg());
            }

            @Override
            public void onFinish() {
                getResults().postValue(UiState.LOGINTIMEOUT);
            }
        });

        return t;
    }

    public final int getCount() {
        return count;
    }

    /**
     * 上传闪退日志信息
     */
    public final void uploadCrashLog() {
        try {
            crashRepo.uploadCrashReport();
        } catch (Exception e) {
            LogUtil.INSTANCE.logDebug("上传闪退信息失败，" + e);
        }
    }

    public final void setCount(int count) {
        this.count = count;
    }
}

/*
 * Downloads an app update into the cache directory through AppUpdateManager and shows its state in
 * a system notification. Every notify call uses id 0, so each one replaces the last. The callbacks
 * share two fields: notificationBuilder, created in onEnd, and downloadFileBean, first taken from
 * the manager and replaced by each onSuccess progress report. onStart checks that bean for a file;
 * if one is present, it switches the notification to an install message and starts the install
 * intent. onStart and onErrorSpan both post the bean to the LiveData returned for the call.
 * setTotalSize forwards a size to the manager.
 */
package com.hm.river.platform.viewmodels.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.base.ui.BaseViewModel;
import app.net.service.AppUpdateManager;
import app.map.overlay.AppConfig;
import app.map.overlay.AppUpdateHelper;
import app.map.overlay.LogUtil;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.hm.river.platform.bean.DownLoadFileBean;

public final class UpGradeVM extends BaseViewModel {

    public Context context;
    public AppUpdateManager appUpdateManager;
    /**
     * Null until onEnd builds it. Each callback checks it before changing the notification's
     * fields.
     */
    public NotificationCompat.Builder notificationBuilder;
    public DownLoadFileBean downloadFileBean;
    public NotificationManager notificationManager;

    public UpGradeVM(SavedStateHandle savedStateHandle,
                     Context context,
                     AppUpdateManager appUpdateRepo) {
        super();
        this.context = context;
        this.appUpdateManager = appUpdateRepo;

        notificationManager = (NotificationManager) ContextCompat.getSystemService(context, NotificationManager.class);
        // the manager's bean, the one every progress report hands on: it names the file even when the
        // download ends before any report
        downloadFileBean = appUpdateRepo.fileBean;
    }

    public final LiveData<DownLoadFileBean> downloadFile(String fileUrl) {

        // A holder made for this call. Progress reports do not reach it; only onErrorSpan and
        // onStart post to it.
        MutableLiveData<DownLoadFileBean> result = new MutableLiveData<DownLoadFileBean>();

        appUpdateManager.startDownload(fileUrl, context.getCacheDir(),
                new ResultCallbackAdapter<DownLoadFileBean>() {
                    @Override
                    public void onErrorSpan(SpannableString error) {
                        // the failure takes the place of the progress, and the waiting screen closes
                        if (notificationBuilder != null) {
                            notificationBuilder.setProgress(0, 0, false);
                            notificationBuilder.setContentTitle(error.toString());
                            notificationManager.notify(0, notificationBuilder.build());
                        }
                        result.postValue(downloadFileBean);
                    }

                    @Override
                    public void onSuccess(DownLoadFileBean t_in) {
                        downloadFileBean = t_in;
                        if (notificationBuilder != null) {
                            // pro is read against a maximum of 100, so a value of 42 fills 42
                            // percent of the bar. The speed is appended to the title as the
                            // manager reports it.
                            notificationBuilder.setProgress(100, t_in.getPro(), false);
                            notificationBuilder.setContentTitle("下载更新 " + t_in.getSpeed());
                        }
                        notificationManager.notify(0,
                                notificationBuilder != null ? notificationBuilder.build() : null);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LogUtil.INSTANCE.logVerbose("---------下载完成 " + (downloadFileBean != null ? downloadFileBean.getClickFile() : null));
                        // The install path runs only when the bean names a file. Otherwise the
                        // only step taken is posting the bean.
                        if ((downloadFileBean != null ? downloadFileBean.getClickFile() : null) != null) {
                            if (notificationBuilder != null) {
                                // A maximum of 0 removes the progress bar from the notification.
                                notificationBuilder.setProgress(0, 0, false);
                                notificationBuilder.setContentText("下载完成");
                                notificationBuilder.setContentTitle("准备安装");
                            }
                            notificationManager.notify(0,
                                    notificationBuilder != null ? notificationBuilder.build() : null);
                            // The install intent is started from the context held by the view
                            // model.
                            Intent intent = AppUpdateHelper.INSTANCE.createInstallIntent(getContext(), downloadFileBean.getClickFile());
                            getContext().startActivity(intent);
                        }
                        result.postValue(downloadFileBean);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // The builder is recreated here, so anything set on an earlier one is
                        // replaced. AppConfig's download directory name is passed to both helper
                        // calls.
                        notificationBuilder = AppUpdateHelper.INSTANCE.createDownloadNotification(
                                getContext(), AppConfig.INSTANCE.getDownloadDirName(), "", "下载更新");
                        AppUpdateHelper.INSTANCE.createUpdateChannel(
                                AppConfig.INSTANCE.getDownloadDirName(), "upapp", notificationManager);
                        if (notificationBuilder != null) {
                            // A maximum of 100 with progress 0 shows an empty bar until the first
                            // progress report.
                            notificationBuilder.setProgress(100, 0, false);
                        }
                        notificationManager.notify(0,
                                notificationBuilder != null ? notificationBuilder.build() : null);
                    }
                });

        return result;
    }

    /**
     * Passes the size straight to AppUpdateManager; this class does not read it back.
     */
    public final void setTotalSize(long size) {
        appUpdateManager.setTotalSize(size);
    }

    public final Context getContext() {
        return context;
    }
}

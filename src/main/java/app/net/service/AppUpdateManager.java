/*
 * Checks for a newer app version and downloads the installer file, reporting progress through a
 * result callback. checkVersion asks the business API for the latest version. startDownload queues
 * an okdownload task, and its inner listener writes speed and percentage into the shared fileBean
 * and hands that same object to the callback. The percentage is computed against totalSize, so
 * setTotalSize must be called with the file's byte count before progress arrives.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.DownLoadFileBean;
import com.hm.river.platform.bean.VersionBean;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import app.network.ResultCallbackAdapter;
import app.map.overlay.LogUtil;

import d.g.a.b.net.api.BusinessApi;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class AppUpdateManager {

    /**
     * Expected byte count of the download; progress() divides by it.
     */
    public long totalSize;

    public BusinessApi client;

    /**
     * One instance is reused for every progress report, so the callback receives the same mutable
     * object each time.
     */
    public DownLoadFileBean fileBean = new DownLoadFileBean();

    public DownloadTask downloadTask;

    public AppUpdateManager(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
    }

    public final void startDownload(String url, File parentFile, ResultCallbackAdapter<DownLoadFileBean> onDataBackService) {
        // An empty url does nothing: no task is built and the callback is never called.
        if (url.length() != 0) {
            // Records the target path in fileBean up front; it matches the directory and filename
            // given to the builder below.
            fileBean.setClickFile(new File(parentFile.getAbsolutePath(), "hezhang.apk"));
            final DownloadTask.Builder builder = new DownloadTask.Builder(url, parentFile);
            builder.setFilename("hezhang.apk");  // the filename
            // Progress callbacks come at most once every 3000 ms, which limits how many
            // percentages the filter in progress() ever sees.
            builder.setMinIntervalMillisCallbackProcess(3000);
            // With false, the task downloads again even if a completed file is already present.
            builder.setPassIfAlreadyCompleted(false);
            // Listener methods run on the download thread, not on the main thread.
            builder.setAutoCallbackToUIThread(false);
            downloadTask = builder.build();
            if (downloadTask != null) {
                downloadTask.enqueue(new DownloadListener(onDataBackService));
            }
        }
    }

    public final void checkVersion(ResultCallbackAdapter<VersionBean> onDataBackService) {
        client.getLatestVersion().subscribe(new VersionCallback(onDataBackService));
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final class DownloadListener extends DownloadListener4WithSpeed {
        public ResultCallbackAdapter<DownLoadFileBean> callback;
        public int progress;

        public DownloadListener(ResultCallbackAdapter<DownLoadFileBean> callback) {
            this.callback = callback;
        }

        @Override
        public void taskStart(DownloadTask task) {
            ResultCallbackAdapter<DownLoadFileBean> cb = callback;
            if (cb != null) {
                // Task start is reported through onEnd, and reaching 100% is reported through
                // onStart below, so receivers must follow this mapping.
                cb.onEnd();
            }
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception e, SpeedCalculator taskSpeed) {
            LogUtil.instance.logInfo("------taskEnd= " + (e != null ? e.getMessage() : null));
            // a download that ends without completing (an error or a cancel) is told as failed
            if (cause != EndCause.COMPLETED && callback != null) {
                callback.onErrorSpan(new SpannableString("下载失败"));
            }
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
            fileBean.setSpeed(taskSpeed.speed());
            // Bytes so far over totalSize, truncated to an int: 4,200,000 of 10,000,000 gives 42.
            progress = (int) ((float) currentOffset / getTotalSize() * 100);
            fileBean.setPro(progress);
            LogUtil.instance.logInfo("----current= " + progress);

            if (progress == 100) {
                //下载完成
                ResultCallbackAdapter<DownLoadFileBean> cb = callback;
                if (cb != null) {
                    cb.onStart();
                }
            } else {
                // report only for some last digits of the percentage
                if (progress % 10 > 0
                        && progress % 10 < 3
                        || progress % 10 >= 4 && progress % 10 < 6
                        || progress % 10 >= 8 && progress % 10 < 10) {
                    ResultCallbackAdapter<DownLoadFileBean> cb = callback;
                    if (cb != null) {
                        cb.onSuccess(fileBean);
                    }
                }
            }

        }

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean realCause, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        }

        @Override
        public void connectEnd(DownloadTask task, int responseCode, int responseHeaderCount, Map<String, List<String>> responseHeaderFields) {
        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long increaseBytes, SpeedCalculator blockSpeed) {
        }

        @Override
        public void connectStart(DownloadTask task, int requestHeaderCount, Map<String, List<String>> requestHeaderFields) {
            DownLoadFileBean bean = fileBean;
            if (bean != null) {
                // Marks in fileBean that the connection has begun.
                bean.setConnectStart(1);
            }
        }
    }

}

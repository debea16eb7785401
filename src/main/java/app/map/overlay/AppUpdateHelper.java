/*
 * Supplies the parts of an in-app APK update: a notification channel, a notification builder for
 * download progress, and an Intent that hands a downloaded APK to the system installer. The
 * methods do not share state. A caller creates the channel once and then builds notifications with
 * the same channelId, because on Android 8.0 and later a notification posted to a channel that
 * does not exist is not shown.
 */
package app.map.overlay;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import androidx.core.app.NotificationCompat;

import com.hm.river.platform.R;

import java.io.File;

/**
 * 应用更新辅助类
 * 负责：通知渠道创建、安装Intent构建、通知构建
 */
public final class AppUpdateHelper {

    public static final AppUpdateHelper INSTANCE = new AppUpdateHelper();

    private AppUpdateHelper() {}

    /**
     * 按 mask 为未传入的参数填充缺省值：内容为空串，标题为"下载更新"
     */
    public static NotificationCompat.Builder createDownloadNotificationWithDefaults(AppUpdateHelper helper, Context context, String channelId,
            String content, String apkTitle, int mask, Object marker) {
        // Bit 4 of mask replaces content with "" and bit 8 replaces apkTitle with "下载更新". For
        // example, mask 12 applies both defaults, mask 4 keeps only the given title, and mask 0
        // passes both arguments through.
        return helper.createDownloadNotification(context, channelId, (mask & 4) != 0 ? "" : content,
                (mask & 8) != 0 ? "下载更新" : apkTitle);
    }

    /**
     * 创建更新通知渠道（Android 8.0+）
     */
    @TargetApi(26)
    public void createUpdateChannel(String channelId, String channelName, NotificationManager nm) {
        // NotificationChannel exists only from API 26, so on older releases this method does
        // nothing and NotificationCompat uses no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            // Creating a channel whose id already exists does not reset the importance the user
            // chose, so calling this on every start is harmless.
            nm.createNotificationChannel(channel);
        }
    }

    /**
     * 创建安装APK的Intent
     */
    public Intent createInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when the Intent is started from a non-Activity Context, such as a
        // Service or the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri data;
        String type = "application/vnd.android.package-archive";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, "com.hm.river.platform.fileProvider", file);
            // Without this grant the installer cannot read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }

        intent.setDataAndType(data, type);
        return intent;
    }

    /**
     * 创建下载通知构建器
     */
    public NotificationCompat.Builder createDownloadNotification(Context context, String channelId, String content, String apkTitle) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setTicker("开始下载");
        builder.setSmallIcon(R.mipmap.ic_launcher_river);
        builder.setContentTitle(apkTitle);
        builder.setContentText(content);
        builder.setColor(Color.parseColor("#f95f2c"));
        builder.setAutoCancel(true);
        // When the same notification id is re-posted with progress updates, only the first post
        // makes a sound or vibration.
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        return builder;
    }
}

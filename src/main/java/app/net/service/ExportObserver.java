package app.net.service;

import android.content.Context;
import android.text.SpannableString;

import app.system.device.FileUtils;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

/**
 * Retrofit callback for the export download. The response body is saved to a file here, before the
 * caller gets onSuccess.
 */
public final class ExportObserver implements Callback<ResponseBody>{
    public final ResultCallbackAdapter<File> onDataBackService;
    public final Context context;
    public final String child;

    public ExportObserver(ResultCallbackAdapter<File> onDataBackService, Context context, String child) {
        this.onDataBackService = onDataBackService;
        this.context = context;
        this.child = child;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A network or I/O failure reports a fixed message with no status code.
        onDataBackService.onErrorSpan(new SpannableString("导出失败"));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A non-2xx status adds the HTTP code to the message. A 2xx reply with a null body,
        // or a body that cannot be saved, reports the fixed message.
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // 处理下载的文件
                onDataBackService.onEnd();
                File file = saveBody(responseBody);
                // If saveToExternalFile returns null or fails, the caller gets the fixed message.
                if (file != null) {
                    onDataBackService.onSuccess(file);
                } else {
                    onDataBackService.onErrorSpan(new SpannableString("导出失败"));
                }
            } else {
                onDataBackService.onErrorSpan(new SpannableString("导出失败"));
            }
        } else {
            // API 请求失败
            onDataBackService.onErrorSpan(new SpannableString("导出失败 " + response.code()));
        }
    }

    /** saveToExternalFile; an I/O failure returns null. */
    private File saveBody(ResponseBody responseBody) {
        try {
            return FileUtils.INSTANCE.saveToExternalFile(context, child, responseBody);
        } catch (java.io.IOException e) {
            return null;
        }
    }

}

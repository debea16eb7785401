/*
 * Starts a Word export of a RiverPageReq as an asynchronous Retrofit call through WordExportApi.
 * ExportObserver then saves the returned body under the name in child and hands the File to the
 * caller.
 */
package app.net.service;

import android.content.Context;

import app.network.ResultCallbackAdapter;

import com.hm.river.platform.bean.request.RiverPageReq;

import d.g.a.b.net.api.BusinessApi;
import d.g.a.b.net.api.WordExportApi;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ExportRepo {

    public WordExportApi wordExportApi;

    public ExportRepo(WordExportApi wordExportApi, BusinessApi clientRetrofitMethod) {
        Intrinsics.checkNotNullParameter(wordExportApi, "LongClientRetrofitMethod");
        Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
        this.wordExportApi = wordExportApi;
    }

    public final void exportPage(RiverPageReq riverPageReq,
                                 Context context,
                                 String child,
                                 ResultCallbackAdapter<File> onDataBackService) {
        Intrinsics.checkNotNullParameter(riverPageReq, "riverPageReq");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        // onEnd is called before the request is queued. ExportObserver calls onEnd again once a
        // non-null body arrives, so on that path the callback sees it twice.
        onDataBackService.onEnd();
        // enqueue runs the call in the background, and this method returns before any result
        // exists.
        wordExportApi.exportWord(riverPageReq).enqueue(new ExportObserver(onDataBackService, context, child));
    }

}

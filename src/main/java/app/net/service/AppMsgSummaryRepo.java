/*
 * Requests the app notification summary via BusinessApi.fetchAppNotify and routes the result to
 * the caller's adapter through AppMsgSummaryCallback.
 */
package app.net.service;

import com.hm.river.platform.bean.AppMsgBean;

import app.network.ResultCallbackAdapter;
import d.g.a.b.net.api.BusinessApi;
import kotlin.jvm.internal.Intrinsics;

public final class AppMsgSummaryRepo {
  public BusinessApi clientApi;

  public AppMsgSummaryRepo(BusinessApi clientRetrofitMethod) {
    Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
    this.clientApi = clientRetrofitMethod;
  }

  public final void loadAppMsgSummary(ResultCallbackAdapter<AppMsgBean> onDataBackService) {

    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    // Subscribing starts the request; only successful data will come back to onDataBackService.
    this.clientApi.fetchAppNotify().subscribe( new AppMsgSummaryCallback( onDataBackService ));
  }
}

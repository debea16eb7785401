/*
 * Starts the app message request through BusinessApi and subscribes an AppMsgCallback, so results
 * reach the given adapter through onSuccess only.
 */
package app.net.service;

import com.hm.river.platform.bean.AppMsgBean;

import app.network.ResultCallbackAdapter;
import d.g.a.b.net.api.BusinessApi;
import kotlin.jvm.internal.Intrinsics;

public final class AppMsgRepo {
  public BusinessApi clientApi;

  public AppMsgRepo(BusinessApi clientRetrofitMethod) {
    Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
    this.clientApi = clientRetrofitMethod;
  }

  public final void loadAppMsg(ResultCallbackAdapter<AppMsgBean> onDataBackService) {

    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    // Subscribing is what starts the request; the callback object carries the adapter through to
    // the result.
    clientApi.getAppMap().subscribe( new AppMsgCallback( onDataBackService ));
  }
}

/*
 * Requests the detail of one issue by id through BusinessApi and routes the outcome to the
 * caller's adapter via ProblemDetailCallback.
 */
package app.net.service;

import com.hm.river.platform.bean.ProblemDetailBean;

import app.network.ResultCallbackAdapter;
import d.g.a.b.net.api.BusinessApi;
import kotlin.jvm.internal.Intrinsics;

public final class ProblemDetailRepo {
  public BusinessApi clientApi;

  public ProblemDetailRepo(BusinessApi clientRetrofitMethod) {
    Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
    this.clientApi = clientRetrofitMethod;
  }

  public final void loadProblemDetail(String id,
      ResultCallbackAdapter<ProblemDetailBean> onDataBackService) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    // The id is sent as given; only null is rejected above, so an empty id still reaches the API.
    clientApi.getIssueDetail(id).subscribe(new ProblemDetailCallback(onDataBackService));
  }
}

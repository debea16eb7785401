/*
 * Makes two BusinessApi calls about solved issues. markIssuesSolved sends a list of issue ids to
 * deleteIssueSolved and reports through SupervisionMsgCallback. loadSupervised lists the solved
 * issues for one inspection through SupervisedCallback. Each subscription starts its request and
 * ties it to the caller's adapter.
 */
package app.net.service;

import com.hm.river.platform.bean.AppMsgBean;
import com.hm.river.platform.bean.SupervisedBean;

import app.network.ResultCallbackAdapter;
import d.g.a.b.net.api.BusinessApi;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SupervisionRepo {
  public BusinessApi clientApi;

  public SupervisionRepo(BusinessApi clientRetrofitMethod) {
    Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
    this.clientApi = clientRetrofitMethod;
  }

  /**
   * Calls deleteIssueSolved with the given ids; through the callback, the adapter receives the
   * Disposable as well as an AppMsgBean.
   */
  public final void markIssuesSolved(List<String> issueSolvedId,
      ResultCallbackAdapter<AppMsgBean> onDataBackService) {
    Intrinsics.checkNotNullParameter(issueSolvedId, "issueSolvedId");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    // The id list is sent as passed; an empty list is not refused here.
    clientApi.deleteIssueSolved(issueSolvedId).subscribe(new SupervisionMsgCallback(onDataBackService));
  }

  public final void loadSupervised(String inspectionId,
      ResultCallbackAdapter<List<SupervisedBean>> onDataBackService) {
    Intrinsics.checkNotNullParameter(inspectionId, "inspectionId");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    // The inspection id is sent as given, even if empty.
    clientApi.listIssueSolved(inspectionId).subscribe(new SupervisedCallback(onDataBackService));
  }
}

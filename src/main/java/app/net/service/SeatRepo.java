/*
 * Groups three seat-related BusinessApi calls, each wired to its own callback that relays to the
 * caller's adapter. bindSeat and loadSeatSupervised build the same four-key filter from area,
 * river, seat type and seat code. bindSeat asks countSupervised for a Long, while
 * loadSeatSupervised asks listSupervised for a list. submitIssueSolved sends solved-issue requests
 * through IssueSolvedCallback, which also hands the Disposable to the adapter.
 */
package app.net.service;

import com.hm.river.platform.bean.HttpGenBean;
import com.hm.river.platform.bean.SupervisedBean;
import com.hm.river.platform.bean.request.IssueSolvedReq;

import app.network.ResultCallbackAdapter;
import d.g.a.b.net.api.BusinessApi;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SeatRepo {
  public BusinessApi clientApi;

  public SeatRepo(BusinessApi clientRetrofitMethod) {
    Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
    this.clientApi = clientRetrofitMethod;
  }

  /**
   * Calls countSupervised with the seat filter and delivers the returned Long to the adapter.
   */
  public final void bindSeat(String areaCode, String riverCode, String seatType, String seatCode,
      ResultCallbackAdapter<Long> onDataBackService) {

    Intrinsics.checkNotNullParameter(areaCode, "areaCode");
    Intrinsics.checkNotNullParameter(riverCode, "riverCode");
    Intrinsics.checkNotNullParameter(seatType, "seatType");
    Intrinsics.checkNotNullParameter( seatCode, "seatCode");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    Pair [] parm = new Pair[4];
    parm[0] = new Pair("areaCode", areaCode);
    parm[1] = new Pair("riverCode", riverCode);
    parm[2] = new Pair("seatType", seatType);
    parm[3] = new Pair("seatCode", seatCode);
    // The map keeps insertion order areaCode, riverCode, seatType, seatCode; values are checked
    // only for null.
    Map parameter = MapsKt.mapOf(parm);
    clientApi.countSupervised(parameter).subscribe(new SeatBindCallback(onDataBackService));
  }

  public final void submitIssueSolved(List<IssueSolvedReq> issueSolved,
      ResultCallbackAdapter<HttpGenBean> onDataBackService) {

    Intrinsics.checkNotNullParameter(issueSolved, "issueSolved");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

    // The list goes to the API as is; an empty list is not refused here.
    clientApi.submitIssueSolved(issueSolved).subscribe(new IssueSolvedCallback(onDataBackService));

  }

  public final void loadSeatSupervised(String areaCode, String riverCode, String seatType, String seatCode,
      ResultCallbackAdapter<List<SupervisedBean>> onDataBackService) {
    Intrinsics.checkNotNullParameter(areaCode, "areaCode");
    Intrinsics.checkNotNullParameter(riverCode, "riverCode");
    Intrinsics.checkNotNullParameter(seatType, "seatType");
    Intrinsics.checkNotNullParameter(seatCode, "seatCode");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

    Pair [] parm = new Pair[4];
    parm[0] = new Pair("areaCode", areaCode);
    parm[1] = new Pair("riverCode", riverCode);
    parm[2] = new Pair("seatType", seatType);
    parm[3] = new Pair("seatCode", seatCode);
    // Same keys and order as in bindSeat, so both calls describe a seat the same way.
    Map filter = MapsKt.mapOf(parm);
    // This uses SupervisedListCallback, whereas SupervisionRepo.loadSupervised uses
    // SupervisedCallback for the same result type.
    clientApi.listSupervised(filter).subscribe(new SupervisedListCallback(onDataBackService));
  }
}

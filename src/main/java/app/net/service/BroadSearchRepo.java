/*
 * Posts a FindBroadReq through BusinessApi.findBillboard and lets a new BroadSearchObserver pass
 * the raw String reply to the caller.
 */
package app.net.service;

import app.network.ResultCallbackAdapter;

import com.hm.river.platform.bean.request.FindBroadReq;

import d.g.a.b.net.api.BusinessApi;

import kotlin.jvm.internal.Intrinsics;

public final class BroadSearchRepo {

    public BusinessApi clientApi;

    public BroadSearchRepo(BusinessApi clientRetrofitMethod) {
        Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
        this.clientApi = clientRetrofitMethod;
    }

    public final void findBroad(FindBroadReq findBroadReq,
                                ResultCallbackAdapter<String> onDataBackService) {
        Intrinsics.checkNotNullParameter(findBroadReq, "findBroadReq");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        // Each call subscribes a fresh observer, so every search reports to the callback it was
        // given.
        clientApi.findBillboard(findBroadReq).subscribe(new BroadSearchObserver(onDataBackService));
    }
}

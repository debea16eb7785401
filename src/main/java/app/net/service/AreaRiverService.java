/*
 * Fetches the rivers of one area code from the business API and delivers the list through
 * AreaRiverCallback, which sends errors and token expiry to the same result callback.
 */
package app.net.service;

import com.hm.river.platform.bean.AreaRiverBeanItem;

import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;

import java.util.List;

public final class AreaRiverService {
    public BusinessApi client;

    public AreaRiverService(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
    }

    public final void fetchAreaRivers(String areaCode, ResultCallbackAdapter<List<AreaRiverBeanItem>> onDataBackService) {
        this.client.listRiverByArea(areaCode).subscribe(new AreaRiverCallback(onDataBackService));
    }
}

/*
 * Requests the child areas of an area code from the business API, and AreaCallback then hands the
 * list, any error or a token expiry to the caller's result callback.
 */
package app.net.service;

import com.hm.river.platform.bean.AreaBeanItem;

import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;

import java.util.List;

public final class AreaService {
    public BusinessApi client;

    public AreaService(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
    }

    public final void fetchAreas(String areaCode, ResultCallbackAdapter<List<AreaBeanItem>> onDataBackService) {
        this.client.getChildAreas(areaCode).subscribe(new AreaCallback(onDataBackService));
    }
}

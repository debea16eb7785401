/*
 * Requests the upcoming tasks for an area code from the business API and subscribes
 * BreadTaskCallback, which forwards the list or the failure to the caller's result callback.
 */
package app.net.service;

import com.hm.river.platform.bean.BreadTaskBean;

import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;

import java.util.List;

public final class BreadTaskService {
    public BusinessApi client;

    public BreadTaskService(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
    }

    public final void fetchBreadTasks(String areaCode, ResultCallbackAdapter<List<BreadTaskBean>> onDataBackService) {
        client.listUpcomingTasks(areaCode).subscribe(new BreadTaskCallback(onDataBackService));
    }
}

/*
 * Loads the billboard view for an id through the business API and subscribes BoardCallback, so the
 * result callback gets the bean, an error or a token-expiry finish.
 */
package app.net.service;

import com.hm.river.platform.bean.BoardListBean;

import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;

public final class BoardService {
    public BusinessApi client;

    public BoardService(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
    }

    public final void fetchBoardList(String id, ResultCallbackAdapter<BoardListBean> onDataBackService) {
        client.getBillboardView(id).subscribe(new BoardCallback(onDataBackService));
    }

}

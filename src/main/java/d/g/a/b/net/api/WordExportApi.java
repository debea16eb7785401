/*
 * Downloads an exported Word document as a streamed raw response body.
 */
package d.g.a.b.net.api;

import com.hm.river.platform.bean.request.RiverPageReq;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface WordExportApi {

    @POST("biz/biz-server/inspect/word-export")
    @Streaming
    Call<ResponseBody> exportWord(@Body RiverPageReq req);
}

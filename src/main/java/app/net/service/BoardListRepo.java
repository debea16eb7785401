/*
 * Queries billboards near a position. It packs latitude, longitude, title and map type into a map,
 * turns the map into a request body with RequestBodyFactory, and sends it through BusinessApi. The
 * result is filtered by BoardListCallback before it reaches the caller's adapter.
 */
package app.net.service;

import com.hm.river.platform.bean.BoardListBean;

import app.network.ResultCallbackAdapter;
import app.network.RequestBodyFactory;
import d.g.a.b.net.api.BusinessApi;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

public final class BoardListRepo {
  public BusinessApi clientApi;

  public BoardListRepo(BusinessApi clientRetrofitMethod) {
    Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
    this.clientApi = clientRetrofitMethod;
  }

  public final void queryBoardList(String lat, String lng, String title, String mapType,
      ResultCallbackAdapter<List<BoardListBean>> onDataBackService) {
    // All five arguments must be non-null; the strings are otherwise sent as given, with no
    // parsing of the coordinates.
    Intrinsics.checkNotNullParameter(lat, "lat");
    Intrinsics.checkNotNullParameter(lng, "lng");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(mapType, "mapType");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

    Pair [] parm = new Pair[4];
    parm[0] = new Pair("lat", lat);
    parm[1] = new Pair("lng", lng);
    parm[2] = new Pair("title", title);
    // The map type is sent under the key map, not mapType.
    parm[3] = new Pair("map", mapType);
    // Kotlin's mapOf keeps insertion order: lat, lng, title, map.
    Map parameter = MapsKt.mapOf(parm);
    RequestBodyFactory requestBodyFactory = RequestBodyFactory.instance;

    // RequestBodyFactory decides how the map is serialized into the body.
    RequestBody requestBody = requestBodyFactory.toRequestBody(parameter);
    clientApi.listBillboardNear(requestBody).subscribe(new BoardListCallback(onDataBackService));
  }
}

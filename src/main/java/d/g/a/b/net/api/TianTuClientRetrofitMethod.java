package d.g.a.b.net.api;

import com.hm.river.platform.bean.LonLatAddressBean;

import app.map.overlay.AppConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Tianditu reverse geocoding: postStr is the JSON text {"lon":..,"lat":..,"ver":1}.
 */
public interface TianTuClientRetrofitMethod {

    @GET("geocoder")
    Call<LonLatAddressBean> getAddress(@Query("postStr") String postStr, @Query("type") String type, @Query("tk") String tk);

    final class DefaultImpls {
        /**
         * Calls getAddress, using type "geocode" when bit 1 of mask is set and the configured key
         * when bit 2 is set
         */
        public static Call<LonLatAddressBean> getAddress$default(TianTuClientRetrofitMethod api, String postStr, String type, String tk, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAddress");
            }
            return api.getAddress(postStr, (mask & 2) != 0 ? "geocode" : type, (mask & 4) != 0 ? AppConfig.tiandituKey : tk);
        }
    }
}

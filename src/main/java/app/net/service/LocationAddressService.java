/*
 * Asks a reverse-geocoding client for the address at a longitude and latitude, sending them as a
 * small JSON string. AddressCallback then turns the reply into one address string for the caller.
 */
package app.net.service;

import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;
import d.g.a.b.net.api.TianTuClientRetrofitMethod;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationAddressService {
    public TianTuClientRetrofitMethod tianTuClient;

    public LocationAddressService(TianTuClientRetrofitMethod tianTuClientRetrofitMethod, BusinessApi clientRetrofitMethod) {
        this.tianTuClient = tianTuClientRetrofitMethod;
    }

    public final void requestAddress(double lon, double lat, ResultCallbackAdapter<String> onDataBackService) {
        try {
            // Builds a JSON object with the keys lon, lat and ver, for example lon 120.1, lat 30.2
            // and ver 1; ver is always 1.
            JSONObject json = new JSONObject();
            json.put("lon", lon);
            json.put("lat", lat);
            json.put("ver", 1);
            // mask 6: the second and third parameters take their default values
            TianTuClientRetrofitMethod.DefaultImpls.getAddress$default(tianTuClient, json.toString(), null, null, 6, null)
                    .enqueue(new AddressCallback(onDataBackService));
        } catch (JSONException e) {
            // JSONException is checked, so rethrow throws it unwrapped instead of requestAddress
            // declaring it.
            throw rethrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Turns a reverse-geocoding HTTP response into one address string for a result callback. Failed
 * calls and unsuccessful responses are dropped without notifying the callback.
 */
package app.net.service;

import com.hm.river.platform.bean.LonLatAddressBean;
import com.hm.river.platform.bean.LonLatResult;

import app.network.ResultCallback;
import app.network.ResultCallbackAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressCallback implements Callback<LonLatAddressBean> {
    public final ResultCallbackAdapter<String> callback;

    public AddressCallback(ResultCallbackAdapter<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<LonLatAddressBean> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<LonLatAddressBean> call, Response<LonLatAddressBean> response) {
        // A status outside the success range skips the callback entirely, so the caller hears
        // nothing.
        if (response.isSuccessful()) {
            LonLatAddressBean lonLatAddressBean = response.body();
            ResultCallback<String> target = callback;
            String formattedAddress = null;
            if (lonLatAddressBean != null) {
                LonLatResult lonLatResult = lonLatAddressBean.getResult();
                if (lonLatResult != null) {
                    formattedAddress = lonLatResult.getFormatted_address();
                }
            }
            // A missing body, result or address all become an empty string, so onSuccess is never
            // given null.
            if (formattedAddress == null) {
                formattedAddress = "";
            }
            target.onSuccess(formattedAddress);
        }
    }

}

/*
 * Reduces a weather response to a one-line forecast string for a result callback. Token expiry and
 * errors are ignored, so the callback hears only about data.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.Forecast;
import com.hm.river.platform.bean.WeatherBean;
import com.hm.river.platform.bean.WeatherData;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import java.util.List;

public final class WeatherCallback extends ErrorHandlingObserver<WeatherBean> {
    public final ResultCallbackAdapter<String> callback;

    public WeatherCallback(ResultCallbackAdapter<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void showError(SpannableString error) {
    }

    @Override
    public void onData(WeatherBean t) {
        WeatherData weatherData = t.getWeatherData();
        List<Forecast> forecasts = weatherData == null ? null : weatherData.getForecast();
        // Only the first forecast entry is used; with no weather data, no list or an empty list,
        // the caller gets an empty string.
        Forecast forecast = forecasts == null || forecasts.isEmpty() ? null : forecasts.get(0);
        if (forecast == null) {
            callback.onSuccess("");
            return;
        }
        // Joins low, high and type with single spaces, so the values "L", "H" and "T" give "L H
        // T".
        callback.onSuccess(forecast.getLow() + " " + forecast.getHigh() + " " + forecast.getType());
    }

}

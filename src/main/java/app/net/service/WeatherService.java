/*
 * Gets weather text in two ways: fetchWeather runs a live-weather search with the AMap SDK, and
 * fetchWeatherSummary asks the business API, whose reply WeatherCallback reduces to a forecast
 * line. The SDK path stores the caller's callback in a field that the shared listener reads when
 * the search finishes, so the field must be set before the search starts.
 */
package app.net.service;

import android.content.Context;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

import app.network.ResultCallback;
import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;

public final class WeatherService {
    /**
     * Holds only the most recent fetchWeather caller, so overlapping searches all report to
     * whoever called last.
     */
    public ResultCallbackAdapter<String> callback;
    public BusinessApi client;
    public final WeatherSearch.OnWeatherSearchListener listener;

    public WeatherService(BusinessApi clientRetrofitMethod) {
        this.client = clientRetrofitMethod;
        this.listener = new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int code) {
                // A code other than 1000, or a missing live result below, returns without calling
                // the callback at all.
                if (code != 1000) {
                    //请求错误
                    return;
                }
                if (result == null || result.getLiveResult() == null) {
                    //请求结果异常
                    return;
                }
                LocalWeatherLive casts = result.getLiveResult();
                // Builds one line from the report time, weather, temperature, humidity with a
                // percent sign, wind direction and wind power.
                String str = casts.getReportTime() + "发布 天气：" +
                        casts.getWeather() +
                        " 温度:" + casts.getTemperature() +
                        " 湿度:" + casts.getHumidity() + "% " + casts.getWindDirection() + "风" + casts.getWindPower() + "级";
                ResultCallback<String> cb = WeatherService.this.callback;
                cb.onSuccess(str);
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int code) {
            }
        };
    }

    public final void fetchWeather(Context context, String city, ResultCallbackAdapter<String> onDataBackService) {
        this.callback = onDataBackService;
        // type 1 requests the live weather
        WeatherSearchQuery query = new WeatherSearchQuery(city, 1);
        // Each call creates a new search object, but all of them share the same listener instance.
        WeatherSearch manager = new WeatherSearch(context);
        manager.setOnWeatherSearchListener(this.listener);
        manager.setQuery(query);
        manager.searchWeatherAsyn();
    }

    public final void fetchWeatherSummary(ResultCallbackAdapter<String> onDataBackService) {
        // mask 1: the first parameter takes its default value
        BusinessApi.DefaultImpls.getWeather$default(client, null, 1, null)
                .subscribe(new WeatherCallback(onDataBackService));
    }
}

/*
 * Builds the app's OkHttp clients and Retrofit service interfaces; the factories in this package
 * call INSTANCE and null-check each result. provideOkHttpClient adds URL rewriting plus
 * access-token handling. The token client uses the cache and ten-minute timeouts. The full client
 * uses the cache, twenty-second timeouts, URL rewriting, token refresh, idempotency and bearer
 * headers, and the default client carries logging only. Every client shares the one static
 * loggingInterceptor.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.map.overlay.AppConfig;
import d.g.a.b.net.NetworkManager;
import d.g.a.b.net.api.AuthApi;
import d.g.a.b.net.api.BusinessApi;
import d.g.a.b.net.api.ServiceMarker;
import d.g.a.b.net.api.TianTuClientRetrofitMethod;
import d.g.a.b.net.api.UserApi;
import d.g.a.b.net.api.WordExportApi;
import app.net.interceptor.AccessTokenInterceptor;
import app.net.interceptor.BearerHeaderInterceptor;
import app.net.interceptor.DynamicUrlInterceptor;
import app.net.interceptor.IdempotentInterceptor;
import app.net.interceptor.TokenRefreshInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

	public static final NetworkModule INSTANCE = new NetworkModule();

    /**
     * One instance added to every client built here, so changing its level at runtime changes
     * logging for all of them.
     */
    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
	
    public HttpLoggingInterceptor getLoggingInterceptor(){
        return loggingInterceptor;
    }
	
	/** 接口key值
	 * 
	 * @return apiKey
	 */
    public String getApiKey(){
        return apiKey;
    }

	/**
	 * Public and mutable; getApiKey reads it at call time, so an assignment is seen by later
	 * callers.
	 */
	public static String apiKey = "YOUR_API_KEY";

	static {
        // Runs once at class load; Level.NONE keeps requests, headers and bodies out of the log
        // for every client here.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
    }

	/**
	 * No cache or timeouts are set here, so OkHttp's ten-second defaults apply; the domain
	 * interceptor runs before the auth one.
	 */
	public final OkHttpClient provideOkHttpClient(AccessTokenInterceptor authInterceptor, DynamicUrlInterceptor domainInterceptor) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.retryOnConnectionFailure(true);
		builder.addInterceptor(domainInterceptor);
		builder.addInterceptor(authInterceptor);
		builder.addInterceptor(loggingInterceptor);
		return builder.build();
	}

	/**
	 * provideServiceA, B, D and F differ only in the interface created. Base URL and converters
	 * are not set here, so they must already be on NetworkManager's builder; Retrofit.build throws
	 * IllegalStateException without a base URL.
	 */
	public final AuthApi provideServiceA(OkHttpClient okHttpClient) {
		Retrofit.Builder retrofitBuilder = NetworkManager.INSTANCE.getRetrofitBuilder();
		retrofitBuilder.client(okHttpClient);
		return retrofitBuilder.build().create(AuthApi.class);
	}

	public final BusinessApi provideServiceB(OkHttpClient okHttpClient) {
		Retrofit.Builder retrofitBuilder = NetworkManager.INSTANCE.getRetrofitBuilder();
		retrofitBuilder.client(okHttpClient);
		return retrofitBuilder.build().create(BusinessApi.class);
	}

	public final ServiceMarker provideFalconApi(OkHttpClient okHttpClient) {
		Gson gson = new GsonBuilder().create();
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.baseUrl(AppConfig.trackServerUrl);
		// Retrofit tries converters in order: scalars first, so String and primitive bodies travel
		// as plain text, and Gson handles every other type.
		retrofitBuilder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
		retrofitBuilder.client(okHttpClient);
		return retrofitBuilder.build().create(ServiceMarker.class);
	}

	public final WordExportApi provideServiceD(OkHttpClient okHttpClient) {
		Retrofit.Builder retrofitBuilder = NetworkManager.INSTANCE.getRetrofitBuilder();
		retrofitBuilder.client(okHttpClient);
		return retrofitBuilder.build().create(WordExportApi.class);
	}

	public final OkHttpClient createTokenClient(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.retryOnConnectionFailure(true);
		builder.cache(NetworkManager.INSTANCE.getCache());
		// Ten-minute connect, read and write limits, against twenty seconds in createFullClient,
		// so slow transfers on this client run much longer before timing out.
		builder.connectTimeout(10L, TimeUnit.MINUTES);
		builder.readTimeout(10L, TimeUnit.MINUTES);
		builder.writeTimeout(10L, TimeUnit.MINUTES);
		builder.addInterceptor(tokenInterceptor);
		builder.addInterceptor(headParamsInterceptor);
		builder.addInterceptor(loggingInterceptor);
		return builder.build();
	}

	public final OkHttpClient createFullClient(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor,
							 DynamicUrlInterceptor domainInterceptor, IdempotentInterceptor rPIdempotent) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.retryOnConnectionFailure(true);
		builder.cache(NetworkManager.INSTANCE.getCache());
		builder.connectTimeout(20L, TimeUnit.SECONDS);
		builder.readTimeout(20L, TimeUnit.SECONDS);
		builder.writeTimeout(20L, TimeUnit.SECONDS);
		// Interceptors run in the order added: the domain interceptor sees the request first, so
		// later ones see whatever it changed. Logging runs last and records the request as the
		// others left it.
		builder.addInterceptor(domainInterceptor);
		builder.addInterceptor(tokenInterceptor);
		builder.addInterceptor(rPIdempotent);
		builder.addInterceptor(headParamsInterceptor);
		builder.addInterceptor(loggingInterceptor);
		return builder.build();
	}

	/**
	 * No cache, retry setting or timeouts beyond OkHttp defaults; only logging is added.
	 */
	public final OkHttpClient createDefaultClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.addInterceptor(loggingInterceptor);
		return builder.build();
	}

	/**
	 * The base URL is the Tianditu setting in AppConfig.
	 */
	public final TianTuClientRetrofitMethod provideTiandituApi(OkHttpClient okHttpClient) {
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.baseUrl(AppConfig.tiandituUrl);
		retrofitBuilder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
		// createSynchronous makes the RxJava3 types run the HTTP call on the subscribing thread
		// instead of scheduling it elsewhere.
		retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createSynchronous());
		retrofitBuilder.client(okHttpClient);
		return retrofitBuilder.build().create(TianTuClientRetrofitMethod.class);
	}

	public final UserApi provideServiceF(OkHttpClient okHttpClient) {
		Retrofit.Builder retrofitBuilder = NetworkManager.INSTANCE.getRetrofitBuilder();
		retrofitBuilder.client(okHttpClient);
		return retrofitBuilder.build().create(UserApi.class);
	}

}

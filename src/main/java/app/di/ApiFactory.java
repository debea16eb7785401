/*
 * Builds a BusinessApi on demand, outside Dagger's Factory interface. Each createApi call makes a
 * new OkHttp client with the cache from NetworkManager, the token and header interceptors held in
 * the fields, and NetworkModule's logging interceptor. It then points NetworkManager's Retrofit
 * builder at the API base URL from AppConfig. No timeouts are set, so OkHttp's ten-second defaults
 * apply.
 */
package app.di;

import app.map.overlay.AppConfig;
import d.g.a.b.net.NetworkManager;
import d.g.a.b.net.api.BusinessApi;
import app.net.interceptor.BearerHeaderInterceptor;
import app.net.interceptor.TokenRefreshInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 业务用Api工厂
 */
public final class ApiFactory {
	/**
	 * Read on every createApi call, so reassigning either field changes only clients built
	 * afterwards.
	 */
	public TokenRefreshInterceptor tokenInterceptor;
	public BearerHeaderInterceptor headParamsInterceptor;

	public ApiFactory(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor) {
		this.tokenInterceptor = tokenInterceptor;
		this.headParamsInterceptor = headParamsInterceptor;
	}

	public final BusinessApi createApi() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.cache(NetworkManager.INSTANCE.getCache());
		builder.addInterceptor(this.tokenInterceptor);
		builder.addInterceptor(this.headParamsInterceptor);
		builder.addInterceptor(NetworkModule.INSTANCE.getLoggingInterceptor());
		final OkHttpClient client = builder.build();
		Retrofit.Builder retrofitBuilder = NetworkManager.INSTANCE.getRetrofitBuilder();
		retrofitBuilder.baseUrl(AppConfig.instance.getApiBaseUrl());
		retrofitBuilder.client(client);
		return retrofitBuilder.build().create(BusinessApi.class);
	}
}

/*
 * Dagger factory for TianTuClientRetrofitMethod: get passes the constructor's client to
 * NetworkModule.provideTiandituApi. That method builds a Retrofit proxy with scalar and Gson
 * converters and a synchronous RxJava3 call adapter. Each get creates a new proxy, and a null
 * result throws NullPointerException.
 */
package app.di;

import d.g.a.b.net.api.TianTuClientRetrofitMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * 天地图
 */
public final class TiandituApiFactory implements Factory<TianTuClientRetrofitMethod> {
	private final OkHttpClient okHttpClient;

	public TiandituApiFactory(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}

	@Override
	public TianTuClientRetrofitMethod get() {
		return provideTiandituApi(okHttpClient);
	}		
	
	public static TianTuClientRetrofitMethod provideTiandituApi(OkHttpClient okHttpClient) {
		TianTuClientRetrofitMethod api = NetworkModule.INSTANCE.provideTiandituApi(okHttpClient);
		Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}	

}

/*
 * Dagger factory for ServiceMarker: get hands the constructor's client to
 * NetworkModule.provideFalconApi. That method builds a Retrofit proxy on the track server URL with
 * scalar and Gson converters. A null result throws NullPointerException.
 */
package app.di;

import d.g.a.b.net.api.ServiceMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class FalconApiFactory implements Factory<ServiceMarker> {
	public FalconApiFactory(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}
	
	private final OkHttpClient okHttpClient;
	
	@Override
	public ServiceMarker get() {
		return provideFalconApi(okHttpClient);
	}
	
	public static ServiceMarker provideFalconApi(OkHttpClient okHttpClient) {
		ServiceMarker api = NetworkModule.INSTANCE.provideFalconApi(okHttpClient);
		Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}	 

}

/*
 * Dagger factory for BusinessApi: get passes the constructor's client to
 * NetworkModule.provideServiceB, which builds a new Retrofit proxy on NetworkManager's builder. A
 * null result throws NullPointerException.
 */
package app.di;

import d.g.a.b.net.api.BusinessApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServiceBFactory implements Factory<BusinessApi> {
	private final OkHttpClient okHttpClient;

	public ServiceBFactory(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}
	
	@Override
	public BusinessApi get() {		
		return provideServiceB(okHttpClient);
	}
	
	public static BusinessApi provideServiceB(OkHttpClient okHttpClient) {
		BusinessApi api = NetworkModule.INSTANCE.provideServiceB(okHttpClient);
		Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}	

}

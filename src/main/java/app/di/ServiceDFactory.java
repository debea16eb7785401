/*
 * Dagger factory for WordExportApi: get passes the constructor's client to
 * NetworkModule.provideServiceD, which builds a new Retrofit proxy on NetworkManager's builder. A
 * null result throws NullPointerException.
 */
package app.di;

import d.g.a.b.net.api.WordExportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServiceDFactory implements Factory<WordExportApi> {
	public ServiceDFactory(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}
	
	private final OkHttpClient okHttpClient;
	
	@Override
	public WordExportApi get() {
		return provideServiceD(okHttpClient);
	}
	
	public static WordExportApi provideServiceD(OkHttpClient okHttpClient) {
		WordExportApi api = NetworkModule.INSTANCE.provideServiceD(okHttpClient);
		Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}	 

}

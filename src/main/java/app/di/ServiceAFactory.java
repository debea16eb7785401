/*
 * Dagger factory for AuthApi: get passes the constructor's client to
 * NetworkModule.provideServiceA, which builds a new Retrofit proxy on NetworkManager's builder. A
 * null result throws NullPointerException.
 */
package app.di;

import d.g.a.b.net.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServiceAFactory implements Factory<AuthApi> {
	private final OkHttpClient okHttpClient;

	public ServiceAFactory(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}

	@Override
	public AuthApi get() {
		return provideServiceA(okHttpClient);
	}	
	
	public static AuthApi provideServiceA(OkHttpClient okHttpClient) {
		AuthApi api = NetworkModule.INSTANCE.provideServiceA(okHttpClient);
		Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}	

}

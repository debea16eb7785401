/*
 * Dagger factory for UserApi: get passes the constructor's client to
 * NetworkModule.provideServiceF, which builds a new Retrofit proxy on NetworkManager's builder. A
 * null result throws NullPointerException.
 */
package app.di;

import d.g.a.b.net.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServiceFFactory implements Factory<UserApi> {
	public ServiceFFactory(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}

	private final OkHttpClient okHttpClient;

	@Override
	public UserApi get() {
		return provideServiceF(okHttpClient);
	}

	public static UserApi provideServiceF(OkHttpClient okHttpClient) {
		UserApi api = NetworkModule.INSTANCE.provideServiceF(okHttpClient);
		Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}

}

/*
 * Dagger factory for the client that combines DynamicUrlInterceptor and AccessTokenInterceptor.
 * get forwards both to NetworkModule.provideOkHttpClient, which adds the domain interceptor before
 * the auth one, then logging, with connection retry on and no cache. Each get builds a new client,
 * and a null result throws NullPointerException.
 */
package app.di;

import app.net.interceptor.AccessTokenInterceptor;
import app.net.interceptor.DynamicUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
	private final AccessTokenInterceptor authInterceptor;
	private final DynamicUrlInterceptor domainInterceptor;

	public OkHttpClientFactory(AccessTokenInterceptor authInterceptor, DynamicUrlInterceptor domainInterceptor) {
		this.authInterceptor = authInterceptor;
		this.domainInterceptor = domainInterceptor;
	}	
	
	@Override
	public OkHttpClient get() {
		return provideOkHttpClient(authInterceptor, domainInterceptor);
	}
	
	public static OkHttpClient provideOkHttpClient(AccessTokenInterceptor authInterceptor, DynamicUrlInterceptor domainInterceptor) {
		OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, domainInterceptor);
		Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
		return client;
	}

}

/*
 * Dagger factory whose get builds a fresh OkHttp client carrying only NetworkModule's logging
 * interceptor, with no cache or custom timeouts. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DefaultClientFactory implements Factory<OkHttpClient> {
	public DefaultClientFactory() {
	
	}

	@Override
	public OkHttpClient get() {
		return createDefaultClient();
	}	
	
	public static OkHttpClient createDefaultClient() {
		OkHttpClient client = NetworkModule.INSTANCE.createDefaultClient();
		Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
		return client;
	}
}

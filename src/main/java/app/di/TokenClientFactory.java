/*
 * Dagger factory for the token client: get forwards the stored TokenRefreshInterceptor and
 * BearerHeaderInterceptor to NetworkModule.createTokenClient. That method adds them in that order
 * ahead of logging, with the NetworkManager cache and ten-minute connect, read and write timeouts.
 * Each get builds a new client, and a null result throws NullPointerException.
 */
package app.di;

import app.net.interceptor.BearerHeaderInterceptor;
import app.net.interceptor.TokenRefreshInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TokenClientFactory  implements Factory<OkHttpClient> {
	public TokenClientFactory(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor) {
		this.tokenInterceptor = tokenInterceptor;
		this.headParamsInterceptor = headParamsInterceptor;
	}

	private final TokenRefreshInterceptor tokenInterceptor;
	private final BearerHeaderInterceptor headParamsInterceptor;
	@Override
	public OkHttpClient get() {
		return createTokenClient(tokenInterceptor, headParamsInterceptor);
	}	
	
	public static OkHttpClient createTokenClient(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor) {
		OkHttpClient client = NetworkModule.INSTANCE.createTokenClient(tokenInterceptor, headParamsInterceptor);
		Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
		return client;
	}
}

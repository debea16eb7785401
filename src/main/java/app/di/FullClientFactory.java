/*
 * Dagger factory for the full OkHttp client. The four interceptors given to the constructor are
 * kept in final fields and passed on every get to NetworkModule.createFullClient, which adds them
 * in a fixed order with twenty-second timeouts and the NetworkManager cache. Each get returns a
 * new client, and a null result throws NullPointerException.
 */
package app.di;

import app.net.interceptor.BearerHeaderInterceptor;
import app.net.interceptor.DynamicUrlInterceptor;
import app.net.interceptor.IdempotentInterceptor;
import app.net.interceptor.TokenRefreshInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class FullClientFactory implements Factory<OkHttpClient> {
	
	public FullClientFactory(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor,
                         DynamicUrlInterceptor domainInterceptor, IdempotentInterceptor rPIdempotent) {
		this.tokenInterceptor = tokenInterceptor;
		this.headParamsInterceptor = headParamsInterceptor;
		this.domainInterceptor = domainInterceptor;
		this.rPIdempotent = rPIdempotent;
	}
	
	private final TokenRefreshInterceptor tokenInterceptor;
	private final BearerHeaderInterceptor headParamsInterceptor;
	private final DynamicUrlInterceptor domainInterceptor;
	private final IdempotentInterceptor rPIdempotent;	
	
	@Override
	public OkHttpClient get() {
		return createFullClient(tokenInterceptor,headParamsInterceptor,
								domainInterceptor,rPIdempotent);
	}	
	
	/**
	 * Callable without a factory instance; it forwards the interceptors unchanged and only adds
	 * the null check.
	 */
	public static OkHttpClient createFullClient(TokenRefreshInterceptor tokenInterceptor, BearerHeaderInterceptor headParamsInterceptor,
								  DynamicUrlInterceptor domainInterceptor, IdempotentInterceptor rPIdempotent) {
		OkHttpClient client = NetworkModule.INSTANCE.createFullClient( tokenInterceptor,  headParamsInterceptor,
												domainInterceptor,  rPIdempotent);
		Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
		return client;
    }
}

/*
 * Builds the app's shared network setup once, in the static initializer that runs when the class
 * first loads: a basic-auth credential string, an on-disk OkHttp response cache and a Retrofit
 * builder. The application instance must already exist at that point. The getters only return
 * these static fields.
 */
package d.g.a.b.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hm.river.platform.MyAppcation;

import app.map.overlay.AppConfig;

import okhttp3.Cache;
import okhttp3.Credentials;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Network communication manager
 *
 */
public final class NetworkManager {
    public static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * Credentials.basic yields a complete HTTP Basic authorization header value for the client id
     * and secret pair.
     */
    public static final String credentials = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

    public static Cache cache;

    public static Retrofit.Builder retrofitBuilder;

    public final String getCredentials() {
        return credentials;
    }

    public final Cache getCache() {
        return cache;
    }

    public final Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    static {
        File cacheDir = new File(MyAppcation.Companion.getInstance().getApplicationContext().getExternalCacheDir(), "okhttp");
        // The cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes.
        cache = new Cache(cacheDir, 50 * 1024 * 1024);
        Gson gson = new GsonBuilder().create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConfig.INSTANCE.getBaseUrl());
        // Scalars is registered before Gson because Retrofit tries converters in order and Gson
        // accepts any type. With this order, String and boxed primitive results such as Long are
        // read as plain text.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // createSynchronous makes each call run on the subscribing thread, so callers pick the
        // thread with subscribeOn.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous());
        retrofitBuilder = builder;
    }
}

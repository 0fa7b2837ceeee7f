/*
 * Builds Retrofit service proxies for a fixed base URL with Gson conversion, sharing one static
 * OkHttp client builder and one Retrofit builder across all calls. Debug builds add a body-logging
 * interceptor once. The session variant also swaps in a fresh interceptor that adds the stored
 * session token to every request, then rebuilds Retrofit. Because this state is shared,
 * createService called after the session variant returns services that also send the token.
 */
package in.pelvenix.retailslip.utils;

import android.content.Context;

import in.pelvenix.retailslip.BuildConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static final String BASE_URL = "http://backend.example";

    private static final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create());
    private static Retrofit retrofit = builder.build();
    private static final HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Interceptor sessionToken;

    public static <S> S createService(Class<S> serviceClass) {
        // Timeouts are set on the builder and take effect only in clients built afterwards. In
        // release builds no client is built here, so Retrofit keeps its default client until the
        // session variant builds one.
        httpClient.connectTimeout(3, TimeUnit.SECONDS);
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        if (!httpClient.interceptors().contains(logging))
            if (BuildConfig.DEBUG) {
                httpClient.addInterceptor(logging);
                builder.client(httpClient.build());
                retrofit = builder.build();
            }

        return retrofit.create(serviceClass);
    }

    public static <S> S createServiceWithSessionToken(Class<S> serviceClass, Context mContext) {
        httpClient.connectTimeout(3, TimeUnit.SECONDS);
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        if (!httpClient.interceptors().contains(logging))
            if (BuildConfig.DEBUG) {
                httpClient.addInterceptor(logging);
                builder.client(httpClient.build());
                retrofit = builder.build();
            }

        final Context appContext = mContext.getApplicationContext();
        // The previous call's interceptor is removed before a new one is added, so at most one
        // token interceptor is in the chain. On the first call sessionToken is null and nothing is
        // removed.
        httpClient.interceptors().remove(sessionToken);
        sessionToken = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // The token is read from preferences on every request, so a token saved after this
                // service was created is still sent.
                Request request = original.newBuilder()
                        .header("session_token", MySharedPreferences.getSessionToken(appContext))
                        .build();

                return chain.proceed(request);
            }
        };
        httpClient.addInterceptor(sessionToken);
        builder.client(httpClient.build());
        retrofit = builder.build();
        return retrofit.create(serviceClass);

    }

}

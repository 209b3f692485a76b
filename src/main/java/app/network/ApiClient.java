/*
 * Builds the HTTP stack: an OkHttp client with 120-second read, write and connect timeouts and a
 * connectivity check on every request. The client is wrapped in a Retrofit instance that parses
 * JSON with Gson against a base URL taken from string resources. The Retrofit instance is static,
 * so each construction replaces it.
 */
package app.network;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.fm.stations.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {

    public OkHttpClient httpClient;
    public static Retrofit retrofit;


    public ApiClient(Context context) {
        httpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor(context))
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.base_url_r))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

    }

    /**
     * Throws NullPointerException if no ApiClient has been built yet. Otherwise it returns a proxy
     * bound to the latest instance's base URL and client.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}

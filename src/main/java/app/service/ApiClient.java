/*
 * Lazily builds one shared Retrofit instance aimed at AppConstants.BASE_URL, with a lenient Gson
 * converter and an OkHttp client that logs full requests and responses and allows 100 seconds to
 * connect, read and write. getClient builds it on the first call and returns that same object on
 * every later call.
 */
package app.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import app.ids.AppConstants;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit client = null;

    public static Retrofit getClient() {

        if (client == null) {
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
            // single-quoted strings, instead of failing the parse.
            Gson gson = new GsonBuilder().setLenient().create();
            client = new Retrofit.Builder()
                    .baseUrl(AppConstants.BASE_URL)
                    .client(createOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return client;
    }

    public static OkHttpClient createOkHttpClient() {
        // BODY level logs request and response lines, headers and full bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS);

        return httpClientBuilder.build();
    }
}

package app.network;

import android.content.Context;

import b0.u_2;
import b0.z.a.a_2;

import app.fm.stations.R;

import java.util.concurrent.TimeUnit;

import x.a0_2;

public class ApiClient {

    public a0_2 httpClient;
    /**
     * Static and replaced by every new ApiClient, so createService uses the most recent one. It is
     * null until an ApiClient has been built.
     */
    public static u_2 retrofit;


    public ApiClient(Context context) {
        httpClient = new a0_2.a_2()
                .P(120, TimeUnit.SECONDS)
                .S(120, TimeUnit.SECONDS)
                .e(120, TimeUnit.SECONDS)
                .a(new ConnectivityInterceptor(context))
                .c();

        // The base URL comes from the base_url_r string resource.
        retrofit = new u_2.b_2()
                .b(context.getResources().getString(R.string.base_url_r))
                .a(a_2.a())
                .f(httpClient)
                .d();

    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.b(serviceClass);
    }
}

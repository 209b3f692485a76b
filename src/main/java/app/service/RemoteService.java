/*
 * Declares one Retrofit call that POSTs a map as the body to the relative path "create", sent as
 * text/plain, and expects a Map back.
 */
package app.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.Map;

public interface RemoteService {

    @Headers("Content-Type: text/plain")
    @POST("create")
    Call<Map> createRecord(@Body Map body);
}

/*
 * Declares Retrofit endpoints, each addressed by a caller-supplied path relative to the base URL.
 * GETs return category or radio sections as lists or single items; POSTs send feedback as a JSON
 * body or a list id as a form field.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.radio.model.CategorySection;
import app.radio.model.FeedbackForm;
import app.radio.model.RadioSection;

import com.cyvinia.multiplefmstations.data.network.responses.RFeedback;

import java.util.List;

public interface ApiService2 {


    @GET("{path}")
    Call<List<CategorySection>> fetchCategories(@Path("path") String path);

    @GET("{path}")
    Call<List<RadioSection>> fetchList(@Path("path") String path);

    @GET("{path}")
    Call<List<RadioSection>> fetchListById(@Path(value = "path", encoded = true) String path, @Query("id") Integer id);


    @GET("{path}")
    Call<RadioSection> fetchItem(@Path("path") String path);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null type or id is omitted
     * from the URL.
     */
    @GET("{path}")
    Call<RadioSection> fetchDetail(@Path("path") String path, @Query("type") String path_type, @Query("id") String id);


    @POST("{path}")
    Call<RFeedback> submitFeedback(@Path(value = "path", encoded = true) String path, @Body FeedbackForm body);


    @FormUrlEncoded
    @POST("{path}")
    Call<RFeedback> postRadioToList(@Path(value = "path", encoded = true) String path, @Field("radio_list_id") int list_id);
}

/*
 * Exposes the home screen's two remote lists as LiveData: a radio section and a list of category
 * sections. Each getter passes a fixed endpoint name to the API service and hands the resulting
 * call to the request helpers inherited from SafeApiRequests, together with the context.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiClient;
import app.network.ApiService2;
import app.network.SafeApiRequests;
import app.radio.model.CategorySection;
import app.radio.model.RadioSection;

import java.util.List;

public class HomeViewModel extends SafeApiRequests {
    public ApiService2 apiService;
    public Context context;

    public HomeViewModel(Context context) {
        this.context = context;
        // The ApiClient instance is discarded; only its construction with the context comes before
        // the static createService call.
        new ApiClient(context);
        apiService = ApiClient.createService(ApiService2.class);
    }

    public MutableLiveData<RadioSection> getRadioList() {
        return request(context, apiService.fetchItem("radio-list"));
    }


    public MutableLiveData<List<CategorySection>> getCategoryList() {
        return requestList(context, apiService.fetchCategories("category-list"));
    }
}

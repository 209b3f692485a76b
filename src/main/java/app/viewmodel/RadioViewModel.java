/*
 * Exposes the radio screens' remote data as LiveData: a list of newly launched sections and a
 * single section filtered by type and id. Each getter passes a fixed endpoint name to the API
 * service and hands the call to the inherited request helpers, together with the context.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiClient;
import app.network.ApiService2;
import app.network.SafeApiRequests;
import app.radio.model.RadioSection;

import java.util.List;

public class RadioViewModel extends SafeApiRequests {

    public ApiService2 apiService;
    public Context context;

    public RadioViewModel(Context context) {
        this.context = context;
        // The ApiClient instance is discarded; only its construction with the context comes before
        // the static createService call.
        new ApiClient(context);
        apiService = ApiClient.createService(ApiService2.class);
    }

    public MutableLiveData<List<RadioSection>> getNewLaunchers() {
        return requestList(context, apiService.fetchList("new-launcher"));
    }

    public MutableLiveData<RadioSection> getRadioList(String type, String id) {
        // The type and id are passed unchanged to the radio-list detail call, alongside the fixed
        // endpoint name.
        return request(context, apiService.fetchDetail("radio-list", type, id));
    }
}

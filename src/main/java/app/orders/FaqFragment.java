/*
 * Shows a paged list of FAQ entries fetched from the server, with pull-to-refresh and endless
 * scrolling. onCreateView finds the views and calls loadFaqs with offset 0. That first reply fills
 * faqs, builds the FaqAdapter and installs a scroll listener on the NestedScrollView. When the
 * user reaches the bottom while fewer than total entries are held, the listener appends a null
 * loading row, advances offset by one page and requests the next page; that reply removes the row
 * and appends the entries. The callbacks share the faqs, offset, total and loading fields, and a
 * refresh resets them and starts over.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.cart.FaqAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Faq;

public class FaqFragment extends Fragment {

    public Session session;
    public SwipeRefreshLayout swipeLayout;
    public ArrayList<Faq> faqs;
    public FaqAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;
    public RelativeLayout alertLayout;
    public NestedScrollView scrollView;
    /**
     * Entry count the server reports for the whole FAQ set, taken from the first page's reply;
     * scroll loading stops once faqs.size() reaches it.
     */
    public int total = 0;
    /**
     * Index of the first entry of the latest requested page. A value of 0 sends the reply into the
     * branch that builds the adapter and scroll listener.
     */
    public int offset = 0;
    /**
     * True while a next-page request is in flight, so further scroll events at the bottom send no
     * second request.
     */
    public boolean loading = false;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_faq, container, false);
        activity = getActivity();
        session = new Session(activity);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        alertLayout = rootView.findViewById(ViewIds.tvAlert);

        setHasOptionsMenu(true);
        offset = 0;
        // offset is set to 0 so the reply takes the first-page branch.
        loadFaqs();

        swipeLayout.setColorSchemeResources(R.color.colorPrimaryShop);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right away, not when the reply arrives.
                swipeLayout.setRefreshing(false);
                offset = 0;
                // Clearing loading lets the new list page again even if an older next-page request
                // has not answered. That older reply is dropped, because loadFaqs replaces faqs.
                loading = false;
                loadFaqs();
            }
        });

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the cart, sort, search and exit-shop items on this screen. onResume invalidates
        // the menu, so this runs again each time the fragment resumes.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
        menu.findItem(ViewIds.toolbar_exit_shop).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title goes through the shared AppConstants field, and the menu is invalidated so
        // onPrepareOptionsMenu runs for this screen.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.faq);
        activity.invalidateOptionsMenu();
        hideKeyboard();
    }

    /**
     * Starts a fresh list. faqs gets a new ArrayList, which also makes any pending next-page reply
     * stale, and a new LinearLayoutManager is attached before the page at the current offset is
     * requested.
     */
    public void loadFaqs(){
        faqs = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);

        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_FAQS, AppConstants.REQUEST_VALUE);
        params.put(AppConstants.OFFSET, offset+"");
        // With a page size of 10 and offset 0, this asks for entries 0 to 9.
        params.put(AppConstants.LIMIT, AppConstants.PAGE_SIZE+"");

        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String result) {
                // A failed request or a JSON error leaves the views as they are. A reply with
                // error false fills the list, and one with error true shows the alert layout
                // instead.
                if (success){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.getBoolean(AppConstants.ERROR)){
                            // total is kept in the field for the scroll check and is also stored
                            // in the Session under the TOTAL key.
                            total = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));
                            session.setData(AppConstants.TOTAL, String.valueOf(total));

                            JSONObject jsonObj2 = new JSONObject(result);
                            JSONArray jsonArray = jsonObj2.getJSONArray(AppConstants.DATA);

                            Gson converter = new Gson();
                            // Each element of the data array is mapped to a Faq by Gson from its
                            // JSON text and appended in server order.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject data = jsonArray.getJSONObject(i);
                                if (data == null){
                                    break;
                                }

                                //create java object from the json string
                                Faq faq = converter.fromJson(data.toString(), Faq.class);
                                faqs.add(faq);
                            }

                            // Only the first page sets a new adapter and installs the scroll
                            // listener. The listener reads the faqs, total, loading and offset
                            // fields when it runs, so after a refresh it works on the new list.
                            if (offset == 0){
                                recyclerView.setVisibility(View.VISIBLE);
                                alertLayout.setVisibility(View.GONE);
                                adapter = new FaqAdapter(activity, faqs);
                                adapter.setHasStableIds(true);
                                recyclerView.setAdapter(adapter);
                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // Fires only when scrolled exactly to the bottom: for
                                        // content 2400 px tall in a 1600 px viewport, that is at
                                        // scrollY 800.
                                        if(scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() )) {
                                            //code to fetch more data for endless scrolling
                                            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                            // More is requested only while fewer entries than
                                            // total are held, no request is pending and the last
                                            // held row is completely visible. For example, holding
                                            // 10 of 25 with row 9 fully on screen triggers a load.
                                            if ((faqs.size()<total) && !loading){
                                                if (llm != null && llm.findLastCompletelyVisibleItemPosition() == faqs.size() - 1) {
                                                    // The null entry is a loading row the adapter shows
                                                    // while the page loads. The reply removes it as the
                                                    // last element.
                                                    faqs.add(null);
                                                    adapter.notifyItemInserted(faqs.size() - 1);
                                                    // offset moves forward before the request, for
                                                    // example from 0 to 10 with a page size of 10. The
                                                    // reply moves it back if the page does not load.
                                                    offset+=AppConstants.PAGE_SIZE;

                                                    Map<String, String> params = new HashMap<>();
                                                    params.put(AppConstants.GET_FAQS, AppConstants.REQUEST_VALUE);
                                                    params.put(AppConstants.OFFSET, offset+"");
                                                    params.put(AppConstants.LIMIT, AppConstants.PAGE_SIZE+"");
                                                    // Captures the list this request belongs to. If a
                                                    // refresh swaps faqs for a new list in between, the
                                                    // reply returns without touching the new list or
                                                    // offset.
                                                    final ArrayList<Faq> requested = faqs;
                                                    loading = true;
                                                    AppUtils.sendRequest(new ResponseCallback() {
                                                        @Override
                                                        public void onResult(boolean success, String result) {
                                                            if (requested != faqs) {
                                                                return;
                                                            }
                                                            // Removing the last element drops the loading row.
                                                            // After the removal, faqs.size() equals the row's
                                                            // former index, which is the value passed to
                                                            // notifyItemRemoved.
                                                            faqs.remove(faqs.size() - 1);
                                                            adapter.notifyItemRemoved(faqs.size());
                                                            loading = false;
                                                            if (success){
                                                                try {
                                                                    JSONObject jsonObject = new JSONObject(result);
                                                                    if (!jsonObject.getBoolean(AppConstants.ERROR)){
                                                                        // Only the session copy of total is updated here;
                                                                        // the total field keeps the value from the first
                                                                        // page.
                                                                        session.setData(AppConstants.TOTAL, jsonObject.getString(AppConstants.TOTAL));

                                                                        JSONObject jsonObj2 = new JSONObject(result);
                                                                        JSONArray jsonArray = jsonObj2.getJSONArray(AppConstants.DATA);

                                                                        Gson converter = new Gson();
                                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                                            JSONObject data = jsonArray.getJSONObject(i);
                                                                            if (data == null){
                                                                                break;
                                                                            }

                                                                            //create java object from the json string
                                                                            Faq faq = converter.fromJson(data.toString(), Faq.class);
                                                                            faqs.add(faq);

                                                                        }
                                                                        // The whole set is notified after the page is
                                                                        // appended, then setLoaded is called on the adapter.
                                                                        // The return skips the offset rollback below.
                                                                        adapter.notifyDataSetChanged();
                                                                        adapter.setLoaded();
                                                                        return;
                                                                    }
                                                                } catch (JSONException ignored) {
                                                                }
                                                            }
                                                            // The page was not loaded, so the next request asks for it again.
                                                            offset -= AppConstants.PAGE_SIZE;
                                                        }
                                                    }, activity, AppConstants.FAQ_URL, params, false);
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                        }else {
                            recyclerView.setVisibility(View.GONE);
                            alertLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }, activity, AppConstants.FAQ_URL, params, true);

    }

    /**
     * Hides the soft keyboard for this view's window; any exception from the lookup is swallowed.
     */
    public void hideKeyboard(){
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        }catch (Exception ignored){
        }
    }

}

/*
 * Search screen that runs a book search when the search icon or the keyboard's search action is
 * used. The click hides the keyboard and reads the query. An empty query shows a message and
 * redraws the last results; otherwise BookApi.searchBooks is called with the host's progress
 * indicator shown. The books field keeps the latest successful results, so an empty query and an
 * error both redisplay them. The host must be a MainActivity for the snack bar and progress calls.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.BookApi;
import app.base.BaseViewModelFragment;
import app.base.ViewModelAdapter;
import app.base2.ScreenBase;
import app.binding.SearchBinding;
import app.common.BindingAdapters;
import app.common.StringUtils;
import app.net.ApiRequest;
import app.net.ApiResponse;

import code.model.Book;
import code.view.activity.MainActivity;
import code.viewmodel.fragment.SearchVM;
import code.viewmodel.item.ItemBookVM;

import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseViewModelFragment {

    private SearchVM viewModel;

    private SearchBinding binding;

    private String query;

    /**
     * Null until the first successful search; showBooks turns null into an empty list.
     */
    private List<Book> books;

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public ScreenBase createViewModel() {
        return viewModel = new SearchVM(context);
    }

    @Override
    public void initViews(View root) {
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard action goes through the icon's click, so both routes use the
                    // same search code.
                    binding.imvSearch.performClick();
                    return true;
                }
                return false;

            }
        });
        binding.imvSearch.setColorFilter(0xff000000);
        binding.imvSearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                BindingAdapters.hideKeyboard((Activity) context);
                query = binding.edtSearch.getText().toString();
                // An empty query sends no request and redraws the earlier results rather than
                // clearing them.
                if (StringUtils.isEmpty(query)) {
                    ((MainActivity) context).showSnackBar(R.string.message_search_empty);
                    showBooks(books);
                    return;
                }
                ((MainActivity) context).showProgress(true);
                // The progress indicator is turned on before the request and off in both onSuccess
                // and onError.
                BookApi.searchBooks(context, "all", "", query, String.valueOf(1), new ApiRequest.ApiCallback() {
                    @Override public void onSuccess(ApiResponse response) {
                        books = response.getList(Book.class);
                        showBooks(books);
                        // The message reports the outcome: no_data for an empty result list,
                        // successfully otherwise.
                        if (books.isEmpty()) {
                            ((MainActivity) context).showSnackBar(R.string.no_data);
                        } else {
                            ((MainActivity) context).showSnackBar(R.string.successfully);
                        }
                        ((MainActivity) context).showProgress(false);
                    }

                    @Override public void onError(String error) {
                        ((MainActivity) context).showSnackBar(R.string.error);
                        // An error keeps the previous results on screen instead of clearing the
                        // list.
                        showBooks(books);
                        ((MainActivity) context).showProgress(false);
                    }
                });
            }
        });
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void attachBinding(ViewDataBinding binding) {
        this.binding = (SearchBinding) binding;
        this.binding.setVm(viewModel);
    }

    /**
     * A new layout manager and adapter are set on each call, replacing the previous ones; a null
     * list becomes empty so the adapter always gets a list.
     */
    public void showBooks(List<Book> books) {
        if (books == null) books = new ArrayList<>();
        binding.rcvData.setLayoutManager(new LinearLayoutManager(context));
        ViewModelAdapter adapter = new ViewModelAdapter(context, R.layout.item_book_grid_all, books, ItemBookVM.class);
        binding.rcvData.setAdapter(adapter);
    }

    @Override public void onResume() {
        super.onResume();
    }
}

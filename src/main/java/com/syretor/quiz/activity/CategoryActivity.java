/*
 * Fetches quiz categories from the quiz API and lists them in a RecyclerView. onCreate attaches
 * the adapter over the categories list before loadCategories fills it, so the list stays empty
 * until a reply arrives. A tapped row writes its category id, a zero subcategory and its level
 * count into static AppConstants fields, then opens LevelActivity.
 */
package com.syretor.quiz.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.QuizApi;
import com.syretor.quiz.model.Category;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.quiz.ids.service.AppUtils;

/**
 * Lists the quiz API's categories; a tap picks the category (and its number of levels) and opens
 * the level list.
 */
public class CategoryActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView alertText;
    /**
     * Backs the adapter; it is cleared and refilled on each successful reply.
     */
    public List<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_category);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.select_category);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(ViewIds.progressBar);
        alertText = findViewById(ViewIds.tvAlert);
        recyclerView = findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data, so replies can refresh it in place with
        // notifyDataSetChanged.
        recyclerView.setAdapter(new CategoryAdapter());
        loadCategories();
    }

    public void loadCategories() {
        // With no network, nothing is sent and the alert shows the no-internet message instead.
        if (!AppUtils.isNetworkAvailable(this)) {
            showAlert(getString(StringResources.msg_no_internet));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // The GET_CATEGORIES key with the value "1" is the only parameter posted.
        params.put(AppConstants.GET_CATEGORIES, "1");
        QuizApi.post(params, reply -> {
            progressBar.setVisibility(View.GONE);
            // Each entry in "data" must have id, category_name and maxlevel; image may be missing,
            // and optString then gives an empty string.
            JSONArray data = reply.getJSONArray("data");
            // The list is cleared only after a reply, so a failed request keeps the earlier list.
            categories.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject c = data.getJSONObject(i);
                categories.add(new Category(c.getInt("id"), c.getString("category_name"), c.optString("image"), c.getInt("maxlevel")));
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            // Empty data still refreshes the list and then shows the no-category alert.
            if (categories.isEmpty()) {
                showAlert(getString(StringResources.no_category));
            }
        }, message -> {
            progressBar.setVisibility(View.GONE);
            // The failure message from QuizApi is shown unchanged.
            showAlert(message);
        });
    }

    public void showAlert(String message) {
        alertText.setText(message);
        alertText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

        @NonNull
        @Override
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
            Category category = categories.get(position);
            holder.nameText.setText(category.getName());
            // The default launcher image shows while loading, and also when the URL is empty.
            holder.image.setDefaultImageResId(DrawableRes2.ic_launcher_quiz);
            // Loading uses the shared Volley ImageLoader from AppControllerQuiz.
            holder.image.setImageUrl(category.getImage(), AppControllerQuiz.getInstance().getImageLoader());
            holder.itemView.setOnClickListener(v -> {
                AppConstants.categoryId = category.getId();
                // The subcategory is reset to 0, so a choice made earlier does not carry into this
                // launch.
                AppConstants.subcategoryId = 0;
                // The level count comes from the category's maxlevel field.
                AppConstants.totalLevels = category.getMaxLevel();
                Intent intent = new Intent(CategoryActivity.this, LevelActivity.class);
                intent.putExtra("fromQue", "cate");
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        public class CategoryHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public NetworkImageView image;

            public CategoryHolder(View view) {
                super(view);
                nameText = view.findViewById(ViewIds.tvTitle);
                image = view.findViewById(ViewIds.cateImg);
            }
        }
    }
}

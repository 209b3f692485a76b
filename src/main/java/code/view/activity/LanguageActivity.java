/*
 * Grid of language choices, three per row. fillLanguageCodes maps each language's string resource
 * to a numeric category code. buildOptions appends one grid option per language in display order.
 * A tap sets the locale from the language name, opens ListBookActivity for that category with the
 * name as toolbar title, returns RESULT_OK and finishes. Both methods cover the same fifteen
 * string ids, so every grid position has a code.
 */
package code.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.BindingAdapters;
import app.common.LocaleUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.model.GridOptionsModel;
import code.view.adapter.GridOptionsAdapter;

import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanguageActivity extends AppCompatActivity implements GridOptionsAdapter.OptionClickListener {

    @BindView(R.id.tv_user_name) public TextView tvUserName;
    @BindView(R.id.iv_close) public ImageView ivClose;
    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.rv_options) public RecyclerView rvGridOptions;

    public List<GridOptionsModel> options = new ArrayList<>();
    /**
     * Keys are R.string ids and values are category codes. A key missing here would reach
     * ListBookActivity as the text "null" through the concatenation in onOptionClick.
     */
    public HashMap<Integer, Integer> languageCodes = new HashMap<>();

    /**
     * Must be filled before any tap is handled; onCreate calls it before the adapter exists.
     */
    public final void fillLanguageCodes() {
        languageCodes.put(R.string.language_english, 2);
        languageCodes.put(R.string.language_sanskrit, 5);
        languageCodes.put(R.string.language_hindi, 7);
        languageCodes.put(R.string.language_french, 9);
        languageCodes.put(R.string.language_russian, 10);
        languageCodes.put(R.string.language_german, 11);
        languageCodes.put(R.string.language_chinese, 12);
        languageCodes.put(R.string.language_spanish, 13);
        languageCodes.put(R.string.language_portuguese, 18);
        languageCodes.put(R.string.language_indonesian, 19);
        languageCodes.put(R.string.language_tamil, 20);
        languageCodes.put(R.string.language_telugu, 21);
        languageCodes.put(R.string.language_kannada, 22);
        languageCodes.put(R.string.language_gujurati, 24);
        languageCodes.put(R.string.language_marathi, 25);
    }

    /**
     * Appends to the options field and returns that same list, so each call adds another fifteen
     * entries. The order of adds is the grid order, and a position from the adapter indexes into
     * it.
     */
    public final List<GridOptionsModel> buildOptions() {
        // Inserting at options.size() is the same as appending.
        options.add(options.size(), new GridOptionsModel(R.string.language_english, R.drawable.flag_english, R.drawable.gradient_holo_blue));

        options.add(options.size(), new GridOptionsModel(R.string.language_hindi, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_tamil, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_sanskrit, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_telugu, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_kannada, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_gujurati, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_marathi, R.drawable.flag_india_language, R.drawable.gradient_holo_blue));

        options.add(options.size(), new GridOptionsModel(R.string.language_portuguese, R.drawable.flag_portugal, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_indonesian, R.drawable.flag_indonesia, R.drawable.gradient_holo_blue));

        options.add(options.size(), new GridOptionsModel(R.string.language_french, R.drawable.flag_france, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_spanish, R.drawable.flag_spain, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_german, R.drawable.flag_germany, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_chinese, R.drawable.flag_china, R.drawable.gradient_holo_blue));
        options.add(options.size(), new GridOptionsModel(R.string.language_russian, R.drawable.flag_russia, R.drawable.gradient_holo_blue));

        return options;
    }

    @Override
    public void onOptionClick(int position) {
        // Passes the localized display name, not a locale code, to LocaleUtils.
        LocaleUtils.setLocale(this, getString(options.get(position).getName()));

        Bundle extras = new Bundle();
        // Passes the fixed value 2 under "OPTIONS_FRAGMENT_LIST_BOOK" for every language.
        extras.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
        // For example, position 2 is Tamil: its name id maps to 20 here, so "20" is sent under
        // "KEY_CATEGORY".
        extras.putString("KEY_CATEGORY", "" + languageCodes.get(options.get(position).getName()));
        extras.putString("KEY_TITLE_TOOLBAR", getString(options.get(position).getName()));
        // The list screen is started before finish, so it takes this screen's place.
        BindingAdapters.openActivity(this, ListBookActivity.class, extras);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_grid_options);
        ButterKnife.bind(this);

        fillLanguageCodes();
        // INVISIBLE hides the close icon but keeps its layout space.
        ivClose.setVisibility(View.INVISIBLE);
        tvUserName.setText(getString(R.string.choose_language));
        ivBack.setVisibility(View.VISIBLE);

        // Three columns lay the fifteen options out as five rows.
        rvGridOptions.setLayoutManager(new GridLayoutManager(this, 3));
        GridOptionsAdapter gridOptionsAdapter = new GridOptionsAdapter(this, buildOptions(), this);
        rvGridOptions.setAdapter(gridOptionsAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

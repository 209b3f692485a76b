/*
 * Builds the option list once in setupViews and shares that same list with GridOptionsAdapter.
 * Tile taps either open an activity when MainActivity.isGridOptionEnabled approves the option's
 * key or, for six options, post an IntHolder carrying the tile's name ID and dismiss. Messages and
 * announcements badge counts arrive as IntValue and IntCell events on the main thread; each
 * replaces its entry in the shared list and redraws only that tile. EventBus registration spans
 * onStart or onResume to onPause, so counts posted while paused are not received here. A
 * successful language change comes back through onActivityResult and restarts MainActivity.
 */
package code.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.BindingAdapters;
import code.AmineGitCode.QuotesMainActivity;
import code.horoscope.HosroscopeMainActivity;
import code.model.GridOptionsModel;
import code.sleepsound.activity.SleepRelaxSplashActivity;
import code.view.activity.AboutActivity;
import code.view.activity.ChatProgressiveWebAppActivity;
import code.view.activity.LanguageActivity;
import code.view.activity.ListBookActivity;
import code.view.activity.MainActivity;
import code.view.activity.NoteActivity;
import code.view.adapter.GridOptionsAdapter;

import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.ParseUser;
import com.cyvinia.multiplefmstations.ui.RSplashScreenActivity;
import com.syretor.quiz.activity.LoginActivityQuiz;

import values.BoolCell;
import values.IntCell;
import values.IntHolder;
import values.IntValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vedic.ecart.shop.activity.SplashActivityShop;
import vedic.education.activities.views.MainActivityEducation;
import vedic.socialbuzz.ui.LoginSocialActivity;
import vedic.todo.com.view.SplashTodoActivity;

/**
 * A full-screen grid of app features. Taps on tiles and header buttons either open an activity
 * behind a isGridOptionEnabled check, or post an event and dismiss so the host can react.
 */
public class GridOptionsDialogFragment extends DialogFragment implements GridOptionsAdapter.OptionClickListener {

    /**
     * Request code for the language picker started in onViewClicked; onActivityResult compares
     * against it before restarting.
     */
    public static final int REQUEST_CODE_CHANGE_LANGUAGE = 0x7b;
    public GridOptionsAdapter adapter;
    /**
     * Filled by buildOptions and handed to the adapter by reference, so the count handlers'
     * options.set calls change what the grid shows.
     */
    public List<GridOptionsModel> options = new ArrayList<>();
    /**
     * Read from ParseUser.getCurrentUser in setupViews; it is null when no user is logged in,
     * which falls back to the generic greeting.
     */
    public UsersSocialModel currentUser;

    @BindView(R.id.rv_options)
    public RecyclerView rvGridOptions;

    @BindView(R.id.tv_user_name)
    public TextView tvUserFullName;

    @BindView(R.id.iv_choose_language)
    public ImageButton rlChooseLanguage;

    @BindView(R.id.iv_guide_education)
    public ImageButton rlGuideEducation;

    @BindView(R.id.iv_shopping_ekart)
    public ImageButton ivShopEkart;

    @BindView(R.id.iv_fm_radio)
    public RelativeLayout ivFmRadio;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    // Identifiers outside 0..7 pick a random gradient.
    public static int getRandomCategoryGradient(int identifier) {

        // Maps 0 to 7 onto eight gradients, for example 3 gives gradient_holo_sky_blue and 7 gives
        // gradient_holo_red, while 9 or -1 is first replaced by a Random value in 0..7; because of
        // that replacement every call lands on a case, so the starting 0 is never returned.
        int resId = 0;

        if (identifier < 0 || identifier > 7)
            identifier = new Random().nextInt(8);

        switch (identifier) {
            case 0:
                resId = R.drawable.gradient_holo_purple;
                break;

            case 1:
                resId = R.drawable.gradient_holo_green;
                break;

            case 2:
                resId = R.drawable.gradient_holo_orange_light;
                break;

            case 3:
                resId = R.drawable.gradient_holo_sky_blue;
                break;

            case 4:
                resId = R.drawable.gradient_holo_yellow;
                break;

            case 5:
                resId = R.drawable.gradient_holo_yellowgreen;
                break;

            case 6:
                resId = R.drawable.gradient_holo_blue;
                break;

            case 7:
                resId = R.drawable.gradient_holo_red;
                break;
        }

        Log.d("GridOptionsDialogFragme", "getRandomCategoryGradient: " + "returning... " + resId);

        return resId;
    }

    /**
     * Appends rather than replacing: the 18 entries go onto the existing options list, so a second
     * call would show every tile twice. Announcements and messages start at count -1, which the
     * adapter shows without a badge, until a count event replaces them.
     */
    public List<GridOptionsModel> buildOptions() {
        options.add(new GridOptionsModel(R.string.grid_ecart_shop, R.drawable.ic_grid_shopping_new, R.drawable.gradient_holo_green));
        options.add(new GridOptionsModel(R.string.grid_chat, R.drawable.ic_chat_pwa, R.drawable.gradient_holo_yellow));
        options.add(new GridOptionsModel(R.string.grid_library, R.drawable.ic_grid_home_p, R.drawable.gradient_holo_blue));
        options.add(new GridOptionsModel(R.string.grid_mantras, R.drawable.ic_grid_mantra_p, R.drawable.gradient_holo_violet));
        options.add(new GridOptionsModel(R.string.grid_words_quotes, R.drawable.ic_grid_quote_words_p, R.drawable.gradient_holo_purple));
        options.add(new GridOptionsModel(R.string.grid_horoscope, R.drawable.ic_grid_hosroscope_p2, R.drawable.gradient_holo_bluegreen));
        options.add(new GridOptionsModel(R.string.grid_quiz, R.drawable.ic_grid_quiz, R.drawable.gradient_holo_yellowgreen));
        options.add(new GridOptionsModel(R.string.grid_social, R.drawable.ic_grid_social, R.drawable.gradient_holo_orange_dark));
        options.add(new GridOptionsModel(R.string.grid_videos, R.drawable.ic_grid_video_p, R.drawable.gradient_holo_yellow));
        options.add(new GridOptionsModel(R.string.grid_searcg, R.drawable.ic_grid_search_p, R.drawable.gradient_holo_green));
        options.add(new GridOptionsModel(R.string.grid_vip, R.drawable.ic_grid_vip_medal1, R.drawable.gradient_holo_orange_dark));
        options.add(new GridOptionsModel(R.string.grid_sound_relax, R.drawable.ic_grid_sound_relax_2, R.drawable.gradient_holo_darkblue));
        options.add(new GridOptionsModel(R.string.grid_education_guide, R.drawable.ic_guide_education_grid, R.drawable.gradient_holo_yellowgreen));
        options.add(new GridOptionsModel(R.string.grid_todo_list, R.drawable.ic_todo_list_grid, R.drawable.gradient_holo_yellow));
        options.add(createAnnouncementsOption(-1));
        options.add(createMessagesOption(-1));
        options.add(new GridOptionsModel(R.string.grid_about, R.drawable.ic_grid_info_p, R.drawable.gradient_holo_orange_dark));
        options.add(new GridOptionsModel(R.string.grid_bookmarks, R.drawable.ic_grid_bookmark_2, R.drawable.gradient_holo_yellowgreen));
        return options;
    }

    /**
     * The announcements and messages tiles are built only here, so the first list and later count
     * updates share the same name ID, icon and gradient, and onOptionClick still matches a
     * replaced entry by its name ID.
     */
    public final GridOptionsModel createAnnouncementsOption(int noteCountResult) {
        return new GridOptionsModel(R.string.grid_announcements, R.drawable.ic_announcement_2, R.drawable.gradient_holo_sky_blue, noteCountResult);
    }

    public final GridOptionsModel createMessagesOption(int chatsCountResult) {
        return new GridOptionsModel(R.string.grid_messages, R.drawable.ic_grid_chat_p, R.drawable.gradient_holo_purple, chatsCountResult);
    }

    public void setupViews() {
        // Two columns, so the 18 options fill nine rows.
        rvGridOptions.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // buildOptions runs inside this call, so options is filled only once the view exists;
        // setupViews runs from onCreateView after ButterKnife has bound rvGridOptions.
        adapter = new GridOptionsAdapter(getActivity(), buildOptions(), this);
        rvGridOptions.setAdapter(adapter);

        currentUser = (UsersSocialModel) ParseUser.getCurrentUser();

        // No logged-in user, or an empty or missing full name, gets the hello_friend text instead
        // of the named greeting.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getFullName())) {
            tvUserFullName.setText(getString(R.string.hello_with_name, currentUser.getFullName()));
        } else {
            tvUserFullName.setText(getString(R.string.hello_friend));
        }
    }

    /**
     * Each open method does nothing when its key is not enabled; the header buttons call all
     * three, the guide and shopping tiles call openGuide and openShopping, and the inc_shop item
     * calls openShopping, so each check lives in one place.
     */
    public final void openRadio() {
        if (MainActivity.isGridOptionEnabled(getActivity(), "radio"))
            BindingAdapters.openActivity(getActivity(), RSplashScreenActivity.class);
    }

    public final void openGuide() {
        if (MainActivity.isGridOptionEnabled(getActivity(), "guide"))
            BindingAdapters.openActivity(getActivity(), MainActivityEducation.class);
    }

    public final void openShopping() {
        if (MainActivity.isGridOptionEnabled(getActivity(), "shopping"))
            BindingAdapters.openActivity(getActivity(), SplashActivityShop.class);
    }

    public final void restartMainActivity() {
        // MainActivity is started before finishAffinity closes the host and the activities below
        // it in its task that share its affinity, so a new MainActivity is already launched when
        // the current stack goes away.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finishAffinity();
    }

    public final void setupShopItem(View v) {
        // Fills the inc_shop item, looked up in the fragment's own view, with the same icon, text
        // and gradient as the ecart tile in the grid; its tap goes through openShopping, so it
        // obeys the same shopping check.
        View viewItem = v.findViewById(R.id.inc_shop);
        ImageView ivCategoryImage = viewItem.findViewById(R.id.iv_category_img);
        TextView tvCategoryName = viewItem.findViewById(R.id.tv_category_name);
        ImageView ivCategoryBG = viewItem.findViewById(R.id.iv_category_bg);
        ivCategoryImage.setImageResource(R.drawable.ic_grid_shopping_new);
        tvCategoryName.setText(R.string.grid_ecart_shop);
        ivCategoryBG.setImageResource(R.drawable.gradient_holo_green);
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopOptionClicked(GridOptionsDialogFragment.this);
            }
        });
    }

    public static void onShopOptionClicked(GridOptionsDialogFragment that) {
        that.openShopping();
    }

    @Override
    public void onOptionClick(int position) {
        // Cleared on every selection; only the quiz option sets it
        BindingAdapters.isInQuiz = false;
        // Dispatches on the string resource ID stored as the option's name, not on the position,
        // so reordering buildOptions changes no behavior here. Every name ID in buildOptions has a
        // case, so the default toast is reached only if an option with another name is added.
        switch (options.get(position).getName()) {

            case R.string.grid_chat:
                if (MainActivity.isGridOptionEnabled(getActivity(), "chat"))
                BindingAdapters.openActivity(getActivity(), ChatProgressiveWebAppActivity.class);
                break;

            case R.string.grid_quiz:
                if (MainActivity.isGridOptionEnabled(getActivity(), "quiz")) {
                    // Set before the activity starts, so the flag is true when LoginActivityQuiz
                    // runs; it stays false if the quiz key is disabled.
                    BindingAdapters.isInQuiz = true;
                    BindingAdapters.openActivity(getActivity(), LoginActivityQuiz.class);
                }
                break;

            case R.string.grid_horoscope:
                if (MainActivity.isGridOptionEnabled(getActivity(), "horoscope"))
                    BindingAdapters.openActivity(getActivity(), HosroscopeMainActivity.class);
                break;

            case R.string.grid_words_quotes:
                if (MainActivity.isGridOptionEnabled(getActivity(), "wordsquotes"))
                    BindingAdapters.openActivity(getActivity(), QuotesMainActivity.class);
                break;

            case R.string.grid_bookmarks:
                // Bookmarks, search, vip, messages, library and videos are not opened here: the
                // host receives the name ID in an IntHolder, and this dismiss closes the dialog,
                // which back presses cannot do while it is not cancelable.
                EventBus.getDefault().post(new IntHolder(options.get(position).getName()));
                dismiss();
                break;
            case R.string.grid_searcg:
                EventBus.getDefault().post(new IntHolder(options.get(position).getName()));
                dismiss();
                break;
            case R.string.grid_about:
                if (MainActivity.isGridOptionEnabled(getActivity(), "about"))
                    BindingAdapters.openActivity(getActivity(), AboutActivity.class);
                break;
            case R.string.grid_vip:
                EventBus.getDefault().post(new IntHolder(options.get(position).getName()));
                dismiss();
                break;
            case R.string.grid_messages:
                EventBus.getDefault().post(new IntHolder(options.get(position).getName()));
                dismiss();
                break;

            case R.string.grid_todo_list:
                if (MainActivity.isGridOptionEnabled(getActivity(), "todo"))
                BindingAdapters.openActivity(getActivity(), SplashTodoActivity.class);
                break;

            case R.string.grid_announcements:
                if (MainActivity.isGridOptionEnabled(getActivity(), "announcements"))
                    BindingAdapters.openActivity(getActivity(), NoteActivity.class);
                break;
            case R.string.grid_library:
                EventBus.getDefault().post(new IntHolder(options.get(position).getName()));
                dismiss();
                break;

            case R.string.grid_mantras:
                if (MainActivity.isGridOptionEnabled(getActivity(), "mantras")) {
                    // ListBookActivity receives OPTIONS_FRAGMENT_LIST_BOOK set to 2, KEY_CATEGORY
                    // "23" and the localized mantras title as extras, and only when the mantras
                    // key is enabled.
                    Bundle bundle = new Bundle();
                    bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
                    bundle.putString("KEY_CATEGORY", "23");
                    bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.grid_mantras));
                    BindingAdapters.openActivity(getActivity(), ListBookActivity.class, bundle);
                }
                break;
            case R.string.grid_social:
                if (MainActivity.isGridOptionEnabled(getActivity(), "social"))
                    BindingAdapters.openActivity(getActivity(), LoginSocialActivity.class);
                break;

            case R.string.grid_ecart_shop:
                // Uses the same openShopping as the header button and the inc_shop item.
                openShopping();
                break;

            case R.string.grid_education_guide:
                openGuide();
                break;

            case R.string.grid_videos:
                EventBus.getDefault().post(new IntHolder(options.get(position).getName()));
                dismiss();
                break;
            case R.string.grid_sound_relax:
                if (MainActivity.isGridOptionEnabled(getActivity(), "relax"))
                    BindingAdapters.openActivity(getActivity(), SleepRelaxSplashActivity.class);
                break;
            default:
                Toast.makeText(getActivity(), "Invalid option selected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the language picker restarts; a cancelled picker or another request
        // code leaves the dialog as it is.
        if (requestCode == REQUEST_CODE_CHANGE_LANGUAGE && resultCode == Activity.RESULT_OK) {
            restartMainActivity();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatsCountUpdateEvent(IntValue messageEvent) {
        Log.d("GridOptionsDialogFragme", "onChatsCountUpdateEvent() called with: event = [" + messageEvent.getValue() + "]");
        // Only the first entry with the messages name is replaced, and nothing changes if there is
        // none. adapter is set in onCreateView, which runs before onStart registers this
        // subscriber, so it is not null when an event is delivered.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getName() == R.string.grid_messages) {
                // Updating model...
                options.set(i, createMessagesOption(messageEvent.getValue()));
                // Redraws only that tile; a value of 0 or below hides the badge in the adapter.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen light theme without a title bar; setCancelable(false) keeps back presses and
        // outside touches from closing the dialog, so it closes only through dismiss or whatever a
        // subscriber does with the close event.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_grid_options, container, false);
        // Binding comes first because every later step here reads the bound fields.
        ButterKnife.bind(this, v);

        rlChooseLanguage.setVisibility(View.VISIBLE);
        rlGuideEducation.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the shop button's space in the header but stops it from getting taps, so
        // shopping is reached through the grid tile and the inc_shop item.
        ivShopEkart.setVisibility(View.INVISIBLE);
        ivFmRadio.setVisibility(View.VISIBLE);


        setupViews();

        setupShopItem(v);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Normally onPause has already unregistered this fragment by the time it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("GridOptionsDialogFragme", "onDismiss() called with: dialog = [" + dialog + "]");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotesAnnouncmentCountUpdateEvent(IntCell messageEvent) {
        Log.d("GridOptionsDialogFragme", "onNotesCountUpdateEvent() called with: event = [" + messageEvent.getValue() + "]");
        // Works like the messages handler but is keyed on IntCell and the announcements entry, so
        // the two badges update independently.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getName() == R.string.grid_announcements) {
                // Updating model...
                options.set(i, createAnnouncementsOption(messageEvent.getValue()));
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, count events are not received until onResume registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both run on a normal start, and EventBus refuses a second register
        // of the same subscriber, so the check lets whichever runs first do the registering.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here as well means counts posted between start and resume still arrive.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_close, R.id.iv_choose_language, R.id.iv_guide_education, R.id.iv_shopping_ekart, R.id.iv_fm_radio})
    public void onViewClicked(View view) {
        // Each case handles one header view ID; the language picker is started for a result so
        // onActivityResult can restart MainActivity.
        switch (view.getId()) {
            case R.id.iv_choose_language:
                startActivityForResult(new Intent(getActivity(), LanguageActivity.class), REQUEST_CODE_CHANGE_LANGUAGE);
                break;
            case R.id.iv_guide_education:
                openGuide();
                break;
            case R.id.iv_shopping_ekart:
                openShopping();
                break;
            case R.id.iv_close:
                // Close does not dismiss here; it only posts BoolCell(true), leaving the closing
                // to a subscriber of that event.
                EventBus.getDefault().post(new BoolCell(true));
                break;
            case R.id.iv_fm_radio:
                openRadio();
                break;
        }
    }
}

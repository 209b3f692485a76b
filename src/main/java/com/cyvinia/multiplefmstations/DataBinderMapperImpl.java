/*
 * Maps Android layout resource ids and root-view tags to binding classes for the androidx data
 * binding library. In getDataBinder, a layout id is first turned into a private constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected "layout/<name>_0"
 * string before the matching binding is constructed. getLayoutId works in the other direction,
 * turning a tag string back into a layout id through InnerLayoutIdLookup. convertBrIdToString
 * turns binding variable ids into names through InnerBrLookup, and collectDependencies supplies
 * the base-adapters mapper as the one extra mapper.
 */
package com.cyvinia.multiplefmstations;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.LayoutIds;
import app.databinding.AdRecyclerDialogBindingImpl;
import app.databinding.CardIconBinding;
import app.databinding.CardTextBindingImpl;
import app.databinding.ChipCardBindingImpl;
import app.databinding.CountrySpinnerRowRBinding;
import app.databinding.DialogButtonsBindingImpl;
import app.databinding.DialogExitRBinding;
import app.databinding.DialogFeedbackRBinding;
import app.databinding.FilterDialogBindingImpl;
import app.databinding.FragmentHomeRBinding;
import app.databinding.FragmentSearchRBinding;
import app.databinding.FragmentSettingsRBinding;
import app.databinding.IndividualFavoritesRBinding;
import app.databinding.IndividualGenreItemMoreRBinding;
import app.databinding.IndividualGenreItemUpdatedRBinding;
import app.databinding.IndividualLanguageItemRBinding;
import app.databinding.IndividualRadioSearchRBinding;
import app.databinding.LottieCardBindingImpl;
import app.databinding.MediaItemBinding;
import app.databinding.PlayerContentBinding;
import app.databinding.RadioActivityBindingImpl;
import app.databinding.RadioSectionBindingImpl;
import app.databinding.RetryBindingImpl;
import app.databinding.SimpleTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants, numbered 1 to 24, serve only as switch keys. They start at 1 because a
   * SparseIntArray lookup of an absent key yields 0, and getDataBinder reads 0 as "not one of
   * these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAINRADIO = 1;

  private static final int LAYOUT_BOTTOMSHEETDETAILR = 2;

  private static final int LAYOUT_BOTTOMSHEETPLAYERR = 3;

  private static final int LAYOUT_COUNTRYSPINNERROWR = 4;

  private static final int LAYOUT_DIALOGEXITR = 5;

  private static final int LAYOUT_DIALOGFEEDBACKR = 6;

  private static final int LAYOUT_DIALOGFILTERR = 7;

  private static final int LAYOUT_DIALOGGENRECOUNTRYR = 8;

  private static final int LAYOUT_DIALOGNOCONNECTIVITYR = 9;

  private static final int LAYOUT_DIALOGREPORTR = 10;

  private static final int LAYOUT_FRAGMENTHOMER = 11;

  private static final int LAYOUT_FRAGMENTSEARCHR = 12;

  private static final int LAYOUT_FRAGMENTSETTINGSR = 13;

  private static final int LAYOUT_INDIVIDUALCATEGORYLISTR = 14;

  private static final int LAYOUT_INDIVIDUALCOUNTRYGENREMOREITEMR = 15;

  private static final int LAYOUT_INDIVIDUALCOUNTRYITEMR = 16;

  private static final int LAYOUT_INDIVIDUALFAVORITESR = 17;

  private static final int LAYOUT_INDIVIDUALGENREITEMMORER = 18;

  private static final int LAYOUT_INDIVIDUALGENREITEMUPDATEDR = 19;

  private static final int LAYOUT_INDIVIDUALLANGUAGEITEMR = 20;

  private static final int LAYOUT_INDIVIDUALRADIODETAILSITEMR = 21;

  private static final int LAYOUT_INDIVIDUALRADIOLARGER = 22;

  private static final int LAYOUT_INDIVIDUALRADIOR = 23;

  private static final int LAYOUT_INDIVIDUALRADIOSEARCHR = 24;

  /**
   * Keyed by resource id from LayoutIds and valued by the constants above, with capacity 24
   * matching the 24 entries put in the static block. It is public and mutable, so any write to it
   * changes which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each layout needs an entry here, a case in getDataBinder's switch and an entry in
    // InnerLayoutIdLookup. A layout added to only some of these cannot be resolved in one
    // direction or the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_main_radio, LAYOUT_ACTIVITYMAINRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottom_sheet_detail_r, LAYOUT_BOTTOMSHEETDETAILR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottom_sheet_player_r, LAYOUT_BOTTOMSHEETPLAYERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.country_spinner_row_r, LAYOUT_COUNTRYSPINNERROWR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_exit_r, LAYOUT_DIALOGEXITR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_feedback_r, LAYOUT_DIALOGFEEDBACKR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_filter_r, LAYOUT_DIALOGFILTERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_genre_country_r, LAYOUT_DIALOGGENRECOUNTRYR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_no_connectivity_r, LAYOUT_DIALOGNOCONNECTIVITYR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_report_r, LAYOUT_DIALOGREPORTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home_r, LAYOUT_FRAGMENTHOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_search_r, LAYOUT_FRAGMENTSEARCHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_settings_r, LAYOUT_FRAGMENTSETTINGSR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_category_list_r, LAYOUT_INDIVIDUALCATEGORYLISTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_country_genre_more_item_r, LAYOUT_INDIVIDUALCOUNTRYGENREMOREITEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_country_item_r, LAYOUT_INDIVIDUALCOUNTRYITEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_favorites_r, LAYOUT_INDIVIDUALFAVORITESR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_genre_item_more_r, LAYOUT_INDIVIDUALGENREITEMMORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_genre_item_updated_r, LAYOUT_INDIVIDUALGENREITEMUPDATEDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_language_item_r, LAYOUT_INDIVIDUALLANGUAGEITEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_radio_details_item_r, LAYOUT_INDIVIDUALRADIODETAILSITEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_radio_large_r, LAYOUT_INDIVIDUALRADIOLARGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_radio_r, LAYOUT_INDIVIDUALRADIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.individual_radio_search_r, LAYOUT_INDIVIDUALRADIOSEARCHR);
  }

  /**
   * Returns a binding for a single root view, or null when the layout id is not one of the ids
   * registered above, for example an id from another module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, and the > 0 test below sends that case
    // straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so an unregistered layout
      // id returns null even when the view has no tag.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0". For case 5, a view tagged
      // "layout/dialog_exit_r_1" (or anything else) throws IllegalArgumentException, and the
      // message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINRADIO: {
          if ("layout/activity_main_radio_0".equals(tag)) {
            return new RadioActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDETAILR: {
          if ("layout/bottom_sheet_detail_r_0".equals(tag)) {
            return new MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_detail_r is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYERR: {
          if ("layout/bottom_sheet_player_r_0".equals(tag)) {
            return new PlayerContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_player_r is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSPINNERROWR: {
          if ("layout/country_spinner_row_r_0".equals(tag)) {
            return new CountrySpinnerRowRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_spinner_row_r is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITR: {
          if ("layout/dialog_exit_r_0".equals(tag)) {
            return new DialogExitRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_r is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKR: {
          if ("layout/dialog_feedback_r_0".equals(tag)) {
            return new DialogFeedbackRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_r is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERR: {
          if ("layout/dialog_filter_r_0".equals(tag)) {
            return new FilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_r is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENRECOUNTRYR: {
          if ("layout/dialog_genre_country_r_0".equals(tag)) {
            return new AdRecyclerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_genre_country_r is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOCONNECTIVITYR: {
          if ("layout/dialog_no_connectivity_r_0".equals(tag)) {
            return new RetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_connectivity_r is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTR: {
          if ("layout/dialog_report_r_0".equals(tag)) {
            return new DialogButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_r is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMER: {
          if ("layout/fragment_home_r_0".equals(tag)) {
            return new FragmentHomeRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_r is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHR: {
          if ("layout/fragment_search_r_0".equals(tag)) {
            return new FragmentSearchRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_r is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSR: {
          if ("layout/fragment_settings_r_0".equals(tag)) {
            return new FragmentSettingsRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALCATEGORYLISTR: {
          if ("layout/individual_category_list_r_0".equals(tag)) {
            return new RadioSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_category_list_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALCOUNTRYGENREMOREITEMR: {
          if ("layout/individual_country_genre_more_item_r_0".equals(tag)) {
            return new CardIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_country_genre_more_item_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALCOUNTRYITEMR: {
          if ("layout/individual_country_item_r_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_country_item_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALFAVORITESR: {
          if ("layout/individual_favorites_r_0".equals(tag)) {
            return new IndividualFavoritesRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_favorites_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALGENREITEMMORER: {
          if ("layout/individual_genre_item_more_r_0".equals(tag)) {
            return new IndividualGenreItemMoreRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_genre_item_more_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALGENREITEMUPDATEDR: {
          if ("layout/individual_genre_item_updated_r_0".equals(tag)) {
            return new IndividualGenreItemUpdatedRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_genre_item_updated_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALLANGUAGEITEMR: {
          if ("layout/individual_language_item_r_0".equals(tag)) {
            return new IndividualLanguageItemRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_language_item_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALRADIODETAILSITEMR: {
          if ("layout/individual_radio_details_item_r_0".equals(tag)) {
            return new LottieCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_radio_details_item_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALRADIOLARGER: {
          if ("layout/individual_radio_large_r_0".equals(tag)) {
            return new ChipCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_radio_large_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALRADIOR: {
          if ("layout/individual_radio_r_0".equals(tag)) {
            return new CardTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_radio_r is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALRADIOSEARCHR: {
          if ("layout/individual_radio_search_r_0".equals(tag)) {
            return new IndividualRadioSearchRBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_radio_search_r is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP. For the ids the
    // static block registers, each case either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error occurs.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout id, a missing tag on views[0] still throws. No case here builds a
    // binding from several views, so every other path ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup used in getDataBinder: a tag such as "layout/fragment_home_r_0" becomes
   * LayoutIds.fragment_home_r. A null tag or an unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and unboxing that null would throw a
    // NullPointerException, so the check below maps it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by id in InnerBrLookup. Ids outside 0 to 5 give null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the androidx base-adapters mapper, with a new instance
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Six binding variable names stored under ids 0 to 5. Id 0, "_all", is the data binding
   * library's id meaning every property at once.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "RRadioList");
      sKeys.put(2, "data");
      sKeys.put(3, "playerViewModel");
      sKeys.put(4, "radio");
      sKeys.put(5, "radioViewModel");
    }
  }

  /**
   * Tag-to-layout-id map with 24 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Its
   * keys are the same strings getDataBinder compares tags against, so the two must change
   * together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_main_radio_0", LayoutIds.activity_main_radio);
      sKeys.put("layout/bottom_sheet_detail_r_0", LayoutIds.bottom_sheet_detail_r);
      sKeys.put("layout/bottom_sheet_player_r_0", LayoutIds.bottom_sheet_player_r);
      sKeys.put("layout/country_spinner_row_r_0", LayoutIds.country_spinner_row_r);
      sKeys.put("layout/dialog_exit_r_0", LayoutIds.dialog_exit_r);
      sKeys.put("layout/dialog_feedback_r_0", LayoutIds.dialog_feedback_r);
      sKeys.put("layout/dialog_filter_r_0", LayoutIds.dialog_filter_r);
      sKeys.put("layout/dialog_genre_country_r_0", LayoutIds.dialog_genre_country_r);
      sKeys.put("layout/dialog_no_connectivity_r_0", LayoutIds.dialog_no_connectivity_r);
      sKeys.put("layout/dialog_report_r_0", LayoutIds.dialog_report_r);
      sKeys.put("layout/fragment_home_r_0", LayoutIds.fragment_home_r);
      sKeys.put("layout/fragment_search_r_0", LayoutIds.fragment_search_r);
      sKeys.put("layout/fragment_settings_r_0", LayoutIds.fragment_settings_r);
      sKeys.put("layout/individual_category_list_r_0", LayoutIds.individual_category_list_r);
      sKeys.put("layout/individual_country_genre_more_item_r_0", LayoutIds.individual_country_genre_more_item_r);
      sKeys.put("layout/individual_country_item_r_0", LayoutIds.individual_country_item_r);
      sKeys.put("layout/individual_favorites_r_0", LayoutIds.individual_favorites_r);
      sKeys.put("layout/individual_genre_item_more_r_0", LayoutIds.individual_genre_item_more_r);
      sKeys.put("layout/individual_genre_item_updated_r_0", LayoutIds.individual_genre_item_updated_r);
      sKeys.put("layout/individual_language_item_r_0", LayoutIds.individual_language_item_r);
      sKeys.put("layout/individual_radio_details_item_r_0", LayoutIds.individual_radio_details_item_r);
      sKeys.put("layout/individual_radio_large_r_0", LayoutIds.individual_radio_large_r);
      sKeys.put("layout/individual_radio_r_0", LayoutIds.individual_radio_r);
      sKeys.put("layout/individual_radio_search_r_0", LayoutIds.individual_radio_search_r);
    }
  }
}

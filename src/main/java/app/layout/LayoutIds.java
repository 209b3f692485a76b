/*
 * Gives each name a fixed int value in a public static final field, and holds no methods or other
 * state. Most fields get their value where they are declared, which makes them constant variables
 * that the Java compiler copies into any class that reads them. The rest, activity_main_radio and
 * every name ending in _r, are declared blank and assigned once in the static block at the end, so
 * readers load them at run time after the class is initialized. Across both groups the values rise
 * in declaration order, with gaps.
 */
package app.layout;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a public no-argument one, yet every member is static and an instance would hold nothing.
 */
public final class LayoutIds {
  /**
   * As a compile-time constant, this value is stored as 2131558404 in the bytecode of any class
   * that reads it, so changing the number here has no effect on such a class until that class is
   * also recompiled. Constants like this one may also serve as switch case labels and as
   * annotation element values.
   */
  public static final int abc_action_bar_title_item = 2131558404;

  public static final int abc_action_bar_up_container = 2131558405;

  public static final int abc_action_menu_item_layout = 2131558406;

  public static final int abc_action_menu_layout = 2131558407;

  public static final int abc_action_mode_bar = 2131558408;

  public static final int abc_action_mode_close_item_material = 2131558409;

  public static final int abc_activity_chooser_view = 2131558410;

  public static final int abc_activity_chooser_view_list_item = 2131558411;

  public static final int abc_alert_dialog_button_bar_material = 2131558412;

  public static final int abc_alert_dialog_material = 2131558413;

  public static final int abc_alert_dialog_title_material = 2131558414;

  public static final int abc_cascading_menu_item_layout = 2131558415;

  public static final int abc_dialog_title_material = 2131558416;

  public static final int abc_expanded_menu_layout = 2131558417;

  public static final int abc_list_menu_item_checkbox = 2131558418;

  public static final int abc_list_menu_item_icon = 2131558419;

  public static final int abc_list_menu_item_layout = 2131558420;

  public static final int abc_list_menu_item_radio = 2131558421;

  public static final int abc_popup_menu_header_item_layout = 2131558422;

  public static final int abc_popup_menu_item_layout = 2131558423;

  public static final int abc_screen_content_include = 2131558424;

  public static final int abc_screen_simple = 2131558425;

  public static final int abc_screen_simple_overlay_action_mode = 2131558426;

  public static final int abc_screen_toolbar = 2131558427;

  public static final int abc_search_dropdown_item_icons_2line = 2131558428;

  public static final int abc_search_view = 2131558429;

  public static final int abc_select_dialog_material = 2131558430;

  /**
   * Closes the leading run of 28 fields, whose values go up by exactly one each from 2131558404 to
   * 2131558431 with no gap.
   */
  public static final int abc_tooltip = 2131558431;

  /**
   * A blank final: it has no value here and gets 2131558479 in the static block. Because it is not
   * a constant variable, it cannot be a switch case label, so code that branches on it has to
   * compare with if/else instead. Its value falls between abc_tooltip's 2131558431 and
   * bottom_sheet_detail_r's 2131558557, keeping the ascending order.
   */
  public static final int activity_main_radio;

  public static final int activity_splash_screen_r;

  public static final int bottom_sheet_detail_r;

  public static final int bottom_sheet_player_r;

  /**
   * 2131558559 comes straight after bottom_sheet_player_r's 2131558558, which shows that the
   * constant and blank fields share one numbering sequence.
   */
  public static final int browser_actions_context_menu_page = 2131558559;

  public static final int browser_actions_context_menu_row = 2131558560;

  public static final int country_spinner_row_r;

  public static final int custom_dialog = 2131558607;

  public static final int design_bottom_navigation_item = 2131558612;

  public static final int design_bottom_sheet_dialog = 2131558613;

  public static final int design_layout_snackbar = 2131558614;

  public static final int design_layout_snackbar_include = 2131558615;

  public static final int design_layout_tab_icon = 2131558616;

  public static final int design_layout_tab_text = 2131558617;

  public static final int design_menu_item_action_area = 2131558618;

  public static final int design_navigation_item = 2131558619;

  public static final int design_navigation_item_header = 2131558620;

  public static final int design_navigation_item_separator = 2131558621;

  public static final int design_navigation_item_subheader = 2131558622;

  public static final int design_navigation_menu = 2131558623;

  public static final int design_navigation_menu_item = 2131558624;

  public static final int design_text_input_end_icon = 2131558625;

  public static final int design_text_input_start_icon = 2131558626;

  /**
   * Reading this or any other blank field forces the class to initialize first, so the static
   * block has always run before the caller sees a value.
   */
  public static final int dialog_exit_r;

  public static final int dialog_feedback_r;

  public static final int dialog_filter_r;

  public static final int dialog_genre_country_r;

  public static final int dialog_no_connectivity_r;

  /**
   * A constant placed among blank dialog fields, which the language allows. Its 2131558645 sits
   * between dialog_no_connectivity_r's 2131558642 and dialog_report_r's 2131558648.
   */
  public static final int dialog_rate_app = 2131558645;

  public static final int dialog_report_r;

  public static final int exo_list_divider = 2131558672;

  public static final int exo_player_control_view = 2131558673;

  public static final int exo_player_view = 2131558674;

  public static final int exo_styled_player_control_ffwd_button = 2131558675;

  public static final int exo_styled_player_control_rewind_button = 2131558676;

  public static final int exo_styled_player_control_view = 2131558677;

  public static final int exo_styled_player_view = 2131558678;

  public static final int exo_styled_settings_list = 2131558679;

  public static final int exo_styled_settings_list_item = 2131558680;

  public static final int exo_styled_sub_settings_list_item = 2131558681;

  public static final int exo_track_selection_dialog = 2131558682;

  /**
   * Values here are not evenly spaced, so one field cannot be reached by adding an offset to
   * another. For example, fragment_home_r is 2131558733 but fragment_search_r is 2131558760, not
   * 2131558734. Look each one up by name.
   */
  public static final int fragment_home_r;

  public static final int fragment_search_r;

  public static final int fragment_settings_r;

  public static final int individual_category_list_r;

  public static final int individual_country_genre_more_item_r;

  public static final int individual_country_item_r;

  public static final int individual_favorites_r;

  public static final int individual_genre_item_more_r;

  public static final int individual_genre_item_updated_r;

  public static final int individual_language_item_r;

  public static final int individual_radio_details_item_r;

  public static final int individual_radio_large_r;

  public static final int individual_radio_r;

  public static final int individual_radio_search_r;

  /**
   * 2131558869 lies between individual_radio_search_r's 2131558804 and layout_loading_dialog_r's
   * 2131558880, so this constant is ordered among the blank fields around it.
   */
  public static final int layout_banner_control = 2131558869;

  public static final int layout_loading_dialog_r;

  public static final int load_banner = 2131558896;

  public static final int material_chip_input_combo = 2131558927;

  public static final int material_clock_display = 2131558928;

  public static final int material_clock_display_divider = 2131558929;

  public static final int material_clock_period_toggle = 2131558930;

  public static final int material_clock_period_toggle_land = 2131558931;

  public static final int material_clockface_textview = 2131558932;

  public static final int material_clockface_view = 2131558933;

  public static final int material_radial_view_group = 2131558934;

  public static final int material_textinput_timepicker = 2131558935;

  public static final int material_time_chip = 2131558936;

  public static final int material_time_input = 2131558937;

  public static final int material_timepicker = 2131558938;

  public static final int material_timepicker_dialog = 2131558939;

  public static final int material_timepicker_textinput_display = 2131558940;

  /**
   * This run climbs by one up to mtrl_layout_snackbar_include at 2131559009. No field holds
   * 2131559010, and mtrl_picker_actions resumes at 2131559011.
   */
  public static final int mtrl_alert_dialog = 2131558992;

  public static final int mtrl_alert_dialog_actions = 2131558993;

  public static final int mtrl_alert_dialog_title = 2131558994;

  public static final int mtrl_alert_select_dialog_item = 2131558995;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558996;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558997;

  public static final int mtrl_calendar_day = 2131558998;

  public static final int mtrl_calendar_day_of_week = 2131558999;

  public static final int mtrl_calendar_days_of_week = 2131559000;

  public static final int mtrl_calendar_horizontal = 2131559001;

  public static final int mtrl_calendar_month = 2131559002;

  public static final int mtrl_calendar_month_labeled = 2131559003;

  public static final int mtrl_calendar_month_navigation = 2131559004;

  public static final int mtrl_calendar_months = 2131559005;

  public static final int mtrl_calendar_vertical = 2131559006;

  public static final int mtrl_calendar_year = 2131559007;

  public static final int mtrl_layout_snackbar = 2131559008;

  public static final int mtrl_layout_snackbar_include = 2131559009;

  public static final int mtrl_picker_actions = 2131559011;

  public static final int mtrl_picker_dialog = 2131559012;

  public static final int mtrl_picker_fullscreen = 2131559013;

  public static final int mtrl_picker_header_dialog = 2131559014;

  public static final int mtrl_picker_header_fullscreen = 2131559015;

  public static final int mtrl_picker_header_selection_text = 2131559016;

  public static final int mtrl_picker_header_title_text = 2131559017;

  public static final int mtrl_picker_header_toggle = 2131559018;

  public static final int mtrl_picker_text_input_date = 2131559019;

  public static final int mtrl_picker_text_input_date_range = 2131559020;

  public static final int native_admob_ad = 2131559021;

  /**
   * The notification group skips some numbers, such as 2131559032 to 2131559034 and 2131559037.
   * Code that loops over a numeric range would meet values that match no field here.
   */
  public static final int notification_action = 2131559030;

  public static final int notification_action_tombstone = 2131559031;

  public static final int notification_media_action = 2131559035;

  public static final int notification_media_cancel_action = 2131559036;

  public static final int notification_template_big_media = 2131559038;

  public static final int notification_template_big_media_custom = 2131559039;

  public static final int notification_template_big_media_narrow = 2131559040;

  public static final int notification_template_big_media_narrow_custom = 2131559041;

  public static final int notification_template_custom_big = 2131559042;

  public static final int notification_template_icon_group = 2131559043;

  public static final int notification_template_lines_media = 2131559044;

  public static final int notification_template_media = 2131559045;

  public static final int notification_template_media_custom = 2131559046;

  public static final int notification_template_part_chronometer = 2131559047;

  public static final int notification_template_part_time = 2131559048;

  public static final int onesignal_bgimage_notif_layout = 2131559053;

  /**
   * From 2131559053 the sequence jumps to 2131559148, the widest gap among these fields.
   */
  public static final int select_dialog_item_material = 2131559148;

  public static final int select_dialog_multichoice_material = 2131559149;

  public static final int select_dialog_singlechoice_material = 2131559150;

  public static final int support_simple_spinner_dropdown_item = 2131559179;

  public static final int test_action_chip = 2131559182;

  public static final int test_chip_zero_corner_radius = 2131559183;

  public static final int test_design_checkbox = 2131559184;

  public static final int test_design_radiobutton = 2131559185;

  public static final int test_reflow_chipgroup = 2131559187;

  public static final int test_toolbar = 2131559188;

  public static final int test_toolbar_custom_background = 2131559189;

  public static final int test_toolbar_elevation = 2131559190;

  public static final int test_toolbar_surface = 2131559191;

  public static final int text_view_with_line_height_from_appearance = 2131559194;

  public static final int text_view_with_line_height_from_layout = 2131559195;

  public static final int text_view_with_line_height_from_style = 2131559196;

  public static final int text_view_with_theme_line_height = 2131559197;

  /**
   * The highest value, 2131559198, is still below the int maximum of 2147483647, so every field
   * fits without overflow or sign change.
   */
  public static final int text_view_without_line_height = 2131559198;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each blank final above must be assigned exactly once on the block's single path. Deleting a
    // line here, or assigning a field twice, is a compile error. A new blank field likewise needs
    // its own assignment in this block.
    activity_main_radio = 2131558479;
    activity_splash_screen_r = 2131558515;
    bottom_sheet_detail_r = 2131558557;
    bottom_sheet_player_r = 2131558558;
    country_spinner_row_r = 2131558603;
    dialog_exit_r = 2131558634;
    dialog_feedback_r = 2131558635;
    dialog_filter_r = 2131558636;
    dialog_genre_country_r = 2131558638;
    dialog_no_connectivity_r = 2131558642;
    dialog_report_r = 2131558648;
    // The three fragment values 2131558733, 2131558760 and 2131558765 are assigned in ascending
    // order, as are all lines in this block. The order of assignment does not change the result,
    // since no line reads another field.
    fragment_home_r = 2131558733;
    fragment_search_r = 2131558760;
    fragment_settings_r = 2131558765;
    individual_category_list_r = 2131558794;
    individual_country_genre_more_item_r = 2131558795;
    individual_country_item_r = 2131558796;
    individual_favorites_r = 2131558797;
    individual_genre_item_more_r = 2131558798;
    individual_genre_item_updated_r = 2131558799;
    individual_language_item_r = 2131558800;
    individual_radio_details_item_r = 2131558801;
    individual_radio_large_r = 2131558802;
    individual_radio_r = 2131558803;
    individual_radio_search_r = 2131558804;
    // The block runs once, when the class is initialized. Only the first access to one of these 26
    // blank fields triggers it; reading one of the constants above does not, because their values
    // are already inlined where they are used.
    layout_loading_dialog_r = 2131558880;
  }
}

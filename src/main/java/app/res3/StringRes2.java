/*
 * Holds 173 named int constants and no behaviour: every field is static, final and set by a
 * literal, so there is no shared state and no call order. The names follow character-code order,
 * so Title_email with its uppercase T comes before _0, which comes before every lowercase name,
 * and the values rise strictly in that same order from 2131951624 to 2131953877 with no repeats.
 * The whole range lies above LayoutRes, whose largest value is 2131559198, so an int from one
 * class never equals an int from the other.
 */
package app.res3;

/**
 * The class is final and has only static members. A caller that writes StringRes2.yes gets the
 * literal 2131953877 inlined, so changing a number here without recompiling its callers leaves
 * them holding the old one.
 */
public final class StringRes2 {
    /**
     * Title_email leads because uppercase letters sort before both '_' and lowercase letters; its
     * value 2131951624 is the smallest in the class.
     */
    public static final int Title_email = 2131951624;
    public static final int _0 = 2131951626;
    public static final int _15 = 2131951627;
    public static final int _21_4_2018 = 2131951628;
    /**
     * The abc_ entries form an unbroken run of 27 names from 2131951631 to 2131951657, each one
     * above the last, so an insertion inside the run forces every later value to shift.
     */
    public static final int abc_action_bar_home_description = 2131951631;
    public static final int abc_action_bar_up_description = 2131951632;
    public static final int abc_action_menu_overflow_description = 2131951633;
    public static final int abc_action_mode_done = 2131951634;
    public static final int abc_activity_chooser_view_see_all = 2131951635;
    public static final int abc_activitychooserview_choose_application = 2131951636;
    public static final int abc_capital_off = 2131951637;
    public static final int abc_capital_on = 2131951638;
    public static final int abc_menu_alt_shortcut_label = 2131951639;
    public static final int abc_menu_ctrl_shortcut_label = 2131951640;
    public static final int abc_menu_delete_shortcut_label = 2131951641;
    public static final int abc_menu_enter_shortcut_label = 2131951642;
    public static final int abc_menu_function_shortcut_label = 2131951643;
    public static final int abc_menu_meta_shortcut_label = 2131951644;
    public static final int abc_menu_shift_shortcut_label = 2131951645;
    public static final int abc_menu_space_shortcut_label = 2131951646;
    public static final int abc_menu_sym_shortcut_label = 2131951647;
    public static final int abc_prepend_shortcut_label = 2131951648;
    public static final int abc_search_hint = 2131951649;
    public static final int abc_searchview_description_clear = 2131951650;
    public static final int abc_searchview_description_query = 2131951651;
    public static final int abc_searchview_description_search = 2131951652;
    public static final int abc_searchview_description_submit = 2131951653;
    public static final int abc_searchview_description_voice = 2131951654;
    public static final int abc_shareactionprovider_share_with = 2131951655;
    public static final int abc_shareactionprovider_share_with_application = 2131951656;
    public static final int abc_toolbar_collapse_description = 2131951657;
    /**
     * Values jump after the abc_ run: from abc_toolbar_collapse_description at 2131951657 to
     * action_settings at 2131951692 is a step of 35. A position in this list cannot be turned into
     * a value by arithmetic.
     */
    public static final int action_settings = 2131951692;
    public static final int app_name = 2131951780;
    public static final int app_name_todo = 2131951786;
    /**
     * appbar_scrolling_view_behavior follows app_name_todo because the prefix 'app_' sorts before
     * 'appb', since '_' is 0x5F and 'b' is 0x62.
     */
    public static final int appbar_scrolling_view_behavior = 2131951794;
    public static final int bottom_sheet_behavior = 2131951887;
    public static final int bottomsheet_action_expand_halfway = 2131951888;
    public static final int character_counter_content_description = 2131952052;
    public static final int character_counter_overflowed_content_description = 2131952053;
    public static final int character_counter_pattern = 2131952054;
    public static final int chip_text = 2131952062;
    public static final int clear_text_end_icon_content_description = 2131952073;
    /**
     * The common_ entries fill 18 consecutive values, from 2131952114 to 2131952131.
     */
    public static final int common_google_play_services_enable_button = 2131952114;
    public static final int common_google_play_services_enable_text = 2131952115;
    public static final int common_google_play_services_enable_title = 2131952116;
    public static final int common_google_play_services_install_button = 2131952117;
    public static final int common_google_play_services_install_text = 2131952118;
    public static final int common_google_play_services_install_title = 2131952119;
    public static final int common_google_play_services_notification_channel_name = 2131952120;
    public static final int common_google_play_services_notification_ticker = 2131952121;
    public static final int common_google_play_services_unknown_issue = 2131952122;
    public static final int common_google_play_services_unsupported_text = 2131952123;
    public static final int common_google_play_services_update_button = 2131952124;
    public static final int common_google_play_services_update_text = 2131952125;
    public static final int common_google_play_services_update_title = 2131952126;
    public static final int common_google_play_services_updating_text = 2131952127;
    public static final int common_google_play_services_wear_update_text = 2131952128;
    public static final int common_open_on_phone = 2131952129;
    public static final int common_signin_button_text = 2131952130;
    public static final int common_signin_button_text_long = 2131952131;
    public static final int email_feedback = 2131952269;
    public static final int error_icon_content_description = 2131952329;
    public static final int exit_app = 2131952345;
    public static final int exposed_dropdown_menu_content_description = 2131952414;
    public static final int fab_transformation_scrim_behavior = 2131952416;
    public static final int fab_transformation_sheet_behavior = 2131952417;
    public static final int fcm_fallback_notification_channel_label = 2131952425;
    public static final int feedback = 2131952428;
    public static final int good_5_stars = 2131952497;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952538;
    public static final int icon_content_description = 2131952565;
    public static final int item_view_role_description = 2131952601;
    /**
     * material_clock_display_divider at 2131952804 is 203 above item_view_role_description at
     * 2131952601, the widest step in this class. It has the same name as a constant in LayoutRes
     * but a different value (2131558929 there), so only the class prefix tells the two apart.
     */
    public static final int material_clock_display_divider = 2131952804;
    public static final int material_clock_toggle_content_description = 2131952805;
    public static final int material_hour_selection = 2131952806;
    public static final int material_hour_suffix = 2131952807;
    public static final int material_minute_selection = 2131952808;
    public static final int material_minute_suffix = 2131952809;
    /**
     * The material_ block splits here: the clock and suffix names end at 2131952809, and the
     * slider and timepicker names resume at 2131952815, a step of 6.
     */
    public static final int material_slider_range_end = 2131952815;
    public static final int material_slider_range_start = 2131952816;
    public static final int material_timepicker_am = 2131952817;
    public static final int material_timepicker_clock_mode_description = 2131952818;
    public static final int material_timepicker_hour = 2131952819;
    public static final int material_timepicker_minute = 2131952820;
    public static final int material_timepicker_pm = 2131952821;
    public static final int material_timepicker_select_time = 2131952822;
    public static final int material_timepicker_text_input_mode_description = 2131952823;
    public static final int message_dialog_feed_back = 2131952890;
    /**
     * msg_no_notes2 follows msg_no_notes in both name and value (2131952974, then 2131952975),
     * because a name that is a prefix of another sorts first.
     */
    public static final int msg_no_notes = 2131952974;
    public static final int msg_no_notes2 = 2131952975;
    /**
     * The mtrl_ entries are the longest unbroken run here: 35 names from 2131953000 to 2131953034.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953000;
    public static final int mtrl_chip_close_icon_content_description = 2131953001;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131953002;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131953003;
    public static final int mtrl_picker_a11y_next_month = 2131953004;
    public static final int mtrl_picker_a11y_prev_month = 2131953005;
    public static final int mtrl_picker_announce_current_selection = 2131953006;
    public static final int mtrl_picker_cancel = 2131953007;
    public static final int mtrl_picker_confirm = 2131953008;
    public static final int mtrl_picker_date_header_selected = 2131953009;
    public static final int mtrl_picker_date_header_title = 2131953010;
    public static final int mtrl_picker_date_header_unselected = 2131953011;
    public static final int mtrl_picker_day_of_week_column_header = 2131953012;
    public static final int mtrl_picker_invalid_format = 2131953013;
    public static final int mtrl_picker_invalid_format_example = 2131953014;
    public static final int mtrl_picker_invalid_format_use = 2131953015;
    public static final int mtrl_picker_invalid_range = 2131953016;
    public static final int mtrl_picker_navigate_to_year_description = 2131953017;
    public static final int mtrl_picker_out_of_range = 2131953018;
    public static final int mtrl_picker_range_header_only_end_selected = 2131953019;
    public static final int mtrl_picker_range_header_only_start_selected = 2131953020;
    public static final int mtrl_picker_range_header_selected = 2131953021;
    public static final int mtrl_picker_range_header_title = 2131953022;
    public static final int mtrl_picker_range_header_unselected = 2131953023;
    public static final int mtrl_picker_save = 2131953024;
    public static final int mtrl_picker_text_input_date_hint = 2131953025;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953026;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953027;
    public static final int mtrl_picker_text_input_day_abbr = 2131953028;
    public static final int mtrl_picker_text_input_month_abbr = 2131953029;
    public static final int mtrl_picker_text_input_year_abbr = 2131953030;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953031;
    public static final int mtrl_picker_toggle_to_day_selection = 2131953032;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953033;
    public static final int mtrl_picker_toggle_to_year_selection = 2131953034;
    /**
     * no, no_complete_task and not_good stay in this order because '_' (0x5F) sorts before 't'
     * (0x74), and their values 2131953059, 2131953066 and 2131953098 rise in step.
     */
    public static final int no = 2131953059;
    public static final int no_complete_task = 2131953066;
    public static final int not_good = 2131953098;
    /**
     * The offline_ entries occupy seven consecutive values, 2131953122 through 2131953128.
     */
    public static final int offline_notification_text = 2131953122;
    public static final int offline_notification_title = 2131953123;
    public static final int offline_opt_in_confirm = 2131953124;
    public static final int offline_opt_in_confirmation = 2131953125;
    public static final int offline_opt_in_decline = 2131953126;
    public static final int offline_opt_in_message = 2131953127;
    public static final int offline_opt_in_title = 2131953128;
    public static final int password_toggle_content_description = 2131953172;
    public static final int path_password_eye = 2131953174;
    public static final int path_password_eye_mask_strike_through = 2131953175;
    public static final int path_password_eye_mask_visible = 2131953176;
    public static final int path_password_strike_through = 2131953177;
    /**
     * rate_msg at 2131953332 is 155 above path_password_strike_through at 2131953177, and the
     * seven rating_dialog_ names that follow are consecutive, from 2131953337 to 2131953343.
     */
    public static final int rate_msg = 2131953332;
    public static final int rating_dialog_cancel = 2131953337;
    public static final int rating_dialog_experience = 2131953338;
    public static final int rating_dialog_feedback_title = 2131953339;
    public static final int rating_dialog_maybe_later = 2131953340;
    public static final int rating_dialog_never = 2131953341;
    public static final int rating_dialog_submit = 2131953342;
    public static final int rating_dialog_suggestions = 2131953343;
    public static final int remind_later = 2131953377;
    public static final int s1 = 2131953421;
    public static final int s2 = 2131953422;
    public static final int s3 = 2131953423;
    public static final int s4 = 2131953424;
    public static final int s5 = 2131953425;
    public static final int s6 = 2131953426;
    public static final int s7 = 2131953427;
    public static final int search_menu_title = 2131953452;
    public static final int something_wrong = 2131953525;
    public static final int status_bar_notification_info_overflow = 2131953595;
    public static final int title_dialog_feed_back = 2131953704;
    public static final int todo = 2131953718;
    /**
     * The vedic_ names span 2131953805 to 2131953818, with gaps after 2131953807, 2131953811 and
     * 2131953816. vedic_banner_ad_id_2 comes before vedic_banner_ad_id_main because '2' sorts
     * before 'm'.
     */
    public static final int vedic_admob_id = 2131953805;
    public static final int vedic_admob_id_test = 2131953806;
    public static final int vedic_admob_native = 2131953807;
    public static final int vedic_banner_ad_id_2 = 2131953809;
    public static final int vedic_banner_ad_id_main = 2131953810;
    public static final int vedic_banner_ad_id_test = 2131953811;
    public static final int vedic_interstitial_ad_id = 2131953814;
    public static final int vedic_interstitial_ad_id_test = 2131953815;
    public static final int vedic_native_advance_ad_id_test = 2131953816;
    public static final int vedic_reward_video_ad_id = 2131953818;
    public static final int what_do_you_want_to_do_today = 2131953864;
    /**
     * yes ends the class with the largest value, 2131953877, only 2253 above Title_email, so
     * subtracting any two constants here stays far inside int range. Across both classes, the
     * widest difference is yes minus abc_action_bar_title_item in LayoutRes, which is 395473.
     */
    public static final int yes = 2131953877;
}

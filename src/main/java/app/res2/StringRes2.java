/*
 * Gives each name in a flat list a fixed int, using only public static final int fields with no
 * methods, no instance state and no required call order. Every initializer is an int literal, so
 * each field is a compile-time constant that javac copies into any class that uses it. Fields are
 * laid out mostly by name, and values mostly rise with them. Gaps between neighbours and a few
 * out-of-order entries mean no value can be worked out from another or from its position. No two
 * fields here hold the same value.
 */
package app.res2;

/**
 * The class is final, so it cannot be subclassed. Every member is static, so code reads the
 * constants through the class name, and no instance carries any state.
 */
public final class StringRes2 {

    /**
     * Because this is a constant variable, a change to the literal reaches other classes only when
     * they are recompiled. A class built against the old value keeps the old number in its own
     * bytecode.
     */
    public static final int abc_action_bar_home_description = 2131951631;

    /**
     * Values in this first run go up by exactly one per field, from 2131951631 at the field above
     * to 2131951657 at abc_toolbar_collapse_description. That is 27 fields in one unbroken range.
     */
    public static final int abc_action_bar_up_description = 2131951632;

    public static final int abc_action_menu_overflow_description = 2131951633;

    /**
     * Each value is a constant expression, and all values in the class differ. So any group of
     * these fields can be used together as case labels in one switch without a duplicate-label
     * compile error.
     */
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
     * Here the sequence jumps from 2131951657 to 2131951699, a step of 42. A field's place in this
     * list does not give its value, so always read the initializer itself.
     */
    public static final int add_cover_photo = 2131951699;

    public static final int app_name = 2131951780;

    /**
     * app_name holds 2131951780 and this field holds 2131951785, five apart. Names that differ
     * only by a suffix do not have adjacent values.
     */
    public static final int app_name_social = 2131951785;

    public static final int appbar_scrolling_view_behavior = 2131951794;

    public static final int bio = 2131951872;

    public static final int bio_about_you = 2131951873;

    public static final int bottom_sheet_behavior = 2131951887;

    public static final int bottomsheet_action_expand_halfway = 2131951888;

    public static final int cancel = 2131951909;

    /**
     * The value jumps from 2131951909 at cancel to 2131952038 here, a step of 129, before the
     * small runs of change_ and character_counter_ fields.
     */
    public static final int change_bio = 2131952038;

    public static final int change_email = 2131952039;

    public static final int change_name = 2131952043;

    public static final int change_username = 2131952046;

    public static final int change_website = 2131952047;

    public static final int character_counter_content_description = 2131952052;

    public static final int character_counter_overflowed_content_description = 2131952053;

    public static final int character_counter_pattern = 2131952054;

    public static final int chats = 2131952057;

    public static final int chip_text = 2131952062;

    public static final int choose_file = 2131952065;

    public static final int choose_video_upload_quality = 2131952068;

    public static final int click_play_to_listen_the_audio = 2131952077;

    /**
     * This entry breaks the rising order. Its value 2131952073 is lower than the 2131952077 of the
     * field declared just above. The list follows the names here, and sorting by value would put
     * this field before click_play_to_listen_the_audio.
     */
    public static final int clear_text_end_icon_content_description = 2131952073;

    public static final int comments = 2131952113;

    /**
     * From here through common_signin_button_text_long the values run from 2131952114 to
     * 2131952131 with no gap, which is 18 fields. A new field given a value inside that range
     * would repeat an existing one.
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

    public static final int compressing_20 = 2131952133;

    public static final int contact_us = 2131952142;

    public static final int cover = 2131952156;

    public static final int create_account = 2131952157;

    public static final int create_group = 2131952158;

    public static final int default_web_client_id = 2131952197;

    public static final int dont_have_account = 2131952238;

    public static final int edit = 2131952262;

    public static final int edit_website = 2131952264;

    public static final int email = 2131952265;

    public static final int email_feedback = 2131952269;

    public static final int empty_directory = 2131952286;

    public static final int enter_your_query_here = 2131952304;

    public static final int error_icon_content_description = 2131952329;

    public static final int error_open_group = 2131952334;

    public static final int error_selecting_file = 2131952335;

    public static final int exit_app = 2131952345;

    /**
     * The exo_controls_ values are not consecutive: 2131952358, 2131952362, 2131952365 and so on.
     * The numbers between them belong to no field in this class.
     */
    public static final int exo_controls_fastforward_description = 2131952358;

    public static final int exo_controls_next_description = 2131952362;

    public static final int exo_controls_pause_description = 2131952365;

    public static final int exo_controls_play_description = 2131952366;

    public static final int exo_controls_previous_description = 2131952369;

    public static final int exo_controls_repeat_all_description = 2131952370;

    public static final int exo_controls_repeat_off_description = 2131952371;

    public static final int exo_controls_repeat_one_description = 2131952372;

    public static final int exo_controls_rewind_description = 2131952373;

    public static final int exo_controls_stop_description = 2131952379;

    /**
     * From here through exo_item_list and the first exo_track_ fields, the values run from
     * 2131952382 to 2131952391, one apart each.
     */
    public static final int exo_download_completed = 2131952382;

    public static final int exo_download_description = 2131952383;

    public static final int exo_download_downloading = 2131952384;

    public static final int exo_download_failed = 2131952385;

    public static final int exo_download_notification_channel_name = 2131952386;

    public static final int exo_download_removing = 2131952387;

    public static final int exo_item_list = 2131952388;

    public static final int exo_track_bitrate = 2131952389;

    public static final int exo_track_mono = 2131952390;

    public static final int exo_track_resolution = 2131952391;

    /**
     * The value skips from 2131952391 to 2131952396, four numbers that no field here holds. A
     * second unbroken run then follows, up to 2131952405 at exo_track_unknown.
     */
    public static final int exo_track_selection_auto = 2131952396;

    public static final int exo_track_selection_none = 2131952397;

    public static final int exo_track_selection_title_audio = 2131952398;

    public static final int exo_track_selection_title_text = 2131952399;

    public static final int exo_track_selection_title_video = 2131952400;

    public static final int exo_track_stereo = 2131952401;

    public static final int exo_track_surround = 2131952402;

    public static final int exo_track_surround_5_point_1 = 2131952403;

    public static final int exo_track_surround_7_point_1 = 2131952404;

    public static final int exo_track_unknown = 2131952405;

    public static final int exposed_dropdown_menu_content_description = 2131952414;

    public static final int fab_transformation_scrim_behavior = 2131952416;

    public static final int fab_transformation_sheet_behavior = 2131952417;

    public static final int fcm_fallback_notification_channel_label = 2131952425;

    public static final int file_is_corrupted = 2131952443;

    public static final int find_email = 2131952446;

    public static final int firebase_database_url = 2131952450;

    public static final int follow = 2131952454;

    public static final int followers = 2131952456;

    public static final int following = 2131952457;

    public static final int forgot_password = 2131952469;

    public static final int forgot_password_withqs = 2131952470;

    public static final int full_name = 2131952481;

    public static final int gcm_defaultSenderId = 2131952485;

    public static final int gcm_sender_id = 2131952487;

    public static final int give_it_a_good_name = 2131952492;

    public static final int good_5_stars = 2131952497;

    public static final int google_api_key = 2131952501;

    public static final int google_app_id = 2131952502;

    public static final int google_crash_reporting_api_key = 2131952503;

    public static final int google_storage_bucket = 2131952505;

    public static final int groups = 2131952526;

    public static final int have_account = 2131952532;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952538;

    public static final int high = 2131952539;

    public static final int home_social = 2131952557;

    public static final int icon_content_description = 2131952565;

    public static final int input_your_email_you_have_used_upon_registering_with_us = 2131952575;

    public static final int internal_storage = 2131952579;

    public static final int item_view_role_description = 2131952601;

    public static final int join = 2131952603;

    /**
     * join holds 2131952603 and this field holds 2131952710, a step of 107, even though the two
     * names are adjacent in the list.
     */
    public static final int leave = 2131952710;

    public static final int likes = 2131952756;

    public static final int log_out = 2131952777;

    public static final int login = 2131952780;

    public static final int low = 2131952800;

    /**
     * The six material_clock_ and material_hour_/minute_ fields run from 2131952804 to 2131952809
     * without a break.
     */
    public static final int material_clock_display_divider = 2131952804;

    public static final int material_clock_toggle_content_description = 2131952805;

    public static final int material_hour_selection = 2131952806;

    public static final int material_hour_suffix = 2131952807;

    public static final int material_minute_selection = 2131952808;

    public static final int material_minute_suffix = 2131952809;

    /**
     * The value jumps from 2131952809 to 2131952815 here. The material_timepicker_ fields then
     * continue one apart up to 2131952823.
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

    public static final int medium = 2131952875;

    public static final int members = 2131952876;

    public static final int message = 2131952885;

    public static final int message_dialog_feed_back = 2131952890;

    /**
     * From here through mtrl_picker_toggle_to_year_selection the values run from 2131953000 to
     * 2131953034 with no gap, 35 consecutive fields. This is the longest such run in the class, so
     * a field added among them needs a value outside that range.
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
     * 2131953035 falls between mtrl_picker_toggle_to_year_selection and this field and is held by
     * no field here.
     */
    public static final int name = 2131953036;

    public static final int no = 2131953059;

    public static final int no_data_msg_social = 2131953071;

    public static final int not_available = 2131953095;

    public static final int not_good = 2131953098;

    /**
     * This value, 2131953113, differs from the 2131952113 of comments only in one digit, a
     * difference of exactly 1000. When copying literals, compare the whole number, not just the
     * last digits.
     */
    public static final int notifications = 2131953113;

    /**
     * The seven offline_ fields take 2131953122 through 2131953128, one apart each.
     */
    public static final int offline_notification_text = 2131953122;

    public static final int offline_notification_title = 2131953123;

    public static final int offline_opt_in_confirm = 2131953124;

    public static final int offline_opt_in_confirmation = 2131953125;

    public static final int offline_opt_in_decline = 2131953126;

    public static final int offline_opt_in_message = 2131953127;

    public static final int offline_opt_in_title = 2131953128;

    public static final int password_toggle_content_description = 2131953172;

    /**
     * The four path_password_ fields run from 2131953174 to 2131953177. 2131953173 lies between
     * password_toggle_content_description and this field and is held by no field here.
     */
    public static final int path_password_eye = 2131953174;

    public static final int path_password_eye_mask_strike_through = 2131953175;

    public static final int path_password_eye_mask_visible = 2131953176;

    public static final int path_password_strike_through = 2131953177;

    public static final int people = 2131953215;

    public static final int photo = 2131953219;

    public static final int post = 2131953257;

    public static final int posts = 2131953258;

    public static final int profile = 2131953275;

    public static final int project_id = 2131953289;

    public static final int rate_msg = 2131953332;

    public static final int register = 2131953373;

    public static final int remind_later = 2131953377;

    public static final int reset_password = 2131953395;

    /**
     * The fields s1 through s7 hold 2131953421 through 2131953427 in order, and the next field,
     * save, jumps to 2131953430.
     */
    public static final int s1 = 2131953421;

    public static final int s2 = 2131953422;

    public static final int s3 = 2131953423;

    public static final int s4 = 2131953424;

    public static final int s5 = 2131953425;

    public static final int s6 = 2131953426;

    public static final int s7 = 2131953427;

    public static final int save = 2131953430;

    public static final int say_something = 2131953440;

    public static final int search_group_here = 2131953450;

    public static final int search_menu_title = 2131953452;

    public static final int search_social = 2131953455;

    public static final int settings = 2131953491;

    public static final int shares = 2131953503;

    public static final int sign_in = 2131953512;

    public static final int sign_up = 2131953514;

    public static final int start_now = 2131953591;

    public static final int status_bar_notification_info_overflow = 2131953595;

    public static final int storage_removed = 2131953598;

    public static final int support = 2131953632;

    public static final int tag_example_2 = 2131953644;

    /**
     * tag_example_2 comes before tags_example both by name and by value (2131953644 then
     * 2131953645). Here the name order and the value order agree.
     */
    public static final int tags_example = 2131953645;

    public static final int tap_long_to_delete_a_row = 2131953650;

    public static final int terms_of_service = 2131953660;

    public static final int terms_of_service_and_privacy_policy = 2131953661;

    public static final int title_activity_main = 2131953695;

    public static final int title_dialog_feed_back = 2131953704;

    public static final int type_something = 2131953743;

    public static final int unfollow = 2131953760;

    public static final int username = 2131953783;

    /**
     * The vedic_ fields start at 2131953805 and run one apart through vedic_client_key at
     * 2131953812.
     */
    public static final int vedic_admob_id = 2131953805;

    public static final int vedic_admob_id_test = 2131953806;

    public static final int vedic_admob_native = 2131953807;

    public static final int vedic_app_id = 2131953808;

    public static final int vedic_banner_ad_id_2 = 2131953809;

    public static final int vedic_banner_ad_id_main = 2131953810;

    public static final int vedic_banner_ad_id_test = 2131953811;

    public static final int vedic_client_key = 2131953812;

    /**
     * 2131953813 is skipped between vedic_client_key and this field, and 2131953817 between
     * vedic_native_advance_ad_id_test and vedic_reward_video_ad_id. So the vedic_ fields do not
     * form one unbroken range.
     */
    public static final int vedic_interstitial_ad_id = 2131953814;

    public static final int vedic_interstitial_ad_id_test = 2131953815;

    public static final int vedic_native_advance_ad_id_test = 2131953816;

    public static final int vedic_reward_video_ad_id = 2131953818;

    public static final int vedic_server_url = 2131953819;

    public static final int view_groups = 2131953836;

    public static final int website = 2131953860;

    public static final int welcome_back = 2131953862;

    public static final int welcome_back_2 = 2131953863;

    public static final int what_s_happening = 2131953865;

    public static final int what_s_on_your_mind = 2131953866;

    public static final int write_a_good_description = 2131953873;

    /**
     * This is the largest value in the class, 2131953877, and it is still below Integer.MAX_VALUE
     * of 2147483647. The literal therefore fits an int with no L suffix or cast.
     */
    public static final int yes = 2131953877;

    /**
     * This field is declared last yet holds the smallest value, 2131951624, seven below the
     * 2131951631 of the first field. It is also the only name that starts with a capital letter.
     * That puts it outside both the name order and the value order of the list above, so code that
     * needs these constants in value order must sort them rather than rely on declaration order.
     */
    public static final int Title_email = 2131951624;
}

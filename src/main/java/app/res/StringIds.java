/*
 * Gives string names fixed int values through public static final fields; it holds no text and no
 * methods. Most fields carry their number on the declaration line and are compile-time constants.
 * The other 11 are blank finals assigned in the static block at the end. In declaration order, the
 * names follow character-code order and the numbers strictly rise, with the static-block numbers
 * slotting between inline ones. Runs of names that share a prefix often take consecutive numbers,
 * but gaps occur both inside and between runs.
 */
package app.res;

/**
 * Final and made only of static fields, so it is never extended and its fields are read without an
 * instance.
 */
public final class StringIds {
        /**
         * Comes first with the lowest number, 2131951624, because uppercase 'T' (code 84) sorts
         * before lowercase 'a' (97).
         */
        public static final int Title_email = 2131951624;

        /**
         * The abc_ run fills 2131951631 to 2131951657 without a gap, 27 names on 27 consecutive
         * numbers. The field named about then continues it at 2131951658.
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

        public static final int about = 2131951658;

        /**
         * The value jumps from about's 2131951658 to 2131951753, a step of 95, so the 94 numbers
         * in between have no field here.
         */
        public static final int after_donating = 2131951753;

        public static final int align = 2131951763;

        public static final int app_name_education = 2131951781;

        public static final int appbar_scrolling_view_behavior = 2131951794;

        /**
         * Blank final whose number, 2131951815, comes from the static block. It falls between
         * appbar_scrolling_view_behavior (2131951794) and ayp_custom_action_left (2131951818).
         * Since it is not a constant, each read is a run-time field access that first initializes
         * the class, and it cannot be a switch case label.
         */
        public static final int averagetest;

        public static final int ayp_custom_action_left = 2131951818;

        public static final int ayp_custom_action_right = 2131951819;

        public static final int ayp_full_screen_button = 2131951820;

        public static final int ayp_live = 2131951821;

        public static final int ayp_null_time = 2131951822;

        public static final int ayp_open_video_in_youtube = 2131951823;

        public static final int ayp_play_button = 2131951824;

        public static final int badtest;

        public static final int bottom_sheet_behavior = 2131951887;

        public static final int bottomsheet_action_expand_halfway = 2131951888;

        /**
         * chapter (2131952050) and chapterbookmarked (2131952051) precede
         * character_counter_content_description (2131952052) because, at the fourth letter, 'p'
         * (112) sorts before 'r' (114).
         */
        public static final int chapter;

        public static final int chapterbookmarked;

        public static final int character_counter_content_description = 2131952052;

        public static final int character_counter_overflowed_content_description = 2131952053;

        public static final int character_counter_pattern = 2131952054;

        public static final int chip_text = 2131952062;

        public static final int clear_text_end_icon_content_description = 2131952073;

        public static final int colortheme = 2131952086;

        /**
         * The 18 names from common_google_play_services_enable_button through
         * common_signin_button_text_long take 2131952114 to 2131952131 with no hole.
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

        public static final int connection_required = 2131952140;

        public static final int continuereading = 2131952147;

        /**
         * Only an int is stored here, 2131952197. The class contains no string data, so nothing
         * that names such as default_web_client_id, firebase_database_url or google_api_key refer
         * to appears in this file as text.
         */
        public static final int default_web_client_id = 2131952197;

        public static final int donate = 2131952236;

        public static final int donate_text = 2131952237;

        public static final int email_feedback = 2131952269;

        public static final int error_icon_content_description = 2131952329;

        public static final int exit_app = 2131952345;

        public static final int exposed_dropdown_menu_content_description = 2131952414;

        public static final int fab_transformation_scrim_behavior = 2131952416;

        public static final int fab_transformation_sheet_behavior = 2131952417;

        public static final int fcm_fallback_notification_channel_label = 2131952425;

        public static final int firebase_database_url = 2131952450;

        public static final int gcm_defaultSenderId = 2131952485;

        public static final int good_5_stars = 2131952497;

        /**
         * goodtest and goodtest_chapter are set in the static block to 2131952498 and 2131952499,
         * while goodtest_last, declared inline, follows at 2131952500. Being adjacent in value
         * does not mean being the same kind of field.
         */
        public static final int goodtest;

        public static final int goodtest_chapter;

        public static final int goodtest_last = 2131952500;

        /**
         * google_api_key follows goodtest_last because, at the fourth letter, 'g' (103) sorts
         * after 'd' (100). Like its neighbours, it stores only the int 2131952501.
         */
        public static final int google_api_key = 2131952501;

        public static final int google_app_id = 2131952502;

        public static final int google_crash_reporting_api_key = 2131952503;

        /**
         * 2131952504 is skipped between google_crash_reporting_api_key (2131952503) and this field
         * (2131952505).
         */
        public static final int google_storage_bucket = 2131952505;

        public static final int hide_bottom_view_on_scroll_behavior = 2131952538;

        /**
         * Another blank final, set to 2131952559 in the static block. Changing it means editing
         * that assignment, not this line. Adding an initializer here as well would assign the
         * final twice and fail to compile.
         */
        public static final int hostname;

        public static final int icon_content_description = 2131952565;

        public static final int item_view_role_description = 2131952601;

        public static final int material_clock_display_divider = 2131952804;

        public static final int material_clock_toggle_content_description = 2131952805;

        public static final int material_hour_selection = 2131952806;

        public static final int material_hour_suffix = 2131952807;

        public static final int material_minute_selection = 2131952808;

        public static final int material_minute_suffix = 2131952809;

        /**
         * The value jumps from material_minute_suffix's 2131952809 to 2131952815, so 2131952810
         * through 2131952814 have no field within the material_ names.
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

        public static final int mtrl_badge_numberless_content_description = 2131953000;

        public static final int mtrl_chip_close_icon_content_description = 2131953001;

        public static final int mtrl_exceed_max_badge_number_content_description = 2131953002;

        public static final int mtrl_exceed_max_badge_number_suffix = 2131953003;

        /**
         * The mtrl_picker_ run is contiguous: 31 names from 2131953004 here to 2131953034 at
         * mtrl_picker_toggle_to_year_selection.
         */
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

        public static final int no = 2131953059;

        public static final int not_good = 2131953098;

        /**
         * offline_notification_text through offline_opt_in_title occupy 2131953122 to 2131953128
         * consecutively; open then follows at 2131953137.
         */
        public static final int offline_notification_text = 2131953122;

        public static final int offline_notification_title = 2131953123;

        public static final int offline_opt_in_confirm = 2131953124;

        public static final int offline_opt_in_confirmation = 2131953125;

        public static final int offline_opt_in_decline = 2131953126;

        public static final int offline_opt_in_message = 2131953127;

        public static final int offline_opt_in_title = 2131953128;

        public static final int open = 2131953137;

        public static final int password_toggle_content_description = 2131953172;

        /**
         * Skips 2131953173; password_toggle_content_description above holds 2131953172.
         */
        public static final int path_password_eye = 2131953174;

        public static final int path_password_eye_mask_strike_through = 2131953175;

        public static final int path_password_eye_mask_visible = 2131953176;

        public static final int path_password_strike_through = 2131953177;

        /**
         * Blank final, set to 2131953254 in the static block. Another class that reads it loads
         * that number at run time. Inline constants such as rate_msg are instead copied into the
         * reader when it is compiled, so only fields like this one pick up a changed number
         * without recompiling their readers.
         */
        public static final int points;

        public static final int project_id = 2131953289;

        public static final int rate_msg = 2131953332;

        public static final int remind_later = 2131953377;

        public static final int s1 = 2131953421;

        public static final int s2 = 2131953422;

        public static final int s3 = 2131953423;

        public static final int s4 = 2131953424;

        public static final int s5 = 2131953425;

        public static final int s6 = 2131953426;

        public static final int s7 = 2131953427;

        public static final int search_menu_title = 2131953452;

        public static final int status_bar_notification_info_overflow = 2131953595;

        public static final int support;

        public static final int tests;

        /**
         * theory is a blank final at 2131953687, while thickness, next in order, is a constant at
         * 2131953688; each field's kind is set independently.
         */
        public static final int theory;

        public static final int thickness = 2131953688;

        public static final int title_dialog_feed_back = 2131953704;

        public static final int try_again = 2131953737;

        public static final int vedic_admob_id = 2131953805;

        public static final int vedic_admob_id_test = 2131953806;

        public static final int vedic_admob_native = 2131953807;

        /**
         * The numbers in this run are not consecutive. 2131953808 is skipped before this field,
         * 2131953812 and 2131953813 are skipped after vedic_banner_ad_id_test, and 2131953817 is
         * skipped before vedic_reward_video_ad_id.
         */
        public static final int vedic_banner_ad_id_2 = 2131953809;

        public static final int vedic_banner_ad_id_main = 2131953810;

        public static final int vedic_banner_ad_id_test = 2131953811;

        public static final int vedic_interstitial_ad_id = 2131953814;

        public static final int vedic_interstitial_ad_id_test = 2131953815;

        public static final int vedic_native_advance_ad_id_test = 2131953816;

        public static final int vedic_reward_video_ad_id = 2131953818;

        public static final int yearsofcreation = 2131953876;

        /**
         * This is the largest number in the class, 2131953877, which is 15529770 below the int
         * limit of 2147483647. A literal above that limit would not compile.
         */
        public static final int yes = 2131953877;

        static {
            // Each of the 11 blank finals declared above is assigned exactly once here, in textual
            // order, when the class initializes. Every statement stores a literal, so reordering
            // them changes no value, but omitting one leaves a final unassigned and fails
            // compilation.
            averagetest = 2131951815;
            badtest = 2131951830;
            chapter = 2131952050;
            chapterbookmarked = 2131952051;
            goodtest = 2131952498;
            goodtest_chapter = 2131952499;
            hostname = 2131952559;
            points = 2131953254;
            support = 2131953632;
            tests = 2131953662;
            // After this last assignment, no field of the class can change for the rest of the
            // run.
            theory = 2131953687;
        }
    }

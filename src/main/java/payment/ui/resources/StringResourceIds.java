/*
 * Holds only public static final int constants that map string names to resource ids, with no
 * methods, instances or mutable state. Each constant is set from an int literal, so it is a
 * compile-time constant: the compiler copies the value into every class that reads it, and a
 * switch can use it as a case label. A changed number here reaches callers only after they are
 * recompiled. A blank line splits the constants into two runs; the first is ordered and the second
 * is not.
 */
package payment.ui.resources;

/**
 * Resource ids of the string table.
 */
public final class StringResourceIds {
    /**
     * Ids in this run ascend with the names. The abc_ group stops at abc_capital_on's 2131951638,
     * and abc_search_hint jumps to 2131951649. The values are therefore not one contiguous range,
     * and an id must not be computed by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 2131951631;
    public static final int abc_action_bar_up_description = 2131951632;
    public static final int abc_action_menu_overflow_description = 2131951633;
    public static final int abc_action_mode_done = 2131951634;
    public static final int abc_activity_chooser_view_see_all = 2131951635;
    public static final int abc_activitychooserview_choose_application = 2131951636;
    public static final int abc_capital_off = 2131951637;
    public static final int abc_capital_on = 2131951638;
    public static final int abc_search_hint = 2131951649;
    public static final int abc_searchview_description_clear = 2131951650;
    public static final int abc_searchview_description_query = 2131951651;
    public static final int abc_searchview_description_search = 2131951652;
    public static final int abc_searchview_description_submit = 2131951653;
    public static final int abc_searchview_description_voice = 2131951654;
    public static final int abc_shareactionprovider_share_with = 2131951655;
    public static final int abc_shareactionprovider_share_with_application = 2131951656;
    public static final int abc_toolbar_collapse_description = 2131951657;
    public static final int app_name = 2131951780;
    /**
     * From here the cb_ names and their values both ascend, with one exception at
     * cb_regenerate_otp_text. Numbers this run skips are used further down. For example,
     * 2131951934 and 2131951935 belong to cb_btn_action and cb_btn_text in the unordered run, so a
     * gap here does not mean the id is free.
     */
    public static final int cb_ac_debited_twice = 2131951928;
    public static final int cb_approve_otp = 2131951929;
    public static final int cb_authenticate_with = 2131951930;
    public static final int cb_b_cancel = 2131951931;
    public static final int cb_bank_logo = 2131951932;
    public static final int cb_bank_page_loading = 2131951933;
    public static final int cb_button = 2131951936;
    public static final int cb_cancel = 2131951937;
    public static final int cb_cancel_transaction = 2131951938;
    public static final int cb_card_not_registered_with_pin = 2131951939;
    public static final int cb_debug_enabled = 2131951945;
    public static final int cb_enter_caps_otp = 2131951948;
    public static final int cb_enter_otp_c = 2131951951;
    public static final int cb_error_title = 2131951954;
    public static final int cb_hide = 2131951958;
    public static final int cb_incorrect_otp_e = 2131951960;
    public static final int cb_nb_image = 2131951965;
    public static final int cb_no_internet = 2131951966;
    public static final int cb_no_internet_error = 2131951967;
    public static final int cb_otp = 2131951968;
    public static final int cb_otp_received = 2131951969;
    public static final int cb_password_value = 2131951971;
    public static final int cb_payu_icon = 2131951972;
    public static final int cb_payu_review_order = 2131951974;
    public static final int cb_powered_by = 2131951978;
    public static final int cb_process_request = 2131951980;
    public static final int cb_register_for_pin = 2131951988;
    public static final int cb_registeration_detail = 2131951990;
    public static final int cb_remember_user = 2131951991;
    /**
     * Declared after cb_remember_user (2131951991) although its value, 2131951986, is smaller.
     * This is the only place in the first run where declaration order and numeric order disagree,
     * so a lookup that assumes sorted values would miss it.
     */
    public static final int cb_regenerate_otp_text = 2131951986;
    public static final int cb_retry_transaction = 2131951997;
    public static final int cb_review_order = 2131951998;
    /**
     * The cb_snooze_ ids span 2131952004 to 2131952014 but skip 2131952006, 2131952007 and
     * 2131952012. Those belong to cb_snooze_network_down_message, cb_snooze_network_error and
     * cb_snooze_slow_user_warning_header, declared further down.
     */
    public static final int cb_snooze = 2131952004;
    public static final int cb_snooze_cookie = 2131952005;
    public static final int cb_snooze_payuid = 2131952008;
    public static final int cb_snooze_phpsessid = 2131952009;
    public static final int cb_snooze_retry_anyway = 2131952010;
    public static final int cb_snooze_slow_user_warning = 2131952011;
    public static final int cb_snooze_try_later = 2131952013;
    public static final int cb_snooze_verify_api_status = 2131952014;
    public static final int cb_top_arrow = 2131952016;
    public static final int cb_transaction_failed_debited = 2131952018;
    public static final int cb_transaction_failed_retry = 2131952019;
    public static final int cb_waiting_for_otp = 2131952033;
    /**
     * The common_google_play_services_ ids form an unbroken run from 2131952114 to 2131952128, and
     * the two common_ names after them continue it to 2131952131.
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
    /**
     * The last five constants of this run keep ascending and end with text_or at 2131953674. That
     * is the largest value in the class and is still below Integer.MAX_VALUE (2147483647), so
     * every id here is a positive int.
     */
    public static final int hint_vpa = 2131952549;
    public static final int order_information = 2131953144;
    public static final int search_menu_title = 2131953452;
    public static final int status_bar_notification_info_overflow = 2131953595;
    public static final int text_or = 2131953674;

    /**
     * This run follows neither name nor value order. internet_restored is 2131952581, the next
     * constant is 2131953588, and payu_debug_mode_enabled drops back to 2131953201, so finding a
     * constant here means scanning the whole list.
     */
    public static final int internet_restored = 2131952581;
    public static final int sp_internet_restored_ttl = 2131953588;
    public static final int payu_debug_mode_enabled = 2131953201;
    public static final int redirect_back_to_merchant = 2131953356;
    public static final int resuming_your_transaction = 2131953398;
    public static final int status_unknown_redirect_to_merchant = 2131953596;
    public static final int surepay_js = 2131953633;
    /**
     * Ids here fall inside the first run's ranges, so both runs must be read together to see which
     * numbers are taken. For example, cb_slownetwork_status (2131952002) lies between
     * cb_review_order (2131951998) and cb_snooze (2131952004).
     */
    public static final int cb_slownetwork_status = 2131952002;
    public static final int cb_transaction_failed_title = 2131952020;
    public static final int cb_payu_response = 2131951973;
    public static final int cb_catchAll_success_msg = 2131951940;
    public static final int cb_transaction_success_msg = 2131952024;
    public static final int cb_checkbox = 2131951942;
    public static final int cb_detect_otp = 2131951947;
    public static final int cb_enter_otp = 2131951950;
    public static final int cb_incorrect_pin = 2131951962;
    public static final int cb_slow_internet_confirmation = 2131952001;
    public static final int cb_snooze_slow_user_warning_header = 2131952012;
    public static final int cb_toggle_field = 2131952015;
    public static final int cb_transaction_state_unknown = 2131952022;
    public static final int cb_transaction_status = 2131952023;
    public static final int cb_find_new_otp = 2131951956;
    public static final int cb_regen_otp = 2131951983;
    public static final int cb_sms_otp = 2131952003;
    public static final int cb_verify_message_received = 2131952032;
    public static final int cb_init = 2131951963;
    public static final int cb_skip_screen = 2131952000;
    public static final int cb_enter_pin = 2131951952;
    public static final int cb_try_later = 2131952027;
    public static final int cb_detect_bank = 2131951946;
    public static final int cb_pwd_btn = 2131951981;
    public static final int cb_fill_otp = 2131951955;
    public static final int cb_enter_manually = 2131951949;
    public static final int cb_use_sms_otp = 2131952028;
    public static final int cb_receive_sms = 2131951982;
    public static final int cb_transaction_paused = 2131952021;
    public static final int cb_choose = 2131951943;
    public static final int cb_transaction_sucess = 2131952025;
    public static final int cb_error = 2131951953;
    public static final int cb_pin = 2131951975;
    public static final int cb_password = 2131951970;
    public static final int cb_user_input_confirm_transaction = 2131952029;
    public static final int cb_process_otp = 2131951979;
    public static final int cb_confirm_transaction = 2131951944;
    public static final int cb_btn_text = 2131951935;
    public static final int cb_please_wait = 2131951976;
    public static final int cb_register = 2131951987;
    public static final int cb_register_option = 2131951989;
    public static final int cb_snooze_network_error = 2131952007;
    public static final int cb_snooze_network_down_message = 2131952006;
    public static final int cb_populate_user_id = 2131951977;
    public static final int cb_result = 2131951992;
    /**
     * cb_retry_restart (2131951996), cb_retry (2131951994) and cb_retry_otp (2131951995) are
     * scattered through this run. Their values are still consecutive and lead straight into
     * cb_retry_transaction's 2131951997 in the first run.
     */
    public static final int cb_retry_restart = 2131951996;
    public static final int cb_retry = 2131951994;
    public static final int cb_check_visibility_cajs = 2131951941;
    public static final int cb_regenerate = 2131951984;
    public static final int cb_incorrect_password = 2131951961;
    public static final int cb_regenerate_otp = 2131951985;
    /**
     * The value 2131951959 sits between cb_hide (2131951958) and cb_incorrect_otp_e (2131951960).
     * cb_incorrect_password and cb_incorrect_pin take 2131951961 and 2131951962, so the four
     * cb_incorrect ids plus cb_hide make one consecutive block.
     */
    public static final int cb_incorrect_OTP_2 = 2131951959;
    public static final int cb_show_password = 2131951999;

    /**
     * These four constants are split off by another blank line, yet their numbers lie inside the
     * first run's cb_ range: 2131951934, 2131951995, 2131952026 and 2131952017.
     */
    public static final int cb_btn_action = 2131951934;
    public static final int cb_retry_otp = 2131951995;
    public static final int cb_transaction_verified = 2131952026;
    /**
     * At 2131952017, this is one below cb_transaction_failed_debited (2131952018), so although it
     * is declared last it is not the highest id.
     */
    public static final int cb_transaction_failed = 2131952017;
}

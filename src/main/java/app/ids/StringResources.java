/*
 * Maps names to fixed int identifier values, held in public static final fields of one final class
 * with no methods. Two kinds of field coexist. Most get their value where they are declared, so
 * each is a compile-time constant that javac copies into every class that reads it. A second set
 * is declared blank and gets its value in the static initializer, so readers fetch those from the
 * field at run time, after the class is initialized. Within each set the values rise as the names
 * rise in sort order, and the values of the two sets interleave in one ascending sequence that has
 * gaps.
 */
package app.ids;

/**
 * The class is final, so it cannot be subclassed, and it has no instance state. Every field is
 * static final, so callers can only read values and never change them. Because there is no
 * constructor logic and no method, the class does nothing beyond loading these fields.
 */
public final class StringResources {
  /**
   * Each field initialized at its declaration is a constant variable, so its value is compiled
   * into every class that reads it. If one of these numbers changes, every class that reads it
   * must be recompiled, or it keeps the old number. The run starts here at 2131951624 and climbs
   * with the sorted names. The uppercase T of this name sorts before the lowercase names that
   * follow, just as its value is below abc_action_bar_home_description at 2131951631.
   */
  public static final int Title_email=2131951624;
  public static final int abc_action_bar_home_description=2131951631;
  public static final int abc_action_bar_up_description=2131951632;
  public static final int abc_action_menu_overflow_description=2131951633;
  public static final int abc_action_mode_done=2131951634;
  public static final int abc_activity_chooser_view_see_all=2131951635;
  public static final int abc_activitychooserview_choose_application=2131951636;
  public static final int abc_capital_off=2131951637;
  public static final int abc_capital_on=2131951638;
  public static final int abc_menu_alt_shortcut_label=2131951639;
  public static final int abc_menu_ctrl_shortcut_label=2131951640;
  public static final int abc_menu_delete_shortcut_label=2131951641;
  public static final int abc_menu_enter_shortcut_label=2131951642;
  public static final int abc_menu_function_shortcut_label=2131951643;
  public static final int abc_menu_meta_shortcut_label=2131951644;
  public static final int abc_menu_shift_shortcut_label=2131951645;
  public static final int abc_menu_space_shortcut_label=2131951646;
  public static final int abc_menu_sym_shortcut_label=2131951647;
  public static final int abc_prepend_shortcut_label=2131951648;
  public static final int abc_search_hint=2131951649;
  public static final int abc_searchview_description_clear=2131951650;
  public static final int abc_searchview_description_query=2131951651;
  public static final int abc_searchview_description_search=2131951652;
  public static final int abc_searchview_description_submit=2131951653;
  public static final int abc_searchview_description_voice=2131951654;
  public static final int abc_shareactionprovider_share_with=2131951655;
  public static final int abc_shareactionprovider_share_with_application=2131951656;
  public static final int abc_toolbar_collapse_description=2131951657;
  /**
   * Values are not consecutive across the whole list. For example,
   * abc_toolbar_collapse_description is 2131951657 and this field is 2131951692, a gap of 35.
   * Blank fields set in the static initializer fill some of these gaps, such as about_us at
   * 2131951672. A new value for a field must still fit the ascending order for its name.
   */
  public static final int action_settings=2131951692;
  public static final int answer=2131951779;
  public static final int appbar_scrolling_view_behavior=2131951794;
  public static final int apply=2131951795;
  public static final int apply_code=2131951796;
  public static final int attended=2131951803;
  public static final int back=2131951826;
  public static final int battle=2131951839;
  public static final int battle_msg1=2131951840;
  public static final int battle_msg2=2131951841;
  public static final int battle_msg3=2131951842;
  public static final int battle_quiz=2131951843;
  public static final int battle_state=2131951845;
  public static final int bg_music=2131951870;
  public static final int bm_empty_msg=2131951882;
  public static final int bookmark_play=2131951884;
  public static final int bookmarks=2131951886;
  public static final int bottom_sheet_behavior=2131951887;
  public static final int bottomsheet_action_expand_halfway=2131951888;
  /**
   * Another gap follows. bottomsheet_action_expand_halfway is 2131951888 and this field is
   * 2131952052. The blank field cancel, at 2131951909, and the field c, at 2131951902, both fall
   * inside it. The order therefore runs over both kinds of field, not over each declaration block
   * alone.
   */
  public static final int character_counter_content_description=2131952052;
  public static final int character_counter_overflowed_content_description=2131952053;
  public static final int character_counter_pattern=2131952054;
  public static final int chip_text=2131952062;
  public static final int clear_text_end_icon_content_description=2131952073;
  public static final int close=2131952078;
  public static final int coin_message=2131952083;
  public static final int coins=2131952084;
  /**
   * These prefixed names take consecutive values from 2131952088 to 2131952110, one per field, in
   * the same sorted order as their names. A field inserted between two of them would have no free
   * number unless the others shift.
   */
  public static final int com_facebook_device_auth_instructions=2131952088;
  public static final int com_facebook_image_download_unknown_error=2131952089;
  public static final int com_facebook_internet_permission_error_message=2131952090;
  public static final int com_facebook_internet_permission_error_title=2131952091;
  public static final int com_facebook_like_button_liked=2131952092;
  public static final int com_facebook_like_button_not_liked=2131952093;
  public static final int com_facebook_loading=2131952094;
  public static final int com_facebook_loginview_cancel_action=2131952095;
  public static final int com_facebook_loginview_log_in_button=2131952096;
  public static final int com_facebook_loginview_log_in_button_continue=2131952097;
  public static final int com_facebook_loginview_log_in_button_long=2131952098;
  public static final int com_facebook_loginview_log_out_action=2131952099;
  public static final int com_facebook_loginview_log_out_button=2131952100;
  public static final int com_facebook_loginview_logged_in_as=2131952101;
  public static final int com_facebook_loginview_logged_in_using_facebook=2131952102;
  public static final int com_facebook_send_button_text=2131952103;
  public static final int com_facebook_share_button_text=2131952104;
  public static final int com_facebook_smart_device_instructions=2131952105;
  public static final int com_facebook_smart_device_instructions_or=2131952106;
  public static final int com_facebook_smart_login_confirmation_cancel=2131952107;
  public static final int com_facebook_smart_login_confirmation_continue_as=2131952108;
  public static final int com_facebook_smart_login_confirmation_title=2131952109;
  public static final int com_facebook_tooltip_default=2131952110;
  /**
   * This prefixed group also runs on consecutive values, from 2131952114 to 2131952131, across the
   * three common_ entries that follow it. Several names here look like configuration keys, but
   * each field holds only an int identifier and no text.
   */
  public static final int common_google_play_services_enable_button=2131952114;
  public static final int common_google_play_services_enable_text=2131952115;
  public static final int common_google_play_services_enable_title=2131952116;
  public static final int common_google_play_services_install_button=2131952117;
  public static final int common_google_play_services_install_text=2131952118;
  public static final int common_google_play_services_install_title=2131952119;
  public static final int common_google_play_services_notification_channel_name=2131952120;
  public static final int common_google_play_services_notification_ticker=2131952121;
  public static final int common_google_play_services_unknown_issue=2131952122;
  public static final int common_google_play_services_unsupported_text=2131952123;
  public static final int common_google_play_services_update_button=2131952124;
  public static final int common_google_play_services_update_text=2131952125;
  public static final int common_google_play_services_update_title=2131952126;
  public static final int common_google_play_services_updating_text=2131952127;
  public static final int common_google_play_services_wear_update_text=2131952128;
  public static final int common_open_on_phone=2131952129;
  public static final int common_signin_button_text=2131952130;
  public static final int common_signin_button_text_long=2131952131;
  public static final int correct_ans=2131952152;
  /**
   * The crop_image_ fields take 2131952161 through 2131952168 without a gap. correct_ans, just
   * above, is 2131952152, and d, at 2131952182, lies after this run by value.
   */
  public static final int crop_image_activity_no_permissions=2131952161;
  public static final int crop_image_activity_title=2131952162;
  public static final int crop_image_menu_crop=2131952163;
  public static final int crop_image_menu_flip=2131952164;
  public static final int crop_image_menu_flip_horizontally=2131952165;
  public static final int crop_image_menu_flip_vertically=2131952166;
  public static final int crop_image_menu_rotate_left=2131952167;
  public static final int crop_image_menu_rotate_right=2131952168;
  public static final int email=2131952265;
  public static final int email_feedback=2131952269;
  public static final int error_icon_content_description=2131952329;
  public static final int exit=2131952344;
  public static final int exit_app=2131952345;
  public static final int exposed_dropdown_menu_content_description=2131952414;
  public static final int extra_note=2131952415;
  public static final int fab_transformation_scrim_behavior=2131952416;
  public static final int fab_transformation_sheet_behavior=2131952417;
  public static final int facebook_app_id=2131952418;
  public static final int fb_login_protocol_scheme=2131952424;
  public static final int fcm_fallback_notification_channel_label=2131952425;
  public static final int find_player=2131952447;
  /**
   * Like google_api_key and the other key-like names nearby, this field holds only an int
   * identifier, here 2131952450, which sits between find_player at 2131952447 and font_size at
   * 2131952458.
   */
  public static final int firebase_database_url=2131952450;
  public static final int font_size=2131952458;
  public static final int forgot_pass=2131952468;
  public static final int gcm_defaultSenderId=2131952485;
  public static final int good_5_stars=2131952497;
  public static final int google_api_key=2131952501;
  public static final int google_app_id=2131952502;
  public static final int google_crash_reporting_api_key=2131952503;
  public static final int google_storage_bucket=2131952505;
  public static final int has_option=2131952530;
  public static final int hide_bottom_view_on_scroll_behavior=2131952538;
  public static final int icon_content_description=2131952565;
  public static final int incorrect_ans=2131952569;
  public static final int item_view_role_description=2131952601;
  public static final int leave_battle=2131952711;
  public static final int lets_play=2131952716;
  public static final int level_not_available=2131952718;
  public static final int login=2131952780;
  public static final int login_with=2131952794;
  public static final int logout=2131952795;
  /**
   * The material_ values skip from 2131952809 to 2131952815 between material_minute_suffix and
   * material_slider_range_end. Nothing in the class relies on the skipped numbers.
   */
  public static final int material_clock_display_divider=2131952804;
  public static final int material_clock_toggle_content_description=2131952805;
  public static final int material_hour_selection=2131952806;
  public static final int material_hour_suffix=2131952807;
  public static final int material_minute_selection=2131952808;
  public static final int material_minute_suffix=2131952809;
  public static final int material_slider_range_end=2131952815;
  public static final int material_slider_range_start=2131952816;
  public static final int material_timepicker_am=2131952817;
  public static final int material_timepicker_clock_mode_description=2131952818;
  public static final int material_timepicker_hour=2131952819;
  public static final int material_timepicker_minute=2131952820;
  public static final int material_timepicker_pm=2131952821;
  public static final int material_timepicker_select_time=2131952822;
  public static final int material_timepicker_text_input_mode_description=2131952823;
  public static final int message_dialog_feed_back=2131952890;
  public static final int messenger_send_button_text=2131952903;
  public static final int mobile=2131952939;
  public static final int msg_enough_coin=2131952964;
  public static final int msg_fifty_fifty=2131952965;
  public static final int msg_leaderboard=2131952966;
  public static final int msg_lifeline=2131952967;
  public static final int msg_lifeline_used=2131952968;
  public static final int msg_opinion=2131952979;
  public static final int msg_player_not_available=2131952984;
  public static final int msg_reset=2131952988;
  public static final int msg_right=2131952990;
  public static final int msg_skip=2131952992;
  public static final int msg_watch_video=2131952995;
  public static final int msg_wrong=2131952997;
  /**
   * The mtrl_ fields climb one by one from 2131953000 to 2131953034. The msg_ run above them ends
   * at msg_wrong, 2131952997.
   */
  public static final int mtrl_badge_numberless_content_description=2131953000;
  public static final int mtrl_chip_close_icon_content_description=2131953001;
  public static final int mtrl_exceed_max_badge_number_content_description=2131953002;
  public static final int mtrl_exceed_max_badge_number_suffix=2131953003;
  public static final int mtrl_picker_a11y_next_month=2131953004;
  public static final int mtrl_picker_a11y_prev_month=2131953005;
  public static final int mtrl_picker_announce_current_selection=2131953006;
  public static final int mtrl_picker_cancel=2131953007;
  public static final int mtrl_picker_confirm=2131953008;
  public static final int mtrl_picker_date_header_selected=2131953009;
  public static final int mtrl_picker_date_header_title=2131953010;
  public static final int mtrl_picker_date_header_unselected=2131953011;
  public static final int mtrl_picker_day_of_week_column_header=2131953012;
  public static final int mtrl_picker_invalid_format=2131953013;
  public static final int mtrl_picker_invalid_format_example=2131953014;
  public static final int mtrl_picker_invalid_format_use=2131953015;
  public static final int mtrl_picker_invalid_range=2131953016;
  public static final int mtrl_picker_navigate_to_year_description=2131953017;
  public static final int mtrl_picker_out_of_range=2131953018;
  public static final int mtrl_picker_range_header_only_end_selected=2131953019;
  public static final int mtrl_picker_range_header_only_start_selected=2131953020;
  public static final int mtrl_picker_range_header_selected=2131953021;
  public static final int mtrl_picker_range_header_title=2131953022;
  public static final int mtrl_picker_range_header_unselected=2131953023;
  public static final int mtrl_picker_save=2131953024;
  public static final int mtrl_picker_text_input_date_hint=2131953025;
  public static final int mtrl_picker_text_input_date_range_end_hint=2131953026;
  public static final int mtrl_picker_text_input_date_range_start_hint=2131953027;
  public static final int mtrl_picker_text_input_day_abbr=2131953028;
  public static final int mtrl_picker_text_input_month_abbr=2131953029;
  public static final int mtrl_picker_text_input_year_abbr=2131953030;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131953031;
  public static final int mtrl_picker_toggle_to_day_selection=2131953032;
  public static final int mtrl_picker_toggle_to_text_input_mode=2131953033;
  public static final int mtrl_picker_toggle_to_year_selection=2131953034;
  /**
   * From name at 2131953036, the next value in this block is not_good at 2131953098. The blank
   * field no, declared just below, fills part of that span at 2131953059.
   */
  public static final int name=2131953036;
  /**
   * This field is blank here and gets its value only in the static initializer. It therefore is
   * not a constant expression, so it cannot be used as a switch case label or an annotation value,
   * while its neighbors can. Its run-time value, 2131953059, still lies between name and not_good,
   * matching where it is declared.
   */
  public static final int no;
  public static final int not_good=2131953098;
  public static final int note=2131953102;
  public static final int notification=2131953104;
  public static final int offline_notification_text=2131953122;
  public static final int offline_notification_title=2131953123;
  public static final int offline_opt_in_confirm=2131953124;
  public static final int offline_opt_in_confirmation=2131953125;
  public static final int offline_opt_in_decline=2131953126;
  public static final int offline_opt_in_message=2131953127;
  public static final int offline_opt_in_title=2131953128;
  public static final int oops=2131953135;
  public static final int or=2131953138;
  public static final int password=2131953169;
  public static final int password_toggle_content_description=2131953172;
  public static final int path_password_eye=2131953174;
  public static final int path_password_eye_mask_strike_through=2131953175;
  public static final int path_password_eye_mask_visible=2131953176;
  public static final int path_password_strike_through=2131953177;
  public static final int pick_image_intent_chooser_title=2131953220;
  public static final int play_again=2131953233;
  public static final int play_quiz=2131953235;
  public static final int play_with_computer1=2131953236;
  public static final int project_id=2131953289;
  public static final int quite=2131953323;
  public static final int rank=2131953328;
  public static final int rate_msg=2131953332;
  public static final int rateapp=2131953334;
  public static final int ref_code=2131953357;
  public static final int refer=2131953358;
  public static final int refer_now=2131953363;
  public static final int remind_later=2131953377;
  public static final int report=2131953384;
  public static final int report_hint=2131953385;
  public static final int reset_pass=2131953393;
  /**
   * These seven fields take consecutive values 2131953421 to 2131953427. They sit by value between
   * reset_pass at 2131953393 and score at 2131953441, which is also where their names sort.
   */
  public static final int s1=2131953421;
  public static final int s2=2131953422;
  public static final int s3=2131953423;
  public static final int s4=2131953424;
  public static final int s5=2131953425;
  public static final int s6=2131953426;
  public static final int s7=2131953427;
  public static final int score=2131953441;
  public static final int search_for=2131953449;
  public static final int search_menu_title=2131953452;
  public static final int search_player=2131953453;
  public static final int select_language=2131953469;
  public static final int share_app=2131953496;
  public static final int share_score=2131953499;
  public static final int show_answer=2131953511;
  public static final int signup=2131953515;
  public static final int signup_with=2131953518;
  public static final int skip=2131953521;
  public static final int something_wrong=2131953525;
  public static final int sound=2131953526;
  public static final int statistics=2131953593;
  public static final int status_bar_notification_info_overflow=2131953595;
  public static final int strong_cate=2131953617;
  public static final int submit=2131953621;
  public static final int tap_copy=2131953649;
  public static final int textsize_dialog_lbl_fontsize=2131953684;
  public static final int title=2131953692;
  public static final int title_already_used=2131953698;
  public static final int title_dialog_feed_back=2131953704;
  public static final int total_coins=2131953724;
  public static final int total_score=2131953725;
  public static final int try_again=2131953737;
  public static final int try_again1=2131953738;
  public static final int un_attend=2131953752;
  /**
   * The fields with this shared prefix run from 2131953805 to 2131953816, with gaps at 2131953808,
   * 2131953812 and 2131953813. The blank field vedic_reward_video_ad_id, set later to 2131953818,
   * falls just past this run.
   */
  public static final int vedic_admob_id=2131953805;
  public static final int vedic_admob_id_test=2131953806;
  public static final int vedic_admob_native=2131953807;
  public static final int vedic_banner_ad_id_2=2131953809;
  public static final int vedic_banner_ad_id_main=2131953810;
  public static final int vedic_banner_ad_id_test=2131953811;
  public static final int vedic_interstitial_ad_id=2131953814;
  public static final int vedic_interstitial_ad_id_test=2131953815;
  public static final int vedic_native_advance_ad_id_test=2131953816;
  public static final int vibration=2131953831;
  public static final int weak_cate=2131953859;
  public static final int your_refer_code=2131953896;
  /**
   * This is the highest value among the fields initialized at their declaration, 2131953899. It is
   * also above every value the static initializer assigns, the largest of which is yes at
   * 2131953877.
   */
  public static final int zero=2131953899;
  /**
   * These five fields are declared after the sorted block but keep its numbering. For example, a
   * is 2131951630, one below abc_action_bar_home_description. b is 2131951825, one below back. e
   * is 2131952254, between drawer_open at 2131952246 and email at 2131952265. Each value lands
   * where its name would sort.
   */
  public static final int a=2131951630;
  public static final int b=2131951825;
  public static final int c=2131951902;
  public static final int d=2131952182;
  public static final int e=2131952254;
  /**
   * From here on, every declaration is a blank final, apart from no, which is declared earlier.
   * Java requires each one to be assigned exactly once in the static initializer, or the class
   * does not compile. Reading any of these from another class goes through the field at run time,
   * which first triggers initialization of this class, so callers see the assigned value and not
   * the default zero.
   */
  public static final int about_us;
  public static final int account_deactivate;
  public static final int act_verify_1;
  public static final int act_verify_2;
  public static final int alert_msg;
  public static final int all_complete_msg;
  public static final int app_name_quiz;
  public static final int back_message;
  public static final int battle_start_message;
  public static final int bookmark_list;
  public static final int bookmark_play1;
  public static final int cancel;
  public static final int completed;
  public static final int congrats;
  /**
   * Only the int identifier is stored here, 2131952197 once the static initializer runs. It falls
   * between d at 2131952182 and drawer_close at 2131952245.
   */
  public static final int default_web_client_id;
  public static final int drawer_close;
  public static final int drawer_open;
  public static final int email_alert_1;
  public static final int email_alert_2;
  public static final int exit_msg;
  public static final int from_library;
  public static final int go_back;
  public static final int hello;
  public static final int instruction;
  public static final int invalid_pass;
  public static final int invite_frnd;
  public static final int leaderboard;
  public static final int leave_battle_txt;
  public static final int level_locked;
  public static final int level_txt;
  public static final int loading;
  public static final int login_not;
  public static final int logout_warning;
  public static final int matching_opponent;
  public static final int modulo_sign;
  public static final int msg_alert_leave;
  public static final int msg_draw_game;
  public static final int msg_no_internet;
  public static final int msg_opponent_win_battle;
  public static final int msg_win_battle;
  public static final int next_play;
  public static final int next_time;
  public static final int no_category;
  public static final int no_data;
  public static final int no_enough_question;
  public static final int no_sub_category;
  public static final int not_completed;
  public static final int noti_list;
  public static final int ok;
  public static final int pass_alert;
  public static final int password_valid;
  public static final int play_next;
  public static final int player_1;
  public static final int player_2;
  public static final int privacy_policy_quiz;
  public static final int question_not_available;
  public static final int refer_code_copied;
  public static final int refer_message_1;
  public static final int refer_message_2;
  public static final int refer_share_msg_1;
  public static final int refer_share_msg_2;
  public static final int retry;
  public static final int review_answer;
  public static final int robot;
  public static final int select_category;
  public static final int select_level;
  public static final int share_via;
  public static final int signup_alert;
  public static final int take_photo;
  public static final int term_privacy;
  public static final int terms;
  public static final int true_ans;
  public static final int update_profile;
  public static final int user_statistics;
  public static final int vedic_reward_video_ad_id;
  public static final int verify_email_sent;
  public static final int verify_email_sent_f;
  public static final int yes;

  static {
    // The static initializer runs once, when the class is first initialized, and assigns in source
    // order. Its values rise from 2131951672 to 2131953877 in the same name order as the
    // declarations. Each one fits into a gap of the declared constants, as about_us does between
    // abc_toolbar_collapse_description and action_settings.
    about_us=2131951672;
    account_deactivate=2131951683;
    act_verify_1=2131951686;
    act_verify_2=2131951687;
    alert_msg=2131951756;
    all_complete_msg=2131951766;
    app_name_quiz=2131951782;
    back_message=2131951827;
    battle_start_message=2131951844;
    // bookmark_list, bookmark_play1 and the declared constant bookmark_play take 2131951883,
    // 2131951885 and 2131951884. The assigned fields and the declared constants therefore share
    // one consecutive stretch that follows the sorted names.
    bookmark_list=2131951883;
    bookmark_play1=2131951885;
    cancel=2131951909;
    completed=2131952132;
    congrats=2131952138;
    default_web_client_id=2131952197;
    drawer_close=2131952245;
    drawer_open=2131952246;
    email_alert_1=2131952267;
    email_alert_2=2131952268;
    exit_msg=2131952349;
    from_library=2131952480;
    go_back=2131952493;
    hello=2131952534;
    instruction=2131952578;
    invalid_pass=2131952591;
    invite_frnd=2131952594;
    leaderboard=2131952709;
    leave_battle_txt=2131952712;
    level_locked=2131952717;
    level_txt=2131952719;
    loading=2131952764;
    login_not=2131952786;
    logout_warning=2131952797;
    matching_opponent=2131952803;
    modulo_sign=2131952944;
    msg_alert_leave=2131952955;
    msg_draw_game=2131952963;
    msg_no_internet=2131952973;
    msg_opponent_win_battle=2131952980;
    msg_win_battle=2131952996;
    next_play=2131953057;
    next_time=2131953058;
    // This assignment gives the earlier declaration its value. It sits in name order between
    // next_time, 2131953058, and no_category, 2131953064, not at the place where the field is
    // declared.
    no=2131953059;
    no_category=2131953064;
    no_data=2131953068;
    no_enough_question=2131953072;
    no_sub_category=2131953085;
    not_completed=2131953097;
    noti_list=2131953103;
    ok=2131953129;
    pass_alert=2131953165;
    password_valid=2131953173;
    play_next=2131953234;
    player_1=2131953237;
    player_2=2131953238;
    privacy_policy_quiz=2131953266;
    question_not_available=2131953318;
    // The refer_ assignments, 2131953360 to 2131953365, interleave with the declared constant
    // refer_now at 2131953363. This leaves no free number in that stretch.
    refer_code_copied=2131953360;
    refer_message_1=2131953361;
    refer_message_2=2131953362;
    refer_share_msg_1=2131953364;
    refer_share_msg_2=2131953365;
    retry=2131953399;
    review_answer=2131953404;
    robot=2131953409;
    select_category=2131953461;
    select_level=2131953471;
    share_via=2131953502;
    signup_alert=2131953516;
    take_photo=2131953647;
    term_privacy=2131953656;
    terms=2131953657;
    true_ans=2131953735;
    update_profile=2131953774;
    user_statistics=2131953781;
    vedic_reward_video_ad_id=2131953818;
    verify_email_sent=2131953824;
    verify_email_sent_f=2131953825;
    // The last assignment completes the set of blank fields. Removing any assignment from this
    // block, or adding a second one for the same field, is a compile error, because each blank
    // static final must be assigned exactly once.
    yes=2131953877;
  }
}

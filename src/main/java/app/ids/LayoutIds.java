/*
 * Holds a flat table of named int constants, one per layout name, with no methods and no mutable
 * state. Each field is static final and set from a literal, so it is a compile-time constant that
 * the Java compiler copies into any class reading it, and a changed value reaches such a class
 * only when that class is recompiled. Names are listed in ascending byte order, with underscore
 * sorting before letters, and values rise in the same order. Values are distinct and span
 * 2131558404 to 2131559229 with gaps, so no value can be computed from another.
 */
package app.ids;

/**
 * Final, so it cannot be subclassed; with no declared constructor Java supplies a public
 * no-argument one, but every member is static, so an instance carries no data.
 */
public final class LayoutIds {
  /**
   * The abc_ entries run without a gap from 2131558404 here to 2131558431 at abc_tooltip, one
   * value per name, giving 431 - 404 + 1 = 28 entries.
   */
  public static final int abc_action_bar_title_item=2131558404;

  public static final int abc_action_bar_up_container=2131558405;

  public static final int abc_action_menu_item_layout=2131558406;

  public static final int abc_action_menu_layout=2131558407;

  public static final int abc_action_mode_bar=2131558408;

  public static final int abc_action_mode_close_item_material=2131558409;

  public static final int abc_activity_chooser_view=2131558410;

  public static final int abc_activity_chooser_view_list_item=2131558411;

  public static final int abc_alert_dialog_button_bar_material=2131558412;

  public static final int abc_alert_dialog_material=2131558413;

  public static final int abc_alert_dialog_title_material=2131558414;

  public static final int abc_cascading_menu_item_layout=2131558415;

  public static final int abc_dialog_title_material=2131558416;

  public static final int abc_expanded_menu_layout=2131558417;

  public static final int abc_list_menu_item_checkbox=2131558418;

  public static final int abc_list_menu_item_icon=2131558419;

  public static final int abc_list_menu_item_layout=2131558420;

  public static final int abc_list_menu_item_radio=2131558421;

  public static final int abc_popup_menu_header_item_layout=2131558422;

  public static final int abc_popup_menu_item_layout=2131558423;

  public static final int abc_screen_content_include=2131558424;

  public static final int abc_screen_simple=2131558425;

  public static final int abc_screen_simple_overlay_action_mode=2131558426;

  public static final int abc_screen_toolbar=2131558427;

  public static final int abc_search_dropdown_item_icons_2line=2131558428;

  public static final int abc_search_view=2131558429;

  public static final int abc_select_dialog_material=2131558430;

  public static final int abc_tooltip=2131558431;

  /**
   * A gap follows the abc_ run: abc_tooltip is 2131558431 and this is 2131558442, so 2131558432
   * through 2131558441 belong to no constant here, and adding an offset to a neighbour does not
   * yield a valid value.
   */
  public static final int activity_bookmark_list=2131558442;

  public static final int activity_bookmark_play=2131558443;

  public static final int activity_category=2131558444;

  /**
   * Values in the activity_ group are not consecutive, e.g. activity_category is 2131558444 and
   * this is 2131558450; a name inserted in sort order needs a value between its neighbours to keep
   * the ascending order.
   */
  public static final int activity_complete=2131558450;

  public static final int activity_drawer_quiz=2131558457;

  public static final int activity_game_play=2131558461;

  public static final int activity_get_opponent=2131558462;

  public static final int activity_instruction=2131558464;

  public static final int activity_invite_frnd=2131558465;

  public static final int activity_leaderboard=2131558466;

  public static final int activity_level=2131558467;

  public static final int activity_login_popup=2131558470;

  public static final int activity_login_quiz=2131558471;

  public static final int activity_main_quiz=2131558478;

  public static final int activity_play_quiz=2131558492;

  public static final int activity_privacy_policy=2131558495;

  public static final int activity_profile=2131558496;

  public static final int activity_review=2131558502;

  public static final int activity_setting=2131558511;

  public static final int activity_sign_up=2131558512;

  public static final int activity_user_statistics=2131558525;

  /**
   * Steps from 2131558525 at activity_user_statistics to 2131558554 here, a jump of 29, while the
   * names stay in order, with ac before ba.
   */
  public static final int battle_layout=2131558554;

  public static final int bookmark_layout=2131558556;

  public static final int browser_actions_context_menu_page=2131558559;

  public static final int browser_actions_context_menu_row=2131558560;

  public static final int cart_count_layout=2131558572;

  /**
   * The five com_ entries take consecutive values 2131558592 to 2131558596, after a jump of 20
   * from cart_count_layout at 2131558572.
   */
  public static final int com_facebook_activity_layout=2131558592;

  public static final int com_facebook_device_auth_dialog_fragment=2131558593;

  public static final int com_facebook_login_fragment=2131558594;

  public static final int com_facebook_smart_device_dialog_fragment=2131558595;

  public static final int com_facebook_tooltip_bubble=2131558596;

  public static final int crop_image_activity=2131558605;

  public static final int crop_image_view=2131558606;

  public static final int custom_dialog=2131558607;

  /**
   * The design_ entries are consecutive from 2131558612 to 2131558626, fifteen names, and
   * dialog_alert_coin continues the run at 2131558627.
   */
  public static final int design_bottom_navigation_item=2131558612;

  public static final int design_bottom_sheet_dialog=2131558613;

  public static final int design_layout_snackbar=2131558614;

  public static final int design_layout_snackbar_include=2131558615;

  public static final int design_layout_tab_icon=2131558616;

  public static final int design_layout_tab_text=2131558617;

  public static final int design_menu_item_action_area=2131558618;

  public static final int design_navigation_item=2131558619;

  public static final int design_navigation_item_header=2131558620;

  public static final int design_navigation_item_separator=2131558621;

  public static final int design_navigation_item_subheader=2131558622;

  public static final int design_navigation_menu=2131558623;

  public static final int design_navigation_menu_item=2131558624;

  public static final int design_text_input_end_icon=2131558625;

  public static final int design_text_input_start_icon=2131558626;

  public static final int dialog_alert_coin=2131558627;

  public static final int dialog_font_size=2131558637;

  public static final int dialog_leave_battle=2131558640;

  public static final int dialog_rate_app=2131558645;

  /**
   * dialog_re_search sorts before dialog_reset_game because underscore (0x5F) precedes s (0x73) in
   * byte order, and its value 2131558647 is correspondingly lower than 2131558649.
   */
  public static final int dialog_re_search=2131558647;

  public static final int dialog_reset_game=2131558649;

  public static final int dialog_time_up=2131558651;

  /**
   * Largest step between neighbours in the class: dialog_time_up is 2131558651 and this is
   * 2131558757, a difference of 106.
   */
  public static final int fragment_review=2131558757;

  public static final int header_lyt=2131558785;

  public static final int language_dialog=2131558867;

  public static final int language_layout=2131558868;

  public static final int layout_banner_control=2131558869;

  public static final int layout_category=2131558871;

  /**
   * lb_rank_lyt follows layout_category because a precedes b at the second character, matching
   * 2131558871 < 2131558891.
   */
  public static final int lb_rank_lyt=2131558891;

  public static final int level_lyt=2131558892;

  public static final int lifeline_dialog=2131558893;

  public static final int load_banner=2131558896;

  public static final int lyt_forgot_password=2131558905;

  public static final int lyt_leaderboard=2131558911;

  public static final int lyt_question_display=2131558913;

  /**
   * The material_ entries are consecutive from 2131558927 to 2131558940, fourteen names; a name
   * that extends another, such as material_clock_period_toggle_land, sorts right after it and
   * takes the next value.
   */
  public static final int material_chip_input_combo=2131558927;

  public static final int material_clock_display=2131558928;

  public static final int material_clock_display_divider=2131558929;

  public static final int material_clock_period_toggle=2131558930;

  public static final int material_clock_period_toggle_land=2131558931;

  public static final int material_clockface_textview=2131558932;

  public static final int material_clockface_view=2131558933;

  public static final int material_radial_view_group=2131558934;

  public static final int material_textinput_timepicker=2131558935;

  public static final int material_time_chip=2131558936;

  public static final int material_time_input=2131558937;

  public static final int material_timepicker=2131558938;

  public static final int material_timepicker_dialog=2131558939;

  public static final int material_timepicker_textinput_display=2131558940;

  /**
   * Six messenger_ entries, consecutive from 2131558984 to 2131558989, reached after a jump of 44
   * from material_timepicker_textinput_display.
   */
  public static final int messenger_button_send_blue_large=2131558984;

  public static final int messenger_button_send_blue_round=2131558985;

  public static final int messenger_button_send_blue_small=2131558986;

  public static final int messenger_button_send_white_large=2131558987;

  public static final int messenger_button_send_white_round=2131558988;

  public static final int messenger_button_send_white_small=2131558989;

  /**
   * The mtrl_ run starts at 2131558992 and crosses from 2131558999 to 2131559000 without a break,
   * but 2131559010 is skipped between mtrl_layout_snackbar_include and mtrl_picker_actions.
   */
  public static final int mtrl_alert_dialog=2131558992;

  public static final int mtrl_alert_dialog_actions=2131558993;

  public static final int mtrl_alert_dialog_title=2131558994;

  public static final int mtrl_alert_select_dialog_item=2131558995;

  public static final int mtrl_alert_select_dialog_multichoice=2131558996;

  public static final int mtrl_alert_select_dialog_singlechoice=2131558997;

  public static final int mtrl_calendar_day=2131558998;

  public static final int mtrl_calendar_day_of_week=2131558999;

  public static final int mtrl_calendar_days_of_week=2131559000;

  public static final int mtrl_calendar_horizontal=2131559001;

  public static final int mtrl_calendar_month=2131559002;

  public static final int mtrl_calendar_month_labeled=2131559003;

  public static final int mtrl_calendar_month_navigation=2131559004;

  public static final int mtrl_calendar_months=2131559005;

  public static final int mtrl_calendar_vertical=2131559006;

  public static final int mtrl_calendar_year=2131559007;

  public static final int mtrl_layout_snackbar=2131559008;

  public static final int mtrl_layout_snackbar_include=2131559009;

  public static final int mtrl_picker_actions=2131559011;

  public static final int mtrl_picker_dialog=2131559012;

  public static final int mtrl_picker_fullscreen=2131559013;

  public static final int mtrl_picker_header_dialog=2131559014;

  public static final int mtrl_picker_header_fullscreen=2131559015;

  public static final int mtrl_picker_header_selection_text=2131559016;

  public static final int mtrl_picker_header_title_text=2131559017;

  public static final int mtrl_picker_header_toggle=2131559018;

  public static final int mtrl_picker_text_input_date=2131559019;

  public static final int mtrl_picker_text_input_date_range=2131559020;

  public static final int native_admob_ad=2131559021;

  public static final int notification_action=2131559030;

  public static final int notification_action_tombstone=2131559031;

  /**
   * Sits between the notification_action and notification_media entries in name order; 2131559032
   * and 2131559033 before it, and 2131559037 after notification_media_cancel_action, belong to no
   * constant here.
   */
  public static final int notification_lyt=2131559034;

  public static final int notification_media_action=2131559035;

  public static final int notification_media_cancel_action=2131559036;

  public static final int notification_template_big_media=2131559038;

  public static final int notification_template_big_media_custom=2131559039;

  public static final int notification_template_big_media_narrow=2131559040;

  public static final int notification_template_big_media_narrow_custom=2131559041;

  public static final int notification_template_custom_big=2131559042;

  public static final int notification_template_icon_group=2131559043;

  public static final int notification_template_lines_media=2131559044;

  public static final int notification_template_media=2131559045;

  public static final int notification_template_media_custom=2131559046;

  public static final int notification_template_part_chronometer=2131559047;

  public static final int notification_template_part_time=2131559048;

  /**
   * progress_dialog_lyt sorts before progressbar because underscore precedes b, so it holds the
   * lower value 2131559086 and progressbar the next, 2131559087.
   */
  public static final int progress_dialog_lyt=2131559086;

  public static final int progressbar=2131559087;

  public static final int refer_dailog=2131559125;

  public static final int report_dialog=2131559128;

  public static final int select_dialog_item_material=2131559148;

  public static final int select_dialog_multichoice_material=2131559149;

  public static final int select_dialog_singlechoice_material=2131559150;

  public static final int spinner_item=2131559161;

  /**
   * spinner_item at 2131559161 and this entry at 2131559179 are 18 apart, and sp sorts before su,
   * so the order holds.
   */
  public static final int support_simple_spinner_dropdown_item=2131559179;

  /**
   * The test_ entries run from 2131559182 to 2131559191 with one gap: 2131559186 is skipped
   * between test_design_radiobutton and test_reflow_chipgroup.
   */
  public static final int test_action_chip=2131559182;

  public static final int test_chip_zero_corner_radius=2131559183;

  public static final int test_design_checkbox=2131559184;

  public static final int test_design_radiobutton=2131559185;

  public static final int test_reflow_chipgroup=2131559187;

  public static final int test_toolbar=2131559188;

  public static final int test_toolbar_custom_background=2131559189;

  public static final int test_toolbar_elevation=2131559190;

  public static final int test_toolbar_surface=2131559191;

  /**
   * Five text_view_ entries, 2131559194 to 2131559198; text_view_with_theme_line_height precedes
   * text_view_without_line_height because underscore sorts before o.
   */
  public static final int text_view_with_line_height_from_appearance=2131559194;

  public static final int text_view_with_line_height_from_layout=2131559195;

  public static final int text_view_with_line_height_from_style=2131559196;

  public static final int text_view_with_theme_line_height=2131559197;

  public static final int text_view_without_line_height=2131559198;

  public static final int toolbar_layout=2131559201;

  /**
   * Last name and highest value in the class; a name sorting after winner_dialog would need a
   * value above 2131559229 to keep the ascending order, still far below the int maximum of
   * 2147483647.
   */
  public static final int winner_dialog=2131559229;
}

/*
 * Maps a long list of names to fixed int values, held as public static final fields of one final
 * class with no methods, instance fields or mutable state. Each initializer is a hex literal, so
 * every field is a compile-time constant that javac copies into any class that reads it; a changed
 * value here reaches callers only once they are recompiled too. All values share the upper half
 * 0x7f08 and rise strictly as the names go down in ASCII order, from 0x7f08000f to 0x7f0806ff,
 * with gaps between some neighbours. No two fields hold the same value, so any two can be told
 * apart with == or used together as case labels in one switch.
 */
package app.ids;

/**
 * Marked final so no subclass can be made; no constructor is written, so Java supplies a public
 * no-argument one whose instances carry no data, and every field is read through the class name
 * without an instance.
 */
public final class DrawableRes2 {
    /**
     * The lowest value in the class: 0x7f080000 is 2130706432 plus 524288, i.e. 2131230720, so
     * adding 15 gives 2131230735; because the leading byte 0x7f is below 0x80 the int sign bit
     * stays clear, and the same holds for every field below since all of them begin with 0x7f.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;
    public static final int abc_action_bar_item_background_material = 0x7f080010;
    public static final int abc_btn_borderless_material = 0x7f080011;
    public static final int abc_btn_check_material = 0x7f080012;
    public static final int abc_btn_check_material_anim = 0x7f080013;
    /**
     * Belongs to a run of 63 fields, from abc_ab_share_pack_mtrl_alpha down to
     * abc_spinner_textfield_background_material, whose values rise by exactly one each, 0x7f08000f
     * up to 0x7f08004d; the spacing of one is not kept across the whole class, so adding 1 to a
     * field does not in general give its neighbour.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080014;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080015;
    public static final int abc_btn_colored_material = 0x7f080016;
    public static final int abc_btn_default_mtrl_shape = 0x7f080017;
    public static final int abc_btn_radio_material = 0x7f080018;
    public static final int abc_btn_radio_material_anim = 0x7f080019;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;
    public static final int abc_cab_background_internal_bg = 0x7f08001e;
    public static final int abc_cab_background_top_material = 0x7f08001f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080020;
    public static final int abc_control_background_material = 0x7f080021;
    public static final int abc_dialog_material_background = 0x7f080022;
    public static final int abc_edit_text_material = 0x7f080023;
    public static final int abc_ic_ab_back_material = 0x7f080024;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;
    public static final int abc_ic_clear_material = 0x7f080026;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_go_search_api_material = 0x7f080028;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;
    public static final int abc_ic_menu_overflow_material = 0x7f08002b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;
    public static final int abc_ic_search_api_material = 0x7f08002f;
    public static final int abc_ic_voice_search_api_material = 0x7f080030;
    public static final int abc_item_background_holo_dark = 0x7f080031;
    public static final int abc_item_background_holo_light = 0x7f080032;
    public static final int abc_list_divider_material = 0x7f080033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080034;
    public static final int abc_list_focused_holo = 0x7f080035;
    public static final int abc_list_longpressed_holo = 0x7f080036;
    public static final int abc_list_pressed_holo_dark = 0x7f080037;
    public static final int abc_list_pressed_holo_light = 0x7f080038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;
    public static final int abc_list_selector_holo_dark = 0x7f08003d;
    public static final int abc_list_selector_holo_light = 0x7f08003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f080040;
    public static final int abc_ratingbar_indicator_material = 0x7f080041;
    public static final int abc_ratingbar_material = 0x7f080042;
    public static final int abc_ratingbar_small_material = 0x7f080043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;
    public static final int abc_seekbar_thumb_material = 0x7f080049;
    public static final int abc_seekbar_tick_mark_material = 0x7f08004a;
    public static final int abc_seekbar_track_material = 0x7f08004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;
    public static final int abc_spinner_textfield_background_material = 0x7f08004d;
    /**
     * The first run breaks here: the previous field holds 0x7f08004d and this one 0x7f080050, so
     * 0x7f08004e and 0x7f08004f belong to no field in this class, and adding 1 to
     * abc_spinner_textfield_background_material gives a value that matches nothing here.
     */
    public static final int abc_switch_thumb_material = 0x7f080050;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080051;
    public static final int abc_tab_indicator_material = 0x7f080052;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080053;
    public static final int abc_text_cursor_material = 0x7f080054;
    /**
     * Another break, 0x7f080054 to 0x7f080058, a step of four that leaves three values unheld;
     * ascending order is still kept, so a value placed between two names has to fall between their
     * two values as well.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static final int abc_textfield_search_material = 0x7f08005c;
    public static final int abc_vector_test = 0x7f08005d;
    /**
     * Leaves the long first group of names behind with a step of twelve, 0x5d (93) to 0x69 (105)
     * in the low part, the first gap in the list wider than four.
     */
    public static final int achievement_bg = 0x7f080069;
    public static final int ads_bg_lib = 0x7f08006e;
    public static final int ads_icon = 0x7f08006f;
    public static final int answer_bg = 0x7f080075;
    public static final int attended_bg = 0x7f08007c;
    public static final int audiencepool = 0x7f08007d;
    public static final int avd_hide_password = 0x7f08007e;
    public static final int avd_show_password = 0x7f08007f;
    /**
     * Jumps 28 above avd_show_password, 0x7f (127) to 0x9b (155) in the low part, while the upper
     * half 0x7f08 stays the same.
     */
    public static final int battle = 0x7f08009b;
    public static final int bg_card_ads = 0x7f0800a7;
    public static final int bg_dash_line = 0x7f0800ae;
    public static final int bg_dashedborder = 0x7f0800af;
    /**
     * The low part jumps from 0xaf (175) to 0xfe (254), a step of 79, yet strict ascent still
     * holds, so sorting these fields by value gives the same order as sorting them by name.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800fe;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ff;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080100;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080101;
    public static final int btn_radio_off_mtrl = 0x7f080105;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080106;
    public static final int btn_radio_on_mtrl = 0x7f080107;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080108;
    /**
     * Sits ten above btn_radio_on_to_off_mtrl_animation, 0x108 (264) to 0x112 (274), after a run
     * of four neighbours that rose by one each.
     */
    public static final int button_bg = 0x7f080112;
    public static final int button_bg_rec = 0x7f080113;
    public static final int card_shadow = 0x7f080119;
    public static final int circle_bg = 0x7f08012b;
    public static final int coins = 0x7f080132;
    /**
     * Starts a run of 44 fields, ending at complete_not_bg, whose values climb one at a time from
     * 0x7f080138 to 0x7f080163 with no gap; com_ sorts ahead of common_ because '_' (0x5f) comes
     * before 'm' (0x6d) in ASCII.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f080138;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f080139;
    public static final int com_facebook_auth_dialog_header_background = 0x7f08013a;
    public static final int com_facebook_button_background = 0x7f08013b;
    public static final int com_facebook_button_icon = 0x7f08013c;
    public static final int com_facebook_button_like_background = 0x7f08013d;
    public static final int com_facebook_button_like_icon_selected = 0x7f08013e;
    public static final int com_facebook_button_send_background = 0x7f08013f;
    public static final int com_facebook_button_send_icon_blue = 0x7f080140;
    public static final int com_facebook_button_send_icon_white = 0x7f080141;
    public static final int com_facebook_close = 0x7f080142;
    public static final int com_facebook_favicon_blue = 0x7f080143;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080144;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080145;
    public static final int com_facebook_send_button_icon = 0x7f080146;
    public static final int com_facebook_tooltip_black_background = 0x7f080147;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080148;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080149;
    public static final int com_facebook_tooltip_black_xout = 0x7f08014a;
    public static final int com_facebook_tooltip_blue_background = 0x7f08014b;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08014c;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f08014d;
    public static final int com_facebook_tooltip_blue_xout = 0x7f08014e;
    public static final int common_full_open_on_phone = 0x7f08014f;
    public static final int common_google_signin_btn_icon_dark = 0x7f080150;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080151;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080152;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080153;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080154;
    public static final int common_google_signin_btn_icon_light = 0x7f080155;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080156;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080157;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080158;
    public static final int common_google_signin_btn_text_dark = 0x7f080159;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08015a;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08015b;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08015c;
    public static final int common_google_signin_btn_text_disabled = 0x7f08015d;
    public static final int common_google_signin_btn_text_light = 0x7f08015e;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08015f;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080160;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080161;
    public static final int complete_bg = 0x7f080162;
    public static final int complete_not_bg = 0x7f080163;
    /**
     * The consecutive run ends here: 0x7f080163 is followed by 0x7f080167, so the three values
     * between them are held by no field.
     */
    public static final int correct = 0x7f080167;
    public static final int correct_bg = 0x7f080168;
    public static final int count_bg = 0x7f080169;
    public static final int crop_image_menu_flip = 0x7f08016c;
    public static final int crop_image_menu_rotate_left = 0x7f08016d;
    public static final int crop_image_menu_rotate_right = 0x7f08016e;
    public static final int crown = 0x7f080170;
    /**
     * Split with shifts, this value gives 0x7f080183 >>> 16 = 0x7f08 (32520) and 0x7f080183 &
     * 0xFFFF = 0x183 (387); the upper result is the same for every field here, so only the lower
     * 16 bits tell fields apart.
     */
    public static final int default_indicator = 0x7f080183;
    public static final int design_fab_background = 0x7f080189;
    public static final int design_ic_visibility = 0x7f08018a;
    public static final int design_ic_visibility_off = 0x7f08018b;
    public static final int design_password_eye = 0x7f08018c;
    public static final int design_snackbar_background = 0x7f08018d;
    public static final int drawer_select = 0x7f080198;
    public static final int drop_shadow = 0x7f080199;
    public static final int edt_bg = 0x7f0801a0;
    /**
     * The widest single step up to this point, from 0x1a0 (416) to 0x23f (575), a difference of
     * 159.
     */
    public static final int fb_bg = 0x7f08023f;
    public static final int fiftyfifty = 0x7f080240;
    public static final int fireworkers = 0x7f080241;
    public static final int first = 0x7f080242;
    /**
     * Follows first by exactly 0x100, 0x242 to 0x342, i.e. 256; google_bg is placed before
     * googleg_disabled_color_18 because in ASCII '_' (0x5f) comes before 'g' (0x67).
     */
    public static final int google_bg = 0x7f080342;
    public static final int googleg_disabled_color_18 = 0x7f080343;
    public static final int googleg_standard_color_18 = 0x7f080344;
    public static final int gradient_bg_quiz = 0x7f080346;
    public static final int gradient_progress = 0x7f080353;
    public static final int guest_bg = 0x7f08035a;
    public static final int header_bg = 0x7f08035c;
    public static final int ic_about = 0x7f080366;
    public static final int ic_account = 0x7f080368;
    public static final int ic_android = 0x7f08037c;
    public static final int ic_back = 0x7f080385;
    public static final int ic_bookmarks = 0x7f080393;
    public static final int ic_camera = 0x7f080395;
    public static final int ic_clock_black_24dp = 0x7f0803ac;
    public static final int ic_close = 0x7f0803ad;
    public static final int ic_delete = 0x7f0803bc;
    public static final int ic_down = 0x7f0803c1;
    public static final int ic_edit = 0x7f0803c5;
    public static final int ic_email = 0x7f0803c6;
    public static final int ic_facebook_quiz = 0x7f0803d2;
    public static final int ic_go = 0x7f0803e3;
    public static final int ic_google = 0x7f0803e4;
    public static final int ic_green = 0x7f0803e7;
    public static final int ic_guest = 0x7f0803f9;
    public static final int ic_hide = 0x7f0803fe;
    public static final int ic_introduction = 0x7f080405;
    public static final int ic_invite = 0x7f080406;
    public static final int ic_keyboard_black_24dp = 0x7f08040b;
    public static final int ic_language_quiz = 0x7f08040e;
    public static final int ic_launcher_quiz = 0x7f080410;
    public static final int ic_leaderboard = 0x7f080411;
    public static final int ic_logout = 0x7f080419;
    public static final int ic_mark = 0x7f08041d;
    public static final int ic_mic1 = 0x7f080426;
    public static final int ic_mtrl_checked_circle = 0x7f080430;
    public static final int ic_mtrl_chip_checked_black = 0x7f080431;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080432;
    public static final int ic_mtrl_chip_close_circle = 0x7f080433;
    public static final int ic_music = 0x7f080434;
    public static final int ic_next = 0x7f080435;
    public static final int ic_notifications = 0x7f080442;
    public static final int ic_nz_studio = 0x7f080444;
    public static final int ic_person = 0x7f080452;
    public static final int ic_phone = 0x7f080454;
    public static final int ic_preview = 0x7f08045d;
    public static final int ic_privacy = 0x7f08045f;
    public static final int ic_profile = 0x7f080460;
    /**
     * Shares every character of ic_profile and adds a trailing 1; ASCII order puts the shorter
     * name first, and the values follow suit with 0x7f080460 then 0x7f080461.
     */
    public static final int ic_profile1 = 0x7f080461;
    public static final int ic_radio_check = 0x7f08046a;
    public static final int ic_radio_unchecked = 0x7f08046b;
    public static final int ic_rate = 0x7f08046c;
    public static final int ic_red = 0x7f08046f;
    public static final int ic_report = 0x7f080472;
    public static final int ic_sad = 0x7f080475;
    public static final int ic_settings_quiz = 0x7f080489;
    public static final int ic_share = 0x7f08048a;
    public static final int ic_show = 0x7f08048e;
    public static final int ic_sound = 0x7f080494;
    public static final int ic_start = 0x7f08049a;
    public static final int ic_statistics = 0x7f08049b;
    public static final int ic_terms = 0x7f0804a1;
    public static final int ic_text = 0x7f0804a2;
    public static final int ic_unmark = 0x7f0804ac;
    public static final int ic_up = 0x7f0804ad;
    public static final int ic_vibration = 0x7f0804b2;
    public static final int ic_wallet = 0x7f0804bc;
    public static final int ic_zoom = 0x7f0804bf;
    /**
     * in_correct_bg sits before incorrect because their third characters compare as '_' (0x5f)
     * against 'c' (0x63); the values keep that order, 0x7f0804da then 0x7f0804db.
     */
    public static final int in_correct_bg = 0x7f0804da;
    public static final int incorrect = 0x7f0804db;
    public static final int index_bg = 0x7f0804dc;
    public static final int lb_profile_bg = 0x7f0804ee;
    public static final int leaderboard = 0x7f0804ef;
    public static final int left_btn_bg = 0x7f0804f0;
    public static final int lock = 0x7f0804f2;
    public static final int login = 0x7f0804f3;
    public static final int logo = 0x7f0804f4;
    public static final int logout = 0x7f0804fa;
    public static final int material_cursor_drawable = 0x7f0804fe;
    /**
     * Begins nine neighbours with consecutive values 0x7f0804ff through 0x7f080507, where the low
     * part crosses from 0x04ff to 0x0500 without any change to the shared upper half 0x7f08.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0804ff;
    public static final int material_ic_clear_black_24dp = 0x7f080500;
    public static final int material_ic_edit_black_24dp = 0x7f080501;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080502;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080503;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080504;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080505;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080506;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080507;
    public static final int messenger_bubble_large_blue = 0x7f08051a;
    public static final int messenger_bubble_large_white = 0x7f08051b;
    public static final int messenger_bubble_small_blue = 0x7f08051c;
    public static final int messenger_bubble_small_white = 0x7f08051d;
    public static final int messenger_button_blue_bg_round = 0x7f08051e;
    public static final int messenger_button_blue_bg_selector = 0x7f08051f;
    public static final int messenger_button_send_round_shadow = 0x7f080520;
    public static final int messenger_button_white_bg_round = 0x7f080521;
    public static final int messenger_button_white_bg_selector = 0x7f080522;
    public static final int mic_bg = 0x7f080524;
    /**
     * Jumps 36 above mic_bg, 0x524 (1316) to 0x548 (1352), then the next five names rise by one
     * each up to 0x54d.
     */
    public static final int mtrl_dialog_background = 0x7f080548;
    public static final int mtrl_dropdown_arrow = 0x7f080549;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08054a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08054b;
    public static final int mtrl_ic_cancel = 0x7f08054c;
    public static final int mtrl_ic_error = 0x7f08054d;
    public static final int mtrl_popupmenu_background = 0x7f08054f;
    public static final int mtrl_popupmenu_background_dark = 0x7f080550;
    public static final int mtrl_tabs_default_indicator = 0x7f080551;
    public static final int navigation_empty_icon = 0x7f080552;
    public static final int notification_action_background = 0x7f080556;
    public static final int notification_bg = 0x7f080558;
    public static final int notification_bg_low = 0x7f080559;
    public static final int notification_bg_low_normal = 0x7f08055a;
    public static final int notification_bg_low_pressed = 0x7f08055b;
    public static final int notification_bg_normal = 0x7f08055c;
    public static final int notification_bg_normal_pressed = 0x7f08055d;
    public static final int notification_icon_background = 0x7f080563;
    public static final int notification_template_icon_bg = 0x7f080564;
    public static final int notification_template_icon_low_bg = 0x7f080565;
    public static final int notification_tile_bg = 0x7f080566;
    public static final int notify_panel_notification_icon_bg = 0x7f080567;
    public static final int option_bg = 0x7f080569;
    public static final int play = 0x7f080585;
    /**
     * Jumps 81 above play, 0x585 (1413) to 0x5d6 (1494), one of the widest steps in the class.
     */
    public static final int rank = 0x7f0805d6;
    public static final int rank_bg = 0x7f0805d7;
    public static final int rank_bg_white = 0x7f0805d8;
    public static final int refer = 0x7f0805df;
    public static final int resettime = 0x7f0805e1;
    public static final int right_btn_bg = 0x7f0805e4;
    public static final int right_gradient = 0x7f0805e5;
    public static final int right_progress = 0x7f0805e6;
    public static final int round_shadow1 = 0x7f0805ec;
    public static final int score_bg = 0x7f080603;
    public static final int score_bg_white = 0x7f080604;
    public static final int second = 0x7f080607;
    public static final int selected_indicator = 0x7f08060d;
    /**
     * selected_indicator comes before this name because at the first differing character 'e'
     * (0x65) sorts before 'o' (0x6f); the values 0x7f08060d and 0x7f08060f keep that order with
     * one value unheld between them.
     */
    public static final int selector_button = 0x7f08060f;
    public static final int selector_button_pressed = 0x7f080610;
    public static final int setting = 0x7f080613;
    public static final int signup_bottom = 0x7f080634;
    public static final int signup_top = 0x7f080635;
    public static final int skip = 0x7f080637;
    public static final int steps = 0x7f08063f;
    /**
     * Sits 51 above steps, 0x63f (1599) to 0x672 (1650).
     */
    public static final int style_dialog_full = 0x7f080672;
    public static final int test_custom_background = 0x7f080679;
    public static final int third = 0x7f080688;
    public static final int tooltip_frame_dark = 0x7f08068c;
    public static final int tooltip_frame_light = 0x7f08068d;
    public static final int unlock = 0x7f0806a2;
    public static final int user = 0x7f0806a4;
    /**
     * The step into this field is 83, 0x6a4 (1700) to 0x6f7 (1783), the widest among the last
     * twenty fields.
     */
    public static final int versus = 0x7f0806f7;
    public static final int versusbattle = 0x7f0806f8;
    public static final int wrong_gradient = 0x7f0806fe;
    /**
     * The highest value: 2131230720 plus 0x6ff (1791) is 2131232511, still below Integer.MAX_VALUE
     * of 2147483647. Across the 315 fields the low parts span 15 to 1791, 1777 possible values, so
     * fewer than one in five of them is held by a field here.
     */
    public static final int wrong_progress = 0x7f0806ff;
}

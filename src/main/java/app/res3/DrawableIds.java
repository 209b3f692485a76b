/*
 * Holds one public int constant for each drawable named in the class javadoc, so other code can
 * pass a drawable ID by name instead of by number. Nothing here runs: there are no methods, no
 * instance state and no initializer logic, only literal values. Callers read the fields through
 * the class name. Each field is a static final int with a literal initializer, so javac copies the
 * number into every caller's bytecode, and an edited value reaches a caller only after that caller
 * is recompiled.
 */
package app.res3;

/**
 * R.drawable - IDs for resources of folder 'drawable'
 */
public final class DrawableIds {
    /**
     * The 193 fields from here to the end are sorted by name, compared character by character,
     * with the underscore sorting ahead of lowercase letters. The values rise strictly in the same
     * order, from 2131230735 up to 2131232397, a span of 1662. No two fields share a value, so any
     * value maps back to at most one name here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material = 2131230737;
    public static final int abc_btn_check_material = 2131230738;
    /**
     * Neighbouring names can take neighbouring values: abc_btn_check_material_anim is 2131230739
     * and the next field is 2131230740, with no number between them.
     */
    public static final int abc_btn_check_material_anim = 2131230739;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material = 2131230742;
    public static final int abc_btn_default_mtrl_shape = 2131230743;
    public static final int abc_btn_radio_material = 2131230744;
    public static final int abc_btn_radio_material_anim = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;
    public static final int abc_cab_background_internal_bg = 2131230750;
    public static final int abc_cab_background_top_material = 2131230751;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230752;
    public static final int abc_control_background_material = 2131230753;
    public static final int abc_dialog_material_background = 2131230754;
    public static final int abc_edit_text_material = 2131230755;
    public static final int abc_ic_ab_back_material = 2131230756;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;
    public static final int abc_ic_clear_material = 2131230758;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230759;
    public static final int abc_ic_go_search_api_material = 2131230760;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230761;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230762;
    public static final int abc_ic_menu_overflow_material = 2131230763;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230764;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230765;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230766;
    public static final int abc_ic_search_api_material = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    /**
     * After 2131230797 the next field jumps to 2131230800. No field in this class holds 2131230798
     * or 2131230799, so a field placed between these two names would need one of those numbers to
     * keep the rising order.
     */
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230800;
    public static final int abc_switch_track_mtrl_alpha = 2131230801;
    public static final int abc_tab_indicator_material = 2131230802;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230803;
    /**
     * abc_text_cursor_material sorts before every abc_textfield_ name because its underscore sorts
     * ahead of the letter f. The values then skip from 2131230804 to 2131230808, leaving three
     * numbers held by no field here.
     */
    public static final int abc_text_cursor_material = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    public static final int ads_bg_lib = 2131230830;
    public static final int ads_icon = 2131230831;
    public static final int avd_hide_password = 2131230846;
    public static final int avd_show_password = 2131230847;
    /**
     * back is 2131230859 and back_white is 2131230861, so one number between them belongs to no
     * field. Shorter names that are a prefix of longer ones, as back is of back_white, sort first.
     */
    public static final int back = 2131230859;
    public static final int back_white = 2131230861;
    public static final int bg_card_ads = 2131230887;
    /**
     * bgtoast follows bg_card_ads because the third characters are compared, and the underscore
     * comes before t.
     */
    public static final int bgtoast = 2131230920;
    public static final int btn_checkbox_checked_mtrl = 2131230974;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230975;
    public static final int btn_checkbox_unchecked_mtrl = 2131230976;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230977;
    public static final int btn_radio_off_mtrl = 2131230981;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230982;
    public static final int btn_radio_on_mtrl = 2131230983;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230984;
    /**
     * calendars (2131230999) and calendars_dark (2131231000) are consecutive even though the
     * decimal form rolls over a thousand, since only the numeric order matters.
     */
    public static final int calendars = 2131230999;
    public static final int calendars_dark = 2131231000;
    public static final int child = 2131231018;
    public static final int color_cursor = 2131231029;
    public static final int common_full_open_on_phone = 2131231055;
    public static final int common_google_signin_btn_icon_dark = 2131231056;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231057;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231058;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231059;
    public static final int common_google_signin_btn_icon_disabled = 2131231060;
    public static final int common_google_signin_btn_icon_light = 2131231061;
    public static final int common_google_signin_btn_icon_light_focused = 2131231062;
    public static final int common_google_signin_btn_icon_light_normal = 2131231063;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231064;
    public static final int common_google_signin_btn_text_dark = 2131231065;
    public static final int common_google_signin_btn_text_dark_focused = 2131231066;
    public static final int common_google_signin_btn_text_dark_normal = 2131231067;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231068;
    public static final int common_google_signin_btn_text_disabled = 2131231069;
    public static final int common_google_signin_btn_text_light = 2131231070;
    public static final int common_google_signin_btn_text_light_focused = 2131231071;
    public static final int common_google_signin_btn_text_light_normal = 2131231072;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231073;
    /**
     * dashboar, dashboar_white and dashboarh sort in that order because the underscore comes
     * before h. The values follow as 2131231099, 2131231100 and 2131231101.
     */
    public static final int dashboar = 2131231099;
    public static final int dashboar_white = 2131231100;
    public static final int dashboarh = 2131231101;
    public static final int dashboarh_white = 2131231102;
    public static final int default_indicator = 2131231107;
    public static final int deleted_dark = 2131231112;
    public static final int design_fab_background = 2131231113;
    public static final int design_ic_visibility = 2131231114;
    public static final int design_ic_visibility_off = 2131231115;
    public static final int design_password_eye = 2131231116;
    public static final int design_snackbar_background = 2131231117;
    public static final int details_dark = 2131231118;
    public static final int editicon = 2131231134;
    public static final int edittext_background = 2131231135;
    /**
     * The step from 2131231135 to 2131231555 is 420, the widest gap between neighbouring fields in
     * this class. The next widest, from 2131231836 to 2131231988, is 152.
     */
    public static final int googleg_disabled_color_18 = 2131231555;
    public static final int googleg_standard_color_18 = 2131231556;
    public static final int home = 2131231581;
    public static final int home_click = 2131231582;
    public static final int home_click_white = 2131231583;
    public static final int home_dark = 2131231584;
    /**
     * homes follows home_dark because the underscore sorts before s, giving 2131231585 after
     * 2131231584.
     */
    public static final int homes = 2131231585;
    public static final int ic_back_todo_black_ = 2131231623;
    public static final int ic_back_todo_white = 2131231624;
    public static final int ic_clock_black_24dp = 2131231660;
    public static final int ic_keyboard_black_24dp = 2131231755;
    public static final int ic_mtrl_checked_circle = 2131231792;
    public static final int ic_mtrl_chip_checked_black = 2131231793;
    public static final int ic_mtrl_chip_checked_circle = 2131231794;
    public static final int ic_mtrl_chip_close_circle = 2131231795;
    /**
     * Every field is a compile-time constant, so each one may be used as a case label in a switch
     * on an int, and no two labels would clash because all values differ.
     */
    public static final int ic_nz_studio = 2131231812;
    public static final int ic_plusone_medium_off_client = 2131231833;
    public static final int ic_plusone_small_off_client = 2131231834;
    public static final int ic_plusone_standard_off_client = 2131231835;
    public static final int ic_plusone_tall_off_client = 2131231836;
    public static final int logo = 2131231988;
    /**
     * logo is 2131231988 and logo_l is 2131231990, so the shorter name again comes first, with one
     * number between them held by no field.
     */
    public static final int logo_l = 2131231990;
    public static final int material_cursor_drawable = 2131231998;
    public static final int material_ic_calendar_black_24dp = 2131231999;
    public static final int material_ic_clear_black_24dp = 2131232000;
    public static final int material_ic_edit_black_24dp = 2131232001;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232002;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232003;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232004;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232005;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232006;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232007;
    /**
     * moon sorts ahead of the mtrl_ names because o comes before t in the second character, so its
     * value, 2131232071, is lower than theirs.
     */
    public static final int moon = 2131232071;
    public static final int mtrl_dialog_background = 2131232072;
    public static final int mtrl_dropdown_arrow = 2131232073;
    public static final int mtrl_ic_arrow_drop_down = 2131232074;
    public static final int mtrl_ic_arrow_drop_up = 2131232075;
    public static final int mtrl_ic_cancel = 2131232076;
    public static final int mtrl_ic_error = 2131232077;
    /**
     * mtrl_ic_error is 2131232077 and this field is 2131232079. The number 2131232078 belongs to
     * no field here, although both names share the mtrl_ prefix.
     */
    public static final int mtrl_popupmenu_background = 2131232079;
    public static final int mtrl_popupmenu_background_dark = 2131232080;
    public static final int mtrl_tabs_default_indicator = 2131232081;
    public static final int navigation_empty_icon = 2131232082;
    public static final int notification_action_background = 2131232086;
    public static final int notification_bg = 2131232088;
    public static final int notification_bg_low = 2131232089;
    public static final int notification_bg_low_normal = 2131232090;
    public static final int notification_bg_low_pressed = 2131232091;
    public static final int notification_bg_normal = 2131232092;
    public static final int notification_bg_normal_pressed = 2131232093;
    /**
     * The run of notification_bg_ values ends at 2131232093, and the next field starts at
     * 2131232099. That leaves five numbers between them that no field here holds.
     */
    public static final int notification_icon_background = 2131232099;
    public static final int notification_template_icon_bg = 2131232100;
    public static final int notification_template_icon_low_bg = 2131232101;
    public static final int notification_tile_bg = 2131232102;
    /**
     * notify_panel_notification_icon_bg sorts after every notification_ name because the sixth
     * characters are compared, and i comes before y. Its value, 2131232103, directly follows
     * notification_tile_bg.
     */
    public static final int notify_panel_notification_icon_bg = 2131232103;
    public static final int plus = 2131232134;
    public static final int rounded_rectangle = 2131232244;
    /**
     * selected_indicator comes before selector_button because e sorts ahead of o in the seventh
     * character. The values are 2131232269 and 2131232271.
     */
    public static final int selected_indicator = 2131232269;
    public static final int selector_button = 2131232271;
    public static final int selector_button_pressed = 2131232272;
    public static final int setting = 2131232275;
    /**
     * style_dialog_full at 2131232370 comes 95 above setting at 2131232275, the same step as from
     * ic_clock_black_24dp to ic_keyboard_black_24dp.
     */
    public static final int style_dialog_full = 2131232370;
    /**
     * sun_dark sorts after style_dialog_full because t comes before u in the second character.
     */
    public static final int sun_dark = 2131232374;
    public static final int test_custom_background = 2131232377;
    public static final int tooltip_frame_dark = 2131232396;
    /**
     * At 2131232397 this field holds both the last name and the largest value. Every value is
     * positive and stays about sixteen million below Integer.MAX_VALUE (2147483647), so all fit in
     * an int with no wraparound. A field added after this one keeps the rising order only if its
     * value is higher and its name sorts later.
     */
    public static final int tooltip_frame_light = 2131232397;
}

/*
 * Holds int constants keyed by drawable names, with no methods, state or behaviour. Each field is
 * a compile-time constant, so the compiler copies its number into every class that reads it, and a
 * changed value only reaches those classes once they are rebuilt. Names are sorted in ASCII order,
 * where an underscore comes after digits and before lower-case letters. The values climb strictly
 * with that order, which keeps every field distinct. Steps between neighbours vary from one to
 * several hundred, so no id can be worked out from another by arithmetic or from a number inside a
 * name.
 */
package app.res;

public final class DrawableRes2 {

    /**
     * From here to abc_spinner_textfield_background_material the values rise by exactly one per
     * line, 2131230735 through 2131230797, sixty-three entries in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material = 2131230737;
    public static final int abc_btn_check_material = 2131230738;
    public static final int abc_btn_check_material_anim = 2131230739;
    /**
     * The _000 and _015 suffixes do not track the values, which differ by one, not fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material = 2131230742;
    public static final int abc_btn_default_mtrl_shape = 2131230743;
    public static final int abc_btn_radio_material = 2131230744;
    public static final int abc_btn_radio_material_anim = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    /**
     * Likewise _00001 and _00012 sit on the consecutive values 2131230748 and 2131230749.
     */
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
    public static final int abc_spinner_textfield_background_material = 2131230797;
    /**
     * The two values 2131230798 and 2131230799 are skipped before this entry and belong to no
     * field here.
     */
    public static final int abc_switch_thumb_material = 2131230800;
    public static final int abc_switch_track_mtrl_alpha = 2131230801;
    public static final int abc_tab_indicator_material = 2131230802;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230803;
    public static final int abc_text_cursor_material = 2131230804;
    /**
     * Another skip: 2131230805 to 2131230807 have no name, so abc_text_cursor_material plus one is
     * not any field in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    /**
     * The step from abc_vector_test at 2131230813 to this 2131230823 shows how far apart
     * alphabetical neighbours can be.
     */
    public static final int about_page_icon = 2131230823;
    public static final int ads_bg_lib = 2131230830;
    public static final int ads_icon = 2131230831;
    public static final int avd_hide_password = 2131230846;
    public static final int avd_show_password = 2131230847;
    /**
     * The ten ayp_ entries are consecutive, 2131230849 through 2131230858, while 2131230848 just
     * before them is unnamed.
     */
    public static final int ayp_background_item_selected = 2131230849;
    public static final int ayp_drop_shadow_bottom = 2131230850;
    public static final int ayp_drop_shadow_top = 2131230851;
    public static final int ayp_ic_fullscreen_24dp = 2131230852;
    public static final int ayp_ic_fullscreen_exit_24dp = 2131230853;
    public static final int ayp_ic_menu_24dp = 2131230854;
    public static final int ayp_ic_pause_36dp = 2131230855;
    public static final int ayp_ic_play_36dp = 2131230856;
    public static final int ayp_ic_youtube_24dp = 2131230857;
    public static final int ayp_shape_rounded_corners = 2131230858;
    public static final int bg_card_ads = 2131230887;
    public static final int bookmark = 2131230968;
    public static final int bronzetick = 2131230973;
    public static final int btn_checkbox_checked_mtrl = 2131230974;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230975;
    public static final int btn_checkbox_unchecked_mtrl = 2131230976;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230977;
    public static final int btn_radio_off_mtrl = 2131230981;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230982;
    public static final int btn_radio_on_mtrl = 2131230983;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230984;
    /**
     * coin, coin2 and coin3 are consecutive, so here a suffix n happens to equal coin plus n minus
     * one; that pattern does not hold for other numbered names in this class.
     */
    public static final int coin = 2131231023;
    public static final int coin2 = 2131231024;
    public static final int coin3 = 2131231025;
    /**
     * These nineteen common_ entries run without gaps from 2131231055 through 2131231073.
     */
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
    public static final int cross = 2131231087;
    public static final int default_indicator = 2131231107;
    public static final int design_fab_background = 2131231113;
    public static final int design_ic_visibility = 2131231114;
    public static final int design_ic_visibility_off = 2131231115;
    public static final int design_password_eye = 2131231116;
    public static final int design_snackbar_background = 2131231117;
    public static final int email = 2131231137;
    public static final int example_image = 2131231203;
    public static final int example_image2 = 2131231204;
    /**
     * goldtick lands far from bronzetick and silvertick, since related-looking names fall wherever
     * ASCII order puts them.
     */
    public static final int goldtick = 2131231553;
    public static final int googleg_disabled_color_18 = 2131231555;
    public static final int googleg_standard_color_18 = 2131231556;
    public static final int ic_baseline_music_note_24 = 2131231627;
    public static final int ic_baseline_music_off_24 = 2131231628;
    /**
     * 2131231629 is skipped between ic_baseline_music_off_24 and this entry.
     */
    public static final int ic_baseline_volume_mute_24 = 2131231630;
    public static final int ic_clock_black_24dp = 2131231660;
    public static final int ic_keyboard_black_24dp = 2131231755;
    public static final int ic_launcher_education = 2131231759;
    public static final int ic_mtrl_checked_circle = 2131231792;
    public static final int ic_mtrl_chip_checked_black = 2131231793;
    public static final int ic_mtrl_chip_checked_circle = 2131231794;
    public static final int ic_mtrl_chip_close_circle = 2131231795;
    public static final int ic_nz_studio = 2131231812;
    public static final int ic_search_white_24dp = 2131231872;
    /**
     * icon1, icon2 and icon3 are four apart (2131231937, 2131231941, 2131231945) because three
     * themed names sort between each pair. There is no plain icon4, and the theme numbers in these
     * names follow no order in the values.
     */
    public static final int icon1 = 2131231937;
    public static final int icon1_book_theme1 = 2131231938;
    public static final int icon1_bulb_theme17 = 2131231939;
    public static final int icon1_paper_theme13 = 2131231940;
    public static final int icon2 = 2131231941;
    public static final int icon2_book_theme15 = 2131231942;
    public static final int icon2_bulb_theme7 = 2131231943;
    public static final int icon2_paper_theme14 = 2131231944;
    public static final int icon3 = 2131231945;
    public static final int icon3_book_theme18 = 2131231946;
    public static final int icon3_bulb_theme5 = 2131231947;
    public static final int icon3_paper_theme10 = 2131231948;
    public static final int icon4_book_theme2 = 2131231949;
    public static final int icon4_bulb_theme18 = 2131231950;
    public static final int icon4_paper_theme4 = 2131231951;
    /**
     * icon_nothing sorts after every icon4_ name because the underscore follows digits in ASCII;
     * its value 2131231955 is four above icon4_paper_theme4.
     */
    public static final int icon_nothing = 2131231955;
    public static final int info = 2131231969;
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
    public static final int mtrl_dialog_background = 2131232072;
    public static final int mtrl_dropdown_arrow = 2131232073;
    public static final int mtrl_ic_arrow_drop_down = 2131232074;
    public static final int mtrl_ic_arrow_drop_up = 2131232075;
    public static final int mtrl_ic_cancel = 2131232076;
    public static final int mtrl_ic_error = 2131232077;
    public static final int mtrl_popupmenu_background = 2131232079;
    public static final int mtrl_popupmenu_background_dark = 2131232080;
    public static final int mtrl_tabs_default_indicator = 2131232081;
    public static final int navigation_empty_icon = 2131232082;
    /**
     * nextbutton and prevbutton are 54 apart, 2131232084 and 2131232138, so one cannot be reached
     * from the other by a fixed step.
     */
    public static final int nextbutton = 2131232084;
    public static final int notification_action_background = 2131232086;
    public static final int notification_bg = 2131232088;
    public static final int notification_bg_low = 2131232089;
    public static final int notification_bg_low_normal = 2131232090;
    public static final int notification_bg_low_pressed = 2131232091;
    public static final int notification_bg_normal = 2131232092;
    public static final int notification_bg_normal_pressed = 2131232093;
    public static final int notification_icon_background = 2131232099;
    public static final int notification_template_icon_bg = 2131232100;
    public static final int notification_template_icon_low_bg = 2131232101;
    public static final int notification_tile_bg = 2131232102;
    public static final int notify_panel_notification_icon_bg = 2131232103;
    public static final int options = 2131232106;
    public static final int placeholder_education = 2131232129;
    public static final int pointer = 2131232135;
    public static final int prevbutton = 2131232138;
    public static final int repeat = 2131232224;
    /**
     * ripple1 and ripple4 hold consecutive values, 2131232231 and 2131232232, whatever their names
     * suggest.
     */
    public static final int ripple1 = 2131232231;
    public static final int ripple4 = 2131232232;
    public static final int selected_indicator = 2131232269;
    public static final int selector_button = 2131232271;
    public static final int selector_button_pressed = 2131232272;
    public static final int silvertick = 2131232310;
    public static final int star = 2131232318;
    public static final int style_dialog_full = 2131232370;
    /**
     * test_custom_background sorts before testa because the underscore precedes lower-case
     * letters.
     */
    public static final int test_custom_background = 2131232377;
    /**
     * From testa to testnone the fourteen values run without a gap, 2131232378 through 2131232391:
     * each letter a to d comes as base, minus, plus, followed by testf and testnone, with no
     * teste.
     */
    public static final int testa = 2131232378;
    public static final int testaminus = 2131232379;
    public static final int testaplus = 2131232380;
    public static final int testb = 2131232381;
    public static final int testbminus = 2131232382;
    public static final int testbplus = 2131232383;
    public static final int testc = 2131232384;
    public static final int testcminus = 2131232385;
    public static final int testcplus = 2131232386;
    public static final int testd = 2131232387;
    public static final int testdminus = 2131232388;
    public static final int testdplus = 2131232389;
    public static final int testf = 2131232390;
    public static final int testnone = 2131232391;
    public static final int tick = 2131232394;
    public static final int tooltip_frame_dark = 2131232396;
    public static final int tooltip_frame_light = 2131232397;
    /**
     * translation holds the highest value in the class, 2131232399, two above tooltip_frame_light.
     */
    public static final int translation = 2131232399;
}

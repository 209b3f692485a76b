/*
 * Holds 136 named int constants and nothing else: every field is static, final and set by a
 * literal, so there is no state to share and no call order to follow. The names run in
 * character-code order, and the values rise strictly with them from 2131558404 to 2131559198 with
 * no repeats, so any two of them can serve as case labels in one switch. Because each field is a
 * compile-time constant, javac copies the number into every class that reads it, so a changed
 * value reaches callers only after they are recompiled.
 */
package app.res3;

/**
 * The class is final, so it cannot be subclassed, and it has no instance fields; callers use only
 * its static names, and a read such as LayoutRes.abc_tooltip compiles to the literal 2131558431.
 */
public final class LayoutRes {
    /**
     * The abc_ entries are the longest unbroken run in this class: 28 names from 2131558404 to
     * 2131558431, each exactly one above the last. A name inserted inside the run without
     * renumbering would take its neighbour's value and break the no-duplicate rule that switch
     * labels rely on.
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
    public static final int abc_tooltip = 2131558431;
    /**
     * From here the values stop being consecutive: abc_tooltip holds 2131558431 and
     * activity_completed holds 2131558451, a step of 20. No constant can therefore be derived from
     * another by adding an offset; only the names are stable references.
     */
    public static final int activity_completed = 2131558451;
    public static final int activity_home_todo = 2131558463;
    public static final int activity_main_todo = 2131558483;
    public static final int activity_new_task = 2131558487;
    public static final int activity_splash_todo = 2131558518;
    /**
     * activityse comes after activity_splash_todo because '_' (0x5F) sorts before 's' (0x73), and
     * its value 2131558529 still exceeds 2131558518, so the ascending order holds.
     */
    public static final int activityse = 2131558529;
    public static final int browser_actions_context_menu_page = 2131558559;
    public static final int browser_actions_context_menu_row = 2131558560;
    public static final int content_main_todo = 2131558599;
    public static final int custom_dialog = 2131558607;
    /**
     * The design_ entries form a second unbroken run of 15 values, 2131558612 through 2131558626;
     * renumbering here would move numbers that other compiled classes have already inlined.
     */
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
    public static final int dialog_rate_app = 2131558645;
    public static final int dialog_rating = 2131558646;
    /**
     * layout_banner_control at 2131558869 is 223 above dialog_rating at 2131558646, the widest
     * single step in this class, so adjacency in the source says nothing about numeric distance.
     */
    public static final int layout_banner_control = 2131558869;
    public static final int load_banner = 2131558896;
    /**
     * The material_ entries run without gaps from 2131558927 to 2131558940, 14 names.
     * material_clock_display_divider sorts after material_clock_display because a name that is a
     * prefix of another comes first.
     */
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
     * The mtrl_ values from 2131558992 to 2131559020 skip exactly one number, between
     * mtrl_layout_snackbar_include at 2131559009 and mtrl_picker_actions at 2131559011, so 28
     * names cover a span of 29 values.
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
    public static final int note_dialog = 2131559027;
    public static final int note_list_row = 2131559028;
    public static final int note_list_row_completed = 2131559029;
    /**
     * The notification_ values skip three numbers after 2131559031 and one after 2131559036, so 15
     * names spread over the 19 numbers from 2131559030 to 2131559048.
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
    /**
     * The step of 100 from notification_template_part_time at 2131559048 to
     * select_dialog_item_material at 2131559148 is the second widest here. A name added between
     * them keeps the ascending order only if its value falls inside that window.
     */
    public static final int select_dialog_item_material = 2131559148;
    public static final int select_dialog_multichoice_material = 2131559149;
    public static final int select_dialog_singlechoice_material = 2131559150;
    public static final int support_simple_spinner_dropdown_item = 2131559179;
    /**
     * The test_ values break once, after test_design_radiobutton at 2131559185, and resume at
     * 2131559187 for test_reflow_chipgroup.
     */
    public static final int test_action_chip = 2131559182;
    public static final int test_chip_zero_corner_radius = 2131559183;
    public static final int test_design_checkbox = 2131559184;
    public static final int test_design_radiobutton = 2131559185;
    public static final int test_reflow_chipgroup = 2131559187;
    public static final int test_toolbar = 2131559188;
    public static final int test_toolbar_custom_background = 2131559189;
    public static final int test_toolbar_elevation = 2131559190;
    public static final int test_toolbar_surface = 2131559191;
    /**
     * text_view_without_line_height sorts after the text_view_with_ names because 'o' follows '_'
     * in character order. It holds the largest value, 2131559198, which is 794 above the first
     * constant.
     */
    public static final int text_view_with_line_height_from_appearance = 2131559194;
    public static final int text_view_with_line_height_from_layout = 2131559195;
    public static final int text_view_with_line_height_from_style = 2131559196;
    public static final int text_view_with_theme_line_height = 2131559197;
    public static final int text_view_without_line_height = 2131559198;
}

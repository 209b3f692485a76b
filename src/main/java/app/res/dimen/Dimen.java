/*
 * Gives each listed name a fixed int value that other code reads as Dimen.name. There are no
 * methods, instance fields or mutable state, so nothing here depends on call order or shared data.
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * The Java compiler copies such constants into each class that reads them, so a changed number
 * reaches those classes only after they are recompiled too. The values rise strictly in
 * declaration order, so no two names share a value and any of them can serve as a switch case
 * label or map key.
 */
package app.res.dimen;

/**
 * Declaring the class final prevents subclassing. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and is reached through the class name.
 */
public final class Dimen {
    /**
     * The abc_ group starts here with the smallest value in the table, 2131165944, and runs
     * through 2131166024. Values in the group climb by one between most neighbours but not all of
     * them, so the number for one name cannot be worked out from another name's number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    public static final int abc_action_bar_stacked_max_height = 2131165953;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    public static final int abc_cascading_menus_min_smallest_width = 2131165966;
    public static final int abc_config_prefDialogWidth = 2131165967;
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    /**
     * This is the first gap in the table: the line above holds 2131165970 and this one 2131165972,
     * and no field holds 2131165971. Code that steps from one value to the next by adding one
     * would reach a number that no field here holds.
     */
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    /**
     * The prefix is part of the name. abc_disabled_alpha_material_dark is 2131165983, while
     * disabled_alpha_material_dark further down is 2131166243, so the two names are not
     * interchangeable even though their endings match.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    public static final int abc_dropdownitem_icon_width = 2131165985;
    public static final int abc_dropdownitem_text_padding_left = 2131165986;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    /**
     * These three abc_edit_text_inset_ values, 2131165988 to 2131165990, are separate from the
     * pp_edit_text_inset_ values, 2131166722 to 2131166724, which carry the same endings under
     * another prefix.
     */
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    public static final int abc_search_view_preferred_height = 2131165998;
    public static final int abc_search_view_preferred_width = 2131165999;
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_switch_padding = 2131166006;
    public static final int abc_text_size_body_1_material = 2131166007;
    public static final int abc_text_size_body_2_material = 2131166008;
    public static final int abc_text_size_button_material = 2131166009;
    public static final int abc_text_size_caption_material = 2131166010;
    public static final int abc_text_size_display_1_material = 2131166011;
    public static final int abc_text_size_display_2_material = 2131166012;
    public static final int abc_text_size_display_3_material = 2131166013;
    public static final int abc_text_size_display_4_material = 2131166014;
    public static final int abc_text_size_headline_material = 2131166015;
    public static final int abc_text_size_large_material = 2131166016;
    public static final int abc_text_size_medium_material = 2131166017;
    public static final int abc_text_size_menu_header_material = 2131166018;
    public static final int abc_text_size_menu_material = 2131166019;
    public static final int abc_text_size_small_material = 2131166020;
    public static final int abc_text_size_subhead_material = 2131166021;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166022;
    public static final int abc_text_size_title_material = 2131166023;
    public static final int abc_text_size_title_material_toolbar = 2131166024;
    /**
     * The ordering steps sharply here: abc_text_size_title_material_toolbar ends at 2131166024,
     * this field is 2131166034, and the next is 2131166061. Distance between neighbouring values
     * tells nothing about how names relate.
     */
    public static final int activity_horizontal_margin = 2131166034;
    public static final int browser_actions_context_menu_max_width = 2131166061;
    public static final int browser_actions_context_menu_min_padding = 2131166062;
    public static final int cardview_compat_inset_shadow = 2131166073;
    public static final int cardview_default_elevation = 2131166074;
    public static final int cardview_default_radius = 2131166075;
    /**
     * The cb_ names hold one unbroken run from 2131166076 to 2131166089, fourteen values. Names
     * are sorted by character, not by the number a word spells, so cb_four (2131166081) sits
     * between cb_eighteen and cb_fourteenScaled.
     */
    public static final int cb_circle_indicator_outer_radius = 2131166076;
    public static final int cb_circle_indicator_radius = 2131166077;
    public static final int cb_column_width = 2131166078;
    public static final int cb_eight = 2131166079;
    public static final int cb_eighteen = 2131166080;
    public static final int cb_four = 2131166081;
    public static final int cb_fourteenScaled = 2131166082;
    public static final int cb_package_list_height = 2131166083;
    public static final int cb_sixteen = 2131166084;
    public static final int cb_sixteenScaled = 2131166085;
    public static final int cb_thirtysix = 2131166086;
    public static final int cb_twelve = 2131166087;
    public static final int cb_twelveScaled = 2131166088;
    public static final int cb_twentyfour = 2131166089;
    /**
     * column_width, 2131166096, is separate from cb_column_width, 2131166078. Code that reads one
     * cannot use the other by mistake without getting a different number.
     */
    public static final int column_width = 2131166096;
    /**
     * The compat_button_ values, 2131166115 to 2131166118, differ from the abc_button_ values,
     * 2131165962 to 2131165965, although the name endings match one for one.
     */
    public static final int compat_button_inset_horizontal_material = 2131166115;
    public static final int compat_button_inset_vertical_material = 2131166116;
    public static final int compat_button_padding_horizontal_material = 2131166117;
    public static final int compat_button_padding_vertical_material = 2131166118;
    public static final int compat_control_corner_material = 2131166119;
    public static final int cpv_default_thickness = 2131166122;
    public static final int default_circle_indicator_radius = 2131166126;
    public static final int default_circle_indicator_stroke_width = 2131166127;
    /**
     * Gaps are common within the design_ group: after 2131166137 comes 2131166139, and after
     * 2131166141 comes 2131166143. Lookups by name keep working however wide these gaps are, but
     * arithmetic on the values does not.
     */
    public static final int design_appbar_elevation = 2131166136;
    public static final int design_bottom_navigation_active_item_max_width = 2131166137;
    public static final int design_bottom_navigation_active_text_size = 2131166139;
    public static final int design_bottom_navigation_elevation = 2131166140;
    public static final int design_bottom_navigation_height = 2131166141;
    public static final int design_bottom_navigation_item_max_width = 2131166143;
    public static final int design_bottom_navigation_item_min_width = 2131166144;
    public static final int design_bottom_navigation_margin = 2131166146;
    public static final int design_bottom_navigation_shadow_height = 2131166147;
    public static final int design_bottom_navigation_text_size = 2131166148;
    public static final int design_bottom_sheet_modal_elevation = 2131166150;
    public static final int design_bottom_sheet_peek_height_min = 2131166151;
    public static final int design_fab_border_width = 2131166152;
    public static final int design_fab_elevation = 2131166153;
    public static final int design_fab_image_size = 2131166154;
    public static final int design_fab_size_mini = 2131166155;
    public static final int design_fab_size_normal = 2131166156;
    public static final int design_fab_translation_z_pressed = 2131166158;
    public static final int design_navigation_elevation = 2131166159;
    public static final int design_navigation_icon_padding = 2131166160;
    public static final int design_navigation_icon_size = 2131166161;
    public static final int design_navigation_max_width = 2131166164;
    public static final int design_navigation_padding_bottom = 2131166165;
    public static final int design_navigation_separator_vertical_padding = 2131166166;
    public static final int design_snackbar_action_inline_max_width = 2131166167;
    public static final int design_snackbar_background_corner_radius = 2131166169;
    public static final int design_snackbar_elevation = 2131166170;
    public static final int design_snackbar_extra_spacing_horizontal = 2131166171;
    public static final int design_snackbar_max_width = 2131166172;
    public static final int design_snackbar_min_width = 2131166173;
    public static final int design_snackbar_padding_horizontal = 2131166174;
    public static final int design_snackbar_padding_vertical = 2131166175;
    public static final int design_snackbar_padding_vertical_2lines = 2131166176;
    public static final int design_snackbar_text_size = 2131166177;
    public static final int design_tab_max_width = 2131166178;
    public static final int design_tab_scrollable_min_width = 2131166179;
    public static final int design_tab_text_size = 2131166180;
    public static final int design_tab_text_size_2line = 2131166181;
    /**
     * The dimen_ group is sorted by character order of the whole name, not by the number inside
     * it. dimen_10dp (2131166187) therefore comes before dimen_12dp, and both come before
     * dimen_1dp.
     */
    public static final int dimen_0dp = 2131166186;
    public static final int dimen_10dp = 2131166187;
    public static final int dimen_12dp = 2131166188;
    public static final int dimen_12sp = 2131166189;
    public static final int dimen_14sp = 2131166190;
    public static final int dimen_15dp = 2131166191;
    public static final int dimen_15sp = 2131166192;
    public static final int dimen_16dp = 2131166193;
    public static final int dimen_16sp = 2131166194;
    public static final int dimen_17sp = 2131166195;
    public static final int dimen_18dp = 2131166196;
    public static final int dimen_18sp = 2131166197;
    /**
     * Worked case of character order: dimen_18sp is 2131166197 and dimen_1dp is 2131166198,
     * because the character after "dimen_1" is "8" in one name and "d" in the other, and "8" sorts
     * before "d".
     */
    public static final int dimen_1dp = 2131166198;
    public static final int dimen_20dp = 2131166200;
    public static final int dimen_20sp = 2131166201;
    public static final int dimen_22sp = 2131166202;
    public static final int dimen_24sp = 2131166203;
    public static final int dimen_25dp = 2131166204;
    public static final int dimen_25sp = 2131166205;
    public static final int dimen_26dp = 2131166206;
    public static final int dimen_28dp = 2131166207;
    public static final int dimen_28sp = 2131166208;
    /**
     * The same rule places dimen_2dp (2131166209) after dimen_28sp (2131166208), and further down
     * dimen_4dp (2131166218) after dimen_45dp (2131166217). The number in a name therefore does
     * not predict where its value falls.
     */
    public static final int dimen_2dp = 2131166209;
    public static final int dimen_30dp = 2131166211;
    public static final int dimen_30sp = 2131166212;
    public static final int dimen_35dp = 2131166213;
    public static final int dimen_40dp = 2131166216;
    public static final int dimen_45dp = 2131166217;
    public static final int dimen_4dp = 2131166218;
    public static final int dimen_50dp = 2131166220;
    public static final int dimen_5dp = 2131166221;
    public static final int dimen_60dp = 2131166223;
    public static final int dimen_65dp = 2131166224;
    public static final int dimen_68dp = 2131166225;
    public static final int dimen_70dp = 2131166227;
    public static final int dimen_7dp = 2131166228;
    public static final int dimen_80dp = 2131166229;
    public static final int dimen_85dp = 2131166230;
    public static final int dimen_8dp = 2131166231;
    public static final int dimen_amount_layout_amount = 2131166233;
    public static final int dimen_emi_interest = 2131166234;
    public static final int dimen_emi_tenure = 2131166235;
    public static final int dimen_emi_tenure_margin = 2131166236;
    public static final int dimen_emi_tenure_margin2 = 2131166237;
    public static final int dimen_emi_value = 2131166238;
    /**
     * dimen_review_order_title_size, 2131166239, and sdk_review_order_title_size, 2131166749,
     * share an ending but not a value. Each reader must use the exact name it needs.
     */
    public static final int dimen_review_order_title_size = 2131166239;
    public static final int disabled_alpha_material_dark = 2131166243;
    public static final int disabled_alpha_material_light = 2131166244;
    public static final int fastscroll_default_thickness = 2131166297;
    public static final int fastscroll_margin = 2131166298;
    public static final int fastscroll_minimum_range = 2131166299;
    public static final int highlight_alpha_material_colored = 2131166321;
    public static final int highlight_alpha_material_dark = 2131166322;
    public static final int highlight_alpha_material_light = 2131166323;
    public static final int hint_alpha_material_dark = 2131166324;
    public static final int hint_alpha_material_light = 2131166325;
    public static final int hint_pressed_alpha_material_dark = 2131166326;
    public static final int hint_pressed_alpha_material_light = 2131166327;
    /**
     * The three item_touch_helper_ values, 2131166339 to 2131166341, form a contiguous run. After
     * it, the table jumps to 2131166685 for the notification_ names.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166339;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166340;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166341;
    /**
     * The notification_ names fill the unbroken range 2131166685 to 2131166699, fifteen values in
     * character order of their names.
     */
    public static final int notification_action_icon_size = 2131166685;
    public static final int notification_action_text_size = 2131166686;
    public static final int notification_big_circle_margin = 2131166687;
    public static final int notification_content_margin_start = 2131166688;
    public static final int notification_large_icon_height = 2131166689;
    public static final int notification_large_icon_width = 2131166690;
    public static final int notification_main_column_padding_top = 2131166691;
    public static final int notification_media_narrow_margin = 2131166692;
    public static final int notification_right_icon_size = 2131166693;
    public static final int notification_right_side_padding_top = 2131166694;
    public static final int notification_small_icon_background_padding = 2131166695;
    public static final int notification_small_icon_size_as_large = 2131166696;
    public static final int notification_subtext_size = 2131166697;
    public static final int notification_top_pad = 2131166698;
    public static final int notification_top_pad_large_text = 2131166699;
    public static final int pp_edit_text_inset_bottom_material = 2131166722;
    public static final int pp_edit_text_inset_horizontal_material = 2131166723;
    public static final int pp_edit_text_inset_top_material = 2131166724;
    public static final int recycler_view_imageview_height = 2131166744;
    public static final int recycler_view_item_height = 2131166745;
    public static final int sdk_review_order_title_size = 2131166749;
    /**
     * The tooltip_ names fill 2131166841 to 2131166848 without a gap, and the last field in the
     * table follows directly at 2131166849.
     */
    public static final int tooltip_corner_radius = 2131166841;
    public static final int tooltip_horizontal_padding = 2131166842;
    public static final int tooltip_margin = 2131166843;
    public static final int tooltip_precise_anchor_extra_offset = 2131166844;
    public static final int tooltip_precise_anchor_threshold = 2131166845;
    public static final int tooltip_vertical_padding = 2131166846;
    public static final int tooltip_y_offset_non_touch = 2131166847;
    public static final int tooltip_y_offset_touch = 2131166848;
    /**
     * twelve holds the largest value in the table, 2131166849. It is a different constant from
     * cb_twelve, which is 2131166087, so the bare name and the prefixed one cannot be swapped.
     */
    public static final int twelve = 2131166849;
}

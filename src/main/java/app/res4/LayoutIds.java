/*
 * Gives layouts fixed int identifiers as public static final fields, with no methods or instance
 * state. Each field with a literal initializer is a compile-time constant, so the compiler copies
 * its value into every class that reads it. rzp_loader is the exception: it is assigned in the
 * static block and read from this class at run time. The literal values rise strictly in
 * declaration order, so no two of them are equal.
 */
package app.res4;

/**
 * Declared final so it cannot be subclassed. No constructor is declared, so the default public one
 * still exists, but an instance carries nothing, because every field is static.
 */
public final class LayoutIds {
    /**
     * A read of this field compiles to the literal 2131558404 in the reading class, so changing
     * the value here has no effect on that class until it is recompiled.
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

    /**
     * The values keep rising across the change of name prefix here, from 2131558430 to 2131559030,
     * so the order of this list still follows numeric order.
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
     * A blank final: it gets its value once, in the static block, and is not a constant
     * expression. It cannot serve as a switch case label, and reading it first initializes
     * LayoutIds.
     */
    public static final int rzp_loader;

    /**
     * Exactly one more than the 2131559136 given to rzp_loader in the static block.
     */
    public static final int rzp_magic_base = 2131559137;

    public static final int select_dialog_item_material = 2131559148;

    public static final int select_dialog_multichoice_material = 2131559149;

    public static final int select_dialog_singlechoice_material = 2131559150;

    /**
     * The largest value in this class, 2131559179.
     */
    public static final int support_simple_spinner_dropdown_item = 2131559179;

    // Assigned at class load, so it is not inlined as a compile-time constant
    static {
        // If this assignment is removed, the static final field is left unassigned and the
        // compiler rejects the class.
        rzp_loader = 2131559136;
    }
}

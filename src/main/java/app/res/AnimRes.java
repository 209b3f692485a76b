/*
 * Maps animation names to fixed int values as public static final constants, with no state,
 * methods or logic of its own. Each initializer is a constant expression, so the Java compiler
 * copies the number into any class that reads the field. Editing a value here therefore has no
 * effect on code compiled earlier until that code is rebuilt. Names run in ASCII order and values
 * rise with them, though not always by one.
 */
package app.res;

public final class AnimRes {

    /**
     * The twelve abc_ entries from here run without a gap, 2130771968 through 2130771979.
     */
    public static final
    int abc_fade_in = 2130771968;
    public static final
    int abc_fade_out = 2130771969;
    public static final
    int abc_grow_fade_in_from_bottom = 2130771970;
    public static final
    int abc_popup_enter = 2130771971;
    public static final
    int abc_popup_exit = 2130771972;
    public static final
    int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final
    int abc_slide_in_bottom = 2130771974;
    public static final
    int abc_slide_in_top = 2130771975;
    public static final
    int abc_slide_out_bottom = 2130771976;
    public static final
    int abc_slide_out_top = 2130771977;
    public static final
    int abc_tooltip_enter = 2130771978;
    public static final
    int abc_tooltip_exit = 2130771979;
    /**
     * The value jumps from 2130771979 to 2130771991 here, and no name in this class holds the
     * numbers in between; the twelve btn_ entries that follow are consecutive again.
     */
    public static final
    int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;
    public static final
    int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;
    public static final
    int btn_checkbox_to_checked_icon_null_animation = 2130771993;
    public static final
    int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;
    public static final
    int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;
    public static final
    int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;
    public static final
    int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;
    public static final
    int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
    public static final
    int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
    public static final
    int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
    public static final
    int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;
    public static final
    int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;
    public static final
    int design_bottom_sheet_slide_in = 2130772008;
    public static final
    int design_bottom_sheet_slide_out = 2130772009;
    public static final
    int design_snackbar_in = 2130772010;
    public static final
    int design_snackbar_out = 2130772011;
    public static final
    int fade_in_ads = 2130772024;
    /**
     * This is two above fade_in_ads, so the number between them has no name and the pair cannot be
     * stepped through by adding one.
     */
    public static final
    int fade_out_ads = 2130772026;
    public static final
    int mtrl_bottom_sheet_slide_in = 2130772045;
    public static final
    int mtrl_bottom_sheet_slide_out = 2130772046;
    public static final
    int mtrl_card_lowers_interpolator = 2130772047;
    public static final
    int noanim = 2130772053;
    public static final
    int slide_in = 2130772079;
    public static final
    int slide_in_from_left = 2130772080;
    public static final
    int slide_in_from_right = 2130772081;
    /**
     * slide_out begins at 2130772085, four above slide_in_from_right, so matching in and out names
     * are not a fixed distance apart.
     */
    public static final
    int slide_out = 2130772085;
    public static final
    int slide_out_left = 2130772086;
    public static final
    int slide_out_right = 2130772087;
}

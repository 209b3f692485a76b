/*
 * Holds integer animation resource ids as public static final constants for other code to read,
 * with no methods or instance state. The first group are constant expressions, so the compiler
 * copies their values into any class that reads them. The second group are blank finals set in the
 * static initializer, so they are read from this class once it is initialised. Every value across
 * both groups is distinct.
 */
package app.ids;

/**
 * Animation resource ids.
 */
public final class AnimationIds {

    /**
     * Within this group, names run alphabetically and their values ascend with them, though not
     * contiguously; the gaps hold ids from the second group, for example abc_tooltip_exit at
     * 2130771979 followed by anim_right_a at 2130771983.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;
    public static final int design_bottom_sheet_slide_in = 2130772008;
    public static final int design_bottom_sheet_slide_out = 2130772009;
    public static final int design_snackbar_in = 2130772010;
    public static final int design_snackbar_out = 2130772011;
    public static final int fade_in_ads = 2130772024;
    public static final int fade_out_ads = 2130772026;
    public static final int fragment_fast_out_extra_slow_in = 2130772032;
    public static final int mtrl_bottom_sheet_slide_in = 2130772045;
    public static final int mtrl_bottom_sheet_slide_out = 2130772046;
    public static final int mtrl_card_lowers_interpolator = 2130772047;

    /**
     * These are declared final without an initializer, so each must be assigned exactly once in
     * the static block below or the class fails to compile. Because they are not constant
     * expressions, a changed value reaches callers without recompiling them.
     */
    public static final int anim_right_a;
    public static final int anim_right_b;
    public static final int anim_right_c;
    public static final int anim_right_d;
    public static final int anim_right_e;
    public static final int bounce;
    public static final int close_next;
    public static final int fade_out;
    public static final int fifty_fifty;
    public static final int open_next;
    public static final int right_ans_anim;
    public static final int slide_up;
    public static final int slide_up1;

    static {
        // Assignment order here does not matter because no field reads another, but adding a field
        // above without a matching assignment here is a compile error.
        anim_right_a = 2130771983;
        anim_right_b = 2130771984;
        anim_right_c = 2130771985;
        anim_right_d = 2130771986;
        anim_right_e = 2130771987;
        bounce = 2130771990;
        close_next = 2130772005;
        fade_out = 2130772025;
        fifty_fifty = 2130772031;
        open_next = 2130772056;
        right_ans_anim = 2130772063;
        slide_up = 2130772090;
        slide_up1 = 2130772091;
    }
}

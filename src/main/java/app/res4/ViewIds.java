/*
 * Gives views fixed int identifiers as public static final fields in a final class with no
 * methods. The literal-initialized fields are compile-time constants, which reading classes copy
 * at compile time and which can serve as switch case labels. ll_loader and progressBar are blank
 * finals filled in by the static block, so callers read them from this class at run time. The
 * literal values rise strictly in declaration order, from 2131361970 to 2131366896, so they are
 * all distinct.
 */
package app.res4;

/**
 * Final and without a declared constructor: the default constructor remains, but instances hold no
 * state, because every field is static.
 */
public final class ViewIds {
    public static final int action0 = 2131361970;

    /**
     * Because the literal values are distinct constants, any of them can share one switch with the
     * others. Two equal case values would fail compilation as duplicate labels.
     */
    public static final int action_bar = 2131362002;

    public static final int action_bar_activity_content = 2131362003;

    public static final int action_bar_container = 2131362004;

    public static final int action_bar_root = 2131362005;

    public static final int action_bar_spinner = 2131362006;

    public static final int action_bar_subtitle = 2131362007;

    public static final int action_bar_title = 2131362008;

    public static final int action_container = 2131362014;

    public static final int action_context_bar = 2131362015;

    public static final int action_divider = 2131362016;

    public static final int action_image = 2131362020;

    public static final int action_menu_divider = 2131362022;

    public static final int action_menu_presenter = 2131362023;

    public static final int action_mode_bar = 2131362024;

    public static final int action_mode_bar_stub = 2131362025;

    public static final int action_mode_close_button = 2131362026;

    public static final int action_text = 2131362036;

    public static final int actions = 2131362039;

    public static final int activity_chooser_view_content = 2131362040;

    public static final int add = 2131362060;

    public static final int alertTitle = 2131362099;

    public static final int async = 2131362253;

    public static final int blocking = 2131362384;

    public static final int buttonPanel = 2131362595;

    public static final int cancel_action = 2131362665;

    public static final int checkbox = 2131362793;

    public static final int chronometer = 2131362835;

    public static final int contentPanel = 2131362980;

    public static final int custom = 2131363085;

    public static final int customPanel = 2131363086;

    public static final int decor_content_parent = 2131363134;

    public static final int default_activity_button = 2131363136;

    public static final int edit_query = 2131363309;

    public static final int end_padder = 2131363400;

    public static final int expand_activities_button = 2131363528;

    public static final int expanded_menu = 2131363540;

    public static final int forever = 2131363710;

    public static final int home = 2131363979;

    public static final int icon = 2131364018;

    public static final int icon_group = 2131364020;

    public static final int image = 2131364026;

    public static final int info = 2131364146;

    public static final int italic = 2131364170;

    public static final int line1 = 2131364346;

    public static final int line3 = 2131364348;

    public static final int listMode = 2131364371;

    public static final int list_item = 2131364372;

    /**
     * Set to 2131364388 in the static block, which places it numerically between list_item at
     * 2131364372 and media_actions at 2131364625, matching its position here.
     */
    public static final int ll_loader;

    public static final int media_actions = 2131364625;

    public static final int message = 2131364661;

    public static final int multiply = 2131364778;

    public static final int none = 2131364880;

    public static final int normal = 2131364881;

    public static final int notification_background = 2131364893;

    public static final int notification_main_column = 2131364895;

    public static final int notification_main_column_container = 2131364896;

    public static final int parentPanel = 2131365039;

    public static final int progress_circular = 2131365263;

    /**
     * Set to 2131365248 in the static block. That is below progress_circular's 2131365263 just
     * above, so this is the one field whose value breaks the ascending order of the list.
     */
    public static final int progressBar;

    public static final int progress_horizontal = 2131365266;

    public static final int radio = 2131365309;

    public static final int right_icon = 2131365531;

    public static final int right_side = 2131365536;

    /**
     * The four rzp_ fields take consecutive values, 2131365601 through 2131365604.
     */
    public static final int rzp_innerbox = 2131365601;

    public static final int rzp_outerbox = 2131365602;

    public static final int rzp_securedpayments = 2131365603;

    public static final int rzp_theMainMagicView = 2131365604;

    public static final int screen = 2131365634;

    public static final int scrollIndicatorDown = 2131365640;

    public static final int scrollIndicatorUp = 2131365641;

    public static final int scrollView = 2131365644;

    /**
     * The search_ fields run in ascending order from 2131365657 to 2131365670, in the same order
     * as their names.
     */
    public static final int search_badge = 2131365657;

    public static final int search_bar = 2131365658;

    public static final int search_button = 2131365659;

    public static final int search_close_btn = 2131365660;

    public static final int search_edit_frame = 2131365661;

    public static final int search_go_btn = 2131365662;

    public static final int search_mag_icon = 2131365664;

    public static final int search_plate = 2131365665;

    public static final int search_src_text = 2131365666;

    public static final int search_voice_btn = 2131365670;

    public static final int select_dialog_listview = 2131365699;

    public static final int shortcut = 2131365793;

    public static final int spacer = 2131365913;

    public static final int split_action_bar = 2131365927;

    /**
     * src_atop, src_in and src_over take the consecutive values 2131365939, 2131365940 and
     * 2131365941.
     */
    public static final int src_atop = 2131365939;

    public static final int src_in = 2131365940;

    public static final int src_over = 2131365941;

    public static final int status_bar_latest_event_content = 2131365966;

    public static final int submenuarrow = 2131366005;

    public static final int submit_area = 2131366006;

    public static final int tabMode = 2131366053;

    /**
     * text and text2 are adjacent, 2131366115 and 2131366116.
     */
    public static final int text = 2131366115;

    public static final int text2 = 2131366116;

    public static final int textSpacerNoButtons = 2131366122;

    public static final int textSpacerNoTitle = 2131366123;

    public static final int time = 2131366216;

    public static final int title = 2131366230;

    public static final int titleDividerNoCustom = 2131366231;

    public static final int title_template = 2131366237;

    public static final int topPanel = 2131366280;

    public static final int uniform = 2131366659;

    public static final int up = 2131366664;

    /**
     * The largest value in this class. Every other literal here is smaller.
     */
    public static final int wrap_content = 2131366896;

    // Assigned at class load, so these are not inlined as compile-time constants
    static {
        // The block runs once when ViewIds is initialized, and it assigns the fields in textual
        // order. Each blank final must be assigned exactly once here, or compilation fails.
        ll_loader = 2131364388;
        // Its value is not derived from ll_loader or any other field. It is a literal, so the
        // order of these two assignments does not change either result.
        progressBar = 2131365248;
    }
}

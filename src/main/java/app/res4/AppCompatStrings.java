/*
 * Holds integer identifiers for string resources as constants in a final class with no methods, so
 * callers only read these fields.
 */
package app.res4;

/**
 * String resource identifiers.
 */
public final class AppCompatStrings {

    /**
     * Values ascend with the names, from 2131951631 up to 2131951638, then jump to 2131951649 at
     * abc_search_hint, leaving the numbers in between unassigned here.
     */
    public static final int abc_action_bar_home_description = 2131951631;
    public static final int abc_action_bar_up_description = 2131951632;
    public static final int abc_action_menu_overflow_description = 2131951633;
    public static final int abc_action_mode_done = 2131951634;
    public static final int abc_activity_chooser_view_see_all = 2131951635;
    public static final int abc_activitychooserview_choose_application = 2131951636;
    public static final int abc_capital_off = 2131951637;
    public static final int abc_capital_on = 2131951638;
    public static final int abc_search_hint = 2131951649;
    public static final int abc_searchview_description_clear = 2131951650;
    public static final int abc_searchview_description_query = 2131951651;
    public static final int abc_searchview_description_search = 2131951652;
    public static final int abc_searchview_description_submit = 2131951653;
    public static final int abc_searchview_description_voice = 2131951654;
    public static final int abc_shareactionprovider_share_with = 2131951655;
    public static final int abc_shareactionprovider_share_with_application = 2131951656;
    public static final int abc_toolbar_collapse_description = 2131951657;
    /**
     * The ascending order continues past the abc_ entries: app_name is at 2131951780, and the last
     * two are at 2131953452 and 2131953595.
     */
    public static final int app_name = 2131951780;
    public static final int search_menu_title = 2131953452;
    public static final int status_bar_notification_info_overflow = 2131953595;
}

/*
 * Maps names to int identifiers through public static final fields; there are no methods and no
 * instance state, so callers just read a field by name. Most fields are compile-time constants set
 * where they are declared, while a second group is declared blank and filled in by the static
 * initializer at the end. Across the whole listing the values rise strictly in declaration order,
 * and that order is the character order of the names, with uppercase before lowercase and digits
 * before underscores. So no value repeats, but gaps between neighbours are common.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java still supplies a
 * public no-argument one, but every field is static, so an instance would carry nothing. Code
 * should read the fields through the class name.
 */
public final class ViewIds {

  /**
   * Uppercase names come first because the listing follows character order, where 'B', 'N', 'S'
   * and 'T' sort before any lowercase letter. BOTTOM_END, at 2131361797, is the smallest value in
   * the class, and TOP_START, at 2131361885, still lies below accelerate at 2131361903. The
   * ordering holds for every field shown, so the neighbours of a name always bracket its value.
   */
  public static final int BOTTOM_END = 2131361797;

  public static final int BOTTOM_START = 2131361798;

  /**
   * Adjacent fields need not have adjacent values. BOTTOM_START is 2131361798 while NO_DEBUG is
   * 2131361852, 54 apart, so no identifier can be computed from another by adding an offset.
   */
  public static final int NO_DEBUG = 2131361852;

  public static final int SHOW_ALL = 2131361868;

  public static final int SHOW_PATH = 2131361869;

  public static final int SHOW_PROGRESS = 2131361870;

  public static final int TOP_END = 2131361884;

  public static final int TOP_START = 2131361885;

  public static final int accelerate = 2131361903;

  public static final int accelerateDecelerate = 2131361904;

  public static final int accessibility_action_clickable_span = 2131361907;

  /**
   * The numbered run is ordered by characters, not by number. _0 is 2131361908, _1 is 2131361909,
   * and the next value, 2131361910, belongs to _10, not _2. Code that turns a suffix n into a
   * value by adding n to _0 would get _10 for n = 2.
   */
  public static final int accessibility_custom_action_0 = 2131361908;

  public static final int accessibility_custom_action_1 = 2131361909;

  public static final int accessibility_custom_action_10 = 2131361910;

  public static final int accessibility_custom_action_11 = 2131361911;

  public static final int accessibility_custom_action_12 = 2131361912;

  public static final int accessibility_custom_action_13 = 2131361913;

  public static final int accessibility_custom_action_14 = 2131361914;

  public static final int accessibility_custom_action_15 = 2131361915;

  public static final int accessibility_custom_action_16 = 2131361916;

  public static final int accessibility_custom_action_17 = 2131361917;

  public static final int accessibility_custom_action_18 = 2131361918;

  public static final int accessibility_custom_action_19 = 2131361919;

  /**
   * Suffix 2 follows 19 because '1' sorts before '2' when names are compared character by
   * character. _2 is therefore 2131361920, twelve above _0, and _20 follows at 2131361921.
   */
  public static final int accessibility_custom_action_2 = 2131361920;

  public static final int accessibility_custom_action_20 = 2131361921;

  public static final int accessibility_custom_action_21 = 2131361922;

  public static final int accessibility_custom_action_22 = 2131361923;

  public static final int accessibility_custom_action_23 = 2131361924;

  public static final int accessibility_custom_action_24 = 2131361925;

  public static final int accessibility_custom_action_25 = 2131361926;

  public static final int accessibility_custom_action_26 = 2131361927;

  public static final int accessibility_custom_action_27 = 2131361928;

  public static final int accessibility_custom_action_28 = 2131361929;

  public static final int accessibility_custom_action_29 = 2131361930;

  /**
   * _3 is 2131361931, then _30 at 2131361932 and _31 at 2131361933 come before _4 at 2131361934.
   * The 32 suffixes 0 to 31 fill 2131361908 through 2131361939 with no gap, but only in this
   * character order, so mapping a number to its field needs an explicit lookup.
   */
  public static final int accessibility_custom_action_3 = 2131361931;

  public static final int accessibility_custom_action_30 = 2131361932;

  public static final int accessibility_custom_action_31 = 2131361933;

  public static final int accessibility_custom_action_4 = 2131361934;

  public static final int accessibility_custom_action_5 = 2131361935;

  public static final int accessibility_custom_action_6 = 2131361936;

  public static final int accessibility_custom_action_7 = 2131361937;

  public static final int accessibility_custom_action_8 = 2131361938;

  public static final int accessibility_custom_action_9 = 2131361939;

  /**
   * action0 sorts before action_bar because '0' precedes '_'. Its value, 2131361970, sits 31 above
   * accessibility_custom_action_9 at 2131361939, which shows that the values leave unused
   * stretches between neighbours.
   */
  public static final int action0 = 2131361970;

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

  /**
   * First of the blank finals. It has no initializer here and gets 2131362032 in the static block,
   * which still falls between action_mode_close_button at 2131362026 and action_text at
   * 2131362036. Because it is not a constant expression, it cannot be used as a switch case label
   * or an annotation element value, so callers must compare it with an if test instead.
   */
  public static final int action_search;

  public static final int action_text = 2131362036;

  public static final int actions = 2131362039;

  public static final int activity_chooser_view_content = 2131362040;

  public static final int ad_advertiser = 2131362049;

  public static final int ad_app_icon = 2131362050;

  public static final int ad_body = 2131362051;

  public static final int ad_call_to_action = 2131362052;

  public static final int ad_headline = 2131362054;

  public static final int ad_media = 2131362055;

  public static final int ad_price = 2131362057;

  public static final int ad_stars = 2131362058;

  public static final int ad_store = 2131362059;

  public static final int add = 2131362060;

  public static final int adjust_height = 2131362073;

  public static final int adjust_width = 2131362074;

  public static final int alertTitle = 2131362099;

  public static final int alignBounds = 2131362121;

  public static final int alignMargins = 2131362122;

  public static final int aligned = 2131362123;

  public static final int always = 2131362130;

  /**
   * Another blank final. Its static-block value, 2131362138, keeps the order between always at
   * 2131362130 and animateToEnd at 2131362146, so both groups share one sequence.
   */
  public static final int anchor;

  public static final int animateToEnd = 2131362146;

  public static final int animateToStart = 2131362147;

  public static final int answerContainer;

  public static final int anticipate = 2131362155;

  public static final int anticipateOvershoot = 2131362156;

  /**
   * appName sorts before app_bar because uppercase 'N' precedes '_' in character order. Their
   * static-block values, 2131362159 and 2131362160, follow that sequence exactly.
   */
  public static final int appName;

  public static final int app_bar;

  public static final int asConfigured = 2131362249;

  public static final int async = 2131362253;

  public static final int authorName;

  public static final int auto = 2131362260;

  public static final int autoComplete = 2131362261;

  public static final int autoCompleteToEnd = 2131362262;

  public static final int autoCompleteToStart = 2131362263;

  public static final int banner_container = 2131362294;

  public static final int barrier = 2131362304;

  public static final int baseline = 2131362306;

  public static final int beginning = 2131362356;

  public static final int blocking = 2131362384;

  public static final int body;

  public static final int bottom = 2131362434;

  public static final int bottom_to_top = 2131362440;

  public static final int bounce = 2131362442;

  public static final int browser_actions_header_text = 2131362466;

  public static final int browser_actions_menu_item_icon = 2131362467;

  public static final int browser_actions_menu_item_text = 2131362468;

  public static final int browser_actions_menu_items = 2131362469;

  public static final int browser_actions_menu_view = 2131362470;

  public static final int bt_container = 2131362476;

  public static final int btn_good = 2131362531;

  public static final int btn_late = 2131362535;

  public static final int btn_not_good = 2131362544;

  public static final int buttonPanel = 2131362595;

  /**
   * A blank final whose value, 2131362611, is assigned in the static block. It lies between
   * buttonPanel at 2131362595 and cancel_action at 2131362665.
   */
  public static final int by;

  public static final int cancel_action = 2131362665;

  public static final int cancel_button = 2131362666;

  public static final int cardname;

  public static final int cardsubname;

  public static final int center = 2131362749;

  public static final int chain = 2131362759;

  public static final int champagne = 2131362762;

  /**
   * These three show uppercase sorting before lowercase. chapterExpanded2 is 2131362763, the blank
   * final chapterTop gets 2131362764, and chapteropenimage gets 2131362765, because 'E' and 'T'
   * both come before 'o'.
   */
  public static final int chapterExpanded2 = 2131362763;

  public static final int chapterTop;

  public static final int chapteropenimage;

  public static final int checkbox = 2131362793;

  public static final int checked = 2131362811;

  public static final int chip = 2131362826;

  /**
   * chip1 to chip3 take 2131362827 to 2131362829 in a row, but chip_group jumps to 2131362831. So
   * 2131362830 belongs to no field, and a value range must not be assumed to be fully populated.
   */
  public static final int chip1 = 2131362827;

  public static final int chip2 = 2131362828;

  public static final int chip3 = 2131362829;

  public static final int chip_group = 2131362831;

  public static final int chronometer = 2131362835;

  public static final int circle_center = 2131362841;

  public static final int circleanim;

  public static final int clear_text = 2131362852;

  public static final int clockwise = 2131362873;

  public static final int collapseActionView = 2131362928;

  public static final int colorTheme;

  public static final int confirm_button = 2131362966;

  public static final int connectionmaintext = 2131362968;

  public static final int container;

  public static final int content = 2131362978;

  public static final int contentPanel = 2131362980;

  public static final int contiguous = 2131362994;

  public static final int continueReadingImage;

  public static final int continuereading;

  public static final int contribute = 2131363000;

  public static final int controls_container = 2131363001;

  public static final int coordinator = 2131363005;

  public static final int cos = 2131363012;

  public static final int counterclockwise = 2131363019;

  /**
   * A blank final set to 2131363053, a long way from its neighbours: counterclockwise is
   * 2131363019 and custom is 2131363085. Gaps of this size are normal here.
   */
  public static final int crosstick;

  public static final int custom = 2131363085;

  public static final int customPanel = 2131363086;

  public static final int custom_action_left_button = 2131363087;

  public static final int custom_action_right_button = 2131363088;

  public static final int cut = 2131363101;

  public static final int dark = 2131363118;

  public static final int date_picker_actions = 2131363123;

  public static final int decelerate = 2131363130;

  public static final int decelerateAndComplete = 2131363131;

  public static final int decor_content_parent = 2131363134;

  public static final int default_activity_button = 2131363136;

  public static final int deltaRelative = 2131363149;

  public static final int design_bottom_sheet = 2131363153;

  public static final int design_menu_item_action_area = 2131363154;

  public static final int design_menu_item_action_area_stub = 2131363155;

  public static final int design_menu_item_text = 2131363156;

  public static final int design_navigation_view = 2131363157;

  public static final int dialog_button = 2131363169;

  public static final int disableHome = 2131363203;

  public static final int disjoint = 2131363210;

  public static final int dragDown = 2131363251;

  public static final int dragEnd = 2131363252;

  public static final int dragLeft = 2131363253;

  public static final int dragRight = 2131363254;

  public static final int dragStart = 2131363255;

  public static final int dragUp = 2131363256;

  public static final int drop_shadow_bottom = 2131363267;

  public static final int drop_shadow_top = 2131363268;

  public static final int dropdown_menu = 2131363270;

  public static final int easeIn = 2131363286;

  public static final int easeInOut = 2131363287;

  public static final int easeOut = 2131363288;

  public static final int edit_query = 2131363309;

  public static final int elastic = 2131363354;

  public static final int end = 2131363398;

  public static final int endToStart = 2131363399;

  public static final int end_padder = 2131363400;

  public static final int expand_activities_button = 2131363528;

  public static final int expanded_menu = 2131363540;

  public static final int extra_views_container = 2131363544;

  public static final int fab;

  public static final int fabMute;

  public static final int fade = 2131363565;

  public static final int fastOutLinearIn = 2131363567;

  public static final int fastOutSlowIn = 2131363568;

  public static final int fill = 2131363612;

  public static final int filled = 2131363615;

  public static final int fixed = 2131363640;

  public static final int fl_adplaceholder = 2131363645;

  public static final int flip = 2131363664;

  public static final int floating = 2131363667;

  public static final int fontThickness;

  public static final int forever = 2131363710;

  public static final int fullscreen_button = 2131363802;

  public static final int ghost_view = 2131363831;

  public static final int ghost_view_holder = 2131363832;

  public static final int gone = 2131363858;

  public static final int grade;

  public static final int group_divider = 2131363898;

  public static final int guideline = 2131363906;

  public static final int header;

  public static final int headerImage;

  public static final int header_title = 2131363937;

  public static final int home = 2131363979;

  public static final int homeAsUp = 2131363981;

  public static final int honorRequest = 2131363993;

  public static final int horizontal = 2131363997;

  public static final int icon = 2131364018;

  public static final int icon_group = 2131364020;

  public static final int icon_only = 2131364021;

  public static final int icon_search_nothing;

  public static final int ifRoom = 2131364023;

  public static final int ignore = 2131364024;

  public static final int ignoreRequest = 2131364025;

  public static final int image = 2131364026;

  public static final int imageContainer;

  public static final int imgbg;

  public static final int info = 2131364146;

  public static final int innerBody;

  public static final int introView;

  public static final int invisible = 2131364166;

  public static final int inward = 2131364167;

  public static final int ital = 2131364169;

  public static final int italic = 2131364170;

  public static final int item_touch_helper_previous_elevation = 2131364176;

  public static final int jumpToEnd = 2131364216;

  public static final int jumpToStart = 2131364217;

  public static final int labeled = 2131364245;

  public static final int languageSwitchButton;

  public static final int languagespinner;

  public static final int lato = 2131364276;

  public static final int layout = 2131364282;

  public static final int left = 2131364327;

  public static final int leftToRight = 2131364328;

  public static final int left_to_right = 2131364330;

  public static final int light = 2131364338;

  /**
   * The line family shows both rules at once. line is 2131364345, line1 is 2131364346, and line3
   * skips to 2131364348, so nothing holds 2131364347. After those, linear at 2131364349 comes
   * before linebottom and linetop, because 'a' precedes 'b' and 't'.
   */
  public static final int line;

  public static final int line1 = 2131364346;

  public static final int line3 = 2131364348;

  public static final int linear = 2131364349;

  public static final int linearOutSlowIn = 2131364355;

  public static final int linebottom;

  public static final int linetop;

  public static final int listMode = 2131364371;

  public static final int list_item = 2131364372;

  public static final int live_video_indicator = 2131364374;

  public static final int main_title;

  public static final int mainimg;

  public static final int maintext;

  public static final int masked = 2131364531;

  public static final int material_clock_display = 2131364538;

  public static final int material_clock_face = 2131364539;

  public static final int material_clock_hand = 2131364540;

  public static final int material_clock_period_am_button = 2131364541;

  public static final int material_clock_period_pm_button = 2131364542;

  public static final int material_clock_period_toggle = 2131364543;

  public static final int material_hour_text_input = 2131364544;

  public static final int material_hour_tv = 2131364545;

  public static final int material_label = 2131364546;

  public static final int material_minute_text_input = 2131364547;

  public static final int material_minute_tv = 2131364548;

  public static final int material_textinput_timepicker = 2131364549;

  public static final int material_timepicker_cancel_button = 2131364550;

  public static final int material_timepicker_container = 2131364551;

  public static final int material_timepicker_edit_text = 2131364552;

  public static final int material_timepicker_mode_button = 2131364553;

  public static final int material_timepicker_ok_button = 2131364554;

  public static final int material_timepicker_view = 2131364555;

  /**
   * The run of material_ fields from 2131364538 to 2131364555 has no gap. material_value_index
   * then skips to 2131364557, so 2131364556 is unused.
   */
  public static final int material_value_index = 2131364557;

  public static final int media_actions = 2131364625;

  public static final int menu_button = 2131364634;

  public static final int menu_root = 2131364652;

  public static final int message = 2131364661;

  public static final int middle = 2131364695;

  public static final int mini = 2131364699;

  public static final int month_grid = 2131364731;

  public static final int month_navigation_bar = 2131364732;

  public static final int month_navigation_fragment_toggle = 2131364733;

  public static final int month_navigation_next = 2131364734;

  public static final int month_navigation_previous = 2131364735;

  public static final int month_title = 2131364736;

  public static final int motion_base = 2131364741;

  /**
   * The mtrl_ fields occupy 2131364753 through 2131364775, 23 values for 23 names with no gap.
   * That is why each new name in such a run would shift or squeeze its neighbours.
   */
  public static final int mtrl_anchor_parent = 2131364753;

  public static final int mtrl_calendar_day_selector_frame = 2131364754;

  public static final int mtrl_calendar_days_of_week = 2131364755;

  public static final int mtrl_calendar_frame = 2131364756;

  public static final int mtrl_calendar_main_pane = 2131364757;

  public static final int mtrl_calendar_months = 2131364758;

  public static final int mtrl_calendar_selection_frame = 2131364759;

  public static final int mtrl_calendar_text_input_frame = 2131364760;

  public static final int mtrl_calendar_year_selector_frame = 2131364761;

  public static final int mtrl_card_checked_layer_id = 2131364762;

  public static final int mtrl_child_content_container = 2131364763;

  public static final int mtrl_internal_children_alpha_tag = 2131364764;

  public static final int mtrl_motion_snapshot_view = 2131364765;

  public static final int mtrl_picker_fullscreen = 2131364766;

  public static final int mtrl_picker_header = 2131364767;

  public static final int mtrl_picker_header_selection_text = 2131364768;

  public static final int mtrl_picker_header_title_and_selection = 2131364769;

  public static final int mtrl_picker_header_toggle = 2131364770;

  public static final int mtrl_picker_text_input_date = 2131364771;

  public static final int mtrl_picker_text_input_range_end = 2131364772;

  public static final int mtrl_picker_text_input_range_start = 2131364773;

  public static final int mtrl_picker_title_text = 2131364774;

  public static final int mtrl_view_tag_bottom_padding = 2131364775;

  public static final int multiply = 2131364778;

  public static final int navigation_header_container = 2131364827;

  public static final int never = 2131364850;

  /**
   * Blank final, set to 2131364855 in the static block. It falls between never at 2131364850 and
   * nextbutton at 2131364861, whose value is also assigned there.
   */
  public static final int next;

  public static final int nextbutton;

  public static final int noInternetWrapper;

  public static final int none = 2131364880;

  public static final int normal = 2131364881;

  public static final int notification_background = 2131364893;

  public static final int notification_main_column = 2131364895;

  public static final int notification_main_column_container = 2131364896;

  public static final int number1;

  public static final int off = 2131364946;

  public static final int on = 2131364954;

  public static final int outline = 2131364996;

  public static final int outward = 2131364997;

  public static final int overshoot = 2131365000;

  public static final int packed = 2131365013;

  public static final int pager;

  public static final int panel = 2131365029;

  public static final int parallax = 2131365037;

  public static final int parent = 2131365038;

  public static final int parentPanel = 2131365039;

  public static final int parentRelative = 2131365040;

  public static final int parent_matrix = 2131365041;

  public static final int password_toggle = 2131365046;

  public static final int path = 2131365047;

  public static final int pathRelative = 2131365048;

  public static final int percent = 2131365088;

  public static final int pin = 2131365117;

  public static final int play_pause_button = 2131365165;

  public static final int points;

  public static final int position = 2131365201;

  public static final int postLayout = 2131365205;

  public static final int progress = 2131365247;

  public static final int progress_circular = 2131365263;

  public static final int progress_horizontal = 2131365266;

  public static final int question;

  public static final int radial = 2131365307;

  public static final int radio = 2131365309;

  public static final int rectangles = 2131365446;

  public static final int recycler_view = 2131365452;

  public static final int regular = 2131365473;

  public static final int repeatbutton;

  public static final int restart = 2131365499;

  public static final int retrydownload;

  public static final int reverse = 2131365506;

  public static final int reverseSawtooth = 2131365507;

  public static final int right = 2131365527;

  public static final int rightToLeft = 2131365529;

  public static final int right_icon = 2131365531;

  public static final int right_side = 2131365536;

  public static final int right_to_left = 2131365537;

  public static final int rippleshape;

  public static final int root;

  public static final int rounded = 2131365575;

  public static final int row_index_key = 2131365579;

  public static final int save_non_transition_alpha = 2131365616;

  public static final int save_overlay_view = 2131365617;

  public static final int sawtooth = 2131365625;

  public static final int scale = 2131365627;

  public static final int screen = 2131365634;

  public static final int scroll;

  public static final int scrollIndicatorDown = 2131365640;

  public static final int scrollIndicatorUp = 2131365641;

  public static final int scrollView;

  public static final int scrollable = 2131365648;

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

  public static final int selected = 2131365705;

  public static final int selection_type = 2131365713;

  public static final int shimmer_container = 2131365787;

  public static final int shortcut = 2131365793;

  public static final int showCustom = 2131365796;

  public static final int showHome = 2131365798;

  public static final int showTitle = 2131365799;

  public static final int sin = 2131365832;

  public static final int slide = 2131365856;

  public static final int snackbar_action = 2131365865;

  public static final int snackbar_text;

  public static final int spacer = 2131365913;

  public static final int spline = 2131365926;

  public static final int split_action_bar = 2131365927;

  public static final int spread = 2131365932;

  public static final int spread_inside = 2131365933;

  public static final int square = 2131365934;

  public static final int src_atop = 2131365939;

  public static final int src_in = 2131365940;

  public static final int src_over = 2131365941;

  public static final int standard = 2131365947;

  public static final int start = 2131365954;

  public static final int startHorizontal = 2131365955;

  public static final int startToEnd = 2131365956;

  public static final int startVertical = 2131365957;

  public static final int staticLayout = 2131365961;

  public static final int staticPostLayout = 2131365962;

  public static final int status_bar_latest_event_content = 2131365966;

  public static final int stop = 2131365985;

  public static final int stretch = 2131365991;

  public static final int subchapterholder;

  public static final int submenuarrow = 2131366005;

  public static final int submit_area = 2131366006;

  public static final int tabMode = 2131366053;

  public static final int tabs;

  public static final int tag_accessibility_actions = 2131366076;

  public static final int tag_accessibility_clickable_spans = 2131366077;

  public static final int tag_accessibility_heading = 2131366078;

  public static final int tag_accessibility_pane_title = 2131366079;

  public static final int tag_screen_reader_focusable = 2131366089;

  public static final int tag_transition_group = 2131366092;

  public static final int tag_unhandled_key_event_manager = 2131366093;

  public static final int tag_unhandled_key_listeners = 2131366094;

  public static final int test_checkbox_android_button_tint = 2131366110;

  public static final int test_checkbox_app_button_tint = 2131366111;

  public static final int test_radiobutton_android_button_tint = 2131366112;

  public static final int test_radiobutton_app_button_tint = 2131366113;

  public static final int text = 2131366115;

  public static final int text2 = 2131366116;

  public static final int textSpacerNoButtons = 2131366122;

  public static final int textSpacerNoTitle = 2131366123;

  public static final int text_input_end_icon = 2131366153;

  public static final int text_input_error_icon = 2131366154;

  public static final int text_input_start_icon = 2131366156;

  public static final int textalignment;

  public static final int textinput_counter = 2131366177;

  public static final int textinput_error = 2131366178;

  public static final int textinput_helper_text = 2131366179;

  public static final int textinput_placeholder = 2131366180;

  public static final int textinput_prefix_text = 2131366181;

  public static final int textinput_suffix_text = 2131366182;

  public static final int tick;

  public static final int time = 2131366216;

  public static final int title = 2131366230;

  public static final int titleDividerNoCustom = 2131366231;

  public static final int title_template = 2131366237;

  public static final int toolbar;

  public static final int top = 2131366276;

  public static final int topPanel = 2131366280;

  public static final int top_to_bottom = 2131366283;

  public static final int touch_outside = 2131366289;

  public static final int transition_current_scene = 2131366305;

  public static final int transition_layout_save = 2131366306;

  public static final int transition_position = 2131366307;

  public static final int transition_scene_layoutid_cache = 2131366308;

  public static final int transition_transform = 2131366309;

  public static final int triangle = 2131366319;

  /**
   * The widest gap in the class: triangle is 2131366319 and unchecked is 2131366650, 331 apart,
   * with no field in between.
   */
  public static final int unchecked = 2131366650;

  public static final int uniform = 2131366659;

  public static final int unlabeled = 2131366662;

  public static final int up = 2131366664;

  public static final int useLogo = 2131366674;

  public static final int vertical = 2131366713;

  public static final int videoFrameLayout = 2131366720;

  public static final int video_title = 2131366725;

  public static final int view_offset_helper = 2131366761;

  public static final int visible = 2131366786;

  public static final int waitingAnimation;

  public static final int waitingAnimationWrapper;

  public static final int what;

  public static final int wide = 2131366876;

  public static final int withText = 2131366891;

  public static final int withinBounds = 2131366892;

  public static final int wrap = 2131366895;

  public static final int wrap_content = 2131366896;

  public static final int years;

  public static final int youtube_button = 2131366938;

  public static final int youtube_player_seekbar = 2131366940;

  /**
   * Blank final set to 2131366941. It sits one above youtube_player_seekbar at 2131366940 and two
   * below zero_corner_chip at 2131366943.
   */
  public static final int youtube_player_view;

  /**
   * Largest value in the class. The whole table spans 2131361797 to 2131366943, a range of 5146,
   * well inside the int maximum of 2147483647, so comparisons and differences between these values
   * cannot overflow.
   */
  public static final int zero_corner_chip = 2131366943;

  // Assigned at class load rather than as compile-time constants.
  static {
    // Every blank final must be assigned exactly once before this block ends. A missing
    // assignment, or a second assignment to the same field, is a compile error, so adding a blank
    // field always means adding its line here.
    action_search = 2131362032;
    anchor = 2131362138;
    answerContainer = 2131362154;
    appName = 2131362159;
    app_bar = 2131362160;
    authorName = 2131362259;
    body = 2131362397;
    by = 2131362611;
    // Assignments run in the same order as the declarations above. The language does not require
    // that, since each line is independent, but it lets the two lists be checked against each
    // other line by line.
    cardname = 2131362705;
    cardsubname = 2131362710;
    chapterTop = 2131362764;
    chapteropenimage = 2131362765;
    circleanim = 2131362844;
    colorTheme = 2131362931;
    container = 2131362975;
    continueReadingImage = 2131362995;
    continuereading = 2131362996;
    crosstick = 2131363053;
    fab = 2131363551;
    fabMute = 2131363554;
    fontThickness = 2131363697;
    // Unlike the constant fields, which the compiler copies into each class that reads them, these
    // are read at run time. So a change to a value here reaches callers without recompiling them,
    // and the first read of any of them triggers the class initialization that runs this block.
    grade = 2131363884;
    header = 2131363929;
    headerImage = 2131363931;
    icon_search_nothing = 2131364022;
    imageContainer = 2131364033;
    imgbg = 2131364123;
    innerBody = 2131364152;
    introView = 2131364164;
    languageSwitchButton = 2131364253;
    languagespinner = 2131364268;
    line = 2131364345;
    linebottom = 2131364359;
    linetop = 2131364360;
    main_title = 2131364510;
    mainimg = 2131364511;
    maintext = 2131364513;
    // next and nextbutton are adjacent in sort order, yet their values, 2131364855 and 2131364861,
    // differ by six. As everywhere else in the table, order is kept but spacing is not.
    next = 2131364855;
    nextbutton = 2131364861;
    noInternetWrapper = 2131364868;
    number1 = 2131364902;
    pager = 2131365022;
    points = 2131365193;
    question = 2131365299;
    repeatbutton = 2131365489;
    retrydownload = 2131365504;
    rippleshape = 2131365539;
    root = 2131365564;
    scroll = 2131365639;
    scrollView = 2131365644;
    snackbar_text = 2131365866;
    subchapterholder = 2131366001;
    tabs = 2131366073;
    textalignment = 2131366174;
    tick = 2131366208;
    toolbar = 2131366254;
    waitingAnimation = 2131366808;
    waitingAnimationWrapper = 2131366809;
    what = 2131366864;
    years = 2131366928;
    // Last assignment, and the highest value among the blank finals. Once this line has run, class
    // initialization is complete and every field holds its final value for the rest of the run.
    youtube_player_view = 2131366941;
  }
}

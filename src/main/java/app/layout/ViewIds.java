/*
 * Declares 603 named int constants in one final class, with no methods, no mutable state and no
 * call order to follow; other code only reads them by name. Each is a public static final int set
 * from a literal, so it is a compile-time constant. The Java compiler copies its value into any
 * class that uses it, and it can serve as a switch case label. The values strictly increase from
 * BOTTOM_END at 2131361797 to zoom at 2131366946, a span of 5149, so no two constants share a
 * value. Names are listed in character-code order, which is why capitalised names come first and
 * digits and capitals sort before underscores.
 */
package app.layout;

/**
 * final blocks subclassing. No constructor is declared, so Java supplies a public no-argument one;
 * an instance carries no instance fields, and every use goes through the static names. Because
 * callers hold copies of the literal values, changing a value here only reaches classes that are
 * recompiled against it.
 */
public final class ViewIds {
  /**
   * The smallest value in the class. BOTTOM_START is exactly one more, and the listing order keeps
   * every later value higher than the one before it.
   */
  public static final int BOTTOM_END = 2131361797;

  public static final int BOTTOM_START = 2131361798;

  /**
   * There is a gap of 54 below this value, counted from BOTTOM_START at 2131361798. No constant
   * here uses the numbers in such gaps, so a lookup of any of them matches nothing in this class.
   */
  public static final int NO_DEBUG = 2131361852;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 2131361868 to
   * 2131361870, following the alphabetical order of their suffixes.
   */
  public static final int SHOW_ALL = 2131361868;

  public static final int SHOW_PATH = 2131361869;

  public static final int SHOW_PROGRESS = 2131361870;

  /**
   * TOP_END and TOP_START are adjacent, at 2131361884 and 2131361885, and they close the run of
   * capitalised names.
   */
  public static final int TOP_END = 2131361884;

  public static final int TOP_START = 2131361885;

  /**
   * This is the first lowercase name, because capitals sort before lowercase letters. Its value
   * rises 18 from TOP_START.
   */
  public static final int accelerate = 2131361903;

  public static final int accessibility_action_clickable_span = 2131361907;

  /**
   * The 32 accessibility_custom_action constants fill every value from 2131361908 to 2131361939,
   * but they are ordered by the text of their suffix (0, 1, 10–19, 2, 20–29, 3, 30, 31, 4…9), not
   * by number. So action n is not action_0 + n. For example, _2 is 2131361920, which is _0 + 12.
   * Code that maps an index to one of these must name each constant rather than add an offset.
   */
  public static final int accessibility_custom_action_0 = 2131361908;

  public static final int accessibility_custom_action_1 = 2131361909;

  /**
   * _10 directly follows _1 at 2131361910, because the text "10" sorts before "2".
   */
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
   * _2 lands at 2131361920, one above _19 at 2131361919, after the ten "1x" suffixes.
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

  public static final int accessibility_custom_action_3 = 2131361931;

  public static final int accessibility_custom_action_30 = 2131361932;

  public static final int accessibility_custom_action_31 = 2131361933;

  public static final int accessibility_custom_action_4 = 2131361934;

  public static final int accessibility_custom_action_5 = 2131361935;

  public static final int accessibility_custom_action_6 = 2131361936;

  public static final int accessibility_custom_action_7 = 2131361937;

  public static final int accessibility_custom_action_8 = 2131361938;

  /**
   * _9 is the last of the block and its highest value, 2131361939, which is _0 + 31.
   */
  public static final int accessibility_custom_action_9 = 2131361939;

  /**
   * action0 at 2131361970 sorts before action_bar at 2131362002, because the digit '0' has a lower
   * character code than '_'.
   */
  public static final int action0 = 2131361970;

  /**
   * The seven action_bar names take the contiguous values 2131362002 to 2131362008.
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

  /**
   * adLayout and adLayoutDialog come before ad_advertiser because 'L' (code 76) sorts below '_'
   * (code 95).
   */
  public static final int adLayout = 2131362044;

  public static final int adLayoutDialog = 2131362045;

  /**
   * ad_advertiser to ad_store run from 2131362049 to 2131362059 but skip 2131362053 and
   * 2131362056. The group is not a dense range.
   */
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

  /**
   * adjust_height and adjust_width are adjacent, at 2131362073 and 2131362074.
   */
  public static final int adjust_height = 2131362073;

  public static final int adjust_width = 2131362074;

  public static final int alertTitle = 2131362099;

  public static final int aligned = 2131362123;

  public static final int always = 2131362130;

  public static final int anchored = 2131362139;

  public static final int animateToEnd = 2131362146;

  public static final int animateToStart = 2131362147;

  public static final int animation_view = 2131362149;

  /**
   * The value jumps by 100 from animation_view at 2131362149, one of the wider gaps in the
   * sequence.
   */
  public static final int asConfigured = 2131362249;

  public static final int async = 2131362253;

  public static final int auto = 2131362260;

  public static final int autoComplete = 2131362261;

  public static final int autoCompleteToEnd = 2131362262;

  public static final int autoCompleteToStart = 2131362263;

  public static final int automatic = 2131362271;

  public static final int backBtn = 2131362280;

  public static final int banner_container = 2131362294;

  public static final int barrier = 2131362304;

  public static final int baseline = 2131362306;

  public static final int blocking = 2131362384;

  public static final int bottom = 2131362434;

  public static final int bottom_sheet_player = 2131362439;

  public static final int bottom_to_top = 2131362440;

  public static final int bounce = 2131362442;

  public static final int browser_actions_header_text = 2131362466;

  public static final int browser_actions_menu_item_icon = 2131362467;

  public static final int browser_actions_menu_item_text = 2131362468;

  public static final int browser_actions_menu_items = 2131362469;

  public static final int browser_actions_menu_view = 2131362470;

  public static final int bt_container = 2131362476;

  /**
   * The btn_ names spread from 2131362514 to 2131362564 with irregular gaps. Only btn_cancel and
   * btn_close (2131362518 and 2131362519), and btn_report and btn_retry (2131362553 and
   * 2131362554), are neighbours.
   */
  public static final int btn_apply = 2131362514;

  public static final int btn_cancel = 2131362518;

  public static final int btn_close = 2131362519;

  public static final int btn_exit = 2131362529;

  public static final int btn_good = 2131362531;

  public static final int btn_late = 2131362535;

  public static final int btn_minimize = 2131362539;

  public static final int btn_not_good = 2131362544;

  public static final int btn_report = 2131362553;

  public static final int btn_retry = 2131362554;

  public static final int btn_submit = 2131362564;

  public static final int buttonPanel = 2131362595;

  public static final int button_holder = 2131362602;

  public static final int cancel_action = 2131362665;

  public static final int cancel_button = 2131362666;

  /**
   * cardView and cardView2 are adjacent, at 2131362686 and 2131362687.
   */
  public static final int cardView = 2131362686;

  public static final int cardView2 = 2131362687;

  public static final int center = 2131362749;

  public static final int chain = 2131362759;

  public static final int checkbox = 2131362793;

  public static final int checked = 2131362811;

  public static final int chip = 2131362826;

  /**
   * chip1 to chip3 take 2131362827 to 2131362829. chip_1 follows at 2131362830, so chip1 and
   * chip_1 are separate constants whose values differ by 3.
   */
  public static final int chip1 = 2131362827;

  public static final int chip2 = 2131362828;

  public static final int chip3 = 2131362829;

  public static final int chip_1 = 2131362830;

  public static final int chip_group = 2131362831;

  public static final int chronometer = 2131362835;

  public static final int circle_center = 2131362841;

  public static final int clear_text = 2131362852;

  public static final int clockwise = 2131362873;

  public static final int collapsed = 2131362930;

  public static final int confirm_button = 2131362966;

  public static final int container = 2131362975;

  public static final int container_main = 2131362976;

  public static final int content = 2131362978;

  public static final int contentPanel = 2131362980;

  public static final int contiguous = 2131362994;

  public static final int coordinator = 2131363005;

  public static final int cos = 2131363012;

  /**
   * countTextView (2131363014) and count_text_view (2131363016) are different constants with
   * different values. Swapping one for the other yields a different identifier.
   */
  public static final int countTextView = 2131363014;

  public static final int count_text_view = 2131363016;

  public static final int counterclockwise = 2131363019;

  public static final int country_text_view = 2131363024;

  public static final int custom = 2131363085;

  public static final int customPanel = 2131363086;

  public static final int cut = 2131363101;

  public static final int dark = 2131363118;

  public static final int dataBinding = 2131363119;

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

  public static final int dialogRecyclerView = 2131363168;

  public static final int dialog_button = 2131363169;

  public static final int disjoint = 2131363210;

  public static final int dot = 2131363239;

  /**
   * The seven drag names take the contiguous values 2131363251 to 2131363257 in letter order:
   * Down, End, Left, Right, Start, Up, View.
   */
  public static final int dragDown = 2131363251;

  public static final int dragEnd = 2131363252;

  public static final int dragLeft = 2131363253;

  public static final int dragRight = 2131363254;

  public static final int dragStart = 2131363255;

  public static final int dragUp = 2131363256;

  public static final int dragView = 2131363257;

  public static final int drawer_switch = 2131363261;

  public static final int dropdown_menu = 2131363270;

  /**
   * easeIn, easeInOut and easeOut take 2131363286 to 2131363288. The shorter name comes first
   * because a prefix sorts before its extensions.
   */
  public static final int easeIn = 2131363286;

  public static final int easeInOut = 2131363287;

  public static final int easeOut = 2131363288;

  public static final int edit_query = 2131363309;

  public static final int elastic = 2131363354;

  public static final int emailTextField = 2131363361;

  public static final int end = 2131363398;

  public static final int endToStart = 2131363399;

  public static final int end_padder = 2131363400;

  public static final int exit_dialog_message = 2131363457;

  /**
   * The 49 exo_ constants fill every value from 2131363459 to 2131363507 with no gaps. Their
   * positions still follow name order, so inserting a name would shift any arithmetic built on
   * these offsets.
   */
  public static final int exo_ad_overlay = 2131363459;

  public static final int exo_artwork = 2131363460;

  public static final int exo_audio_track = 2131363461;

  public static final int exo_basic_controls = 2131363462;

  public static final int exo_bottom_bar = 2131363463;

  public static final int exo_buffering = 2131363464;

  public static final int exo_center_controls = 2131363465;

  public static final int exo_check = 2131363466;

  public static final int exo_content_frame = 2131363467;

  public static final int exo_controller = 2131363468;

  public static final int exo_controller_placeholder = 2131363469;

  public static final int exo_controls_background = 2131363470;

  public static final int exo_duration = 2131363471;

  public static final int exo_error_message = 2131363472;

  public static final int exo_extra_controls = 2131363473;

  public static final int exo_extra_controls_scroll_view = 2131363474;

  public static final int exo_ffwd = 2131363475;

  public static final int exo_ffwd_with_amount = 2131363476;

  public static final int exo_fullscreen = 2131363477;

  public static final int exo_icon = 2131363478;

  public static final int exo_main_text = 2131363479;

  public static final int exo_minimal_controls = 2131363480;

  public static final int exo_minimal_fullscreen = 2131363481;

  public static final int exo_next = 2131363482;

  public static final int exo_overflow_hide = 2131363483;

  public static final int exo_overflow_show = 2131363484;

  public static final int exo_overlay = 2131363485;

  public static final int exo_pause = 2131363486;

  public static final int exo_play = 2131363487;

  public static final int exo_play_pause = 2131363488;

  public static final int exo_playback_speed = 2131363489;

  public static final int exo_position = 2131363490;

  public static final int exo_prev = 2131363491;

  public static final int exo_progress = 2131363492;

  public static final int exo_progress_placeholder = 2131363493;

  public static final int exo_repeat_toggle = 2131363494;

  public static final int exo_rew = 2131363495;

  public static final int exo_rew_with_amount = 2131363496;

  public static final int exo_settings = 2131363497;

  public static final int exo_settings_listview = 2131363498;

  public static final int exo_shuffle = 2131363499;

  public static final int exo_shutter = 2131363500;

  public static final int exo_sub_text = 2131363501;

  public static final int exo_subtitle = 2131363502;

  public static final int exo_subtitles = 2131363503;

  public static final int exo_text = 2131363504;

  public static final int exo_time = 2131363505;

  public static final int exo_track_selection_view = 2131363506;

  /**
   * exo_vr closes the exo_ block at 2131363507. The next constant, expand_activities_button, sits
   * 21 higher.
   */
  public static final int exo_vr = 2131363507;

  public static final int expand_activities_button = 2131363528;

  public static final int expanded = 2131363539;

  public static final int expanded_menu = 2131363540;

  public static final int fade = 2131363565;

  public static final int favorites_button = 2131363572;

  public static final int favorites_recycler_view = 2131363573;

  public static final int favorites_text = 2131363574;

  public static final int fill = 2131363612;

  public static final int filled = 2131363615;

  public static final int fit = 2131363633;

  public static final int fixed = 2131363640;

  public static final int fixed_height = 2131363641;

  public static final int fixed_width = 2131363642;

  public static final int fl_adplaceholder = 2131363645;

  public static final int flip = 2131363664;

  public static final int floating = 2131363667;

  public static final int forever = 2131363710;

  public static final int fragment_container_view_tag = 2131363787;

  public static final int generalTv = 2131363819;

  public static final int genre_text_view = 2131363820;

  public static final int ghost_view = 2131363831;

  public static final int ghost_view_holder = 2131363832;

  public static final int glide_custom_view_target_tag = 2131363853;

  public static final int gone = 2131363858;

  public static final int group_divider = 2131363898;

  public static final int guideline = 2131363906;

  public static final int hardware = 2131363928;

  public static final int header_title = 2131363937;

  public static final int hidden = 2131363968;

  public static final int holder = 2131363977;

  public static final int home = 2131363979;

  public static final int homeCategoryTextView = 2131363982;

  public static final int homeHorizontalRecyclerView = 2131363983;

  public static final int homeRecyclerView = 2131363985;

  public static final int honorRequest = 2131363993;

  public static final int icon = 2131364018;

  public static final int icon_group = 2131364020;

  public static final int icon_only = 2131364021;

  public static final int ignore = 2131364024;

  public static final int ignoreRequest = 2131364025;

  public static final int image = 2131364026;

  /**
   * imageView is 2131364034 but imageView2 is 2131364036, skipping one value; imageView3 to
   * imageView5 then run consecutively to 2131364039. So imageView + n does not give imageViewN.
   */
  public static final int imageView = 2131364034;

  public static final int imageView2 = 2131364036;

  public static final int imageView3 = 2131364037;

  public static final int imageView4 = 2131364038;

  public static final int imageView5 = 2131364039;

  public static final int imgSearch = 2131364102;

  public static final int info = 2131364146;

  public static final int info_button = 2131364147;

  public static final int invisible = 2131364166;

  public static final int inward = 2131364167;

  public static final int italic = 2131364170;

  public static final int item_touch_helper_previous_elevation = 2131364176;

  public static final int jumpToEnd = 2131364216;

  public static final int jumpToStart = 2131364217;

  public static final int labeled = 2131364245;

  public static final int language_text = 2131364266;

  public static final int layout = 2131364282;

  public static final int left = 2131364327;

  /**
   * leftToRight (2131364328) and left_to_right (2131364330) are distinct constants two apart. The
   * camel-case name sorts first because 'T' is below '_'.
   */
  public static final int leftToRight = 2131364328;

  public static final int left_to_right = 2131364330;

  public static final int light = 2131364338;

  /**
   * line1 is 2131364346 and line3 is 2131364348. No constant here holds 2131364347.
   */
  public static final int line1 = 2131364346;

  public static final int line3 = 2131364348;

  public static final int linear = 2131364349;

  /**
   * The five linearLayout names occupy the contiguous values 2131364350 to 2131364354.
   */
  public static final int linearLayout = 2131364350;

  public static final int linearLayoutFeedback = 2131364351;

  public static final int linearLayoutPrivacyPolicy = 2131364352;

  public static final int linearLayoutRate = 2131364353;

  public static final int linearLayoutShare = 2131364354;

  public static final int listMode = 2131364371;

  public static final int list_item = 2131364372;

  public static final int llDetails = 2131364376;

  public static final int llHeading = 2131364377;

  public static final int logo_card = 2131364418;

  public static final int logo_card_container = 2131364419;

  public static final int lottie_layer_name = 2131364424;

  public static final int masked = 2131364531;

  /**
   * materialCardView to materialCardView4 take 2131364534 to 2131364537. The material_ names
   * continue right after them because 'C' sorts before '_'.
   */
  public static final int materialCardView = 2131364534;

  public static final int materialCardView2 = 2131364535;

  public static final int materialCardView3 = 2131364536;

  public static final int materialCardView4 = 2131364537;

  /**
   * The 18 material_ constants up to material_timepicker_view fill 2131364538 to 2131364555.
   * material_value_index then skips 2131364556.
   */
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

  public static final int material_value_index = 2131364557;

  public static final int media_actions = 2131364625;

  public static final int media_controller_compat_view_tag = 2131364626;

  public static final int message = 2131364661;

  public static final int messageTextField = 2131364662;

  public static final int middle = 2131364695;

  public static final int min_btn_play = 2131364696;

  public static final int min_radio_logo_image_view = 2131364697;

  public static final int mini = 2131364699;

  public static final int mini_logo_container = 2131364700;

  public static final int mini_progress_circular = 2131364702;

  public static final int minimized_layout = 2131364703;

  public static final int mobile_navigation = 2131364726;

  public static final int month_grid = 2131364731;

  public static final int month_navigation_bar = 2131364732;

  public static final int month_navigation_fragment_toggle = 2131364733;

  public static final int month_navigation_next = 2131364734;

  public static final int month_navigation_previous = 2131364735;

  public static final int month_title = 2131364736;

  public static final int moreImageView = 2131364738;

  public static final int moreTv = 2131364739;

  public static final int motion_base = 2131364741;

  /**
   * The 23 mtrl_ constants fill every value from 2131364753 to 2131364775.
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

  public static final int nav_controller_view_tag = 2131364807;

  public static final int nav_host_fragment = 2131364809;

  public static final int nav_host_fragment_container = 2131364810;

  public static final int nav_view = 2131364814;

  public static final int navigation_header_container = 2131364827;

  public static final int navigation_home = 2131364828;

  public static final int navigation_search = 2131364830;

  public static final int navigation_settings = 2131364832;

  public static final int never = 2131364850;

  public static final int next_button = 2131364858;

  public static final int noResultLinearLayout = 2131364869;

  public static final int no_connectivity_layout = 2131364873;

  public static final int none = 2131364880;

  public static final int normal = 2131364881;

  public static final int notification_background = 2131364893;

  public static final int notification_main_column = 2131364895;

  public static final int notification_main_column_container = 2131364896;

  public static final int off = 2131364946;

  /**
   * on, onAttachStateChangeListener and onDateChanged take the consecutive values 2131364954 to
   * 2131364956.
   */
  public static final int on = 2131364954;

  public static final int onAttachStateChangeListener = 2131364955;

  public static final int onDateChanged = 2131364956;

  /**
   * The five os_bgimage_notif constants are contiguous, from 2131364976 to 2131364980.
   */
  public static final int os_bgimage_notif_bgimage = 2131364976;

  public static final int os_bgimage_notif_bgimage_align_layout = 2131364977;

  public static final int os_bgimage_notif_bgimage_right_aligned = 2131364978;

  public static final int os_bgimage_notif_body = 2131364979;

  public static final int os_bgimage_notif_title = 2131364980;

  public static final int outline = 2131364996;

  public static final int outward = 2131364997;

  public static final int packed = 2131365013;

  public static final int parallax = 2131365037;

  public static final int parent = 2131365038;

  public static final int parentPanel = 2131365039;

  public static final int parentRelative = 2131365040;

  public static final int parent_matrix = 2131365041;

  public static final int password_toggle = 2131365046;

  public static final int path = 2131365047;

  public static final int pathRelative = 2131365048;

  public static final int percent = 2131365088;

  public static final int phone_edit_text = 2131365095;

  public static final int pin = 2131365117;

  public static final int play_card = 2131365156;

  public static final int play_stop_image_view = 2131365168;

  public static final int player_content = 2131365172;

  public static final int player_layout = 2131365173;

  public static final int position = 2131365201;

  public static final int postLayout = 2131365205;

  public static final int previous_button = 2131365227;

  public static final int progressBarHome = 2131365251;

  public static final int progressBarSearch = 2131365252;

  public static final int progress_circular = 2131365263;

  public static final int progress_feedback = 2131365265;

  public static final int progress_horizontal = 2131365266;

  public static final int radial = 2131365307;

  public static final int radio = 2131365309;

  public static final int radioListRecyclerView = 2131365311;

  /**
   * radioNameTextView (2131365312), radio_name_text (2131365323) and radio_name_text_view
   * (2131365324) are three separate constants. Only the last two are adjacent.
   */
  public static final int radioNameTextView = 2131365312;

  public static final int radio_country_text = 2131365317;

  public static final int radio_description_text = 2131365318;

  public static final int radio_genre_text = 2131365319;

  public static final int radio_language_text = 2131365321;

  public static final int radio_logo_image_view = 2131365322;

  public static final int radio_name_text = 2131365323;

  public static final int radio_name_text_view = 2131365324;

  public static final int radio_toolbar = 2131365325;

  public static final int radio_views_text = 2131365327;

  public static final int rectangles = 2131365446;

  public static final int relativeLayout = 2131365477;

  public static final int report_button = 2131365494;

  public static final int restart = 2131365499;

  public static final int reverse = 2131365506;

  public static final int reverseSawtooth = 2131365507;

  public static final int right = 2131365527;

  /**
   * rightToLeft (2131365529) and right_to_left (2131365537) are distinct constants eight apart,
   * with right_icon and right_side between them.
   */
  public static final int rightToLeft = 2131365529;

  public static final int right_icon = 2131365531;

  public static final int right_side = 2131365536;

  public static final int right_to_left = 2131365537;

  public static final int rlCountry = 2131365542;

  public static final int rlGenre = 2131365543;

  public static final int rlLanguage = 2131365546;

  public static final int rlSearch = 2131365547;

  public static final int rounded = 2131365575;

  public static final int row_index_key = 2131365579;

  public static final int save_non_transition_alpha = 2131365616;

  public static final int save_overlay_view = 2131365617;

  public static final int sawtooth = 2131365625;

  public static final int scale = 2131365627;

  public static final int screen = 2131365634;

  public static final int scrollIndicatorDown = 2131365640;

  public static final int scrollIndicatorUp = 2131365641;

  public static final int scrollView = 2131365644;

  public static final int scrollable = 2131365648;

  public static final int searchFilterTv = 2131365654;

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

  public static final int settingTv = 2131365770;

  public static final int share_button = 2131365781;

  public static final int shimmer_container = 2131365787;

  public static final int shortcut = 2131365793;

  public static final int sin = 2131365832;

  public static final int slide = 2131365856;

  public static final int sliding_layout = 2131365860;

  public static final int snackbar_action = 2131365865;

  public static final int snackbar_text = 2131365866;

  public static final int software = 2131365877;

  public static final int spacer = 2131365913;

  public static final int special_effects_controller_view_tag = 2131365918;

  public static final int spherical_gl_surface_view = 2131365921;

  /**
   * spinnerCountry, spinnerGenre and spinnerLanguage take 2131365923 to 2131365925, and spline
   * continues the run at 2131365926.
   */
  public static final int spinnerCountry = 2131365923;

  public static final int spinnerGenre = 2131365924;

  public static final int spinnerLanguage = 2131365925;

  public static final int spline = 2131365926;

  public static final int split_action_bar = 2131365927;

  public static final int spread = 2131365932;

  public static final int spread_inside = 2131365933;

  public static final int square = 2131365934;

  public static final int src_atop = 2131365939;

  public static final int src_in = 2131365940;

  public static final int src_over = 2131365941;

  public static final int standard = 2131365947;

  /**
   * start through startVertical fill 2131365954 to 2131365957. staticLayout then jumps to
   * 2131365961.
   */
  public static final int start = 2131365954;

  public static final int startHorizontal = 2131365955;

  public static final int startToEnd = 2131365956;

  public static final int startVertical = 2131365957;

  public static final int staticLayout = 2131365961;

  public static final int staticPostLayout = 2131365962;

  public static final int status_bar_latest_event_content = 2131365966;

  public static final int stop = 2131365985;

  public static final int stretch = 2131365991;

  public static final int subjectTextField = 2131366004;

  public static final int submenuarrow = 2131366005;

  public static final int submit_area = 2131366006;

  public static final int surface_view = 2131366019;

  public static final int tabMode = 2131366053;

  /**
   * The 13 tag_ constants are not contiguous. They sit in runs at 2131366076–6079, 6083–6085,
   * 6089–6090 and 6092–6095.
   */
  public static final int tag_accessibility_actions = 2131366076;

  public static final int tag_accessibility_clickable_spans = 2131366077;

  public static final int tag_accessibility_heading = 2131366078;

  public static final int tag_accessibility_pane_title = 2131366079;

  public static final int tag_on_apply_window_listener = 2131366083;

  public static final int tag_on_receive_content_listener = 2131366084;

  public static final int tag_on_receive_content_mime_types = 2131366085;

  public static final int tag_screen_reader_focusable = 2131366089;

  public static final int tag_state_description = 2131366090;

  public static final int tag_transition_group = 2131366092;

  public static final int tag_unhandled_key_event_manager = 2131366093;

  public static final int tag_unhandled_key_listeners = 2131366094;

  public static final int tag_window_insets_animation_callback = 2131366095;

  /**
   * The four test_ constants are contiguous, from 2131366110 to 2131366113.
   */
  public static final int test_checkbox_android_button_tint = 2131366110;

  public static final int test_checkbox_app_button_tint = 2131366111;

  public static final int test_radiobutton_android_button_tint = 2131366112;

  public static final int test_radiobutton_app_button_tint = 2131366113;

  /**
   * text and text2 are adjacent, at 2131366115 and 2131366116. textSpacerNoButtons follows because
   * '2' sorts before 'S'.
   */
  public static final int text = 2131366115;

  public static final int text2 = 2131366116;

  public static final int textSpacerNoButtons = 2131366122;

  public static final int textSpacerNoTitle = 2131366123;

  /**
   * textView is 2131366128 and textView2 jumps to 2131366132, a gap of 4. textView3 to textView7
   * then run consecutively to 2131366137.
   */
  public static final int textView = 2131366128;

  public static final int textView2 = 2131366132;

  public static final int textView3 = 2131366133;

  public static final int textView4 = 2131366134;

  public static final int textView5 = 2131366135;

  public static final int textView6 = 2131366136;

  public static final int textView7 = 2131366137;

  public static final int textWatcher = 2131366149;

  /**
   * text_input_end_icon and text_input_error_icon are 2131366153 and 2131366154.
   * text_input_start_icon skips to 2131366156.
   */
  public static final int text_input_end_icon = 2131366153;

  public static final int text_input_error_icon = 2131366154;

  public static final int text_input_start_icon = 2131366156;

  public static final int text_view_name = 2131366165;

  /**
   * The textinput_ names come after text_view_name because '_' (95) sorts below 'i' (105). The six
   * of them fill 2131366177 to 2131366182.
   */
  public static final int textinput_counter = 2131366177;

  public static final int textinput_error = 2131366178;

  public static final int textinput_helper_text = 2131366179;

  public static final int textinput_placeholder = 2131366180;

  public static final int textinput_prefix_text = 2131366181;

  public static final int textinput_suffix_text = 2131366182;

  public static final int texture_view = 2131366184;

  public static final int time = 2131366216;

  public static final int timer_button = 2131366223;

  public static final int timer_text = 2131366228;

  public static final int title = 2131366230;

  public static final int titleDividerNoCustom = 2131366231;

  public static final int title_template = 2131366237;

  public static final int toolbar = 2131366254;

  public static final int top = 2131366276;

  public static final int topPanel = 2131366280;

  public static final int top_to_bottom = 2131366283;

  public static final int touch_outside = 2131366289;

  /**
   * The five transition_ constants take the contiguous values 2131366305 to 2131366309.
   */
  public static final int transition_current_scene = 2131366305;

  public static final int transition_layout_save = 2131366306;

  public static final int transition_position = 2131366307;

  public static final int transition_scene_layoutid_cache = 2131366308;

  public static final int transition_transform = 2131366309;

  public static final int triangle = 2131366319;

  /**
   * The value rises 331 from triangle at 2131366319. This is the largest gap between neighbouring
   * constants in the class.
   */
  public static final int unchecked = 2131366650;

  public static final int uniform = 2131366659;

  public static final int unlabeled = 2131366662;

  public static final int up = 2131366664;

  public static final int versionTextView = 2131366712;

  public static final int video_decoder_gl_surface_view = 2131366722;

  public static final int view_offset_helper = 2131366761;

  public static final int view_tree_lifecycle_owner = 2131366772;

  public static final int view_tree_saved_state_registry_owner = 2131366773;

  public static final int view_tree_view_model_store_owner = 2131366774;

  public static final int visible = 2131366786;

  public static final int visible_removing_fragment_view_tag = 2131366787;

  public static final int when_playing = 2131366867;

  public static final int wide = 2131366876;

  public static final int withinBounds = 2131366892;

  /**
   * wrap and wrap_content are adjacent, at 2131366895 and 2131366896.
   */
  public static final int wrap = 2131366895;

  public static final int wrap_content = 2131366896;

  public static final int zero_corner_chip = 2131366943;

  /**
   * The 603rd and highest value. It is still below Integer.MAX_VALUE (2147483647), so every
   * constant here is a positive int and no arithmetic on these literals overflows at declaration.
   */
  public static final int zoom = 2131366946;
}

/*
 * Holds a flat table of named int constants and does no work of its own. There are two kinds of
 * field: those given a literal in their declaration, which are compile-time constant variables,
 * and blank finals whose values are set once in the closing static block. Which kind a field is
 * matters to callers. Constant variables are copied into referencing classes at compile time and
 * can be used as switch case labels. Blank finals are read through the field at run time, so
 * reading one makes the class initialize. No field reads another, so the values do not depend on
 * each other.
 */
package app.res2;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so the language supplies a public
 * no-argument one, but an instance would hold nothing because every member is static. There is no
 * mutable state: each field is final and is fixed either in its declaration or in the static
 * block.
 */
public final class ViewIds {
	/**
	 * These upper-case names are constant variables. A class that reads NO_DEBUG or SHOW_ALL gets
	 * the literal written into its own compiled code, so if a value here changes, every such class
	 * must be recompiled or it will keep using the old number. SHOW_ALL, SHOW_PATH and
	 * SHOW_PROGRESS run consecutively: 2131361868, 2131361869 and 2131361870.
	 */
	public static final int NO_DEBUG = 2131361852;
	public static final int SHOW_ALL = 2131361868;
	public static final int SHOW_PATH = 2131361869;
	public static final int SHOW_PROGRESS = 2131361870;
	/**
	 * Numeric order does not follow declaration order here. TOP_END is 2131361884, one below
	 * TOP_START at 2131361885, and BOTTOM_END is 2131361797, one below BOTTOM_START at 2131361798.
	 * The values follow the spelling, with END before START, so code that treats each pair as
	 * start-then-end by value would get them backwards.
	 */
	public static final int TOP_START = 2131361885;
	public static final int TOP_END = 2131361884;
	public static final int BOTTOM_START = 2131361798;
	public static final int BOTTOM_END = 2131361797;
	
	/**
	 * From here the list mixes literal-initialized fields with blank finals such as drawer_layout
	 * and frameLayout. The form of each declaration decides its behaviour. For example, add
	 * (2131362060) can label a switch case, but drawer_layout cannot, because a blank final
	 * assigned in a static initializer is not a constant expression.
	 */
	public static final int accelerate = 2131361903;
	public static final int add = 2131362060;
	public static final int adjust_height = 2131362073;
	public static final int adjust_width = 2131362074;
	public static final int auto = 2131362260;
	public static final int barrier = 2131362304;
	public static final int bottom = 2131362434;
	public static final int bounce = 2131362442;
	public static final int center = 2131362749;
	public static final int checked = 2131362811;
	/**
	 * chip is 2131362826 and chip1 is 2131362827. The rest of the chip run is declared further
	 * down: chip2 is 2131362828, chip3 is 2131362829 and chip_group is 2131362831. Declaration
	 * position says nothing about how close two values are.
	 */
	public static final int chip = 2131362826;
	public static final int chip1 = 2131362827;
	public static final int chronometer = 2131362835;
	public static final int confirm_button = 2131362966;
	public static final int container = 2131362975;
	public static final int content = 2131362978;
	public static final int coordinator = 2131363005;
	public static final int dialog_button = 2131363169;
	/**
	 * The drag constants are declared in two places but form one consecutive run in name order:
	 * dragDown 2131363251, dragEnd 2131363252, dragLeft 2131363253, dragRight 2131363254,
	 * dragStart 2131363255, dragUp 2131363256. dragDown, dragLeft and dragUp appear further down
	 * the list.
	 */
	public static final int dragEnd = 2131363252;
	public static final int dragRight = 2131363254;
	public static final int dragStart = 2131363255;
	/**
	 * The first blank final in the class. Its value, 2131363260, is given in the static block, and
	 * Java requires every blank static final to be assigned exactly once there. Deleting that
	 * assignment or adding a second one is a compile error. Because this is not a constant
	 * variable, reading drawer_layout from another class triggers initialization of this class,
	 * which runs the whole static block first.
	 */
	public static final int drawer_layout;
	public static final int edit_query = 2131363309;
	public static final int end = 2131363398;
	public static final int end_padder = 2131363400;
	public static final int expanded_menu = 2131363540;
	public static final int filled = 2131363615;
	public static final int flip = 2131363664;
	public static final int frameLayout;
	public static final int ghost_view = 2131363831;
	public static final int ghost_view_holder = 2131363832;
	public static final int group_divider = 2131363898;
	public static final int guideline = 2131363906;
	public static final int horizontal = 2131363997;
	public static final int icon = 2131364018;
	public static final int image = 2131364026;
	/**
	 * image1 through image4 are blank finals holding 2131364027 to 2131364030. The
	 * literal-initialized imageContainer sits between image1 and image2 in the source. The run
	 * starts right after image (2131364026) and continues with imageAction at 2131364031. Mixing
	 * the two kinds of field in the source does not affect the values.
	 */
	public static final int image1;
	public static final int imageContainer = 2131364033;
	public static final int image2;
	public static final int image3;
	public static final int image4;
	public static final int italic = 2131364170;
	public static final int item_touch_helper_previous_elevation = 2131364176;
	public static final int layout = 2131364282;
	public static final int left = 2131364327;
	/**
	 * left_to_right (2131364330) and leftToRight (2131364328, declared later) are separate fields
	 * with different values. The same holds for right_to_left (2131365537) and rightToLeft
	 * (2131365529). Code that compares a value against one spelling will not match the other, so
	 * the two are not interchangeable.
	 */
	public static final int left_to_right = 2131364330;
	public static final int listMode = 2131364371;
	public static final int line1 = 2131364346;
	public static final int line3 = 2131364348;
	public static final int messImgPreview;
	public static final int message = 2131364661;
	public static final int middle = 2131364695;
	public static final int none = 2131364880;
	public static final int parallax = 2131365037;
	public static final int parent = 2131365038;
	public static final int parentPanel = 2131365039;
	public static final int path = 2131365047;
	public static final int percent = 2131365088;
	public static final int progressBar = 2131365248;
	public static final int rectangles = 2131365446;
	public static final int restart = 2131365499;
	public static final int reverse = 2131365506;
	public static final int rightToLeft = 2131365529;
	public static final int right_to_left = 2131365537;
	public static final int rpWebsite = 2131365583;
	/**
	 * The four rv fields are blank finals whose static-block values run consecutively in name
	 * order: rvComments 2131365591, rvEmpty 2131365592, rvGifs 2131365593, rvMain 2131365594.
	 * Because they are read at run time, changing one here needs only this class recompiled.
	 */
	public static final int rvComments;
	public static final int rvEmpty;
	public static final int rvGifs;
	public static final int rvMain;
	public static final int surface_view = 2131366019;
	public static final int swipe_container;
	/**
	 * The sett fields form one consecutive run of 21 values, 2131365748 through 2131365768,
	 * ordered by name. settAvatarImg is declared last in this block but holds the lowest value,
	 * 2131365748. settEmailTxt and settFullnameTxt, declared far below, fill 2131365753 and
	 * 2131365755 inside the same run.
	 */
	public static final int settBackButt;
	public static final int settBioButt;
	public static final int settContactUsButt;
	public static final int settEmailButt;
	public static final int settFullnameButt;
	public static final int settLogoutButt;
	public static final int settNotificationsButt;
	public static final int settNotificationsSwitch;
	public static final int settOptionsLayout;
	public static final int settOvCancel;
	public static final int settOvEditText;
	public static final int settOvSaveButt;
	public static final int settOvTitleTxt;
	public static final int settProfilePhotoButt;
	public static final int settResetPasswordButt;
	public static final int settTosButt;
	public static final int settUsernameButt;
	public static final int settUsernameTxt;
	public static final int settAvatarImg;
	public static final int selection_type = 2131365713;
	public static final int text = 2131366115;
	public static final int text2 = 2131366116;
	public static final int time = 2131366216;
	public static final int title = 2131366230;
	public static final int top = 2131366276;
	public static final int topBar = 2131366278;
	public static final int topPanel = 2131366280;
	public static final int uniform = 2131366659;
	public static final int videoAction;
	public static final int view = 2131366728;
	public static final int webView;

	/**
	 * tosBackButt (2131366285) is a blank final, and tosLayout, a literal constant declared much
	 * further down, is the next value, 2131366286. How a field is declared does not follow how its
	 * value relates to its neighbours.
	 */
	public static final int tosBackButt;
	/**
	 * emailLayout is a compile-time constant (2131363360) while etEmail beside it is a blank final
	 * (2131363419). If a caller uses both in one switch, only emailLayout can appear as a case
	 * label; etEmail has to be compared with if or equals-style logic.
	 */
	public static final int emailLayout = 2131363360;
	public static final int etEmail;
	public static final int tvWelcomeMsg = 2131366506;
	public static final int btnRegister;
	public static final int btnLogin;

	public static final int actionClose;

	public static final int actionPost;
	public static final int profileAction;

	public static final int searchAction;
	public static final int actionShares;
	public static final int backAction;
	public static final int actionTweets;
	public static final int cnotAvatarimg;
	public static final int tvFullname;
	public static final int actionHigh;
	public static final int actionNotification;
	public static final int likesInd;
	public static final int commentsInd;
	public static final int actionComments;

	public static final int actionEditCover;

	public static final int tvGroupUserName;

	public static final int actionSendMessageProgress;

	public static final int actionSendMessage;

	/**
	 * CoverImage, PostImage and FileSelected differ only in case from other names, and Java
	 * identifiers are case-sensitive. CoverImage is 2131361806 while coverImage is 2131363025, and
	 * PostImage is 2131361861 while postImage is 2131365204. Choosing the wrong capitalization
	 * compiles without complaint but yields a different number.
	 */
	public static final int CoverImage;
	public static final int PostImage;
	public static final int FileSelected;

	public static final int uLayout = 2131366637;
	public static final int etBio;
	public static final int etWebsite;
	public static final int etUserName;
	public static final int etFullName;

	/**
	 * VideoPlayerContainer is 2131361898 and VideoQulityCon, declared near the end, is 2131361899.
	 * They are adjacent because upper-case names come before lower-case ones in ASCII order, as
	 * the static block shows.
	 */
	public static final int VideoPlayerContainer;

	public static final int blocking = 2131362384;
	public static final int settEmailTxt;
	public static final int peopleInd;
	public static final int tweetsInd;
	public static final int imageAction;
	/**
	 * searchCo (2131365653) is a literal constant surrounded by blank finals. It falls between
	 * searchAction (2131365652) and searchImage (2131365655), which are assigned in the static
	 * block.
	 */
	public static final int searchCo = 2131365653;
	public static final int cnotNotificationTxt;
	public static final int imgUserAvatar;
	public static final int cnotFullnameTxt;
	public static final int clear_text = 2131362852;
	public static final int search_close_btn = 2131365660;
	public static final int actionSearch;
	public static final int list_slidermenu;
	public static final int tvText;
	public static final int etSearch;
	public static final int aphAdTitletxt;

	public static final int tvTimesAgo;
	public static final int profileImage;
	public static final int postsInd;
	public static final int followersInd;
	public static final int followingInd;
	public static final int tvFollowersCount;
	public static final int tvFollowingCount;
	public static final int followers;
	public static final int following;
	/**
	 * followText (2131363691) and FollowText (2131361823, declared in the last block) are distinct
	 * fields that differ only by the case of one letter. followText leads a consecutive run:
	 * followers 2131363692, followersInd 2131363693, following 2131363694, followingInd
	 * 2131363695.
	 */
	public static final int followText;
	public static final int tvWebsite;
	public static final int tvWholeLength;
	public static final int actionGroups;
	public static final int groupsInd;
	public static final int tvKeywords;
	public static final int tvDescription;
	public static final int sharesInd;
	public static final int etKeywords;
	public static final int groupAction;
	public static final int tvMembersCount;

	public static final int homeAction;
	/**
	 * Both navigation_header_container and rpLayout are literal-initialized, so their numbers are
	 * written into any class that uses them. The blank finals mixed in around them are looked up
	 * at run time instead.
	 */
	public static final int navigation_header_container = 2131364827;
	public static final int imgPlay;
	public static final int etTitle;

	public static final int cnotDateTxt;
	public static final int mp3Action;
	public static final int rebuzzedAction;
	public static final int tvLikeCount;
	public static final int tvRebuzzedCount;
	public static final int rpLayout = 2131365582;

	public static final int menuAction;
	public static final int etPostBody;

	public static final int imgLiked;
	public static final int tvCommentsCount;
	public static final int actionDelete;
	public static final int tvCurrentLength;
	public static final int tvUserName;
	/**
	 * tvUserName is 2131366496 and tvUserName2 is 2131366497, one apart because the second name
	 * extends the first.
	 */
	public static final int tvUserName2;

	public static final int actionCreateGroup;
	/**
	 * tvFullName (2131366389) and tvFullname (2131366390, declared above) differ only in the case
	 * of the N. Upper-case N sorts before lower-case n, which matches the lower value going to
	 * tvFullName.
	 */
	public static final int tvFullName;
	public static final int actionEdit;

	/**
	 * material_timepicker_mode_button (2131364553) is declared apart from the other timepicker
	 * constants. Its value falls between material_timepicker_edit_text (2131364552) and
	 * material_timepicker_ok_button (2131364554).
	 */
	public static final int material_timepicker_mode_button = 2131364553;

	public static final int editWebsite;
	public static final int actionPeople;
	public static final int actionFollow;
	public static final int imagesCount;
	public static final int imagesCountContainer;

	public static final int img;
	public static final int actionMessage;

	public static final int searchImage;
	public static final int recordingImage;
	/**
	 * exo_shutter, exo_play, exo_content_frame and exo_subtitles are literal constants declared
	 * outside the main exo group further down. The values still interleave by name:
	 * exo_content_frame 2131363467 comes before exo_controller 2131363468, and exo_play 2131363487
	 * comes after exo_pause 2131363486.
	 */
	public static final int exo_shutter = 2131363500;
	public static final int tv_start_now;
	/**
	 * The ad constants are split between this spot and a later one, but they share one range:
	 * ad_advertiser 2131362049, ad_app_icon 2131362050, ad_body 2131362051, ad_call_to_action
	 * 2131362052, ad_headline 2131362054, ad_media 2131362055, ad_price 2131362057, ad_stars
	 * 2131362058, ad_store 2131362059.
	 */
	public static final int ad_app_icon = 2131362050;
	public static final int ad_headline = 2131362054;
	public static final int ad_stars = 2131362058;
	public static final int ad_price = 2131362057;
	public static final int ad_store = 2131362059;
	public static final int ad_advertiser = 2131362049;
	public static final int fl_adplaceholder = 2131363645;
	public static final int tv_view_groups;
	public static final int exo_play = 2131363487;

	public static final int forward = 2131363781;
	public static final int ivEmptyComments;
	public static final int tv_initial_msg;
	public static final int bioLayout = 2131362374;
	public static final int tvBio;
	public static final int actionHome;

	public static final int title_template = 2131366237;
	public static final int bottombar = 2131362441;
	public static final int btn_late = 2131362535;
	public static final int tvGroupName;
	public static final int exo_content_frame = 2131363467;
	public static final int exo_subtitles = 2131363503;
	public static final int btn_not_good = 2131362544;

	/**
	 * The 32 accessibility_custom_action fields take the consecutive values 2131361908 to
	 * 2131361939, but in text order of the suffix rather than numeric order. _0 is 2131361908, _1
	 * is 2131361909, _10 is 2131361910, and _2 is only 2131361920. So the value for index n is not
	 * accessibility_custom_action_0 plus n. For n = 2, that sum gives 2131361910, which is the
	 * value of _10.
	 */
	public static final int accessibility_action_clickable_span = 2131361907;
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
	public static final int accessibility_custom_action_9 = 2131361939;
	/**
	 * action0 (2131361970) and action_bar (2131362002) are literal constants. Between them, the
	 * blank finals actionAddImage through actionTweets take the 30 consecutive values 2131361971
	 * to 2131362000. One numeric run can therefore contain both kinds of field.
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
	public static final int action_text = 2131362036;
	public static final int actions = 2131362039;
	public static final int activity_chooser_view_content = 2131362040;
	public static final int ad_body = 2131362051;
	public static final int ad_call_to_action = 2131362052;
	public static final int ad_media = 2131362055;
	public static final int alertTitle = 2131362099;
	public static final int aligned = 2131362123;
	public static final int always = 2131362130;
	public static final int animateToEnd = 2131362146;
	public static final int animateToStart = 2131362147;
	public static final int asConfigured = 2131362249;
	public static final int async = 2131362253;
	public static final int autoComplete = 2131362261;
	public static final int autoCompleteToEnd = 2131362262;
	public static final int autoCompleteToStart = 2131362263;
	public static final int backward = 2131362285;
	public static final int banner_container = 2131362294;
	public static final int baseline = 2131362306;
	public static final int beginning = 2131362356;
	public static final int bottom_to_top = 2131362440;
	public static final int browser_actions_header_text = 2131362466;
	public static final int browser_actions_menu_item_icon = 2131362467;
	public static final int browser_actions_menu_item_text = 2131362468;
	public static final int browser_actions_menu_items = 2131362469;
	public static final int browser_actions_menu_view = 2131362470;
	public static final int bt_container = 2131362476;
	public static final int btn_good = 2131362531;
	public static final int buttonPanel = 2131362595;
	public static final int cancel_action = 2131362665;
	public static final int cancel_button = 2131362666;
	public static final int chain = 2131362759;
	public static final int checkbox = 2131362793;
	public static final int chip2 = 2131362828;
	public static final int chip3 = 2131362829;
	public static final int chip_group = 2131362831;
	public static final int circle_center = 2131362841;
	public static final int clockwise = 2131362873;
	public static final int cnotAvatarimgCon = 2131362902;
	public static final int collapseActionView = 2131362928;
	public static final int common = 2131362960;
	public static final int contentPanel = 2131362980;
	public static final int contiguous = 2131362994;
	public static final int cos = 2131363012;
	public static final int counterclockwise = 2131363019;
	public static final int cusLayout = 2131363084;
	public static final int custom = 2131363085;
	public static final int customPanel = 2131363086;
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
	public static final int detailsContainor = 2131363164;
	public static final int disableHome = 2131363203;
	/**
	 * discInd2, discInd3 and discInd4 are consecutive: 2131363206, 2131363207 and 2131363208.
	 * disjoint follows at 2131363210.
	 */
	public static final int discInd2 = 2131363206;
	public static final int discInd3 = 2131363207;
	public static final int discInd4 = 2131363208;
	public static final int disjoint = 2131363210;
	public static final int dragDown = 2131363251;
	public static final int dragLeft = 2131363253;
	public static final int dragUp = 2131363256;
	public static final int dropdown_menu = 2131363270;
	public static final int easeIn = 2131363286;
	public static final int easeInOut = 2131363287;
	public static final int easeOut = 2131363288;
	public static final int elastic = 2131363354;
	public static final int endToStart = 2131363399;
	public static final int exo_artwork = 2131363460;
	public static final int exo_buffering = 2131363464;
	public static final int exo_controller = 2131363468;
	public static final int exo_controller_placeholder = 2131363469;
	public static final int exo_duration = 2131363471;
	public static final int exo_error_message = 2131363472;
	public static final int exo_ffwd = 2131363475;
	public static final int exo_next = 2131363482;
	public static final int exo_overlay = 2131363485;
	public static final int exo_pause = 2131363486;
	public static final int exo_position = 2131363490;
	public static final int exo_prev = 2131363491;
	public static final int exo_progress = 2131363492;
	public static final int exo_repeat_toggle = 2131363494;
	public static final int exo_rew = 2131363495;
	public static final int exo_shuffle = 2131363499;
	public static final int exo_track_selection_view = 2131363506;
	public static final int expand_activities_button = 2131363528;
	public static final int fade = 2131363565;
	public static final int fill = 2131363612;
	public static final int fit = 2131363633;
	public static final int fixed = 2131363640;
	public static final int fixed_height = 2131363641;
	public static final int fixed_width = 2131363642;
	public static final int floating = 2131363667;
	public static final int forever = 2131363710;
	public static final int fragment_container_view_tag = 2131363787;
	public static final int glide_custom_view_target_tag = 2131363853;
	public static final int gone = 2131363858;
	public static final int header_title = 2131363937;
	public static final int home = 2131363979;
	public static final int homeAsUp = 2131363981;
	public static final int honorRequest = 2131363993;
	public static final int icon_group = 2131364020;
	public static final int icon_only = 2131364021;
	public static final int ifRoom = 2131364023;
	public static final int ignore = 2131364024;
	public static final int ignoreRequest = 2131364025;
	/**
	 * imageView is 2131364034 and imageView2 is 2131364036. These are literal constants, unlike
	 * the nearby blank finals image1 to image4.
	 */
	public static final int imageView = 2131364034;
	public static final int imageView2 = 2131364036;
	public static final int info = 2131364146;
	public static final int invisible = 2131364166;
	public static final int inward = 2131364167;
	public static final int jumpToEnd = 2131364216;
	public static final int jumpToStart = 2131364217;
	public static final int labeled = 2131364245;
	public static final int leftToRight = 2131364328;
	public static final int light = 2131364338;
	public static final int linear = 2131364349;
	public static final int list_item = 2131364372;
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
	public static final int material_timepicker_ok_button = 2131364554;
	public static final int material_timepicker_view = 2131364555;
	public static final int material_value_index = 2131364557;
	public static final int media_actions = 2131364625;
	public static final int mini = 2131364699;
	public static final int month_grid = 2131364731;
	public static final int month_navigation_bar = 2131364732;
	public static final int month_navigation_fragment_toggle = 2131364733;
	public static final int month_navigation_next = 2131364734;
	public static final int month_navigation_previous = 2131364735;
	public static final int month_title = 2131364736;
	public static final int motion_base = 2131364741;
	/**
	 * The mtrl constants run consecutively from mtrl_anchor_parent (2131364753) to
	 * mtrl_view_tag_bottom_padding (2131364775), 23 values in name order, so
	 * mtrl_calendar_day_selector_frame is 2131364754.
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
	public static final int nLayout = 2131364797;
	public static final int never = 2131364850;
	public static final int normal = 2131364881;
	public static final int notLayout = 2131364882;
	public static final int notification_background = 2131364893;
	public static final int notification_main_column = 2131364895;
	public static final int notification_main_column_container = 2131364896;
	public static final int off = 2131364946;
	public static final int on = 2131364954;
	public static final int outline = 2131364996;
	public static final int outward = 2131364997;
	public static final int packed = 2131365013;
	public static final int parentRelative = 2131365040;
	public static final int parent_matrix = 2131365041;
	public static final int password_toggle = 2131365046;
	public static final int pathRelative = 2131365048;
	public static final int photoLayout = 2131365110;
	public static final int pin = 2131365117;
	public static final int position = 2131365201;
	public static final int postCommentContainer = 2131365203;
	public static final int postLayout = 2131365205;
	public static final int progress_circular = 2131365263;
	public static final int progress_horizontal = 2131365266;
	public static final int radial = 2131365307;
	public static final int radio = 2131365309;
	public static final int reverseSawtooth = 2131365507;
	public static final int rich_link_card = 2131365520;
	public static final int rich_link_desp = 2131365521;
	public static final int rich_link_favicon = 2131365522;
	public static final int rich_link_image = 2131365523;
	public static final int rich_link_original_url = 2131365524;
	public static final int rich_link_title = 2131365525;
	public static final int rich_link_url = 2131365526;
	public static final int right = 2131365527;
	public static final int right_icon = 2131365531;
	public static final int right_side = 2131365536;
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
	public static final int search_badge = 2131365657;
	public static final int search_bar = 2131365658;
	public static final int search_button = 2131365659;
	public static final int search_edit_frame = 2131365661;
	public static final int search_go_btn = 2131365662;
	public static final int search_mag_icon = 2131365664;
	public static final int search_plate = 2131365665;
	public static final int search_src_text = 2131365666;
	public static final int search_voice_btn = 2131365670;
	public static final int select_dialog_listview = 2131365699;
	public static final int selected = 2131365705;
	public static final int sepr = 2131365718;
	public static final int shimmer_container = 2131365787;
	public static final int shortcut = 2131365793;
	public static final int showCustom = 2131365796;
	public static final int showHome = 2131365798;
	public static final int showTitle = 2131365799;
	public static final int sin = 2131365832;
	public static final int slide = 2131365856;
	public static final int snackbar_action = 2131365865;
	public static final int snackbar_text = 2131365866;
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
	public static final int submenuarrow = 2131366005;
	public static final int submit_area = 2131366006;
	public static final int tabMode = 2131366053;
	/**
	 * The tag constants are not one continuous run. tag_accessibility_actions through
	 * tag_accessibility_pane_title are 2131366076 to 2131366079, then tag_screen_reader_focusable
	 * is 2131366089, and tag_transition_group through tag_unhandled_key_listeners are 2131366092
	 * to 2131366094.
	 */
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
	public static final int textSpacerNoButtons = 2131366122;
	public static final int textSpacerNoTitle = 2131366123;
	/**
	 * The textView fields also follow text order, not numeric suffix: textView12 is 2131366130,
	 * textView17 is 2131366131, textView4 is 2131366134 and textView9 is 2131366139. So textView4
	 * has a higher value than textView12.
	 */
	public static final int textView12 = 2131366130;
	public static final int textView17 = 2131366131;
	public static final int textView4 = 2131366134;
	public static final int textView9 = 2131366139;
	public static final int text_input_end_icon = 2131366153;
	public static final int text_input_error_icon = 2131366154;
	public static final int text_input_start_icon = 2131366156;
	public static final int textinput_counter = 2131366177;
	public static final int textinput_error = 2131366178;
	public static final int textinput_helper_text = 2131366179;
	public static final int textinput_placeholder = 2131366180;
	public static final int textinput_prefix_text = 2131366181;
	public static final int textinput_suffix_text = 2131366182;
	public static final int texture_view = 2131366184;
	public static final int titleDividerNoCustom = 2131366231;
	public static final int top_to_bottom = 2131366283;
	public static final int tosLayout = 2131366286;
	public static final int touch_outside = 2131366289;
	public static final int transition_current_scene = 2131366305;
	public static final int transition_layout_save = 2131366306;
	public static final int transition_position = 2131366307;
	public static final int transition_scene_layoutid_cache = 2131366308;
	public static final int transition_transform = 2131366309;
	public static final int triangle = 2131366319;
	public static final int ultraviewpager_page_container = 2131366646;
	public static final int unchecked = 2131366650;
	public static final int unlabeled = 2131366662;
	public static final int up = 2131366664;
	public static final int useLogo = 2131366674;
	public static final int vertical = 2131366713;
	public static final int view_offset_helper = 2131366761;
	public static final int view_tree_view_model_store_owner = 2131366774;
	public static final int visible = 2131366786;
	public static final int visible_removing_fragment_view_tag = 2131366787;
	public static final int when_playing = 2131366867;
	public static final int wide = 2131366876;
	public static final int withText = 2131366891;
	public static final int withinBounds = 2131366892;
	public static final int wrap = 2131366895;
	public static final int wrap_content = 2131366896;
	public static final int zero_corner_chip = 2131366943;
	public static final int zoom = 2131366946;

	/**
	 * Each blank final in this last block is assigned in the static block below, like those
	 * declared earlier. Java allows a blank static final to be declared anywhere in the class body
	 * as long as a static initializer assigns it exactly once.
	 */
	public static final int FollowText;
	public static final int VideoQulityCon;
	public static final int WhatsOnMind;
	public static final int actionAddImage;
	public static final int actionFollowers;
	public static final int actionFollowing;
	public static final int actionForgot;
	public static final int actionLikes;
	public static final int actionLow;
	public static final int actionMedium;
	public static final int actionPosts;
	public static final int actionProfile;
	public static final int actionRecord;
	public static final int actionSettings;
	public static final int addPostAction;
	public static final int adphDismissButt;
	public static final int chatAction;
	public static final int chatImage;
	public static final int circleImageView;
	public static final int compressionResults;
	public static final int coverImage;
	public static final int cphImage;
	public static final int etDescription;
	public static final int etPassword;
	public static final int gifAction;
	public static final int groupContainer;
	public static final int groupsAction;
	public static final int homeImage;
	public static final int iv_group_post;
	public static final int iv_move_to_top;
	/**
	 * nestedScrollView (2131364843) and nestedscrollview (2131364845) are two fields that differ
	 * only in case and hold different values. A caller that picks the wrong spelling still
	 * compiles.
	 */
	public static final int nestedScrollView;
	public static final int nestedscrollview;
	public static final int notNotificationslistView;
	public static final int playPauseAction;
	public static final int postCommentAction;
	public static final int postImage;
	public static final int recordAction;
	public static final int refreshControl;
	public static final int richLinkView;
	public static final int seekBar;
	public static final int selectedImage;
	public static final int settFullnameTxt;
	public static final int spinner;
	public static final int statistics;
	public static final int thisUserImage;
	public static final int toolbar;
	public static final int topActions;
	public static final int tv_corrupt_file;
	public static final int tv_whats_on_mind;
	public static final int ultra_viewpager;
	public static final int video_view;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// The block runs once, when the class is first initialized. Reading a constant variable
		// such as NO_DEBUG from another class does not trigger it, but reading any field assigned
		// here does. The assignments are written in ASCII order of name, upper case first, and the
		// values rise strictly down the block, from CoverImage 2131361806 to webView 2131366851.
		// No assignment reads another field, so reordering these lines would not change any value.
		CoverImage = 2131361806;
		FileSelected = 2131361822;
		FollowText = 2131361823;
		PostImage = 2131361861;
		VideoPlayerContainer = 2131361898;
		VideoQulityCon = 2131361899;
		WhatsOnMind = 2131361900;
		actionAddImage = 2131361971;
		actionClose = 2131361972;
		actionComments = 2131361973;
		actionCreateGroup = 2131361974;
		actionDelete = 2131361975;
		actionEdit = 2131361976;
		actionEditCover = 2131361977;
		actionFollow = 2131361978;
		actionFollowers = 2131361979;
		actionFollowing = 2131361980;
		actionForgot = 2131361981;
		actionGroups = 2131361982;
		actionHigh = 2131361983;
		actionHome = 2131361984;
		actionLikes = 2131361985;
		actionLow = 2131361986;
		actionMedium = 2131361987;
		actionMessage = 2131361988;
		actionNotification = 2131361989;
		actionPeople = 2131361990;
		actionPost = 2131361991;
		actionPosts = 2131361992;
		actionProfile = 2131361993;
		actionRecord = 2131361994;
		actionSearch = 2131361995;
		actionSendMessage = 2131361996;
		actionSendMessageProgress = 2131361997;
		actionSettings = 2131361998;
		actionShares = 2131361999;
		actionTweets = 2131362000;
		addPostAction = 2131362061;
		adphDismissButt = 2131362075;
		aphAdTitletxt = 2131362157;
		backAction = 2131362279;
		btnLogin = 2131362487;
		btnRegister = 2131362498;
		chatAction = 2131362784;
		chatImage = 2131362785;
		circleImageView = 2131362838;
		cnotAvatarimg = 2131362901;
		cnotDateTxt = 2131362903;
		cnotFullnameTxt = 2131362904;
		cnotNotificationTxt = 2131362905;
		commentsInd = 2131362959;
		compressionResults = 2131362964;
		coverImage = 2131363025;
		cphImage = 2131363029;
		// drawer_layout is declared near the top of the class but assigned here, among the names
		// starting with d. The order of the assignments is independent of where each field is
		// declared.
		drawer_layout = 2131363260;
		editWebsite = 2131363300;
		etBio = 2131363416;
		etDescription = 2131363418;
		etEmail = 2131363419;
		etFullName = 2131363422;
		etKeywords = 2131363423;
		etPassword = 2131363424;
		etPostBody = 2131363425;
		etSearch = 2131363426;
		etTitle = 2131363429;
		etUserName = 2131363430;
		etWebsite = 2131363431;
		followText = 2131363691;
		followers = 2131363692;
		followersInd = 2131363693;
		following = 2131363694;
		followingInd = 2131363695;
		frameLayout = 2131363793;
		gifAction = 2131363833;
		groupAction = 2131363896;
		groupContainer = 2131363897;
		groupsAction = 2131363904;
		groupsInd = 2131363905;
		homeAction = 2131363980;
		homeImage = 2131363984;
		// image1 to image4 get the consecutive values 2131364027 to 2131364030, and imageAction
		// continues the run at 2131364031.
		image1 = 2131364027;
		image2 = 2131364028;
		image3 = 2131364029;
		image4 = 2131364030;
		imageAction = 2131364031;
		imagesCount = 2131364071;
		imagesCountContainer = 2131364072;
		img = 2131364074;
		imgLiked = 2131364086;
		imgPlay = 2131364090;
		imgUserAvatar = 2131364109;
		ivEmptyComments = 2131364178;
		iv_group_post = 2131364194;
		iv_move_to_top = 2131364199;
		likesInd = 2131364343;
		list_slidermenu = 2131364373;
		menuAction = 2131364632;
		messImgPreview = 2131364660;
		mp3Action = 2131364751;
		nestedScrollView = 2131364843;
		nestedscrollview = 2131364845;
		notNotificationslistView = 2131364883;
		peopleInd = 2131365087;
		playPauseAction = 2131365153;
		postCommentAction = 2131365202;
		postImage = 2131365204;
		postsInd = 2131365208;
		profileAction = 2131365242;
		profileImage = 2131365243;
		rebuzzedAction = 2131365439;
		recordAction = 2131365442;
		recordingImage = 2131365444;
		refreshControl = 2131365466;
		richLinkView = 2131365519;
		rvComments = 2131365591;
		rvEmpty = 2131365592;
		rvGifs = 2131365593;
		rvMain = 2131365594;
		searchAction = 2131365652;
		searchImage = 2131365655;
		seekBar = 2131365693;
		selectedImage = 2131365706;
		// The 21 sett assignments run without a gap from 2131365748 to 2131365768, and each value
		// is exactly one more than the one before, in name order.
		settAvatarImg = 2131365748;
		settBackButt = 2131365749;
		settBioButt = 2131365750;
		settContactUsButt = 2131365751;
		settEmailButt = 2131365752;
		settEmailTxt = 2131365753;
		settFullnameButt = 2131365754;
		settFullnameTxt = 2131365755;
		settLogoutButt = 2131365756;
		settNotificationsButt = 2131365757;
		settNotificationsSwitch = 2131365758;
		settOptionsLayout = 2131365759;
		settOvCancel = 2131365760;
		settOvEditText = 2131365761;
		settOvSaveButt = 2131365762;
		settOvTitleTxt = 2131365763;
		settProfilePhotoButt = 2131365764;
		settResetPasswordButt = 2131365765;
		settTosButt = 2131365766;
		settUsernameButt = 2131365767;
		settUsernameTxt = 2131365768;
		sharesInd = 2131365783;
		spinner = 2131365922;
		statistics = 2131365964;
		swipe_container = 2131366032;
		thisUserImage = 2131366199;
		toolbar = 2131366254;
		topActions = 2131366277;
		tosBackButt = 2131366285;
		tvBio = 2131366349;
		tvCommentsCount = 2131366354;
		tvCurrentLength = 2131366361;
		tvDescription = 2131366370;
		tvFollowersCount = 2131366386;
		tvFollowingCount = 2131366387;
		// tvFullName is assigned just before tvFullname because N sorts before n. Their values,
		// 2131366389 and 2131366390, are one apart.
		tvFullName = 2131366389;
		tvFullname = 2131366390;
		tvGroupName = 2131366392;
		tvGroupUserName = 2131366393;
		tvKeywords = 2131366402;
		tvLikeCount = 2131366405;
		tvMembersCount = 2131366409;
		tvRebuzzedCount = 2131366441;
		tvText = 2131366475;
		tvTimesAgo = 2131366477;
		tvUserName = 2131366496;
		tvUserName2 = 2131366497;
		tvWebsite = 2131366505;
		tvWholeLength = 2131366507;
		tv_corrupt_file = 2131366518;
		tv_initial_msg = 2131366539;
		tv_start_now = 2131366563;
		tv_view_groups = 2131366570;
		tv_whats_on_mind = 2131366574;
		tweetsInd = 2131366577;
		ultra_viewpager = 2131366645;
		videoAction = 2131366719;
		video_view = 2131366726;
		// webView is assigned last and gets 2131366851, the highest value in this block.
		webView = 2131366851;
	}
}

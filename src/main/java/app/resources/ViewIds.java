/*
 * Maps view names to fixed int identifiers, held as public static final fields of one final class
 * that has no methods. Most fields are given their number on the declaration line. These are
 * compile-time constants that the compiler copies into every class that reads them. The rest are
 * declared blank and receive their number exactly once in the static initializer at the end, so
 * other classes read them from this class at run time, after it has been initialized. Both kinds
 * sit in one list sorted by character code, and the numbers climb as the names advance. Nothing
 * changes after initialization, and no call order applies beyond reading a field.
 */
package app.resources;

/**
 * Callers look up a view's number by name, for example ViewIds.ENGLISH, which yields 2131361814.
 * The class holds no instance state, so every reader sees the same values. The smallest number is
 * AFRIKAANS at 2131361792 and the largest is zero_corner_chip at 2131366943. That span of 5151
 * sits well under the int maximum of 2147483647, so every value is positive and no arithmetic near
 * these numbers can overflow.
 */
public final class ViewIds {
	/**
	 * A field written as "static final int X = literal" is a constant expression. A class that
	 * reads it gets the number baked into its own bytecode, and reading it does not trigger this
	 * class's initialization. It can also serve as a case label in a switch. If the number here
	 * changes, every reader must be recompiled, or it keeps the old value.
	 */
	public static final int AFRIKAANS = 2131361792;
	public static final int ALT = 2131361793;
	public static final int ARABIC = 2131361794;
	/**
	 * The numbers are not contiguous. ARABIC is 2131361794 and BENGALI is 2131361796, and no field
	 * here holds 2131361795. Code must not step from one field to the next by adding one unless
	 * the two numbers are known to be adjacent.
	 */
	public static final int BENGALI = 2131361796;
	public static final int BOTTOM_END = 2131361797;
	public static final int BOTTOM_START = 2131361798;
	/**
	 * Java names are case-sensitive, so CENTER (2131361800) and center (2131362749) are two
	 * separate fields with different numbers. Picking the wrong case compiles without error but
	 * yields a different identifier.
	 */
	public static final int CENTER = 2131361800;
	public static final int CHINESE_SIMPLIFIED = 2131361801;
	public static final int CHINESE_TRADITIONAL = 2131361802;
	/**
	 * This field is a blank final. It has no number here; it gets 2131361803 in the static
	 * initializer. A blank final is not a constant expression, so it cannot be used as a switch
	 * case label, and readers fetch it from this class at run time. Its number still fits the
	 * sorted sequence, between CHINESE_TRADITIONAL (2131361802) and CTRL (2131361804).
	 */
	public static final int CODLinearLyt;
	public static final int CTRL = 2131361804;
	public static final int CZECH = 2131361805;
	/**
	 * Names sort by character code, and every uppercase letter comes before every lowercase one.
	 * CZECH (2131361805) therefore precedes CropOverlayView (2131361807), because 'Z' is code 90
	 * and 'r' is code 114.
	 */
	public static final int CropOverlayView = 2131361807;
	public static final int CropProgressBar = 2131361808;
	public static final int DANISH = 2131361809;
	public static final int DUTCH = 2131361810;
	public static final int ENGLISH = 2131361814;
	/**
	 * Enter_manually_gone (2131361816) follows ENGLISH (2131361814) because uppercase 'N' sorts
	 * before lowercase 'n'. It is a different field from enter_manually, which is 2131363405
	 * further down. The two must not be swapped.
	 */
	public static final int Enter_manually_gone = 2131361816;
	public static final int FARSI = 2131361817;
	public static final int FIXED_LINE = 2131361818;
	public static final int FIXED_LINE_OR_MOBILE = 2131361819;
	public static final int FRENCH = 2131361820;
	public static final int FUNCTION = 2131361821;
	public static final int GERMAN = 2131361824;
	public static final int GREEK = 2131361825;
	public static final int GUJARATI = 2131361826;
	public static final int HEBREW = 2131361827;
	public static final int HINDI = 2131361828;
	public static final int INDONESIA = 2131361829;
	public static final int ITALIAN = 2131361830;
	public static final int ImageView_image = 2131361832;
	public static final int JAPANESE = 2131361833;
	public static final int KAZAKH = 2131361834;
	public static final int KOREAN = 2131361835;
	/**
	 * LEFT is 2131361836 and the lowercase left is 2131364327. Likewise RIGHT is 2131361862 and
	 * right is 2131365527. Each pair consists of separate identifiers.
	 */
	public static final int LEFT = 2131361836;
	public static final int LOCALE_NETWORK = 2131361837;
	public static final int LOCALE_NETWORK_SIM = 2131361838;
	public static final int LOCALE_ONLY = 2131361839;
	public static final int LOCALE_SIM = 2131361840;
	public static final int LOCALE_SIM_NETWORK = 2131361841;
	public static final int MARATHI = 2131361842;
	public static final int META = 2131361843;
	public static final int MOBILE = 2131361844;
	public static final int NETWORK_LOCALE = 2131361847;
	public static final int NETWORK_LOCALE_SIM = 2131361848;
	public static final int NETWORK_ONLY = 2131361849;
	public static final int NETWORK_SIM = 2131361850;
	public static final int NETWORK_SIM_LOCALE = 2131361851;
	public static final int NO_DEBUG = 2131361852;
	public static final int OTPButtomSheet = 2131361854;
	/**
	 * PAGER is an inline constant, 2131361855. The lowercase pager is a blank final set to
	 * 2131365022 in the static initializer. They are unrelated values, and only PAGER can appear
	 * as a switch case label.
	 */
	public static final int PAGER = 2131361855;
	public static final int PERSONAL_NUMBER = 2131361856;
	public static final int POLISH = 2131361857;
	public static final int PORTUGUESE = 2131361858;
	public static final int PREMIUM_RATE = 2131361859;
	public static final int PUNJABI = 2131361860;
	public static final int RIGHT = 2131361862;
	public static final int RUSSIAN = 2131361863;
	/**
	 * Regenerate_layout_gone (2131361865) and regenerate_layout (2131365469) differ only in letter
	 * case and a suffix. They are distinct numbers, so a lookup must use the exact spelling.
	 */
	public static final int Regenerate_layout_gone = 2131361865;
	public static final int SHARED_COST = 2131361866;
	public static final int SHIFT = 2131361867;
	public static final int SHOW_ALL = 2131361868;
	public static final int SHOW_PATH = 2131361869;
	public static final int SHOW_PROGRESS = 2131361870;
	public static final int SIM_LOCALE = 2131361871;
	public static final int SIM_LOCALE_NETWORK = 2131361872;
	public static final int SIM_NETWORK = 2131361873;
	public static final int SIM_NETWORK_LOCALE = 2131361874;
	public static final int SIM_ONLY = 2131361875;
	public static final int SLOVAK = 2131361876;
	public static final int SLOVENIAN = 2131361877;
	public static final int SPANISH = 2131361878;
	public static final int SWEDISH = 2131361879;
	public static final int SYM = 2131361880;
	public static final int TAGALOG = 2131361882;
	public static final int TOLL_FREE = 2131361883;
	public static final int TOP_END = 2131361884;
	public static final int TOP_START = 2131361885;
	public static final int TURKISH = 2131361886;
	public static final int UAN = 2131361890;
	public static final int UKRAINIAN = 2131361891;
	public static final int UNKNOWN = 2131361892;
	public static final int URDU = 2131361893;
	public static final int UZBEK = 2131361894;
	public static final int VIETNAMESE = 2131361895;
	public static final int VOICEMAIL = 2131361896;
	public static final int VOIP = 2131361897;
	public static final int accelerate = 2131361903;
	public static final int accelerateDecelerate = 2131361904;
	public static final int accessibility_action_clickable_span = 2131361907;
	/**
	 * The accessibility_custom_action fields are numbered in string order of their names, not in
	 * numeric order of their suffixes. _0 is 2131361908, _1 is 2131361909, _10 is 2131361910, and
	 * _2 only comes at 2131361920. Computing _0 + 2 gives 2131361910, which is _10, not _2. Any
	 * code that indexes this family must name each field or use its own lookup table.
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
	public static final int accessibility_custom_action_2 = 2131361920;
	/**
	 * The order in this run continues as _19 (2131361919), _2 (2131361920), _20 (2131361921). That
	 * fits the string ordering noted above for this family.
	 */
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
	 * _9 is the last of the family at 2131361939, reached after _8 (2131361938). Its suffix is the
	 * smallest of the final run, yet it sorts last.
	 */
	public static final int accessibility_custom_action_9 = 2131361939;
	/**
	 * accountNumber (2131361941) and accountNumberName (2131361942) come before
	 * account_number_edit_text (2131361959). Uppercase 'N' has code 78, which is lower than '_' at
	 * 95, so the camel-case names sort first.
	 */
	public static final int accountNumber = 2131361941;
	public static final int accountNumberName = 2131361942;
	public static final int account_number_edit_text = 2131361959;
	public static final int account_number_text_input_layout = 2131361960;
	/**
	 * action0 (2131361970) precedes action_bar (2131362002) because the digit '0' has code 48,
	 * below '_' at 95. The gap of 32 between them is not filled by any field declared here.
	 */
	public static final int action0 = 2131361970;
	public static final int action_bar = 2131362002;
	public static final int action_bar_activity_content = 2131362003;
	public static final int action_bar_container = 2131362004;
	public static final int action_bar_root = 2131362005;
	public static final int action_bar_spinner = 2131362006;
	public static final int action_bar_subtitle = 2131362007;
	public static final int action_bar_title = 2131362008;
	public static final int action_close = 2131362011;
	public static final int action_container = 2131362014;
	public static final int action_context_bar = 2131362015;
	public static final int action_divider = 2131362016;
	public static final int action_image = 2131362020;
	public static final int action_menu_divider = 2131362022;
	public static final int action_menu_presenter = 2131362023;
	public static final int action_mode_bar = 2131362024;
	public static final int action_mode_bar_stub = 2131362025;
	public static final int action_mode_close_button = 2131362026;
	public static final int action_save = 2131362031;
	public static final int action_text = 2131362036;
	public static final int actions = 2131362039;
	public static final int activity_chooser_view_content = 2131362040;
	public static final int add = 2131362060;
	public static final int add_bank_logo = 2131362062;
	public static final int add_card_bankname = 2131362063;
	public static final int add_card_cardCvv = 2131362064;
	public static final int add_card_cardExpiry = 2131362065;
	public static final int add_card_cardNumber = 2131362066;
	public static final int add_card_cardType_image = 2131362067;
	public static final int add_card_card_view = 2131362068;
	public static final int add_new_card = 2131362069;
	public static final int add_new_card_itemView = 2131362070;
	public static final int add_payment_method_card = 2131362071;
	public static final int adjust_height = 2131362073;
	public static final int adjust_width = 2131362074;
	public static final int alertSubTitle = 2131362098;
	public static final int alertTitle = 2131362099;
	public static final int aligned = 2131362123;
	public static final int all = 2131362124;
	public static final int alphabet_text = 2131362127;
	public static final int always = 2131362130;
	public static final int amount = 2131362134;
	public static final int amountName = 2131362135;
	public static final int amount_layout = 2131362136;
	public static final int animateToEnd = 2131362146;
	public static final int animateToStart = 2131362147;
	public static final int anticipate = 2131362155;
	public static final int anticipateOvershoot = 2131362156;
	public static final int approve = 2131362174;
	/**
	 * areaSpinner is a blank final that becomes 2131362179. That number lies between approve
	 * (2131362174) and arrow (2131362185), so the inline and blank fields share one number
	 * sequence.
	 */
	public static final int areaSpinner;
	public static final int arrow = 2131362185;
	public static final int arrowIv2 = 2131362186;
	public static final int asConfigured = 2131362249;
	public static final int async = 2131362253;
	public static final int auto = 2131362260;
	public static final int autoComplete = 2131362261;
	public static final int autoCompleteToEnd = 2131362262;
	public static final int autoCompleteToStart = 2131362263;
	public static final int autoFillerHelperButton = 2131362264;
	public static final int autoFillerHelperEditText = 2131362265;
	public static final int autoFillerHelperHeader = 2131362266;
	public static final int autoLoadSwitch_cardView = 2131362267;
	public static final int auto_fill_head = 2131362268;
	public static final int avsForm = 2131362274;
	public static final int b_continue = 2131362275;
	public static final int bankNameTv = 2131362288;
	public static final int bank_filter_search_view = 2131362289;
	public static final int bank_logo = 2131362290;
	public static final int banks_spinner = 2131362291;
	public static final int barrier = 2131362304;
	public static final int baseline = 2131362306;
	public static final int beginning = 2131362356;
	public static final int beneficiary = 2131362365;
	public static final int beneficiaryName = 2131362366;
	public static final int billing_address_widget = 2131362370;
	public static final int blocking = 2131362384;
	public static final int bottom = 2131362434;
	/**
	 * bottomNavigationView becomes 2131362436 in the static initializer. It falls between the
	 * inline constants bottom (2131362434) and bottom_sheet (2131362438). Adjacent numbers can
	 * belong to either kind of field.
	 */
	public static final int bottomNavigationView;
	public static final int bottom_sheet = 2131362438;
	public static final int bounce = 2131362442;
	public static final int brand_icon = 2131362450;
	public static final int brand_logo = 2131362451;
	public static final int browser_actions_header_text = 2131362466;
	public static final int browser_actions_menu_item_icon = 2131362467;
	public static final int browser_actions_menu_item_text = 2131362468;
	public static final int browser_actions_menu_items = 2131362469;
	public static final int browser_actions_menu_view = 2131362470;
	public static final int bsb_edit_text = 2131362472;
	public static final int bsb_text_input_layout = 2131362473;
	/**
	 * From btnApply onward, most btn fields are blank finals. btnApply is 2131362479, btnCancel
	 * 2131362480 and btnCart 2131362481, and then the inline btnConfirm follows at 2131362482.
	 * Because btnApply, btnCancel and btnCart are not constants, click handling that compares
	 * against them must use == in if statements rather than switch cases.
	 */
	public static final int btnApply;
	public static final int btnCancel;
	public static final int btnCart;
	/**
	 * btnConfirm is the one inline constant in this stretch. It may appear in a switch, while its
	 * neighbours btnCart (2131362481) and btnEmailVerify (2131362484) may not.
	 */
	public static final int btnConfirm = 2131362482;
	public static final int btnEmailVerify;
	public static final int btnNotNow;
	public static final int btnRechargeWallet;
	public static final int btnResetPass;
	public static final int btnRetry = 2131362500;
	public static final int btnReturn;
	public static final int btnShopping;
	public static final int btnShowNow;
	public static final int btnSummary;
	public static final int btnUpdateLocation;
	public static final int btnUpdateNow;
	/**
	 * btn_continue_shopping (2131362522) follows btnUpdateNow (2131362509) because 'U' (85) sorts
	 * before '_' (95). The all-lowercase btnaddqty at 2131362570 sorts later still, since 'a' is
	 * 97.
	 */
	public static final int btn_continue_shopping = 2131362522;
	public static final int btn_emi_tenure_change = 2131362527;
	public static final int btn_emi_tenure_continue = 2131362528;
	public static final int btn_pay_now_otp_screen = 2131362548;
	public static final int btn_pay_quick_pay = 2131362549;
	public static final int btn_pay_quick_pay_emi = 2131362550;
	public static final int btn_review_order_go_back = 2131362555;
	public static final int btn_webview_review_order = 2131362568;
	public static final int btnaddqty;
	/**
	 * btncancel (2131362571) is a separate field from btnCancel (2131362480). The two differ only
	 * in the case of one letter but resolve to numbers 91 apart.
	 */
	public static final int btncancel;
	public static final int btnchangepsw;
	public static final int btnlogin;
	public static final int btnminusqty;
	public static final int btnorder;
	public static final int btnotpverify;
	public static final int btnrecover;
	public static final int btnreorder;
	public static final int btnsubmit;
	/**
	 * button is a blank final set to 2131362592. The inline buttonApproveOtp follows directly at
	 * 2131362593, so consecutive numbers do not imply the same kind of declaration.
	 */
	public static final int button;
	public static final int buttonApproveOtp = 2131362593;
	public static final int buttonPanel = 2131362595;
	public static final int buttonProceed = 2131362596;
	public static final int buttonResendOtp = 2131362597;
	public static final int buttonShowPassword = 2131362598;
	public static final int button_cancel_transaction = 2131362600;
	public static final int button_go_back_snooze = 2131362601;
	public static final int button_login = 2131362603;
	public static final int button_perform_transaction = 2131362604;
	public static final int button_retry_anyway = 2131362605;
	public static final int button_retry_transaction = 2131362606;
	public static final int button_snooze_transaction = 2131362607;
	public static final int button_submit_password = 2131362608;
	public static final int buy_button = 2131362610;
	public static final int ca_brand_zone = 2131362616;
	public static final int ca_challenge_zone = 2131362617;
	public static final int ca_information_zone = 2131362618;
	public static final int cancelDialogBtn = 2131362664;
	public static final int cancel_action = 2131362665;
	public static final int cancel_button = 2131362666;
	public static final int cardInputWidget;
	/**
	 * cardView (2131362686), cardViewTxStatus (2131362688), cardView_inner_saved_card (2131362689)
	 * and card_view (2131362703) are four distinct identifiers. Only the last two are compile-time
	 * constants.
	 */
	public static final int cardView;
	public static final int cardViewTxStatus;
	public static final int cardView_inner_saved_card = 2131362689;
	public static final int card_bank_name = 2131362690;
	public static final int card_brand_view = 2131362691;
	public static final int card_cardNumber = 2131362692;
	public static final int card_cardType_image = 2131362693;
	public static final int card_loading = 2131362695;
	public static final int card_multiline_widget = 2131362696;
	public static final int card_number = 2131362697;
	public static final int card_number_edit_text = 2131362698;
	public static final int card_number_text_input_layout = 2131362699;
	public static final int card_type = 2131362701;
	public static final int card_type_tv = 2131362702;
	public static final int card_view = 2131362703;
	public static final int carddetail;
	public static final int cartrecycleview;
	public static final int categoryrecycleview;
	public static final int cb_blank_overlay = 2131362730;
	public static final int cb_do_not_send_otp = 2131362731;
	public static final int cb_emi_tenure = 2131362732;
	public static final int cb_progressbar = 2131362737;
	public static final int cb_send_otp = 2131362738;
	public static final int center = 2131362749;
	public static final int centerCrop = 2131362750;
	public static final int centerInside = 2131362751;
	public static final int centerTravelHelperView = 2131362752;
	public static final int center_horizontal = 2131362753;
	public static final int center_vertical = 2131362754;
	public static final int chIsDefault;
	public static final int chPrivacy;
	public static final int chWallet;
	public static final int chain = 2131362759;
	public static final int chains = 2131362760;
	public static final int check_icon = 2131362792;
	public static final int checkbox = 2131362793;
	public static final int checkbox_citrus_wallet = 2131362798;
	public static final int checked = 2131362811;
	public static final int chip = 2131362826;
	public static final int chip1 = 2131362827;
	public static final int chip2 = 2131362828;
	public static final int chip3 = 2131362829;
	public static final int chip_group = 2131362831;
	public static final int choose_another_bank_tv = 2131362832;
	public static final int choose_another_payment_method_tv = 2131362833;
	public static final int choose_text = 2131362834;
	public static final int chronometer = 2131362835;
	public static final int circle_center = 2131362841;
	public static final int citrus_balance_label = 2131362847;
	public static final int cityspinner;
	public static final int clear_text = 2131362852;
	public static final int clip_horizontal = 2131362853;
	public static final int clip_vertical = 2131362854;
	public static final int clockwise = 2131362873;
	public static final int collapseActionView = 2131362928;
	public static final int confirmLyt;
	public static final int confirm_button = 2131362966;
	public static final int contact_name = 2131362973;
	public static final int container;
	public static final int container_pager_saved_card = 2131362977;
	public static final int content = 2131362978;
	public static final int contentPanel = 2131362980;
	public static final int content_frame;
	public static final int contiguous = 2131362994;
	public static final int convenience_fee_amount = 2131363002;
	public static final int convenience_fee_title = 2131363003;
	public static final int coordinator = 2131363005;
	public static final int copy_reference_code_tv = 2131363008;
	public static final int copy_reference_code_view = 2131363009;
	public static final int cos = 2131363012;
	/**
	 * count (2131363013), counter (2131363017) and counterValuePanel (2131363018) are blank
	 * finals. The inline counterclockwise follows at 2131363019.
	 */
	public static final int count;
	public static final int counter;
	public static final int counterValuePanel;
	public static final int counterclockwise = 2131363019;
	public static final int countryCodeHolder = 2131363020;
	public static final int country_autocomplete = 2131363021;
	public static final int country_autocomplete_aaw = 2131363022;
	public static final int country_text_input_layout = 2131363023;
	public static final int cropImageView = 2131363037;
	public static final int crop_image_menu_crop = 2131363041;
	public static final int crop_image_menu_flip = 2131363042;
	public static final int crop_image_menu_flip_horizontally = 2131363043;
	public static final int crop_image_menu_flip_vertically = 2131363044;
	public static final int crop_image_menu_rotate_left = 2131363045;
	public static final int crop_image_menu_rotate_right = 2131363046;
	public static final int custom = 2131363085;
	public static final int customPanel = 2131363086;
	public static final int custom_toolbar = 2131363098;
	public static final int cut = 2131363101;
	public static final int cvc_edit_text = 2131363103;
	public static final int cvc_text_input_layout = 2131363104;
	public static final int cvvContainer = 2131363105;
	public static final int cvvDialogHeader = 2131363106;
	public static final int czv_entry_view = 2131363107;
	public static final int czv_header = 2131363108;
	public static final int czv_info = 2131363109;
	public static final int czv_resend_button = 2131363110;
	public static final int czv_submit_button = 2131363111;
	public static final int czv_whitelist_no_button = 2131363112;
	public static final int czv_whitelist_radio_group = 2131363113;
	public static final int czv_whitelist_yes_button = 2131363114;
	public static final int czv_whitelisting_label = 2131363115;
	public static final int dark = 2131363118;
	public static final int date_picker_actions = 2131363123;
	public static final int decelerate = 2131363130;
	public static final int decelerateAndComplete = 2131363131;
	public static final int decor_content_parent = 2131363134;
	public static final int decorating_line = 2131363135;
	public static final int default_activity_button = 2131363136;
	public static final int deliveryTimeLyt;
	public static final int deltaRelative = 2131363149;
	public static final int description = 2131363152;
	public static final int design_bottom_sheet = 2131363153;
	public static final int design_menu_item_action_area = 2131363154;
	public static final int design_menu_item_action_area_stub = 2131363155;
	public static final int design_menu_item_text = 2131363156;
	public static final int design_navigation_view = 2131363157;
	public static final int detailLyt = 2131363162;
	public static final int details = 2131363163;
	public static final int dialog_button = 2131363169;
	public static final int dialog_desc = 2131363170;
	public static final int dialog_title = 2131363182;
	public static final int dimensions = 2131363198;
	public static final int direct = 2131363200;
	public static final int disableHome = 2131363203;
	public static final int disjoint = 2131363210;
	public static final int divider = 2131363217;
	public static final int divider1 = 2131363219;
	public static final int divider2 = 2131363222;
	public static final int divider_horizontal = 2131363226;
	public static final int doneDialogBtn = 2131363237;
	public static final int dotsProgressBar = 2131363240;
	public static final int down_hide = 2131363246;
	public static final int down_show = 2131363247;
	public static final int dragDown = 2131363251;
	public static final int dragEnd = 2131363252;
	public static final int dragLeft = 2131363253;
	public static final int dragRight = 2131363254;
	public static final int dragStart = 2131363255;
	public static final int dragUp = 2131363256;
	public static final int drawer_layout;
	public static final int dropdown_menu = 2131363270;
	public static final int dummy_autoLoadSwitch_card_layout = 2131363274;
	public static final int dummy_card_bank_name = 2131363275;
	public static final int dummy_card_cardExpiry = 2131363276;
	public static final int dummy_card_cardNumber = 2131363277;
	public static final int easeIn = 2131363286;
	public static final int easeInOut = 2131363287;
	public static final int easeOut = 2131363288;
	public static final int easyPayTravelFrameLayout = 2131363289;
	public static final int easy_pay_toolbar = 2131363290;
	public static final int easy_pay_toolbar_tv = 2131363291;
	public static final int easypay_icon_iv = 2131363292;
	public static final int easypayrootlayout = 2131363293;
	public static final int editTextOtp = 2131363297;
	public static final int editTextPassword = 2131363298;
	public static final int editText_search = 2131363299;
	/**
	 * Blank and inline fields interleave number by number here. edit_card_number is 2131363301
	 * (blank), edit_cvc is 2131363302 (inline) and edit_cvv is 2131363303 (blank).
	 */
	public static final int edit_card_number;
	public static final int edit_cvc = 2131363302;
	public static final int edit_cvv;
	public static final int edit_email_address;
	public static final int edit_expiry_month;
	public static final int edit_expiry_year;
	public static final int edit_query = 2131363309;
	public static final int edit_vpa = 2131363310;
	public static final int edittext_password = 2131363311;
	/**
	 * The edt run consists entirely of blank finals, all assigned in the static initializer.
	 * Mixed-case and lowercase spellings are separate fields. edtMobile is 2131363322 and
	 * edtmobile is 2131363347, while edtName is 2131363325 and edtname is 2131363348.
	 */
	public static final int edtAddress;
	public static final int edtAlternateMobile;
	public static final int edtAmount;
	public static final int edtCode;
	public static final int edtCountry;
	public static final int edtFCode;
	public static final int edtLanmark;
	public static final int edtLoginMobile;
	public static final int edtMobVerify;
	public static final int edtMobile;
	public static final int edtMsg;
	public static final int edtName;
	public static final int edtPinCode;
	public static final int edtPromoCode;
	public static final int edtRefer;
	public static final int edtResetCPass;
	public static final int edtResetPass;
	public static final int edtState;
	public static final int edtcnewpsw;
	public static final int edtcpsw;
	public static final int edtemail;
	public static final int edtforgotmobile;
	public static final int edtloginpassword;
	/**
	 * edtmobile sorts after all camel-case edt names, since lowercase 'm' (109) follows every
	 * uppercase letter. Its number, 2131363347, is therefore higher than that of edtMobile.
	 */
	public static final int edtmobile;
	public static final int edtname;
	public static final int edtnewpsw;
	public static final int edtoldpsw;
	public static final int edtotp;
	public static final int edtpsw;
	public static final int elastic = 2131363354;
	public static final int email = 2131363359;
	public static final int email_edit_text = 2131363363;
	public static final int email_text_input_layout = 2131363368;
	public static final int emi_add_card_details = 2131363371;
	public static final int emi_add_card_header = 2131363372;
	public static final int emi_amount_layout = 2131363373;
	public static final int emi_layout = 2131363374;
	public static final int emi_option_enable = 2131363375;
	public static final int emi_recycler_view = 2131363376;
	public static final int emi_selected_bank_name = 2131363377;
	public static final int emi_tenures_recycler_view = 2131363378;
	public static final int enabled_bank_recycler_view = 2131363397;
	public static final int end = 2131363398;
	public static final int endToStart = 2131363399;
	public static final int end_padder = 2131363400;
	public static final int enter_manually = 2131363405;
	public static final int enter_manually_button = 2131363406;
	public static final int errorContainer = 2131363411;
	public static final int error_message = 2131363413;
	public static final int etCity = 2131363417;
	public static final int etEnterVpa = 2131363420;
	public static final int etEnterVpaLayout = 2131363421;
	public static final int etState = 2131363427;
	public static final int etStreet = 2131363428;
	public static final int etZipCode = 2131363432;
	public static final int et_address_line_one_aaw = 2131363433;
	public static final int et_address_line_two_aaw = 2131363434;
	public static final int et_card_number = 2131363436;
	public static final int et_city_aaw = 2131363437;
	public static final int et_cvc = 2131363438;
	public static final int et_expiry = 2131363439;
	public static final int et_name_aaw = 2131363440;
	public static final int et_nb_password = 2131363441;
	public static final int et_nb_userId = 2131363442;
	public static final int et_phone_number_aaw = 2131363443;
	public static final int et_postal_code = 2131363444;
	public static final int et_postal_code_aaw = 2131363445;
	public static final int et_state_aaw = 2131363447;
	public static final int expand_activities_button = 2131363528;
	public static final int expand_arrow = 2131363529;
	public static final int expand_container = 2131363530;
	public static final int expand_label = 2131363531;
	public static final int expand_text = 2131363532;
	/**
	 * expandableLayout1 through expandableLayout6 are consecutive, 2131363533 to 2131363538. In
	 * this family, expandableLayoutN equals expandableLayout1 + N - 1; for example, 6 gives
	 * 2131363533 + 5 = 2131363538.
	 */
	public static final int expandableLayout1 = 2131363533;
	public static final int expandableLayout2 = 2131363534;
	public static final int expandableLayout3 = 2131363535;
	public static final int expandableLayout4 = 2131363536;
	public static final int expandableLayout5 = 2131363537;
	public static final int expandableLayout6 = 2131363538;
	public static final int expanded_menu = 2131363540;
	public static final int expiry_date_edit_text = 2131363541;
	public static final int expiry_date_text_input_layout = 2131363542;
	public static final int fabAddAddress;
	public static final int fabCurrent;
	public static final int fabProfile;
	public static final int fabSatellite;
	public static final int fabStreet;
	public static final int fade = 2131363565;
	public static final int fastOutLinearIn = 2131363567;
	public static final int fastOutSlowIn = 2131363568;
	public static final int fastscroll = 2131363571;
	public static final int fifthOuterCircle = 2131363578;
	public static final int fill = 2131363612;
	public static final int fill_horizontal = 2131363613;
	public static final int fill_vertical = 2131363614;
	public static final int filled = 2131363615;
	public static final int firstOuterCircle = 2131363629;
	public static final int fitCenter = 2131363635;
	public static final int fixed = 2131363640;
	public static final int flip = 2131363664;
	public static final int floating = 2131363667;
	public static final int footer_container = 2131363709;
	public static final int forever = 2131363710;
	public static final int formula = 2131363778;
	public static final int forthOuterCircle = 2131363779;
	public static final int fpx_list = 2131363784;
	public static final int fragment_container = 2131363786;
	public static final int fragment_container_view_tag = 2131363787;
	public static final int frame_container = 2131363794;
	public static final int ghost_view = 2131363831;
	public static final int ghost_view_holder = 2131363832;
	public static final int gone = 2131363858;
	/**
	 * group1 (2131363894) and group2 (2131363895) are blank finals. The inline group_divider comes
	 * later at 2131363898.
	 */
	public static final int group1;
	public static final int group2;
	public static final int group_divider = 2131363898;
	public static final int guideline = 2131363906;
	public static final int header = 2131363929;
	public static final int headerContainer = 2131363930;
	public static final int header_credit_debit_section = 2131363932;
	public static final int header_emi_section = 2131363933;
	public static final int header_name;
	public static final int header_net_banking_section = 2131363935;
	public static final int header_third_party_wallets_section = 2131363936;
	public static final int header_title = 2131363937;
	public static final int header_upi_section = 2131363938;
	public static final int help_view = 2131363963;
	public static final int hide_button = 2131363969;
	public static final int highlight_view_saved_card = 2131363974;
	public static final int home = 2131363979;
	public static final int homeAsUp = 2131363981;
	public static final int honorRequest = 2131363993;
	public static final int horizontal = 2131363997;
	public static final int hybrid = 2131364015;
	public static final int i_payu_close_review = 2131364016;
	public static final int icon = 2131364018;
	public static final int icon_frame = 2131364019;
	public static final int icon_group = 2131364020;
	public static final int icon_only = 2131364021;
	public static final int ifRoom = 2131364023;
	public static final int ignore = 2131364024;
	public static final int ignoreRequest = 2131364025;
	/**
	 * image (2131364026), imageView (2131364034), imageView1 (2131364035), image_view (2131364065)
	 * and ImageView_image (2131361832) are five distinct numbers. Only image and imageView are set
	 * in the static initializer.
	 */
	public static final int image;
	public static final int imageView;
	public static final int imageView1 = 2131364035;
	public static final int imageView2 = 2131364036;
	public static final int imageView_arrow = 2131364043;
	public static final int image_flag = 2131364062;
	public static final int image_view = 2131364065;
	public static final int imageview_recyclerview_item = 2131364073;
	/**
	 * img is a blank final equal to 2131364074, one below img0. The inline img0 through img4 run
	 * 2131364075 to 2131364079, so imgN = 2131364075 + N holds for that family; for example, img3
	 * is 2131364078.
	 */
	public static final int img;
	public static final int img0 = 2131364075;
	public static final int img1 = 2131364076;
	public static final int img2 = 2131364077;
	public static final int img3 = 2131364078;
	public static final int img4 = 2131364079;
	/**
	 * imgCancellable through imgThumb are blank finals spread from 2131364080 to 2131364107. The
	 * imgStyle2_1 to imgStyle2_3 trio within them is consecutive at 2131364104 to 2131364106.
	 */
	public static final int imgCancellable;
	public static final int imgDelete;
	public static final int imgEdit;
	public static final int imgFav;
	public static final int imgIndicator;
	public static final int imgProfile;
	public static final int imgRefresh;
	public static final int imgReturnable;
	public static final int imgSelect;
	public static final int imgStyle2_1;
	public static final int imgStyle2_2;
	public static final int imgStyle2_3;
	public static final int imgThumb;
	/**
	 * imgWallet is an inline constant (2131364111), set just after the blank imgThumb
	 * (2131364107). It is one of the few img fields usable as a switch label.
	 */
	public static final int imgWallet = 2131364111;
	public static final int img_clear_query = 2131364114;
	public static final int img_dismiss = 2131364115;
	public static final int img_dismiss_dialog = 2131364116;
	public static final int img_info_about_card = 2131364117;
	public static final int img_info_save_card = 2131364118;
	public static final int img_pwd_show = 2131364120;
	public static final int img_view = 2131364121;
	public static final int img_webview_review_order_back = 2131364122;
	public static final int imgcategory;
	public static final int imgclose;
	/**
	 * imgdelete (2131364127) and imgDelete (2131364081) are different fields. A typo in case
	 * compiles and silently points at the other view.
	 */
	public static final int imgdelete;
	public static final int imglogo = 2131364128;
	public static final int imgorder;
	public static final int imgproduct;
	public static final int imgslider;
	public static final int index_list = 2131364141;
	public static final int indicator_pager_saved_card = 2131364144;
	public static final int info = 2131364146;
	public static final int instructionsTv = 2131364162;
	public static final int invisible = 2131364166;
	public static final int inward = 2131364167;
	public static final int issuer_image = 2131364168;
	public static final int italic = 2131364170;
	public static final int itemProgressbar;
	public static final int item_touch_helper_previous_elevation = 2131364176;
	public static final int ivVpaSuccess = 2131364181;
	public static final int jumpToEnd = 2131364216;
	public static final int jumpToStart = 2131364217;
	public static final int l1 = 2131364236;
	public static final int l2 = 2131364237;
	public static final int l3 = 2131364238;
	/**
	 * l1, l2 and l3 are inline at 2131364236 to 2131364238. l4 is a blank final assigned
	 * 2131364239, and l_convenience_fee follows at 2131364240. The run is consecutive even though
	 * l4 is declared differently.
	 */
	public static final int l4;
	public static final int l_convenience_fee = 2131364240;
	public static final int l_nativebutton = 2131364241;
	public static final int label = 2131364242;
	public static final int labeled = 2131364245;
	public static final int layout = 2131364282;
	/**
	 * layoutStyle2_1 to layoutStyle2_3 are blank finals with the consecutive numbers 2131364285 to
	 * 2131364287.
	 */
	public static final int layoutStyle2_1;
	public static final int layoutStyle2_2;
	public static final int layoutStyle2_3;
	public static final int layout_cardView_header = 2131364289;
	public static final int layout_card_bankName = 2131364290;
	public static final int layout_card_num = 2131364291;
	public static final int layout_custom_form = 2131364293;
	public static final int layout_emi_header = 2131364294;
	public static final int layout_get_bank_list = 2131364295;
	public static final int layout_markers;
	public static final int layout_netBankView_header = 2131364301;
	public static final int layout_netbanking = 2131364302;
	public static final int layout_saved_item_add_new_card = 2131364304;
	public static final int layout_third_party_wallets_header = 2131364306;
	public static final int layout_upi_header = 2131364307;
	public static final int layout_wallet_view_saved_banks = 2131364308;
	public static final int layout_wallet_view_saved_card = 2131364309;
	public static final int layout_wallet_view_third_party_wallets = 2131364310;
	public static final int layout_wallet_view_user_balance = 2131364311;
	public static final int layout_wallet_view_user_balance_header = 2131364312;
	public static final int left = 2131364327;
	public static final int leftToRight = 2131364328;
	public static final int leftTravelHelperView = 2131364329;
	public static final int light = 2131364338;
	public static final int line = 2131364345;
	public static final int line1 = 2131364346;
	public static final int line2 = 2131364347;
	public static final int line3 = 2131364348;
	public static final int linear = 2131364349;
	public static final int linearOutSlowIn = 2131364355;
	public static final int linear_flag_border = 2131364356;
	public static final int linear_flag_holder = 2131364357;
	public static final int linear_layout_waiting_for_otp = 2131364358;
	public static final int listMode = 2131364371;
	public static final int list_item = 2131364372;
	public static final int llPayment = 2131364378;
	public static final int ll_app_selector = 2131364380;
	public static final int ll_footer = 2131364386;
	public static final int ll_loader = 2131364388;
	public static final int ll_nb_login = 2131364389;
	public static final int ll_recyclerview_item = 2131364392;
	public static final int ll_separator = 2131364393;
	public static final int ll_switch_compat = 2131364394;
	public static final int ll_vpa = 2131364396;
	public static final int lltop = 2131364398;
	public static final int loading = 2131364400;
	public static final int login = 2131364411;
	public static final int login_options = 2131364413;
	public static final int logo = 2131364417;
	/**
	 * Most lyt fields are blank finals. lytMain (2131364441), lytmain (2131364481) and mainLyt
	 * (2131364505) are three separate identifiers, and so are lytPrice (2131364453, inline) and
	 * lytprice (2131364487, inline).
	 */
	public static final int lytCLocation;
	public static final int lytCategory;
	public static final int lytCompanyProfile = 2131364433;
	public static final int lytDialogPromo;
	public static final int lytDialogWallet;
	public static final int lytDiscount;
	public static final int lytFlutterWave;
	public static final int lytImgThumb = 2131364438;
	public static final int lytMadeIn;
	public static final int lytMain;
	public static final int lytMainTracker;
	public static final int lytMfg;
	public static final int lytMidTrans;
	public static final int lytOfferImage;
	public static final int lytOrderList;
	public static final int lytPayOption;
	public static final int lytPayPal;
	public static final int lytPayStack;
	public static final int lytPayTm;
	public static final int lytPayU;
	/**
	 * lytPrice is inline at 2131364453, but the next field, lytPriceDetail, is a blank final at
	 * 2131364454. Switch-based dispatch can use the first and not the second.
	 */
	public static final int lytPrice = 2131364453;
	public static final int lytPriceDetail;
	public static final int lytPrivacy;
	public static final int lytProfile;
	public static final int lytPromo;
	public static final int lytRazorPay;
	public static final int lytReorder = 2131364462;
	public static final int lytResetPass;
	public static final int lytSaveAmount;
	public static final int lytSearchview;
	public static final int lytSimilar;
	public static final int lytStripe;
	public static final int lytTotal;
	public static final int lytWallet;
	public static final int lyt_order1 = 2131364470;
	public static final int lyt_order2 = 2131364471;
	public static final int lyt_tx = 2131364473;
	public static final int lytbottom = 2131364474;
	public static final int lytchangpsw;
	public static final int lytdata;
	public static final int lytempty;
	public static final int lytforgot;
	public static final int lytlogin;
	public static final int lytmain;
	public static final int lytmainprice;
	public static final int lytodate = 2131364483;
	public static final int lytoid = 2131364484;
	public static final int lytotherdetail = 2131364485;
	public static final int lytotp;
	public static final int lytprice = 2131364487;
	public static final int lytqty;
	public static final int lytsave;
	public static final int lytshare;
	public static final int lyttracker;
	public static final int lytverify;
	public static final int magic_retry_container = 2131364493;
	/**
	 * mainLyt becomes 2131364505. It is unrelated to main_frame, an inline constant at 2131364508.
	 */
	public static final int mainLyt;
	public static final int main_frame = 2131364508;
	public static final int mandate_acceptance_text_view = 2131364514;
	public static final int map;
	public static final int masked = 2131364531;
	public static final int masked_card_item = 2131364532;
	public static final int masked_pan_tv = 2131364533;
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
	/**
	 * Every menu_ field from menu_about_us (2131364633) to menu_wallet_history (2131364659) is a
	 * blank final. A switch case label requires a constant expression, so code that branches on
	 * these values must compare them with == in an if chain.
	 */
	public static final int menu_about_us;
	public static final int menu_cart;
	public static final int menu_change_pass;
	public static final int menu_contact;
	public static final int menu_faq;
	public static final int menu_home;
	public static final int menu_logout;
	public static final int menu_manage_address;
	public static final int menu_notifications;
	public static final int menu_privacy;
	public static final int menu_rate;
	public static final int menu_refer;
	public static final int menu_share;
	public static final int menu_terms;
	public static final int menu_tracker;
	public static final int menu_transaction_history;
	public static final int menu_wallet_history;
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
	public static final int msgLayout = 2131364752;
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
	public static final int my_content = 2131364795;
	public static final int name = 2131364798;
	public static final int name_edit_text = 2131364799;
	public static final int name_text_input_layout = 2131364800;
	public static final int nav_view;
	/**
	 * navigation_category (2131364822), navigation_favorite (2131364825), navigation_home
	 * (2131364828) and navigation_track_order (2131364835) are blank finals.
	 * navigation_header_container (2131364827) is inline and sits between them.
	 */
	public static final int navigation_category;
	public static final int navigation_favorite;
	public static final int navigation_header_container = 2131364827;
	public static final int navigation_home;
	public static final int navigation_track_order;
	public static final int nb_bt_confirm = 2131364837;
	public static final int nb_bt_submit = 2131364838;
	public static final int nestedScrollView;
	public static final int net_banking_layout = 2131364846;
	public static final int never = 2131364850;
	public static final int nodata;
	public static final int none = 2131364880;
	public static final int normal = 2131364881;
	public static final int notification_background = 2131364893;
	public static final int notification_main_column = 2131364895;
	public static final int notification_main_column_container = 2131364896;
	public static final int numeric_text = 2131364937;
	public static final int off = 2131364946;
	public static final int offerImage;
	public static final int offerView;
	public static final int on = 2131364954;
	public static final int onTouch = 2131364957;
	public static final int opt_message = 2131364967;
	public static final int otp = 2131364981;
	public static final int otpButton = 2131364982;
	public static final int otpChargeMessage = 2131364983;
	/**
	 * otpEdit_box1 through otpEdit_box4 are consecutive, 2131364984 to 2131364987, so boxN =
	 * 2131364983 + N; for example, box4 is 2131364987.
	 */
	public static final int otpEdit_box1 = 2131364984;
	public static final int otpEdit_box2 = 2131364985;
	public static final int otpEdit_box3 = 2131364986;
	public static final int otpEdit_box4 = 2131364987;
	public static final int otpEv = 2131364988;
	public static final int otpHelper = 2131364989;
	public static final int otpTil = 2131364990;
	public static final int otp_error = 2131364991;
	public static final int otp_hint = 2131364992;
	public static final int otp_message = 2131364993;
	public static final int otp_recieved = 2131364994;
	public static final int otp_sms = 2131364995;
	public static final int outline = 2131364996;
	public static final int outward = 2131364997;
	public static final int oval = 2131364998;
	public static final int overlay_webview = 2131364999;
	public static final int overshoot = 2131365000;
	public static final int pBar;
	public static final int packed = 2131365013;
	/**
	 * pager is a blank final that becomes 2131365022, and pagerIntroSlider follows at 2131365023.
	 * Neither equals PAGER (2131361855).
	 */
	public static final int pager;
	public static final int pagerIntroSlider;
	public static final int parallax = 2131365037;
	public static final int parent = 2131365038;
	public static final int parentPanel = 2131365039;
	public static final int parentRelative = 2131365040;
	public static final int parent_matrix = 2131365041;
	public static final int password = 2131365044;
	public static final int passwordHelper = 2131365045;
	public static final int password_toggle = 2131365046;
	public static final int path = 2131365047;
	public static final int pathRelative = 2131365048;
	public static final int payButton;
	public static final int pay_button = 2131365057;
	public static final int pay_using_header = 2131365058;
	public static final int paymentInstructionsTv = 2131365059;
	public static final int paymentLyt;
	public static final int payment_fragment_container = 2131365061;
	public static final int payment_fragment_container_layout = 2131365062;
	public static final int payment_result_image = 2131365063;
	public static final int payment_result_text = 2131365064;
	public static final int payment_status_Tv = 2131365065;
	public static final int payment_system_image = 2131365066;
	public static final int payu_error_text = 2131365067;
	public static final int payu_review_order = 2131365068;
	public static final int payu_review_order_list = 2131365069;
	public static final int payu_review_order_view = 2131365070;
	public static final int payu_review_row = 2131365071;
	public static final int payumoney_amount = 2131365072;
	public static final int pbLoadingStates = 2131365073;
	public static final int percent = 2131365088;
	public static final int pin = 2131365117;
	public static final int pin_layout_gone = 2131365118;
	public static final int pinbutton_icon = 2131365120;
	public static final int pinpadView = 2131365124;
	public static final int places_autocomplete_back_button = 2131365132;
	public static final int places_autocomplete_clear_button = 2131365133;
	public static final int places_autocomplete_content = 2131365134;
	public static final int places_autocomplete_error_message = 2131365135;
	public static final int places_autocomplete_list = 2131365136;
	public static final int places_autocomplete_powered_by_google = 2131365137;
	public static final int places_autocomplete_powered_by_google_separator = 2131365138;
	public static final int places_autocomplete_prediction_primary_text = 2131365139;
	public static final int places_autocomplete_prediction_secondary_text = 2131365140;
	public static final int places_autocomplete_progress = 2131365141;
	public static final int places_autocomplete_sad_cloud = 2131365142;
	public static final int places_autocomplete_search_bar = 2131365143;
	public static final int places_autocomplete_search_bar_container = 2131365144;
	public static final int places_autocomplete_search_bar_separator = 2131365145;
	public static final int places_autocomplete_search_button = 2131365146;
	public static final int places_autocomplete_search_input = 2131365147;
	public static final int places_autocomplete_try_again = 2131365148;
	public static final int places_autocomplete_try_again_progress = 2131365149;
	public static final int plastic = 2131365151;
	public static final int play_layout;
	public static final int position = 2131365201;
	public static final int postLayout = 2131365205;
	public static final int postal_code_edit_text = 2131365206;
	public static final int postal_code_text_input_layout = 2131365207;
	public static final int preferenceDivider = 2131365221;
	public static final int prgLoading;
	public static final int price = 2131365229;
	public static final int priceLayout = 2131365230;
	public static final int processLyt;
	public static final int productName;
	public static final int progress = 2131365247;
	/**
	 * progress (2131365247, inline), progressBar (2131365248, blank), progressBar2 (2131365250,
	 * inline), progress_bar (2131365261, inline) and progressbar (2131365268, blank) are five
	 * different identifiers. The spelling chooses which view is meant.
	 */
	public static final int progressBar;
	public static final int progressBar2 = 2131365250;
	public static final int progress_bar = 2131365261;
	public static final int progress_circular = 2131365263;
	public static final int progress_horizontal = 2131365266;
	public static final int progressbar;
	public static final int prompt_text = 2131365271;
	/**
	 * The pstck_pinpad__btn_ digits are consecutive, so btn_N = 2131365272 + N for N from 0 to 9.
	 * For example, N = 7 gives 2131365279, which is pstck_pinpad__btn_7. This holds only because
	 * the single-digit suffixes sort in numeric order, unlike accessibility_custom_action.
	 * btn_back (2131365282) and btn_done (2131365283) follow directly.
	 */
	public static final int pstck_pinpad__btn_0 = 2131365272;
	public static final int pstck_pinpad__btn_1 = 2131365273;
	public static final int pstck_pinpad__btn_2 = 2131365274;
	public static final int pstck_pinpad__btn_3 = 2131365275;
	public static final int pstck_pinpad__btn_4 = 2131365276;
	public static final int pstck_pinpad__btn_5 = 2131365277;
	public static final int pstck_pinpad__btn_6 = 2131365278;
	public static final int pstck_pinpad__btn_7 = 2131365279;
	public static final int pstck_pinpad__btn_8 = 2131365280;
	public static final int pstck_pinpad__btn_9 = 2131365281;
	public static final int pstck_pinpad__btn_back = 2131365282;
	public static final int pstck_pinpad__btn_done = 2131365283;
	public static final int pstck_pinpad__indicator_layout = 2131365284;
	public static final int pstck_pinpad__prompt = 2131365285;
	public static final int qtyLyt;
	public static final int quick_pay_balance = 2131365300;
	public static final int r_amount_layout = 2131365303;
	public static final int r_payu_constant_height = 2131365304;
	public static final int r_payu_review_order = 2131365305;
	public static final int radio = 2131365309;
	public static final int radioHelper = 2131365310;
	public static final int radioOption1 = 2131365313;
	public static final int radioOption2 = 2131365314;
	public static final int radio_button1 = 2131365315;
	public static final int radio_button2 = 2131365316;
	public static final int rave_accountNumberEt = 2131365337;
	public static final int rave_accountNumberTil = 2131365338;
	public static final int rave_account_number_tv = 2131365339;
	public static final int rave_amountEt = 2131365340;
	public static final int rave_amountTil = 2131365341;
	public static final int rave_amount_tv = 2131365342;
	public static final int rave_bankEditText = 2131365343;
	public static final int rave_bank_name_tv = 2131365344;
	public static final int rave_bank_transfer_instruction = 2131365345;
	public static final int rave_beneficiary_name_tv = 2131365346;
	public static final int rave_billAddressEt = 2131365347;
	public static final int rave_billAddressTil = 2131365348;
	public static final int rave_billCityEt = 2131365349;
	public static final int rave_billCityTil = 2131365350;
	public static final int rave_billStateEt = 2131365351;
	public static final int rave_billStateTil = 2131365352;
	public static final int rave_bvnEt = 2131365353;
	public static final int rave_bvnTil = 2131365354;
	public static final int rave_card1 = 2131365355;
	public static final int rave_cardExpiryTil = 2131365356;
	public static final int rave_cardExpiryTv = 2131365357;
	public static final int rave_cardNoTil = 2131365358;
	public static final int rave_cardNoTv = 2131365359;
	public static final int rave_card_brand_imageview = 2131365360;
	public static final int rave_cl = 2131365361;
	public static final int rave_countryEt = 2131365362;
	public static final int rave_countryTil = 2131365363;
	public static final int rave_currency_tv = 2131365364;
	public static final int rave_cvvExpLay = 2131365365;
	public static final int rave_cvvTil = 2131365366;
	public static final int rave_cvvTv = 2131365367;
	public static final int rave_dobEditText = 2131365368;
	public static final int rave_emailEt = 2131365369;
	public static final int rave_emailTil = 2131365370;
	public static final int rave_initiate_payment_layout = 2131365371;
	public static final int rave_internetBankingBottomSheet = 2131365372;
	public static final int rave_layout_for_saving_card = 2131365373;
	public static final int rave_networkSpinner = 2131365374;
	public static final int rave_new_card_layout = 2131365375;
	public static final int rave_payButton = 2131365376;
	public static final int rave_pay_activity_root = 2131365377;
	public static final int rave_pay_activity_rootview = 2131365378;
	public static final int rave_payment_type_title_textView = 2131365379;
	public static final int rave_pcidss_compliant_tv = 2131365380;
	public static final int rave_phoneEt = 2131365381;
	public static final int rave_phoneTil = 2131365382;
	public static final int rave_pinButton = 2131365383;
	public static final int rave_pinEv = 2131365384;
	public static final int rave_pinTil = 2131365385;
	public static final int rave_progressContainer = 2131365386;
	public static final int rave_recycler = 2131365387;
	public static final int rave_saveCardSwitch = 2131365388;
	public static final int rave_topLay = 2131365389;
	public static final int rave_transfer_details_layout = 2131365390;
	public static final int rave_transfer_status_tv = 2131365391;
	public static final int rave_use_new_card_tv = 2131365392;
	public static final int rave_use_saved_card_tv = 2131365393;
	public static final int rave_validate_payment_layout = 2131365394;
	public static final int rave_verify_payment_button = 2131365395;
	public static final int rave_voucherEt = 2131365396;
	public static final int rave_voucherTil = 2131365397;
	public static final int rave_webview = 2131365398;
	public static final int rave_zipButton = 2131365399;
	public static final int rave_zipEt = 2131365400;
	public static final int rave_zipTil = 2131365401;
	/**
	 * rbFlutterWave to rbStripe are eight blank finals with the consecutive numbers 2131365408 to
	 * 2131365415. rbcod, also blank, sits apart at 2131365422.
	 */
	public static final int rbFlutterWave;
	public static final int rbMidTrans;
	public static final int rbPayPal;
	public static final int rbPayStack;
	public static final int rbPayTm;
	public static final int rbPayU;
	public static final int rbRazorPay;
	public static final int rbStripe;
	public static final int rbcod;
	/**
	 * rdBtn, rdHome, rdOffice and rdOther are blank finals set to 2131365431 through 2131365434.
	 */
	public static final int rdBtn;
	public static final int rdHome;
	public static final int rdOffice;
	public static final int rdOther;
	public static final int rectangle = 2131365445;
	public static final int rectangles = 2131365446;
	public static final int recycler = 2131365448;
	/**
	 * recycler (2131365448, inline), recyclerView (2131365449, blank), recyclerViewDates
	 * (2131365450, blank) and recycler_view (2131365452, inline) are distinct identifiers.
	 */
	public static final int recyclerView;
	public static final int recyclerViewDates;
	public static final int recycler_countryDialog = 2131365451;
	public static final int recycler_view = 2131365452;
	public static final int recycler_view_review_orders = 2131365457;
	public static final int reference = 2131365461;
	public static final int referenceName = 2131365462;
	public static final int reference_code_layout = 2131365463;
	public static final int reference_code_tv = 2131365464;
	public static final int regenerate_layout = 2131365469;
	public static final int regenerate_text = 2131365470;
	public static final int relLayoutPromoCode = 2131365474;
	public static final int rel_layout_bank_name = 2131365475;
	public static final int relativeLayout;
	public static final int relativeLyt;
	public static final int retry = 2131365502;
	public static final int retry_text = 2131365503;
	public static final int returnLyt;
	public static final int reverseSawtooth = 2131365507;
	public static final int review_order_item_key = 2131365508;
	public static final int review_order_item_value = 2131365509;
	public static final int review_order_menu = 2131365510;
	public static final int rh_bt_submit = 2131365514;
	public static final int right = 2131365527;
	public static final int rightToLeft = 2131365529;
	public static final int rightTravelHelperView = 2131365530;
	public static final int right_icon = 2131365531;
	public static final int right_side = 2131365536;
	public static final int rlClickConsumer = 2131365540;
	public static final int rlInputVpa = 2131365545;
	public static final int rl_holder = 2131365549;
	public static final int rl_query_holder = 2131365553;
	public static final int rl_title = 2131365556;
	public static final int root = 2131365564;
	public static final int rounded = 2131365575;
	public static final int row_index_key = 2131365579;
	public static final int rvApps = 2131365589;
	public static final int rzp_innerbox = 2131365601;
	public static final int rzp_outerbox = 2131365602;
	public static final int rzp_securedpayments = 2131365603;
	public static final int rzp_theMainMagicView = 2131365604;
	public static final int s_payu_review_details = 2131365605;
	public static final int satellite = 2131365609;
	public static final int save_card_emailTil = 2131365611;
	public static final int save_card_emailTv = 2131365612;
	public static final int save_card_phoneNoTV = 2131365613;
	public static final int save_card_phoneNoTil = 2131365614;
	public static final int save_non_transition_alpha = 2131365616;
	public static final int save_overlay_view = 2131365617;
	public static final int saved_bank_option_enable = 2131365619;
	public static final int saved_card_highlighter_layout = 2131365620;
	public static final int saved_card_inner_layout = 2131365621;
	public static final int saved_card_layout = 2131365622;
	public static final int saved_card_option_enable = 2131365623;
	public static final int saved_third_party_wallets_option_enable = 2131365624;
	public static final int sawtooth = 2131365625;
	public static final int scale = 2131365627;
	public static final int screen = 2131365634;
	public static final int scrollIndicatorDown = 2131365640;
	public static final int scrollIndicatorUp = 2131365641;
	public static final int scrollPaymentLyt;
	public static final int scrollView;
	public static final int scrollView_pum_fragment = 2131365646;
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
	/**
	 * searchview (2131365672) is a blank final and is unrelated to the inline search_ constants
	 * listed just above, such as search_bar (2131365658).
	 */
	public static final int searchview;
	public static final int secondOuterCircle = 2131365681;
	public static final int second_row_layout = 2131365682;
	public static final int sectionView;
	public static final int secured_by_flutterwave_layout = 2131365688;
	public static final int secured_by_flutterwave_tv = 2131365689;
	public static final int seekbar = 2131365695;
	public static final int seekbar_value = 2131365696;
	public static final int select_dialog_listview = 2131365699;
	public static final int select_group = 2131365700;
	public static final int select_shipping_method_widget = 2131365704;
	public static final int selected = 2131365705;
	public static final int selected_icon = 2131365710;
	public static final int selection_type = 2131365713;
	public static final int shadow = 2131365773;
	public static final int shipping_flow_viewpager = 2131365788;
	public static final int shipping_info_widget = 2131365789;
	public static final int shipping_methods = 2131365790;
	public static final int shortcut = 2131365793;
	public static final int showCustom = 2131365796;
	public static final int showDiscount;
	public static final int showHome = 2131365798;
	public static final int showTitle = 2131365799;
	public static final int show_button = 2131365800;
	public static final int signUpLyt;
	public static final int sin = 2131365832;
	public static final int single_btn_dialog_btn = 2131365833;
	public static final int single_btn_dialog_header = 2131365834;
	public static final int single_btn_dialog_message = 2131365835;
	public static final int slide = 2131365856;
	public static final int sliding_tabs = 2131365861;
	public static final int snackbar_action = 2131365865;
	/**
	 * snackbar_action (2131365865) is inline, but snackbar_text (2131365866) is a blank final.
	 * They are neighbours in number but differ in whether a switch can use them.
	 */
	public static final int snackbar_text;
	public static final int snooze_header_txt = 2131365870;
	public static final int snooze_loader_view = 2131365871;
	public static final int snooze_status_icon = 2131365872;
	public static final int sortCode = 2131365880;
	public static final int sortCodeName = 2131365881;
	public static final int spacer = 2131365913;
	public static final int special_effects_controller_view_tag = 2131365918;
	public static final int spinner;
	public static final int spline = 2131365926;
	public static final int split_action_bar = 2131365927;
	public static final int spread = 2131365932;
	public static final int spread_inside = 2131365933;
	public static final int square = 2131365934;
	public static final int src_atop = 2131365939;
	public static final int src_in = 2131365940;
	public static final int src_over = 2131365941;
	public static final int stagingModeBannerLay = 2131365945;
	public static final int standard = 2131365947;
	public static final int start = 2131365954;
	public static final int startHorizontal = 2131365955;
	public static final int startToEnd = 2131365956;
	public static final int startVertical = 2131365957;
	public static final int staticLayout = 2131365961;
	public static final int staticPostLayout = 2131365962;
	public static final int static_bank_item_layout = 2131365963;
	public static final int status;
	public static final int status_bar_latest_event_content = 2131365966;
	public static final int sticky_index = 2131365980;
	public static final int sticky_index_container = 2131365981;
	public static final int sticky_index_wrapper = 2131365982;
	public static final int sticky_row_index = 2131365983;
	public static final int stop = 2131365985;
	public static final int stretch = 2131365991;
	public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131365992;
	public static final int stripe_add_payment_method_footer = 2131365993;
	public static final int stripe_add_payment_method_form = 2131365994;
	public static final int stripe_default_reader_id = 2131365995;
	public static final int stripe_payment_methods_add_card = 2131365996;
	public static final int stripe_payment_methods_add_fpx = 2131365997;
	public static final int stripe_payment_methods_footer = 2131365998;
	public static final int subCategoryrecycleview;
	public static final int submenuarrow = 2131366005;
	public static final int submit_area = 2131366006;
	public static final int subtotal_amount = 2131366008;
	public static final int subtotal_title = 2131366009;
	public static final int swipeLayout;
	public static final int switchWidget = 2131366035;
	public static final int switch_save_card = 2131366038;
	public static final int t_confirm = 2131366044;
	public static final int t_nconfirm = 2131366045;
	public static final int t_payu_review_option = 2131366046;
	public static final int t_payu_review_order = 2131366047;
	public static final int t_payu_review_order_cb = 2131366048;
	public static final int t_payu_review_order_information = 2131366049;
	public static final int t_review_order_details_key = 2131366050;
	public static final int t_review_order_details_value = 2131366051;
	public static final int tabMode = 2131366053;
	/**
	 * tablayout (2131366058) and tabs (2131366073) are blank finals. tabMode, declared above them,
	 * is inline at 2131366053 and is a different identifier.
	 */
	public static final int tablayout;
	public static final int tabs;
	public static final int tag_accessibility_actions = 2131366076;
	public static final int tag_accessibility_clickable_spans = 2131366077;
	public static final int tag_accessibility_heading = 2131366078;
	public static final int tag_accessibility_pane_title = 2131366079;
	public static final int tag_screen_reader_focusable = 2131366089;
	public static final int tag_state_description = 2131366090;
	public static final int tag_transition_group = 2131366092;
	public static final int tag_unhandled_key_event_manager = 2131366093;
	public static final int tag_unhandled_key_listeners = 2131366094;
	public static final int terrain = 2131366109;
	public static final int test_checkbox_android_button_tint = 2131366110;
	public static final int test_checkbox_app_button_tint = 2131366111;
	public static final int test_radiobutton_android_button_tint = 2131366112;
	public static final int test_radiobutton_app_button_tint = 2131366113;
	public static final int text = 2131366115;
	public static final int text2 = 2131366116;
	public static final int textSpacerNoButtons = 2131366122;
	public static final int textSpacerNoTitle = 2131366123;
	/**
	 * Kinds alternate in the textView family. textView is blank (2131366128), textView1 inline
	 * (2131366129), textView2 blank (2131366132) and textView3 inline (2131366133).
	 */
	public static final int textView;
	public static final int textView1 = 2131366129;
	public static final int textView2;
	public static final int textView3 = 2131366133;
	public static final int textView5 = 2131366135;
	public static final int textView7 = 2131366137;
	public static final int textView9 = 2131366139;
	public static final int textView_code = 2131366144;
	public static final int textView_countryName = 2131366145;
	public static final int textView_noresult = 2131366146;
	public static final int textView_selectedCountry = 2131366147;
	public static final int textView_title = 2131366148;
	public static final int text_entry = 2131366150;
	public static final int text_input_card_number = 2131366151;
	public static final int text_input_cvc = 2131366152;
	public static final int text_input_end_icon = 2131366153;
	public static final int text_input_error_icon = 2131366154;
	public static final int text_input_expiry_date = 2131366155;
	public static final int text_input_start_icon = 2131366156;
	public static final int text_or = 2131366159;
	public static final int text_view_ac_debited_twice = 2131366163;
	public static final int text_view_cancel_snooze_window = 2131366164;
	public static final int text_view_resend_otp = 2131366166;
	public static final int text_view_retry_message_detail = 2131366167;
	public static final int text_view_snooze_header = 2131366170;
	public static final int text_view_snooze_message = 2131366171;
	public static final int text_view_snooze_slow_user_header = 2131366172;
	public static final int text_view_transaction_snoozed_message1 = 2131366173;
	public static final int textinput_counter = 2131366177;
	public static final int textinput_error = 2131366178;
	public static final int textinput_helper_text = 2131366179;
	public static final int textinput_placeholder = 2131366180;
	public static final int textinput_prefix_text = 2131366181;
	public static final int textinput_suffix_text = 2131366182;
	public static final int textview_authenticate_your_account = 2131366185;
	public static final int textview_card_type = 2131366186;
	public static final int textview_cvv = 2131366187;
	public static final int textview_dialogfragment_title = 2131366188;
	public static final int textview_expiry_text = 2131366189;
	public static final int textview_recyclerview_item = 2131366190;
	public static final int thirdOuterCircle = 2131366195;
	public static final int third_party_wallets_layout = 2131366196;
	public static final int third_party_wallets_recycler_view = 2131366197;
	public static final int thumbnail;
	public static final int time = 2131366216;
	public static final int timer = 2131366219;
	public static final int title = 2131366230;
	public static final int titleDividerNoCustom = 2131366231;
	public static final int titleLyt1 = 2131366232;
	public static final int title_area = 2131366234;
	public static final int title_city = 2131366235;
	public static final int title_container = 2131366236;
	public static final int title_template = 2131366237;
	public static final int tl_address_line1_aaw = 2131366239;
	public static final int tl_address_line2_aaw = 2131366240;
	public static final int tl_card_number = 2131366241;
	public static final int tl_city_aaw = 2131366242;
	public static final int tl_cvc = 2131366243;
	public static final int tl_expiry = 2131366244;
	public static final int tl_name_aaw = 2131366245;
	public static final int tl_phone_number_aaw = 2131366246;
	public static final int tl_postal_code = 2131366247;
	public static final int tl_postal_code_aaw = 2131366248;
	public static final int tl_state_aaw = 2131366249;
	/**
	 * toolbar (2131366254) and toolbar_cart, toolbar_exit_shop, toolbar_logout, toolbar_search and
	 * toolbar_sort are blank finals. toolbar_review_order_screen is inline at 2131366262, between
	 * toolbar_logout (2131366261) and toolbar_search (2131366263).
	 */
	public static final int toolbar;
	public static final int toolbar_cart;
	public static final int toolbar_exit_shop;
	public static final int toolbar_logout;
	public static final int toolbar_review_order_screen = 2131366262;
	public static final int toolbar_search;
	public static final int toolbar_sort;
	public static final int top = 2131366276;
	public static final int topPanel = 2131366280;
	public static final int total_amount = 2131366287;
	public static final int total_title = 2131366288;
	public static final int touch_outside = 2131366289;
	public static final int trans_overlay = 2131366297;
	public static final int transaction_response_msg = 2131366298;
	public static final int transition_current_scene = 2131366305;
	public static final int transition_layout_save = 2131366306;
	public static final int transition_position = 2131366307;
	public static final int transition_scene_layoutid_cache = 2131366308;
	public static final int transition_transform = 2131366309;
	public static final int travelHelper = 2131366312;
	public static final int triangle = 2131366319;
	/**
	 * The tv run from tvAddress to tvWltBalance is almost all blank finals, assigned in the static
	 * initializer. Only tvError, tvHeading, tvTitleBalance, tvTxMessageTitle, tvTxNoTitle,
	 * tvVerifyVpa and tvVpaName carry their numbers inline.
	 */
	public static final int tvAddress;
	public static final int tvAddressType;
	public static final int tvAlert;
	public static final int tvAlertSubTitle;
	public static final int tvAlertTitle;
	public static final int tvAns;
	public static final int tvBalance;
	public static final int tvCancellable;
	public static final int tvConfirmOrder;
	public static final int tvCurrent;
	public static final int tvDAmount;
	public static final int tvDPercent;
	public static final int tvDate;
	public static final int tvDay;
	public static final int tvDefaultAddress;
	public static final int tvDeliveryCharge;
	public static final int tvDialogCancel;
	public static final int tvDialogConfirm;
	public static final int tvDialogDeliveryCharge;
	public static final int tvDialogFinalTotal;
	public static final int tvDialogItemTotal;
	public static final int tvDialogPCAmount;
	public static final int tvDialogRecharge;
	public static final int tvDialogTotal;
	public static final int tvDialogWallet;
	/**
	 * tvError is inline at 2131366382. It lies between the blank tvDialogWallet (2131366379) and
	 * tvFinalTotal (2131366385).
	 */
	public static final int tvError = 2131366382;
	public static final int tvFinalTotal;
	public static final int tvForgotPass;
	public static final int tvHeading = 2131366394;
	public static final int tvItemName;
	public static final int tvItemTotal;
	public static final int tvItems;
	public static final int tvLocation;
	public static final int tvMadeIn;
	public static final int tvMessage;
	public static final int tvMfg;
	public static final int tvMobile;
	public static final int tvMonth;
	public static final int tvMore;
	public static final int tvName;
	public static final int tvPCAmount;
	public static final int tvPayable;
	public static final int tvPayableAmount;
	public static final int tvPayment;
	public static final int tvPaymentMethod;
	public static final int tvPrice;
	public static final int tvPrivacy;
	public static final int tvProceedOrder;
	public static final int tvPromoCode;
	public static final int tvQty;
	public static final int tvQue;
	public static final int tvResend;
	public static final int tvReturnable;
	public static final int tvSaveAmount;
	public static final int tvSelectDeliveryDate;
	public static final int tvSignUp;
	public static final int tvSkip;
	public static final int tvSpecialNote;
	/**
	 * tvStyle2_1 to tvStyle2_3 are 2131366462 to 2131366464, and tvSubStyle2_1 to tvSubStyle2_3
	 * continue at 2131366465 to 2131366467. All six are blank finals.
	 */
	public static final int tvStyle2_1;
	public static final int tvStyle2_2;
	public static final int tvStyle2_3;
	public static final int tvSubStyle2_1;
	public static final int tvSubStyle2_2;
	public static final int tvSubStyle2_3;
	public static final int tvSubTitle;
	public static final int tvSubTotal;
	public static final int tvSummary;
	public static final int tvTaxAmount;
	public static final int tvTaxPercent;
	public static final int tvTaxTitle;
	public static final int tvTimer;
	public static final int tvTitle;
	/**
	 * tvTitleBalance is inline at 2131366479, wedged between the blank tvTitle (2131366478) and
	 * tvTitleMadeIn (2131366480).
	 */
	public static final int tvTitleBalance = 2131366479;
	public static final int tvTitleMadeIn;
	public static final int tvTitleMfg;
	public static final int tvTotal;
	public static final int tvTotalBeforeTax;
	public static final int tvTotalItems;
	public static final int tvTxAmount;
	public static final int tvTxDateAndTime;
	public static final int tvTxMessage;
	public static final int tvTxMessageTitle = 2131366491;
	public static final int tvTxNo;
	public static final int tvTxNoTitle = 2131366493;
	public static final int tvTxStatus;
	public static final int tvUpdate;
	public static final int tvVerifyVpa = 2131366498;
	public static final int tvVpaName = 2131366501;
	public static final int tvWallet;
	public static final int tvWltBalance;
	public static final int tv_emi_add_card_emi_bank_name = 2131366523;
	public static final int tv_emi_add_card_emi_bank_tenure = 2131366524;
	public static final int tv_emi_add_card_emi_details = 2131366525;
	public static final int tv_emi_add_card_tnc = 2131366526;
	public static final int tv_emi_amount = 2131366527;
	public static final int tv_emi_interest = 2131366528;
	public static final int tv_emi_selected_bank_name = 2131366529;
	public static final int tv_emi_tenure = 2131366530;
	public static final int tv_error_card_number = 2131366532;
	public static final int tv_error_cvv = 2131366533;
	public static final int tv_error_expiry_date = 2131366534;
	public static final int tv_radio_label = 2131366553;
	public static final int tv_show_wallet_details = 2131366561;
	public static final int tv_vpa_submit = 2131366571;
	public static final int tv_webview_review_order_title = 2131366573;
	/**
	 * The txt digit names interleave in string order: txt0 is 2131366583, txt00 is 2131366584,
	 * txt1 is 2131366585 and txt11 is 2131366586. As a result, txtN is not txt0 + N; for example,
	 * txt2 is 2131366587, not 2131366585.
	 */
	public static final int txt0 = 2131366583;
	public static final int txt00 = 2131366584;
	public static final int txt1 = 2131366585;
	public static final int txt11 = 2131366586;
	public static final int txt2 = 2131366587;
	public static final int txt22 = 2131366588;
	public static final int txt3 = 2131366589;
	public static final int txt33 = 2131366590;
	public static final int txt4 = 2131366591;
	public static final int txt44 = 2131366592;
	/**
	 * txtDescription (2131366594) and txtQuantity (2131366598) are blank finals. They sort before
	 * the lowercase txt names that follow.
	 */
	public static final int txtDescription;
	public static final int txtQuantity;
	public static final int txt_layout_otp = 2131366605;
	public static final int txtcanceldetail;
	public static final int txtchangepassword;
	public static final int txtcode;
	public static final int txtcopy;
	public static final int txtinvite;
	public static final int txtmeasurement;
	public static final int txtmobileno;
	public static final int txtname;
	public static final int txtnodata;
	public static final int txtorderamount;
	public static final int txtorderdate;
	public static final int txtorderid;
	public static final int txtorderotp;
	public static final int txtoriginalprice;
	public static final int txtotherdetails;
	public static final int txtpaytype;
	public static final int txtprice;
	public static final int txtproductname;
	/**
	 * txtqtxt is inline at 2131366628, between the blank txtproductname (2131366627) and txtqty
	 * (2131366629).
	 */
	public static final int txtqtxt = 2131366628;
	public static final int txtqty;
	public static final int txtrefercoin;
	public static final int txtstatus;
	public static final int txtstatusdate;
	public static final int txttitle;
	public static final int txttotalamount;
	public static final int txttotalitems;
	public static final int txttotalprice;
	public static final int ukPaymentButton = 2131366643;
	public static final int unchecked = 2131366650;
	public static final int uniform = 2131366659;
	public static final int unlabeled = 2131366662;
	public static final int up = 2131366664;
	public static final int up_arrow_container = 2131366665;
	public static final int upi_layout = 2131366667;
	public static final int upi_option_enable = 2131366668;
	public static final int upi_progressBar = 2131366669;
	public static final int useLogo = 2131366674;
	public static final int user_citrus_wallet_layout = 2131366675;
	public static final int ussd_code_tv = 2131366677;
	public static final int v_payu_cb_horizontal_line = 2131366681;
	public static final int v_payu_review_line = 2131366682;
	public static final int v_payu_review_shadow = 2131366683;
	public static final int vendorRatioET = 2131366707;
	public static final int vendorReferecnceET = 2131366708;
	public static final int verify_ussd_payment_button = 2131366710;
	public static final int verifying_logo = 2131366711;
	public static final int vertical = 2131366713;
	public static final int view = 2131366728;
	/**
	 * viewPager (2131366735) and viewpager (2131366778) are both blank finals with different
	 * numbers. viewpager_saved_card (2131366779) is an inline constant.
	 */
	public static final int viewPager;
	public static final int viewPrice = 2131366737;
	public static final int viewSimilar = 2131366738;
	public static final int view_more_bank = 2131366760;
	public static final int view_offset_helper = 2131366761;
	public static final int view_stub = 2131366771;
	public static final int view_tree_lifecycle_owner = 2131366772;
	public static final int view_tree_saved_state_registry_owner = 2131366773;
	public static final int view_tree_view_model_store_owner = 2131366774;
	public static final int viewpager;
	public static final int viewpager_saved_card = 2131366779;
	public static final int visible = 2131366786;
	public static final int visible_removing_fragment_view_tag = 2131366787;
	public static final int waiting = 2131366807;
	public static final int wallet_layout = 2131366814;
	public static final int wallet_view_login_layout = 2131366817;
	/**
	 * webView (2131366851) and webView1 (2131366852) are blank finals. web_view (2131366855) and
	 * webview (2131366860) are inline. All four are distinct.
	 */
	public static final int webView;
	public static final int webView1;
	public static final int web_view = 2131366855;
	public static final int web_view_container = 2131366856;
	public static final int webview = 2131366860;
	public static final int why_arrow = 2131366872;
	public static final int why_container = 2131366873;
	public static final int why_label = 2131366874;
	public static final int why_text = 2131366875;
	public static final int wide = 2131366876;
	public static final int withText = 2131366891;
	public static final int withinBounds = 2131366892;
	public static final int wrap = 2131366895;
	public static final int wrap_content = 2131366896;
	public static final int wvCollect = 2131366907;
	/**
	 * zero_corner_chip is the last field and holds the largest number, 2131366943.
	 */
	public static final int zero_corner_chip = 2131366943;

	static {
		// The static initializer runs once, when this class is first initialized, for example on
		// the first read of any blank final. Reading only inline constants from another class does
		// not start it, because those values are already copied into the reader. The compiler
		// requires each blank final to be assigned exactly once here: omitting an assignment or
		// repeating one fails to compile. No assignment reads another field, so the order of these
		// lines does not affect any value.
		CODLinearLyt = 2131361803;
		areaSpinner = 2131362179;
		bottomNavigationView = 2131362436;
		btnApply = 2131362479;
		btnCancel = 2131362480;
		btnCart = 2131362481;
		btnEmailVerify = 2131362484;
		btnNotNow = 2131362489;
		btnRechargeWallet = 2131362497;
		btnResetPass = 2131362499;
		btnReturn = 2131362501;
		btnShopping = 2131362503;
		btnShowNow = 2131362504;
		btnSummary = 2131362505;
		btnUpdateLocation = 2131362508;
		btnUpdateNow = 2131362509;
		// These assignments follow the same sorted order as the declarations. btnaddqty
		// (2131362570) comes after the camel-case btnUpdateNow (2131362509).
		btnaddqty = 2131362570;
		btncancel = 2131362571;
		btnchangepsw = 2131362572;
		btnlogin = 2131362573;
		btnminusqty = 2131362574;
		btnorder = 2131362575;
		btnotpverify = 2131362576;
		btnrecover = 2131362577;
		btnreorder = 2131362578;
		btnsubmit = 2131362579;
		button = 2131362592;
		cardInputWidget = 2131362685;
		cardView = 2131362686;
		cardViewTxStatus = 2131362688;
		carddetail = 2131362704;
		cartrecycleview = 2131362716;
		categoryrecycleview = 2131362729;
		chIsDefault = 2131362756;
		chPrivacy = 2131362757;
		chWallet = 2131362758;
		cityspinner = 2131362849;
		confirmLyt = 2131362965;
		container = 2131362975;
		content_frame = 2131362986;
		count = 2131363013;
		counter = 2131363017;
		counterValuePanel = 2131363018;
		deliveryTimeLyt = 2131363147;
		drawer_layout = 2131363260;
		edit_card_number = 2131363301;
		edit_cvv = 2131363303;
		edit_email_address = 2131363304;
		edit_expiry_month = 2131363305;
		edit_expiry_year = 2131363306;
		edtAddress = 2131363312;
		edtAlternateMobile = 2131363313;
		edtAmount = 2131363314;
		edtCode = 2131363315;
		edtCountry = 2131363316;
		edtFCode = 2131363318;
		edtLanmark = 2131363319;
		edtLoginMobile = 2131363320;
		edtMobVerify = 2131363321;
		edtMobile = 2131363322;
		edtMsg = 2131363324;
		edtName = 2131363325;
		edtPinCode = 2131363329;
		edtPromoCode = 2131363330;
		edtRefer = 2131363332;
		edtResetCPass = 2131363334;
		edtResetPass = 2131363335;
		edtState = 2131363336;
		edtcnewpsw = 2131363342;
		edtcpsw = 2131363343;
		edtemail = 2131363344;
		edtforgotmobile = 2131363345;
		edtloginpassword = 2131363346;
		edtmobile = 2131363347;
		edtname = 2131363348;
		edtnewpsw = 2131363349;
		edtoldpsw = 2131363350;
		edtotp = 2131363351;
		edtpsw = 2131363352;
		fabAddAddress = 2131363552;
		fabCurrent = 2131363553;
		fabProfile = 2131363555;
		fabSatellite = 2131363556;
		fabStreet = 2131363557;
		// group1 and group2 get consecutive numbers, 2131363894 and 2131363895.
		group1 = 2131363894;
		group2 = 2131363895;
		header_name = 2131363934;
		image = 2131364026;
		imageView = 2131364034;
		// img is set to 2131364074, one less than the inline img0 (2131364075).
		img = 2131364074;
		imgCancellable = 2131364080;
		imgDelete = 2131364081;
		imgEdit = 2131364082;
		imgFav = 2131364083;
		imgIndicator = 2131364084;
		imgProfile = 2131364094;
		imgRefresh = 2131364100;
		imgReturnable = 2131364101;
		imgSelect = 2131364103;
		imgStyle2_1 = 2131364104;
		imgStyle2_2 = 2131364105;
		imgStyle2_3 = 2131364106;
		imgThumb = 2131364107;
		imgcategory = 2131364125;
		imgclose = 2131364126;
		imgdelete = 2131364127;
		imgorder = 2131364129;
		imgproduct = 2131364130;
		imgslider = 2131364131;
		itemProgressbar = 2131364172;
		// l4 is set to 2131364239, continuing the inline l1 to l3 run.
		l4 = 2131364239;
		layoutStyle2_1 = 2131364285;
		layoutStyle2_2 = 2131364286;
		layoutStyle2_3 = 2131364287;
		layout_markers = 2131364300;
		lytCLocation = 2131364431;
		lytCategory = 2131364432;
		lytDialogPromo = 2131364434;
		lytDialogWallet = 2131364435;
		lytDiscount = 2131364436;
		lytFlutterWave = 2131364437;
		lytMadeIn = 2131364440;
		lytMain = 2131364441;
		lytMainTracker = 2131364442;
		lytMfg = 2131364443;
		lytMidTrans = 2131364444;
		lytOfferImage = 2131364445;
		lytOrderList = 2131364446;
		lytPayOption = 2131364447;
		lytPayPal = 2131364448;
		lytPayStack = 2131364449;
		lytPayTm = 2131364450;
		lytPayU = 2131364451;
		lytPriceDetail = 2131364454;
		lytPrivacy = 2131364455;
		lytProfile = 2131364456;
		lytPromo = 2131364457;
		lytRazorPay = 2131364461;
		lytResetPass = 2131364463;
		lytSaveAmount = 2131364464;
		lytSearchview = 2131364465;
		lytSimilar = 2131364466;
		lytStripe = 2131364467;
		lytTotal = 2131364468;
		lytWallet = 2131364469;
		lytchangpsw = 2131364475;
		lytdata = 2131364476;
		lytempty = 2131364477;
		lytforgot = 2131364478;
		lytlogin = 2131364480;
		lytmain = 2131364481;
		lytmainprice = 2131364482;
		lytotp = 2131364486;
		lytqty = 2131364488;
		lytsave = 2131364489;
		lytshare = 2131364490;
		lyttracker = 2131364491;
		lytverify = 2131364492;
		mainLyt = 2131364505;
		map = 2131364515;
		// The menu_ numbers rise from 2131364633 to 2131364659 with gaps. For example,
		// menu_about_us is 2131364633 and menu_cart is 2131364635.
		menu_about_us = 2131364633;
		menu_cart = 2131364635;
		menu_change_pass = 2131364636;
		menu_contact = 2131364637;
		menu_faq = 2131364641;
		menu_home = 2131364642;
		menu_logout = 2131364645;
		menu_manage_address = 2131364646;
		menu_notifications = 2131364647;
		menu_privacy = 2131364648;
		menu_rate = 2131364649;
		menu_refer = 2131364650;
		menu_share = 2131364653;
		menu_terms = 2131364654;
		menu_tracker = 2131364655;
		menu_transaction_history = 2131364656;
		menu_wallet_history = 2131364659;
		nav_view = 2131364814;
		navigation_category = 2131364822;
		navigation_favorite = 2131364825;
		navigation_home = 2131364828;
		navigation_track_order = 2131364835;
		nestedScrollView = 2131364843;
		nodata = 2131364878;
		offerImage = 2131364947;
		offerView = 2131364948;
		pBar = 2131365007;
		pager = 2131365022;
		pagerIntroSlider = 2131365023;
		payButton = 2131365056;
		paymentLyt = 2131365060;
		play_layout = 2131365163;
		prgLoading = 2131365228;
		processLyt = 2131365239;
		productName = 2131365240;
		progressBar = 2131365248;
		progressbar = 2131365268;
		qtyLyt = 2131365294;
		// The eight rb fields set here are consecutive, from 2131365408 to 2131365415.
		rbFlutterWave = 2131365408;
		rbMidTrans = 2131365409;
		rbPayPal = 2131365410;
		rbPayStack = 2131365411;
		rbPayTm = 2131365412;
		rbPayU = 2131365413;
		rbRazorPay = 2131365414;
		rbStripe = 2131365415;
		rbcod = 2131365422;
		rdBtn = 2131365431;
		rdHome = 2131365432;
		rdOffice = 2131365433;
		rdOther = 2131365434;
		recyclerView = 2131365449;
		recyclerViewDates = 2131365450;
		relativeLayout = 2131365477;
		relativeLyt = 2131365479;
		returnLyt = 2131365505;
		scrollPaymentLyt = 2131365642;
		scrollView = 2131365644;
		searchview = 2131365672;
		sectionView = 2131365686;
		showDiscount = 2131365797;
		signUpLyt = 2131365811;
		// snackbar_text is set to 2131365866, one more than the inline snackbar_action.
		snackbar_text = 2131365866;
		spinner = 2131365922;
		status = 2131365965;
		subCategoryrecycleview = 2131366000;
		swipeLayout = 2131366030;
		tablayout = 2131366058;
		tabs = 2131366073;
		textView = 2131366128;
		textView2 = 2131366132;
		thumbnail = 2131366206;
		// toolbar is 2131366254, and toolbar_cart follows at 2131366258.
		toolbar = 2131366254;
		toolbar_cart = 2131366258;
		toolbar_exit_shop = 2131366259;
		toolbar_logout = 2131366261;
		toolbar_search = 2131366263;
		toolbar_sort = 2131366264;
		// The tv assignments run from tvAddress (2131366338) to tvWltBalance (2131366508). The
		// inline tv constants declared above fill some of the numbers in between.
		tvAddress = 2131366338;
		tvAddressType = 2131366339;
		tvAlert = 2131366340;
		tvAlertSubTitle = 2131366341;
		tvAlertTitle = 2131366342;
		tvAns = 2131366343;
		tvBalance = 2131366347;
		tvCancellable = 2131366351;
		tvConfirmOrder = 2131366355;
		tvCurrent = 2131366360;
		tvDAmount = 2131366362;
		tvDPercent = 2131366363;
		tvDate = 2131366365;
		tvDay = 2131366366;
		tvDefaultAddress = 2131366367;
		tvDeliveryCharge = 2131366368;
		tvDialogCancel = 2131366371;
		tvDialogConfirm = 2131366372;
		tvDialogDeliveryCharge = 2131366373;
		tvDialogFinalTotal = 2131366374;
		tvDialogItemTotal = 2131366375;
		tvDialogPCAmount = 2131366376;
		tvDialogRecharge = 2131366377;
		tvDialogTotal = 2131366378;
		tvDialogWallet = 2131366379;
		tvFinalTotal = 2131366385;
		tvForgotPass = 2131366388;
		tvItemName = 2131366399;
		tvItemTotal = 2131366400;
		tvItems = 2131366401;
		tvLocation = 2131366406;
		tvMadeIn = 2131366408;
		tvMessage = 2131366410;
		tvMfg = 2131366411;
		tvMobile = 2131366412;
		tvMonth = 2131366413;
		tvMore = 2131366414;
		tvName = 2131366416;
		tvPCAmount = 2131366420;
		tvPayable = 2131366421;
		tvPayableAmount = 2131366422;
		tvPayment = 2131366423;
		tvPaymentMethod = 2131366424;
		tvPrice = 2131366429;
		tvPrivacy = 2131366430;
		tvProceedOrder = 2131366431;
		tvPromoCode = 2131366432;
		tvQty = 2131366434;
		tvQue = 2131366435;
		tvResend = 2131366443;
		tvReturnable = 2131366445;
		tvSaveAmount = 2131366446;
		tvSelectDeliveryDate = 2131366454;
		tvSignUp = 2131366455;
		tvSkip = 2131366456;
		tvSpecialNote = 2131366458;
		tvStyle2_1 = 2131366462;
		tvStyle2_2 = 2131366463;
		tvStyle2_3 = 2131366464;
		tvSubStyle2_1 = 2131366465;
		tvSubStyle2_2 = 2131366466;
		tvSubStyle2_3 = 2131366467;
		tvSubTitle = 2131366468;
		tvSubTotal = 2131366469;
		tvSummary = 2131366471;
		tvTaxAmount = 2131366472;
		tvTaxPercent = 2131366473;
		tvTaxTitle = 2131366474;
		tvTimer = 2131366476;
		tvTitle = 2131366478;
		tvTitleMadeIn = 2131366480;
		tvTitleMfg = 2131366481;
		tvTotal = 2131366483;
		tvTotalBeforeTax = 2131366484;
		tvTotalItems = 2131366485;
		tvTxAmount = 2131366488;
		tvTxDateAndTime = 2131366489;
		tvTxMessage = 2131366490;
		tvTxNo = 2131366492;
		tvTxStatus = 2131366494;
		tvUpdate = 2131366495;
		tvWallet = 2131366502;
		tvWltBalance = 2131366508;
		// txtDescription and txtQuantity are set here. The lowercase txt fields follow from
		// 2131366610.
		txtDescription = 2131366594;
		txtQuantity = 2131366598;
		txtcanceldetail = 2131366610;
		txtchangepassword = 2131366611;
		txtcode = 2131366612;
		txtcopy = 2131366613;
		txtinvite = 2131366614;
		txtmeasurement = 2131366615;
		txtmobileno = 2131366616;
		txtname = 2131366617;
		txtnodata = 2131366618;
		txtorderamount = 2131366619;
		txtorderdate = 2131366620;
		txtorderid = 2131366621;
		txtorderotp = 2131366622;
		txtoriginalprice = 2131366623;
		txtotherdetails = 2131366624;
		txtpaytype = 2131366625;
		txtprice = 2131366626;
		txtproductname = 2131366627;
		txtqty = 2131366629;
		txtrefercoin = 2131366630;
		txtstatus = 2131366631;
		txtstatusdate = 2131366632;
		txttitle = 2131366633;
		txttotalamount = 2131366634;
		txttotalitems = 2131366635;
		txttotalprice = 2131366636;
		// viewPager and viewpager receive unrelated numbers, 2131366735 and 2131366778.
		viewPager = 2131366735;
		viewpager = 2131366778;
		webView = 2131366851;
		// webView1 is the final assignment, 2131366852. After this line every blank final has its
		// value, and class initialization completes.
		webView1 = 2131366852;
	}
}

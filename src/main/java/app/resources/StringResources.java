/*
 * Holds a set of public static final int identifiers and nothing else: no methods and no instance
 * state. Most fields get a literal in their declaration, so they are compile-time constants that
 * the compiler copies into every class reading them. The rest are blank finals, declared without a
 * value and assigned once in the static block at the end when the class is first initialized.
 * Every field is final, so callers can only read values, and after initialization nothing can
 * change them.
 */
package app.resources;

/**
 * The class is final, so it can't be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance would carry no state and every member is
 * reached through the class name. Loading the class runs only the static block, which assigns the
 * blank finals.
 */
public final class StringResources {

    /**
     * The resource identifiers.
     */

    public static final int ERROR_AUTO_LOAD_LOW_LOAD_AMOUNT = 2131951617;

    /**
     * Its value, 2131951618, is one above the field before it at 2131951617, but nothing here
     * derives one from the other. Each value is written out as its own literal, so editing one
     * never shifts another.
     */
    public static final int ERROR_AUTO_LOAD_LOW_THRESHOLD_AMOUNT = 2131951618;

    /**
     * A blank final: it has no value here and gets 2131951629 in the static block. It is therefore
     * not a compile-time constant. Each read goes through the field at run time, which first
     * forces this class to initialize, and `case StringResources._title_order_track:` will not
     * compile, while a case label naming a field with a literal, such as about, does.
     */
    public static final int _title_order_track;

    /**
     * The abc_ fields hold consecutive values, from 2131951631 here to 2131951657 at
     * abc_toolbar_collapse_description, rising by one per declaration. That run belongs to the
     * literals, not to the layout: moving a declaration to another place leaves its value
     * unchanged.
     */
    public static final int abc_action_bar_home_description = 2131951631;

    public static final int abc_action_bar_up_description = 2131951632;

    public static final int abc_action_menu_overflow_description = 2131951633;

    public static final int abc_action_mode_done = 2131951634;

    public static final int abc_activity_chooser_view_see_all = 2131951635;

    public static final int abc_activitychooserview_choose_application = 2131951636;

    public static final int abc_capital_off = 2131951637;

    public static final int abc_capital_on = 2131951638;

    /**
     * The shortcut-label fields, abc_menu_alt_shortcut_label at 2131951639 through
     * abc_prepend_shortcut_label at 2131951648, are ten consecutive values inside the larger abc_
     * run. Each is a compile-time constant usable in a switch.
     */
    public static final int abc_menu_alt_shortcut_label = 2131951639;

    public static final int abc_menu_ctrl_shortcut_label = 2131951640;

    public static final int abc_menu_delete_shortcut_label = 2131951641;

    public static final int abc_menu_enter_shortcut_label = 2131951642;

    public static final int abc_menu_function_shortcut_label = 2131951643;

    public static final int abc_menu_meta_shortcut_label = 2131951644;

    public static final int abc_menu_shift_shortcut_label = 2131951645;

    public static final int abc_menu_space_shortcut_label = 2131951646;

    public static final int abc_menu_sym_shortcut_label = 2131951647;

    public static final int abc_prepend_shortcut_label = 2131951648;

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
     * about holds 2131951658, one above abc_toolbar_collapse_description's 2131951657, yet the
     * next field jumps to 2131951676, a gap of 18. Because of such gaps, no value can be worked
     * out from a field's position. Each one has to be read from its own declaration.
     */
    public static final int about = 2131951658;

    /**
     * The acc_label_ fields run without gaps from 2131951676 to 2131951682 at acc_label_zip_short.
     * account_number then continues at 2131951684, so 2131951683 belongs to none of the fields in
     * this stretch.
     */
    public static final int acc_label_card_number = 2131951676;

    public static final int acc_label_card_number_node = 2131951677;

    public static final int acc_label_cvc_node = 2131951678;

    public static final int acc_label_expiry_date = 2131951679;

    public static final int acc_label_expiry_date_node = 2131951680;

    public static final int acc_label_zip = 2131951681;

    public static final int acc_label_zip_short = 2131951682;

    /**
     * account_number and account_number_placeholder sit one apart, 2131951684 and 2131951685, and
     * action_settings follows at 2131951692. Like every literal field, their values are fixed when
     * the reading class is compiled.
     */
    public static final int account_number = 2131951684;

    public static final int account_number_placeholder = 2131951685;

    public static final int action_settings = 2131951692;

    public static final int add_amount = 2131951694;

    public static final int add_card = 2131951695;

    public static final int add_card_success_header = 2131951696;

    public static final int add_card_suucess_msg = 2131951697;

    public static final int add_money_option_disable = 2131951700;

    public static final int add_new_address = 2131951701;

    public static final int added = 2131951702;

    /**
     * address and address_1 are blank finals that receive 2131951703 and 2131951704 in the static
     * block. address_city_required then takes 2131951705 through a literal. Adjacent values can
     * come from either form, and only the form decides whether a field is a compile-time constant.
     */
    public static final int address;

    public static final int address_1;

    public static final int address_city_required = 2131951705;

    public static final int address_country_invalid = 2131951706;

    public static final int address_county_required = 2131951707;

    /**
     * The address_label_ fields fill 2131951708 through 2131951738 without gaps. Many labels have
     * an _optional partner one higher, for example address_label_city 2131951716 and
     * address_label_city_optional 2131951717. address_label_address is 2131951708, though, while
     * address_label_address_optional is 2131951713, so no partner's value can be computed by
     * adding one.
     */
    public static final int address_label_address = 2131951708;

    public static final int address_label_address_line1 = 2131951709;

    public static final int address_label_address_line1_optional = 2131951710;

    public static final int address_label_address_line2 = 2131951711;

    public static final int address_label_address_line2_optional = 2131951712;

    public static final int address_label_address_optional = 2131951713;

    public static final int address_label_apt = 2131951714;

    public static final int address_label_apt_optional = 2131951715;

    public static final int address_label_city = 2131951716;

    public static final int address_label_city_optional = 2131951717;

    public static final int address_label_country = 2131951718;

    public static final int address_label_county = 2131951719;

    public static final int address_label_county_optional = 2131951720;

    public static final int address_label_name = 2131951721;

    public static final int address_label_name_optional = 2131951722;

    public static final int address_label_phone_number = 2131951723;

    public static final int address_label_phone_number_optional = 2131951724;

    public static final int address_label_postal_code = 2131951725;

    public static final int address_label_postal_code_optional = 2131951726;

    public static final int address_label_postcode = 2131951727;

    public static final int address_label_postcode_optional = 2131951728;

    public static final int address_label_province = 2131951729;

    public static final int address_label_province_optional = 2131951730;

    public static final int address_label_region_generic = 2131951731;

    public static final int address_label_region_generic_optional = 2131951732;

    public static final int address_label_state = 2131951733;

    public static final int address_label_state_optional = 2131951734;

    public static final int address_label_zip_code = 2131951735;

    public static final int address_label_zip_code_optional = 2131951736;

    public static final int address_label_zip_postal_code = 2131951737;

    public static final int address_label_zip_postal_code_optional = 2131951738;

    /**
     * A blank final that gets 2131951739 in the static block. That value falls between the literal
     * neighbours address_label_zip_postal_code_optional (2131951738) and address_name_required
     * (2131951740), so a numeric range test over these fields covers both kinds.
     */
    public static final int address_msg;

    public static final int address_name_required = 2131951740;

    public static final int address_phone_number_required = 2131951741;

    public static final int address_postal_code_invalid = 2131951742;

    public static final int address_postcode_invalid = 2131951743;

    public static final int address_province_required = 2131951744;

    public static final int address_region_generic_required = 2131951745;

    public static final int address_required = 2131951746;

    public static final int address_shipping_address = 2131951747;

    public static final int address_state_required = 2131951748;

    public static final int address_zip_invalid = 2131951749;

    public static final int address_zip_postal_invalid = 2131951750;

    /**
     * addresses, a blank final set to 2131951751, follows address_zip_postal_invalid at
     * 2131951750. A caller must not treat it as constant in switch labels or annotations, even
     * though its neighbours can be.
     */
    public static final int addresses;

    /**
     * alternate_mobile, at 2131951769, is declared before alert and the other blank finals that
     * follow it, yet those get lower values, 2131951754 through 2131951764. Declaration order here
     * does not follow numeric order, so code must not assume that fields listed later hold larger
     * numbers.
     */
    public static final int alternate_mobile = 2131951769;

    /**
     * alert through all form a run of blank finals. In the static block they get 2131951754,
     * 2131951755, then 2131951758 to 2131951762, and all gets 2131951764. Until the class has
     * initialized, none of them can be read without triggering that initialization.
     */
    public static final int alert;

    public static final int alert_enter_amount;

    public static final int alert_payment_methods_blank;

    public static final int alert_privacy_msg;

    public static final int alert_recharge;

    public static final int alert_register_num1;

    public static final int alert_register_num2;

    public static final int all;

    /**
     * amount, amount_ and amount_placeholder hold 2131951771, 2131951772 and 2131951773. The
     * middle one is a blank final, so a switch over these identifiers can use the outer two as
     * case labels but has to test amount_ with an if or another non-constant comparison.
     */
    public static final int amount = 2131951771;

    public static final int amount_;

    public static final int amount_placeholder = 2131951773;

    public static final int amount_title = 2131951774;

    /**
     * appbar_scrolling_view_behavior, at 2131951794, is declared before androidx_startup
     * (2131951777) and app_name (2131951780). This is another spot where textual order and numeric
     * order differ, which matters to anyone sorting or binary-searching the values by their
     * position in the class.
     */
    public static final int appbar_scrolling_view_behavior = 2131951794;

    public static final int androidx_startup = 2131951777;

    public static final int app_name = 2131951780;

    /**
     * A blank final set to 2131951784 in the static block, four above app_name's literal
     * 2131951780. The two are separate fields with no link beyond the shared word in their names.
     */
    public static final int app_name_shop;

    public static final int apply = 2131951795;

    public static final int are_you_sure_you_want_to_cancel_transaction = 2131951800;

    public static final int askToContinue = 2131951802;

    public static final int authenticate_your_payumoney_account = 2131951806;

    /**
     * The auto_load_ fields run from 2131951808 to 2131951814 without gaps, each a literal.
     * Callers that compare an identifier against them can use a switch.
     */
    public static final int auto_load_deactivate = 2131951808;

    public static final int auto_load_deactivate_fail = 2131951809;

    public static final int auto_load_delete_on_card_remove = 2131951810;

    public static final int auto_load_setup_failed = 2131951811;

    public static final int auto_load_temp_disable = 2131951812;

    public static final int auto_load_temp_disble_header = 2131951813;

    public static final int auto_load_update_failed = 2131951814;

    /**
     * awaiting_payment is a blank final assigned 2131951816, while awaiting_payment_ on the next
     * declaration is a literal 2131951817. Although the names differ only by a trailing
     * underscore, the two differ in whether they are compile-time constants.
     */
    public static final int awaiting_payment;

    public static final int awaiting_payment_ = 2131951817;

    /**
     * back_to_app holds 2131951828. The bank_ fields that follow take 2131951831 through
     * 2131951835, with 2131951829 and 2131951830 skipped between them.
     */
    public static final int back_to_app = 2131951828;

    public static final int bank = 2131951831;

    public static final int bank_name = 2131951832;

    public static final int bank_name_placeholder = 2131951833;

    public static final int bank_sbi = 2131951834;

    public static final int bank_transfer_instructions_placeholder = 2131951835;

    public static final int bant_transfer_polling_cancelled_message = 2131951836;

    public static final int barter_funnding = 2131951837;

    /**
     * The becs_ fields cover 2131951846 through 2131951857 in order, one per declaration, and all
     * are literals.
     */
    public static final int becs_mandate_acceptance = 2131951846;

    public static final int becs_widget_account_number = 2131951847;

    public static final int becs_widget_account_number_incomplete = 2131951848;

    public static final int becs_widget_account_number_required = 2131951849;

    public static final int becs_widget_bsb = 2131951850;

    public static final int becs_widget_bsb_incomplete = 2131951851;

    public static final int becs_widget_bsb_invalid = 2131951852;

    public static final int becs_widget_email = 2131951853;

    public static final int becs_widget_email_invalid = 2131951854;

    public static final int becs_widget_email_required = 2131951855;

    public static final int becs_widget_name = 2131951856;

    public static final int becs_widget_name_required = 2131951857;

    /**
     * beneficiary_name and its placeholder sit at 2131951868 and 2131951869. billing_zip_code
     * follows at 2131951871, skipping one value.
     */
    public static final int beneficiary_name = 2131951868;

    public static final int beneficiary_name_placeholder = 2131951869;

    public static final int billing_zip_code = 2131951871;

    public static final int bottom_sheet_behavior = 2131951887;

    public static final int bottomsheet_action_expand_halfway = 2131951888;

    /**
     * The btn_ fields run from 2131951889 to 2131951900. btn_ok, at 2131951897, is the one in this
     * run set in the static block. Its neighbours btn_delete (2131951896) and btn_proceed
     * (2131951898) are literals, so only btn_ok here stays out of compile-time inlining.
     */
    public static final int btn_add_money = 2131951889;

    public static final int btn_add_new_card = 2131951890;

    public static final int btn_back_to_wallet = 2131951891;

    public static final int btn_cancel = 2131951892;

    public static final int btn_confirm = 2131951893;

    public static final int btn_continue = 2131951894;

    public static final int btn_continue_shopping = 2131951895;

    public static final int btn_delete = 2131951896;

    public static final int btn_ok;

    public static final int btn_proceed = 2131951898;

    public static final int btn_save = 2131951899;

    public static final int btn_save_cahnges = 2131951900;

    public static final int bvn = 2131951901;

    /**
     * In the cancel group the two forms alternate. cancel (2131951909) is a blank final,
     * cancelPayment (2131951910) and cancel_item (2131951911) are literals, cancel_msg and
     * cancel_order (2131951912, 2131951913) are blank finals, and cancel_order_detail (2131951914)
     * is a literal again.
     */
    public static final int cancel;

    public static final int cancelPayment = 2131951910;

    public static final int cancel_item = 2131951911;

    public static final int cancel_msg;

    public static final int cancel_order;

    public static final int cancel_order_detail = 2131951914;

    /**
     * canceled_on and cancelled1 are blank finals set to 2131951916 and 2131951917. Their
     * spellings differ from the cancel_ fields above and must be used exactly as written.
     */
    public static final int canceled_on;

    public static final int cancelled1;

    public static final int cardNoStripped = 2131951921;

    public static final int card_ending_in = 2131951923;

    public static final int card_number = 2131951924;

    public static final int card_number_hint = 2131951925;

    /**
     * cart, a blank final, gets 2131951926 in the static block. It is followed by the large cb_
     * run, which starts at 2131951928.
     */
    public static final int cart;

    /**
     * The cb_ fields form one long stretch of literals, from 2131951928 at cb_ac_debited_twice to
     * 2131952033 at cb_waiting_for_otp. None of them is a blank final, so every one is a
     * compile-time constant and may appear in constant expressions.
     */
    public static final int cb_ac_debited_twice = 2131951928;

    public static final int cb_approve_otp = 2131951929;

    public static final int cb_authenticate_with = 2131951930;

    public static final int cb_b_cancel = 2131951931;

    public static final int cb_bank_logo = 2131951932;

    public static final int cb_bank_page_loading = 2131951933;

    public static final int cb_btn_action = 2131951934;

    public static final int cb_btn_text = 2131951935;

    public static final int cb_button = 2131951936;

    public static final int cb_cancel = 2131951937;

    public static final int cb_cancel_transaction = 2131951938;

    public static final int cb_card_not_registered_with_pin = 2131951939;

    public static final int cb_catchAll_success_msg = 2131951940;

    public static final int cb_check_visibility_cajs = 2131951941;

    public static final int cb_checkbox = 2131951942;

    public static final int cb_choose = 2131951943;

    public static final int cb_confirm_transaction = 2131951944;

    public static final int cb_debug_enabled = 2131951945;

    public static final int cb_detect_bank = 2131951946;

    public static final int cb_detect_otp = 2131951947;

    public static final int cb_enter_caps_otp = 2131951948;

    public static final int cb_enter_manually = 2131951949;

    public static final int cb_enter_otp = 2131951950;

    public static final int cb_enter_otp_c = 2131951951;

    public static final int cb_enter_pin = 2131951952;

    public static final int cb_error = 2131951953;

    public static final int cb_error_title = 2131951954;

    public static final int cb_fill_otp = 2131951955;

    public static final int cb_find_new_otp = 2131951956;

    public static final int cb_find_otp = 2131951957;

    public static final int cb_hide = 2131951958;

    /**
     * Java names are case-sensitive, so cb_incorrect_OTP_2 and cb_incorrect_otp_e are distinct
     * fields, holding 2131951959 and 2131951960. Renaming either one changes what callers must
     * write, not the value they get.
     */
    public static final int cb_incorrect_OTP_2 = 2131951959;

    public static final int cb_incorrect_otp_e = 2131951960;

    public static final int cb_incorrect_password = 2131951961;

    public static final int cb_incorrect_pin = 2131951962;

    public static final int cb_init = 2131951963;

    public static final int cb_invalid_vpa = 2131951964;

    public static final int cb_nb_image = 2131951965;

    public static final int cb_no_internet = 2131951966;

    public static final int cb_no_internet_error = 2131951967;

    public static final int cb_otp = 2131951968;

    public static final int cb_otp_received = 2131951969;

    public static final int cb_password = 2131951970;

    public static final int cb_password_value = 2131951971;

    public static final int cb_payu_icon = 2131951972;

    public static final int cb_payu_response = 2131951973;

    public static final int cb_payu_review_order = 2131951974;

    public static final int cb_pin = 2131951975;

    public static final int cb_please_wait = 2131951976;

    public static final int cb_populate_user_id = 2131951977;

    public static final int cb_powered_by = 2131951978;

    public static final int cb_process_otp = 2131951979;

    public static final int cb_process_request = 2131951980;

    public static final int cb_pwd_btn = 2131951981;

    public static final int cb_receive_sms = 2131951982;

    public static final int cb_regen_otp = 2131951983;

    public static final int cb_regenerate = 2131951984;

    public static final int cb_regenerate_otp = 2131951985;

    public static final int cb_regenerate_otp_text = 2131951986;

    public static final int cb_register = 2131951987;

    public static final int cb_register_for_pin = 2131951988;

    public static final int cb_register_option = 2131951989;

    public static final int cb_registeration_detail = 2131951990;

    public static final int cb_remember_user = 2131951991;

    public static final int cb_result = 2131951992;

    public static final int cb_resuming_transaction = 2131951993;

    public static final int cb_retry = 2131951994;

    public static final int cb_retry_otp = 2131951995;

    public static final int cb_retry_restart = 2131951996;

    public static final int cb_retry_transaction = 2131951997;

    public static final int cb_review_order = 2131951998;

    public static final int cb_show_password = 2131951999;

    public static final int cb_skip_screen = 2131952000;

    public static final int cb_slow_internet_confirmation = 2131952001;

    public static final int cb_slownetwork_status = 2131952002;

    public static final int cb_sms_otp = 2131952003;

    /**
     * The cb_snooze fields hold 2131952004 to 2131952014, inside the cb_ stretch. As literals,
     * their values are compiled into any class that names them.
     */
    public static final int cb_snooze = 2131952004;

    public static final int cb_snooze_cookie = 2131952005;

    public static final int cb_snooze_network_down_message = 2131952006;

    public static final int cb_snooze_network_error = 2131952007;

    public static final int cb_snooze_payuid = 2131952008;

    public static final int cb_snooze_phpsessid = 2131952009;

    public static final int cb_snooze_retry_anyway = 2131952010;

    public static final int cb_snooze_slow_user_warning = 2131952011;

    public static final int cb_snooze_slow_user_warning_header = 2131952012;

    public static final int cb_snooze_try_later = 2131952013;

    public static final int cb_snooze_verify_api_status = 2131952014;

    public static final int cb_toggle_field = 2131952015;

    public static final int cb_top_arrow = 2131952016;

    public static final int cb_transaction_failed = 2131952017;

    public static final int cb_transaction_failed_debited = 2131952018;

    public static final int cb_transaction_failed_retry = 2131952019;

    public static final int cb_transaction_failed_title = 2131952020;

    public static final int cb_transaction_paused = 2131952021;

    public static final int cb_transaction_state_unknown = 2131952022;

    public static final int cb_transaction_status = 2131952023;

    public static final int cb_transaction_success_msg = 2131952024;

    public static final int cb_transaction_sucess = 2131952025;

    public static final int cb_transaction_verified = 2131952026;

    public static final int cb_try_later = 2131952027;

    public static final int cb_use_sms_otp = 2131952028;

    public static final int cb_user_input_confirm_transaction = 2131952029;

    public static final int cb_verify = 2131952030;

    public static final int cb_verify_and_proceed = 2131952031;

    public static final int cb_verify_message_received = 2131952032;

    public static final int cb_waiting_for_otp = 2131952033;

    /**
     * change_layout (2131952041) is a literal and change_pass (2131952044) is a blank final.
     * changepsw and changepswtext, at 2131952048 and 2131952049, are literals again, so this
     * prefix group mixes both forms.
     */
    public static final int change_layout = 2131952041;

    public static final int change_pass;

    public static final int changepsw = 2131952048;

    public static final int changepswtext = 2131952049;

    /**
     * The character_counter_ fields take 2131952052, 2131952053 and 2131952054 in declaration
     * order.
     */
    public static final int character_counter_content_description = 2131952052;

    public static final int character_counter_overflowed_content_description = 2131952053;

    public static final int character_counter_pattern = 2131952054;

    public static final int charge = 2131952055;

    public static final int checkStatus = 2131952058;

    /**
     * checkout is a blank final set to 2131952061 in the static block. The next field, chip_text,
     * is a literal at 2131952062.
     */
    public static final int checkout;

    public static final int chip_text = 2131952062;

    public static final int choose_another_bank = 2131952063;

    public static final int choose_another_payment_method = 2131952064;

    public static final int choose_saved_card = 2131952067;

    public static final int citrus_balance_inner_label = 2131952069;

    public static final int clear_text_end_icon_content_description = 2131952073;

    public static final int click_here_to_copy_the_ussd_code = 2131952074;

    public static final int close = 2131952078;

    /**
     * cod (2131952080) and codpaytype (2131952082) are blank finals, while cod_pay between them is
     * a literal 2131952081. Only cod_pay may serve as a case label.
     */
    public static final int cod;

    public static final int cod_pay = 2131952081;

    public static final int codpaytype;

    public static final int color_string = 2131952085;

    /**
     * The common_ fields run from 2131952114 to 2131952131 as literals in declaration order.
     */
    public static final int common_google_play_services_enable_button = 2131952114;

    public static final int common_google_play_services_enable_text = 2131952115;

    public static final int common_google_play_services_enable_title = 2131952116;

    public static final int common_google_play_services_install_button = 2131952117;

    public static final int common_google_play_services_install_text = 2131952118;

    public static final int common_google_play_services_install_title = 2131952119;

    public static final int common_google_play_services_notification_channel_name = 2131952120;

    public static final int common_google_play_services_notification_ticker = 2131952121;

    public static final int common_google_play_services_unknown_issue = 2131952122;

    public static final int common_google_play_services_unsupported_text = 2131952123;

    public static final int common_google_play_services_update_button = 2131952124;

    public static final int common_google_play_services_update_text = 2131952125;

    public static final int common_google_play_services_update_title = 2131952126;

    public static final int common_google_play_services_updating_text = 2131952127;

    public static final int common_google_play_services_wear_update_text = 2131952128;

    public static final int common_open_on_phone = 2131952129;

    public static final int common_signin_button_text = 2131952130;

    public static final int common_signin_button_text_long = 2131952131;

    /**
     * confirm, confirm_new_pass, confirm_order_amt and confirm_pass hold 2131952134 through
     * 2131952137.
     */
    public static final int confirm = 2131952134;

    public static final int confirm_new_pass = 2131952135;

    public static final int confirm_order_amt = 2131952136;

    public static final int confirm_pass = 2131952137;

    public static final int contact = 2131952141;

    public static final int continue_shopping = 2131952146;

    public static final int copy = 2131952150;

    public static final int country = 2131952154;

    /**
     * The crop_image_ fields cover 2131952161 through 2131952168 in declaration order. The two
     * flip directions, for example, are 2131952165 and 2131952166.
     */
    public static final int crop_image_activity_no_permissions = 2131952161;

    public static final int crop_image_activity_title = 2131952162;

    public static final int crop_image_menu_crop = 2131952163;

    public static final int crop_image_menu_flip = 2131952164;

    public static final int crop_image_menu_flip_horizontally = 2131952165;

    public static final int crop_image_menu_flip_vertically = 2131952166;

    public static final int crop_image_menu_rotate_left = 2131952167;

    public static final int crop_image_menu_rotate_right = 2131952168;

    /**
     * currency_placeholder is a literal 2131952170, and current_location is a blank final at the
     * next value, 2131952171.
     */
    public static final int currency_placeholder = 2131952170;

    public static final int current_location;

    /**
     * cvv, at 2131952181, is declared before the cvc_ fields, which hold the lower values
     * 2131952176 to 2131952180. Position in the class is again no guide to numeric order.
     */
    public static final int cvv = 2131952181;

    public static final int cvc_amex_hint = 2131952176;

    public static final int cvc_cvv2 = 2131952177;

    public static final int cvc_multiline_helper = 2131952178;

    public static final int cvc_multiline_helper_amex = 2131952179;

    public static final int cvc_number_hint = 2131952180;

    /**
     * date_of_birth (2131952185) is a literal and day_max_limit (2131952186) is a blank final.
     */
    public static final int date_of_birth = 2131952185;

    public static final int day_max_limit;

    /**
     * defaultCardExpiry (2131952189) and default_card_expiry (2131952194) are separate fields with
     * different values, so each caller gets whichever name it spells.
     */
    public static final int defaultCardExpiry = 2131952189;

    public static final int default_acct_no_12345678901 = 2131952190;

    public static final int default_address = 2131952191;

    public static final int default_app_color = 2131952192;

    public static final int default_bank_name = 2131952193;

    public static final int default_card_expiry = 2131952194;

    public static final int default_card_number = 2131952195;

    public static final int default_web_client_id = 2131952197;

    /**
     * delete_address and delete_address_msg are blank finals at 2131952203 and 2131952204.
     * delete_payment_method continues as a literal at 2131952205.
     */
    public static final int delete_address;

    public static final int delete_address_msg;

    public static final int delete_payment_method = 2131952205;

    public static final int delete_payment_method_prompt_title = 2131952206;

    public static final int deleting_cards = 2131952210;

    /**
     * deleteproductmsg and deleteproducttitle hold 2131952208 and 2131952209, yet they are
     * declared after deleting_cards, which holds the higher 2131952210.
     */
    public static final int deleteproductmsg;

    public static final int deleteproducttitle;

    /**
     * delivered (2131952211) is a literal, delivered1 (2131952212) is a blank final, and
     * delivery_charge (2131952213) is a literal. The trailing digit marks a separate field, not a
     * derived value.
     */
    public static final int delivered = 2131952211;

    public static final int delivered1;

    public static final int delivery_charge = 2131952213;

    public static final int delivery_charge1 = 2131952214;

    public static final int delivery_date = 2131952215;

    public static final int disconnected_from_internet = 2131952228;

    /**
     * discount, discover and discover_text are blank finals at 2131952229, 2131952230 and
     * 2131952232.
     */
    public static final int discount;

    public static final int discover;

    public static final int discover_text;

    public static final int do_not_send_otp = 2131952233;

    public static final int do_you_really_want_to_cancel_the_transaction = 2131952235;

    public static final int double_click_back_button_checkout_screen = 2131952239;

    public static final int double_click_back_button_webview = 2131952240;

    /**
     * drawer_close and drawer_open are blank finals at 2131952245 and 2131952246.
     */
    public static final int drawer_close;

    public static final int drawer_open;

    /**
     * dafault_cvv holds 2131952183 but is declared after the drawer_ fields, which hold larger
     * values. It is a literal, so the compiler inlines it despite its place in the list.
     */
    public static final int dafault_cvv = 2131952183;

    public static final int dummy_card_number_twelve = 2131952247;

    /**
     * The easypay_ fields run from 2131952255 to 2131952261 as literals.
     */
    public static final int easypay_config_endpoint = 2131952255;

    public static final int easypay_config_endpoint01 = 2131952256;

    public static final int easypay_config_endpoint02 = 2131952257;

    public static final int easypay_error_endpoint = 2131952258;

    public static final int easypay_hide_password = 2131952259;

    public static final int easypay_logevent_endpoint = 2131952260;

    public static final int easypay_show_password = 2131952261;

    public static final int email = 2131952265;

    public static final int email_address = 2131952266;

    public static final int email_not_valid = 2131952271;

    public static final int email_phone_invalid = 2131952273;

    public static final int email_phone_no = 2131952274;

    /**
     * The emi_ fields fill 2131952276 through 2131952285 without gaps.
     */
    public static final int emi_add_card = 2131952276;

    public static final int emi_card_type_mismatch = 2131952277;

    public static final int emi_getting_interests = 2131952278;

    public static final int emi_international_card_type_not_supported_message = 2131952279;

    public static final int emi_only_credit_card_supported = 2131952280;

    public static final int emi_screen_emi = 2131952281;

    public static final int emi_screen_interest = 2131952282;

    public static final int emi_screen_select_tenure = 2131952283;

    public static final int emi_screen_tenure = 2131952284;

    public static final int emi_tenure_failed_to_load = 2131952285;

    /**
     * Around enter the forms interleave. enter (2131952287) is a literal, enter_confirm_pass and
     * enter_email (2131952289, 2131952290) are blank finals, enter_email_id (2131952291) is a
     * literal, and enter_mobile_no through enter_pass (2131952292 to 2131952297) are blank finals
     * again.
     */
    public static final int enter = 2131952287;

    public static final int enter_confirm_pass;

    public static final int enter_email;

    public static final int enter_email_id = 2131952291;

    public static final int enter_mobile_no;

    public static final int enter_name;

    public static final int enter_new_pass;

    public static final int enter_old_pass;

    public static final int enter_otp;

    public static final int enter_pass;

    /**
     * enter_the_otp_password is a literal 2131952298. The two enter_valid_ fields after it are
     * blank finals at 2131952299 and 2131952300.
     */
    public static final int enter_the_otp_password = 2131952298;

    public static final int enter_valid_email;

    public static final int enter_valid_mobile_no;

    public static final int enter_your_billing_address_details = 2131952301;

    public static final int enter_your_cvv = 2131952302;

    public static final int enter_your_one_ntime_password_otp = 2131952303;

    /**
     * The err_ fields run from 2131952305 to 2131952322. 2131952320 is skipped between
     * err_invalid_expiry_date (2131952319) and err_phone_empty (2131952321).
     */
    public static final int err_account_holder_name_empty = 2131952305;

    public static final int err_account_number_empty = 2131952306;

    public static final int err_amount_empty = 2131952307;

    public static final int err_autoload_fail = 2131952308;

    public static final int err_autoload_update_fail = 2131952309;

    public static final int err_email_empty = 2131952310;

    public static final int err_enter_amount = 2131952311;

    public static final int err_enter_card_number = 2131952312;

    public static final int err_enter_expiry_date = 2131952313;

    public static final int err_enter_valid_otp = 2131952314;

    public static final int err_ifsc_code_empty = 2131952315;

    public static final int err_ifsc_code_wrong = 2131952316;

    public static final int err_invalid_card = 2131952317;

    public static final int err_invalid_cvv = 2131952318;

    public static final int err_invalid_expiry_date = 2131952319;

    public static final int err_phone_empty = 2131952321;

    public static final int err_phone_not_valid = 2131952322;

    /**
     * The error_ fields are spread over 2131952326 to 2131952339 with gaps, for example 2131952326
     * then 2131952329.
     */
    public static final int error_api_failed = 2131952326;

    public static final int error_icon_content_description = 2131952329;

    public static final int error_incorrect_upi_id = 2131952330;

    public static final int error_invalid_response = 2131952331;

    public static final int error_msg_operation_canceled = 2131952332;

    public static final int error_unable_to_validate_vpa = 2131952339;

    public static final int excess_amount_msg = 2131952343;

    /**
     * exit_msg is a blank final at 2131952349. exit_shop is a literal five higher, at 2131952354.
     */
    public static final int exit_msg;

    public static final int exit_shop = 2131952354;

    public static final int expand_button_title = 2131952406;

    /**
     * expiration (2131952407), expiry (2131952409) and expired (2131952408) show declaration order
     * and numeric order disagreeing again, this time within three adjacent fields.
     */
    public static final int expiration = 2131952407;

    public static final int expiry = 2131952409;

    public static final int expired = 2131952408;

    public static final int expiry_date_hint = 2131952410;

    public static final int expiry_label_short = 2131952411;

    public static final int expiry_month = 2131952412;

    public static final int exposed_dropdown_menu_content_description = 2131952414;

    public static final int fab_transformation_scrim_behavior = 2131952416;

    public static final int fab_transformation_sheet_behavior = 2131952417;

    /**
     * faq is a blank final at 2131952419. The next literal, fastscroll__app_name, is 2131952420.
     */
    public static final int faq;

    public static final int fastscroll__app_name = 2131952420;

    public static final int fav_text = 2131952421;

    public static final int fcm_fallback_notification_channel_label = 2131952425;

    /**
     * The field-prefixed entries, fieldAccount through fieldcardNoStripped, hold 2131952431 to
     * 2131952442 in order.
     */
    public static final int fieldAccount = 2131952431;

    public static final int fieldAmount = 2131952432;

    public static final int fieldBVN = 2131952433;

    public static final int fieldBankCode = 2131952434;

    public static final int fieldCardExpiry = 2131952435;

    public static final int fieldCvv = 2131952436;

    public static final int fieldDOB = 2131952437;

    public static final int fieldEmail = 2131952438;

    public static final int fieldNetwork = 2131952439;

    public static final int fieldPhone = 2131952440;

    public static final int fieldVoucher = 2131952441;

    public static final int fieldcardNoStripped = 2131952442;

    /**
     * filterby is a blank final set to 2131952444, two below final_total's literal 2131952445.
     */
    public static final int filterby;

    public static final int final_total = 2131952445;

    public static final int firebase_database_url = 2131952450;

    public static final int flutterwave;

    public static final int flutterwave_sortcode = 2131952452;

    public static final int flutterwave_ukaccount = 2131952453;

    /**
     * for_amount_on is a blank final at 2131952460. Reads of it can't be folded by the compiler.
     */
    public static final int for_amount_on;

    public static final int forgot_message_hint = 2131952467;

    public static final int forgot_password = 2131952469;

    /**
     * forgottext (2131952476), free (2131952478) and from_library (2131952480) are blank finals.
     * fpx_bank_offline between them is a literal at 2131952477.
     */
    public static final int forgottext;

    public static final int fpx_bank_offline = 2131952477;

    public static final int free;

    public static final int from_library;

    public static final int gcm_defaultSenderId = 2131952485;

    public static final int gcm_fallback_notification_channel_label = 2131952486;

    /**
     * get_started is a blank final at 2131952491. go_back and go_to_cart follow as literals at
     * 2131952493 and 2131952495.
     */
    public static final int get_started;

    public static final int go_back = 2131952493;

    public static final int go_to_cart = 2131952495;

    public static final int google_api_key = 2131952501;

    public static final int google_app_id = 2131952502;

    public static final int google_crash_reporting_api_key = 2131952503;

    public static final int google_pay = 2131952504;

    public static final int google_storage_bucket = 2131952505;

    public static final int grant_permission = 2131952506;

    /**
     * hash is a blank final set to 2131952531 in the static block, like the others of its form. It
     * is an ordinary int field.
     */
    public static final int hash;

    public static final int hello_blank_fragment = 2131952535;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952538;

    /**
     * The hint_ fields hold 2131952542 to 2131952549, skipping 2131952548 between hint_ifsc_code
     * and hint_vpa.
     */
    public static final int hint_account_holder_name = 2131952542;

    public static final int hint_account_number = 2131952543;

    public static final int hint_card_expiry = 2131952544;

    public static final int hint_enter_amount = 2131952545;

    public static final int hint_enter_withdraw_amount = 2131952546;

    public static final int hint_ifsc_code = 2131952547;

    public static final int hint_vpa = 2131952549;

    public static final int how_would_you_like_to_pay = 2131952560;

    public static final int i_have_completed_this_payment = 2131952563;

    public static final int i_have_made_the_transfer = 2131952564;

    public static final int icon_content_description = 2131952565;

    /**
     * image_permisison_msg and in_process1 are blank finals at 2131952567 and 2131952568.
     */
    public static final int image_permisison_msg;

    public static final int in_process1;

    public static final int international_card_type_not_supported_message = 2131952580;

    public static final int internet_restored = 2131952581;

    /**
     * invalidCharge through invalid_zip run from 2131952582 to 2131952593, and 2131952591 is
     * skipped before invalid_shipping_information.
     */
    public static final int invalidCharge = 2131952582;

    public static final int invalidChargeCode = 2131952583;

    public static final int invalid_card_number = 2131952584;

    public static final int invalid_cvc = 2131952585;

    public static final int invalid_email_id = 2131952586;

    public static final int invalid_email_or_password = 2131952587;

    public static final int invalid_expiry_month = 2131952588;

    public static final int invalid_expiry_year = 2131952589;

    public static final int invalid_otp = 2131952590;

    public static final int invalid_shipping_information = 2131952592;

    public static final int invalid_zip = 2131952593;

    /**
     * invite_frnd_title (2131952595), is_login (2131952597), is_mobile (2131952598) and item
     * (2131952600) are blank finals. isInternetBanking (2131952596) is a literal sitting among
     * them.
     */
    public static final int invite_frnd_title;

    public static final int isInternetBanking = 2131952596;

    public static final int is_login;

    public static final int is_mobile;

    public static final int item;

    public static final int item_view_role_description = 2131952601;

    public static final int items = 2131952602;

    /**
     * The label_ fields are one unbroken run of literals, from 2131952605 at label_account_no to
     * 2131952671 at label_withdraw_success_header, one value per declaration.
     */
    public static final int label_account_no = 2131952605;

    public static final int label_add_card = 2131952606;

    public static final int label_add_money_using = 2131952607;

    public static final int label_auto_load_eligibility = 2131952608;

    public static final int label_auto_load_eligibility_desc = 2131952609;

    public static final int label_auto_load_set_done = 2131952610;

    public static final int label_auto_load_success_desc = 2131952611;

    public static final int label_auto_load_update_success_desc = 2131952612;

    public static final int label_auto_load_update_success_header = 2131952613;

    public static final int label_autoload = 2131952614;

    public static final int label_autoload_limit_lower = 2131952615;

    public static final int label_autoload_limit_upper = 2131952616;

    public static final int label_bank = 2131952617;

    public static final int label_bank_name = 2131952618;

    public static final int label_change = 2131952619;

    public static final int label_change_card_auto_load = 2131952620;

    public static final int label_citrus_wallet = 2131952621;

    public static final int label_citrus_wallet_balance = 2131952622;

    public static final int label_citrus_wallet_rs500 = 2131952623;

    public static final int label_confirmation_delete_saved_card = 2131952624;

    public static final int label_credit_card = 2131952625;

    public static final int label_credit_debit_header = 2131952626;

    public static final int label_credit_debit_rs = 2131952627;

    public static final int label_credit_rs = 2131952628;

    public static final int label_debit_rs = 2131952629;

    public static final int label_default_auto_load_amount = 2131952630;

    public static final int label_delete_card = 2131952631;

    public static final int label_edt_autoload_limits = 2131952632;

    public static final int label_eligible_cards_banner_1 = 2131952633;

    public static final int label_eligible_cards_banner_2 = 2131952634;

    public static final int label_emi_header = 2131952635;

    public static final int label_emi_rs = 2131952636;

    public static final int label_enter_bank_details = 2131952637;

    public static final int label_enter_bank_name = 2131952638;

    public static final int label_enter_card_no = 2131952639;

    public static final int label_hide_details = 2131952640;

    public static final int label_ifsc_code = 2131952641;

    public static final int label_manage_cards = 2131952642;

    public static final int label_name = 2131952643;

    public static final int label_netBanking_header = 2131952644;

    public static final int label_netBanking_rs = 2131952645;

    public static final int label_normal_autoload_enable_msg = 2131952646;

    public static final int label_otp_board_msg = 2131952647;

    public static final int label_pay_balance_using = 2131952648;

    public static final int label_pay_using = 2131952649;

    public static final int label_payu_money_wallet_rs500 = 2131952650;

    public static final int label_payumoney_wallet = 2131952651;

    public static final int label_save_withdraw_option = 2131952652;

    public static final int label_saved_cards = 2131952653;

    public static final int label_select_bank = 2131952654;

    public static final int label_setup_auto_load_desc_off = 2131952655;

    public static final int label_setup_autoload = 2131952656;

    public static final int label_setup_autoload_desc_on = 2131952657;

    public static final int label_setup_autoload_on = 2131952658;

    public static final int label_something_went_wrong = 2131952659;

    public static final int label_third_party_wallets_header = 2131952660;

    public static final int label_third_party_wallets_rs = 2131952661;

    public static final int label_update_auto_load_threshold_amount = 2131952662;

    public static final int label_upi_header = 2131952663;

    public static final int label_upi_rs = 2131952664;

    public static final int label_view_details = 2131952665;

    public static final int label_view_more_banks = 2131952666;

    public static final int label_withdraw_amount = 2131952667;

    public static final int label_withdraw_balance = 2131952668;

    public static final int label_withdraw_confirm_details = 2131952669;

    public static final int label_withdraw_money = 2131952670;

    public static final int label_withdraw_success_header = 2131952671;

    /**
     * landmark is 2131952672, and limit_alert, a blank final, jumps to 2131952757, a gap of 85.
     * The gap means nothing in this class. It only shows that values are independent literals.
     */
    public static final int landmark = 2131952672;

    public static final int limit_alert;

    public static final int linking_user = 2131952759;

    public static final int load_amount_string = 2131952761;

    public static final int load_wallet_balance = 2131952762;

    public static final int load_wallet_details = 2131952763;

    public static final int loading_saved_cards = 2131952767;

    /**
     * location_1 is a blank final at 2131952768. location_permission and
     * location_permission_message are blank finals too, at 2131952773 and 2131952774.
     */
    public static final int location_1;

    public static final int location_permission;

    public static final int location_permission_message;

    public static final int logging_in = 2131952778;

    /**
     * login (2131952780) and login_msg (2131952784) are blank finals, while login_ (2131952781) is
     * a literal. The trailing underscore names a different field with its own value.
     */
    public static final int login;

    public static final int login_ = 2131952781;

    public static final int login_msg;

    public static final int login_to_payumoney = 2131952790;

    /**
     * logout and logout_msg are blank finals at 2131952795 and 2131952796.
     */
    public static final int logout;

    public static final int logout_msg;

    public static final int manage_addresses = 2131952802;

    /**
     * The material_ fields start at 2131952804 and rise by one to 2131952809. They resume at
     * 2131952815 with the slider range fields and end at 2131952823.
     */
    public static final int material_clock_display_divider = 2131952804;

    public static final int material_clock_toggle_content_description = 2131952805;

    public static final int material_hour_selection = 2131952806;

    public static final int material_hour_suffix = 2131952807;

    public static final int material_minute_selection = 2131952808;

    public static final int material_minute_suffix = 2131952809;

    public static final int material_slider_range_end = 2131952815;

    public static final int material_slider_range_start = 2131952816;

    public static final int material_timepicker_am = 2131952817;

    public static final int material_timepicker_clock_mode_description = 2131952818;

    public static final int material_timepicker_hour = 2131952819;

    public static final int material_timepicker_minute = 2131952820;

    public static final int material_timepicker_pm = 2131952821;

    public static final int material_timepicker_select_time = 2131952822;

    public static final int material_timepicker_text_input_mode_description = 2131952823;

    /**
     * max_wallet_amt_error is a blank final at 2131952825. merchant_balance_inner_label follows as
     * a literal at 2131952884.
     */
    public static final int max_wallet_amt_error;

    public static final int merchant_balance_inner_label = 2131952884;

    public static final int message_detected = 2131952889;

    public static final int message_not_detected = 2131952894;

    public static final int message_optional = 2131952895;

    public static final int message_verify_code_regex = 2131952901;

    public static final int message_withdraw_success = 2131952902;

    public static final int midtrans;

    /**
     * mobile (2131952939) and mobile_send_msg (2131952941) are literals, and mobile_no_1
     * (2131952940) between them is a blank final.
     */
    public static final int mobile = 2131952939;

    public static final int mobile_no_1;

    public static final int mobile_send_msg = 2131952941;

    public static final int mrp;

    /**
     * Among the msg_ fields, msg_minimum_order_amount (2131952970), msg_privacy_terms
     * (2131952985), msg_reset_pass_success (2131952989) and msg_sold_out (2131952993) are blank
     * finals. The rest are literals.
     */
    public static final int msg_autoload_values_saved_successfully = 2131952956;

    public static final int msg_bin_service_failed = 2131952957;

    public static final int msg_click_more_validation = 2131952958;

    public static final int msg_deactivate_autoload = 2131952962;

    public static final int msg_maestro_card_input_detail = 2131952969;

    public static final int msg_minimum_order_amount;

    public static final int msg_no_result = 2131952977;

    public static final int msg_payment_optn_empty = 2131952981;

    public static final int msg_payment_optn_not_supported = 2131952982;

    public static final int msg_privacy_terms;

    public static final int msg_reached_wallet_limit = 2131952986;

    public static final int msg_reset_pass_success;

    public static final int msg_search_again = 2131952991;

    public static final int msg_sold_out;

    public static final int mtn = 2131952998;

    public static final int mtn_validate_instructions = 2131952999;

    /**
     * The mtrl_ fields are an unbroken run of literals from 2131953000 to 2131953034.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953000;

    public static final int mtrl_chip_close_icon_content_description = 2131953001;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131953002;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131953003;

    public static final int mtrl_picker_a11y_next_month = 2131953004;

    public static final int mtrl_picker_a11y_prev_month = 2131953005;

    public static final int mtrl_picker_announce_current_selection = 2131953006;

    public static final int mtrl_picker_cancel = 2131953007;

    public static final int mtrl_picker_confirm = 2131953008;

    public static final int mtrl_picker_date_header_selected = 2131953009;

    public static final int mtrl_picker_date_header_title = 2131953010;

    public static final int mtrl_picker_date_header_unselected = 2131953011;

    public static final int mtrl_picker_day_of_week_column_header = 2131953012;

    public static final int mtrl_picker_invalid_format = 2131953013;

    public static final int mtrl_picker_invalid_format_example = 2131953014;

    public static final int mtrl_picker_invalid_format_use = 2131953015;

    public static final int mtrl_picker_invalid_range = 2131953016;

    public static final int mtrl_picker_navigate_to_year_description = 2131953017;

    public static final int mtrl_picker_out_of_range = 2131953018;

    public static final int mtrl_picker_range_header_only_end_selected = 2131953019;

    public static final int mtrl_picker_range_header_only_start_selected = 2131953020;

    public static final int mtrl_picker_range_header_selected = 2131953021;

    public static final int mtrl_picker_range_header_title = 2131953022;

    public static final int mtrl_picker_range_header_unselected = 2131953023;

    public static final int mtrl_picker_save = 2131953024;

    public static final int mtrl_picker_text_input_date_hint = 2131953025;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953026;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953027;

    public static final int mtrl_picker_text_input_day_abbr = 2131953028;

    public static final int mtrl_picker_text_input_month_abbr = 2131953029;

    public static final int mtrl_picker_text_input_year_abbr = 2131953030;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953031;

    public static final int mtrl_picker_toggle_to_day_selection = 2131953032;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953033;

    public static final int mtrl_picker_toggle_to_year_selection = 2131953034;

    /**
     * name is a literal 2131953036, and name_1 is a blank final at 2131953037.
     */
    public static final int name = 2131953036;

    public static final int name_1;

    public static final int new_pass = 2131953052;

    /**
     * next (2131953055) and no (2131953059) are blank finals set in the static block. noResponse
     * (2131953060) is a literal.
     */
    public static final int next;

    public static final int no;

    public static final int noResponse = 2131953060;

    public static final int no_address_found = 2131953062;

    public static final int no_authurl_was_returnedmsg = 2131953063;

    public static final int no_category_found = 2131953065;

    public static final int no_data_found = 2131953070;

    public static final int no_faq_found = 2131953073;

    /**
     * no_internet_connection (2131953075) is a literal, and no_internet_connection_try_later
     * (2131953076) is a blank final.
     */
    public static final int no_internet_connection = 2131953075;

    public static final int no_internet_connection_try_later;

    public static final int no_match_old_pass;

    public static final int no_notification_found = 2131953080;

    public static final int no_payment_methods = 2131953082;

    public static final int no_result_found = 2131953083;

    public static final int no_track_msg = 2131953087;

    /**
     * no_transaction_history_found and no_wallet_history_found are blank finals at 2131953088 and
     * 2131953090, and no_wish_list_found is a literal at 2131953091.
     */
    public static final int no_transaction_history_found;

    public static final int no_wallet_history_found;

    public static final int no_wish_list_found = 2131953091;

    /**
     * The noitem_ fields hold 2131953092, 2131953093 and 2131953094.
     */
    public static final int noitem_incart = 2131953092;

    public static final int noitem_incart_msg = 2131953093;

    public static final int noitem_intracker = 2131953094;

    public static final int not_now = 2131953099;

    /**
     * not_registered, a blank final at 2131953100, sits between the literals not_now (2131953099)
     * and not_set (2131953101).
     */
    public static final int not_registered;

    public static final int not_set = 2131953101;

    public static final int notifications;

    public static final int number_correct = 2131953115;

    public static final int number_incorrect = 2131953116;

    public static final int off = 2131953117;

    /**
     * offer_price, offers and offers_text are blank finals at 2131953118 to 2131953120, and office
     * follows as a literal at 2131953121.
     */
    public static final int offer_price;

    public static final int offers;

    public static final int offers_text;

    public static final int office = 2131953121;

    /**
     * ok is a blank final at 2131953129. It is a different field from btn_ok (2131951897), so the
     * two names can't be swapped at call sites.
     */
    public static final int ok;

    public static final int old_pass = 2131953130;

    public static final int onlinepaytype;

    /**
     * The order_ fields fill 2131953139 through 2131953154 without gaps, mixing both forms.
     * order_cancel, order_error, order_failed, order_number, order_placed1, order_success,
     * order_track_detail and ordered_on are blank finals, and the rest are literals.
     */
    public static final int order_cancel;

    public static final int order_date = 2131953140;

    public static final int order_details_btn_text = 2131953141;

    public static final int order_error;

    public static final int order_failed;

    public static final int order_information = 2131953144;

    public static final int order_list = 2131953145;

    public static final int order_number;

    public static final int order_otp = 2131953147;

    public static final int order_placed = 2131953148;

    public static final int order_placed1;

    public static final int order_status = 2131953150;

    public static final int order_success;

    public static final int order_track_detail;

    public static final int ordered_id = 2131953153;

    public static final int ordered_on;

    public static final int other = 2131953155;

    public static final int other_details = 2131953156;

    /**
     * otp through otp_password hold 2131953157 to 2131953160. otp_resend_alert, a blank final,
     * takes 2131953161.
     */
    public static final int otp = 2131953157;

    public static final int otp_icon = 2131953158;

    public static final int otp_is_send_to_mobile_number = 2131953159;

    public static final int otp_password = 2131953160;

    public static final int otp_resend_alert;

    /**
     * pass_not_match is a blank final at 2131953167. The password fields follow as literals from
     * 2131953169.
     */
    public static final int pass_not_match;

    public static final int password = 2131953169;

    public static final int password_ = 2131953170;

    public static final int password_text = 2131953171;

    public static final int password_toggle_content_description = 2131953172;

    /**
     * The path_password_ fields hold 2131953174 to 2131953177 in declaration order.
     */
    public static final int path_password_eye = 2131953174;

    public static final int path_password_eye_mask_strike_through = 2131953175;

    public static final int path_password_eye_mask_visible = 2131953176;

    public static final int path_password_strike_through = 2131953177;

    public static final int pay = 2131953178;

    public static final int payWithBankAmountLimitPrompt = 2131953179;

    public static final int pay_u;

    public static final int pay_u_money_inner_label = 2131953181;

    public static final int pay_u_pay = 2131953182;

    public static final int pay_with_bank_timeout_notification = 2131953183;

    public static final int pay_with_emi = 2131953184;

    /**
     * payment is a blank final at 2131953185, and payment_failed is a literal at 2131953186.
     */
    public static final int payment;

    public static final int payment_failed = 2131953186;

    public static final int payment_mathod = 2131953187;

    public static final int payment_method_add_new_card = 2131953188;

    public static final int payment_method_add_new_fpx = 2131953189;

    public static final int paymentsheet_payment_method_item_card_number = 2131953190;

    public static final int paypal;

    public static final int paypal_pay = 2131953192;

    public static final int paystack;

    public static final int paytm;

    public static final int payu_bank_down_msg = 2131953195;

    public static final int payu_citi_netbank_error = 2131953196;

    public static final int payu_credit = 2131953197;

    public static final int payu_credit_card = 2131953198;

    public static final int payu_debit = 2131953199;

    public static final int payu_debit_card = 2131953200;

    public static final int payu_debug_mode_enabled = 2131953201;

    public static final int payu_gpay_module_is_not_imported = 2131953202;

    public static final int payu_invalid_cvv = 2131953203;

    public static final int payu_logging_enabled = 2131953204;

    public static final int payu_logs_level = 2131953205;

    public static final int payu_network_please_wait = 2131953206;

    public static final int payu_network_process_request = 2131953207;

    public static final int payu_network_result = 2131953208;

    public static final int payu_phonepe_module_is_not_imported = 2131953209;

    public static final int payu_samsung_module_is_not_imported = 2131953210;

    public static final int payumoney_color_string = 2131953211;

    public static final int payumoney_image = 2131953212;

    public static final int payumoney_logout = 2131953213;

    public static final int pci_dss_compliant = 2131953214;

    public static final int permission_required_image = 2131953216;

    public static final int personal_info = 2131953217;

    public static final int phone_number = 2131953218;

    public static final int pick_image_intent_chooser_title = 2131953220;

    /**
     * pin (2131953221) and pincode (2131953222) are literals, and pincode_ (2131953223) is a blank
     * final.
     */
    public static final int pin = 2131953221;

    public static final int pincode = 2131953222;

    public static final int pincode_;

    /**
     * The places_ fields run from 2131953225 to 2131953232 as literals.
     */
    public static final int places_autocomplete_clear_button = 2131953225;

    public static final int places_autocomplete_label = 2131953226;

    public static final int places_autocomplete_no_results_for_query = 2131953227;

    public static final int places_autocomplete_search_hint = 2131953228;

    public static final int places_cancel = 2131953229;

    public static final int places_powered_by_google = 2131953230;

    public static final int places_search_error = 2131953231;

    public static final int places_try_again = 2131953232;

    public static final int please_enabled_gms_provider = 2131953240;

    public static final int please_enter_your_card_pin_nto_continue_your_transaction = 2131953242;

    public static final int please_login_to_use_your_wallet = 2131953243;

    public static final int please_provide_merchant_key_in_manifest = 2131953244;

    public static final int please_select_a_card = 2131953245;

    /**
     * please_type_verification_code_sent_to is a blank final at 2131953246. It is not usable as a
     * case label.
     */
    public static final int please_type_verification_code_sent_to;

    /**
     * The digits in these three names play no part in their values. plus_1000 is 2131953249,
     * plus_2000 is 2131953250 and plus_500 is 2131953251, the largest of the three.
     */
    public static final int plus_1000 = 2131953249;

    public static final int plus_2000 = 2131953250;

    public static final int plus_500 = 2131953251;

    public static final int pnp_amount_text = 2131953252;

    public static final int pnp_hint_vpa = 2131953253;

    public static final int powered_by = 2131953259;

    public static final int preference_copied = 2131953260;

    public static final int preferred_options = 2131953261;

    public static final int price_details = 2131953263;

    public static final int price_free = 2131953264;

    /**
     * privacy_policy_title (2131953268) and proceed (2131953269) are blank finals, and
     * proceed_to_pay (2131953270) is a literal.
     */
    public static final int privacy_policy_title;

    public static final int proceed;

    public static final int proceed_to_pay = 2131953270;

    public static final int processed = 2131953271;

    /**
     * processing (2131953272), product_return (2131953274) and profile (2131953275) are blank
     * finals, while product_details (2131953273) is a literal.
     */
    public static final int processing;

    public static final int product_details = 2131953273;

    public static final int product_return;

    public static final int profile;

    /**
     * progrees_msg_ and progress_msg_ are different prefixes. Together they form one run,
     * 2131953276 to 2131953279 and then 2131953280 to 2131953288.
     */
    public static final int progrees_msg_deactivating_autoload = 2131953276;

    public static final int progrees_msg_logging_user = 2131953277;

    public static final int progrees_msg_processing = 2131953278;

    public static final int progrees_msg_processing_payment = 2131953279;

    public static final int progress_msg_enabling_autoload = 2131953280;

    public static final int progress_msg_getting_bank_list = 2131953281;

    public static final int progress_msg_processing_payment = 2131953282;

    public static final int progress_msg_sending_otp = 2131953283;

    public static final int progress_msg_updating_autoload_subscription = 2131953284;

    public static final int progress_msg_validating_payment_option = 2131953285;

    public static final int progress_msg_verifying_otp = 2131953286;

    public static final int progress_msg_verifying_user_details = 2131953287;

    public static final int progress_msg_withdraw_money = 2131953288;

    public static final int project_id = 2131953289;

    public static final int promo_applied = 2131953290;

    public static final int promo_code = 2131953291;

    public static final int promo_code_msg = 2131953292;

    /**
     * pstck_pinpad__num_0 through _num_9 hold 2131953294 through 2131953303, so here a digit d
     * happens to equal the value minus 2131953294. For example, _num_7 is 2131953301. Nothing in
     * this class relies on that, because each value is its own literal.
     */
    public static final int pstck_pinpad__app_name = 2131953293;

    public static final int pstck_pinpad__num_0 = 2131953294;

    public static final int pstck_pinpad__num_1 = 2131953295;

    public static final int pstck_pinpad__num_2 = 2131953296;

    public static final int pstck_pinpad__num_3 = 2131953297;

    public static final int pstck_pinpad__num_4 = 2131953298;

    public static final int pstck_pinpad__num_5 = 2131953299;

    public static final int pstck_pinpad__num_6 = 2131953300;

    public static final int pstck_pinpad__num_7 = 2131953301;

    public static final int pstck_pinpad__num_8 = 2131953302;

    public static final int pstck_pinpad__num_9 = 2131953303;

    /**
     * The pstk__ fields hold 2131953304 to 2131953309.
     */
    public static final int pstk__avs_state_loading_error = 2131953304;

    public static final int pstk__city = 2131953305;

    public static final int pstk__confirm = 2131953306;

    public static final int pstk__state = 2131953307;

    public static final int pstk__street_address = 2131953308;

    public static final int pstk__zip_code = 2131953309;

    /**
     * qty_1 is a blank final at 2131953314, and quantity is a literal at 2131953315.
     */
    public static final int qty_1;

    public static final int quantity = 2131953315;

    public static final int quantity_tracking = 2131953316;

    /**
     * The quick_ fields run from 2131953319 to 2131953322.
     */
    public static final int quick_add_amount = 2131953319;

    public static final int quick_pay_amount = 2131953320;

    public static final int quick_pay_amount_now = 2131953321;

    public static final int quickpay_msg_all_section_disabled = 2131953322;

    public static final int rate = 2131953329;

    public static final int razor_pay;

    public static final int razor_payment = 2131953345;

    /**
     * re_order, a blank final at 2131953346, and reorder, a literal at 2131953381, are different
     * fields.
     */
    public static final int re_order;

    public static final int recharge = 2131953351;

    public static final int recharge_your_wallet = 2131953352;

    public static final int recover_pass = 2131953353;

    public static final int redirect_back_to_merchant = 2131953356;

    public static final int refer = 2131953358;

    /**
     * The refer_ blank finals get 2131953359 through 2131953369 in the static block. refer_now, a
     * literal, holds 2131953363 inside that range.
     */
    public static final int refer_code_alert_msg;

    public static final int refer_code_copied;

    public static final int refer_now = 2131953363;

    public static final int refer_share_msg_1;

    public static final int refer_share_msg_2;

    public static final int refer_text_1;

    public static final int refer_text_2;

    public static final int refer_text_3;

    public static final int refere;

    public static final int reference_code = 2131953370;

    public static final int reference_code_placeholder = 2131953371;

    /**
     * remaining_wallet_balance (2131953374) and remove (2131953379) are blank finals. rember
     * (2131953375) and removed (2131953380) are literals.
     */
    public static final int remaining_wallet_balance;

    public static final int rember = 2131953375;

    public static final int remove;

    public static final int removed = 2131953380;

    public static final int reorder = 2131953381;

    /**
     * reorder_msg is a blank final at 2131953382, one above reorder's literal 2131953381.
     */
    public static final int reorder_msg;

    public static final int resend = 2131953389;

    public static final int resend_otp = 2131953390;

    /**
     * reset_alert_msg (2131953392) and reset_pass (2131953393) are blank finals, and
     * reset_pass_text (2131953394) is a literal.
     */
    public static final int reset_alert_msg;

    public static final int reset_pass;

    public static final int reset_pass_text = 2131953394;

    public static final int reset_password_text = 2131953396;

    public static final int response = 2131953397;

    public static final int resuming_your_transaction = 2131953398;

    public static final int retry = 2131953399;

    /**
     * return_msg and return_order are blank finals at 2131953400 and 2131953401. returned
     * (2131953402) is a literal, and returned1 (2131953403) is a blank final.
     */
    public static final int return_msg;

    public static final int return_order;

    public static final int returned = 2131953402;

    public static final int returned1;

    /**
     * The review_order_ fields hold 2131953405 to 2131953407.
     */
    public static final int review_order_conv_fee_msg = 2131953405;

    public static final int review_order_default_text = 2131953406;

    public static final int review_order_details = 2131953407;

    public static final int rs_balance = 2131953413;

    public static final int rs_symbol = 2131953414;

    public static final int rwf_validate_instructions = 2131953420;

    public static final int save_card = 2131953431;

    public static final int save_for_later_text = 2131953433;

    public static final int save_this_card_for_future_use = 2131953436;

    public static final int saved_price_txt_msg = 2131953438;

    public static final int saving_account_info = 2131953439;

    /**
     * search is a blank final at 2131953446. search_hint and search_menu_title are literals at
     * 2131953451 and 2131953452.
     */
    public static final int search;

    public static final int search_hint = 2131953451;

    public static final int search_menu_title = 2131953452;

    public static final int secure_checkout = 2131953457;

    public static final int secure_payments_by_payu = 2131953458;

    public static final int secured_by_flutterwave = 2131953459;

    /**
     * select_area (2131953460), select_city (2131953462) and select_option_pay (2131953473) are
     * literals. select_country, the select_delivery_ fields and select_payment_method are blank
     * finals.
     */
    public static final int select_area = 2131953460;

    public static final int select_city = 2131953462;

    public static final int select_country;

    public static final int select_delivery_address;

    public static final int select_delivery_day;

    public static final int select_delivery_time;

    public static final int select_option_pay = 2131953473;

    public static final int select_payment_method;

    /**
     * send_otp (2131953479) and set_as_default_address (2131953481) are literals, and set_location
     * (2131953482) is a blank final.
     */
    public static final int send_otp = 2131953479;

    public static final int set_as_default_address = 2131953481;

    public static final int set_location;

    public static final int sharapp = 2131953493;

    public static final int share_text = 2131953500;

    /**
     * From share_via to shopping the forms alternate. share_via, shipped1, shop, shop_text and
     * shopping are blank finals, while shipped, shop_now and shopbycategory are literals, all
     * within 2131953502 to 2131953510.
     */
    public static final int share_via;

    public static final int shipped = 2131953504;

    public static final int shipped1;

    public static final int shop;

    public static final int shop_now = 2131953507;

    public static final int shop_text;

    public static final int shopbycategory = 2131953509;

    public static final int shopping;

    public static final int similarproduct = 2131953519;

    public static final int skip = 2131953521;

    public static final int slogan = 2131953523;

    /**
     * sold_out is a blank final at 2131953524. It is distinct from msg_sold_out, which is set to
     * 2131952993.
     */
    public static final int sold_out;

    public static final int sp_internet_restored_ttl = 2131953588;

    public static final int special_note = 2131953589;

    public static final int state = 2131953592;

    public static final int status = 2131953594;

    public static final int status_bar_notification_info_overflow = 2131953595;

    public static final int status_unknown_redirect_to_merchant = 2131953596;

    /**
     * stock_limit is a blank final at 2131953597.
     */
    public static final int stock_limit;

    public static final int stripe;

    public static final int stripe_3ds2_brand_amex = 2131953601;

    public static final int stripe_3ds2_brand_discover = 2131953602;

    public static final int stripe_3ds2_brand_mastercard = 2131953603;

    public static final int stripe_3ds2_brand_visa = 2131953604;

    public static final int stripe_3ds2_bzv_issuer_image_description = 2131953605;

    public static final int stripe_3ds2_bzv_payment_system_image_description = 2131953606;

    public static final int stripe_3ds2_czv_whitelist_no_label = 2131953607;

    public static final int stripe_3ds2_czv_whitelist_yes_label = 2131953608;

    public static final int stripe_3ds2_hzv_cancel_label = 2131953609;

    public static final int stripe_3ds2_hzv_header_label = 2131953610;

    public static final int stripe_3ds2_processing = 2131953611;

    public static final int stripe_failure_reason_authentication = 2131953612;

    public static final int stripe_failure_reason_timed_out = 2131953613;

    public static final int stripe_paymentsheet_add_payment_method = 2131953614;

    public static final int stripe_paymentsheet_add_payment_method_button = 2131953615;

    public static final int stripe_paymentsheet_pay_with_your = 2131953616;

    /**
     * submit through submit_password hold 2131953621 to 2131953623, and success and success_order
     * hold 2131953627 and 2131953628.
     */
    public static final int submit = 2131953621;

    public static final int submit_otp = 2131953622;

    public static final int submit_password = 2131953623;

    public static final int success = 2131953627;

    public static final int success_order = 2131953628;

    public static final int summary = 2131953630;

    public static final int summary_collapsed_preference_list = 2131953631;

    public static final int surepay_js = 2131953633;

    /**
     * take_a_look is a blank final at 2131953646. tap_copy follows as a literal at 2131953649.
     */
    public static final int take_a_look;

    public static final int tap_copy = 2131953649;

    public static final int tap_the_heart_shape_of_items_to_add_one = 2131953651;

    public static final int tax = 2131953653;

    public static final int temp_card_name = 2131953655;

    /**
     * terms_and_conditions is a literal 2131953658, and terms_conditions is a separate blank final
     * at 2131953659.
     */
    public static final int terms_and_conditions = 2131953658;

    public static final int terms_conditions;

    /**
     * The text_ fields are an unbroken run of literals from 2131953663 to 2131953683.
     */
    public static final int text_add_card = 2131953663;

    public static final int text_add_money = 2131953664;

    public static final int text_add_money_wallet = 2131953665;

    public static final int text_all_done = 2131953666;

    public static final int text_balance = 2131953667;

    public static final int text_bank_list = 2131953668;

    public static final int text_error = 2131953669;

    public static final int text_get_cvv = 2131953670;

    public static final int text_manage_cards = 2131953671;

    public static final int text_my_wallet = 2131953672;

    public static final int text_no_saved_cards = 2131953673;

    public static final int text_or = 2131953674;

    public static final int text_payment_failure = 2131953675;

    public static final int text_payment_success = 2131953676;

    public static final int text_return_to_app_shopping = 2131953677;

    public static final int text_saving_card = 2131953678;

    public static final int text_shopmatic_tores = 2131953679;

    public static final int text_update_autoload = 2131953680;

    public static final int text_withdraw_failure = 2131953681;

    public static final int text_withdraw_money = 2131953682;

    public static final int text_withdraw_success = 2131953683;

    public static final int tigo = 2131953689;

    public static final int tigo_validate_instructions = 2131953690;

    /**
     * The title_ fields span 2131953693 to 2131953714. title_category (2131953701) and title_fav
     * (2131953705) are the blank finals among them.
     */
    public static final int title_activity_citrus = 2131953693;

    public static final int title_activity_entry = 2131953694;

    public static final int title_add_a_card = 2131953696;

    public static final int title_add_an_address = 2131953697;

    public static final int title_bank_account = 2131953699;

    public static final int title_cart = 2131953700;

    public static final int title_category;

    public static final int title_fav;

    public static final int title_home_drawer = 2131953707;

    public static final int title_made_in = 2131953709;

    public static final int title_manufacturer = 2131953710;

    public static final int title_order_otp = 2131953712;

    public static final int title_payment_method = 2131953713;

    public static final int title_select_shipping_method = 2131953714;

    public static final int toast_insufficient_balance_in_wallet = 2131953716;

    public static final int tokenExpired = 2131953719;

    public static final int tokenNotFound = 2131953720;

    /**
     * total is a blank final at 2131953721. total_ and total_amt are literals at 2131953722 and
     * 2131953723.
     */
    public static final int total;

    public static final int total_ = 2131953722;

    public static final int total_amt = 2131953723;

    /**
     * transaction (2131953727) and transactionError (2131953728) are literals.
     * transaction_failed_msg and transaction_history are blank finals at 2131953730 and
     * 2131953731.
     */
    public static final int transaction = 2131953727;

    public static final int transactionError = 2131953728;

    public static final int transaction_date_and_time = 2131953729;

    public static final int transaction_failed_msg;

    public static final int transaction_history;

    public static final int transaction_response_msg = 2131953732;

    public static final int transaction_response_withdraw_msg = 2131953733;

    public static final int transfer_received_successfully = 2131953734;

    public static final int tx_message = 2131953740;

    /**
     * txn_cancel_msg is a blank final at 2131953741.
     */
    public static final int txn_cancel_msg;

    public static final int ugx_validate_instructions = 2131953750;

    public static final int uk_instruction = 2131953751;

    /**
     * unknownAuth through unknownResCodemsg hold 2131953761 to 2131953764.
     */
    public static final int unknownAuth = 2131953761;

    public static final int unknownAuthmsg = 2131953762;

    public static final int unknownResCode = 2131953763;

    public static final int unknownResCodemsg = 2131953764;

    public static final int up_location = 2131953767;

    /**
     * update is a blank final at 2131953769. update_alert through update_now are literals from
     * 2131953770 to 2131953773.
     */
    public static final int update;

    public static final int update_alert = 2131953770;

    public static final int update_location = 2131953771;

    public static final int update_msg_1 = 2131953772;

    public static final int update_now = 2131953773;

    public static final int upi_chooser_title = 2131953776;

    public static final int use_a_new_card = 2131953777;

    public static final int use_a_saved_card = 2131953778;

    public static final int use_pin = 2131953779;

    public static final int username = 2131953783;

    public static final int ussd_code_placeholder = 2131953785;

    public static final int ussd_instructions = 2131953786;

    public static final int v7_preference_off = 2131953787;

    public static final int v7_preference_on = 2131953788;

    /**
     * The valid*Prompt fields hold 2131953789 to 2131953796 in declaration order.
     */
    public static final int validAmountPrompt = 2131953789;

    public static final int validCreditCardPrompt = 2131953790;

    public static final int validCvvPrompt = 2131953791;

    public static final int validEmailPrompt = 2131953792;

    public static final int validExpiryDatePrompt = 2131953793;

    public static final int validNetworkPrompt = 2131953794;

    public static final int validPhonePrompt = 2131953795;

    public static final int validVoucherPrompt = 2131953796;

    public static final int valid_amount_msg = 2131953797;

    public static final int validating_account = 2131953798;

    /**
     * The validation_ fields run from 2131953799 to 2131953804. Numbers inside their names do not
     * feed into their values.
     */
    public static final int validation_autoload_amt_notless_than_500 = 2131953799;

    public static final int validation_autoload_amt_notmore_than_5000 = 2131953800;

    public static final int validation_autoload_not_null = 2131953801;

    public static final int validation_autoload_should_not_less = 2131953802;

    public static final int validation_threshold_amt_notless_than_500 = 2131953803;

    public static final int validation_threshold_not_null = 2131953804;

    public static final int verified_by_visa_image = 2131953820;

    public static final int verify = 2131953821;

    /**
     * verify_alert_1 and verify_alert_2 are blank finals at 2131953822 and 2131953823, between the
     * literals verify (2131953821) and verify_message (2131953826).
     */
    public static final int verify_alert_1;

    public static final int verify_alert_2;

    public static final int verify_message = 2131953826;

    public static final int verify_mobile_number = 2131953827;

    public static final int verify_ussd_payment_button_text = 2131953828;

    public static final int verify_your_mobile = 2131953829;

    public static final int view_all = 2131953833;

    public static final int view_detail = 2131953834;

    public static final int view_details = 2131953835;

    /**
     * via, a blank final at 2131953830, is declared after view_details, which holds the higher
     * 2131953835.
     */
    public static final int via;

    public static final int vodafone = 2131953841;

    public static final int vodafone_msg = 2131953842;

    public static final int vpa_title = 2131953843;

    public static final int wait = 2131953844;

    /**
     * The wallet_ fields cover 2131953845 to 2131953852. wallet_balance1 (2131953846) is the only
     * literal among them, and the others are set in the static block.
     */
    public static final int wallet_balance;

    public static final int wallet_balance1 = 2131953846;

    public static final int wallet_history;

    public static final int wallet_message;

    public static final int wallet_recharge;

    public static final int wallet_recharge_;

    public static final int wallet_recharged;

    public static final int wallettype;

    public static final int we_are_unable_to_identify_the_exact_card_being_used = 2131953858;

    public static final int withdraw_account_update = 2131953870;

    public static final int withdraw_money_to = 2131953871;

    public static final int withdraw_more_than_wallet_amount_msg = 2131953872;

    /**
     * x is a literal holding 2131953874, so it is a compile-time constant like the other
     * initialized fields.
     */
    public static final int x = 2131953874;

    /**
     * yes is a blank final set to 2131953877 in the static block. no and ok are other blank finals
     * set there.
     */
    public static final int yes;

    public static final int you_are_attempting_to_use_a_card_issued_outside_india = 2131953879;

    public static final int you_are_currently_on_staging_mode = 2131953880;

    public static final int you_have_no_notification_items_yet = 2131953884;

    public static final int you_have_no_wish_list_items_yet = 2131953885;

    public static final int you_have_not_any_frequently_ask_question_history_yet = 2131953886;

    /**
     * The two you_have_not_any_ fields named here are blank finals at 2131953887 and 2131953888.
     * your_balance follows as a literal at 2131953893.
     */
    public static final int you_have_not_any_transactional_history_yet;

    public static final int you_have_not_any_wallet_history_yet;

    public static final int your_balance = 2131953893;

    public static final int your_orders = 2131953895;

    public static final int your_refer_code = 2131953896;

    /**
     * yy is a literal holding 2131953898.
     */
    public static final int yy = 2131953898;

    /**
     * At 2131953901 this is the largest value in the class. It is still 15529746 below the int
     * maximum of 2147483647, so the literal compiles as an int.
     */
    public static final int zip_helper = 2131953901;

    static {
        // Runs once, during class initialization, in textual order. The literal fields above are
        // already set by then, because the language initializes constant variables before running
        // static initializers, so only the blank finals change here. Each assignment uses the
        // simple field name, which lets the compiler check that every blank final gets exactly one
        // value; a missing or repeated assignment fails to compile.
        _title_order_track = 2131951629;
        // If code run during this class's own initialization read a blank final before its
        // assignment here, it would see the default 0. That cannot be mistaken for a real value,
        // since every value assigned here is a positive number above 2131951600.
        address = 2131951703;
        address_1 = 2131951704;
        address_msg = 2131951739;
        addresses = 2131951751;
        // alert through alert_register_num2 get 2131951754, 2131951755 and then 2131951758 to
        // 2131951762, so this run skips 2131951756 and 2131951757.
        alert = 2131951754;
        alert_enter_amount = 2131951755;
        alert_payment_methods_blank = 2131951758;
        alert_privacy_msg = 2131951759;
        alert_recharge = 2131951760;
        alert_register_num1 = 2131951761;
        alert_register_num2 = 2131951762;
        all = 2131951764;
        amount_ = 2131951772;
        app_name_shop = 2131951784;
        awaiting_payment = 2131951816;
        btn_ok = 2131951897;
        // cancel gets 2131951909, one below cancelPayment's literal 2131951910. Whether names look
        // alike or not, the two are distinct fields.
        cancel = 2131951909;
        cancel_msg = 2131951912;
        cancel_order = 2131951913;
        canceled_on = 2131951916;
        cancelled1 = 2131951917;
        cart = 2131951926;
        change_pass = 2131952044;
        checkout = 2131952061;
        cod = 2131952080;
        codpaytype = 2131952082;
        current_location = 2131952171;
        day_max_limit = 2131952186;
        delete_address = 2131952203;
        delete_address_msg = 2131952204;
        deleteproductmsg = 2131952208;
        deleteproducttitle = 2131952209;
        delivered1 = 2131952212;
        discount = 2131952229;
        discover = 2131952230;
        discover_text = 2131952232;
        drawer_close = 2131952245;
        drawer_open = 2131952246;
        enter_confirm_pass = 2131952289;
        enter_email = 2131952290;
        enter_mobile_no = 2131952292;
        enter_name = 2131952293;
        enter_new_pass = 2131952294;
        enter_old_pass = 2131952295;
        enter_otp = 2131952296;
        enter_pass = 2131952297;
        enter_valid_email = 2131952299;
        enter_valid_mobile_no = 2131952300;
        exit_msg = 2131952349;
        faq = 2131952419;
        filterby = 2131952444;
        flutterwave = 2131952451;
        for_amount_on = 2131952460;
        forgottext = 2131952476;
        free = 2131952478;
        from_library = 2131952480;
        get_started = 2131952491;
        hash = 2131952531;
        image_permisison_msg = 2131952567;
        in_process1 = 2131952568;
        invite_frnd_title = 2131952595;
        is_login = 2131952597;
        is_mobile = 2131952598;
        item = 2131952600;
        limit_alert = 2131952757;
        location_1 = 2131952768;
        location_permission = 2131952773;
        location_permission_message = 2131952774;
        // login gets 2131952780, one below login_'s literal 2131952781.
        login = 2131952780;
        login_msg = 2131952784;
        logout = 2131952795;
        logout_msg = 2131952796;
        max_wallet_amt_error = 2131952825;
        midtrans = 2131952904;
        mobile_no_1 = 2131952940;
        mrp = 2131952952;
        msg_minimum_order_amount = 2131952970;
        msg_privacy_terms = 2131952985;
        msg_reset_pass_success = 2131952989;
        msg_sold_out = 2131952993;
        name_1 = 2131953037;
        next = 2131953055;
        // no gets 2131953059, the value just before noResponse's literal 2131953060.
        no = 2131953059;
        no_internet_connection_try_later = 2131953076;
        no_match_old_pass = 2131953078;
        no_transaction_history_found = 2131953088;
        no_wallet_history_found = 2131953090;
        not_registered = 2131953100;
        notifications = 2131953113;
        offer_price = 2131953118;
        offers = 2131953119;
        offers_text = 2131953120;
        // ok gets 2131953129, while btn_ok above got 2131951897.
        ok = 2131953129;
        onlinepaytype = 2131953134;
        // These order_ assignments fill the blank finals inside the consecutive 2131953139 to
        // 2131953154 range, and the literal order_ fields take the remaining values.
        order_cancel = 2131953139;
        order_error = 2131953142;
        order_failed = 2131953143;
        order_number = 2131953146;
        order_placed1 = 2131953149;
        order_success = 2131953151;
        order_track_detail = 2131953152;
        ordered_on = 2131953154;
        otp_resend_alert = 2131953161;
        pass_not_match = 2131953167;
        pay_u = 2131953180;
        payment = 2131953185;
        paypal = 2131953191;
        paystack = 2131953193;
        paytm = 2131953194;
        pincode_ = 2131953223;
        please_type_verification_code_sent_to = 2131953246;
        privacy_policy_title = 2131953268;
        proceed = 2131953269;
        processing = 2131953272;
        product_return = 2131953274;
        profile = 2131953275;
        qty_1 = 2131953314;
        razor_pay = 2131953344;
        re_order = 2131953346;
        refer_code_alert_msg = 2131953359;
        refer_code_copied = 2131953360;
        refer_share_msg_1 = 2131953364;
        refer_share_msg_2 = 2131953365;
        refer_text_1 = 2131953366;
        refer_text_2 = 2131953367;
        refer_text_3 = 2131953368;
        refere = 2131953369;
        remaining_wallet_balance = 2131953374;
        remove = 2131953379;
        reorder_msg = 2131953382;
        reset_alert_msg = 2131953392;
        reset_pass = 2131953393;
        return_msg = 2131953400;
        return_order = 2131953401;
        returned1 = 2131953403;
        // search gets 2131953446, below search_hint's literal 2131953451.
        search = 2131953446;
        select_country = 2131953463;
        select_delivery_address = 2131953465;
        select_delivery_day = 2131953466;
        select_delivery_time = 2131953467;
        select_payment_method = 2131953474;
        set_location = 2131953482;
        share_via = 2131953502;
        shipped1 = 2131953505;
        shop = 2131953506;
        shop_text = 2131953508;
        shopping = 2131953510;
        sold_out = 2131953524;
        stock_limit = 2131953597;
        stripe = 2131953600;
        take_a_look = 2131953646;
        terms_conditions = 2131953659;
        title_category = 2131953701;
        title_fav = 2131953705;
        // total gets 2131953721, one below the literal total_ at 2131953722.
        total = 2131953721;
        transaction_failed_msg = 2131953730;
        transaction_history = 2131953731;
        txn_cancel_msg = 2131953741;
        update = 2131953769;
        verify_alert_1 = 2131953822;
        verify_alert_2 = 2131953823;
        via = 2131953830;
        // Apart from wallet_balance1, every wallet_ field is assigned here, from 2131953845 up to
        // wallettype at 2131953852.
        wallet_balance = 2131953845;
        wallet_history = 2131953847;
        wallet_message = 2131953848;
        wallet_recharge = 2131953849;
        wallet_recharge_ = 2131953850;
        wallet_recharged = 2131953851;
        wallettype = 2131953852;
        // yes gets 2131953877.
        yes = 2131953877;
        you_have_not_any_transactional_history_yet = 2131953887;
        // The last assignment. Once it completes, class initialization finishes and every field
        // holds its final value. Another thread that touches the class meanwhile waits on the
        // class initialization lock, so it never sees these blank finals at 0.
        you_have_not_any_wallet_history_yet = 2131953888;
    }
}

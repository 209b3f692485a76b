/*
 * Declares 721 named int constants in one final class, with one public static final field per name
 * and no methods or instance state. Each initializer is a literal, so every field is a
 * compile-time constant: callers get the number copied in when they compile, and reading a field
 * never runs class initialization. Names appear in ascending character order and values rise
 * strictly with them, from 2131230735 on the first field to 2131232512 on the last. Because the
 * values rise strictly, no two fields share a value.
 */
package app.resources;

/**
 * The class is final, so no subclass can add fields to it. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance would carry nothing because every field is
 * static. Other code reads a field by qualified name, for example DrawableResources.amex. Because
 * the values are constant variables, any set of these fields can serve as case labels in one
 * switch. The compiler would reject a duplicate label, but none arises here because no two values
 * are equal.
 */
public final class DrawableResources {
  /**
   * This is the lowest value in the class. Any new field whose name sorts before this one would
   * need a smaller value to keep names and values rising together.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;

  /**
   * This value is one more than the previous field's. Consecutive fields often differ by one, but
   * not always; later runs skip values.
   */
  public static final int abc_action_bar_item_background_material = 2131230736;

  public static final int abc_btn_borderless_material = 2131230737;

  public static final int abc_btn_check_material = 2131230738;

  public static final int abc_btn_check_material_anim = 2131230739;

  /**
   * The digit suffixes are not offsets. The fields ending _000 and _015 hold 2131230740 and
   * 2131230741, which differ by one, not by fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;

  public static final int abc_btn_colored_material = 2131230742;

  public static final int abc_btn_default_mtrl_shape = 2131230743;

  public static final int abc_btn_radio_material = 2131230744;

  public static final int abc_btn_radio_material_anim = 2131230745;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;

  /**
   * The same holds here: the suffixes _00001 and _00012 map to 2131230748 and 2131230749. Code
   * that builds a value from the digits in a name would get the wrong number.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;

  public static final int abc_cab_background_internal_bg = 2131230750;

  public static final int abc_cab_background_top_material = 2131230751;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230752;

  public static final int abc_control_background_material = 2131230753;

  public static final int abc_dialog_material_background = 2131230754;

  public static final int abc_edit_text_material = 2131230755;

  public static final int abc_ic_ab_back_material = 2131230756;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;

  public static final int abc_ic_clear_material = 2131230758;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230759;

  public static final int abc_ic_go_search_api_material = 2131230760;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230761;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230762;

  public static final int abc_ic_menu_overflow_material = 2131230763;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230764;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230765;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230766;

  public static final int abc_ic_search_api_material = 2131230767;

  public static final int abc_ic_voice_search_api_material = 2131230768;

  public static final int abc_item_background_holo_dark = 2131230769;

  public static final int abc_item_background_holo_light = 2131230770;

  public static final int abc_list_divider_material = 2131230771;

  public static final int abc_list_divider_mtrl_alpha = 2131230772;

  public static final int abc_list_focused_holo = 2131230773;

  public static final int abc_list_longpressed_holo = 2131230774;

  public static final int abc_list_pressed_holo_dark = 2131230775;

  public static final int abc_list_pressed_holo_light = 2131230776;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230777;

  public static final int abc_list_selector_background_transition_holo_light = 2131230778;

  public static final int abc_list_selector_disabled_holo_dark = 2131230779;

  public static final int abc_list_selector_disabled_holo_light = 2131230780;

  public static final int abc_list_selector_holo_dark = 2131230781;

  public static final int abc_list_selector_holo_light = 2131230782;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;

  public static final int abc_popup_background_mtrl_mult = 2131230784;

  public static final int abc_ratingbar_indicator_material = 2131230785;

  public static final int abc_ratingbar_material = 2131230786;

  public static final int abc_ratingbar_small_material = 2131230787;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230792;

  public static final int abc_seekbar_thumb_material = 2131230793;

  public static final int abc_seekbar_tick_mark_material = 2131230794;

  public static final int abc_seekbar_track_material = 2131230795;

  public static final int abc_spinner_mtrl_am_alpha = 2131230796;

  public static final int abc_spinner_textfield_background_material = 2131230797;

  /**
   * The value jumps from 2131230797 on the field above to 2131230800 here. No field in this class
   * holds 2131230798 or 2131230799, so a lookup by those numbers finds no name here.
   */
  public static final int abc_switch_thumb_material = 2131230800;

  public static final int abc_switch_track_mtrl_alpha = 2131230801;

  public static final int abc_tab_indicator_material = 2131230802;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230803;

  public static final int abc_text_cursor_material = 2131230804;

  /**
   * This is another gap. abc_text_cursor_material holds 2131230804 and this field holds
   * 2131230808, so 805 through 807 have no field here. abc_text_cursor_material also sorts before
   * abc_textfield_ because underscore comes before the letter f in character order.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230808;

  public static final int abc_textfield_default_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;

  public static final int abc_textfield_search_material = 2131230812;

  public static final int abc_vector_test = 2131230813;

  /**
   * This field is the first without the abc_ prefix. Its value, 2131230826, is 13 above
   * abc_vector_test's 2131230813, so the values between them are unused in this class.
   */
  public static final int action_button_bg = 2131230826;

  public static final int action_gray_button = 2131230827;

  public static final int address_card_shadow = 2131230829;

  /**
   * Several fields carry amex in their names: amex, cb_amex_logo, ic_amex, ic_card_amex,
   * stripe_ic_amex and stripe_ic_amex_template_32. Each has its own value (2131230835, 2131231003,
   * 2131231611, 2131231641, 2131232324 and 2131232325), so choosing one name over another yields a
   * different number.
   */
  public static final int amex = 2131230835;

  public static final int approve_otp_button = 2131230841;

  /**
   * avd_hide_password and avd_show_password are adjacent at 2131230846 and 2131230847. The name
   * ordering puts hide before show.
   */
  public static final int avd_hide_password = 2131230846;

  public static final int avd_show_password = 2131230847;

  public static final int axis_logo = 2131230848;

  /**
   * The value jumps from 2131230848 on axis_logo to 2131230873 here, leaving 24 numbers with no
   * field. Such gaps recur throughout the file and carry no meaning visible in this class.
   */
  public static final int background_drawable = 2131230873;

  public static final int baseline_remove_red_eye_black_18dp = 2131230874;

  /**
   * The bg_ fields run from 2131230878 to 2131230915 but are not contiguous. For example,
   * bg_button is 2131230881 and bg_dashedborder is 2131230895.
   */
  public static final int bg_border = 2131230878;

  public static final int bg_btn = 2131230879;

  public static final int bg_btn_blue = 2131230880;

  public static final int bg_button = 2131230881;

  public static final int bg_dashedborder = 2131230895;

  public static final int bg_rounded_grey_border = 2131230910;

  public static final int bg_rounded_search_view = 2131230911;

  public static final int bg_rounded_white = 2131230912;

  public static final int bg_search = 2131230915;

  public static final int black_background_curved = 2131230963;

  public static final int black_pin_bg = 2131230964;

  public static final int blue_btn_curved = 2131230966;

  public static final int border_btn = 2131230970;

  public static final int broken_link = 2131230972;

  /**
   * These four btn_checkbox_ fields take 2131230974 through 2131230977 in name order. The
   * btn_radio_ four that follow start at 2131230981 and leave 978 to 980 unused.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230974;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230975;

  public static final int btn_checkbox_unchecked_mtrl = 2131230976;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230977;

  public static final int btn_radio_off_mtrl = 2131230981;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230982;

  public static final int btn_radio_on_mtrl = 2131230983;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230984;

  /**
   * button1 sorts before button_brown because the character 1 comes before the underscore in
   * character order. That is why button1 holds the smaller value, 2131230993, against 2131230996.
   */
  public static final int button1 = 2131230993;

  public static final int button_brown = 2131230996;

  public static final int button_brown_disabled = 2131230997;

  public static final int button_grey = 2131230998;

  public static final int card_shadow = 2131231001;

  public static final int card_shadow_drawer_notification = 2131231002;

  /**
   * The cb_ fields form an unbroken run of ten values, 2131231003 through 2131231012. The ccp_ run
   * continues directly from 2131231013 with no gap.
   */
  public static final int cb_amex_logo = 2131231003;

  public static final int cb_background_round_drawable = 2131231004;

  public static final int cb_background_round_drawable_white = 2131231005;

  public static final int cb_background_round_white = 2131231006;

  public static final int cb_edit_text = 2131231007;

  public static final int cb_ic_edit_black = 2131231008;

  public static final int cb_ic_vpa_verified = 2131231009;

  public static final int cb_payu_close_grey = 2131231010;

  public static final int cb_progress_bar = 2131231011;

  public static final int cb_rectangle_round = 2131231012;

  public static final int ccp_down_arrow = 2131231013;

  public static final int ccp_ic_arrow_drop_down = 2131231014;

  public static final int ccp_selectable_bg = 2131231015;

  /**
   * checked, at 2131231016, sorts before checkmark_selected, at 2131231017, because a name comes
   * before any longer name that begins with it. The same rule decides the order of many pairs
   * below.
   */
  public static final int checked = 2131231016;

  public static final int checkmark_selected = 2131231017;

  public static final int circle_bg = 2131231019;

  public static final int citi = 2131231021;

  public static final int close = 2131231022;

  public static final int collapsed = 2131231028;

  public static final int common_full_open_on_phone = 2131231055;

  /**
   * The common_google_signin_btn_ fields cover 18 consecutive values, 2131231056 through
   * 2131231073. Under the prefix rule, _icon_dark (1056) precedes _icon_dark_focused (1057), then
   * _icon_dark_normal (1058) and _icon_dark_normal_background (1059).
   */
  public static final int common_google_signin_btn_icon_dark = 2131231056;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231057;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231058;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231059;

  public static final int common_google_signin_btn_icon_disabled = 2131231060;

  public static final int common_google_signin_btn_icon_light = 2131231061;

  public static final int common_google_signin_btn_icon_light_focused = 2131231062;

  public static final int common_google_signin_btn_icon_light_normal = 2131231063;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231064;

  public static final int common_google_signin_btn_text_dark = 2131231065;

  public static final int common_google_signin_btn_text_dark_focused = 2131231066;

  public static final int common_google_signin_btn_text_dark_normal = 2131231067;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231068;

  public static final int common_google_signin_btn_text_disabled = 2131231069;

  public static final int common_google_signin_btn_text_light = 2131231070;

  public static final int common_google_signin_btn_text_light_focused = 2131231071;

  public static final int common_google_signin_btn_text_light_normal = 2131231072;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231073;

  /**
   * From here to the flag_ run the values thin out. For example, confirm_bg holds 2131231076 and
   * country_list_bg holds 2131231082, leaving five numbers between them without a field.
   */
  public static final int confirm_bg = 2131231076;

  public static final int country_list_bg = 2131231082;

  public static final int creditcard = 2131231083;

  public static final int crop_image_menu_flip = 2131231084;

  public static final int crop_image_menu_rotate_left = 2131231085;

  public static final int crop_image_menu_rotate_right = 2131231086;

  public static final int custom_checkbox = 2131231089;

  public static final int date_shadow = 2131231103;

  public static final int default_bank = 2131231104;

  public static final int default_bg = 2131231105;

  public static final int default_card = 2131231106;

  /**
   * The design_ fields fill 2131231113 through 2131231117 without a gap. design_ic_visibility
   * sorts before design_ic_visibility_off by the prefix rule.
   */
  public static final int design_fab_background = 2131231113;

  public static final int design_ic_visibility = 2131231114;

  public static final int design_ic_visibility_off = 2131231115;

  public static final int design_password_eye = 2131231116;

  public static final int design_snackbar_background = 2131231117;

  public static final int doodles = 2131231123;

  public static final int down_arrow = 2131231125;

  public static final int down_arrow_hide = 2131231126;

  public static final int drawer_profile = 2131231127;

  public static final int drop_shadow = 2131231129;

  public static final int edit_bg = 2131231131;

  public static final int edit_bg_white = 2131231132;

  public static final int edt_bg = 2131231136;

  public static final int emi_tenure_row_selection_bg = 2131231138;

  /**
   * The value jumps from 2131231138 on emi_tenure_row_selection_bg to 2131231293 here, a
   * difference of 155. That is the widest gap between neighbouring fields in this class. The
   * double underscore is part of the name and is used as written.
   */
  public static final int fastscroll__default_bubble = 2131231293;

  public static final int fastscroll__default_handle = 2131231294;

  /**
   * The flag_ fields run from here to flag_zimbabwe and hold 2131231299 through 2131231548. That
   * span covers 250 numbers but has only 247 fields, because 2131231364, 2131231398 and 2131231479
   * have no field.
   */
  public static final int flag_afghanistan = 2131231299;

  public static final int flag_aland = 2131231300;

  public static final int flag_albania = 2131231301;

  public static final int flag_algeria = 2131231302;

  public static final int flag_american_samoa = 2131231303;

  public static final int flag_andorra = 2131231304;

  public static final int flag_angola = 2131231305;

  public static final int flag_anguilla = 2131231306;

  public static final int flag_antarctica = 2131231307;

  public static final int flag_antigua_and_barbuda = 2131231308;

  public static final int flag_argentina = 2131231309;

  public static final int flag_armenia = 2131231310;

  public static final int flag_aruba = 2131231311;

  public static final int flag_australia = 2131231312;

  public static final int flag_austria = 2131231313;

  public static final int flag_azerbaijan = 2131231314;

  public static final int flag_bahamas = 2131231315;

  public static final int flag_bahrain = 2131231316;

  public static final int flag_bangladesh = 2131231317;

  public static final int flag_barbados = 2131231318;

  public static final int flag_belarus = 2131231319;

  public static final int flag_belgium = 2131231320;

  public static final int flag_belize = 2131231321;

  public static final int flag_benin = 2131231322;

  public static final int flag_bermuda = 2131231323;

  public static final int flag_bhutan = 2131231324;

  public static final int flag_bolivia = 2131231325;

  public static final int flag_bosnia = 2131231326;

  public static final int flag_botswana = 2131231327;

  public static final int flag_brazil = 2131231328;

  public static final int flag_british_indian_ocean_territory = 2131231329;

  public static final int flag_british_virgin_islands = 2131231330;

  public static final int flag_brunei = 2131231331;

  public static final int flag_bulgaria = 2131231332;

  public static final int flag_burkina_faso = 2131231333;

  public static final int flag_burundi = 2131231334;

  public static final int flag_cambodia = 2131231335;

  public static final int flag_cameroon = 2131231336;

  public static final int flag_canada = 2131231337;

  public static final int flag_cape_verde = 2131231338;

  public static final int flag_cayman_islands = 2131231339;

  public static final int flag_central_african_republic = 2131231340;

  public static final int flag_chad = 2131231341;

  public static final int flag_chile = 2131231342;

  public static final int flag_china = 2131231343;

  public static final int flag_christmas_island = 2131231344;

  public static final int flag_cocos = 2131231345;

  public static final int flag_colombia = 2131231346;

  public static final int flag_comoros = 2131231347;

  public static final int flag_cook_islands = 2131231348;

  public static final int flag_costa_rica = 2131231349;

  public static final int flag_cote_divoire = 2131231350;

  public static final int flag_croatia = 2131231351;

  public static final int flag_cuba = 2131231352;

  public static final int flag_curacao = 2131231353;

  public static final int flag_cyprus = 2131231354;

  public static final int flag_czech_republic = 2131231355;

  public static final int flag_democratic_republic_of_the_congo = 2131231356;

  public static final int flag_denmark = 2131231357;

  public static final int flag_djibouti = 2131231358;

  public static final int flag_dominica = 2131231359;

  public static final int flag_dominican_republic = 2131231360;

  public static final int flag_ecuador = 2131231361;

  public static final int flag_egypt = 2131231362;

  public static final int flag_el_salvador = 2131231363;

  /**
   * This is the first of the three gaps in the flag_ run. flag_el_salvador holds 2131231363 and
   * this field holds 2131231365, so 2131231364 is unused here.
   */
  public static final int flag_equatorial_guinea = 2131231365;

  public static final int flag_eritrea = 2131231366;

  public static final int flag_estonia = 2131231367;

  public static final int flag_ethiopia = 2131231368;

  public static final int flag_falkland_islands = 2131231369;

  public static final int flag_faroe_islands = 2131231370;

  public static final int flag_fiji = 2131231371;

  public static final int flag_finland = 2131231372;

  public static final int flag_france = 2131231373;

  public static final int flag_french_polynesia = 2131231374;

  public static final int flag_gabon = 2131231375;

  public static final int flag_gambia = 2131231376;

  public static final int flag_georgia = 2131231377;

  public static final int flag_germany = 2131231378;

  public static final int flag_ghana = 2131231379;

  public static final int flag_gibraltar = 2131231380;

  public static final int flag_greece = 2131231381;

  public static final int flag_greenland = 2131231382;

  public static final int flag_grenada = 2131231383;

  public static final int flag_guadeloupe = 2131231384;

  public static final int flag_guam = 2131231385;

  public static final int flag_guatemala = 2131231386;

  public static final int flag_guernsey = 2131231387;

  public static final int flag_guinea = 2131231388;

  public static final int flag_guinea_bissau = 2131231389;

  public static final int flag_guyana = 2131231390;

  public static final int flag_guyane = 2131231391;

  public static final int flag_haiti = 2131231392;

  public static final int flag_honduras = 2131231393;

  public static final int flag_hong_kong = 2131231394;

  public static final int flag_hungary = 2131231395;

  public static final int flag_iceland = 2131231396;

  public static final int flag_india = 2131231397;

  /**
   * This is the second gap. flag_india holds 2131231397 and this field holds 2131231399, skipping
   * 2131231398.
   */
  public static final int flag_indonesia = 2131231399;

  public static final int flag_iran = 2131231400;

  public static final int flag_iraq = 2131231401;

  /**
   * flag_iraq and flag_iraq_new are separate fields with the values 2131231401 and 2131231402.
   * Code that refers to one does not get the other.
   */
  public static final int flag_iraq_new = 2131231402;

  public static final int flag_ireland = 2131231403;

  public static final int flag_isleof_man = 2131231404;

  public static final int flag_israel = 2131231405;

  public static final int flag_italy = 2131231406;

  public static final int flag_jamaica = 2131231407;

  public static final int flag_japan = 2131231408;

  public static final int flag_jersey = 2131231409;

  public static final int flag_jordan = 2131231410;

  public static final int flag_kazakhstan = 2131231411;

  public static final int flag_kenya = 2131231412;

  public static final int flag_kiribati = 2131231413;

  public static final int flag_kosovo = 2131231414;

  public static final int flag_kuwait = 2131231415;

  public static final int flag_kyrgyzstan = 2131231416;

  public static final int flag_laos = 2131231417;

  public static final int flag_latvia = 2131231418;

  public static final int flag_lebanon = 2131231419;

  public static final int flag_lesotho = 2131231420;

  public static final int flag_liberia = 2131231421;

  public static final int flag_libya = 2131231422;

  public static final int flag_liechtenstein = 2131231423;

  public static final int flag_lithuania = 2131231424;

  public static final int flag_luxembourg = 2131231425;

  public static final int flag_macao = 2131231426;

  public static final int flag_macedonia = 2131231427;

  public static final int flag_madagascar = 2131231428;

  public static final int flag_malawi = 2131231429;

  public static final int flag_malaysia = 2131231430;

  public static final int flag_maldives = 2131231431;

  public static final int flag_mali = 2131231432;

  public static final int flag_malta = 2131231433;

  public static final int flag_marshall_islands = 2131231434;

  public static final int flag_martinique = 2131231435;

  public static final int flag_mauritania = 2131231436;

  public static final int flag_mauritius = 2131231437;

  public static final int flag_mexico = 2131231438;

  public static final int flag_micronesia = 2131231439;

  public static final int flag_moldova = 2131231440;

  public static final int flag_monaco = 2131231441;

  public static final int flag_mongolia = 2131231442;

  public static final int flag_montserrat = 2131231443;

  public static final int flag_morocco = 2131231444;

  public static final int flag_mozambique = 2131231445;

  public static final int flag_myanmar = 2131231446;

  public static final int flag_namibia = 2131231447;

  public static final int flag_nauru = 2131231448;

  public static final int flag_nepal = 2131231449;

  public static final int flag_netherlands = 2131231450;

  public static final int flag_netherlands_antilles = 2131231451;

  public static final int flag_new_caledonia = 2131231452;

  public static final int flag_new_zealand = 2131231453;

  public static final int flag_nicaragua = 2131231454;

  public static final int flag_niger = 2131231455;

  public static final int flag_nigeria = 2131231456;

  public static final int flag_niue = 2131231457;

  public static final int flag_norfolk_island = 2131231458;

  public static final int flag_north_korea = 2131231459;

  public static final int flag_northern_mariana_islands = 2131231460;

  public static final int flag_norway = 2131231461;

  /**
   * flag_of_montenegro sorts after flag_norway because o follows n. It therefore sits away from
   * flag_montenegro-like names, and its value, 2131231462, follows flag_norway's 2131231461.
   */
  public static final int flag_of_montenegro = 2131231462;

  public static final int flag_oman = 2131231463;

  public static final int flag_pakistan = 2131231464;

  public static final int flag_palau = 2131231465;

  public static final int flag_palestine = 2131231466;

  public static final int flag_panama = 2131231467;

  public static final int flag_papua_new_guinea = 2131231468;

  public static final int flag_paraguay = 2131231469;

  public static final int flag_peru = 2131231470;

  public static final int flag_philippines = 2131231471;

  public static final int flag_pitcairn_islands = 2131231472;

  public static final int flag_poland = 2131231473;

  public static final int flag_portugal = 2131231474;

  public static final int flag_puerto_rico = 2131231475;

  public static final int flag_qatar = 2131231476;

  public static final int flag_republic_of_the_congo = 2131231477;

  public static final int flag_romania = 2131231478;

  /**
   * This is the third gap in the flag_ run. flag_romania is 2131231478 and this field is
   * 2131231480, so 2131231479 has no field.
   */
  public static final int flag_russian_federation = 2131231480;

  public static final int flag_rwanda = 2131231481;

  public static final int flag_saint_barthelemy = 2131231482;

  public static final int flag_saint_helena = 2131231483;

  public static final int flag_saint_kitts_and_nevis = 2131231484;

  public static final int flag_saint_lucia = 2131231485;

  public static final int flag_saint_martin = 2131231486;

  public static final int flag_saint_pierre = 2131231487;

  public static final int flag_saint_vicent_and_the_grenadines = 2131231488;

  public static final int flag_samoa = 2131231489;

  public static final int flag_san_marino = 2131231490;

  public static final int flag_sao_tome_and_principe = 2131231491;

  public static final int flag_saudi_arabia = 2131231492;

  public static final int flag_senegal = 2131231493;

  public static final int flag_serbia = 2131231494;

  /**
   * flag_serbia (2131231494) and flag_serbia_and_montenegro (2131231495) are distinct adjacent
   * fields. The longer name comes second by the prefix rule.
   */
  public static final int flag_serbia_and_montenegro = 2131231495;

  public static final int flag_seychelles = 2131231496;

  public static final int flag_sierra_leone = 2131231497;

  public static final int flag_singapore = 2131231498;

  public static final int flag_sint_maarten = 2131231499;

  public static final int flag_slovakia = 2131231500;

  public static final int flag_slovenia = 2131231501;

  public static final int flag_soloman_islands = 2131231502;

  public static final int flag_somalia = 2131231503;

  public static final int flag_south_africa = 2131231504;

  public static final int flag_south_georgia = 2131231505;

  public static final int flag_south_korea = 2131231506;

  public static final int flag_south_sudan = 2131231507;

  public static final int flag_soviet_union = 2131231508;

  public static final int flag_spain = 2131231509;

  public static final int flag_sri_lanka = 2131231510;

  public static final int flag_sudan = 2131231511;

  public static final int flag_suriname = 2131231512;

  public static final int flag_swaziland = 2131231513;

  public static final int flag_sweden = 2131231514;

  public static final int flag_switzerland = 2131231515;

  public static final int flag_syria = 2131231516;

  public static final int flag_taiwan = 2131231517;

  public static final int flag_tajikistan = 2131231518;

  public static final int flag_tanzania = 2131231519;

  public static final int flag_thailand = 2131231520;

  public static final int flag_tibet = 2131231521;

  public static final int flag_timor_leste = 2131231522;

  public static final int flag_togo = 2131231523;

  public static final int flag_tokelau = 2131231524;

  public static final int flag_tonga = 2131231525;

  /**
   * flag_transparent sits inside the flag_ run purely by name order, between flag_tonga and
   * flag_trinidad_and_tobago. It takes 2131231526 like any other entry.
   */
  public static final int flag_transparent = 2131231526;

  public static final int flag_trinidad_and_tobago = 2131231527;

  public static final int flag_tunisia = 2131231528;

  public static final int flag_turkey = 2131231529;

  public static final int flag_turkmenistan = 2131231530;

  public static final int flag_turks_and_caicos_islands = 2131231531;

  public static final int flag_tuvalu = 2131231532;

  public static final int flag_uae = 2131231533;

  public static final int flag_uganda = 2131231534;

  public static final int flag_ukraine = 2131231535;

  public static final int flag_united_kingdom = 2131231536;

  public static final int flag_united_states_of_america = 2131231537;

  public static final int flag_uruguay = 2131231538;

  public static final int flag_us_virgin_islands = 2131231539;

  public static final int flag_uzbekistan = 2131231540;

  public static final int flag_vanuatu = 2131231541;

  public static final int flag_vatican_city = 2131231542;

  public static final int flag_venezuela = 2131231543;

  public static final int flag_vietnam = 2131231544;

  public static final int flag_wallis_and_futuna = 2131231545;

  public static final int flag_yemen = 2131231546;

  public static final int flag_zambia = 2131231547;

  public static final int flag_zimbabwe = 2131231548;

  /**
   * flw_icon_coloured continues at 2131231549, directly after the last flag_ value. It then jumps
   * to 2131231555 for the googleg_ pair.
   */
  public static final int flw_icon_coloured = 2131231549;

  public static final int googleg_disabled_color_18 = 2131231555;

  public static final int googleg_standard_color_18 = 2131231556;

  public static final int gray_rec_bg = 2131231574;

  public static final int green_btn_curved = 2131231576;

  public static final int hdfc_bank = 2131231579;

  public static final int hourglass = 2131231587;

  public static final int hsbc = 2131231588;

  /**
   * The ic_ fields run from here to ic_wallet_small at 2131231933, which is 116 fields spread over
   * 344 numbers with many holes. They all sort before icici because the underscore comes before
   * the letter c.
   */
  public static final int ic_about = 2131231590;

  public static final int ic_action_delete = 2131231595;

  public static final int ic_active_circle = 2131231602;

  public static final int ic_add = 2131231603;

  public static final int ic_add_address = 2131231604;

  public static final int ic_add_person = 2131231606;

  public static final int ic_address = 2131231609;

  public static final int ic_amex = 2131231611;

  public static final int ic_arrow = 2131231616;

  public static final int ic_arrow_back = 2131231617;

  public static final int ic_arrow_back_black_24dp = 2131231619;

  public static final int ic_arrow_down_24dp = 2131231620;

  public static final int ic_backspace_black_24dp = 2131231625;

  public static final int ic_camera = 2131231637;

  public static final int ic_cancellable = 2131231638;

  /**
   * The three ic_card_ fields take 2131231641 through 2131231643, and ic_cart follows at
   * 2131231644. They are separate from ic_amex, ic_mastercard and ic_visa, whose values are
   * 2131231611, 2131231774 and 2131231930.
   */
  public static final int ic_card_amex = 2131231641;

  public static final int ic_card_mastercard = 2131231642;

  public static final int ic_card_visa = 2131231643;

  public static final int ic_cart = 2131231644;

  public static final int ic_category1 = 2131231645;

  public static final int ic_check_circle = 2131231649;

  public static final int ic_check_circle_black_24dp = 2131231650;

  public static final int ic_check_circle_black_48dp = 2131231651;

  /**
   * ic_checkbox_selected and ic_checkbox_unselected (2131231652 and 2131231653) follow the three
   * ic_check_circle fields. ic_check_ sorts before ic_checkb because the underscore comes before
   * b.
   */
  public static final int ic_checkbox_selected = 2131231652;

  public static final int ic_checkbox_unselected = 2131231653;

  public static final int ic_circle = 2131231657;

  public static final int ic_clear_black_24dp = 2131231658;

  public static final int ic_clock_black_24dp = 2131231660;

  public static final int ic_cod = 2131231665;

  public static final int ic_contact1 = 2131231667;

  public static final int ic_content_copy_black_24dp = 2131231668;

  public static final int ic_credit_cards = 2131231672;

  public static final int ic_cross = 2131231673;

  public static final int ic_current = 2131231674;

  public static final int ic_discover = 2131231679;

  public static final int ic_done_black_24dp = 2131231680;

  public static final int ic_edit = 2131231685;

  public static final int ic_empty_notifications = 2131231689;

  public static final int ic_emptycart = 2131231690;

  public static final int ic_enter_vpa_active = 2131231691;

  public static final int ic_error_black_24dp = 2131231692;

  public static final int ic_exit_shop = 2131231693;

  public static final int ic_faq = 2131231699;

  public static final int ic_flutterwave = 2131231707;

  public static final int ic_grid = 2131231720;

  /**
   * ic_hide and ic_hide_passcode are adjacent at 2131231742 and 2131231743, and ic_show and
   * ic_show_passcode repeat the pattern at 2131231886 and 2131231887. The two pairs are not next
   * to each other, so pairing them needs both names.
   */
  public static final int ic_hide = 2131231742;

  public static final int ic_hide_passcode = 2131231743;

  public static final int ic_home = 2131231745;

  public static final int ic_indicator = 2131231747;

  public static final int ic_info_black = 2131231748;

  public static final int ic_inviteandearn = 2131231751;

  public static final int ic_is_favorite = 2131231752;

  public static final int ic_is_not_favorite = 2131231753;

  public static final int ic_keyboard_black_24dp = 2131231755;

  public static final int ic_list = 2131231764;

  public static final int ic_lock = 2131231766;

  public static final int ic_lock_outline_black_24dp = 2131231768;

  public static final int ic_logout = 2131231769;

  public static final int ic_manage_address = 2131231771;

  public static final int ic_mastercard = 2131231774;

  public static final int ic_menu = 2131231775;

  public static final int ic_menu_cart = 2131231776;

  public static final int ic_menu_home = 2131231777;

  public static final int ic_menu_tracker = 2131231780;

  public static final int ic_message = 2131231781;

  public static final int ic_midtrans = 2131231785;

  /**
   * The four ic_mtrl_ fields hold 2131231792 through 2131231795 consecutively. They are separate
   * from the mtrl_ fields further down, which start at 2131232072.
   */
  public static final int ic_mtrl_checked_circle = 2131231792;

  public static final int ic_mtrl_chip_checked_black = 2131231793;

  public static final int ic_mtrl_chip_checked_circle = 2131231794;

  public static final int ic_mtrl_chip_close_circle = 2131231795;

  public static final int ic_next_process = 2131231798;

  public static final int ic_next_process_gray = 2131231799;

  public static final int ic_non_veg_icon = 2131231805;

  public static final int ic_not_cancellable = 2131231806;

  public static final int ic_not_returnable = 2131231807;

  /**
   * ic_notifications (2131231810) follows ic_not_cancellable and ic_not_returnable. ic_not_ sorts
   * before ic_noti because the underscore comes before the letter i.
   */
  public static final int ic_notifications = 2131231810;

  public static final int ic_offer = 2131231813;

  public static final int ic_orderplaced = 2131231816;

  public static final int ic_pass = 2131231819;

  public static final int ic_password = 2131231820;

  public static final int ic_paypal = 2131231822;

  public static final int ic_paystack = 2131231823;

  public static final int ic_paytm = 2131231824;

  public static final int ic_payu = 2131231825;

  public static final int ic_phone = 2131231828;

  public static final int ic_privacy = 2131231839;

  public static final int ic_profile_placeholder = 2131231842;

  public static final int ic_radio_button_checked = 2131231849;

  public static final int ic_rate = 2131231852;

  public static final int ic_rave_logo = 2131231853;

  public static final int ic_razorpay = 2131231854;

  public static final int ic_refresh1 = 2131231856;

  public static final int ic_remove = 2131231857;

  public static final int ic_returnable = 2131231859;

  public static final int ic_right_arrow = 2131231860;

  public static final int ic_satellite = 2131231863;

  public static final int ic_search_shop = 2131231870;

  public static final int ic_share = 2131231882;

  public static final int ic_show = 2131231886;

  public static final int ic_show_passcode = 2131231887;

  public static final int ic_similar = 2131231888;

  public static final int ic_skip = 2131231889;

  public static final int ic_sort = 2131231891;

  public static final int ic_steps = 2131231900;

  public static final int ic_streetview = 2131231901;

  public static final int ic_stripe = 2131231902;

  public static final int ic_terms = 2131231905;

  public static final int ic_tracker_btn = 2131231907;

  public static final int ic_transaction_history = 2131231908;

  /**
   * ic_txn_done and ic_txn_fail are adjacent at 2131231909 and 2131231910. Code that chooses
   * between them on a flag gets values that differ by one.
   */
  public static final int ic_txn_done = 2131231909;

  public static final int ic_txn_fail = 2131231910;

  public static final int ic_uncheck_circle = 2131231915;

  public static final int ic_veg_icon = 2131231920;

  public static final int ic_visa = 2131231930;

  public static final int ic_wallet = 2131231932;

  public static final int ic_wallet_small = 2131231933;

  /**
   * icici, at 2131231936, comes right after the ic_ run ends at 2131231933. idbi then jumps to
   * 2131231959.
   */
  public static final int icici = 2131231936;

  public static final int idbi = 2131231959;

  public static final int img_back_arrow = 2131231961;

  public static final int induslogo = 2131231968;

  public static final int ing_logo = 2131231970;

  /**
   * intro_a, intro_b and intro_c hold 2131231971 through 2131231973 in letter order. Code that
   * steps through them by adding one to intro_a depends on this adjacency.
   */
  public static final int intro_a = 2131231971;

  public static final int intro_b = 2131231972;

  public static final int intro_c = 2131231973;

  public static final int kotak = 2131231975;

  /**
   * The l_icon1 to l_icon4 fields hold 2131231976 through 2131231979 consecutively. Adding 0 to 3
   * to l_icon1 reaches each of them, and adding 4 gives 2131231980, which is layout_progress_bg.
   */
  public static final int l_icon1 = 2131231976;

  public static final int l_icon2 = 2131231977;

  public static final int l_icon3 = 2131231978;

  public static final int l_icon4 = 2131231979;

  public static final int layout_progress_bg = 2131231980;

  public static final int layout_shadow = 2131231981;

  public static final int left_btn_bg = 2131231984;

  public static final int line_divider = 2131231985;

  public static final int logo_color = 2131231989;

  public static final int logo_login = 2131231991;

  public static final int logo_payu = 2131231992;

  /**
   * master_card_logo_svg (2131231997) sorts before material_ because s precedes t at the fourth
   * letter. The ten material_ fields then fill 2131231998 through 2131232007 without a gap.
   */
  public static final int master_card_logo_svg = 2131231997;

  public static final int material_cursor_drawable = 2131231998;

  public static final int material_ic_calendar_black_24dp = 2131231999;

  public static final int material_ic_clear_black_24dp = 2131232000;

  public static final int material_ic_edit_black_24dp = 2131232001;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232002;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232003;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232004;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232005;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232006;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232007;

  public static final int message_icon = 2131232025;

  /**
   * The mtrl_ fields span 2131232072 to 2131232081 but skip 2131232078, between mtrl_ic_error at
   * 2131232077 and mtrl_popupmenu_background at 2131232079.
   */
  public static final int mtrl_dialog_background = 2131232072;

  public static final int mtrl_dropdown_arrow = 2131232073;

  public static final int mtrl_ic_arrow_drop_down = 2131232074;

  public static final int mtrl_ic_arrow_drop_up = 2131232075;

  public static final int mtrl_ic_cancel = 2131232076;

  public static final int mtrl_ic_error = 2131232077;

  public static final int mtrl_popupmenu_background = 2131232079;

  public static final int mtrl_popupmenu_background_dark = 2131232080;

  public static final int mtrl_tabs_default_indicator = 2131232081;

  public static final int navigation_empty_icon = 2131232082;

  /**
   * The notification_ fields hold 2131232086 through 2131232093, then jump to 2131232099 through
   * 2131232102. notify_panel_notification_icon_bg follows at 2131232103 because notifi sorts
   * before notify.
   */
  public static final int notification_action_background = 2131232086;

  public static final int notification_animation = 2131232087;

  public static final int notification_bg = 2131232088;

  public static final int notification_bg_low = 2131232089;

  public static final int notification_bg_low_normal = 2131232090;

  public static final int notification_bg_low_pressed = 2131232091;

  public static final int notification_bg_normal = 2131232092;

  public static final int notification_bg_normal_pressed = 2131232093;

  public static final int notification_icon_background = 2131232099;

  public static final int notification_template_icon_bg = 2131232100;

  public static final int notification_template_icon_low_bg = 2131232101;

  public static final int notification_tile_bg = 2131232102;

  public static final int notify_panel_notification_icon_bg = 2131232103;

  public static final int offer_placeholder = 2131232104;

  public static final int orange_button_curved = 2131232107;

  /**
   * otp, at 2131232108, precedes the otp_ fields by the prefix rule. The following fields through
   * payumoney_edit_bg take every number from 2131232107 to 2131232122.
   */
  public static final int otp = 2131232108;

  public static final int otp_button_curved = 2131232109;

  public static final int otp_button_selector = 2131232110;

  public static final int otp_icon_large = 2131232111;

  public static final int otp_icon_over = 2131232112;

  public static final int padlock = 2131232113;

  public static final int password = 2131232114;

  public static final int password_icon_large = 2131232115;

  public static final int password_icon_over = 2131232116;

  /**
   * paytm and its three paytm_assist fields take 2131232117 through 2131232120. payu_shape_oval
   * (2131232121) sorts before payumoney_edit_bg (2131232122) because the underscore precedes m.
   */
  public static final int paytm = 2131232117;

  public static final int paytm_assist = 2131232118;

  public static final int paytm_assist_icon = 2131232119;

  public static final int paytm_assist_logo = 2131232120;

  public static final int payu_shape_oval = 2131232121;

  public static final int payumoney_edit_bg = 2131232122;

  public static final int pin_button_selector = 2131232126;

  public static final int placeholder_ecart = 2131232128;

  public static final int places_autocomplete_toolbar_shadow = 2131232130;

  public static final int places_powered_by_google_dark = 2131232131;

  public static final int places_powered_by_google_light = 2131232132;

  public static final int preference_list_divider_material = 2131232137;

  public static final int ps_backspace = 2131232140;

  /**
   * The four quantum_ fields end at 2131232144. The next field, rectangle_box, jumps to
   * 2131232217, leaving 72 numbers without a field here.
   */
  public static final int quantum_ic_arrow_back_grey600_24 = 2131232141;

  public static final int quantum_ic_clear_grey600_24 = 2131232142;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131232143;

  public static final int quantum_ic_search_grey600_24 = 2131232144;

  public static final int rectangle_box = 2131232217;

  public static final int right_btn_bg = 2131232228;

  public static final int round_rect_grey_border = 2131232234;

  public static final int round_rect_red_border = 2131232235;

  /**
   * The rzp_ fields take nine consecutive values, 2131232248 through 2131232256. sbi and scblogo
   * continue directly at 2131232257 and 2131232258.
   */
  public static final int rzp_border = 2131232248;

  public static final int rzp_border_bottom = 2131232249;

  public static final int rzp_green_button = 2131232250;

  public static final int rzp_loader_circle = 2131232251;

  public static final int rzp_logo = 2131232252;

  public static final int rzp_name_logo = 2131232253;

  public static final int rzp_poweredby = 2131232254;

  public static final int rzp_secured_by_bg = 2131232255;

  public static final int rzp_white_border_black_bg = 2131232256;

  public static final int sbi = 2131232257;

  public static final int scblogo = 2131232258;

  public static final int sdk_outer_circle = 2131232261;

  public static final int security_icons = 2131232264;

  public static final int selected_date_shadow = 2131232268;

  public static final int selected_shadow = 2131232270;

  public static final int send_otp = 2131232274;

  public static final int shadow_top = 2131232277;

  public static final int shape_progress = 2131232301;

  public static final int slider = 2131232312;

  /**
   * The slider_ fields fill 2131232313 through 2131232315 after slider at 2131232312. snooze11 and
   * snooze22 follow at 2131232316 and 2131232317.
   */
  public static final int slider_dot_selector = 2131232313;

  public static final int slider_selected_dot = 2131232314;

  public static final int slider_unselected_dot = 2131232315;

  public static final int snooze11 = 2131232316;

  public static final int snooze22 = 2131232317;

  /**
   * The stripe_ fields form one unbroken run of 49 values, 2131232320 through 2131232368. The run
   * keeps name order, so stripe_card_ comes before stripe_google_, which comes before stripe_ic_.
   */
  public static final int stripe_card_progress_background = 2131232320;

  public static final int stripe_google_pay_mark = 2131232321;

  public static final int stripe_ic_add_black_32dp = 2131232322;

  public static final int stripe_ic_add_circle = 2131232323;

  public static final int stripe_ic_amex = 2131232324;

  public static final int stripe_ic_amex_template_32 = 2131232325;

  public static final int stripe_ic_bank = 2131232326;

  /**
   * The stripe_ic_bank_ fields, starting with stripe_ic_bank at 2131232326, cover twenty
   * consecutive values through stripe_ic_bank_uob at 2131232345. A bank name outside this list has
   * no field here.
   */
  public static final int stripe_ic_bank_affin = 2131232327;

  public static final int stripe_ic_bank_alliance = 2131232328;

  public static final int stripe_ic_bank_ambank = 2131232329;

  public static final int stripe_ic_bank_bsn = 2131232330;

  public static final int stripe_ic_bank_cimb = 2131232331;

  public static final int stripe_ic_bank_error = 2131232332;

  public static final int stripe_ic_bank_generic = 2131232333;

  public static final int stripe_ic_bank_hong_leong = 2131232334;

  public static final int stripe_ic_bank_hsbc = 2131232335;

  public static final int stripe_ic_bank_islam = 2131232336;

  public static final int stripe_ic_bank_kfh = 2131232337;

  public static final int stripe_ic_bank_maybank = 2131232338;

  public static final int stripe_ic_bank_muamalat = 2131232339;

  public static final int stripe_ic_bank_ocbc = 2131232340;

  public static final int stripe_ic_bank_public = 2131232341;

  public static final int stripe_ic_bank_raykat = 2131232342;

  public static final int stripe_ic_bank_rhb = 2131232343;

  public static final int stripe_ic_bank_standard_chartered = 2131232344;

  public static final int stripe_ic_bank_uob = 2131232345;

  public static final int stripe_ic_check_circle = 2131232346;

  public static final int stripe_ic_checkmark = 2131232347;

  public static final int stripe_ic_checkmark_tinted = 2131232348;

  public static final int stripe_ic_cvc = 2131232349;

  public static final int stripe_ic_cvc_amex = 2131232350;

  public static final int stripe_ic_diners = 2131232351;

  /**
   * Each _template_32 field is exactly one above its base name: diners 2131232351 and 2131232352,
   * discover 2131232353 and 2131232354, jcb 2131232357 and 2131232358. This holds only because
   * nothing sorts between a base name and its suffixed form.
   */
  public static final int stripe_ic_diners_template_32 = 2131232352;

  public static final int stripe_ic_discover = 2131232353;

  public static final int stripe_ic_discover_template_32 = 2131232354;

  public static final int stripe_ic_error = 2131232355;

  public static final int stripe_ic_error_amex = 2131232356;

  public static final int stripe_ic_jcb = 2131232357;

  public static final int stripe_ic_jcb_template_32 = 2131232358;

  public static final int stripe_ic_mastercard = 2131232359;

  public static final int stripe_ic_mastercard_template_32 = 2131232360;

  public static final int stripe_ic_trash = 2131232361;

  public static final int stripe_ic_unionpay = 2131232362;

  public static final int stripe_ic_unionpay_template_32 = 2131232363;

  public static final int stripe_ic_unknown = 2131232364;

  public static final int stripe_ic_visa = 2131232365;

  public static final int stripe_ic_visa_template_32 = 2131232366;

  public static final int stripe_paymentsheet_add_card_bg = 2131232367;

  public static final int stripe_simple_button_background = 2131232368;

  public static final int surepay_logo = 2131232375;

  public static final int test_custom_background = 2131232377;

  /**
   * tooltip_frame_dark and tooltip_frame_light are adjacent at 2131232396 and 2131232397.
   * transaction_successful follows at 2131232398.
   */
  public static final int tooltip_frame_dark = 2131232396;

  public static final int tooltip_frame_light = 2131232397;

  public static final int transaction_successful = 2131232398;

  public static final int transparent_shadow = 2131232401;

  public static final int trusticon = 2131232403;

  public static final int unchecked = 2131232416;

  public static final int union_bank_logo = 2131232417;

  public static final int up_arrow_show = 2131232419;

  /**
   * The value jumps from 2131232419 on up_arrow_show to 2131232505 here, leaving 85 unused
   * numbers. That is the second-widest gap in the class.
   */
  public static final int verve = 2131232505;

  public static final int visa_logo_new = 2131232506;

  /**
   * This is the highest value in the class. From 2131230735 to here is 1778 numbers holding 721
   * fields, so 1057 numbers in that range have no field. The value is still 16251135 below the
   * largest int, so adding a field after it cannot overflow.
   */
  public static final int yesbank_logo = 2131232512;
}

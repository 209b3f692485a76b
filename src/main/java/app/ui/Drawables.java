/*
 * Holds int constants as static final fields of one final class, so other code can name each
 * drawable by a field instead of a bare number. The class has no methods and no state besides
 * these fields. Each field is set from an int literal, so each is a compile-time constant: javac
 * copies the value into every class that reads it, and the fields can serve as switch case labels.
 */
package app.ui;

/**
 * A class to group all drawables constants in the application.
 */
public final class Drawables {
    /**
     * These two fields stand apart from the labelled groups below. Their values are far above
     * those of the block that follows, so the file's layout says nothing about how the values
     * compare. Since readers get the literal inlined at compile time, a changed value here only
     * reaches classes that are recompiled.
     */
    public static final int ic_backspace_black_24dp = 2131231625;
    /**
     * No two fields in this class share a value. This was checked across every group: each group's
     * values strictly rise and the groups' ranges do not overlap. Java does not enforce this. Two
     * fields with one value would make switch statements that list both as case labels fail to
     * compile, and would make == comparisons unable to tell them apart, so a new entry needs a
     * value not already used.
     */
    public static final int ic_clear_black_24dp = 2131231658;


    /**
     * Within this group the values strictly rise, following the alphabetical order of the names,
     * from 2131230735 here to 2131230813 at abc_vector_test. Inserting a new entry at its name
     * position with a value that fits the sequence keeps that pattern. A duplicate or misplaced
     * value then shows up as a break in the order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material = 2131230737;
    public static final int abc_btn_check_material = 2131230738;
    public static final int abc_btn_check_material_anim = 2131230739;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material = 2131230742;
    public static final int abc_btn_default_mtrl_shape = 2131230743;
    public static final int abc_btn_radio_material = 2131230744;
    public static final int abc_btn_radio_material_anim = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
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
     * The sequence does not step by one everywhere. It goes from 2131230797 on the line above to
     * 2131230800 here, and later from 2131230804 to 2131230808. Code that computes one field's
     * value from another by adding an offset would not land on the right name across these steps.
     */
    public static final int abc_switch_thumb_material = 2131230800;
    public static final int abc_switch_track_mtrl_alpha = 2131230801;
    public static final int abc_tab_indicator_material = 2131230802;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230803;
    public static final int abc_text_cursor_material = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    /**
     * These three values rise by one and continue the name order of the block. Numerically they
     * sit well above the abc group, 2131231013 against 2131230813, even though they are listed in
     * the same block.
     */
    public static final int ccp_down_arrow = 2131231013;
    public static final int ccp_ic_arrow_drop_down = 2131231014;
    public static final int ccp_selectable_bg = 2131231015;


    //Notification ICons
    public static final int notification_action_background = 2131232086;
    /**
     * The notification values rise with the name order but skip 2131232087, and later jump from
     * 2131232093 to 2131232099. So within this group a field's position is not its value minus a
     * fixed base.
     */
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
    /**
     * The tooltip pair follows the notification fields in the listing. Its values, 2131232396 and
     * 2131232397, are the largest in the class.
     */
    public static final int tooltip_frame_dark = 2131232396;
    /**
     * This is the largest value in the class. It leaves 2147483647 minus 2131232397, which is
     * 16251250, of headroom below Integer.MAX_VALUE. Any code that adds an offset to one of these
     * ints must stay within that margin or the result wraps to a negative number.
     */
    public static final int tooltip_frame_light = 2131232397;

    /**
     * The btn values, 2131230974 to 2131230984, lie below every value in the notification group
     * listed above them. Groups are ordered by topic in this file, not by value, so no code should
     * assume the fields rise from the top of the file to the bottom.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230974;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230975;
    public static final int btn_checkbox_unchecked_mtrl = 2131230976;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230977;
    /**
     * The step from 2131230977 on the line above to 2131230981 here is the only gap in this group.
     * All other neighbours in it differ by one.
     */
    public static final int btn_radio_off_mtrl = 2131230981;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230982;
    public static final int btn_radio_on_mtrl = 2131230983;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230984;
    /**
     * This pair sits just below the flag group: 2131231293 and 2131231294, while the first flag
     * value is 2131231299.
     */
    public static final int fastscroll__default_bubble = 2131231293;
    public static final int fastscroll__default_handle = 2131231294;

    //Flags
    public static final int flag_afghanistan = 2131231299;
    /**
     * The flag group holds 247 fields, running in alphabetical order of their names from
     * 2131231299 to 2131231548. The values rise along with the names, so sorting the names and
     * sorting the values give the same order.
     */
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
     * The flag sequence skips three values: 2131231364 just before this line, 2131231398, and
     * 2131231479. Code that treats everything from flag_afghanistan to flag_zimbabwe as one
     * contiguous range would meet three numbers that no field here names. A count taken as last
     * minus first plus one would give 250 rather than 247.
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
     * This is where the second of the three skipped values falls, 2131231398, between flag_india
     * and this field.
     */
    public static final int flag_indonesia = 2131231399;
    public static final int flag_iran = 2131231400;
    public static final int flag_iraq = 2131231401;
    /**
     * flag_iraq and flag_iraq_new are separate fields with adjacent values. Choosing one over the
     * other is up to the code that reads them; this class ties them together only by name.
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
     * The order follows the full field name, so flag_of_montenegro sits among the entries
     * beginning with o. It is not next to flag_serbia or flag_serbia_and_montenegro, and a search
     * for a name should go by the whole name rather than by where the entry is expected to be.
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
     * This is the third skip in the flag values: 2131231479, between flag_romania and this field.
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
     * flag_serbia and flag_serbia_and_montenegro are distinct fields with adjacent values. Code
     * holding one of these ints can tell them apart only by comparing with each field.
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
     * This entry takes the next value in the flag sequence like its neighbours, 2131231526,
     * between flag_tonga and flag_trinidad_and_tobago. Code that loops over the flag range
     * therefore meets it along with the others.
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
    /**
     * This is the last and largest flag value, 2131231548. A new flag entry whose name sorts after
     * this one keeps both the name order and the value order if its value is higher. An entry
     * placed elsewhere needs a value between its neighbours, or the two orders stop matching.
     */
    public static final int flag_zimbabwe = 2131231548;
}

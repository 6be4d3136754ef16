/*
 * Maps 613 names to distinct int identifiers, one public static final int per name, so other code
 * can name an id instead of writing its raw number. The values start at 2131296256 and rise by one
 * per field in the order the fields appear. That order is case-sensitive character order: digits
 * sort lowest, then uppercase letters, then the underscore, then lowercase letters. Nothing here
 * runs beyond static constant setup. What a maintainer must keep intact is that each value stays
 * unique and that every class reading these fields is recompiled after a value changes.
 */
package it.zenvolio.propulse;

/**
 * The class is final and its constructor private, so it can be neither subclassed nor
 * instantiated, and every use goes through the static fields. Each field is a compile-time
 * constant, so Java copies its value into any class that reads it, and the field can serve as a
 * case label in a switch.
 */
public final class R$id {
  /**
   * The six uppercase names come before every lowercase one because uppercase letters have lower
   * character codes. ALT holds the lowest value, 2131296256, and SYM the sixth, 2131296261.
   */
  public static final int ALT = 2131296256;

  public static final int CTRL = 2131296257;

  public static final int FUNCTION = 2131296258;

  public static final int META = 2131296259;

  public static final int SHIFT = 2131296260;

  public static final int SYM = 2131296261;

  /**
   * A field's value is 2131296256 plus its zero-based position in the list. For accept, at
   * position 6, that gives 2131296262; for italic, at position 299, it gives 2131296555.
   */
  public static final int accept = 2131296262;

  public static final int accessibility_action_clickable_span = 2131296263;

  /**
   * The 32 accessibility_custom_action_ names, 0 to 31, are ordered as text, not as numbers.
   * Adding an index to _0 therefore gives the wrong field: 2131296264 + 2 = 2131296266, which is
   * _10, while _2 is 2131296276.
   */
  public static final int accessibility_custom_action_0 = 2131296264;

  public static final int accessibility_custom_action_1 = 2131296265;

  public static final int accessibility_custom_action_10 = 2131296266;

  public static final int accessibility_custom_action_11 = 2131296267;

  public static final int accessibility_custom_action_12 = 2131296268;

  public static final int accessibility_custom_action_13 = 2131296269;

  public static final int accessibility_custom_action_14 = 2131296270;

  public static final int accessibility_custom_action_15 = 2131296271;

  public static final int accessibility_custom_action_16 = 2131296272;

  public static final int accessibility_custom_action_17 = 2131296273;

  public static final int accessibility_custom_action_18 = 2131296274;

  public static final int accessibility_custom_action_19 = 2131296275;

  /**
   * _2 comes after _19 because names are compared character by character, and the '1' in 19 is
   * lower than '2'. Its value, 2131296276, is _0 plus 12.
   */
  public static final int accessibility_custom_action_2 = 2131296276;

  public static final int accessibility_custom_action_20 = 2131296277;

  public static final int accessibility_custom_action_21 = 2131296278;

  public static final int accessibility_custom_action_22 = 2131296279;

  public static final int accessibility_custom_action_23 = 2131296280;

  public static final int accessibility_custom_action_24 = 2131296281;

  public static final int accessibility_custom_action_25 = 2131296282;

  public static final int accessibility_custom_action_26 = 2131296283;

  public static final int accessibility_custom_action_27 = 2131296284;

  public static final int accessibility_custom_action_28 = 2131296285;

  public static final int accessibility_custom_action_29 = 2131296286;

  public static final int accessibility_custom_action_3 = 2131296287;

  /**
   * _30 and _31 directly follow _3, giving 2131296287, 2131296288 and 2131296289 for 3, 30 and 31.
   * Walking these ids in numeric order takes an explicit list of the fields, not arithmetic on one
   * of them.
   */
  public static final int accessibility_custom_action_30 = 2131296288;

  public static final int accessibility_custom_action_31 = 2131296289;

  public static final int accessibility_custom_action_4 = 2131296290;

  public static final int accessibility_custom_action_5 = 2131296291;

  public static final int accessibility_custom_action_6 = 2131296292;

  public static final int accessibility_custom_action_7 = 2131296293;

  public static final int accessibility_custom_action_8 = 2131296294;

  /**
   * _9 closes the block at 2131296295, which is _0 plus 31, the highest of the 32 action ids.
   */
  public static final int accessibility_custom_action_9 = 2131296295;

  public static final int accordion_close = 2131296296;

  /**
   * action0 comes before action_bar because the digit '0' has a lower character code than the
   * underscore.
   */
  public static final int action0 = 2131296297;

  public static final int action_bar = 2131296298;

  public static final int action_bar_activity_content = 2131296299;

  public static final int action_bar_container = 2131296300;

  public static final int action_bar_root = 2131296301;

  public static final int action_bar_spinner = 2131296302;

  public static final int action_bar_subtitle = 2131296303;

  public static final int action_bar_title = 2131296304;

  public static final int action_container = 2131296305;

  public static final int action_context_bar = 2131296306;

  public static final int action_divider = 2131296307;

  public static final int action_filter = 2131296308;

  public static final int action_image = 2131296309;

  public static final int action_menu_divider = 2131296310;

  public static final int action_menu_presenter = 2131296311;

  public static final int action_mode_bar = 2131296312;

  /**
   * A name that is a prefix of another sorts first. So action_mode_bar_stub, 2131296313, is
   * exactly one above action_mode_bar, 2131296312.
   */
  public static final int action_mode_bar_stub = 2131296313;

  public static final int action_mode_close_button = 2131296314;

  public static final int action_save = 2131296315;

  public static final int action_step = 2131296316;

  public static final int action_text = 2131296317;

  public static final int actions = 2131296318;

  public static final int activity_chooser_view_content = 2131296319;

  public static final int activity_container = 2131296320;

  /**
   * The password-entry names actual_password_et, new_password_et, password_et and
   * repeat_password_et share only their endings. They are scattered from 2131296321 to 2131296701,
   * so ids that belong together in a screen need not be adjacent.
   */
  public static final int actual_password_et = 2131296321;

  public static final int add = 2131296322;

  public static final int adjust_height = 2131296323;

  public static final int adjust_width = 2131296324;

  /**
   * The 19 alarm_ names hold the consecutive values 2131296325 through 2131296343 only because
   * they share a prefix. No field depends on another, and none of them is derived from a
   * neighbour.
   */
  public static final int alarm_count = 2131296325;

  public static final int alarm_count_recent = 2131296326;

  public static final int alarm_expandable_container = 2131296327;

  public static final int alarm_icon = 2131296328;

  public static final int alarm_iv = 2131296329;

  public static final int alarm_mark_as_read = 2131296330;

  public static final int alarm_name_tv = 2131296331;

  /**
   * pager and tabs names come in pairs for the alarm_, engine_ and equipment_ prefixes, but the
   * gaps differ. alarm_tabs is 5 above alarm_pager, engine_tabs 1 above engine_pager, and
   * equipment_tabs 4 above equipment_pager.
   */
  public static final int alarm_pager = 2131296332;

  public static final int alarm_received_time = 2131296333;

  public static final int alarm_refresh_btn = 2131296334;

  public static final int alarm_show_more = 2131296335;

  public static final int alarm_tab = 2131296336;

  public static final int alarm_tabs = 2131296337;

  public static final int alarm_tap_hint = 2131296338;

  public static final int alarm_text = 2131296339;

  public static final int alarm_timestamp = 2131296340;

  public static final int alarm_title = 2131296341;

  public static final int alarm_type_name_tv = 2131296342;

  public static final int alarm_type_rv = 2131296343;

  public static final int alertTitle = 2131296344;

  public static final int all = 2131296345;

  public static final int always = 2131296346;

  public static final int amu_text = 2131296347;

  public static final int anchored = 2131296348;

  public static final int apply_btn = 2131296349;

  public static final int arcLayout = 2131296350;

  public static final int arrow = 2131296351;

  public static final int assign_btn = 2131296352;

  public static final int assigned_rv = 2131296353;

  public static final int async = 2131296354;

  public static final int auto = 2131296355;

  public static final int back = 2131296356;

  public static final int barchart = 2131296357;

  public static final int barchart_liters = 2131296358;

  public static final int barrier = 2131296359;

  public static final int beginning = 2131296360;

  public static final int blocking = 2131296361;

  public static final int bottom = 2131296362;

  /**
   * The camelCase btn names come before btn_cancel_circle because uppercase letters sort below the
   * underscore. That puts btnChangePassword at 2131296363 and btn_cancel_circle at 2131296380.
   */
  public static final int btnChangePassword = 2131296363;

  public static final int btnCheckUpdate = 2131296364;

  public static final int btnLogout = 2131296365;

  /**
   * Each of the four btnNavigation names, Map, RecentAlarm, Report and User, is followed by its
   * Icon and Text variants, so each base sits 3 above the previous one. For Report, at index 2,
   * that is 2131296366 + 3 × 2 = 2131296372.
   */
  public static final int btnNavigationMap = 2131296366;

  public static final int btnNavigationMapIcon = 2131296367;

  public static final int btnNavigationMapText = 2131296368;

  public static final int btnNavigationRecentAlarm = 2131296369;

  public static final int btnNavigationRecentAlarmIcon = 2131296370;

  public static final int btnNavigationRecentAlarmText = 2131296371;

  public static final int btnNavigationReport = 2131296372;

  public static final int btnNavigationReportIcon = 2131296373;

  public static final int btnNavigationReportText = 2131296374;

  public static final int btnNavigationUser = 2131296375;

  public static final int btnNavigationUserIcon = 2131296376;

  public static final int btnNavigationUserText = 2131296377;

  public static final int btnReset = 2131296378;

  public static final int btnUserInfo = 2131296379;

  /**
   * The btn_cancel_ names end in circle, polygon and shape, while the btn_create_ names end in
   * circle, geofence and polygon. Each of the six holds its own value, and none is computed from a
   * partner.
   */
  public static final int btn_cancel_circle = 2131296380;

  public static final int btn_cancel_polygon = 2131296381;

  public static final int btn_cancel_shape = 2131296382;

  public static final int btn_close_map_type = 2131296383;

  public static final int btn_confirm_shape = 2131296384;

  public static final int btn_create_circle = 2131296385;

  public static final int btn_create_geofence = 2131296386;

  public static final int btn_create_polygon = 2131296387;

  public static final int btn_history_zoom = 2131296388;

  /**
   * The btn_map_ names at 2131296389 to 2131296391 share their three suffixes with the tv_map_
   * names at 2131296833 to 2131296835. Each matching pair is 444 apart, a gap that holds only
   * while both groups keep the same suffixes in the same order.
   */
  public static final int btn_map_rilievi = 2131296389;

  public static final int btn_map_satellite = 2131296390;

  public static final int btn_map_standard = 2131296391;

  /**
   * btn_next_layout is one above btn_next, and btn_previous_layout one above btn_previous, because
   * each shorter name is a prefix of the longer one.
   */
  public static final int btn_next = 2131296392;

  public static final int btn_next_layout = 2131296393;

  public static final int btn_notifications_continue = 2131296394;

  public static final int btn_previous = 2131296395;

  public static final int btn_previous_layout = 2131296396;

  public static final int btn_save = 2131296397;

  public static final int btn_see_on_map = 2131296398;

  /**
   * btn_select_map_type, 2131296399, and button_select_map_type, 2131296403, differ only in their
   * first word. Swapping one for the other in a lookup asks for a different id without any compile
   * error.
   */
  public static final int btn_select_map_type = 2131296399;

  public static final int btn_select_map_type_container = 2131296400;

  public static final int btn_tracking = 2131296401;

  public static final int buttonPanel = 2131296402;

  public static final int button_select_map_type = 2131296403;

  /**
   * The calendar_ time names are not consecutive. calendar_pager and calendar_rv sort between
   * minutes and seconds, so hours, minutes and seconds hold 2131296405, 2131296406 and 2131296409.
   */
  public static final int calendar_day = 2131296404;

  public static final int calendar_hours = 2131296405;

  public static final int calendar_minutes = 2131296406;

  public static final int calendar_pager = 2131296407;

  public static final int calendar_rv = 2131296408;

  public static final int calendar_seconds = 2131296409;

  public static final int cancel_action = 2131296410;

  public static final int center = 2131296411;

  public static final int center_horizontal = 2131296412;

  public static final int center_vertical = 2131296413;

  public static final int chains = 2131296414;

  public static final int change_date_btn = 2131296415;

  public static final int chart = 2131296416;

  /**
   * check_from_inside_to_outside comes before check_from_outside_to_inside because 'i' is lower
   * than 'o'. The two values are 2131296417 and 2131296418.
   */
  public static final int check_from_inside_to_outside = 2131296417;

  public static final int check_from_outside_to_inside = 2131296418;

  /**
   * checkbox, checkbox_all_ll, checkbox_geofence and checkbox_ll are four distinct ids, 2131296419
   * through 2131296422. The bare name sorts first because it is a prefix of the rest.
   */
  public static final int checkbox = 2131296419;

  public static final int checkbox_all_ll = 2131296420;

  public static final int checkbox_geofence = 2131296421;

  public static final int checkbox_ll = 2131296422;

  public static final int checked = 2131296423;

  public static final int childs = 2131296424;

  public static final int chronometer = 2131296425;

  public static final int circle = 2131296426;

  public static final int clip_horizontal = 2131296427;

  public static final int clip_vertical = 2131296428;

  public static final int close = 2131296429;

  public static final int collapseActionView = 2131296430;

  public static final int collapsed = 2131296431;

  public static final int constraint = 2131296432;

  public static final int container = 2131296433;

  public static final int container_map_type = 2131296434;

  /**
   * content, contentPanel and content_frame follow the digit, uppercase, underscore, lowercase
   * order. The bare name comes first, then the uppercase P, then the underscore: 2131296435,
   * 2131296436 and 2131296437.
   */
  public static final int content = 2131296435;

  public static final int contentPanel = 2131296436;

  public static final int content_frame = 2131296437;

  public static final int continue_btn = 2131296438;

  public static final int coordinator = 2131296439;

  public static final int create_geofence_toolbar = 2131296440;

  public static final int cropInside = 2131296441;

  public static final int cropOutside = 2131296442;

  public static final int custom = 2131296443;

  public static final int customPanel = 2131296444;

  public static final int dark = 2131296445;

  public static final int date_label = 2131296446;

  public static final int date_range_wrap = 2131296447;

  public static final int date_tv = 2131296448;

  public static final int day_background = 2131296449;

  public static final int day_number = 2131296450;

  public static final int decor_content_parent = 2131296451;

  public static final int default_activity_button = 2131296452;

  public static final int design_bottom_sheet = 2131296453;

  public static final int design_menu_item_action_area = 2131296454;

  public static final int design_menu_item_action_area_stub = 2131296455;

  public static final int design_menu_item_text = 2131296456;

  public static final int design_navigation_view = 2131296457;

  /**
   * The three dialog_ names, button, cancel_btn and ok_btn, are consecutive from 2131296458, which
   * again comes only from their shared prefix.
   */
  public static final int dialog_button = 2131296458;

  public static final int dialog_cancel_btn = 2131296459;

  public static final int dialog_ok_btn = 2131296460;

  public static final int dimensions = 2131296461;

  public static final int direct = 2131296462;

  public static final int disableHome = 2131296463;

  public static final int divider = 2131296464;

  public static final int edit_query = 2131296465;

  public static final int email_et = 2131296466;

  public static final int empty_text = 2131296467;

  public static final int empty_view = 2131296468;

  public static final int end = 2131296469;

  public static final int end_padder = 2131296470;

  public static final int engine_bar = 2131296471;

  public static final int engine_pager = 2131296472;

  public static final int engine_tabs = 2131296473;

  public static final int enterAlways = 2131296474;

  public static final int enterAlwaysCollapsed = 2131296475;

  public static final int equip_iv = 2131296476;

  public static final int equip_name_tv = 2131296477;

  public static final int equipmentHeader = 2131296478;

  public static final int equipmentInfo = 2131296479;

  public static final int equipment_border = 2131296480;

  public static final int equipment_container = 2131296481;

  public static final int equipment_container_ll = 2131296482;

  public static final int equipment_cv = 2131296483;

  public static final int equipment_icon_in_checkbox_item_iv = 2131296484;

  public static final int equipment_icon_iv = 2131296485;

  public static final int equipment_item_container = 2131296486;

  public static final int equipment_name_tv = 2131296487;

  public static final int equipment_pager = 2131296488;

  public static final int equipment_pin = 2131296489;

  public static final int equipment_selected = 2131296490;

  public static final int equipment_selected_container = 2131296491;

  public static final int equipment_tabs = 2131296492;

  public static final int exitUntilCollapsed = 2131296493;

  public static final int expand_activities_button = 2131296494;

  public static final int expand_area_ll = 2131296495;

  public static final int expanded = 2131296496;

  public static final int expanded_menu = 2131296497;

  /**
   * The four ff...Container names follow the same Map, RecentAlarm, Report, User order as the
   * btnNavigation names, but they step by 1 rather than 3. For Report, at index 2, that gives
   * 2131296498 + 2 = 2131296500.
   */
  public static final int ffMapFragmentContainer = 2131296498;

  public static final int ffRecentAlarmFragmentContainer = 2131296499;

  public static final int ffReportContainer = 2131296500;

  public static final int ffUserFragmentContainer = 2131296501;

  public static final int fill = 2131296502;

  public static final int fill_horizontal = 2131296503;

  public static final int fill_vertical = 2131296504;

  public static final int filled = 2131296505;

  public static final int fixed = 2131296506;

  /**
   * The fleet_ names fleet_equipment_tv, fleet_image, fleet_iv, fleet_name and fleet_name_tv run
   * from 2131296507 to 2131296511. fleet_name_tv is one above fleet_name because the shorter name
   * is its prefix.
   */
  public static final int fleet_equipment_tv = 2131296507;

  public static final int fleet_image = 2131296508;

  public static final int fleet_iv = 2131296509;

  public static final int fleet_name = 2131296510;

  public static final int fleet_name_tv = 2131296511;

  public static final int forever = 2131296512;

  public static final int fragment_container_view_tag = 2131296513;

  /**
   * For fromdate_ and fromtime_, label sorts before value because 'l' is lower than 'v'. Each
   * label id is therefore one below its value id, as in 2131296514 and 2131296515.
   */
  public static final int fromdate_label_tv = 2131296514;

  public static final int fromdate_value_tv = 2131296515;

  public static final int fromtime_label_tv = 2131296516;

  public static final int fromtime_value_tv = 2131296517;

  /**
   * The ten fuel_ names fill 2131296518 through 2131296527. The fuel_burned_ names come first
   * because 'b' is the lowest of the letters that follow the prefix.
   */
  public static final int fuel_burned_color = 2131296518;

  public static final int fuel_burned_tv = 2131296519;

  public static final int fuel_burned_value_measure_unit_tv = 2131296520;

  public static final int fuel_burned_value_tv = 2131296521;

  public static final int fuel_burned_wrap = 2131296522;

  public static final int fuel_measure_unit_tv = 2131296523;

  public static final int fuel_used_tv = 2131296524;

  public static final int fuel_used_wrap = 2131296525;

  public static final int fuel_value_measure_unit_tv = 2131296526;

  public static final int fuel_value_tv = 2131296527;

  public static final int generate_btn = 2131296528;

  /**
   * The six geofence_ names fill 2131296529 to 2131296534. The checkbox_geofence and
   * radio_geofence names sit far from them because grouping follows only the start of a name.
   */
  public static final int geofence_container = 2131296529;

  public static final int geofence_iv = 2131296530;

  public static final int geofence_name_container = 2131296531;

  public static final int geofence_name_et = 2131296532;

  public static final int geofence_name_tv = 2131296533;

  public static final int geofence_progress_bar = 2131296534;

  public static final int ghost_view = 2131296535;

  public static final int glide_custom_view_target_tag = 2131296536;

  public static final int gone = 2131296537;

  public static final int group_divider = 2131296538;

  public static final int group_radio = 2131296539;

  public static final int group_radio_btn = 2131296540;

  public static final int groups = 2131296541;

  public static final int header = 2131296542;

  public static final int hidden = 2131296543;

  public static final int home = 2131296544;

  public static final int homeAsUp = 2131296545;

  public static final int horizontal = 2131296546;

  public static final int hybrid = 2131296547;

  public static final int icon = 2131296548;

  public static final int icon_group = 2131296549;

  public static final int icon_only = 2131296550;

  public static final int ifRoom = 2131296551;

  public static final int image = 2131296552;

  public static final int info = 2131296553;

  public static final int invisible = 2131296554;

  public static final int italic = 2131296555;

  public static final int item_container_ll = 2131296556;

  public static final int item_touch_helper_previous_elevation = 2131296557;

  public static final int ivDriveTo = 2131296558;

  public static final int labeled = 2131296559;

  /**
   * language_container and language_label, and measurement_container and measurement_label, form
   * the same container and label pattern. Each pair is one apart, at 2131296560 and 2131296602.
   */
  public static final int language_container = 2131296560;

  public static final int language_label = 2131296561;

  public static final int largeLabel = 2131296562;

  public static final int last_dates_container = 2131296563;

  public static final int left = 2131296564;

  public static final int left_frame = 2131296565;

  public static final int left_frame_panel_toggle_icon = 2131296566;

  /**
   * legend and the legend_ names run from 2131296567 to 2131296573. legenda comes after
   * legend_range because the underscore is lower than 'a', giving it 2131296574, a different id
   * from legend.
   */
  public static final int legend = 2131296567;

  public static final int legend_color = 2131296568;

  public static final int legend_container = 2131296569;

  public static final int legend_no_data = 2131296570;

  public static final int legend_off = 2131296571;

  public static final int legend_on = 2131296572;

  public static final int legend_range = 2131296573;

  public static final int legenda = 2131296574;

  public static final int light = 2131296575;

  public static final int line = 2131296576;

  /**
   * line1, line2 and line3 are consecutive, 2131296577 to 2131296579, in numeric order. That holds
   * here only because every suffix is a single digit.
   */
  public static final int line1 = 2131296577;

  public static final int line2 = 2131296578;

  public static final int line3 = 2131296579;

  public static final int list = 2131296580;

  public static final int listMode = 2131296581;

  public static final int list_item = 2131296582;

  public static final int liters_unit_tv = 2131296583;

  /**
   * llBottomBar and llEquipmentInfoList come before ll_button_chooser because uppercase letters
   * sort below the underscore.
   */
  public static final int llBottomBar = 2131296584;

  public static final int llEquipmentInfoList = 2131296585;

  public static final int ll_button_chooser = 2131296586;

  public static final int ll_chose_shape = 2131296587;

  public static final int ll_circle_hint = 2131296588;

  public static final int ll_circle_radius = 2131296589;

  public static final int ll_confirm_shape = 2131296590;

  public static final int ll_pager = 2131296591;

  public static final int ll_polygon_hint = 2131296592;

  public static final int loader = 2131296593;

  public static final int login_btn = 2131296594;

  public static final int login_container = 2131296595;

  public static final int logo = 2131296596;

  /**
   * mapContainer, mapView and map_view are three separate ids, 2131296597, 2131296598 and
   * 2131296599. mapView and map_view differ only in case and an underscore, so each lookup has to
   * name the intended one exactly.
   */
  public static final int mapContainer = 2131296597;

  public static final int mapView = 2131296598;

  public static final int map_view = 2131296599;

  public static final int marker_background = 2131296600;

  public static final int masked = 2131296601;

  public static final int measurement_container = 2131296602;

  public static final int measurement_label = 2131296603;

  public static final int media_actions = 2131296604;

  public static final int message = 2131296605;

  public static final int message_label = 2131296606;

  public static final int message_type_tv = 2131296607;

  public static final int middle = 2131296608;

  public static final int mini = 2131296609;

  public static final int mobile_phone = 2131296610;

  public static final int mtrl_child_content_container = 2131296611;

  public static final int mtrl_internal_children_alpha_tag = 2131296612;

  public static final int multiply = 2131296613;

  public static final int navigation_header_container = 2131296614;

  public static final int never = 2131296615;

  public static final int new_password_et = 2131296616;

  public static final int next_day_btn = 2131296617;

  public static final int next_month_btn = 2131296618;

  public static final int none = 2131296619;

  public static final int normal = 2131296620;

  public static final int notification_background = 2131296621;

  public static final int notification_container = 2131296622;

  public static final int notification_disabled_ll = 2131296623;

  /**
   * For each of mail, push and web there are five names: _all_cb, _all_ll, _cb, _iv and _ll. The
   * push block starts 7 above the mail block, at 2131296631, and the web block 8 above push, at
   * 2131296639, because other notification_ names sort between them.
   */
  public static final int notification_mail_all_cb = 2131296624;

  public static final int notification_mail_all_ll = 2131296625;

  public static final int notification_mail_cb = 2131296626;

  public static final int notification_mail_iv = 2131296627;

  public static final int notification_mail_ll = 2131296628;

  public static final int notification_main_column = 2131296629;

  public static final int notification_main_column_container = 2131296630;

  public static final int notification_push_all_cb = 2131296631;

  public static final int notification_push_all_ll = 2131296632;

  public static final int notification_push_cb = 2131296633;

  public static final int notification_push_iv = 2131296634;

  public static final int notification_push_ll = 2131296635;

  public static final int notification_timeout_tv = 2131296636;

  public static final int notification_title_tv = 2131296637;

  public static final int notification_vp = 2131296638;

  public static final int notification_web_all_cb = 2131296639;

  public static final int notification_web_all_ll = 2131296640;

  public static final int notification_web_cb = 2131296641;

  public static final int notification_web_iv = 2131296642;

  public static final int notification_web_ll = 2131296643;

  /**
   * The notifications_ names all sort after every notification_ name because 's' is higher than
   * the underscore. notifications_sw, at 2131296649, lies between notifications_push_sw and
   * notifications_unit_rv.
   */
  public static final int notifications_enable_ll = 2131296644;

  public static final int notifications_mails_ll = 2131296645;

  public static final int notifications_mails_sw = 2131296646;

  public static final int notifications_push_ll = 2131296647;

  public static final int notifications_push_sw = 2131296648;

  public static final int notifications_sw = 2131296649;

  public static final int notifications_unit_rv = 2131296650;

  public static final int notifications_web_ll = 2131296651;

  public static final int notifications_web_sw = 2131296652;

  /**
   * office_phone comes after off_seconds because, once off is matched, the underscore is lower
   * than 'i'.
   */
  public static final int off = 2131296653;

  public static final int off_hours = 2131296654;

  public static final int off_minutes = 2131296655;

  public static final int off_seconds = 2131296656;

  public static final int office_phone = 2131296657;

  /**
   * on, onTime_tv, on_hours and ontime_hours trace the full ordering. The bare name comes first,
   * uppercase T sorts before the underscore, and the underscore before lowercase t, giving
   * 2131296658, 2131296659, 2131296660 and 2131296663.
   */
  public static final int on = 2131296658;

  public static final int onTime_tv = 2131296659;

  public static final int on_hours = 2131296660;

  public static final int on_minutes = 2131296661;

  public static final int on_seconds = 2131296662;

  public static final int ontime_hours = 2131296663;

  public static final int ontime_minutes = 2131296664;

  public static final int ontime_seconds = 2131296665;

  public static final int outline = 2131296666;

  public static final int packed = 2131296667;

  public static final int page_back_fl = 2131296668;

  public static final int page_next_fl = 2131296669;

  public static final int parallax = 2131296670;

  public static final int parameter_time = 2131296671;

  public static final int parameter_title = 2131296672;

  public static final int parameter_value = 2131296673;

  /**
   * parent, parentPanel and parent_matrix hold 2131296674, 2131296675 and 2131296676, each a
   * distinct id despite the shared stem.
   */
  public static final int parent = 2131296674;

  public static final int parentPanel = 2131296675;

  public static final int parent_matrix = 2131296676;

  public static final int password_et = 2131296677;

  public static final int password_ok_btn = 2131296678;

  public static final int password_reset_btn = 2131296679;

  public static final int percent = 2131296680;

  public static final int pin = 2131296681;

  public static final int position_details_label = 2131296682;

  public static final int position_details_tv = 2131296683;

  public static final int previous_day_btn = 2131296684;

  public static final int previous_month_btn = 2131296685;

  public static final int progress_circular = 2131296686;

  public static final int progress_horizontal = 2131296687;

  /**
   * quick_date_btn_1 through quick_date_btn_4 are consecutive in numeric order, 2131296688 to
   * 2131296691. The from and to date and time names follow at 2131296692 to 2131296695.
   */
  public static final int quick_date_btn_1 = 2131296688;

  public static final int quick_date_btn_2 = 2131296689;

  public static final int quick_date_btn_3 = 2131296690;

  public static final int quick_date_btn_4 = 2131296691;

  public static final int quick_date_from_date = 2131296692;

  public static final int quick_date_from_time = 2131296693;

  public static final int quick_date_to_date = 2131296694;

  public static final int quick_date_to_time = 2131296695;

  public static final int radio = 2131296696;

  public static final int radio_geofence = 2131296697;

  public static final int radius = 2131296698;

  public static final int recycler = 2131296699;

  public static final int recycler_container = 2131296700;

  public static final int repeat_password_et = 2131296701;

  public static final int report_icon = 2131296702;

  public static final int report_text = 2131296703;

  public static final int request_sent_message = 2131296704;

  public static final int right = 2131296705;

  public static final int right_frame = 2131296706;

  public static final int right_icon = 2131296707;

  public static final int right_side = 2131296708;

  public static final int rv = 2131296709;

  public static final int rv_recent = 2131296710;

  public static final int satellite = 2131296711;

  public static final int save_image_matrix = 2131296712;

  public static final int save_new_info = 2131296713;

  public static final int save_non_transition_alpha = 2131296714;

  public static final int save_scale_type = 2131296715;

  public static final int screen = 2131296716;

  public static final int scroll = 2131296717;

  /**
   * scrollView, scrollable and scrollview are three ids, 2131296720, 2131296721 and 2131296722,
   * separated only by case. Uppercase V sorts before lowercase a.
   */
  public static final int scrollIndicatorDown = 2131296718;

  public static final int scrollIndicatorUp = 2131296719;

  public static final int scrollView = 2131296720;

  public static final int scrollable = 2131296721;

  public static final int scrollview = 2131296722;

  /**
   * The twelve search_ names fill 2131296723 through 2131296734 without a gap.
   */
  public static final int search_badge = 2131296723;

  public static final int search_bar = 2131296724;

  public static final int search_button = 2131296725;

  public static final int search_close_btn = 2131296726;

  public static final int search_edit_frame = 2131296727;

  public static final int search_et = 2131296728;

  public static final int search_go_btn = 2131296729;

  public static final int search_mag_icon = 2131296730;

  public static final int search_plate = 2131296731;

  public static final int search_src_text = 2131296732;

  public static final int search_view = 2131296733;

  public static final int search_voice_btn = 2131296734;

  public static final int see_on_map_container_fl = 2131296735;

  public static final int seekbar = 2131296736;

  public static final int select_date_text = 2131296737;

  public static final int select_dialog_listview = 2131296738;

  public static final int select_unselect = 2131296739;

  public static final int selected = 2131296740;

  public static final int shortcut = 2131296741;

  public static final int showCustom = 2131296742;

  public static final int showHome = 2131296743;

  public static final int showTitle = 2131296744;

  /**
   * slidingUpPanelContainerScrollable is one above slidingUpPanelContainer because the shorter
   * name is its prefix. sliding_layout comes after both because the underscore sorts above
   * uppercase U.
   */
  public static final int slidingUpPanelContainer = 2131296745;

  public static final int slidingUpPanelContainerScrollable = 2131296746;

  public static final int sliding_layout = 2131296747;

  public static final int smallLabel = 2131296748;

  public static final int snackbar_action = 2131296749;

  public static final int snackbar_text = 2131296750;

  public static final int snap = 2131296751;

  public static final int snapMargins = 2131296752;

  public static final int solid = 2131296753;

  public static final int spacer = 2131296754;

  public static final int splash_content = 2131296755;

  public static final int split_action_bar = 2131296756;

  public static final int spread = 2131296757;

  public static final int spread_inside = 2131296758;

  public static final int src_atop = 2131296759;

  public static final int src_in = 2131296760;

  public static final int src_over = 2131296761;

  public static final int standard = 2131296762;

  public static final int standard_loader = 2131296763;

  public static final int start = 2131296764;

  public static final int status_bar_latest_event_content = 2131296765;

  public static final int status_hours_tv = 2131296766;

  public static final int status_label = 2131296767;

  public static final int status_name_tv = 2131296768;

  public static final int status_percent_tv = 2131296769;

  public static final int status_tv = 2131296770;

  public static final int stretch = 2131296771;

  public static final int submenuarrow = 2131296772;

  public static final int submit_area = 2131296773;

  public static final int summary_details_day_tv = 2131296774;

  public static final int summary_details_pager = 2131296775;

  public static final int summary_month_tv = 2131296776;

  public static final int tabMode = 2131296777;

  public static final int table = 2131296778;

  /**
   * The eight tag_ names hold 2131296779 through 2131296786. Like every field here, they are plain
   * ints with no behaviour of their own.
   */
  public static final int tag_accessibility_actions = 2131296779;

  public static final int tag_accessibility_clickable_spans = 2131296780;

  public static final int tag_accessibility_heading = 2131296781;

  public static final int tag_accessibility_pane_title = 2131296782;

  public static final int tag_screen_reader_focusable = 2131296783;

  public static final int tag_transition_group = 2131296784;

  public static final int tag_unhandled_key_event_manager = 2131296785;

  public static final int tag_unhandled_key_listeners = 2131296786;

  public static final int terrain = 2131296787;

  /**
   * The text names show the whole order: text, then text2 (digit), then the textInput through
   * textView3 names (uppercase), then text_input_password_toggle (underscore), then the textinput_
   * names (lowercase). That runs from 2131296788 to 2131296798.
   */
  public static final int text = 2131296788;

  public static final int text2 = 2131296789;

  public static final int textInputPassword = 2131296790;

  public static final int textSpacerNoButtons = 2131296791;

  public static final int textSpacerNoTitle = 2131296792;

  public static final int textStart = 2131296793;

  public static final int textView3 = 2131296794;

  public static final int text_input_password_toggle = 2131296795;

  public static final int textinput_counter = 2131296796;

  public static final int textinput_error = 2131296797;

  public static final int textinput_helper_text = 2131296798;

  public static final int time = 2131296799;

  /**
   * title, titleDividerNoCustom and title_template hold 2131296800, 2131296801 and 2131296802. The
   * uppercase D sorts before the underscore.
   */
  public static final int title = 2131296800;

  public static final int titleDividerNoCustom = 2131296801;

  public static final int title_template = 2131296802;

  public static final int todate_label_tv = 2131296803;

  public static final int todate_value_tv = 2131296804;

  public static final int toolbar = 2131296805;

  public static final int toolbar_container = 2131296806;

  public static final int toolbar_title = 2131296807;

  public static final int top = 2131296808;

  public static final int topPanel = 2131296809;

  /**
   * total_seconds, at 2131296814, is three above total_minutes, at 2131296811, because
   * total_on_hour and total_on_hour_value sort between them.
   */
  public static final int total_hours = 2131296810;

  public static final int total_minutes = 2131296811;

  public static final int total_on_hour = 2131296812;

  public static final int total_on_hour_value = 2131296813;

  public static final int total_seconds = 2131296814;

  public static final int total_text = 2131296815;

  public static final int totime_label_tv = 2131296816;

  public static final int totime_value_tv = 2131296817;

  public static final int touch_outside = 2131296818;

  public static final int transition_current_scene = 2131296819;

  public static final int transition_layout_save = 2131296820;

  public static final int transition_position = 2131296821;

  public static final int transition_scene_layoutid_cache = 2131296822;

  public static final int transition_transform = 2131296823;

  public static final int transition_tv = 2131296824;

  /**
   * tvDriveToText and ivDriveTo share a stem but sit 267 apart, at 2131296825 and 2131296558,
   * because their first letters differ.
   */
  public static final int tvDriveToText = 2131296825;

  public static final int tvEquipmentInfoLabel = 2131296826;

  public static final int tvEquipmentInfoValue = 2131296827;

  public static final int tvEquipmentModelName = 2131296828;

  public static final int tvEquipmentName = 2131296829;

  public static final int tvForgotPassword = 2131296830;

  public static final int tvUserName = 2131296831;

  public static final int tvVersion = 2131296832;

  public static final int tv_map_rilievi = 2131296833;

  public static final int tv_map_satellite = 2131296834;

  public static final int tv_map_standard = 2131296835;

  public static final int tv_map_type = 2131296836;

  public static final int unchecked = 2131296837;

  public static final int uniform = 2131296838;

  public static final int unit_counter_tw = 2131296839;

  public static final int unit_name_tv = 2131296840;

  public static final int unlabeled = 2131296841;

  public static final int up = 2131296842;

  public static final int useLogo = 2131296843;

  /**
   * The nine user_ names fill 2131296844 to 2131296852. username_et follows at 2131296853 because
   * the underscore is lower than 'n', so user_name_tv and username_et are different ids.
   */
  public static final int user_company_tv = 2131296844;

  public static final int user_email_tv = 2131296845;

  public static final int user_language_sp = 2131296846;

  public static final int user_last_login_tv = 2131296847;

  public static final int user_measurement_sp = 2131296848;

  public static final int user_mobile_phone_tv = 2131296849;

  public static final int user_name_tv = 2131296850;

  public static final int user_office_phone_tv = 2131296851;

  public static final int user_surname_tv = 2131296852;

  public static final int username_et = 2131296853;

  public static final int vertical = 2131296854;

  public static final int view_offset_helper = 2131296855;

  public static final int view_on_map_tv = 2131296856;

  public static final int viewpager = 2131296857;

  public static final int visible = 2131296858;

  public static final int visible_removing_fragment_view_tag = 2131296859;

  public static final int visualize_days = 2131296860;

  public static final int webview = 2131296861;

  public static final int week_days = 2131296862;

  public static final int wide = 2131296863;

  public static final int window = 2131296864;

  public static final int withText = 2131296865;

  public static final int wrap = 2131296866;

  public static final int wrap_content = 2131296867;

  /**
   * zoom_out_fleet is the last and highest value, 2131296868, which is 2131296256 + 612. That
   * confirms the list holds 613 fields numbered without a gap.
   */
  public static final int zoom_out_fleet = 2131296868;

  /**
   * With a private constructor and no instance fields, a new R$id would carry nothing, so code
   * only ever reads the static constants.
   */
  private R$id() {}
}

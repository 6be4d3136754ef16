/*
 * Maps each drawable name to a distinct int held as a compile-time constant; there is no state, no
 * method and no instance. All 324 values share the upper 16 bits 0x7f07, and the lower 16 bits
 * rise by exactly one per declaration, from 0x0006 on the first field to 0x0149 on the last.
 * Because of that step of one, a field's position can be read back from its value: subtracting 6
 * from the low half of 0x7f0700a1 gives 161 - 6 = 155, so it is the 156th field. Nothing here can
 * be changed at run time.
 */
package it.zenvolio.propulse;

/**
 * Being final, the class cannot be subclassed, and with the private constructor at the end its
 * fields can only be reached statically, as R$drawable.name.
 */
public final class R$drawable {
  /**
   * Each field is static final with a constant initializer, so Java treats it as a compile-time
   * constant and copies the number into every class that reads it; after changing a value, every
   * reader must be recompiled or it keeps the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * The low halves climb in steps of one, 0x0006 above and 0x0007 here, so the set has no gaps and
   * no repeats; values must stay unique, since two names with one number could not be told apart
   * and a switch listing both would fail to compile with a duplicate case label.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * Fields whose names end in _anim get a plain int like every other field; nothing in the value
   * marks a kind of drawable, and the only shared marker is the 0x7f07 upper half.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  /**
   * After 0x7f07000f above comes 0x7f070010 here: the low half carries from f into the next hex
   * digit, which is a step of one (15 to 16), not a gap.
   */
  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  /**
   * The six abc_ic_star fields occupy 0x7f070027 to 0x7f07002c; the sizes in their names, such as
   * 16dp, play no part in the numbers.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  /**
   * Name length plays no part in the value; this field gets 0x7f070036 only from its place in the
   * list, since 0x36 - 6 = 54 - 6 = 48 makes it the 49th field.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  /**
   * The six text-select-handle fields take 0x7f070050 to 0x7f070055 in left, middle, right order,
   * each as a dark then light pair, so the dark and light forms of one handle differ by one.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * abc_vector_test at 0x7f07005b closes the run of abc_ fields that began at 0x7f070006; 0x5b -
   * 0x06 + 1 = 91 - 6 + 1 = 86 fields carry that prefix.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * A new name inserted here would need every later value, 0x7f07005c through 0x7f070149, moved up
   * by one to keep the run free of gaps; giving it 0x7f07005c without moving the rest would leave
   * two fields with the same number.
   */
  public static final int above_shadow = 0x7f07005c;

  public static final int agricultural_tractor = 0x7f07005d;

  public static final int all_makes = 0x7f07005e;

  public static final int amu_bubble_mask = 0x7f07005f;

  public static final int amu_bubble_shadow = 0x7f070060;

  public static final int app_background = 0x7f070061;

  public static final int articulated_truck = 0x7f070062;

  public static final int avd_hide_password = 0x7f070063;

  public static final int avd_show_password = 0x7f070064;

  /**
   * below_shadow sits at 0x7f070065, nine steps after above_shadow at 0x7f07005c, because eight
   * other fields lie between them; paired names are not kept next to each other in value.
   */
  public static final int below_shadow = 0x7f070065;

  public static final int bkg_circle_dark_grey_stroke_white = 0x7f070066;

  public static final int bkg_circle_white = 0x7f070067;

  public static final int bkg_circle_white_stroke_grey = 0x7f070068;

  public static final int bkg_login = 0x7f070069;

  public static final int bkg_pill_equipment_left = 0x7f07006a;

  public static final int bkg_rect_round_grad_from_colorprimary_to_snow = 0x7f07006b;

  public static final int bkg_rect_round_grey = 0x7f07006c;

  public static final int bkg_rect_round_primarycolor = 0x7f07006d;

  public static final int bkg_rect_round_white = 0x7f07006e;

  public static final int bkg_seek_bar = 0x7f07006f;

  /**
   * The four checkbox fields hold 0x7f070070 to 0x7f070073 and the four radio fields that follow
   * hold 0x7f070074 to 0x7f070077, so the two groups meet without overlap.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070070;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070071;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070072;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070073;

  public static final int btn_radio_off_mtrl = 0x7f070074;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070075;

  public static final int btn_radio_on_mtrl = 0x7f070076;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070077;

  public static final int calendar_divider = 0x7f070078;

  public static final int calendar_horizontal_divider = 0x7f070079;

  public static final int calendar_vertical_divider = 0x7f07007a;

  public static final int car_large = 0x7f07007b;

  public static final int chain_saw_machine = 0x7f07007c;

  public static final int chain_saw_machine_equipped_on_tractor = 0x7f07007d;

  public static final int cold_planer = 0x7f07007e;

  public static final int combine_harvester = 0x7f07007f;

  public static final int common_full_open_on_phone = 0x7f070080;

  /**
   * The eighteen fields from 0x7f070081 to 0x7f070092 share one long prefix; 0x92 - 0x81 + 1 = 146
   * - 129 + 1 = 18 confirms the run has no holes.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f070081;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070082;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070083;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070084;

  public static final int common_google_signin_btn_icon_disabled = 0x7f070085;

  public static final int common_google_signin_btn_icon_light = 0x7f070086;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f070087;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f070088;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070089;

  public static final int common_google_signin_btn_text_dark = 0x7f07008a;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f07008b;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f07008c;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07008d;

  public static final int common_google_signin_btn_text_disabled = 0x7f07008e;

  public static final int common_google_signin_btn_text_light = 0x7f07008f;

  public static final int common_google_signin_btn_text_light_focused = 0x7f070090;

  public static final int common_google_signin_btn_text_light_normal = 0x7f070091;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070092;

  public static final int concrete_truck = 0x7f070093;

  public static final int crawler_chain_saw_machine = 0x7f070094;

  /**
   * delete (0x7f070095) and ic_delete (0x7f0700bd, further down) are separate entries 40 apart;
   * using one in place of the other selects a different number.
   */
  public static final int delete = 0x7f070095;

  public static final int demolition_equipment = 0x7f070096;

  public static final int design_bottom_navigation_item_background = 0x7f070097;

  public static final int design_fab_background = 0x7f070098;

  public static final int design_ic_visibility = 0x7f070099;

  public static final int design_ic_visibility_off = 0x7f07009a;

  public static final int design_password_eye = 0x7f07009b;

  public static final int design_snackbar_background = 0x7f07009c;

  public static final int dozer = 0x7f07009d;

  public static final int edit = 0x7f07009e;

  public static final int empty_state = 0x7f07009f;

  public static final int empty_state_search = 0x7f0700a0;

  public static final int excavator = 0x7f0700a1;

  public static final int forklift = 0x7f0700a2;

  public static final int generator = 0x7f0700a3;

  public static final int googleg_disabled_color_18 = 0x7f0700a4;

  public static final int googleg_standard_color_18 = 0x7f0700a5;

  public static final int haul_truck = 0x7f0700a6;

  public static final int hdx_selector_masked = 0x7f0700a7;

  public static final int history_zoom = 0x7f0700a8;

  public static final int horizontal_directional_drill = 0x7f0700a9;

  /**
   * Fields starting with ic_ run from 0x7f0700aa here to 0x7f0700e8 at ic_user_stroke, 0xe8 - 0xaa
   * + 1 = 232 - 170 + 1 = 63 entries, and the icon_ fields start right after at 0x7f0700e9.
   */
  public static final int ic_accordion_close = 0x7f0700aa;

  public static final int ic_accordion_open = 0x7f0700ab;

  public static final int ic_add = 0x7f0700ac;

  public static final int ic_alarm_read = 0x7f0700ad;

  public static final int ic_alarm_unread = 0x7f0700ae;

  public static final int ic_arrow = 0x7f0700af;

  public static final int ic_arrow_back = 0x7f0700b0;

  public static final int ic_arrow_back_white = 0x7f0700b1;

  public static final int ic_arrow_down = 0x7f0700b2;

  public static final int ic_arrow_filled = 0x7f0700b3;

  public static final int ic_check_disable = 0x7f0700b4;

  public static final int ic_check_enable = 0x7f0700b5;

  public static final int ic_checkbox_fill = 0x7f0700b6;

  public static final int ic_checkbox_outline = 0x7f0700b7;

  public static final int ic_chevron_right = 0x7f0700b8;

  public static final int ic_circle = 0x7f0700b9;

  public static final int ic_circle_filled = 0x7f0700ba;

  public static final int ic_close = 0x7f0700bb;

  public static final int ic_close_white = 0x7f0700bc;

  public static final int ic_delete = 0x7f0700bd;

  public static final int ic_down = 0x7f0700be;

  public static final int ic_driveto = 0x7f0700bf;

  public static final int ic_edit = 0x7f0700c0;

  public static final int ic_equipment = 0x7f0700c1;

  /**
   * ic_filter (0x7f0700c2) and ic_filter_applied (0x7f0700c3) are neighbors one apart; the applied
   * form is its own constant, not a flag added to the first.
   */
  public static final int ic_filter = 0x7f0700c2;

  public static final int ic_filter_applied = 0x7f0700c3;

  public static final int ic_fleet = 0x7f0700c4;

  public static final int ic_fleet_green = 0x7f0700c5;

  public static final int ic_fleet_zoom = 0x7f0700c6;

  public static final int ic_geofence = 0x7f0700c7;

  public static final int ic_geofence_green = 0x7f0700c8;

  public static final int ic_go_to = 0x7f0700c9;

  public static final int ic_go_to_green = 0x7f0700ca;

  public static final int ic_info = 0x7f0700cb;

  public static final int ic_layers = 0x7f0700cc;

  public static final int ic_logo_inside = 0x7f0700cd;

  public static final int ic_logo_splash = 0x7f0700ce;

  public static final int ic_map_fill = 0x7f0700cf;

  public static final int ic_map_stroke = 0x7f0700d0;

  public static final int ic_menu_alarms = 0x7f0700d1;

  public static final int ic_menu_alarms_fill = 0x7f0700d2;

  /**
   * The three ic_mtrl_chip fields hold 0x7f0700d3 to 0x7f0700d5; 0xd3 - 6 = 211 - 6 = 205 places
   * the first as the 206th field.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f0700d3;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700d4;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700d5;

  public static final int ic_password = 0x7f0700d6;

  public static final int ic_point_geofence = 0x7f0700d7;

  public static final int ic_position = 0x7f0700d8;

  public static final int ic_profile = 0x7f0700d9;

  public static final int ic_push_notification = 0x7f0700da;

  public static final int ic_report_alarms = 0x7f0700db;

  public static final int ic_report_engine_on_off = 0x7f0700dc;

  public static final int ic_report_equipment_onoff = 0x7f0700dd;

  public static final int ic_report_equipment_status = 0x7f0700de;

  public static final int ic_report_fill = 0x7f0700df;

  public static final int ic_report_fuel_used = 0x7f0700e0;

  public static final int ic_report_machine_param = 0x7f0700e1;

  public static final int ic_report_stroke = 0x7f0700e2;

  public static final int ic_search = 0x7f0700e3;

  public static final int ic_settings = 0x7f0700e4;

  public static final int ic_terms_e_condition = 0x7f0700e5;

  public static final int ic_update = 0x7f0700e6;

  public static final int ic_user_fill = 0x7f0700e7;

  public static final int ic_user_stroke = 0x7f0700e8;

  /**
   * The icon_ fields run from 0x7f0700e9 here to 0x7f0700f6, which is 246 - 233 + 1 = 14 entries,
   * nine of them the icon_wolf_ group below.
   */
  public static final int icon_email_notifications = 0x7f0700e9;

  public static final int icon_notification_outline = 0x7f0700ea;

  public static final int icon_push_notifications = 0x7f0700eb;

  public static final int icon_unit_header = 0x7f0700ec;

  public static final int icon_web_notifications = 0x7f0700ed;

  /**
   * The nine icon_wolf_ fields run from 0x7f0700ee to 0x7f0700f6, since 0xf6 - 0xee + 1 = 9.
   */
  public static final int icon_wolf_can_bus_signal = 0x7f0700ee;

  public static final int icon_wolf_curfew = 0x7f0700ef;

  public static final int icon_wolf_dm1 = 0x7f0700f0;

  public static final int icon_wolf_eq_not_reporting = 0x7f0700f1;

  public static final int icon_wolf_general = 0x7f0700f2;

  public static final int icon_wolf_input = 0x7f0700f3;

  public static final int icon_wolf_maintenance_status = 0x7f0700f4;

  public static final int icon_wolf_motion_detection = 0x7f0700f5;

  public static final int icon_wolf_power_state = 0x7f0700f6;

  public static final int img_mappa = 0x7f0700f7;

  public static final int img_rilievi = 0x7f0700f8;

  public static final int img_satellite = 0x7f0700f9;

  public static final int knuckle_boom = 0x7f0700fa;

  public static final int knuckleboom_loader = 0x7f0700fb;

  public static final int loader_backhoe = 0x7f0700fc;

  public static final int logo = 0x7f0700fd;

  public static final int map_button_primarycolor_selector = 0x7f0700fe;

  public static final int map_button_selector = 0x7f0700ff;

  /**
   * Here the low half carries past 0xff (255) to 0x100 (256), still one step after
   * map_button_selector above; the 16-bit low half leaves room far beyond the 324 entries used.
   */
  public static final int material_handlers = 0x7f070100;

  public static final int minitrencher = 0x7f070101;

  public static final int motor_graders = 0x7f070102;

  public static final int motorcycle = 0x7f070103;

  public static final int mtrl_snackbar_background = 0x7f070104;

  public static final int mtrl_tabs_default_indicator = 0x7f070105;

  public static final int navigation_empty_icon = 0x7f070106;

  /**
   * The twelve fields from 0x7f070107 to 0x7f070112 share the notification_ or notify_ prefix, as
   * 0x112 - 0x107 + 1 = 274 - 263 + 1 = 12.
   */
  public static final int notification_action_background = 0x7f070107;

  public static final int notification_bg = 0x7f070108;

  public static final int notification_bg_low = 0x7f070109;

  public static final int notification_bg_low_normal = 0x7f07010a;

  public static final int notification_bg_low_pressed = 0x7f07010b;

  public static final int notification_bg_normal = 0x7f07010c;

  public static final int notification_bg_normal_pressed = 0x7f07010d;

  public static final int notification_icon_background = 0x7f07010e;

  public static final int notification_template_icon_bg = 0x7f07010f;

  public static final int notification_template_icon_low_bg = 0x7f070110;

  public static final int notification_tile_bg = 0x7f070111;

  public static final int notify_panel_notification_icon_bg = 0x7f070112;

  public static final int offroad_truck = 0x7f070113;

  /**
   * paver_2 at 0x7f070114 comes one before pavers at 0x7f070115, whereas sweeper_2 further down is
   * one after sweeper; a _2 suffix fixes no order relative to a similar name.
   */
  public static final int paver_2 = 0x7f070114;

  public static final int pavers = 0x7f070115;

  public static final int pick_up_truck = 0x7f070116;

  public static final int pipelayers = 0x7f070117;

  public static final int propulse_color = 0x7f070118;

  public static final int propulse_white = 0x7f070119;

  public static final int recycler = 0x7f07011a;

  public static final int recycling_crusher = 0x7f07011b;

  public static final int reel_carrier = 0x7f07011c;

  public static final int refuse_compactor = 0x7f07011d;

  public static final int report_history = 0x7f07011e;

  public static final int roller = 0x7f07011f;

  public static final int scissor_lifts = 0x7f070120;

  public static final int self_propelled = 0x7f070121;

  public static final int single_drum_roller = 0x7f070122;

  public static final int skid_loader = 0x7f070123;

  public static final int skidder = 0x7f070124;

  /**
   * The thirteen slt_ fields fill 0x7f070125 to 0x7f070131, since 0x131 - 0x125 + 1 = 13.
   */
  public static final int slt_button_white_text_color = 0x7f070125;

  public static final int slt_pill_colorprimary = 0x7f070126;

  public static final int slt_pill_red = 0x7f070127;

  public static final int slt_pill_transparent_stroke_white = 0x7f070128;

  public static final int slt_rect_accent = 0x7f070129;

  public static final int slt_rect_colorprimary = 0x7f07012a;

  public static final int slt_rect_primary = 0x7f07012b;

  public static final int slt_rect_red = 0x7f07012c;

  /**
   * slt_rect_round_white (0x7f07012d) and bkg_rect_round_white (0x7f07006e) are different entries,
   * 301 - 110 = 191 apart, despite the shared ending of their names.
   */
  public static final int slt_rect_round_white = 0x7f07012d;

  public static final int slt_rect_transparent_dark = 0x7f07012e;

  public static final int slt_rect_transparent_light = 0x7f07012f;

  public static final int slt_rect_transparent_selectable = 0x7f070130;

  public static final int slt_rect_white_selectable = 0x7f070131;

  public static final int straight_boom = 0x7f070132;

  public static final int stringing = 0x7f070133;

  public static final int suv = 0x7f070134;

  public static final int sweeper = 0x7f070135;

  public static final int sweeper_2 = 0x7f070136;

  public static final int tandem_roller = 0x7f070137;

  public static final int telehandlers = 0x7f070138;

  public static final int telescopic_handlers = 0x7f070139;

  public static final int tooltip_frame_dark = 0x7f07013a;

  public static final int tooltip_frame_light = 0x7f07013b;

  public static final int tracked_tractor = 0x7f07013c;

  public static final int tracking = 0x7f07013d;

  /**
   * tractor, tractor_1 and tractor_2 hold 0x7f07013e, 0x7f07013f and 0x7f070140; the step of one
   * comes from the three being adjacent, the same step every other neighboring pair has.
   */
  public static final int tractor = 0x7f07013e;

  public static final int tractor_1 = 0x7f07013f;

  public static final int tractor_2 = 0x7f070140;

  /**
   * trencher and its five suffixed forms fill the six consecutive values 0x7f070141 to 0x7f070146.
   */
  public static final int trencher = 0x7f070141;

  public static final int trencher_chain_saw = 0x7f070142;

  public static final int trencher_rock_hawg = 0x7f070143;

  public static final int trencher_rock_saw = 0x7f070144;

  public static final int trencher_sc4p = 0x7f070145;

  public static final int trencher_sidecut = 0x7f070146;

  public static final int truck = 0x7f070147;

  public static final int wheel_loaders = 0x7f070148;

  /**
   * work_car holds the highest value, 0x7f070149, which is 2131165513 in decimal; with the top
   * byte at 0x7f every value here stays below Integer.MAX_VALUE (2147483647), so all are positive
   * ints.
   */
  public static final int work_car = 0x7f070149;

  /**
   * The private constructor blocks instantiation from outside the class; with no instance fields,
   * an object would carry nothing anyway.
   */
  private R$drawable() {}
}

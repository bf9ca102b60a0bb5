/*
 * Holds int identifiers for drawable resources as public static final fields, one per name, with
 * no methods and no state beyond the fields themselves. Most fields are set in place with constant
 * expressions, so the compiler copies their values into any class that reads them. Five are blank
 * finals filled in by the static block at the end, and those are read from this class at run time
 * instead. In declaration order the values rise strictly and never repeat, including the five
 * assigned later, so each name maps to a distinct number.
 */
package app.res.drawable;

/**
 * Final, so it cannot be subclassed; it declares no constructor and no instance members, and
 * callers reach it through its static fields.
 */
public final class DrawableIds {
    /**
     * A field initialized with a constant like this one is inlined at each use site when callers
     * compile. Changing a value here does not reach already compiled callers until they are
     * rebuilt too. The run that starts here climbs by one per field up to 0x7F07005B.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    public static final int abc_btn_check_material_anim = 0x7F07000A;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;
    public static final int abc_btn_colored_material = 0x7F07000D;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000E;
    public static final int abc_btn_radio_material = 0x7F07000F;
    public static final int abc_btn_radio_material_anim = 0x7F070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;
    public static final int abc_cab_background_internal_bg = 0x7F070015;
    public static final int abc_cab_background_top_material = 0x7F070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;
    public static final int abc_control_background_material = 0x7F070018;
    public static final int abc_dialog_material_background = 0x7F070019;
    public static final int abc_edit_text_material = 0x7F07001A;
    public static final int abc_ic_ab_back_material = 0x7F07001B;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;
    public static final int abc_ic_clear_material = 0x7F07001D;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;
    public static final int abc_ic_go_search_api_material = 0x7F07001F;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;
    public static final int abc_ic_menu_overflow_material = 0x7F070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;
    public static final int abc_ic_search_api_material = 0x7F070026;
    public static final int abc_ic_star_black_16dp = 0x7F070027;
    public static final int abc_ic_star_black_36dp = 0x7F070028;
    public static final int abc_ic_star_black_48dp = 0x7F070029;
    public static final int abc_ic_star_half_black_16dp = 0x7F07002A;
    public static final int abc_ic_star_half_black_36dp = 0x7F07002B;
    public static final int abc_ic_star_half_black_48dp = 0x7F07002C;
    public static final int abc_ic_voice_search_api_material = 0x7F07002D;
    public static final int abc_item_background_holo_dark = 0x7F07002E;
    public static final int abc_item_background_holo_light = 0x7F07002F;
    public static final int abc_list_divider_material = 0x7F070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7F070031;
    public static final int abc_list_focused_holo = 0x7F070032;
    public static final int abc_list_longpressed_holo = 0x7F070033;
    public static final int abc_list_pressed_holo_dark = 0x7F070034;
    public static final int abc_list_pressed_holo_light = 0x7F070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070039;
    public static final int abc_list_selector_holo_dark = 0x7F07003A;
    public static final int abc_list_selector_holo_light = 0x7F07003B;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003C;
    public static final int abc_popup_background_mtrl_mult = 0x7F07003D;
    public static final int abc_ratingbar_indicator_material = 0x7F07003E;
    public static final int abc_ratingbar_material = 0x7F07003F;
    public static final int abc_ratingbar_small_material = 0x7F070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F070045;
    public static final int abc_seekbar_thumb_material = 0x7F070046;
    public static final int abc_seekbar_tick_mark_material = 0x7F070047;
    public static final int abc_seekbar_track_material = 0x7F070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070049;
    public static final int abc_spinner_textfield_background_material = 0x7F07004A;
    public static final int abc_switch_thumb_material = 0x7F07004B;
    public static final int abc_switch_track_mtrl_alpha = 0x7F07004C;
    public static final int abc_tab_indicator_material = 0x7F07004D;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004E;
    public static final int abc_text_cursor_material = 0x7F07004F;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070059;
    public static final int abc_textfield_search_material = 0x7F07005A;
    public static final int abc_vector_test = 0x7F07005B;
    /**
     * The sequence jumps here from 0x7F07005B to 0x7F07005E, skipping two values. Gaps like this
     * recur further down, for example 0x7F07005F to 0x7F070061 and 0x7F070068 to 0x7F07007F, so a
     * field's number cannot be worked out from its position in the list.
     */
    public static final int avd_hide_password = 0x7F07005E;
    public static final int avd_show_password = 0x7F07005F;
    public static final int btn_checkbox_checked_mtrl = 0x7F070061;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070062;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F070063;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070064;
    public static final int btn_radio_off_mtrl = 0x7F070065;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F070066;
    public static final int btn_radio_on_mtrl = 0x7F070067;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070068;
    public static final int design_bottom_navigation_item_background = 0x7F07007F;
    public static final int design_fab_background = 0x7F070080;
    public static final int design_ic_visibility = 0x7F070081;
    public static final int design_ic_visibility_off = 0x7F070082;
    /**
     * Blank final with no initializer: the compiler requires the static block to assign it exactly
     * once, so deleting that assignment, or adding a second one, stops the class from compiling.
     * Its value there, 0x7F070083, sits between its neighbours 0x7F070082 and 0x7F070084, so the
     * ascending order stays unbroken.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7F070084;
    public static final int ic_mtrl_checked_circle = 0x7F07008F;
    public static final int ic_mtrl_chip_checked_black = 0x7F070090;
    public static final int ic_mtrl_chip_checked_circle = 0x7F070091;
    public static final int ic_mtrl_chip_close_circle = 0x7F070092;
    public static final int material_ic_calendar_black_24dp = 0x7F070099;
    public static final int material_ic_clear_black_24dp = 0x7F07009A;
    public static final int material_ic_edit_black_24dp = 0x7F07009B;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F07009C;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F07009D;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F07009E;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F07009F;
    public static final int mtrl_dialog_background = 0x7F0700A1;
    /**
     * Like the field below it, this is assigned in the static block. With 0x7F0700A1 above and
     * 0x7F0700A4 after, the values 0x7F0700A2 and 0x7F0700A3 keep this run consecutive.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7F0700A4;
    /**
     * Assigned 0x7F0700A5 in the static block, filling the single slot between 0x7F0700A4 and
     * 0x7F0700A6.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7F0700A6;
    public static final int mtrl_popupmenu_background = 0x7F0700A7;
    public static final int mtrl_popupmenu_background_dark = 0x7F0700A8;
    public static final int mtrl_tabs_default_indicator = 0x7F0700A9;
    /**
     * Assigned 0x7F0700AC in the static block. The values around it, 0x7F0700A9 before and
     * 0x7F0700AE after, leave gaps on both sides, so the ordering holds here but the run is not
     * consecutive.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7F0700AE;
    public static final int notification_bg = 0x7F0700AF;
    public static final int notification_bg_low = 0x7F0700B0;
    public static final int notification_bg_low_normal = 0x7F0700B1;
    public static final int notification_bg_low_pressed = 0x7F0700B2;
    public static final int notification_bg_normal = 0x7F0700B3;
    public static final int notification_bg_normal_pressed = 0x7F0700B4;
    public static final int notification_icon_background = 0x7F0700B5;
    public static final int notification_template_icon_bg = 0x7F0700B6;
    public static final int notification_template_icon_low_bg = 0x7F0700B7;
    public static final int notification_tile_bg = 0x7F0700B8;
    public static final int notify_panel_notification_icon_bg = 0x7F0700B9;
    /**
     * The sequence jumps again here, from 0x7F0700B9 straight to 0x7F0700C3.
     */
    public static final int test_custom_background = 0x7F0700C3;
    public static final int tooltip_frame_dark = 0x7F0700C4;
    public static final int tooltip_frame_light = 0x7F0700C5;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Reading any of the five fields assigned here makes the JVM initialize this class first,
        // which runs this block. Because they are not constant expressions, none of them can serve
        // as a switch case label or an annotation element value, unlike the constant fields above.
        design_password_eye = 0x7F070083;
        mtrl_dropdown_arrow = 0x7F0700A2;
        mtrl_ic_arrow_drop_down = 0x7F0700A3;
        mtrl_ic_cancel = 0x7F0700A5;
        // The order of these five assignments does not matter: none of them reads another field,
        // and each target is assigned only in this block.
        navigation_empty_icon = 0x7F0700AC;
    }
}

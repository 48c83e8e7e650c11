package com.dorrodor.textile.shoppingmall;

/**
 * Holds only int constants grouped by kind in nested classes, with no methods or state. Each field
 * is static, final and set from a constant expression, so Java copies its value into every class
 * that reads it at compile time. Changing a number here has no effect on an already compiled
 * reader until that reader is compiled again. Because they are constant expressions, these fields
 * can also be used as switch case labels and as annotation arguments. A plain static field would
 * allow neither.
 */
public final class R2 {

  /**
   * Drawable entries run from 0x1532 to 0x156b in steps of one with no gaps. That is 0x156b -
   * 0x1532 + 1 = 0x3a = 58 entries, one for each field below. Names appear in ascending string
   * order, and each next name takes the next value. The block does not overlap the dimen block,
   * whose highest value is 0xb03. So each value in this file belongs to exactly one field across
   * both classes.
   */
  public static final class drawable {
    public static final int umcsdk_shape_input=0x00001532;
    public static final int umcsdk_sms_normal=0x00001533;
    public static final int umcsdk_sms_press=0x00001534;
    public static final int umcsdk_sms_unable=0x00001535;
    public static final int umcsdk_toast_bg=0x00001536;
    public static final int umcsdk_uncheck_image=0x00001537;
    public static final int unionpay_plug_main_bg=0x00001538;
    /**
     * Placed by plain string order between the "unionpay" and "verification" names, not by any
     * grouping of purpose. Its value simply continues the count from the entry above.
     */
    public static final int unlock=0x00001539;
    public static final int verification_edit_bg_focus=0x0000153a;
    public static final int verification_edit_bg_normal=0x0000153b;
    public static final int video_back=0x0000153c;
    public static final int video_backward_icon=0x0000153d;
    public static final int video_brightness_6_white_36dp=0x0000153e;
    public static final int video_click_error_selector=0x0000153f;
    public static final int video_click_pause_selector=0x00001540;
    public static final int video_click_play_selector=0x00001541;
    public static final int video_dialog_progress=0x00001542;
    public static final int video_dialog_progress_bg=0x00001543;
    public static final int video_enlarge=0x00001544;
    public static final int video_error_normal=0x00001545;
    public static final int video_error_pressed=0x00001546;
    public static final int video_forward_icon=0x00001547;
    public static final int video_jump_btn_bg=0x00001548;
    public static final int video_loading=0x00001549;
    public static final int video_loading_bg=0x0000154a;
    public static final int video_pause_normal=0x0000154b;
    public static final int video_pause_pressed=0x0000154c;
    public static final int video_play_normal=0x0000154d;
    public static final int video_play_pressed=0x0000154e;
    public static final int video_progress=0x0000154f;
    public static final int video_seek_progress=0x00001550;
    public static final int video_seek_thumb=0x00001551;
    public static final int video_seek_thumb_normal=0x00001552;
    public static final int video_seek_thumb_pressed=0x00001553;
    public static final int video_shrink=0x00001554;
    public static final int video_small_close=0x00001555;
    public static final int video_title_bg=0x00001556;
    public static final int video_volume_icon=0x00001557;
    public static final int video_volume_progress_bg=0x00001558;
    /**
     * The double underscore in this prefix is part of the name. It sorts after "video" because 'p'
     * comes after 'i' at the second character, so this group follows the video entries.
     */
    public static final int vpi__tab_indicator=0x00001559;
    public static final int vpi__tab_selected_focused_holo=0x0000155a;
    public static final int vpi__tab_selected_holo=0x0000155b;
    public static final int vpi__tab_selected_pressed_holo=0x0000155c;
    public static final int vpi__tab_unselected_focused_holo=0x0000155d;
    public static final int vpi__tab_unselected_holo=0x0000155e;
    public static final int vpi__tab_unselected_pressed_holo=0x0000155f;
    public static final int wheel_bg=0x00001560;
    public static final int wheel_val=0x00001561;
    public static final int window_back=0x00001562;
    /**
     * The short "yd" prefix follows "window" because 'y' sorts after 'w'. The last drawable value,
     * 0x156b, belongs to z_loading_progress_bar_drawable below.
     */
    public static final int yd_checkbox_checked=0x00001563;
    public static final int yd_checkbox_unchecked=0x00001564;
    public static final int yd_left=0x00001565;
    public static final int yd_loading_bg=0x00001566;
    public static final int yd_login_btn_bg=0x00001567;
    public static final int yd_login_btn_normal=0x00001568;
    public static final int yd_login_btn_press=0x00001569;
    public static final int yd_progress_anim=0x0000156a;
    public static final int z_loading_progress_bar_drawable=0x0000156b;
  }

  /**
   * Dimen entries run from 0x96a to 0xb03 in steps of one with no gaps. That is 0xb03 - 0x96a + 1
   * = 0x19a = 410 entries, one for each field below. The order is plain character-by-character
   * string order, not numeric order of any digits in a name. Each value is written as a literal,
   * so inserting a name in the middle does not renumber the ones after it. Keeping the run
   * contiguous and sorted would mean editing every later value by hand.
   */
  public static final class dimen {
    public static final int abc_action_bar_content_inset_material=0x0000096a;
    public static final int abc_action_bar_content_inset_with_nav=0x0000096b;
    public static final int abc_action_bar_default_height_material=0x0000096c;
    public static final int abc_action_bar_default_padding_end_material=0x0000096d;
    public static final int abc_action_bar_default_padding_start_material=0x0000096e;
    public static final int abc_action_bar_elevation_material=0x0000096f;
    public static final int abc_action_bar_icon_vertical_padding_material=0x00000970;
    public static final int abc_action_bar_overflow_padding_end_material=0x00000971;
    public static final int abc_action_bar_overflow_padding_start_material=0x00000972;
    public static final int abc_action_bar_progress_bar_size=0x00000973;
    public static final int abc_action_bar_stacked_max_height=0x00000974;
    public static final int abc_action_bar_stacked_tab_max_width=0x00000975;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x00000976;
    public static final int abc_action_bar_subtitle_top_margin_material=0x00000977;
    public static final int abc_action_button_min_height_material=0x00000978;
    public static final int abc_action_button_min_width_material=0x00000979;
    public static final int abc_action_button_min_width_overflow_material=0x0000097a;
    public static final int abc_alert_dialog_button_bar_height=0x0000097b;
    public static final int abc_alert_dialog_button_dimen=0x0000097c;
    public static final int abc_button_inset_horizontal_material=0x0000097d;
    public static final int abc_button_inset_vertical_material=0x0000097e;
    public static final int abc_button_padding_horizontal_material=0x0000097f;
    public static final int abc_button_padding_vertical_material=0x00000980;
    public static final int abc_cascading_menus_min_smallest_width=0x00000981;
    public static final int abc_config_prefDialogWidth=0x00000982;
    public static final int abc_control_corner_material=0x00000983;
    public static final int abc_control_inset_material=0x00000984;
    public static final int abc_control_padding_material=0x00000985;
    public static final int abc_dialog_corner_radius_material=0x00000986;
    public static final int abc_dialog_fixed_height_major=0x00000987;
    public static final int abc_dialog_fixed_height_minor=0x00000988;
    public static final int abc_dialog_fixed_width_major=0x00000989;
    public static final int abc_dialog_fixed_width_minor=0x0000098a;
    public static final int abc_dialog_list_padding_bottom_no_buttons=0x0000098b;
    public static final int abc_dialog_list_padding_top_no_title=0x0000098c;
    public static final int abc_dialog_list_padding_vertical_material=0x0000098d;
    public static final int abc_dialog_min_width_major=0x0000098e;
    public static final int abc_dialog_min_width_minor=0x0000098f;
    public static final int abc_dialog_padding_material=0x00000990;
    public static final int abc_dialog_padding_top_material=0x00000991;
    public static final int abc_dialog_title_divider_material=0x00000992;
    public static final int abc_disabled_alpha_material_dark=0x00000993;
    public static final int abc_disabled_alpha_material_light=0x00000994;
    public static final int abc_dropdownitem_icon_width=0x00000995;
    public static final int abc_dropdownitem_text_padding_left=0x00000996;
    public static final int abc_dropdownitem_text_padding_right=0x00000997;
    public static final int abc_edit_text_inset_bottom_material=0x00000998;
    public static final int abc_edit_text_inset_horizontal_material=0x00000999;
    public static final int abc_edit_text_inset_top_material=0x0000099a;
    public static final int abc_floating_window_z=0x0000099b;
    public static final int abc_list_item_height_large_material=0x0000099c;
    public static final int abc_list_item_height_material=0x0000099d;
    public static final int abc_list_item_height_small_material=0x0000099e;
    public static final int abc_list_item_padding_horizontal_material=0x0000099f;
    public static final int abc_panel_menu_list_width=0x000009a0;
    public static final int abc_progress_bar_height_material=0x000009a1;
    public static final int abc_search_view_preferred_height=0x000009a2;
    public static final int abc_search_view_preferred_width=0x000009a3;
    public static final int abc_search_view_text_min_width=0x000009a4;
    public static final int abc_seekbar_track_background_height_material=0x000009a5;
    public static final int abc_seekbar_track_progress_height_material=0x000009a6;
    public static final int abc_select_dialog_padding_start_material=0x000009a7;
    public static final int abc_star_big=0x000009a8;
    public static final int abc_star_medium=0x000009a9;
    public static final int abc_star_small=0x000009aa;
    public static final int abc_switch_padding=0x000009ab;
    public static final int abc_text_size_body_1_material=0x000009ac;
    public static final int abc_text_size_body_2_material=0x000009ad;
    public static final int abc_text_size_button_material=0x000009ae;
    public static final int abc_text_size_caption_material=0x000009af;
    public static final int abc_text_size_display_1_material=0x000009b0;
    public static final int abc_text_size_display_2_material=0x000009b1;
    public static final int abc_text_size_display_3_material=0x000009b2;
    public static final int abc_text_size_display_4_material=0x000009b3;
    public static final int abc_text_size_headline_material=0x000009b4;
    public static final int abc_text_size_large_material=0x000009b5;
    public static final int abc_text_size_medium_material=0x000009b6;
    public static final int abc_text_size_menu_header_material=0x000009b7;
    public static final int abc_text_size_menu_material=0x000009b8;
    public static final int abc_text_size_small_material=0x000009b9;
    public static final int abc_text_size_subhead_material=0x000009ba;
    public static final int abc_text_size_subtitle_material_toolbar=0x000009bb;
    public static final int abc_text_size_title_material=0x000009bc;
    public static final int abc_text_size_title_material_toolbar=0x000009bd;
    public static final int action_bar_size=0x000009be;
    public static final int activity_horizontal_margin=0x000009bf;
    public static final int activity_vertical_margin=0x000009c0;
    public static final int appcompat_dialog_background_inset=0x000009c1;
    public static final int big_text_size=0x000009c2;
    public static final int brightness_icon=0x000009c3;
    public static final int cardview_compat_inset_shadow=0x000009c4;
    public static final int cardview_default_elevation=0x000009c5;
    public static final int cardview_default_radius=0x000009c6;
    public static final int chinaums_edit_text_size=0x000009c7;
    public static final int chinaums_margin=0x000009c8;
    public static final int common_page_margin=0x000009c9;
    /**
     * String order puts "_1" directly before "_10", "_11" and so on, because shorter prefixes sort
     * first. The numeric suffix in these names therefore says nothing about where an entry sits or
     * what value it has.
     */
    public static final int common_page_margin_1=0x000009ca;
    public static final int common_page_margin_10=0x000009cb;
    public static final int common_page_margin_11=0x000009cc;
    public static final int common_page_margin_12=0x000009cd;
    public static final int common_page_margin_13=0x000009ce;
    public static final int common_page_margin_14=0x000009cf;
    public static final int common_page_margin_15=0x000009d0;
    public static final int common_page_margin_16=0x000009d1;
    public static final int common_page_margin_17=0x000009d2;
    public static final int common_page_margin_18=0x000009d3;
    public static final int common_page_margin_19=0x000009d4;
    /**
     * The "_2" entry comes only after "_19", because the character '2' sorts after every name
     * starting "_1". Its value, 0x9d5, is eleven past "_1" at 0x9ca, not one past it.
     */
    public static final int common_page_margin_2=0x000009d5;
    public static final int common_page_margin_20=0x000009d6;
    public static final int common_page_margin_21=0x000009d7;
    public static final int common_page_margin_22=0x000009d8;
    public static final int common_page_margin_23=0x000009d9;
    public static final int common_page_margin_24=0x000009da;
    public static final int common_page_margin_25=0x000009db;
    public static final int common_page_margin_26=0x000009dc;
    public static final int common_page_margin_27=0x000009dd;
    public static final int common_page_margin_28=0x000009de;
    public static final int common_page_margin_29=0x000009df;
    /**
     * Same pattern: "_3" follows "_29" and precedes "_30". Its value 0x9e0 sits between theirs.
     */
    public static final int common_page_margin_3=0x000009e0;
    public static final int common_page_margin_30=0x000009e1;
    public static final int common_page_margin_31=0x000009e2;
    public static final int common_page_margin_32=0x000009e3;
    public static final int common_page_margin_33=0x000009e4;
    public static final int common_page_margin_34=0x000009e5;
    public static final int common_page_margin_35=0x000009e6;
    /**
     * The "_4" entry is followed by "_40", "_41", "_42" and "_48". No "_36" to "_39" exist in the
     * shown list, so "_35" at 0x9e6 leads straight to "_4" at 0x9e7.
     */
    public static final int common_page_margin_4=0x000009e7;
    public static final int common_page_margin_40=0x000009e8;
    public static final int common_page_margin_41=0x000009e9;
    public static final int common_page_margin_42=0x000009ea;
    public static final int common_page_margin_48=0x000009eb;
    public static final int common_page_margin_5=0x000009ec;
    public static final int common_page_margin_58=0x000009ed;
    public static final int common_page_margin_59=0x000009ee;
    public static final int common_page_margin_6=0x000009ef;
    public static final int common_page_margin_60=0x000009f0;
    public static final int common_page_margin_61=0x000009f1;
    public static final int common_page_margin_62=0x000009f2;
    public static final int common_page_margin_63=0x000009f3;
    public static final int common_page_margin_7=0x000009f4;
    public static final int common_page_margin_8=0x000009f5;
    /**
     * The "_86" entry sorts before "_9" because '8' is less than '9' at the first differing
     * character. So "_9" at 0x9f7 is the last numbered margin.
     */
    public static final int common_page_margin_86=0x000009f6;
    public static final int common_page_margin_9=0x000009f7;
    public static final int common_view_margin=0x000009f8;
    public static final int common_view_margin_small=0x000009f9;
    public static final int compat_button_inset_horizontal_material=0x000009fa;
    public static final int compat_button_inset_vertical_material=0x000009fb;
    public static final int compat_button_padding_horizontal_material=0x000009fc;
    public static final int compat_button_padding_vertical_material=0x000009fd;
    public static final int compat_control_corner_material=0x000009fe;
    public static final int compat_notification_large_icon_max_height=0x000009ff;
    /**
     * The count rolls over from 0x9ff to 0xa00 here. The values stay consecutive across the change
     * in the third hex digit.
     */
    public static final int compat_notification_large_icon_max_width=0x00000a00;
    public static final int content_10=0x00000a01;
    public static final int content_100=0x00000a02;
    public static final int content_1dp=0x00000a03;
    public static final int content_1px=0x00000a04;
    public static final int content_2dp=0x00000a05;
    public static final int content_70=0x00000a06;
    public static final int content_8dp=0x00000a07;
    public static final int content_gap=0x00000a08;
    public static final int content_gap_13=0x00000a09;
    public static final int content_gap_23=0x00000a0a;
    public static final int content_gap_26=0x00000a0b;
    public static final int content_gap_32=0x00000a0c;
    public static final int content_gap_40=0x00000a0d;
    public static final int content_gap_big=0x00000a0e;
    public static final int content_gap_small=0x00000a0f;
    public static final int content_left_margin=0x00000a10;
    public static final int content_right_margin=0x00000a11;
    public static final int corner_radius=0x00000a12;
    public static final int default_collapsed_image_size=0x00000a13;
    public static final int default_collapsed_padding=0x00000a14;
    public static final int default_collapsed_text_size=0x00000a15;
    public static final int default_dimension=0x00000a16;
    public static final int default_expanded_image_size=0x00000a17;
    public static final int default_expanded_padding=0x00000a18;
    public static final int default_expanded_text_size=0x00000a19;
    public static final int default_indexBar_layout_width=0x00000a1a;
    public static final int default_indexBar_textSize=0x00000a1b;
    public static final int default_indexBar_textSpace=0x00000a1c;
    public static final int design_appbar_elevation=0x00000a1d;
    public static final int design_bottom_navigation_active_item_max_width=0x00000a1e;
    public static final int design_bottom_navigation_active_item_min_width=0x00000a1f;
    public static final int design_bottom_navigation_active_text_size=0x00000a20;
    public static final int design_bottom_navigation_elevation=0x00000a21;
    public static final int design_bottom_navigation_height=0x00000a22;
    public static final int design_bottom_navigation_icon_size=0x00000a23;
    public static final int design_bottom_navigation_item_max_width=0x00000a24;
    public static final int design_bottom_navigation_item_min_width=0x00000a25;
    public static final int design_bottom_navigation_margin=0x00000a26;
    public static final int design_bottom_navigation_shadow_height=0x00000a27;
    public static final int design_bottom_navigation_text_size=0x00000a28;
    public static final int design_bottom_sheet_elevation=0x00000a29;
    public static final int design_bottom_sheet_modal_elevation=0x00000a2a;
    public static final int design_bottom_sheet_peek_height_min=0x00000a2b;
    public static final int design_fab_border_width=0x00000a2c;
    public static final int design_fab_elevation=0x00000a2d;
    public static final int design_fab_image_size=0x00000a2e;
    public static final int design_fab_size_mini=0x00000a2f;
    public static final int design_fab_size_normal=0x00000a30;
    public static final int design_fab_translation_z_hovered_focused=0x00000a31;
    public static final int design_fab_translation_z_pressed=0x00000a32;
    public static final int design_navigation_elevation=0x00000a33;
    public static final int design_navigation_icon_padding=0x00000a34;
    public static final int design_navigation_icon_size=0x00000a35;
    public static final int design_navigation_item_horizontal_padding=0x00000a36;
    public static final int design_navigation_item_icon_padding=0x00000a37;
    public static final int design_navigation_max_width=0x00000a38;
    public static final int design_navigation_padding_bottom=0x00000a39;
    public static final int design_navigation_separator_vertical_padding=0x00000a3a;
    public static final int design_snackbar_action_inline_max_width=0x00000a3b;
    public static final int design_snackbar_action_text_color_alpha=0x00000a3c;
    public static final int design_snackbar_background_corner_radius=0x00000a3d;
    public static final int design_snackbar_elevation=0x00000a3e;
    public static final int design_snackbar_extra_spacing_horizontal=0x00000a3f;
    public static final int design_snackbar_max_width=0x00000a40;
    public static final int design_snackbar_min_width=0x00000a41;
    public static final int design_snackbar_padding_horizontal=0x00000a42;
    public static final int design_snackbar_padding_vertical=0x00000a43;
    public static final int design_snackbar_padding_vertical_2lines=0x00000a44;
    public static final int design_snackbar_text_size=0x00000a45;
    public static final int design_tab_max_width=0x00000a46;
    public static final int design_tab_scrollable_min_width=0x00000a47;
    public static final int design_tab_text_size=0x00000a48;
    public static final int design_tab_text_size_2line=0x00000a49;
    public static final int design_textinput_caption_translate_y=0x00000a4a;
    public static final int dgv_overlap_if_switch_straight_line=0x00000a4b;
    public static final int disabled_alpha_material_dark=0x00000a4c;
    public static final int disabled_alpha_material_light=0x00000a4d;
    public static final int divider_height=0x00000a4e;
    /**
     * Starts the dp_ run at 0xa4f. "dp_0", "dp_0_1" and "dp_0_5" all come before "dp_1", because
     * '0' sorts lowest among digits. The '_' after "dp_0" sorts after nothing shorter.
     */
    public static final int dp_0=0x00000a4f;
    public static final int dp_0_1=0x00000a50;
    public static final int dp_0_5=0x00000a51;
    public static final int dp_1=0x00000a52;
    public static final int dp_10=0x00000a53;
    public static final int dp_100=0x00000a54;
    /**
     * The "dp_1000" entry lands between "dp_100" and "dp_101" by string order. Its value 0xa55 is
     * one past dp_100 at 0xa54, not near the end of the run.
     */
    public static final int dp_1000=0x00000a55;
    public static final int dp_101=0x00000a56;
    public static final int dp_102=0x00000a57;
    public static final int dp_103=0x00000a58;
    public static final int dp_104=0x00000a59;
    /**
     * "dp_104_5" follows "dp_104" because a longer name with the same prefix sorts after the
     * shorter one. It sits before "dp_105" because '_' (0x5F) is greater than '4' and less than...
     * at this position the compared characters are '_' and '5'. '_' is greater than '5', but the
     * first difference is at "104" against "105", where '4' < '5'. So it stays inside the 104
     * group.
     */
    public static final int dp_104_5=0x00000a5a;
    public static final int dp_105=0x00000a5b;
    public static final int dp_106=0x00000a5c;
    public static final int dp_107=0x00000a5d;
    public static final int dp_108=0x00000a5e;
    public static final int dp_109=0x00000a5f;
    /**
     * The "dp_11" entry appears only after "dp_109", because string order finishes every
     * "dp_10..." name first. Its value 0xa60 follows dp_109 at 0xa5f.
     */
    public static final int dp_11=0x00000a60;
    public static final int dp_110=0x00000a61;
    public static final int dp_111=0x00000a62;
    public static final int dp_112=0x00000a63;
    public static final int dp_113=0x00000a64;
    public static final int dp_114=0x00000a65;
    public static final int dp_115=0x00000a66;
    public static final int dp_116=0x00000a67;
    public static final int dp_117=0x00000a68;
    public static final int dp_118=0x00000a69;
    public static final int dp_119=0x00000a6a;
    public static final int dp_12=0x00000a6b;
    public static final int dp_120=0x00000a6c;
    public static final int dp_121=0x00000a6d;
    public static final int dp_122=0x00000a6e;
    public static final int dp_123=0x00000a6f;
    public static final int dp_124=0x00000a70;
    public static final int dp_125=0x00000a71;
    public static final int dp_126=0x00000a72;
    public static final int dp_127=0x00000a73;
    public static final int dp_128=0x00000a74;
    public static final int dp_129=0x00000a75;
    public static final int dp_13=0x00000a76;
    public static final int dp_130=0x00000a77;
    public static final int dp_131=0x00000a78;
    public static final int dp_132=0x00000a79;
    public static final int dp_133=0x00000a7a;
    public static final int dp_134=0x00000a7b;
    /**
     * Another name with a second underscore segment, placed right after "dp_134" by the same rule
     * as "dp_104_5" above.
     */
    public static final int dp_134_5=0x00000a7c;
    public static final int dp_135=0x00000a7d;
    public static final int dp_136=0x00000a7e;
    public static final int dp_137=0x00000a7f;
    public static final int dp_138=0x00000a80;
    public static final int dp_139=0x00000a81;
    public static final int dp_14=0x00000a82;
    public static final int dp_140=0x00000a83;
    public static final int dp_141=0x00000a84;
    public static final int dp_142=0x00000a85;
    public static final int dp_143=0x00000a86;
    public static final int dp_144=0x00000a87;
    public static final int dp_145=0x00000a88;
    public static final int dp_146=0x00000a89;
    public static final int dp_147=0x00000a8a;
    public static final int dp_148=0x00000a8b;
    public static final int dp_149=0x00000a8c;
    public static final int dp_15=0x00000a8d;
    public static final int dp_150=0x00000a8e;
    public static final int dp_151=0x00000a8f;
    public static final int dp_152=0x00000a90;
    public static final int dp_153=0x00000a91;
    public static final int dp_154=0x00000a92;
    public static final int dp_155=0x00000a93;
    public static final int dp_156=0x00000a94;
    public static final int dp_157=0x00000a95;
    public static final int dp_158=0x00000a96;
    public static final int dp_159=0x00000a97;
    public static final int dp_16=0x00000a98;
    public static final int dp_160=0x00000a99;
    public static final int dp_161=0x00000a9a;
    public static final int dp_162=0x00000a9b;
    public static final int dp_163=0x00000a9c;
    public static final int dp_164=0x00000a9d;
    public static final int dp_165=0x00000a9e;
    public static final int dp_166=0x00000a9f;
    public static final int dp_167=0x00000aa0;
    public static final int dp_168=0x00000aa1;
    public static final int dp_169=0x00000aa2;
    public static final int dp_17=0x00000aa3;
    public static final int dp_170=0x00000aa4;
    public static final int dp_171=0x00000aa5;
    public static final int dp_172=0x00000aa6;
    public static final int dp_173=0x00000aa7;
    public static final int dp_174=0x00000aa8;
    public static final int dp_175=0x00000aa9;
    public static final int dp_176=0x00000aaa;
    public static final int dp_177=0x00000aab;
    public static final int dp_178=0x00000aac;
    public static final int dp_179=0x00000aad;
    public static final int dp_18=0x00000aae;
    public static final int dp_180=0x00000aaf;
    public static final int dp_181=0x00000ab0;
    public static final int dp_182=0x00000ab1;
    public static final int dp_183=0x00000ab2;
    public static final int dp_184=0x00000ab3;
    public static final int dp_185=0x00000ab4;
    public static final int dp_186=0x00000ab5;
    public static final int dp_187=0x00000ab6;
    public static final int dp_188=0x00000ab7;
    public static final int dp_189=0x00000ab8;
    public static final int dp_19=0x00000ab9;
    public static final int dp_190=0x00000aba;
    public static final int dp_191=0x00000abb;
    /**
     * The "dp_191_25" entry follows "dp_191" and precedes "dp_192". The first difference from
     * "dp_192" is '1' against '2' at the third digit.
     */
    public static final int dp_191_25=0x00000abc;
    public static final int dp_192=0x00000abd;
    public static final int dp_193=0x00000abe;
    public static final int dp_194=0x00000abf;
    public static final int dp_195=0x00000ac0;
    public static final int dp_196=0x00000ac1;
    public static final int dp_197=0x00000ac2;
    public static final int dp_198=0x00000ac3;
    public static final int dp_199=0x00000ac4;
    /**
     * "dp_1_5" sorts after "dp_199" and before "dp_2". At the character after "dp_1", '_' (0x5F)
     * is greater than any digit (0x30 to 0x39), so every "dp_1<digit>..." name comes first. Its
     * value 0xac5 sits one below dp_2 at 0xac6.
     */
    public static final int dp_1_5=0x00000ac5;
    public static final int dp_2=0x00000ac6;
    /**
     * The "dp_20" entry appears after "dp_2" and before "dp_200", following the same
     * shorter-prefix-first rule as "dp_1" and "dp_10".
     */
    public static final int dp_20=0x00000ac7;
    public static final int dp_200=0x00000ac8;
    public static final int dp_201=0x00000ac9;
    public static final int dp_202=0x00000aca;
    public static final int dp_203=0x00000acb;
    public static final int dp_204=0x00000acc;
    public static final int dp_205=0x00000acd;
    public static final int dp_206=0x00000ace;
    public static final int dp_207=0x00000acf;
    public static final int dp_208=0x00000ad0;
    public static final int dp_209=0x00000ad1;
    public static final int dp_21=0x00000ad2;
    public static final int dp_210=0x00000ad3;
    public static final int dp_211=0x00000ad4;
    public static final int dp_212=0x00000ad5;
    public static final int dp_213=0x00000ad6;
    public static final int dp_214=0x00000ad7;
    public static final int dp_215=0x00000ad8;
    public static final int dp_216=0x00000ad9;
    public static final int dp_217=0x00000ada;
    public static final int dp_218=0x00000adb;
    public static final int dp_219=0x00000adc;
    public static final int dp_22=0x00000add;
    public static final int dp_220=0x00000ade;
    public static final int dp_221=0x00000adf;
    public static final int dp_222=0x00000ae0;
    public static final int dp_223=0x00000ae1;
    public static final int dp_224=0x00000ae2;
    public static final int dp_225=0x00000ae3;
    public static final int dp_226=0x00000ae4;
    public static final int dp_227=0x00000ae5;
    public static final int dp_228=0x00000ae6;
    public static final int dp_229=0x00000ae7;
    public static final int dp_23=0x00000ae8;
    public static final int dp_230=0x00000ae9;
    public static final int dp_231=0x00000aea;
    public static final int dp_232=0x00000aeb;
    public static final int dp_233=0x00000aec;
    public static final int dp_234=0x00000aed;
    public static final int dp_235=0x00000aee;
    public static final int dp_236=0x00000aef;
    public static final int dp_237=0x00000af0;
    public static final int dp_238=0x00000af1;
    public static final int dp_239=0x00000af2;
    public static final int dp_24=0x00000af3;
    public static final int dp_240=0x00000af4;
    public static final int dp_241=0x00000af5;
    public static final int dp_242=0x00000af6;
    public static final int dp_243=0x00000af7;
    public static final int dp_244=0x00000af8;
    public static final int dp_245=0x00000af9;
    public static final int dp_246=0x00000afa;
    public static final int dp_247=0x00000afb;
    public static final int dp_248=0x00000afc;
    public static final int dp_249=0x00000afd;
    public static final int dp_25=0x00000afe;
    public static final int dp_250=0x00000aff;
    /**
     * The count passes from 0xaff to 0xb00 here while staying consecutive. The last shown value,
     * 0xb03 for dp_254, is the top of the dimen range.
     */
    public static final int dp_251=0x00000b00;
    public static final int dp_252=0x00000b01;
    public static final int dp_253=0x00000b02;
    public static final int dp_254=0x00000b03;
  }

}

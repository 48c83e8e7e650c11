package com.dorrodor.textile.shoppingmall;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * javac copies the number into each class that reads it, and these fields can serve as switch case
 * labels or annotation arguments. A changed number reaches only code recompiled against this
 * class. Callers compiled earlier keep the number they saw. No field here holds 0 or a negative
 * number, so 0 matches no entry.
 */
public final class R2 {

  /**
   * Color ids run from 1830 to 1956 with no gaps, one per name, 127 in all, rising in the byte
   * order of the names. Adding or removing a name renumbers every later entry. For example,
   * inserting one name between black and black_282626 would move black_282626 from 1871 to 1872.
   * Any caller compiled before that change would then reach the inserted entry through its inlined
   * 1871.
   */
  public static final class color {
    /**
     * The abc_ entries open this class in byte order, from 1830 to 1856. Any new name that sorts
     * before them shifts all 127 color ids.
     */
    public static final int abc_background_cache_hint_selector_material_dark=1830;
    public static final int abc_background_cache_hint_selector_material_light=1831;
    public static final int abc_btn_colored_borderless_text_material=1832;
    public static final int abc_btn_colored_text_material=1833;
    public static final int abc_color_highlight_material=1834;
    public static final int abc_decor_view_status_guard=1835;
    public static final int abc_decor_view_status_guard_light=1836;
    public static final int abc_hint_foreground_material_dark=1837;
    public static final int abc_hint_foreground_material_light=1838;
    public static final int abc_input_method_navigation_guard=1839;
    public static final int abc_primary_text_disable_only_material_dark=1840;
    public static final int abc_primary_text_disable_only_material_light=1841;
    public static final int abc_primary_text_material_dark=1842;
    public static final int abc_primary_text_material_light=1843;
    public static final int abc_search_url_text=1844;
    public static final int abc_search_url_text_normal=1845;
    public static final int abc_search_url_text_pressed=1846;
    public static final int abc_search_url_text_selected=1847;
    public static final int abc_secondary_text_material_dark=1848;
    public static final int abc_secondary_text_material_light=1849;
    public static final int abc_tint_btn_checkable=1850;
    public static final int abc_tint_default=1851;
    public static final int abc_tint_edittext=1852;
    public static final int abc_tint_seek_thumb=1853;
    public static final int abc_tint_spinner=1854;
    public static final int abc_tint_switch_thumb=1855;
    public static final int abc_tint_switch_track=1856;
    public static final int accent_material_dark=1857;
    public static final int accent_material_light=1858;
    public static final int advert_page_bg=1859;
    public static final int advert_page_text=1860;
    public static final int androidx_core_ripple_material_light=1861;
    public static final int androidx_core_secondary_text_default_material_light=1862;
    public static final int background_floating_material_dark=1863;
    public static final int background_floating_material_light=1864;
    public static final int background_material_dark=1865;
    public static final int background_material_light=1866;
    public static final int bg=1867;
    public static final int bg_gray_dfd9d9=1868;
    public static final int bg_red=1869;
    public static final int black=1870;
    public static final int black_282626=1871;
    public static final int black_333333=1872;
    public static final int black_btn_text_color=1873;
    public static final int black_de=1874;
    public static final int black_eighty_percent=1875;
    public static final int black_fifty_percent=1876;
    public static final int black_forty_percent=1877;
    public static final int black_seventy_percent=1878;
    public static final int black_sixty_percent=1879;
    public static final int black_tenth_percent=1880;
    public static final int black_thirty_percent=1881;
    public static final int black_twenty_percent=1882;
    public static final int black_two_percent=1883;
    public static final int blue=1884;
    public static final int blue_press=1885;
    public static final int blue_release=1886;
    public static final int bottom_container_bg=1887;
    public static final int bright_foreground_disabled_material_dark=1888;
    public static final int bright_foreground_disabled_material_light=1889;
    public static final int bright_foreground_inverse_material_dark=1890;
    public static final int bright_foreground_inverse_material_light=1891;
    public static final int bright_foreground_material_dark=1892;
    public static final int bright_foreground_material_light=1893;
    public static final int btn_text_red=1894;
    public static final int button_background=1895;
    public static final int button_background_color_selector=1896;
    public static final int button_material_dark=1897;
    public static final int button_material_light=1898;
    public static final int cardview_dark_background=1899;
    public static final int cardview_light_background=1900;
    public static final int cardview_shadow_end_color=1901;
    public static final int cardview_shadow_start_color=1902;
    public static final int checkbox_themeable_attribute_color=1903;
    public static final int chinaums_gray_line=1904;
    public static final int circle_shallow_translucent_background=1905;
    /**
     * colorPrimary comes before color_00000000 because 'P' sorts below '_' by character code. The
     * order is strict byte order, not case-insensitive.
     */
    public static final int colorPrimary=1906;
    public static final int color_00000000=1907;
    public static final int color_141414=1908;
    public static final int color_2a2927=1909;
    public static final int color_333333=1910;
    public static final int color_373737=1911;
    public static final int color_3A99E9=1912;
    public static final int color_3D3E3E=1913;
    public static final int color_3a9ced=1914;
    public static final int color_4A94FD=1915;
    public static final int color_4a=1916;
    public static final int color_5280F6=1917;
    public static final int color_5688FC=1918;
    public static final int color_666666=1919;
    public static final int color_7ec99e=1920;
    public static final int color_8b572a=1921;
    public static final int color_97=1922;
    public static final int color_999999=1923;
    /**
     * Upper-case suffixes such as color_CCCCCC (1924) sort before lower-case ones such as
     * color_a1a1a1 (1936), because 'C' is below 'a' in byte order. A new name has to be placed by
     * the same rule to keep the ids rising.
     */
    public static final int color_CCCCCC=1924;
    public static final int color_D7D4CF=1925;
    public static final int color_D8D8D8=1926;
    public static final int color_E9E9EB=1927;
    public static final int color_EE1B1B=1928;
    public static final int color_F7F7F7=1929;
    public static final int color_F8=1930;
    public static final int color_FA3D38=1931;
    public static final int color_FC7032=1932;
    public static final int color_FF3838=1933;
    public static final int color_FF3F3F=1934;
    public static final int color_FF4354=1935;
    public static final int color_a1a1a1=1936;
    public static final int color_black_1=1937;
    public static final int color_black_2=1938;
    public static final int color_black_3=1939;
    public static final int color_black_4=1940;
    public static final int color_black_5=1941;
    public static final int color_blue_light_3295E8=1942;
    public static final int color_d15964=1943;
    public static final int color_e47f4d=1944;
    public static final int color_e9e9e9=1945;
    public static final int color_eddace=1946;
    public static final int color_edit_hint=1947;
    public static final int color_f8f9fa=1948;
    public static final int color_ff3939=1949;
    public static final int color_gray_1=1950;
    public static final int color_gray_2=1951;
    public static final int color_gray_3=1952;
    public static final int color_gray_4=1953;
    public static final int color_gray_5=1954;
    public static final int color_gray_d1=1955;
    public static final int color_gray_d2=1956;
  }

  /**
   * Dimension ids run from 3847 to 4157 with no gaps, 311 in all, in the same byte order of names
   * as the color ids. This range does not overlap 1830 to 1956, so no number here equals one in
   * the color class. Each nested class is its own scope: a name repeated inside one class will not
   * compile, while the same name in both classes is allowed.
   */
  public static final class dimen {
    public static final int mtrl_textinput_box_corner_radius_small=3847;
    public static final int mtrl_textinput_box_label_cutout_padding=3848;
    public static final int mtrl_textinput_box_stroke_width_default=3849;
    public static final int mtrl_textinput_box_stroke_width_focused=3850;
    public static final int mtrl_textinput_counter_margin_start=3851;
    public static final int mtrl_textinput_end_icon_margin_start=3852;
    public static final int mtrl_textinput_outline_box_expanded_padding=3853;
    public static final int mtrl_textinput_start_icon_margin_end=3854;
    public static final int mtrl_toolbar_default_height=3855;
    public static final int mtrl_tooltip_arrowSize=3856;
    public static final int mtrl_tooltip_cornerSize=3857;
    public static final int mtrl_tooltip_minHeight=3858;
    public static final int mtrl_tooltip_minWidth=3859;
    public static final int mtrl_tooltip_padding=3860;
    public static final int mtrl_transition_shared_axis_slide_distance=3861;
    public static final int normal_text_size=3862;
    public static final int notification_action_icon_size=3863;
    public static final int notification_action_text_size=3864;
    public static final int notification_big_circle_margin=3865;
    public static final int notification_content_margin_start=3866;
    public static final int notification_large_icon_height=3867;
    public static final int notification_large_icon_width=3868;
    public static final int notification_main_column_padding_top=3869;
    public static final int notification_media_narrow_margin=3870;
    public static final int notification_right_icon_size=3871;
    public static final int notification_right_side_padding_top=3872;
    public static final int notification_small_icon_background_padding=3873;
    public static final int notification_small_icon_size_as_large=3874;
    public static final int notification_subtext_size=3875;
    public static final int notification_top_pad=3876;
    public static final int notification_top_pad_large_text=3877;
    /**
     * phoenix_dimen_107 (3878) precedes phoenix_dimen_16 (3879) for the same reason: the suffixes
     * are compared as text, '0' before '6', not as numbers.
     */
    public static final int phoenix_dimen_107=3878;
    public static final int phoenix_dimen_16=3879;
    public static final int phoenix_dimen_20=3880;
    public static final int phoenix_dimen_22=3881;
    public static final int phoenix_dimen_30=3882;
    public static final int phoenix_dimen_5=3883;
    public static final int phoenix_dimen_6=3884;
    public static final int phoenix_dimen_60=3885;
    public static final int phoenix_dimen_75=3886;
    public static final int phoenix_dimen_8=3887;
    /**
     * phoenix_text_14, _16, _4 and _8 also sort as text, so 14 and 16 come before 4.
     */
    public static final int phoenix_text_14=3888;
    public static final int phoenix_text_16=3889;
    public static final int phoenix_text_4=3890;
    public static final int phoenix_text_8=3891;
    public static final int picker_default_text_size=3892;
    public static final int picker_dialog_height=3893;
    public static final int picker_height=3894;
    public static final int picker_line_mar=3895;
    public static final int picker_line_width=3896;
    public static final int picker_toolbar_height=3897;
    /**
     * public_space_value_0 through _90 interleave by text in the same way. For example, _100
     * (3904) sits between _10 (3903) and _12 (3905), so a loop over ids will not visit these
     * values in ascending size.
     */
    public static final int public_space_value_0=3898;
    public static final int public_space_value_0_3=3899;
    public static final int public_space_value_0_5=3900;
    public static final int public_space_value_0_7=3901;
    public static final int public_space_value_1=3902;
    public static final int public_space_value_10=3903;
    public static final int public_space_value_100=3904;
    public static final int public_space_value_12=3905;
    public static final int public_space_value_120=3906;
    public static final int public_space_value_125=3907;
    public static final int public_space_value_13=3908;
    public static final int public_space_value_14=3909;
    public static final int public_space_value_15=3910;
    public static final int public_space_value_2=3911;
    public static final int public_space_value_20=3912;
    public static final int public_space_value_23=3913;
    public static final int public_space_value_25=3914;
    public static final int public_space_value_27=3915;
    public static final int public_space_value_3=3916;
    public static final int public_space_value_30=3917;
    public static final int public_space_value_35=3918;
    /**
     * public_space_value_3_8 falls between _35 and _4 because '_' sorts above every digit.
     * Neighbouring ids carry no numeric order of their suffixes: _3 (3916) sits next to _30
     * (3917), not next to _4 (3920).
     */
    public static final int public_space_value_3_8=3919;
    public static final int public_space_value_4=3920;
    public static final int public_space_value_40=3921;
    public static final int public_space_value_45=3922;
    public static final int public_space_value_5=3923;
    public static final int public_space_value_50=3924;
    public static final int public_space_value_55=3925;
    public static final int public_space_value_6=3926;
    public static final int public_space_value_61=3927;
    public static final int public_space_value_62=3928;
    public static final int public_space_value_65=3929;
    public static final int public_space_value_68=3930;
    public static final int public_space_value_7=3931;
    public static final int public_space_value_70=3932;
    public static final int public_space_value_8=3933;
    public static final int public_space_value_80=3934;
    public static final int public_space_value_9=3935;
    public static final int public_space_value_90=3936;
    /**
     * public_textsize_value_10 to _24 happen to rise numerically, because every suffix has two
     * digits. Adding a one-digit or three-digit suffix would break that.
     */
    public static final int public_textsize_value_10=3937;
    public static final int public_textsize_value_12=3938;
    public static final int public_textsize_value_13=3939;
    public static final int public_textsize_value_14=3940;
    public static final int public_textsize_value_15=3941;
    public static final int public_textsize_value_16=3942;
    public static final int public_textsize_value_18=3943;
    public static final int public_textsize_value_19=3944;
    public static final int public_textsize_value_20=3945;
    public static final int public_textsize_value_24=3946;
    /**
     * resize_height_* (3947 to 3951) and resize_width_* (3952 to 3956) each have five entries in
     * matching suffix order. So for each suffix the width id is the height id plus 5, for example
     * common 3947 and 3952. Adding a suffix to only one group breaks that offset.
     */
    public static final int resize_height_common=3947;
    public static final int resize_height_hd=3948;
    public static final int resize_height_one_note=3949;
    public static final int resize_height_super_hd=3950;
    public static final int resize_height_super_super_hd=3951;
    public static final int resize_width_common=3952;
    public static final int resize_width_hd=3953;
    public static final int resize_width_one_note=3954;
    public static final int resize_width_super_hd=3955;
    public static final int resize_width_super_super_hd=3956;
    public static final int seek_bar_image=3957;
    public static final int small_text_size=3958;
    public static final int smaller_size=3959;
    public static final int smaller_text_size=3960;
    /**
     * sobot_DIMEN_100PX through sobot_DIMEN_96PX sort by text as well. For example, _1037PX (3962)
     * falls between _100PX (3961) and _107PX (3963).
     */
    public static final int sobot_DIMEN_100PX=3961;
    public static final int sobot_DIMEN_1037PX=3962;
    public static final int sobot_DIMEN_107PX=3963;
    public static final int sobot_DIMEN_108PX=3964;
    public static final int sobot_DIMEN_10PX=3965;
    public static final int sobot_DIMEN_116PX=3966;
    public static final int sobot_DIMEN_120PX=3967;
    public static final int sobot_DIMEN_12PX=3968;
    public static final int sobot_DIMEN_13PX=3969;
    public static final int sobot_DIMEN_1400PX=3970;
    public static final int sobot_DIMEN_144PX=3971;
    public static final int sobot_DIMEN_14PX=3972;
    public static final int sobot_DIMEN_15PX=3973;
    public static final int sobot_DIMEN_168PX=3974;
    public static final int sobot_DIMEN_180PX=3975;
    public static final int sobot_DIMEN_192PX=3976;
    public static final int sobot_DIMEN_20PX=3977;
    public static final int sobot_DIMEN_21PX=3978;
    public static final int sobot_DIMEN_240PX=3979;
    public static final int sobot_DIMEN_24PX=3980;
    public static final int sobot_DIMEN_264PX=3981;
    public static final int sobot_DIMEN_26PX=3982;
    public static final int sobot_DIMEN_276PX=3983;
    public static final int sobot_DIMEN_288PX=3984;
    public static final int sobot_DIMEN_289PX=3985;
    public static final int sobot_DIMEN_300PX=3986;
    public static final int sobot_DIMEN_36PX=3987;
    public static final int sobot_DIMEN_40PX=3988;
    public static final int sobot_DIMEN_432PX=3989;
    public static final int sobot_DIMEN_44PX=3990;
    public static final int sobot_DIMEN_480PX=3991;
    public static final int sobot_DIMEN_481PX=3992;
    public static final int sobot_DIMEN_48PX=3993;
    public static final int sobot_DIMEN_504PX=3994;
    public static final int sobot_DIMEN_552PX=3995;
    public static final int sobot_DIMEN_576PX=3996;
    public static final int sobot_DIMEN_5PX=3997;
    public static final int sobot_DIMEN_60PX=3998;
    public static final int sobot_DIMEN_624PX=3999;
    public static final int sobot_DIMEN_625PX=4000;
    public static final int sobot_DIMEN_68PX=4001;
    public static final int sobot_DIMEN_72PX=4002;
    public static final int sobot_DIMEN_77PX=4003;
    public static final int sobot_DIMEN_7PX=4004;
    public static final int sobot_DIMEN_84PX=4005;
    public static final int sobot_DIMEN_96PX=4006;
    /**
     * sobot_FUDIMEN_7PX follows every sobot_DIMEN_ entry because 'F' is above 'D'. It precedes
     * sobot_activity_horizontal_margin because upper-case letters sort below lower-case ones.
     */
    public static final int sobot_FUDIMEN_7PX=4007;
    public static final int sobot_activity_horizontal_margin=4008;
    public static final int sobot_activity_vertical_margin=4009;
    public static final int sobot_bbuton_rounded_corner_radius=4010;
    public static final int sobot_btn_send_text_size=4011;
    public static final int sobot_emoticon_view_indicator_height=4012;
    public static final int sobot_emoticon_view_indicator_margin_t=4013;
    public static final int sobot_emoticon_view_indicator_padding_b=4014;
    public static final int sobot_item_emoticon_size_default=4015;
    public static final int sobot_item_plus_size_default=4016;
    public static final int sobot_item_qr_divider=4017;
    public static final int sobot_layout_lable_margin_right=4018;
    public static final int sobot_line_height_0_4_dp=4019;
    public static final int sobot_list_divider_height=4020;
    public static final int sobot_listview_remind_text_size=4021;
    public static final int sobot_max_panel_height=4022;
    public static final int sobot_min_keyboard_height=4023;
    public static final int sobot_min_panel_height=4024;
    public static final int sobot_msg_text_size=4025;
    public static final int sobot_msg_voice_text_size=4026;
    public static final int sobot_robot_msg_text_size=4027;
    public static final int sobot_text_font_large=4028;
    public static final int sobot_text_font_normal=4029;
    public static final int sobot_text_font_small=4030;
    public static final int sobot_text_font_small_16sp=4031;
    public static final int sobot_text_title=4032;
    public static final int sobot_xlistview_layout_width_10=4033;
    public static final int sobot_xlistview_layout_width_3=4034;
    public static final int sobot_xlistview_layout_width_30=4035;
    public static final int sobot_xlistview_layout_width_35=4036;
    public static final int sobot_xlistview_layout_width_40=4037;
    public static final int sobot_xlistview_layout_width_60=4038;
    public static final int sobot_xlistview_ts_layout_width_12=4039;
    /**
     * The sp_ block spans 4040 to 4094 with 55 names, sp_6 through sp_60. Only sp_6 to sp_9 break
     * numeric order, because single-digit suffixes sort after their two-digit neighbours.
     */
    public static final int sp_10=4040;
    public static final int sp_11=4041;
    public static final int sp_12=4042;
    public static final int sp_13=4043;
    public static final int sp_14=4044;
    public static final int sp_15=4045;
    public static final int sp_16=4046;
    public static final int sp_17=4047;
    public static final int sp_18=4048;
    public static final int sp_19=4049;
    public static final int sp_20=4050;
    public static final int sp_21=4051;
    public static final int sp_22=4052;
    public static final int sp_23=4053;
    public static final int sp_24=4054;
    public static final int sp_25=4055;
    public static final int sp_26=4056;
    public static final int sp_27=4057;
    public static final int sp_28=4058;
    public static final int sp_29=4059;
    public static final int sp_30=4060;
    public static final int sp_31=4061;
    public static final int sp_32=4062;
    public static final int sp_33=4063;
    public static final int sp_34=4064;
    public static final int sp_35=4065;
    public static final int sp_36=4066;
    public static final int sp_37=4067;
    public static final int sp_38=4068;
    public static final int sp_39=4069;
    public static final int sp_40=4070;
    public static final int sp_41=4071;
    public static final int sp_42=4072;
    public static final int sp_43=4073;
    public static final int sp_44=4074;
    public static final int sp_45=4075;
    public static final int sp_46=4076;
    public static final int sp_47=4077;
    public static final int sp_48=4078;
    public static final int sp_49=4079;
    public static final int sp_50=4080;
    public static final int sp_51=4081;
    public static final int sp_52=4082;
    public static final int sp_53=4083;
    public static final int sp_54=4084;
    public static final int sp_55=4085;
    public static final int sp_56=4086;
    public static final int sp_57=4087;
    public static final int sp_58=4088;
    public static final int sp_59=4089;
    /**
     * sp_6 (4090) comes after sp_59 (4089) and before sp_60 (4091). Names compare character by
     * character: '6' is above '5', and "sp_6" is a prefix of "sp_60". Id arithmetic therefore does
     * not follow the numbers in the names. For example, sp_10 is 4040, and 4040 + 50 gives 4090,
     * which is sp_6, not sp_60.
     */
    public static final int sp_6=4090;
    public static final int sp_60=4091;
    public static final int sp_7=4092;
    public static final int sp_8=4093;
    public static final int sp_9=4094;
    public static final int sub_title_bar_height=4095;
    public static final int subtitle_corner_radius=4096;
    public static final int subtitle_outline_width=4097;
    public static final int subtitle_shadow_offset=4098;
    public static final int subtitle_shadow_radius=4099;
    public static final int test_mtrl_calendar_day_cornerSize=4100;
    public static final int textview_default_padding=4101;
    public static final int title_bar_height=4102;
    public static final int tooltip_corner_radius=4103;
    public static final int tooltip_horizontal_padding=4104;
    public static final int tooltip_margin=4105;
    public static final int tooltip_precise_anchor_extra_offset=4106;
    public static final int tooltip_precise_anchor_threshold=4107;
    public static final int tooltip_vertical_padding=4108;
    public static final int tooltip_y_offset_non_touch=4109;
    public static final int tooltip_y_offset_touch=4110;
    public static final int ucrop_default_crop_frame_stoke_width=4111;
    public static final int ucrop_default_crop_grid_stoke_width=4112;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length=4113;
    public static final int ucrop_default_crop_rect_corner_touch_threshold=4114;
    public static final int ucrop_default_crop_rect_min_size=4115;
    public static final int ucrop_height_crop_aspect_ratio_text=4116;
    public static final int ucrop_height_divider_shadow=4117;
    public static final int ucrop_height_horizontal_wheel_progress_line=4118;
    public static final int ucrop_height_wrapper_controls=4119;
    public static final int ucrop_height_wrapper_states=4120;
    public static final int ucrop_margin_horizontal_wheel_progress_line=4121;
    public static final int ucrop_margit_top_widget_text=4122;
    public static final int ucrop_padding_crop_frame=4123;
    public static final int ucrop_progress_size=4124;
    public static final int ucrop_size_dot_scale_text_view=4125;
    public static final int ucrop_size_wrapper_rotate_button=4126;
    public static final int ucrop_text_size_widget_text=4127;
    public static final int ucrop_width_horizontal_wheel_progress_line=4128;
    public static final int umcsdk_btn_height=4129;
    public static final int umcsdk_capaids_margin=4130;
    public static final int umcsdk_dimen_eight=4131;
    public static final int umcsdk_dimen_fifteen=4132;
    public static final int umcsdk_dimen_ten=4133;
    public static final int umcsdk_dimen_twenty=4134;
    public static final int umcsdk_font_eighteen=4135;
    public static final int umcsdk_font_eleven=4136;
    public static final int umcsdk_font_fourteen=4137;
    public static final int umcsdk_font_seventeen=4138;
    public static final int umcsdk_font_sixteen=4139;
    public static final int umcsdk_font_ten=4140;
    public static final int umcsdk_font_thirteen=4141;
    public static final int umcsdk_font_twenteen=4142;
    public static final int umcsdk_loginbtn_left=4143;
    public static final int umcsdk_loginbtn_margin=4144;
    public static final int umcsdk_min_width=4145;
    public static final int umcsdk_mobilelogo_margin=4146;
    public static final int umcsdk_padding_account=4147;
    public static final int umcsdk_padding_container=4148;
    public static final int umcsdk_server_checkbox_size=4149;
    public static final int umcsdk_server_clause_margin=4150;
    public static final int umcsdk_smscode_login_margin=4151;
    public static final int umcsdk_smscode_margin=4152;
    public static final int umcsdk_title_height=4153;
    public static final int umcsdk_version_margin=4154;
    /**
     * The last dimension entries end at 4157, xlarge_text_size. A name sorting after it takes 4158
     * and moves no existing id. Any earlier insertion moves every following id by one.
     */
    public static final int video_progress_dialog_margin_top=4155;
    public static final int video_volume_dialog_margin_left=4156;
    public static final int xlarge_text_size=4157;
  }
}

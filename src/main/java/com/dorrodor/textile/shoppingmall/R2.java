package com.dorrodor.textile.shoppingmall;

/**
 * R2 holds only int fields. Every one is static final with a literal initializer, so each is a
 * compile-time constant. Java copies such constants into every class file that reads them, so a
 * changed value here reaches a caller only after that caller is also recompiled.
 */
public final class R2 {
/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into any class that reads it, so a class compiled against an old
 * value keeps that old number until it is recompiled too.
 */
    /**
     * Values here run from 1 to 91 with no gaps. They rise by one in ASCII order of the field
     * names, so an entry's number matches its position in that sorted list.
     */
    public static final class anim {

        /**
         * This is the lowest value in the file. No field in these nested classes is 0.
         */
        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        public static final int alpha_in = 13;

        public static final int alpha_out = 14;

        public static final int anim_marquee_in = 15;

        public static final int anim_marquee_out = 16;

        public static final int animation_bottom_to_top = 17;

        public static final int animation_top_to_bottom = 18;

        public static final int bottom_in = 19;

        public static final int bottom_out = 20;

        /**
         * These names share a long prefix and are ordered by the first differing character:
         * "inner" before "outer" before "icon" is wrong, so it is by the full ASCII string. Here
         * that gives box_inner (21), box_outer (22), icon_null (23).
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 21;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 22;

        public static final int btn_checkbox_to_checked_icon_null_animation = 23;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 24;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 25;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 26;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 27;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 28;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 29;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 30;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 31;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 32;

        public static final int design_bottom_sheet_slide_in = 33;

        public static final int design_bottom_sheet_slide_out = 34;

        public static final int design_snackbar_in = 35;

        public static final int design_snackbar_out = 36;

        public static final int display_view_setting_slide_in = 37;

        public static final int display_view_setting_slide_out = 38;

        public static final int fade_in_center = 39;

        public static final int fade_out_center = 40;

        public static final int fragment_fast_out_extra_slow_in = 41;

        public static final int mtrl_bottom_sheet_slide_in = 42;

        public static final int mtrl_bottom_sheet_slide_out = 43;

        public static final int mtrl_card_lowers_interpolator = 44;

        public static final int open_account_loading_anim = 45;

        public static final int phoenix_activity_in = 46;

        public static final int phoenix_activity_out = 47;

        public static final int phoenix_album_dismiss = 48;

        public static final int phoenix_album_show = 49;

        public static final int phoenix_anticipate_interpolator = 50;

        public static final int phoenix_down_out = 51;

        public static final int phoenix_fade_in = 52;

        public static final int phoenix_fade_out = 53;

        public static final int phoenix_overshoot_interpolator = 54;

        public static final int phoenix_up_in = 55;

        public static final int phoenix_window_in = 56;

        public static final int phoenix_window_out = 57;

        public static final int pop_win_content_fade_in = 58;

        public static final int pop_win_content_fade_out = 59;

        public static final int popup_in = 60;

        public static final int popup_out = 61;

        public static final int push_translate_in = 62;

        public static final int push_translate_out = 63;

        public static final int push_translate_top_in = 64;

        public static final int push_translate_top_out = 65;

        public static final int rotate = 66;

        /**
         * Numbering follows string order rather than name length. slide_in (67) comes before
         * slide_in_bottom (68) and slide_in_hce (69), and slide_out (70) follows all three.
         */
        public static final int slide_in = 67;

        public static final int slide_in_bottom = 68;

        public static final int slide_in_hce = 69;

        public static final int slide_out = 70;

        public static final int slide_out_bottom = 71;

        public static final int slide_out_up = 72;

        public static final int sobot_pickerview_dialog_scale_in = 73;

        public static final int sobot_pickerview_dialog_scale_out = 74;

        public static final int sobot_pickerview_slide_in_bottom = 75;

        public static final int sobot_pickerview_slide_out_bottom = 76;

        public static final int sobot_popupwindow_in = 77;

        public static final int sobot_popupwindow_out = 78;

        public static final int sobot_push_left_in = 79;

        public static final int sobot_push_left_out = 80;

        public static final int sobot_push_right_in = 81;

        public static final int sobot_push_right_out = 82;

        public static final int tooltip_enter = 83;

        public static final int tooltip_exit = 84;

        public static final int top_in = 85;

        public static final int top_out = 86;

        public static final int ucrop_loader_circle_path = 87;

        public static final int ucrop_loader_circle_scale = 88;

        public static final int umcsdk_anim_loading = 89;

        public static final int yd_dialog_fade_in = 90;

        /**
         * This is the highest value in anim. The array class below starts at the next number, 92,
         * so anim and array values never overlap.
         */
        public static final int yd_dialog_fade_out = 91;
    }

    /**
     * Values run from 92 to 110 with no gaps, continuing straight on from anim. Adding or removing
     * an anim entry in this pattern would shift every value here by the same amount. For example,
     * one more anim entry would move batch_distribution_list_tabs from 92 to 93.
     */
    public static final class array {

        public static final int batch_distribution_list_tabs = 92;

        public static final int color_seeds = 93;

        public static final int coupon_tabs = 94;

        public static final int indexable_letter = 95;

        public static final int order_list_tabs = 96;

        public static final int red_packet_tabs = 97;

        /**
         * Uppercase letters sort before lowercase in ASCII. That is why sobot_fileEndingPPT (102)
         * comes before sobot_fileEndingPackage (103), which comes before sobot_fileEndingPdf
         * (104).
         */
        public static final int sobot_fileEndingAll = 98;

        public static final int sobot_fileEndingAudio = 99;

        public static final int sobot_fileEndingExcel = 100;

        public static final int sobot_fileEndingImage = 101;

        public static final int sobot_fileEndingPPT = 102;

        public static final int sobot_fileEndingPackage = 103;

        public static final int sobot_fileEndingPdf = 104;

        public static final int sobot_fileEndingText = 105;

        public static final int sobot_fileEndingVideo = 106;

        public static final int sobot_fileEndingWord = 107;

        public static final int store_detail_tags = 108;

        public static final int title_address_list = 109;

        public static final int title_complaint_center_list = 110;
    }

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads one gets the number copied into its own class file and can use it in
 * annotation arguments and switch case labels. If a value here changes, every class that reads it
 * must be recompiled, or it will keep the old number.
 */
    /**
     * Ids run from 111 to 508 with no gaps, giving 398 names for 398 numbers. Adjacent numbers
     * follow adjacent names in sorted order. Inserting a name in the middle and keeping that rule
     * would shift every later value in this class.
     */
    public static final class attr {
        public static final int actionBarDivider = 111;
        public static final int actionBarItemBackground = 112;
        public static final int actionBarPopupTheme = 113;
        public static final int actionBarSize = 114;
        public static final int actionBarSplitStyle = 115;
        public static final int actionBarStyle = 116;
        public static final int actionBarTabBarStyle = 117;
        public static final int actionBarTabStyle = 118;
        public static final int actionBarTabTextStyle = 119;
        public static final int actionBarTheme = 120;
        public static final int actionBarWidgetTheme = 121;
        public static final int actionButtonStyle = 122;
        public static final int actionDropDownStyle = 123;
        public static final int actionLayout = 124;
        public static final int actionMenuTextAppearance = 125;
        public static final int actionMenuTextColor = 126;
        public static final int actionModeBackground = 127;
        public static final int actionModeCloseButtonStyle = 128;
        public static final int actionModeCloseContentDescription = 129;
        public static final int actionModeCloseDrawable = 130;
        public static final int actionModeCopyDrawable = 131;
        public static final int actionModeCutDrawable = 132;
        public static final int actionModeFindDrawable = 133;
        public static final int actionModePasteDrawable = 134;
        public static final int actionModePopupWindowStyle = 135;
        public static final int actionModeSelectAllDrawable = 136;
        public static final int actionModeShareDrawable = 137;
        public static final int actionModeSplitBackground = 138;
        public static final int actionModeStyle = 139;
        public static final int actionModeTheme = 140;
        public static final int actionModeWebSearchDrawable = 141;
        public static final int actionOverflowButtonStyle = 142;
        public static final int actionOverflowMenuStyle = 143;
        public static final int actionProviderClass = 144;
        public static final int actionTextColorAlpha = 145;
        public static final int actionViewClass = 146;
        public static final int activityChooserViewStyle = 147;
        public static final int actualImageResource = 148;
        public static final int actualImageScaleType = 149;
        public static final int actualImageUri = 150;
        public static final int ad_marker_color = 151;
        public static final int ad_marker_width = 152;
        public static final int adjustHeightOffset = 153;
        public static final int ael_defaultChildIndex = 154;
        public static final int ael_defaultPosition = 155;
        public static final int ael_duration = 156;
        public static final int ael_expanded = 157;
        public static final int ael_interpolator = 158;
        public static final int ael_orientation = 159;
        public static final int alertDialogButtonGroupStyle = 160;
        public static final int alertDialogCenterButtons = 161;
        public static final int alertDialogStyle = 162;
        public static final int alertDialogTheme = 163;
        public static final int allowStacking = 164;
        /**
         * Each of these names gets its own id even where it looks close to another one. For
         * example, "alpha" (165) and "alphaBarPosition" (166) are separate constants.
         */
        public static final int alpha = 165;
        public static final int alphaBarPosition = 166;
        public static final int alphabeticModifiers = 167;
        public static final int altSrc = 168;
        public static final int animAlphaStart = 169;
        public static final int animDuration = 170;
        public static final int animate_relativeTo = 171;
        public static final int animationMode = 172;
        public static final int appBarLayoutStyle = 173;
        public static final int applyMotionScene = 174;
        public static final int arcMode = 175;
        public static final int arrowHeadLength = 176;
        public static final int arrowShaftLength = 177;
        public static final int attributeName = 178;
        public static final int autoAdjustHeightAtBottomView = 179;
        public static final int autoCompleteTextViewStyle = 180;
        public static final int autoSizeMaxTextSize = 181;
        public static final int autoSizeMinTextSize = 182;
        public static final int autoSizePresetSizes = 183;
        public static final int autoSizeStepGranularity = 184;
        public static final int autoSizeTextType = 185;
        public static final int autoTransition = 186;
        public static final int auto_show = 187;
        public static final int bContentText = 188;
        public static final int bImageUrl = 189;
        public static final int bIsChecked = 190;
        public static final int bPlaceholder = 191;
        public static final int bShowIcon = 192;
        public static final int bShowSwitchButton = 193;
        public static final int bTitleText = 194;
        public static final int background = 195;
        public static final int backgroundColor = 196;
        public static final int backgroundImage = 197;
        public static final int backgroundInsetBottom = 198;
        public static final int backgroundInsetEnd = 199;
        public static final int backgroundInsetStart = 200;
        public static final int backgroundInsetTop = 201;
        public static final int backgroundOverlayColorAlpha = 202;
        public static final int backgroundSplit = 203;
        public static final int backgroundStacked = 204;
        public static final int backgroundTint = 205;
        public static final int backgroundTintMode = 206;
        public static final int badgeGravity = 207;
        public static final int badgeStyle = 208;
        public static final int badgeTextColor = 209;
        public static final int banner_auto_loop = 210;
        public static final int banner_indicator_gravity = 211;
        public static final int banner_indicator_height = 212;
        public static final int banner_indicator_margin = 213;
        public static final int banner_indicator_marginBottom = 214;
        public static final int banner_indicator_marginLeft = 215;
        public static final int banner_indicator_marginRight = 216;
        public static final int banner_indicator_marginTop = 217;
        public static final int banner_indicator_normal_color = 218;
        public static final int banner_indicator_normal_width = 219;
        public static final int banner_indicator_radius = 220;
        public static final int banner_indicator_selected_color = 221;
        public static final int banner_indicator_selected_width = 222;
        public static final int banner_indicator_space = 223;
        public static final int banner_infinite_loop = 224;
        public static final int banner_loop_time = 225;
        public static final int banner_orientation = 226;
        public static final int banner_radius = 227;
        public static final int banner_round_bottom_left = 228;
        public static final int banner_round_bottom_right = 229;
        public static final int banner_round_top_left = 230;
        public static final int banner_round_top_right = 231;
        /**
         * Sorting compares characters one by one, and uppercase letters come before '_' and
         * lowercase letters. So "animate_relativeTo" (171) comes before "animationMode" (172) only
         * because '_' sorts before 'i' at the first place where they differ.
         */
        public static final int barHeight = 232;
        public static final int barLength = 233;
        public static final int barMargin = 234;
        /**
         * "barHeight" (232) and "bar_height" (235) are two separate constants that differ only in
         * spelling style. Referring to the wrong one compiles without error but reads a different
         * id.
         */
        public static final int bar_height = 235;
        public static final int barrierAllowsGoneWidgets = 236;
        public static final int barrierDirection = 237;
        public static final int barrierMargin = 238;
        public static final int base_line_color = 239;
        public static final int behavior_autoHide = 240;
        public static final int behavior_autoShrink = 241;
        public static final int behavior_draggable = 242;
        public static final int behavior_expandedOffset = 243;
        public static final int behavior_fitToContents = 244;
        public static final int behavior_halfExpandedRatio = 245;
        public static final int behavior_hideable = 246;
        public static final int behavior_overlapTop = 247;
        public static final int behavior_peekHeight = 248;
        public static final int behavior_saveFlags = 249;
        public static final int behavior_skipCollapsed = 250;
        public static final int bgBorderColor = 251;
        public static final int bgCloseColor = 252;
        public static final int bgColor = 253;
        public static final int bgOpenColor = 254;
        public static final int bl_activated_textColor = 255;
        public static final int bl_active_textColor = 256;
        public static final int bl_anim_auto_start = 257;
        public static final int bl_arrowDirection = 258;
        public static final int bl_arrowHeight = 259;
        public static final int bl_arrowPosition = 260;
        public static final int bl_arrowWidth = 261;
        public static final int bl_bubbleColor = 262;
        public static final int bl_checkable_drawable = 263;
        public static final int bl_checkable_gradient_angle = 264;
        public static final int bl_checkable_gradient_centerColor = 265;
        public static final int bl_checkable_gradient_centerX = 266;
        public static final int bl_checkable_gradient_centerY = 267;
        public static final int bl_checkable_gradient_endColor = 268;
        public static final int bl_checkable_gradient_gradientRadius = 269;
        public static final int bl_checkable_gradient_startColor = 270;
        public static final int bl_checkable_gradient_type = 271;
        public static final int bl_checkable_gradient_useLevel = 272;
        public static final int bl_checkable_solid_color = 273;
        public static final int bl_checkable_stroke_color = 274;
        public static final int bl_checkable_textColor = 275;
        public static final int bl_checked_button_drawable = 276;
        public static final int bl_checked_drawable = 277;
        public static final int bl_checked_gradient_angle = 278;
        public static final int bl_checked_gradient_centerColor = 279;
        public static final int bl_checked_gradient_centerX = 280;
        public static final int bl_checked_gradient_centerY = 281;
        public static final int bl_checked_gradient_endColor = 282;
        public static final int bl_checked_gradient_gradientRadius = 283;
        public static final int bl_checked_gradient_startColor = 284;
        public static final int bl_checked_gradient_type = 285;
        public static final int bl_checked_gradient_useLevel = 286;
        public static final int bl_checked_solid_color = 287;
        public static final int bl_checked_stroke_color = 288;
        public static final int bl_checked_textColor = 289;
        /**
         * Uppercase sorts before '_', so "bl_cornersRadius" (290) comes before
         * "bl_corners_bottomLeftRadius" (291). The same rule puts "bl_corners_radius" at 295.
         */
        public static final int bl_cornersRadius = 290;
        public static final int bl_corners_bottomLeftRadius = 291;
        public static final int bl_corners_bottomRadius = 292;
        public static final int bl_corners_bottomRightRadius = 293;
        public static final int bl_corners_leftRadius = 294;
        public static final int bl_corners_radius = 295;
        public static final int bl_corners_rightRadius = 296;
        public static final int bl_corners_topLeftRadius = 297;
        public static final int bl_corners_topRadius = 298;
        public static final int bl_corners_topRightRadius = 299;
        public static final int bl_duration = 300;
        /**
         * The numbered items are sorted as text, not as numbers. item0 is 301, item1 is 302,
         * item10 to item14 take 303 to 307, and only then does item2 appear at 308. Do not compute
         * an item's id from its suffix, such as 301 + n. For n = 2, that gives 303, which is
         * item10.
         */
        public static final int bl_duration_item0 = 301;
        public static final int bl_duration_item1 = 302;
        public static final int bl_duration_item10 = 303;
        public static final int bl_duration_item11 = 304;
        public static final int bl_duration_item12 = 305;
        public static final int bl_duration_item13 = 306;
        public static final int bl_duration_item14 = 307;
        public static final int bl_duration_item2 = 308;
        public static final int bl_duration_item3 = 309;
        public static final int bl_duration_item4 = 310;
        public static final int bl_duration_item5 = 311;
        public static final int bl_duration_item6 = 312;
        public static final int bl_duration_item7 = 313;
        public static final int bl_duration_item8 = 314;
        public static final int bl_duration_item9 = 315;
        public static final int bl_enabled_drawable = 316;
        public static final int bl_enabled_gradient_angle = 317;
        public static final int bl_enabled_gradient_centerColor = 318;
        public static final int bl_enabled_gradient_centerX = 319;
        public static final int bl_enabled_gradient_centerY = 320;
        public static final int bl_enabled_gradient_endColor = 321;
        public static final int bl_enabled_gradient_gradientRadius = 322;
        public static final int bl_enabled_gradient_startColor = 323;
        public static final int bl_enabled_gradient_type = 324;
        public static final int bl_enabled_gradient_useLevel = 325;
        public static final int bl_enabled_solid_color = 326;
        public static final int bl_enabled_stroke_color = 327;
        public static final int bl_enabled_textColor = 328;
        public static final int bl_expanded_textColor = 329;
        public static final int bl_focused_activated = 330;
        public static final int bl_focused_drawable = 331;
        public static final int bl_focused_gradient_angle = 332;
        public static final int bl_focused_gradient_centerColor = 333;
        public static final int bl_focused_gradient_centerX = 334;
        public static final int bl_focused_gradient_centerY = 335;
        public static final int bl_focused_gradient_endColor = 336;
        public static final int bl_focused_gradient_gradientRadius = 337;
        public static final int bl_focused_gradient_startColor = 338;
        public static final int bl_focused_gradient_type = 339;
        public static final int bl_focused_gradient_useLevel = 340;
        public static final int bl_focused_hovered = 341;
        public static final int bl_focused_solid_color = 342;
        public static final int bl_focused_stroke_color = 343;
        public static final int bl_focused_textColor = 344;
        /**
         * The frame items follow the same text order as the duration items. item0 is 345, item10
         * is 347, and item2 is 352. The same suffix maps to a different offset in each group, so
         * look each one up by name.
         */
        public static final int bl_frame_drawable_item0 = 345;
        public static final int bl_frame_drawable_item1 = 346;
        public static final int bl_frame_drawable_item10 = 347;
        public static final int bl_frame_drawable_item11 = 348;
        public static final int bl_frame_drawable_item12 = 349;
        public static final int bl_frame_drawable_item13 = 350;
        public static final int bl_frame_drawable_item14 = 351;
        public static final int bl_frame_drawable_item2 = 352;
        public static final int bl_frame_drawable_item3 = 353;
        public static final int bl_frame_drawable_item4 = 354;
        public static final int bl_frame_drawable_item5 = 355;
        public static final int bl_frame_drawable_item6 = 356;
        public static final int bl_frame_drawable_item7 = 357;
        public static final int bl_frame_drawable_item8 = 358;
        public static final int bl_frame_drawable_item9 = 359;
        public static final int bl_function = 360;
        public static final int bl_gradient_angle = 361;
        public static final int bl_gradient_centerColor = 362;
        public static final int bl_gradient_centerX = 363;
        public static final int bl_gradient_centerY = 364;
        public static final int bl_gradient_endColor = 365;
        public static final int bl_gradient_gradientRadius = 366;
        public static final int bl_gradient_startColor = 367;
        public static final int bl_gradient_type = 368;
        public static final int bl_gradient_useLevel = 369;
        /**
         * Suffixes 1 to 6 are single digits, so here text order and numeric order agree, with
         * selector1 to selector6 taking 370 to 375. Adding a two-digit suffix would break that.
         */
        public static final int bl_multi_selector1 = 370;
        public static final int bl_multi_selector2 = 371;
        public static final int bl_multi_selector3 = 372;
        public static final int bl_multi_selector4 = 373;
        public static final int bl_multi_selector5 = 374;
        public static final int bl_multi_selector6 = 375;
        public static final int bl_multi_text_selector1 = 376;
        public static final int bl_multi_text_selector2 = 377;
        public static final int bl_multi_text_selector3 = 378;
        public static final int bl_multi_text_selector4 = 379;
        public static final int bl_multi_text_selector5 = 380;
        public static final int bl_multi_text_selector6 = 381;
        public static final int bl_oneshot = 382;
        public static final int bl_padding_bottom = 383;
        public static final int bl_padding_left = 384;
        public static final int bl_padding_right = 385;
        public static final int bl_padding_top = 386;
        public static final int bl_position = 387;
        public static final int bl_pressed_color = 388;
        public static final int bl_pressed_drawable = 389;
        public static final int bl_pressed_gradient_angle = 390;
        public static final int bl_pressed_gradient_centerColor = 391;
        public static final int bl_pressed_gradient_centerX = 392;
        public static final int bl_pressed_gradient_centerY = 393;
        public static final int bl_pressed_gradient_endColor = 394;
        public static final int bl_pressed_gradient_gradientRadius = 395;
        public static final int bl_pressed_gradient_startColor = 396;
        public static final int bl_pressed_gradient_type = 397;
        public static final int bl_pressed_gradient_useLevel = 398;
        public static final int bl_pressed_solid_color = 399;
        public static final int bl_pressed_stroke_color = 400;
        public static final int bl_pressed_textColor = 401;
        public static final int bl_ripple_color = 402;
        public static final int bl_ripple_enable = 403;
        public static final int bl_selected_drawable = 404;
        public static final int bl_selected_gradient_angle = 405;
        public static final int bl_selected_gradient_centerColor = 406;
        public static final int bl_selected_gradient_centerX = 407;
        public static final int bl_selected_gradient_centerY = 408;
        public static final int bl_selected_gradient_endColor = 409;
        public static final int bl_selected_gradient_gradientRadius = 410;
        public static final int bl_selected_gradient_startColor = 411;
        public static final int bl_selected_gradient_type = 412;
        public static final int bl_selected_gradient_useLevel = 413;
        public static final int bl_selected_solid_color = 414;
        public static final int bl_selected_stroke_color = 415;
        public static final int bl_selected_textColor = 416;
        public static final int bl_shape = 417;
        public static final int bl_shape_alpha = 418;
        public static final int bl_size_height = 419;
        public static final int bl_size_width = 420;
        public static final int bl_solid_color = 421;
        /**
         * "bl_strokeColor" (422) and "bl_stroke_color" (424) are two different constants, as are
         * "bl_strokeWidth" (423) and "bl_stroke_width" (428). The camel-case forms sort first
         * because uppercase comes before '_'.
         */
        public static final int bl_strokeColor = 422;
        public static final int bl_strokeWidth = 423;
        public static final int bl_stroke_color = 424;
        public static final int bl_stroke_dashGap = 425;
        public static final int bl_stroke_dashWidth = 426;
        public static final int bl_stroke_position = 427;
        public static final int bl_stroke_width = 428;
        public static final int bl_text_gradient_endColor = 429;
        public static final int bl_text_gradient_orientation = 430;
        public static final int bl_text_gradient_startColor = 431;
        /**
         * The "un" prefix keeps its capital after it, so these names sort after "bl_text_..." ('u'
         * comes after 't'). This puts the unActivated to unSelected group at 432 to 508, apart
         * from the positive states it pairs with, such as "bl_activated_textColor" at 255.
         */
        public static final int bl_unActivated_textColor = 432;
        public static final int bl_unActive_textColor = 433;
        /**
         * Within the "un" names, "bl_unCheckable_..." (434 to 446) comes before "bl_unChecked_..."
         * (447 to 460) because 'a' sorts before 'e' after "unCheck". The paired names are not next
         * to each other, so check each id by its full name.
         */
        public static final int bl_unCheckable_drawable = 434;
        public static final int bl_unCheckable_gradient_angle = 435;
        public static final int bl_unCheckable_gradient_centerColor = 436;
        public static final int bl_unCheckable_gradient_centerX = 437;
        public static final int bl_unCheckable_gradient_centerY = 438;
        public static final int bl_unCheckable_gradient_endColor = 439;
        public static final int bl_unCheckable_gradient_gradientRadius = 440;
        public static final int bl_unCheckable_gradient_startColor = 441;
        public static final int bl_unCheckable_gradient_type = 442;
        public static final int bl_unCheckable_gradient_useLevel = 443;
        public static final int bl_unCheckable_solid_color = 444;
        public static final int bl_unCheckable_stroke_color = 445;
        public static final int bl_unCheckable_textColor = 446;
        public static final int bl_unChecked_button_drawable = 447;
        public static final int bl_unChecked_drawable = 448;
        public static final int bl_unChecked_gradient_angle = 449;
        public static final int bl_unChecked_gradient_centerColor = 450;
        public static final int bl_unChecked_gradient_centerX = 451;
        public static final int bl_unChecked_gradient_centerY = 452;
        public static final int bl_unChecked_gradient_endColor = 453;
        public static final int bl_unChecked_gradient_gradientRadius = 454;
        public static final int bl_unChecked_gradient_startColor = 455;
        public static final int bl_unChecked_gradient_type = 456;
        public static final int bl_unChecked_gradient_useLevel = 457;
        public static final int bl_unChecked_solid_color = 458;
        public static final int bl_unChecked_stroke_color = 459;
        public static final int bl_unChecked_textColor = 460;
        public static final int bl_unEnabled_drawable = 461;
        public static final int bl_unEnabled_gradient_angle = 462;
        public static final int bl_unEnabled_gradient_centerColor = 463;
        public static final int bl_unEnabled_gradient_centerX = 464;
        public static final int bl_unEnabled_gradient_centerY = 465;
        public static final int bl_unEnabled_gradient_endColor = 466;
        public static final int bl_unEnabled_gradient_gradientRadius = 467;
        public static final int bl_unEnabled_gradient_startColor = 468;
        public static final int bl_unEnabled_gradient_type = 469;
        public static final int bl_unEnabled_gradient_useLevel = 470;
        public static final int bl_unEnabled_solid_color = 471;
        public static final int bl_unEnabled_stroke_color = 472;
        public static final int bl_unEnabled_textColor = 473;
        public static final int bl_unExpanded_textColor = 474;
        public static final int bl_unFocused_activated = 475;
        public static final int bl_unFocused_drawable = 476;
        public static final int bl_unFocused_gradient_angle = 477;
        public static final int bl_unFocused_gradient_centerColor = 478;
        public static final int bl_unFocused_gradient_centerX = 479;
        public static final int bl_unFocused_gradient_centerY = 480;
        public static final int bl_unFocused_gradient_endColor = 481;
        public static final int bl_unFocused_gradient_gradientRadius = 482;
        public static final int bl_unFocused_gradient_startColor = 483;
        public static final int bl_unFocused_gradient_type = 484;
        public static final int bl_unFocused_gradient_useLevel = 485;
        public static final int bl_unFocused_hovered = 486;
        public static final int bl_unFocused_solid_color = 487;
        public static final int bl_unFocused_stroke_color = 488;
        public static final int bl_unFocused_textColor = 489;
        public static final int bl_unPressed_drawable = 490;
        public static final int bl_unPressed_gradient_angle = 491;
        public static final int bl_unPressed_gradient_centerColor = 492;
        public static final int bl_unPressed_gradient_centerX = 493;
        public static final int bl_unPressed_gradient_centerY = 494;
        public static final int bl_unPressed_gradient_endColor = 495;
        public static final int bl_unPressed_gradient_gradientRadius = 496;
        public static final int bl_unPressed_gradient_startColor = 497;
        public static final int bl_unPressed_gradient_type = 498;
        public static final int bl_unPressed_gradient_useLevel = 499;
        public static final int bl_unPressed_solid_color = 500;
        public static final int bl_unPressed_stroke_color = 501;
        public static final int bl_unPressed_textColor = 502;
        public static final int bl_unSelected_drawable = 503;
        public static final int bl_unSelected_gradient_angle = 504;
        public static final int bl_unSelected_gradient_centerColor = 505;
        public static final int bl_unSelected_gradient_centerX = 506;
        public static final int bl_unSelected_gradient_centerY = 507;
        public static final int bl_unSelected_gradient_endColor = 508;
    /**
     * Values here run from 1467 to 1818 with no gaps, 352 entries in all. They also rise in ASCII
     * name order, and they do not collide with any anim or array value.
     */

        /**
         * This is the lowest value in attr. Entries that sort after it are numbered upward from
         * here, one per name.
         */
        public static final int srlEnablePullToCloseTwoLevel = 1467;

        public static final int srlEnablePureScrollMode = 1468;

        public static final int srlEnableRefresh = 1469;

        public static final int srlEnableScrollContentWhenLoaded = 1470;

        public static final int srlEnableScrollContentWhenRefreshed = 1471;

        public static final int srlEnableTwoLevel = 1472;

        public static final int srlFinishDuration = 1473;

        public static final int srlFixedFooterViewId = 1474;

        public static final int srlFixedHeaderViewId = 1475;

        public static final int srlFloorBottomDragLayoutRate = 1476;

        public static final int srlFloorDuration = 1477;

        public static final int srlFloorOpenLayoutRate = 1478;

        public static final int srlFloorRage = 1479;

        public static final int srlFloorRate = 1480;

        public static final int srlFooterHeight = 1481;

        public static final int srlFooterInsetStart = 1482;

        public static final int srlFooterMaxDragRate = 1483;

        public static final int srlFooterTranslationViewId = 1484;

        public static final int srlFooterTriggerRate = 1485;

        public static final int srlHeaderHeight = 1486;

        public static final int srlHeaderInsetStart = 1487;

        public static final int srlHeaderMaxDragRate = 1488;

        public static final int srlHeaderTranslationViewId = 1489;

        public static final int srlHeaderTriggerRate = 1490;

        public static final int srlMaxRage = 1491;

        public static final int srlMaxRate = 1492;

        public static final int srlNormalColor = 1493;

        public static final int srlPrimaryColor = 1494;

        public static final int srlReboundDuration = 1495;

        public static final int srlRefreshRage = 1496;

        public static final int srlRefreshRate = 1497;

        public static final int srlTextFailed = 1498;

        public static final int srlTextFinish = 1499;

        public static final int srlTextLoading = 1500;

        public static final int srlTextNothing = 1501;

        public static final int srlTextPulling = 1502;

        public static final int srlTextRefreshing = 1503;

        public static final int srlTextRelease = 1504;

        public static final int srlTextSecondary = 1505;

        public static final int srlTextSizeTime = 1506;

        public static final int srlTextSizeTitle = 1507;

        public static final int srlTextTimeMarginTop = 1508;

        public static final int srlTextUpdate = 1509;

        public static final int stackFromEnd = 1510;

        public static final int staggered = 1511;

        public static final int startDelay = 1512;

        public static final int startIconCheckable = 1513;

        public static final int startIconContentDescription = 1514;

        public static final int startIconDrawable = 1515;

        public static final int startIconTint = 1516;

        public static final int startIconTintMode = 1517;

        public static final int state_above_anchor = 1518;

        public static final int state_collapsed = 1519;

        public static final int state_collapsible = 1520;

        public static final int state_dragged = 1521;

        public static final int state_liftable = 1522;

        public static final int state_lifted = 1523;

        public static final int statusBarBackground = 1524;

        public static final int statusBarForeground = 1525;

        public static final int statusBarScrim = 1526;

        public static final int stickyOffset = 1527;

        public static final int stl_clickable = 1528;

        public static final int stl_customTabTextLayoutId = 1529;

        public static final int stl_customTabTextViewId = 1530;

        public static final int stl_defaultTabBackground = 1531;

        public static final int stl_defaultTabTextAllCaps = 1532;

        public static final int stl_defaultTabTextColor = 1533;

        public static final int stl_defaultTabTextHorizontalPadding = 1534;

        public static final int stl_defaultTabTextMinWidth = 1535;

        public static final int stl_defaultTabTextSize = 1536;

        public static final int stl_distributeEvenly = 1537;

        public static final int stl_dividerColor = 1538;

        public static final int stl_dividerColors = 1539;

        public static final int stl_dividerThickness = 1540;

        public static final int stl_drawDecorationAfterTab = 1541;

        public static final int stl_indicatorAlwaysInCenter = 1542;

        public static final int stl_indicatorColor = 1543;

        public static final int stl_indicatorColors = 1544;

        public static final int stl_indicatorCornerRadius = 1545;

        public static final int stl_indicatorGravity = 1546;

        public static final int stl_indicatorInFront = 1547;

        public static final int stl_indicatorInterpolation = 1548;

        public static final int stl_indicatorThickness = 1549;

        public static final int stl_indicatorWidth = 1550;

        public static final int stl_indicatorWithoutPadding = 1551;

        public static final int stl_overlineColor = 1552;

        public static final int stl_overlineThickness = 1553;

        public static final int stl_titleOffset = 1554;

        public static final int stl_underlineColor = 1555;

        public static final int stl_underlineThickness = 1556;

        public static final int strokeColor = 1557;

        public static final int strokeWidth = 1558;

        public static final int subMenuArrow = 1559;

        public static final int submitBackground = 1560;

        public static final int subtitle = 1561;

        public static final int subtitleTextAppearance = 1562;

        public static final int subtitleTextColor = 1563;

        public static final int subtitleTextStyle = 1564;

        public static final int suffixText = 1565;

        public static final int suffixTextAppearance = 1566;

        public static final int suffixTextColor = 1567;

        public static final int suggestionRowLayout = 1568;

        public static final int surface_type = 1569;

        public static final int swipeEnable = 1570;

        public static final int switchMinWidth = 1571;

        public static final int switchPadding = 1572;

        public static final int switchStyle = 1573;

        public static final int switchTextAppearance = 1574;

        public static final int tabBackground = 1575;

        public static final int tabContentStart = 1576;

        public static final int tabGravity = 1577;

        public static final int tabIconTint = 1578;

        public static final int tabIconTintMode = 1579;

        public static final int tabIndicator = 1580;

        public static final int tabIndicatorAnimationDuration = 1581;

        public static final int tabIndicatorColor = 1582;

        public static final int tabIndicatorFullWidth = 1583;

        public static final int tabIndicatorGravity = 1584;

        public static final int tabIndicatorHeight = 1585;

        public static final int tabInlineLabel = 1586;

        public static final int tabMaxWidth = 1587;

        public static final int tabMinWidth = 1588;

        public static final int tabMode = 1589;

        public static final int tabPadding = 1590;

        public static final int tabPaddingBottom = 1591;

        public static final int tabPaddingEnd = 1592;

        public static final int tabPaddingLeftRight = 1593;

        public static final int tabPaddingStart = 1594;

        public static final int tabPaddingTop = 1595;

        public static final int tabRippleColor = 1596;

        public static final int tabSelectedTextColor = 1597;

        public static final int tabStyle = 1598;

        public static final int tabTextAppearance = 1599;

        public static final int tabTextColor = 1600;

        public static final int tabUnboundedRipple = 1601;

        public static final int targetClass = 1602;

        public static final int targetId = 1603;

        public static final int targetName = 1604;

        public static final int telltales_tailColor = 1605;

        public static final int telltales_tailScale = 1606;

        public static final int telltales_velocityMode = 1607;

        public static final int text = 1608;

        public static final int textAllCaps = 1609;

        public static final int textAppearanceBody1 = 1610;

        public static final int textAppearanceBody2 = 1611;

        public static final int textAppearanceButton = 1612;

        public static final int textAppearanceCaption = 1613;

        public static final int textAppearanceHeadline1 = 1614;

        public static final int textAppearanceHeadline2 = 1615;

        public static final int textAppearanceHeadline3 = 1616;

        public static final int textAppearanceHeadline4 = 1617;

        public static final int textAppearanceHeadline5 = 1618;

        public static final int textAppearanceHeadline6 = 1619;

        public static final int textAppearanceLargePopupMenu = 1620;

        public static final int textAppearanceLineHeightEnabled = 1621;

        public static final int textAppearanceListItem = 1622;

        public static final int textAppearanceListItemSecondary = 1623;

        public static final int textAppearanceListItemSmall = 1624;

        public static final int textAppearanceOverline = 1625;

        public static final int textAppearancePopupMenuHeader = 1626;

        public static final int textAppearanceSearchResultSubtitle = 1627;

        public static final int textAppearanceSearchResultTitle = 1628;

        public static final int textAppearanceSmallPopupMenu = 1629;

        public static final int textAppearanceSubtitle1 = 1630;

        public static final int textAppearanceSubtitle2 = 1631;

        public static final int textColorAlertDialogListItem = 1632;

        public static final int textColorError = 1633;

        public static final int textColorSearchUrl = 1634;

        public static final int textEndPadding = 1635;

        public static final int textInputLayoutFocusedRectEnabled = 1636;

        public static final int textInputStyle = 1637;

        public static final int textLeft = 1638;

        public static final int textLeftColor = 1639;

        public static final int textLocale = 1640;

        public static final int textRight = 1641;

        public static final int textRightColor = 1642;

        public static final int textStartPadding = 1643;

        /**
         * Because ASCII puts uppercase before lowercase, thPrimaryColor (1644) sorts ahead of
         * theme (1645). That ordering holds even though "theme" looks shorter and simpler.
         */
        public static final int thPrimaryColor = 1644;

        public static final int theme = 1645;

        public static final int themeLineHeight = 1646;

        public static final int thickness = 1647;

        public static final int thumbColor = 1648;

        public static final int thumbElevation = 1649;

        public static final int thumbHeight = 1650;

        public static final int thumbRadius = 1651;

        public static final int thumbTextPadding = 1652;

        public static final int thumbTint = 1653;

        public static final int thumbTintMode = 1654;

        public static final int tickColor = 1655;

        public static final int tickColorActive = 1656;

        public static final int tickColorInactive = 1657;

        public static final int tickMark = 1658;

        public static final int tickMarkTint = 1659;

        public static final int tickMarkTintMode = 1660;

        public static final int time = 1661;

        public static final int tint = 1662;

        public static final int tintMode = 1663;

        /**
         * Names that extend another name sort right after it. So title is 1664, titleEnabled is
         * 1665, and the titleMargin group follows in order.
         */
        public static final int title = 1664;

        public static final int titleEnabled = 1665;

        public static final int titleMargin = 1666;

        public static final int titleMarginBottom = 1667;

        public static final int titleMarginEnd = 1668;

        public static final int titleMarginStart = 1669;

        public static final int titleMarginTop = 1670;

        public static final int titleMargins = 1671;

        public static final int titleText = 1672;

        public static final int titleTextAppearance = 1673;

        public static final int titleTextColor = 1674;

        public static final int titleTextStyle = 1675;

        public static final int tl_bar_color = 1676;

        public static final int tl_bar_stroke_color = 1677;

        public static final int tl_bar_stroke_width = 1678;

        public static final int tl_divider_color = 1679;

        public static final int tl_divider_padding = 1680;

        public static final int tl_divider_width = 1681;

        public static final int tl_iconGravity = 1682;

        public static final int tl_iconHeight = 1683;

        public static final int tl_iconMargin = 1684;

        public static final int tl_iconVisible = 1685;

        public static final int tl_iconWidth = 1686;

        public static final int tl_indicator_anim_duration = 1687;

        public static final int tl_indicator_anim_enable = 1688;

        public static final int tl_indicator_bounce_enable = 1689;

        public static final int tl_indicator_color = 1690;

        public static final int tl_indicator_corner_radius = 1691;

        public static final int tl_indicator_drawable = 1692;

        public static final int tl_indicator_gravity = 1693;

        public static final int tl_indicator_height = 1694;

        public static final int tl_indicator_margin_bottom = 1695;

        public static final int tl_indicator_margin_left = 1696;

        public static final int tl_indicator_margin_right = 1697;

        public static final int tl_indicator_margin_top = 1698;

        public static final int tl_indicator_style = 1699;

        public static final int tl_indicator_width = 1700;

        public static final int tl_indicator_width_equal_title = 1701;

        public static final int tl_tab_padding = 1702;

        public static final int tl_tab_space_equal = 1703;

        public static final int tl_tab_width = 1704;

        public static final int tl_textAllCaps = 1705;

        public static final int tl_textBold = 1706;

        public static final int tl_textSelectColor = 1707;

        public static final int tl_textSelectSize = 1708;

        public static final int tl_textUnselectColor = 1709;

        public static final int tl_textsize = 1710;

        public static final int tl_underline_color = 1711;

        public static final int tl_underline_gravity = 1712;

        public static final int tl_underline_height = 1713;

        /**
         * toScene (1714) sorts before toolbarId (1715) because uppercase S comes before lowercase
         * o in ASCII.
         */
        public static final int toScene = 1714;

        public static final int toolbarId = 1715;

        public static final int toolbarNavigationButtonStyle = 1716;

        public static final int toolbarStyle = 1717;

        public static final int tooltipForegroundColor = 1718;

        public static final int tooltipFrameBackground = 1719;

        public static final int tooltipStyle = 1720;

        public static final int tooltipText = 1721;

        public static final int touchAnchorId = 1722;

        public static final int touchAnchorSide = 1723;

        public static final int touchRegionId = 1724;

        /**
         * touch_target_height (1725) comes after touchRegionId (1724). This is because an
         * uppercase R sorts before the underscore, so mixed naming styles still interleave by
         * character code.
         */
        public static final int touch_target_height = 1725;

        public static final int track = 1726;

        public static final int trackColor = 1727;

        public static final int trackColorActive = 1728;

        public static final int trackColorInactive = 1729;

        public static final int trackHeight = 1730;

        public static final int trackTint = 1731;

        public static final int trackTintMode = 1732;

        public static final int transition = 1733;

        public static final int transitionDisable = 1734;

        public static final int transitionEasing = 1735;

        public static final int transitionFlags = 1736;

        public static final int transitionOrdering = 1737;

        public static final int transitionPathRotate = 1738;

        public static final int transitionShapeAppearance = 1739;

        public static final int transitionVisibilityMode = 1740;

        public static final int triggerId = 1741;

        public static final int triggerReceiver = 1742;

        public static final int triggerSlack = 1743;

        public static final int ttcIndex = 1744;

        public static final int ucrop_artv_ratio_title = 1745;

        public static final int ucrop_artv_ratio_x = 1746;

        public static final int ucrop_artv_ratio_y = 1747;

        public static final int ucrop_aspect_ratio_x = 1748;

        public static final int ucrop_aspect_ratio_y = 1749;

        public static final int ucrop_circle_dimmed_layer = 1750;

        public static final int ucrop_dimmed_color = 1751;

        public static final int ucrop_frame_color = 1752;

        public static final int ucrop_frame_stroke_size = 1753;

        public static final int ucrop_grid_color = 1754;

        public static final int ucrop_grid_column_count = 1755;

        public static final int ucrop_grid_row_count = 1756;

        public static final int ucrop_grid_stroke_size = 1757;

        public static final int ucrop_show_frame = 1758;

        public static final int ucrop_show_grid = 1759;

        public static final int ucrop_show_oval_crop_frame = 1760;

        public static final int underLayoutColor = 1761;

        public static final int underlineColor = 1762;

        public static final int underlineHeight = 1763;

        public static final int unplayed_color = 1764;

        public static final int useCompatPadding = 1765;

        public static final int useMaterialThemeColors = 1766;

        public static final int use_artwork = 1767;

        public static final int use_controller = 1768;

        public static final int use_type = 1769;

        /**
         * values is an ordinary field name here. It does not clash with the enum values() method,
         * since that applies only to enum types.
         */
        public static final int values = 1770;

        public static final int verticalOffset = 1771;

        public static final int viewAspectRatio = 1772;

        public static final int viewInflaterClass = 1773;

        public static final int visibilityMode = 1774;

        public static final int voiceIcon = 1775;

        public static final int vpiCirclePageIndicatorStyle = 1776;

        public static final int vpiIconPageIndicatorStyle = 1777;

        public static final int vpiLinePageIndicatorStyle = 1778;

        public static final int vpiTabPageIndicatorStyle = 1779;

        public static final int vpiTitlePageIndicatorStyle = 1780;

        public static final int vpiUnderlinePageIndicatorStyle = 1781;

        public static final int warmth = 1782;

        public static final int waveDecay = 1783;

        public static final int waveOffset = 1784;

        public static final int wavePeriod = 1785;

        public static final int waveShape = 1786;

        public static final int waveVariesBy = 1787;

        public static final int windowActionBar = 1788;

        public static final int windowActionBarOverlay = 1789;

        public static final int windowActionModeOverlay = 1790;

        public static final int windowFixedHeightMajor = 1791;

        public static final int windowFixedHeightMinor = 1792;

        public static final int windowFixedWidthMajor = 1793;

        public static final int windowFixedWidthMinor = 1794;

        public static final int windowMinWidthMajor = 1795;

        public static final int windowMinWidthMinor = 1796;

        public static final int windowNoTitle = 1797;

        public static final int wshAccentColor = 1798;

        public static final int wshPrimaryColor = 1799;

        public static final int wshShadowColor = 1800;

        public static final int wshShadowRadius = 1801;

        public static final int yearSelectedStyle = 1802;

        public static final int yearStyle = 1803;

        public static final int yearTodayStyle = 1804;

        /**
         * These are the last names in ASCII order, so they hold the top of the range. zScaleType
         * at 1818 is the highest value in the file.
         */
        public static final int zAsCircle = 1805;

        public static final int zAsRoundRect = 1806;

        public static final int zBorderColor = 1807;

        public static final int zBorderWidth = 1808;

        public static final int zPlaceholder = 1809;

        public static final int zPlaceholderScaleType = 1810;

        public static final int zProcessor = 1811;

        public static final int zProcessorOffsetX = 1812;

        public static final int zProcessorOffsetY = 1813;

        public static final int zRatio = 1814;

        public static final int zResizeHeight = 1815;

        public static final int zResizeWidth = 1816;

        public static final int zRoundRectRadius = 1817;

        /**
         * Every value in the file is distinct. That means any mix of these constants from
         * different nested classes can appear together as case labels in one switch.
         */
        public static final int zScaleType = 1818;
    }

    /**
     * Ids run in one unbroken sequence from 1819 to 1829, one per name in sorted name order. Keep
     * each number unique within this class, because code that branches on these values cannot tell
     * two equal ids apart.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1819;
        public static final int abc_action_bar_embed_tabs_pre_jb = 1820;
        public static final int abc_action_bar_expanded_action_views_exclusive = 1821;
        public static final int abc_allow_stacked_button_bar = 1822;
        public static final int abc_config_actionMenuItemAllCaps = 1823;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 1824;
        public static final int abc_config_closeDialogWhenTouchOutside = 1825;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1826;
        public static final int default_underline_indicator_fades = 1827;
        /**
         * Use the name exactly as written. Callers match on the identifier, so renaming it breaks
         * every reference at compile time.
         */
        public static final int isTablet = 1828;
        public static final int mtrl_btn_textappearance_all_caps = 1829;
    }

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * javac copies the number into each class that reads it, and these fields can serve as switch case
 * labels or annotation arguments. A changed number reaches only code recompiled against this
 * class. Callers compiled earlier keep the number they saw. No field here holds 0 or a negative
 * number, so 0 matches no entry.
 */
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
    /**
     * Ids run from 2382 to 2409 with no gaps, giving 28 names for 28 numbers. They follow the same
     * name-sorted order as the other groups, and their range does not overlap the bool or attr
     * numbers here.
     */
        public static final int ui_bg = 2382;
        public static final int ui_bg_pressed = 2383;
        public static final int ui_text = 2384;
        public static final int ui_text_gray = 2385;
        /**
         * Names that differ only in their suffix still get separate, adjacent ids. Here the two
         * theme variants are 2386 and 2387, so code has to refer to each one by name.
         */
        public static final int unionpay_main_bg_blue_theme = 2386;
        public static final int unionpay_main_bg_red_theme = 2387;
        public static final int unselectTxt = 2388;
        public static final int vpi__background_holo_dark = 2389;
        public static final int vpi__background_holo_light = 2390;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2391;
        public static final int vpi__bright_foreground_disabled_holo_light = 2392;
        public static final int vpi__bright_foreground_holo_dark = 2393;
        public static final int vpi__bright_foreground_holo_light = 2394;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2395;
        public static final int vpi__bright_foreground_inverse_holo_light = 2396;
        public static final int vpi__dark_theme = 2397;
        public static final int vpi__light_theme = 2398;
        public static final int white = 2399;
        /**
         * The order is plain character order, not the order of the meaning in the name. This is
         * why "white_f5" (2400) comes before "white_fifty_percent" (2401): '5' sorts before 'i'.
         */
        public static final int white_f5 = 2400;
        public static final int white_fifty_percent = 2401;
        public static final int white_forty_percent = 2402;
        public static final int white_ninety_percent = 2403;
        public static final int white_seventy_percent = 2404;
        public static final int white_sixty_percent = 2405;
        public static final int white_ten_percent = 2406;
        public static final int white_thirty_percent = 2407;
        public static final int white_twenty_percent = 2408;
        public static final int window_background = 2409;
  }

/**
 * Holds only int constants grouped by kind in nested classes, with no methods or state. Each field
 * is static, final and set from a constant expression, so Java copies its value into every class
 * that reads it at compile time. Changing a number here has no effect on an already compiled
 * reader until that reader is compiled again. Because they are constant expressions, these fields
 * can also be used as switch case labels and as annotation arguments. A plain static field would
 * allow neither.
 */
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
/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into each class that reads them, so a changed value only reaches a
 * caller once that caller is recompiled. Being constants, they can also serve as switch case
 * labels and annotation arguments.
 */
    /**
     * The values are unique and consecutive. They rise in the ASCII order of the field names, not
     * in the order the lines appear in this file and not by the number in the name. For example,
     * dp_300 holds 2872, not 300.
     */
      /**
       * The underscore sorts after every digit in ASCII, so dp_2_5 comes right after dp_299 (2868,
       * near the end of this class) and right before dp_3 (2870).
       */
      public static final int dp_2_5=2869;
      public static final int dp_3=2870;
      /**
       * dp_30 is 2871 but dp_31 is 2882, because the ten names dp_300 to dp_309 sort between them:
       * 2871 + 1 + 10 = 2882. Adding or removing a name that sorts before another name shifts that
       * later value by one.
       */
      public static final int dp_30=2871;
      public static final int dp_300=2872;
      public static final int dp_301=2873;
      public static final int dp_302=2874;
      public static final int dp_303=2875;
      public static final int dp_304=2876;
      public static final int dp_305=2877;
      public static final int dp_306=2878;
      public static final int dp_307=2879;
      public static final int dp_308=2880;
      public static final int dp_309=2881;
      /**
       * The same pattern holds for every two-digit name from 31 to 76. For example, dp_31 (2882)
       * is followed by dp_310 to dp_319 (2883 to 2892), and then dp_32 is 2893.
       */
      public static final int dp_31=2882;
      public static final int dp_310=2883;
      public static final int dp_311=2884;
      public static final int dp_312=2885;
      public static final int dp_313=2886;
      public static final int dp_314=2887;
      public static final int dp_315=2888;
      public static final int dp_316=2889;
      public static final int dp_317=2890;
      public static final int dp_318=2891;
      public static final int dp_319=2892;
      public static final int dp_32=2893;
      public static final int dp_320=2894;
      public static final int dp_321=2895;
      public static final int dp_322=2896;
      public static final int dp_323=2897;
      public static final int dp_324=2898;
      public static final int dp_325=2899;
      public static final int dp_326=2900;
      public static final int dp_327=2901;
      public static final int dp_328=2902;
      public static final int dp_329=2903;
      public static final int dp_33=2904;
      public static final int dp_330=2905;
      public static final int dp_331=2906;
      public static final int dp_332=2907;
      public static final int dp_333=2908;
      public static final int dp_334=2909;
      public static final int dp_335=2910;
      public static final int dp_336=2911;
      public static final int dp_337=2912;
      public static final int dp_338=2913;
      public static final int dp_339=2914;
      public static final int dp_34=2915;
      public static final int dp_340=2916;
      public static final int dp_341=2917;
      public static final int dp_342=2918;
      public static final int dp_343=2919;
      public static final int dp_344=2920;
      public static final int dp_345=2921;
      public static final int dp_346=2922;
      public static final int dp_347=2923;
      public static final int dp_348=2924;
      public static final int dp_349=2925;
      public static final int dp_35=2926;
      public static final int dp_350=2927;
      public static final int dp_351=2928;
      public static final int dp_352=2929;
      public static final int dp_353=2930;
      public static final int dp_354=2931;
      public static final int dp_355=2932;
      public static final int dp_356=2933;
      public static final int dp_357=2934;
      public static final int dp_358=2935;
      public static final int dp_359=2936;
      public static final int dp_36=2937;
      public static final int dp_360=2938;
      public static final int dp_361=2939;
      public static final int dp_362=2940;
      public static final int dp_363=2941;
      public static final int dp_364=2942;
      public static final int dp_365=2943;
      public static final int dp_366=2944;
      public static final int dp_367=2945;
      public static final int dp_368=2946;
      public static final int dp_369=2947;
      public static final int dp_37=2948;
      public static final int dp_370=2949;
      public static final int dp_371=2950;
      public static final int dp_372=2951;
      public static final int dp_373=2952;
      public static final int dp_374=2953;
      public static final int dp_375=2954;
      public static final int dp_376=2955;
      public static final int dp_377=2956;
      public static final int dp_378=2957;
      public static final int dp_379=2958;
      public static final int dp_38=2959;
      public static final int dp_380=2960;
      public static final int dp_381=2961;
      public static final int dp_382=2962;
      public static final int dp_383=2963;
      public static final int dp_384=2964;
      public static final int dp_385=2965;
      public static final int dp_386=2966;
      public static final int dp_387=2967;
      public static final int dp_388=2968;
      public static final int dp_389=2969;
      /**
       * dp_39 (2970) is followed by dp_390 to dp_399 (2971 to 2980). dp_3_5 then takes 2981 and
       * dp_4 takes 2982.
       */
      public static final int dp_39=2970;
      public static final int dp_390=2971;
      public static final int dp_391=2972;
      public static final int dp_392=2973;
      public static final int dp_393=2974;
      public static final int dp_394=2975;
      public static final int dp_395=2976;
      public static final int dp_396=2977;
      public static final int dp_397=2978;
      public static final int dp_398=2979;
      public static final int dp_399=2980;
      /**
       * dp_3_5 sorts after dp_399 because the underscore is greater than any digit in ASCII. Its
       * value therefore falls between the 3xx and the 4xx names, even though the name reads as a
       * smaller number than dp_4.
       */
      public static final int dp_3_5=2981;
      /**
       * dp_4 is 2982, one above dp_3_5 (2981) and one below dp_40 (2983). The 4xx names follow the
       * same layout as the 3xx names.
       */
      public static final int dp_4=2982;
      public static final int dp_40=2983;
      public static final int dp_400=2984;
      public static final int dp_401=2985;
      public static final int dp_402=2986;
      public static final int dp_403=2987;
      public static final int dp_404=2988;
      public static final int dp_405=2989;
      public static final int dp_406=2990;
      public static final int dp_407=2991;
      public static final int dp_408=2992;
      public static final int dp_409=2993;
      public static final int dp_41=2994;
      public static final int dp_410=2995;
      public static final int dp_411=2996;
      public static final int dp_412=2997;
      public static final int dp_413=2998;
      public static final int dp_414=2999;
      public static final int dp_415=3000;
      public static final int dp_416=3001;
      public static final int dp_417=3002;
      public static final int dp_418=3003;
      public static final int dp_419=3004;
      public static final int dp_42=3005;
      public static final int dp_420=3006;
      public static final int dp_421=3007;
      public static final int dp_422=3008;
      public static final int dp_423=3009;
      public static final int dp_424=3010;
      public static final int dp_425=3011;
      public static final int dp_426=3012;
      public static final int dp_427=3013;
      public static final int dp_428=3014;
      public static final int dp_429=3015;
      public static final int dp_43=3016;
      public static final int dp_430=3017;
      public static final int dp_431=3018;
      public static final int dp_432=3019;
      public static final int dp_433=3020;
      public static final int dp_434=3021;
      public static final int dp_435=3022;
      public static final int dp_436=3023;
      public static final int dp_437=3024;
      public static final int dp_438=3025;
      public static final int dp_439=3026;
      public static final int dp_44=3027;
      public static final int dp_440=3028;
      public static final int dp_441=3029;
      public static final int dp_442=3030;
      public static final int dp_443=3031;
      public static final int dp_444=3032;
      public static final int dp_445=3033;
      public static final int dp_446=3034;
      public static final int dp_447=3035;
      public static final int dp_448=3036;
      public static final int dp_449=3037;
      public static final int dp_45=3038;
      public static final int dp_450=3039;
      public static final int dp_451=3040;
      public static final int dp_452=3041;
      public static final int dp_453=3042;
      public static final int dp_454=3043;
      public static final int dp_455=3044;
      public static final int dp_456=3045;
      public static final int dp_457=3046;
      public static final int dp_458=3047;
      public static final int dp_459=3048;
      public static final int dp_46=3049;
      public static final int dp_460=3050;
      public static final int dp_461=3051;
      public static final int dp_462=3052;
      public static final int dp_463=3053;
      public static final int dp_464=3054;
      public static final int dp_465=3055;
      public static final int dp_466=3056;
      public static final int dp_467=3057;
      public static final int dp_468=3058;
      public static final int dp_469=3059;
      public static final int dp_47=3060;
      public static final int dp_470=3061;
      public static final int dp_471=3062;
      public static final int dp_472=3063;
      public static final int dp_473=3064;
      public static final int dp_474=3065;
      public static final int dp_475=3066;
      public static final int dp_476=3067;
      public static final int dp_477=3068;
      public static final int dp_478=3069;
      public static final int dp_479=3070;
      public static final int dp_48=3071;
      public static final int dp_480=3072;
      public static final int dp_481=3073;
      public static final int dp_482=3074;
      public static final int dp_483=3075;
      public static final int dp_484=3076;
      public static final int dp_485=3077;
      public static final int dp_486=3078;
      public static final int dp_487=3079;
      public static final int dp_488=3080;
      public static final int dp_489=3081;
      public static final int dp_49=3082;
      public static final int dp_490=3083;
      public static final int dp_491=3084;
      public static final int dp_492=3085;
      public static final int dp_493=3086;
      public static final int dp_494=3087;
      public static final int dp_495=3088;
      public static final int dp_496=3089;
      public static final int dp_497=3090;
      public static final int dp_498=3091;
      public static final int dp_499=3092;
      /**
       * dp_4_5 (3093) fits between dp_499 (3092) and dp_5 (3094) for the same reason that dp_3_5
       * fits after dp_399.
       */
      public static final int dp_4_5=3093;
      public static final int dp_5=3094;
      public static final int dp_50=3095;
      public static final int dp_500=3096;
      public static final int dp_501=3097;
      public static final int dp_502=3098;
      public static final int dp_503=3099;
      public static final int dp_504=3100;
      public static final int dp_505=3101;
      public static final int dp_506=3102;
      public static final int dp_507=3103;
      public static final int dp_508=3104;
      public static final int dp_509=3105;
      public static final int dp_51=3106;
      public static final int dp_510=3107;
      public static final int dp_511=3108;
      public static final int dp_512=3109;
      public static final int dp_513=3110;
      public static final int dp_514=3111;
      public static final int dp_515=3112;
      public static final int dp_516=3113;
      public static final int dp_517=3114;
      public static final int dp_518=3115;
      public static final int dp_519=3116;
      public static final int dp_52=3117;
      public static final int dp_520=3118;
      public static final int dp_521=3119;
      public static final int dp_522=3120;
      public static final int dp_523=3121;
      public static final int dp_524=3122;
      public static final int dp_525=3123;
      public static final int dp_526=3124;
      public static final int dp_527=3125;
      public static final int dp_528=3126;
      public static final int dp_529=3127;
      public static final int dp_53=3128;
      public static final int dp_530=3129;
      public static final int dp_531=3130;
      public static final int dp_532=3131;
      public static final int dp_533=3132;
      public static final int dp_534=3133;
      public static final int dp_535=3134;
      public static final int dp_536=3135;
      public static final int dp_537=3136;
      public static final int dp_538=3137;
      public static final int dp_539=3138;
      public static final int dp_54=3139;
      public static final int dp_540=3140;
      public static final int dp_541=3141;
      public static final int dp_542=3142;
      public static final int dp_543=3143;
      public static final int dp_544=3144;
      public static final int dp_545=3145;
      public static final int dp_546=3146;
      public static final int dp_547=3147;
      public static final int dp_548=3148;
      public static final int dp_549=3149;
      public static final int dp_55=3150;
      public static final int dp_550=3151;
      public static final int dp_551=3152;
      public static final int dp_552=3153;
      public static final int dp_553=3154;
      public static final int dp_554=3155;
      public static final int dp_555=3156;
      public static final int dp_556=3157;
      public static final int dp_557=3158;
      public static final int dp_558=3159;
      public static final int dp_559=3160;
      public static final int dp_56=3161;
      public static final int dp_560=3162;
      public static final int dp_561=3163;
      public static final int dp_562=3164;
      public static final int dp_563=3165;
      public static final int dp_564=3166;
      public static final int dp_565=3167;
      public static final int dp_566=3168;
      public static final int dp_567=3169;
      public static final int dp_568=3170;
      public static final int dp_569=3171;
      public static final int dp_57=3172;
      public static final int dp_570=3173;
      public static final int dp_571=3174;
      public static final int dp_572=3175;
      public static final int dp_573=3176;
      public static final int dp_574=3177;
      public static final int dp_575=3178;
      public static final int dp_576=3179;
      public static final int dp_577=3180;
      public static final int dp_578=3181;
      public static final int dp_579=3182;
      public static final int dp_58=3183;
      public static final int dp_580=3184;
      public static final int dp_581=3185;
      public static final int dp_582=3186;
      public static final int dp_583=3187;
      public static final int dp_584=3188;
      public static final int dp_585=3189;
      public static final int dp_586=3190;
      public static final int dp_587=3191;
      public static final int dp_588=3192;
      public static final int dp_589=3193;
      public static final int dp_59=3194;
      public static final int dp_590=3195;
      public static final int dp_591=3196;
      public static final int dp_592=3197;
      public static final int dp_593=3198;
      public static final int dp_594=3199;
      public static final int dp_595=3200;
      public static final int dp_596=3201;
      public static final int dp_597=3202;
      public static final int dp_598=3203;
      public static final int dp_599=3204;
      /**
       * dp_6 is 3205, directly after dp_599 (3204), because no name like dp_5_5 sorts between
       * them.
       */
      public static final int dp_6=3205;
      public static final int dp_60=3206;
      public static final int dp_600=3207;
      public static final int dp_601=3208;
      public static final int dp_602=3209;
      public static final int dp_603=3210;
      public static final int dp_604=3211;
      public static final int dp_605=3212;
      public static final int dp_606=3213;
      public static final int dp_607=3214;
      public static final int dp_608=3215;
      public static final int dp_609=3216;
      public static final int dp_61=3217;
      public static final int dp_610=3218;
      public static final int dp_611=3219;
      public static final int dp_612=3220;
      public static final int dp_613=3221;
      public static final int dp_614=3222;
      public static final int dp_615=3223;
      public static final int dp_616=3224;
      public static final int dp_617=3225;
      public static final int dp_618=3226;
      public static final int dp_619=3227;
      public static final int dp_62=3228;
      public static final int dp_620=3229;
      public static final int dp_621=3230;
      public static final int dp_622=3231;
      public static final int dp_623=3232;
      public static final int dp_624=3233;
      public static final int dp_625=3234;
      public static final int dp_626=3235;
      public static final int dp_627=3236;
      public static final int dp_628=3237;
      public static final int dp_629=3238;
      public static final int dp_63=3239;
      public static final int dp_630=3240;
      public static final int dp_631=3241;
      public static final int dp_632=3242;
      public static final int dp_633=3243;
      public static final int dp_634=3244;
      public static final int dp_635=3245;
      public static final int dp_636=3246;
      public static final int dp_637=3247;
      public static final int dp_638=3248;
      public static final int dp_639=3249;
      public static final int dp_64=3250;
      public static final int dp_640=3251;
      public static final int dp_641=3252;
      public static final int dp_642=3253;
      public static final int dp_643=3254;
      public static final int dp_644=3255;
      public static final int dp_645=3256;
      public static final int dp_646=3257;
      public static final int dp_647=3258;
      public static final int dp_648=3259;
      public static final int dp_649=3260;
      public static final int dp_65=3261;
      public static final int dp_650=3262;
      public static final int dp_651=3263;
      public static final int dp_652=3264;
      public static final int dp_653=3265;
      public static final int dp_654=3266;
      public static final int dp_655=3267;
      public static final int dp_656=3268;
      public static final int dp_657=3269;
      public static final int dp_658=3270;
      public static final int dp_659=3271;
      public static final int dp_66=3272;
      public static final int dp_660=3273;
      public static final int dp_661=3274;
      public static final int dp_662=3275;
      public static final int dp_663=3276;
      public static final int dp_664=3277;
      public static final int dp_665=3278;
      public static final int dp_666=3279;
      public static final int dp_667=3280;
      public static final int dp_668=3281;
      public static final int dp_669=3282;
      public static final int dp_67=3283;
      public static final int dp_670=3284;
      public static final int dp_671=3285;
      public static final int dp_672=3286;
      public static final int dp_673=3287;
      public static final int dp_674=3288;
      public static final int dp_675=3289;
      public static final int dp_676=3290;
      public static final int dp_677=3291;
      public static final int dp_678=3292;
      public static final int dp_679=3293;
      public static final int dp_68=3294;
      public static final int dp_680=3295;
      public static final int dp_681=3296;
      public static final int dp_682=3297;
      public static final int dp_683=3298;
      public static final int dp_684=3299;
      public static final int dp_685=3300;
      public static final int dp_686=3301;
      public static final int dp_687=3302;
      public static final int dp_688=3303;
      public static final int dp_689=3304;
      public static final int dp_69=3305;
      public static final int dp_690=3306;
      public static final int dp_691=3307;
      public static final int dp_692=3308;
      public static final int dp_693=3309;
      public static final int dp_694=3310;
      public static final int dp_695=3311;
      public static final int dp_696=3312;
      public static final int dp_697=3313;
      public static final int dp_698=3314;
      public static final int dp_699=3315;
      /**
       * dp_7 is 3316, directly after dp_699 (3315). The 7xx names shown here stop at dp_767
       * (3391), the highest value in this class.
       */
      public static final int dp_7=3316;
      public static final int dp_70=3317;
      public static final int dp_700=3318;
      public static final int dp_701=3319;
      public static final int dp_702=3320;
      public static final int dp_703=3321;
      public static final int dp_704=3322;
      public static final int dp_705=3323;
      public static final int dp_706=3324;
      public static final int dp_707=3325;
      public static final int dp_708=3326;
      public static final int dp_709=3327;
      public static final int dp_71=3328;
      public static final int dp_710=3329;
      public static final int dp_711=3330;
      public static final int dp_712=3331;
      public static final int dp_713=3332;
      public static final int dp_714=3333;
      public static final int dp_715=3334;
      public static final int dp_716=3335;
      public static final int dp_717=3336;
      public static final int dp_718=3337;
      public static final int dp_719=3338;
      public static final int dp_72=3339;
      public static final int dp_720=3340;
      public static final int dp_721=3341;
      public static final int dp_722=3342;
      public static final int dp_723=3343;
      public static final int dp_724=3344;
      public static final int dp_725=3345;
      public static final int dp_726=3346;
      public static final int dp_727=3347;
      public static final int dp_728=3348;
      public static final int dp_729=3349;
      public static final int dp_73=3350;
      public static final int dp_730=3351;
      public static final int dp_731=3352;
      public static final int dp_732=3353;
      public static final int dp_733=3354;
      public static final int dp_734=3355;
      public static final int dp_735=3356;
      public static final int dp_736=3357;
      public static final int dp_737=3358;
      public static final int dp_738=3359;
      public static final int dp_739=3360;
      public static final int dp_74=3361;
      public static final int dp_740=3362;
      public static final int dp_741=3363;
      public static final int dp_742=3364;
      public static final int dp_743=3365;
      public static final int dp_744=3366;
      public static final int dp_745=3367;
      public static final int dp_746=3368;
      public static final int dp_747=3369;
      public static final int dp_748=3370;
      public static final int dp_749=3371;
      public static final int dp_75=3372;
      public static final int dp_750=3373;
      public static final int dp_751=3374;
      public static final int dp_752=3375;
      public static final int dp_753=3376;
      public static final int dp_754=3377;
      public static final int dp_755=3378;
      public static final int dp_756=3379;
      public static final int dp_757=3380;
      public static final int dp_758=3381;
      public static final int dp_759=3382;
      public static final int dp_76=3383;
      public static final int dp_760=3384;
      public static final int dp_761=3385;
      public static final int dp_762=3386;
      public static final int dp_763=3387;
      public static final int dp_764=3388;
      public static final int dp_765=3389;
      public static final int dp_766=3390;
      /**
       * dp_767 is 3391, the largest value in this class. The next lines restart at a lower value,
       * because the block that follows sorts earlier by name.
       */
      public static final int dp_767=3391;
      /**
       * This block is placed last in the file but holds the lowest values here, 2820 to 2868. It
       * sorts before dp_2_5 by name, and the line order in the file has no effect on any value.
       */
      public static final int dp_255=2820;
      public static final int dp_256=2821;
      public static final int dp_257=2822;
      public static final int dp_258=2823;
      public static final int dp_259=2824;
      /**
       * dp_26 is 2825, directly after dp_259 (2824), and dp_260 to dp_269 follow it. This is the
       * same two-digit-then-three-digit layout seen in the 3xx range.
       */
      public static final int dp_26=2825;
      public static final int dp_260=2826;
      public static final int dp_261=2827;
      public static final int dp_262=2828;
      public static final int dp_263=2829;
      public static final int dp_264=2830;
      public static final int dp_265=2831;
      public static final int dp_266=2832;
      public static final int dp_267=2833;
      public static final int dp_268=2834;
      public static final int dp_269=2835;
      /**
       * dp_27 is 2836: dp_26 (2825) + 1 + the ten names dp_260 to dp_269 = 2836.
       */
      public static final int dp_27=2836;
      public static final int dp_270=2837;
      public static final int dp_271=2838;
      public static final int dp_272=2839;
      public static final int dp_273=2840;
      public static final int dp_274=2841;
      public static final int dp_275=2842;
      public static final int dp_276=2843;
      public static final int dp_277=2844;
      public static final int dp_278=2845;
      public static final int dp_279=2846;
      /**
       * dp_28 is 2847, eleven above dp_27 (2836), following the same rule.
       */
      public static final int dp_28=2847;
      public static final int dp_280=2848;
      public static final int dp_281=2849;
      public static final int dp_282=2850;
      public static final int dp_283=2851;
      public static final int dp_284=2852;
      public static final int dp_285=2853;
      public static final int dp_286=2854;
      public static final int dp_287=2855;
      public static final int dp_288=2856;
      public static final int dp_289=2857;
      /**
       * dp_29 is 2858. The ten names dp_290 to dp_299 then take 2859 to 2868.
       */
      public static final int dp_29=2858;
      public static final int dp_290=2859;
      public static final int dp_291=2860;
      public static final int dp_292=2861;
      public static final int dp_293=2862;
      public static final int dp_294=2863;
      public static final int dp_295=2864;
      public static final int dp_296=2865;
      public static final int dp_297=2866;
      public static final int dp_298=2867;
      /**
       * dp_299 is 2868, exactly one below dp_2_5 (2869) near the top of this class. This joins the
       * two parts of the class into one unbroken run of values.
       */
      public static final int dp_299=2868;
  /**
   * Dimension ids run from 3847 to 4157 with no gaps, 311 in all, in the same byte order of names
   * as the color ids. This range does not overlap 1830 to 1956, so no number here equals one in
   * the color class. Each nested class is its own scope: a name repeated inside one class will not
   * compile, while the same name in both classes is allowed.
   */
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
     * View ids the ButterKnife annotations name. The original numbers were lost with the pieces,
     * so these are new, taken in name order from 0x35a5, above every other value in this file.
     * ButterKnife reads them only as compile-time constants; the _ViewBinding classes bind through
     * R.id.
     */
    public static final class id {
        public static final int btn_contact_shoper = 0x35a5;
        public static final int btn_follow = 0x35a6;
        public static final int btn_request_withdrawal = 0x35a7;
        public static final int btn_shop_around = 0x35a8;
        public static final int cons_douyin = 0x35a9;
        public static final int countDownView = 0x35aa;
        public static final int ct_after_packaging_pass_back = 0x35ab;
        public static final int ct_default_pass_back = 0x35ac;
        public static final int ct_order_go_printing = 0x35ad;
        public static final int ct_order_handle = 0x35ae;
        public static final int ct_promptly_pass_back = 0x35af;
        public static final int ct_promptly_pass_back_tip = 0x35b0;
        public static final int ct_select_class_II = 0x35b1;
        public static final int ct_select_ping_an_old = 0x35b2;
        public static final int ct_select_virtual_account = 0x35b3;
        public static final int ct_send_up_time_pass_back = 0x35b4;
        public static final int ct_stock_up_pass_back = 0x35b5;
        public static final int ct_sync_data_no = 0x35b6;
        public static final int ct_sync_data_yes = 0x35b7;
        public static final int ct_withdraw_bank_card = 0x35b8;
        public static final int ct_withdraw_zfb = 0x35b9;
        public static final int ct_xieyi = 0x35ba;
        public static final int ctv_check_agreement = 0x35bb;
        public static final int cv_send_up_time_custom = 0x35bc;
        public static final int cv_send_up_time_in_advance = 0x35bd;
        public static final int data_view = 0x35be;
        public static final int divider_select_class_II = 0x35bf;
        public static final int divider_select_ping_an_old = 0x35c0;
        public static final int drawer_layout = 0x35c1;
        public static final int editMoney = 0x35c2;
        public static final int editText = 0x35c3;
        public static final int edit_search = 0x35c4;
        public static final int et_address_of_deposit = 0x35c5;
        public static final int et_bank_account_name = 0x35c6;
        public static final int et_bank_no = 0x35c7;
        public static final int et_deposit_bank = 0x35c8;
        public static final int et_douyin_order = 0x35c9;
        public static final int et_message_code = 0x35ca;
        public static final int et_phone_no = 0x35cb;
        public static final int et_search = 0x35cc;
        public static final int et_select_address = 0x35cd;
        public static final int et_subbranch_bank = 0x35ce;
        public static final int et_text = 0x35cf;
        public static final int et_zfb_account = 0x35d0;
        public static final int et_zfb_name = 0x35d1;
        public static final int expand_text = 0x35d2;
        public static final int filter_View = 0x35d3;
        public static final int flow_layout = 0x35d4;
        public static final int gc_list = 0x35d5;
        public static final int goodsCategoryView = 0x35d6;
        public static final int goodsReturnedProgressView = 0x35d7;
        public static final int goods_returned_list_view = 0x35d8;
        public static final int grid_filter = 0x35d9;
        public static final int grid_function = 0x35da;
        public static final int grid_recommend_goods = 0x35db;
        public static final int grid_store_other = 0x35dc;
        public static final int gv_goods_list = 0x35dd;
        public static final int im_close = 0x35de;
        public static final int ivGoodsImage = 0x35df;
        public static final int iv_back = 0x35e0;
        public static final int iv_band_card = 0x35e1;
        public static final int iv_close = 0x35e2;
        public static final int iv_copy = 0x35e3;
        public static final int iv_del_good_credit = 0x35e4;
        public static final int iv_del_pic_info = 0x35e5;
        public static final int iv_good_credit = 0x35e6;
        public static final int iv_goods_image = 0x35e7;
        public static final int iv_id_car_back = 0x35e8;
        public static final int iv_id_car_front = 0x35e9;
        public static final int iv_license_pic = 0x35ea;
        public static final int iv_more = 0x35eb;
        public static final int iv_pic = 0x35ec;
        public static final int iv_pic_info = 0x35ed;
        public static final int iv_promotion_bg = 0x35ee;
        public static final int iv_promotion_time_bg = 0x35ef;
        public static final int iv_promotion_title = 0x35f0;
        public static final int iv_search = 0x35f1;
        public static final int iv_search_image = 0x35f2;
        public static final int iv_select_address_right = 0x35f3;
        public static final int iv_select_arrangement = 0x35f4;
        public static final int iv_send_up_time_custom_tip = 0x35f5;
        public static final int iv_send_up_time_in_advance_tip = 0x35f6;
        public static final int iv_share = 0x35f7;
        public static final int iv_show_type = 0x35f8;
        public static final int iv_shsm = 0x35f9;
        public static final int iv_smart_packing_right_icon = 0x35fa;
        public static final int iv_store = 0x35fb;
        public static final int iv_store_icon = 0x35fc;
        public static final int iv_store_identification = 0x35fd;
        public static final int iv_store_integrity = 0x35fe;
        public static final int iv_store_lv = 0x35ff;
        public static final int iv_store_name = 0x3600;
        public static final int iv_take_picture = 0x3601;
        public static final int iv_title = 0x3602;
        public static final int iv_zfb = 0x3603;
        public static final int layout_2 = 0x3604;
        public static final int liveStreamingView = 0x3605;
        public static final int ll_all_list_layout = 0x3606;
        public static final int ll_argument_layout = 0x3607;
        public static final int ll_bank_card_info = 0x3608;
        public static final int ll_bottom_bar = 0x3609;
        public static final int ll_cart_bottom = 0x360a;
        public static final int ll_color_layout = 0x360b;
        public static final int ll_filtrate_time = 0x360c;
        public static final int ll_filtrate_type = 0x360d;
        public static final int ll_goods_detailes_layout = 0x360e;
        public static final int ll_input_bank_info = 0x360f;
        public static final int ll_input_zfb = 0x3610;
        public static final int ll_item_list = 0x3611;
        public static final int ll_jzb_zfb_info = 0x3612;
        public static final int ll_layout_hot_list = 0x3613;
        public static final int ll_layout_piao = 0x3614;
        public static final int ll_memo_layout = 0x3615;
        public static final int ll_more_spec_layout = 0x3616;
        public static final int ll_promptly_pass_back_worn_icon = 0x3617;
        public static final int ll_recommend = 0x3618;
        public static final int ll_search = 0x3619;
        public static final int ll_select_class_II = 0x361a;
        public static final int ll_select_ping_an_old = 0x361b;
        public static final int ll_select_virtual_account = 0x361c;
        public static final int ll_select_withdraw_account_type = 0x361d;
        public static final int ll_send_up_time_custom = 0x361e;
        public static final int ll_send_up_time_in_advance = 0x361f;
        public static final int ll_send_up_time_pass_back_worn_icon = 0x3620;
        public static final int ll_service_bottom = 0x3621;
        public static final int ll_size_layout = 0x3622;
        public static final int ll_spec_layout = 0x3623;
        public static final int ll_specs = 0x3624;
        public static final int ll_store = 0x3625;
        public static final int ll_store_bottom = 0x3626;
        public static final int ll_store_layout = 0x3627;
        public static final int ll_title = 0x3628;
        public static final int ll_title_layout = 0x3629;
        public static final int ll_virtual_account = 0x362a;
        public static final int ll_zhi_fa = 0x362b;
        public static final int loading = 0x362c;
        public static final int mHistoryPaymentView = 0x362d;
        public static final int mNoOutstandingPaymentView = 0x362e;
        public static final int mRecycler = 0x362f;
        public static final int mTab = 0x3630;
        public static final int mTable = 0x3631;
        public static final int mViewPager = 0x3632;
        public static final int main_view = 0x3633;
        public static final int newBillDetailView = 0x3634;
        public static final int paymentDetailView = 0x3635;
        public static final int product_rv = 0x3636;
        public static final int rcv_goods = 0x3637;
        public static final int recyclerView_distribution = 0x3638;
        public static final int recyclerView_image = 0x3639;
        public static final int recycler_view_color = 0x363a;
        public static final int recycler_view_size = 0x363b;
        public static final int recyclerview_recommended_goods = 0x363c;
        public static final int refreshLayout = 0x363d;
        public static final int rl_activity = 0x363e;
        public static final int rl_express = 0x363f;
        public static final int rl_express_sheet = 0x3640;
        public static final int rl_gift = 0x3641;
        public static final int rl_leave_message = 0x3642;
        public static final int rl_license_name = 0x3643;
        public static final int rl_packing = 0x3644;
        public static final int rl_post_coupon = 0x3645;
        public static final int rl_select_company_real_name = 0x3646;
        public static final int rl_select_person_real_name = 0x3647;
        public static final int rl_social_credit_code = 0x3648;
        public static final int rl_store_info = 0x3649;
        public static final int rv_category = 0x364a;
        public static final int rv_data = 0x364b;
        public static final int rv_goods_list = 0x364c;
        public static final int rv_store_list = 0x364d;
        public static final int scrollview = 0x364e;
        public static final int search_edit = 0x364f;
        public static final int settlement_order_list_view = 0x3650;
        public static final int slideView = 0x3651;
        public static final int slide_view = 0x3652;
        public static final int sort_button_filter = 0x3653;
        public static final int sort_button_new = 0x3654;
        public static final int sort_button_overall = 0x3655;
        public static final int sort_button_people = 0x3656;
        public static final int sort_button_price = 0x3657;
        public static final int sort_button_sales = 0x3658;
        public static final int tab_view = 0x3659;
        public static final int text = 0x365a;
        public static final int title = 0x365b;
        public static final int title_layout = 0x365c;
        public static final int tvGoodsReturnPriceAndNum = 0x365d;
        public static final int tvGoodsTrueReturnPrice = 0x365e;
        public static final int tvReturnedStatus = 0x365f;
        public static final int tvReturnedType = 0x3660;
        public static final int tvTitle = 0x3661;
        public static final int tv_account_holder = 0x3662;
        public static final int tv_add = 0x3663;
        public static final int tv_add_good_credit = 0x3664;
        public static final int tv_add_pic = 0x3665;
        public static final int tv_agreement = 0x3666;
        public static final int tv_all_price = 0x3667;
        public static final int tv_all_withdraw = 0x3668;
        public static final int tv_argument = 0x3669;
        public static final int tv_arrangement = 0x366a;
        public static final int tv_auth_base_info_title = 0x366b;
        public static final int tv_bill_time = 0x366c;
        public static final int tv_buy = 0x366d;
        public static final int tv_cancel = 0x366e;
        public static final int tv_canwithdraw_money = 0x366f;
        public static final int tv_carriage_coupon_amount = 0x3670;
        public static final int tv_check_bank_list = 0x3671;
        public static final int tv_class_II_balance = 0x3672;
        public static final int tv_collect_goods = 0x3673;
        public static final int tv_color_title = 0x3674;
        public static final int tv_company_real_name_tip = 0x3675;
        public static final int tv_contact_business = 0x3676;
        public static final int tv_copy = 0x3677;
        public static final int tv_copy_title = 0x3678;
        public static final int tv_credit_card_numbers = 0x3679;
        public static final int tv_daifa_xieyi = 0x367a;
        public static final int tv_day_ranking = 0x367b;
        public static final int tv_deposit_bank = 0x367c;
        public static final int tv_detail_address = 0x367d;
        public static final int tv_detailes = 0x367e;
        public static final int tv_dowload = 0x367f;
        public static final int tv_error = 0x3680;
        public static final int tv_expenditure = 0x3681;
        public static final int tv_expenses_amount_content = 0x3682;
        public static final int tv_expenses_amount_title = 0x3683;
        public static final int tv_express = 0x3684;
        public static final int tv_express_amount = 0x3685;
        public static final int tv_express_sheet = 0x3686;
        public static final int tv_get_code = 0x3687;
        public static final int tv_gift_content = 0x3688;
        public static final int tv_go_store = 0x3689;
        public static final int tv_goods = 0x368a;
        public static final int tv_goods_amount = 0x368b;
        public static final int tv_goods_amount_content = 0x368c;
        public static final int tv_goods_counts = 0x368d;
        public static final int tv_goods_express_tip = 0x368e;
        public static final int tv_goods_num = 0x368f;
        public static final int tv_goods_ori_price = 0x3690;
        public static final int tv_goods_other_info = 0x3691;
        public static final int tv_goods_other_info2 = 0x3692;
        public static final int tv_goods_price = 0x3693;
        public static final int tv_goods_price_change_tip = 0x3694;
        public static final int tv_goods_sub_title = 0x3695;
        public static final int tv_goods_title = 0x3696;
        public static final int tv_goods_weight = 0x3697;
        public static final int tv_hot_memo = 0x3698;
        public static final int tv_id_card_no = 0x3699;
        public static final int tv_image_download = 0x369a;
        public static final int tv_income = 0x369b;
        public static final int tv_info_feedback = 0x369c;
        public static final int tv_is_daifa = 0x369d;
        public static final int tv_join_distribution = 0x369e;
        public static final int tv_jzb_zfb_name = 0x369f;
        public static final int tv_jzb_zfb_no = 0x36a0;
        public static final int tv_lease_money = 0x36a1;
        public static final int tv_lease_money_title = 0x36a2;
        public static final int tv_leave_message_content = 0x36a3;
        public static final int tv_license_name = 0x36a4;
        public static final int tv_license_pic_title = 0x36a5;
        public static final int tv_look_all_list = 0x36a6;
        public static final int tv_mouth_ranking = 0x36a7;
        public static final int tv_name = 0x36a8;
        public static final int tv_name_title = 0x36a9;
        public static final int tv_nation = 0x36aa;
        public static final int tv_notice_matter = 0x36ab;
        public static final int tv_num = 0x36ac;
        public static final int tv_occupation_name = 0x36ad;
        public static final int tv_packing_content = 0x36ae;
        public static final int tv_packing_gift_amount_content = 0x36af;
        public static final int tv_person_real_name_tip = 0x36b0;
        public static final int tv_phone_number = 0x36b1;
        public static final int tv_piao_r = 0x36b2;
        public static final int tv_piao_z = 0x36b3;
        public static final int tv_ping_an_old_balance = 0x36b4;
        public static final int tv_price = 0x36b5;
        public static final int tv_promotion_sub_title = 0x36b6;
        public static final int tv_promptly_pass_back_content = 0x36b7;
        public static final int tv_reset = 0x36b8;
        public static final int tv_revise_auth_info = 0x36b9;
        public static final int tv_save = 0x36ba;
        public static final int tv_search_by_image = 0x36bb;
        public static final int tv_search_image_tip = 0x36bc;
        public static final int tv_search_type = 0x36bd;
        public static final int tv_select_bank = 0x36be;
        public static final int tv_select_bank_recharge_limit = 0x36bf;
        public static final int tv_select_num = 0x36c0;
        public static final int tv_selected_num = 0x36c1;
        public static final int tv_send_time = 0x36c2;
        public static final int tv_send_up_time_pass_back_tip = 0x36c3;
        public static final int tv_service_amount_content = 0x36c4;
        public static final int tv_service_amount_title = 0x36c5;
        public static final int tv_settlement = 0x36c6;
        public static final int tv_sex = 0x36c7;
        public static final int tv_share = 0x36c8;
        public static final int tv_size_title = 0x36c9;
        public static final int tv_smart_packing_title2 = 0x36ca;
        public static final int tv_social_credit_code = 0x36cb;
        public static final int tv_store = 0x36cc;
        public static final int tv_store_collect_num = 0x36cd;
        public static final int tv_store_goods_num = 0x36ce;
        public static final int tv_store_join_years = 0x36cf;
        public static final int tv_store_name = 0x36d0;
        public static final int tv_store_sale_num = 0x36d1;
        public static final int tv_store_type = 0x36d2;
        public static final int tv_sub_goods_title = 0x36d3;
        public static final int tv_sub_title = 0x36d4;
        public static final int tv_sure = 0x36d5;
        public static final int tv_sure_order = 0x36d6;
        public static final int tv_term_of_validity = 0x36d7;
        public static final int tv_time_title = 0x36d8;
        public static final int tv_title = 0x36d9;
        public static final int tv_total = 0x36da;
        public static final int tv_total_amount = 0x36db;
        public static final int tv_total_amount_content = 0x36dc;
        public static final int tv_total_price = 0x36dd;
        public static final int tv_up_business_auth = 0x36de;
        public static final int tv_virtual_account_balance = 0x36df;
        public static final int tv_week_ranking = 0x36e0;
        public static final int view = 0x36e1;
        public static final int viewPager = 0x36e2;
        public static final int view_category = 0x36e3;
        public static final int view_offset = 0x36e4;
        public static final int view_pager = 0x36e5;
        public static final int view_search_tip = 0x36e6;
        public static final int webView = 0x36e7;
        public static final int zImage_1 = 0x36e8;
        public static final int zImage_2 = 0x36e9;
        public static final int zImage_3 = 0x36ea;
        // p8 (mall views A): ids its ButterKnife annotations name, numbered from 0x3c00.
        public static final int et_invoice_no = 0x3c00;
        public static final int et_remark = 0x3c01;
        public static final int fl_tags = 0x3c02;
        public static final int iv_icon = 0x3c03;
        public static final int iv_right = 0x3c04;
        public static final int ll_invoice = 0x3c05;
        public static final int rcv_type = 0x3c06;
        public static final int rl_invoice_name = 0x3c07;
        public static final int rl_store_name = 0x3c08;
        public static final int rv_goods = 0x3c09;
        public static final int tv_invoice_name = 0x3c0a;
        public static final int tv_item_sub_title = 0x3c0b;
        public static final int tv_item_title = 0x3c0c;
        public static final int tv_other_info = 0x3c0d;
        public static final int v_line = 0x3c0e;
        public static final int vf_list = 0x3c0f;
        // p10 (mall activities): ids its ButterKnife annotations name, numbered from 0x3e00.
        public static final int but_recharge = 0x3e00;
        public static final int complaint_history_view = 0x3e01;
        public static final int edit_money = 0x3e02;
        public static final int et_input_code = 0x3e03;
        public static final int icon = 0x3e04;
        public static final int tv_bank_name = 0x3e05;
        public static final int tv_bank_no = 0x3e06;
        public static final int tv_open_account_name = 0x3e07;
        public static final int tv_phone = 0x3e08;
        public static final int tv_recharge_limit = 0x3e09;
        public static final int daifa_store_goods_view = 0x3e0a;
    }

/**
 * Holds resource identifiers as plain int constants, grouped by resource type in nested classes.
 * Every field is static and final with a literal value, so each is a compile-time constant.
 * Constants like these may be used where Java demands one, such as annotation element values and
 * switch case labels. Java copies such values into every class that reads them when that class is
 * compiled. Changing a number here therefore has no effect on already compiled callers until they
 * are rebuilt, and until then they still hold the old value.
 */
  /**
   * The lowercase class name mirrors the resource type, so a reference reads as R2.string.name,
   * the same shape as the platform's R.string.name. The file shows only this type. No other nested
   * class exists here to hold other kinds of resources.
   */
  public static final class string {




    /**
     * Names in this class run in strict alphabetical order, and values climb by exactly one per
     * line with no gaps or repeats. The range runs from 0x2540 here to 0x26af on the last field,
     * which is 0x26af - 0x2540 + 1 = 0x170 = 368 entries, one per field. Two names must never
     * share a value, because code that switches or compares on these ids could no longer tell them
     * apart. A new name placed in its alphabetical slot would shift every later value by one.
     * Appending a name out of order instead would break the sorted layout that the rest of the
     * list keeps.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 0x2540;
    public static final int mtrl_picker_a11y_next_month = 0x2541;
    public static final int mtrl_picker_a11y_prev_month = 0x2542;
    public static final int mtrl_picker_announce_current_selection = 0x2543;
    public static final int mtrl_picker_cancel = 0x2544;
    public static final int mtrl_picker_confirm = 0x2545;
    public static final int mtrl_picker_date_header_selected = 0x2546;
    public static final int mtrl_picker_date_header_title = 0x2547;
    public static final int mtrl_picker_date_header_unselected = 0x2548;
    public static final int mtrl_picker_day_of_week_column_header = 0x2549;
    public static final int mtrl_picker_invalid_format = 0x254a;
    public static final int mtrl_picker_invalid_format_example = 0x254b;
    public static final int mtrl_picker_invalid_format_use = 0x254c;
    public static final int mtrl_picker_invalid_range = 0x254d;
    public static final int mtrl_picker_navigate_to_year_description = 0x254e;
    public static final int mtrl_picker_out_of_range = 0x254f;
    public static final int mtrl_picker_range_header_only_end_selected = 0x2550;
    public static final int mtrl_picker_range_header_only_start_selected = 0x2551;
    public static final int mtrl_picker_range_header_selected = 0x2552;
    public static final int mtrl_picker_range_header_title = 0x2553;
    public static final int mtrl_picker_range_header_unselected = 0x2554;
    public static final int mtrl_picker_save = 0x2555;
    public static final int mtrl_picker_text_input_date_hint = 0x2556;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x2557;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x2558;
    public static final int mtrl_picker_text_input_day_abbr = 0x2559;
    public static final int mtrl_picker_text_input_month_abbr = 0x255a;
    public static final int mtrl_picker_text_input_year_abbr = 0x255b;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x255c;
    public static final int mtrl_picker_toggle_to_day_selection = 0x255d;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x255e;
    public static final int mtrl_picker_toggle_to_year_selection = 0x255f;
    /**
     * The prefixed block above ends at 0x255f and the unprefixed names continue at 0x2560. The
     * prefix has no bearing on the numbering; the next alphabetical name simply takes the next
     * value.
     */
    public static final int net_request_error = 0x2560;
    public static final int no_net = 0x2561;
    public static final int no_period = 0x2562;
    public static final int no_shop_qq_contact = 0x2563;
    public static final int no_url = 0x2564;
    public static final int offline_nfc_prompt = 0x2565;
    public static final int offline_pay_prompt = 0x2566;
    public static final int ok_label = 0x2567;
    public static final int open_account_address_empty = 0x2568;
    public static final int open_account_expiry_date_empty = 0x2569;
    public static final int open_account_input_address = 0x256a;
    public static final int open_account_input_bank_no = 0x256b;
    public static final int open_account_input_id_card = 0x256c;
    public static final int open_account_input_id_card_period = 0x256d;
    public static final int open_account_input_legal_person_name = 0x256e;
    public static final int open_account_input_licence_name = 0x256f;
    public static final int open_account_input_message_code = 0x2570;
    public static final int open_account_input_nation = 0x2571;
    public static final int open_account_input_open_account_name = 0x2572;
    public static final int open_account_input_phone = 0x2573;
    public static final int open_account_input_phone_no = 0x2574;
    public static final int open_account_input_unified_credit_code = 0x2575;
    public static final int open_account_issue_date_empty = 0x2576;
    public static final int open_account_select_bank = 0x2577;
    public static final int open_account_select_city = 0x2578;
    public static final int open_account_select_occupation = 0x2579;
    public static final int open_account_sex_empty = 0x257a;
    public static final int open_account_upload_business_licence = 0x257b;
    public static final int open_account_upload_id_card_back = 0x257c;
    public static final int open_account_upload_id_card_front = 0x257d;
    public static final int open_nfc_prompt = 0x257e;
    public static final int order_amount = 0x257f;
    public static final int order_amount_install = 0x2580;
    public static final int order_number = 0x2581;
    public static final int organization_confirm = 0x2582;
    public static final int page_pay_read_default_num = 0x2583;
    public static final int page_pay_text_title = 0x2584;
    public static final int page_pay_title = 0x2585;
    public static final int param_cancel = 0x2586;
    public static final int param_cancel_risk_block = 0x2587;
    public static final int param_fault = 0x2588;
    public static final int param_success = 0x2589;
    public static final int params_empty_prompt = 0x258a;
    public static final int password = 0x258b;
    public static final int password_input = 0x258c;
    public static final int password_toggle_content_description = 0x258d;
    public static final int path_password_eye = 0x258e;
    public static final int path_password_eye_mask_strike_through = 0x258f;
    public static final int path_password_eye_mask_visible = 0x2590;
    public static final int path_password_strike_through = 0x2591;
    public static final int pay_again = 0x2592;
    public static final int pay_amount = 0x2593;
    public static final int pay_code = 0x2594;
    public static final int pay_code_order_state_paying_loading_title = 0x2595;
    public static final int pay_code_update_err_default_title = 0x2596;
    public static final int pay_code_used_dialog_dialog_return = 0x2597;
    public static final int pay_code_used_dialog_pay_again = 0x2598;
    public static final int pay_code_used_dialog_title = 0x2599;
    public static final int pay_failure_tips = 0x259a;
    public static final int pay_query = 0x259b;
    public static final int pay_remind = 0x259c;
    public static final int pay_success_dialog_finish = 0x259d;
    public static final int pay_success_dialog_no_receipt = 0x259e;
    public static final int pay_success_dialog_pay_again = 0x259f;
    public static final int pay_success_dialog_title = 0x25a0;
    public static final int pay_success_online_dialog_return = 0x25a1;
    public static final int pay_success_online_dialog_title = 0x25a2;
    public static final int pay_way = 0x25a3;
    public static final int permission_rationale_message = 0x25a4;
    public static final int permission_rationale_title = 0x25a5;
    public static final int phoenix_message_max_number = 0x25a6;
    public static final int phoenix_message_min_number = 0x25a7;
    public static final int phone_number = 0x25a8;
    public static final int phone_permission_denied_dialog_feedback = 0x25a9;
    public static final int phone_permission_denied_dialog_title = 0x25aa;
    public static final int pick_image_intent_chooser_title = 0x25ab;
    public static final int picker_cancel = 0x25ac;
    public static final int picker_day = 0x25ad;
    public static final int picker_hour = 0x25ae;
    public static final int picker_minute = 0x25af;
    public static final int picker_month = 0x25b0;
    public static final int picker_sure = 0x25b1;
    public static final int picker_title = 0x25b2;
    public static final int picker_year = 0x25b3;
    public static final int picture_all_audio = 0x25b4;
    public static final int picture_audio_empty = 0x25b5;
    public static final int picture_camera = 0x25b6;
    public static final int picture_camera_roll = 0x25b7;
    public static final int picture_cancel = 0x25b8;
    public static final int picture_completed = 0x25b9;
    public static final int picture_done_front_num = 0x25ba;
    public static final int picture_empty = 0x25bb;
    public static final int picture_empty_audio_title = 0x25bc;
    public static final int picture_empty_title = 0x25bd;
    public static final int picture_jurisdiction = 0x25be;
    public static final int picture_long_chart = 0x25bf;
    public static final int picture_min_img_num = 0x25c0;
    public static final int picture_pause_audio = 0x25c1;
    public static final int picture_photograph = 0x25c2;
    public static final int picture_play_audio = 0x25c3;
    public static final int picture_please_select = 0x25c4;
    public static final int picture_preview = 0x25c5;
    public static final int picture_prompt = 0x25c6;
    public static final int picture_prompt_content = 0x25c7;
    public static final int picture_quit_audio = 0x25c8;
    public static final int picture_record_video = 0x25c9;
    public static final int picture_rule = 0x25ca;
    public static final int picture_save_error = 0x25cb;
    public static final int picture_save_success = 0x25cc;
    public static final int picture_stop_audio = 0x25cd;
    public static final int picture_take_picture = 0x25ce;
    public static final int picture_tape = 0x25cf;
    public static final int please_input_password = 0x25d0;
    /**
     * The digits in these four names are part of the names only and play no role in the ids.
     * pos_pay_status_0000 through pos_pay_status_1019 get the consecutive values 0x25d1, 0x25d2,
     * 0x25d3 and 0x25d4, following alphabetical order rather than the numbers in the suffix. Code
     * that holds a status string such as "1011" cannot do arithmetic on it to reach the matching
     * field here. It has to map each suffix to its field by name.
     */
    public static final int pos_pay_status_0000 = 0x25d1;
    public static final int pos_pay_status_1000 = 0x25d2;
    public static final int pos_pay_status_1011 = 0x25d3;
    public static final int pos_pay_status_1019 = 0x25d4;
    public static final int pos_pwd_display_yiqianbao = 0x25d5;
    /**
     * The ppplugin_ names fill the rest of the class, from 0x25d6 up to 0x26af. Because ordering
     * is alphabetical over the whole name, the words within a name decide where it lands. For
     * example, ppplugin_add_card_username_hint (0x25df) comes before ppplugin_add_cardnum_title
     * (0x25e0), since '_' sorts before 'n'.
     */
    public static final int ppplugin_accountpay_prompt = 0x25d6;
    public static final int ppplugin_accountpay_prompt_unable = 0x25d7;
    public static final int ppplugin_add_card_input_prompt = 0x25d8;
    public static final int ppplugin_add_card_input_wrong_prompt = 0x25d9;
    public static final int ppplugin_add_card_num_prompt = 0x25da;
    public static final int ppplugin_add_card_supportcard_credit = 0x25db;
    public static final int ppplugin_add_card_supportcard_debit = 0x25dc;
    public static final int ppplugin_add_card_supportcard_prepaid = 0x25dd;
    public static final int ppplugin_add_card_supportcard_prompt = 0x25de;
    public static final int ppplugin_add_card_username_hint = 0x25df;
    public static final int ppplugin_add_cardnum_title = 0x25e0;
    public static final int ppplugin_addcard_card_hint = 0x25e1;
    public static final int ppplugin_addcard_cardnum_hint = 0x25e2;
    public static final int ppplugin_addcard_keepcard_prompt = 0x25e3;
    public static final int ppplugin_addcard_notice_prompt = 0x25e4;
    public static final int ppplugin_bindcard_add_prompt = 0x25e5;
    public static final int ppplugin_bindcard_empty_prompt = 0x25e6;
    public static final int ppplugin_bindcard_success_prompt = 0x25e7;
    public static final int ppplugin_bindphone_prompt = 0x25e8;
    /**
     * The _left and _right pairs, such as this one and ppplugin_smsphone_prompt_left and _right,
     * are two separate ids. Nothing in this class ties one of a pair to the other, so whatever
     * joins them has to look up both.
     */
    public static final int ppplugin_brackets_prompt_left = 0x25e9;
    public static final int ppplugin_brackets_prompt_right = 0x25ea;
    public static final int ppplugin_card_notfit_name_prompt = 0x25eb;
    public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 0x25ec;
    public static final int ppplugin_cardinfo_card_prompt_after = 0x25ed;
    public static final int ppplugin_cardinfo_card_prompt_front = 0x25ee;
    public static final int ppplugin_cardname_empty_prompt = 0x25ef;
    public static final int ppplugin_cardphonenum_empty_prompt = 0x25f0;
    public static final int ppplugin_cardphonenum_error_prompt = 0x25f1;
    public static final int ppplugin_cardtail_prompt = 0x25f2;
    public static final int ppplugin_certno_empty_prompt = 0x25f3;
    public static final int ppplugin_certno_error_prompt = 0x25f4;
    public static final int ppplugin_checkcard_fail_prompt = 0x25f5;
    public static final int ppplugin_codepage_title = 0x25f6;
    public static final int ppplugin_confirm_pwd_empty_prompt = 0x25f7;
    public static final int ppplugin_confirm_pwd_hint = 0x25f8;
    public static final int ppplugin_confirm_pwd_length_prompt = 0x25f9;
    public static final int ppplugin_confirm_pwd_prompt = 0x25fa;
    public static final int ppplugin_cvn2_empty_prompt = 0x25fb;
    public static final int ppplugin_cvn2_length_error_prompt = 0x25fc;
    public static final int ppplugin_device_delete_prompt = 0x25fd;
    public static final int ppplugin_dialog_amount = 0x25fe;
    public static final int ppplugin_dialog_amount_description = 0x25ff;
    /**
     * Crossing from 0x25ff to 0x2600 is an ordinary step of one. No part of the value is set aside
     * for grouping, so no bit pattern can be relied on to tell one name family from another.
     */
    public static final int ppplugin_dialog_animation_click_title = 0x2600;
    public static final int ppplugin_dialog_animation_click_title_desc = 0x2601;
    public static final int ppplugin_dialog_animation_click_title_end = 0x2602;
    public static final int ppplugin_dialog_animation_click_title_start = 0x2603;
    public static final int ppplugin_dialog_animation_title = 0x2604;
    public static final int ppplugin_dialog_card = 0x2605;
    public static final int ppplugin_dialog_count_down = 0x2606;
    public static final int ppplugin_dialog_count_down_display = 0x2607;
    public static final int ppplugin_dialog_not_parkcard_hint = 0x2608;
    public static final int ppplugin_dialog_pay = 0x2609;
    public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 0x260a;
    public static final int ppplugin_dialog_purse_bankcode_error = 0x260b;
    public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 0x260c;
    public static final int ppplugin_dialog_purse_not_right_yiqianbao = 0x260d;
    public static final int ppplugin_dialog_title = 0x260e;
    public static final int ppplugin_disable_coupon_prompt = 0x260f;
    public static final int ppplugin_firstvisit_no_network_prompt = 0x2610;
    public static final int ppplugin_fittable_bankcardlist_title = 0x2611;
    public static final int ppplugin_flag_dollar = 0x2612;
    public static final int ppplugin_flag_rmb = 0x2613;
    public static final int ppplugin_forget_password_prompt = 0x2614;
    public static final int ppplugin_forget_pos_password_prompt = 0x2615;
    public static final int ppplugin_forgetpwd_prompt = 0x2616;
    public static final int ppplugin_get_prompt = 0x2617;
    public static final int ppplugin_get_smsverify_fail = 0x2618;
    public static final int ppplugin_get_smsverify_ok = 0x2619;
    public static final int ppplugin_getsmscode_ok_prompt = 0x261a;
    public static final int ppplugin_getstringcode_error_prompt = 0x261b;
    public static final int ppplugin_giveup_pay_prompt = 0x261c;
    public static final int ppplugin_gotoset_network_prompt = 0x261d;
    public static final int ppplugin_idverify_new_register = 0x261e;
    public static final int ppplugin_idverify_title = 0x261f;
    public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 0x2620;
    public static final int ppplugin_if_giveup_app_prompt = 0x2621;
    public static final int ppplugin_if_giveup_bindcard = 0x2622;
    public static final int ppplugin_if_giveup_pay = 0x2623;
    public static final int ppplugin_if_giveup_pay_prompt = 0x2624;
    public static final int ppplugin_input_agreement_and_read_check_prompt = 0x2625;
    public static final int ppplugin_input_agreement_check_prompt = 0x2626;
    public static final int ppplugin_input_agreement_link_prompt = 0x2627;
    public static final int ppplugin_input_agreement_link_prompt_customer_equity = 0x2628;
    public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 0x2629;
    public static final int ppplugin_input_agreement_link_prompt_ums_private = 0x262a;
    public static final int ppplugin_input_bankcard_mobile_hint = 0x262b;
    public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 0x262c;
    public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 0x262d;
    public static final int ppplugin_input_cardinfo_cardpwd_hint = 0x262e;
    public static final int ppplugin_input_cardinfo_cardpwd_prompt = 0x262f;
    public static final int ppplugin_input_cardinfo_cardtype_prompt = 0x2630;
    public static final int ppplugin_input_cardinfo_certid_hint = 0x2631;
    public static final int ppplugin_input_cardinfo_certid_prompt = 0x2632;
    public static final int ppplugin_input_cardinfo_phonenum_hint = 0x2633;
    public static final int ppplugin_input_cardinfo_phonenum_prompt = 0x2634;
    public static final int ppplugin_input_cardinfo_title = 0x2635;
    public static final int ppplugin_input_cardinfo_username_hint = 0x2636;
    public static final int ppplugin_input_cardinfo_username_prompt = 0x2637;
    public static final int ppplugin_input_cardinfo_validatetime_hint = 0x2638;
    public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 0x2639;
    public static final int ppplugin_input_cardinfo_validatetime_prompt = 0x263a;
    public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 0x263b;
    public static final int ppplugin_input_quickpayagreement_link_prompt = 0x263c;
    public static final int ppplugin_input_smscode_title = 0x263d;
    public static final int ppplugin_inputcard_service_activation_hint = 0x263e;
    public static final int ppplugin_inputcard_service_activation_huaxia_hint = 0x263f;
    public static final int ppplugin_inputcard_service_activation_url = 0x2640;
    public static final int ppplugin_inputcardinfo_error_prompt = 0x2641;
    public static final int ppplugin_inputpaypwd_pos_prompt = 0x2642;
    public static final int ppplugin_inputpaypwd_prompt = 0x2643;
    public static final int ppplugin_inputpwddialog_accbalance_prompt = 0x2644;
    public static final int ppplugin_inputpwddialog_coupon_prompt = 0x2645;
    public static final int ppplugin_inputpwddialog_title_prompt = 0x2646;
    public static final int ppplugin_inputpwddialog_title_pwd = 0x2647;
    public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 0x2648;
    public static final int ppplugin_inputpwddialog_title_verify = 0x2649;
    public static final int ppplugin_inputpwddialog_update_seed_prompt = 0x264a;
    public static final int ppplugin_microfreepwd_amount_prompt = 0x264b;
    public static final int ppplugin_microfreepwd_pay_prompt = 0x264c;
    public static final int ppplugin_microfreepwd_prompt = 0x264d;
    public static final int ppplugin_microfreepwd_switchoff = 0x264e;
    public static final int ppplugin_microfreepwd_switchon = 0x264f;
    public static final int ppplugin_microfreepwd_use_prompt = 0x2650;
    public static final int ppplugin_microfreepwd_use_prompt_left = 0x2651;
    public static final int ppplugin_microfreepwd_use_prompt_right = 0x2652;
    public static final int ppplugin_modifypaypwd_ok = 0x2653;
    public static final int ppplugin_modifypwd_confirm_empty = 0x2654;
    public static final int ppplugin_modifypwd_confirm_inputwrong = 0x2655;
    public static final int ppplugin_modifypwd_new_empty = 0x2656;
    public static final int ppplugin_modifypwd_new_hint = 0x2657;
    public static final int ppplugin_modifypwd_new_inputwrong = 0x2658;
    public static final int ppplugin_modifypwd_old_empty = 0x2659;
    public static final int ppplugin_modifypwd_old_hint = 0x265a;
    public static final int ppplugin_modifypwd_old_inputwrong = 0x265b;
    public static final int ppplugin_modifypwd_prompt = 0x265c;
    public static final int ppplugin_network_exception_prompt = 0x265d;
    public static final int ppplugin_new_pwd_prompt = 0x265e;
    public static final int ppplugin_next_prompt = 0x265f;
    public static final int ppplugin_no_network_prompt = 0x2660;
    public static final int ppplugin_no_prompt = 0x2661;
    public static final int ppplugin_no_supportcard_list = 0x2662;
    public static final int ppplugin_not_open_function_prompt = 0x2663;
    public static final int ppplugin_not_support_the_card = 0x2664;
    public static final int ppplugin_not_supportcard_prompt = 0x2665;
    public static final int ppplugin_notcheck_protocal_prompt = 0x2666;
    public static final int ppplugin_notdeal_network_prompt = 0x2667;
    public static final int ppplugin_old_pwd_prompt = 0x2668;
    public static final int ppplugin_onlinepay_timeout_prompt = 0x2669;
    public static final int ppplugin_password_empty_prompt = 0x266a;
    public static final int ppplugin_password_fail_prompt = 0x266b;
    public static final int ppplugin_password_input_hint = 0x266c;
    public static final int ppplugin_password_input_hint_yiqianbao = 0x266d;
    public static final int ppplugin_password_prompt = 0x266e;
    public static final int ppplugin_pay_page_title = 0x266f;
    public static final int ppplugin_pay_rightnow_prompt = 0x2670;
    public static final int ppplugin_payhelp_end_title = 0x2671;
    /**
     * The numbered passage and passage_title fields are not interleaved. The seven passages take
     * 0x2672 through 0x2678 and the seven titles take 0x2679 through 0x267f. Passage n therefore
     * sits at 0x2671 + n and its title at 0x2678 + n, so n = 3 gives 0x2674 and 0x267b. That
     * spacing holds only while no name sorts between the two runs. Code should refer to these by
     * name rather than compute them from an offset.
     */
    public static final int ppplugin_payhelp_passage1 = 0x2672;
    public static final int ppplugin_payhelp_passage2 = 0x2673;
    public static final int ppplugin_payhelp_passage3 = 0x2674;
    public static final int ppplugin_payhelp_passage4 = 0x2675;
    public static final int ppplugin_payhelp_passage5 = 0x2676;
    public static final int ppplugin_payhelp_passage6 = 0x2677;
    public static final int ppplugin_payhelp_passage7 = 0x2678;
    public static final int ppplugin_payhelp_passage_title1 = 0x2679;
    public static final int ppplugin_payhelp_passage_title2 = 0x267a;
    public static final int ppplugin_payhelp_passage_title3 = 0x267b;
    public static final int ppplugin_payhelp_passage_title4 = 0x267c;
    public static final int ppplugin_payhelp_passage_title5 = 0x267d;
    public static final int ppplugin_payhelp_passage_title6 = 0x267e;
    public static final int ppplugin_payhelp_passage_title7 = 0x267f;
    public static final int ppplugin_payhelp_title = 0x2680;
    public static final int ppplugin_paypwd_empty_prompt = 0x2681;
    public static final int ppplugin_paypwd_format_error_prompt = 0x2682;
    public static final int ppplugin_paysetting_title = 0x2683;
    public static final int ppplugin_pw_text_newdevice_prompt = 0x2684;
    public static final int ppplugin_pw_text_prompt = 0x2685;
    public static final int ppplugin_pw_text_prompt_yiqianbao = 0x2686;
    public static final int ppplugin_pwd_empty_prompt = 0x2687;
    public static final int ppplugin_pwd_length_error_prompt = 0x2688;
    public static final int ppplugin_qmf_idcard_realname_title = 0x2689;
    public static final int ppplugin_query_supportcard_prompt = 0x268a;
    public static final int ppplugin_quick_pay_dialog_title = 0x268b;
    public static final int ppplugin_quickpay_agreement_prompt = 0x268c;
    public static final int ppplugin_re_get_prompt = 0x268d;
    public static final int ppplugin_real_name_prompt = 0x268e;
    public static final int ppplugin_realname_empty_prompt = 0x268f;
    public static final int ppplugin_register_or_real_success_prompt = 0x2690;
    public static final int ppplugin_remove_bindcard_ok = 0x2691;
    public static final int ppplugin_remove_bindcard_prompt = 0x2692;
    public static final int ppplugin_remove_bindcard_prompt_title = 0x2693;
    public static final int ppplugin_request_cardname_empty_hint = 0x2694;
    public static final int ppplugin_resetpaypwd_ok = 0x2695;
    public static final int ppplugin_save_userinfo_prompt = 0x2696;
    public static final int ppplugin_select_bankcard_title = 0x2697;
    public static final int ppplugin_select_coupon_expired_prompt = 0x2698;
    public static final int ppplugin_select_coupon_title = 0x2699;
    public static final int ppplugin_select_coupon_unused_prompt = 0x269a;
    public static final int ppplugin_select_coupon_used_prompt = 0x269b;
    public static final int ppplugin_session_timeout_prompt = 0x269c;
    public static final int ppplugin_set_password_title = 0x269d;
    public static final int ppplugin_set_pwd_hint = 0x269e;
    public static final int ppplugin_set_pwd_prompt = 0x269f;
    public static final int ppplugin_setting_prompt = 0x26a0;
    public static final int ppplugin_sms_vertify_code_toast = 0x26a1;
    public static final int ppplugin_smsphone_prompt_left = 0x26a2;
    public static final int ppplugin_smsphone_prompt_right = 0x26a3;
    public static final int ppplugin_smsverify_length_error = 0x26a4;
    public static final int ppplugin_smsverify_prompt = 0x26a5;
    public static final int ppplugin_supportbank_name_prompt = 0x26a6;
    public static final int ppplugin_toast_dialog_pay_content = 0x26a7;
    public static final int ppplugin_toast_dialog_send_content = 0x26a8;
    public static final int ppplugin_update_card_list = 0x26a9;
    public static final int ppplugin_user_agreement_prompt = 0x26aa;
    public static final int ppplugin_validtime_empty_prompt = 0x26ab;
    public static final int ppplugin_verify_prompt = 0x26ac;
    public static final int ppplugin_verifycode_empty_prompt = 0x26ad;
    public static final int ppplugin_webview_title_coupon = 0x26ae;
    /**
     * This is the highest value in the class. A name that sorts after this one would take 0x26b0,
     * provided the one-step, gap-free numbering above is kept.
     */
    public static final int ppplugin_yes_prompt = 0x26af;

  }

/**
 * Holds only int constants grouped by resource kind. Every field is public static final with a
 * constant initializer, so the compiler copies each value into the classes that use it. Changing a
 * number here only reaches callers once they are recompiled. Because the values are constant
 * expressions, they can be used as switch case labels and annotation element values.
 */
  /**
   * Same scheme as styleable: one-step values in ASCII name order. This block's range, 0x2893 to
   * 0x2931, lies entirely below the styleable range. So within this class a value from one nested
   * class never equals a value from the other.
   */
  public static final class style {
    /**
     * This is the first value in the style block. Each later entry is this value plus its
     * zero-based position in the list. For example, AppTheme is the 13th entry (position 12),
     * giving 0x2893 + 12 = 0x289f.
     */
    public static final int ActivityTransparentStyle = 0x2893;
    public static final int AlertDialog_AppCompat = 0x2894;
    public static final int AlertDialog_AppCompat_Light = 0x2895;
    public static final int AlphaAnim = 0x2896;
    public static final int AndroidThemeColorAccentYellow = 0x2897;
    public static final int AnimationPicker = 0x2898;
    /**
     * Animation_AppCompat_Dialog follows AnimationPicker because 'P' (0x50) sorts before '_'
     * (0x5f) in ASCII order.
     */
    public static final int Animation_AppCompat_Dialog = 0x2899;
    public static final int Animation_AppCompat_DropDownUp = 0x289a;
    public static final int Animation_AppCompat_Tooltip = 0x289b;
    public static final int Animation_Design_BottomSheetDialog = 0x289c;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x289d;
    public static final int AppBaseTheme = 0x289e;
    public static final int AppTheme = 0x289f;
    public static final int AppTheme_Base = 0x28a0;
    public static final int BankDivider = 0x28a1;
    public static final int Base_AlertDialog_AppCompat = 0x28a2;
    public static final int Base_AlertDialog_AppCompat_Light = 0x28a3;
    public static final int Base_Animation_AppCompat_Dialog = 0x28a4;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x28a5;
    public static final int Base_Animation_AppCompat_Tooltip = 0x28a6;
    public static final int Base_CardView = 0x28a7;
    /**
     * Base_DialogWindowTitleBackground_AppCompat comes before Base_DialogWindowTitle_AppCompat for
     * the same reason: 'B' sorts before '_'. A plain prefix-first ordering would put them the
     * other way round.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x28a8;
    public static final int Base_DialogWindowTitle_AppCompat = 0x28a9;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x28aa;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x28ab;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x28ac;
    public static final int Base_TextAppearance_AppCompat = 0x28ad;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x28ae;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x28af;
    public static final int Base_TextAppearance_AppCompat_Button = 0x28b0;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x28b1;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x28b2;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x28b3;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x28b4;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x28b5;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x28b6;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x28b7;
    public static final int Base_TextAppearance_AppCompat_Large = 0x28b8;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x28b9;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x28ba;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x28bb;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x28bc;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x28bd;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x28be;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x28bf;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x28c0;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x28c1;
    public static final int Base_TextAppearance_AppCompat_Small = 0x28c2;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x28c3;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x28c4;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x28c5;
    public static final int Base_TextAppearance_AppCompat_Title = 0x28c6;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x28c7;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x28c8;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x28c9;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x28ca;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x28cb;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x28cc;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x28cd;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x28ce;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x28cf;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x28d0;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x28d1;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x28d2;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x28d3;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x28d4;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x28d5;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x28d6;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x28d7;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x28d8;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x28d9;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x28da;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x28db;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x28dc;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x28dd;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x28de;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x28df;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x28e0;
    public static final int Base_ThemeOverlay_AppCompat = 0x28e1;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x28e2;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x28e3;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x28e4;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x28e5;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x28e6;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x28e7;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x28e8;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x28e9;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x28ea;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x28eb;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x28ec;
    public static final int Base_Theme_AppCompat = 0x28ed;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x28ee;
    public static final int Base_Theme_AppCompat_Dialog = 0x28ef;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x28f0;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x28f1;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x28f2;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x28f3;
    public static final int Base_Theme_AppCompat_Light = 0x28f4;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x28f5;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x28f6;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x28f7;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x28f8;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x28f9;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x28fa;
    public static final int Base_Theme_MaterialComponents = 0x28fb;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x28fc;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x28fd;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x28fe;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x28ff;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x2900;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x2901;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x2902;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x2903;
    public static final int Base_Theme_MaterialComponents_Light = 0x2904;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x2905;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x2906;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x2907;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x2908;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x2909;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x290a;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x290b;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x290c;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x290d;
    /**
     * Names that differ only by a V-number segment, such as Base_V11_ and Base_V21_, are separate
     * constants with separate values. Code that picks one of them must name it explicitly.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x290e;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x290f;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x2910;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x2911;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x2912;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x2913;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2914;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x2915;
    public static final int Base_V14_Theme_MaterialComponents = 0x2916;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x2917;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x2918;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x2919;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x291a;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x291b;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x291c;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x291d;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x291e;
    public static final int Base_V14_Widget_Design_AppBarLayout = 0x291f;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x2920;
    public static final int Base_V21_Theme_AppCompat = 0x2921;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x2922;
    public static final int Base_V21_Theme_AppCompat_Light = 0x2923;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x2924;
    public static final int Base_V21_Theme_MaterialComponents = 0x2925;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x2926;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x2927;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x2928;
    public static final int Base_V21_Widget_Design_AppBarLayout = 0x2929;
    public static final int Base_V22_Theme_AppCompat = 0x292a;
    public static final int Base_V22_Theme_AppCompat_Light = 0x292b;
    public static final int Base_V23_Theme_AppCompat = 0x292c;
    public static final int Base_V23_Theme_AppCompat_Light = 0x292d;
    public static final int Base_V26_Theme_AppCompat = 0x292e;
    public static final int Base_V26_Theme_AppCompat_Light = 0x292f;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x2930;
    /**
     * This is the last entry of the block, which runs from 0x2893 to 0x2931. That is 0x2931 -
     * 0x2893 + 1 = 159 distinct values, one per field.
     */
    public static final int Base_V26_Widget_Design_AppBarLayout = 0x2931;
  }

    /**
     * Values in styleable run from 0x00002c04 to 0x00002d48 with no gap and no repeat, giving
     * 0x2d48 - 0x2c04 + 1 = 0x145 = 325 distinct ints. Being constant expressions, they can serve
     * as annotation element values and as switch case labels. A switch over two of them with equal
     * values would not compile, so uniqueness matters there.
     */
    public static final class styleable {
        /**
         * This entry is written first but numbered after the whole ActionBar group: its 0x00002c21
         * follows ActionBar_titleTextStyle at 0x00002c20. Group values follow the group names in
         * character order (ActionBar, ActionBarLayout, ActionMenuItemView), not the order of lines
         * in the file. Check neighbours by value, not by position, before adding or moving an
         * entry.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00002c21;

        /**
         * The ActionBar group spans 0x00002c04 through 0x00002c20, which is 0x20 - 0x04 + 1 = 29
         * values. 0x00002c04 is the lowest value in the class.
         */
        public static final int ActionBar_background = 0x00002c04;
        public static final int ActionBar_backgroundSplit = 0x00002c05;
        public static final int ActionBar_backgroundStacked = 0x00002c06;
        public static final int ActionBar_contentInsetEnd = 0x00002c07;
        public static final int ActionBar_contentInsetEndWithActions = 0x00002c08;
        public static final int ActionBar_contentInsetLeft = 0x00002c09;
        public static final int ActionBar_contentInsetRight = 0x00002c0a;
        public static final int ActionBar_contentInsetStart = 0x00002c0b;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x00002c0c;
        public static final int ActionBar_customNavigationLayout = 0x00002c0d;
        public static final int ActionBar_displayOptions = 0x00002c0e;
        public static final int ActionBar_divider = 0x00002c0f;
        public static final int ActionBar_elevation = 0x00002c10;
        public static final int ActionBar_height = 0x00002c11;
        public static final int ActionBar_hideOnContentScroll = 0x00002c12;
        public static final int ActionBar_homeAsUpIndicator = 0x00002c13;
        public static final int ActionBar_homeLayout = 0x00002c14;
        public static final int ActionBar_icon = 0x00002c15;
        public static final int ActionBar_indeterminateProgressStyle = 0x00002c16;
        public static final int ActionBar_itemPadding = 0x00002c17;
        public static final int ActionBar_logo = 0x00002c18;
        public static final int ActionBar_navigationMode = 0x00002c19;
        public static final int ActionBar_popupTheme = 0x00002c1a;
        public static final int ActionBar_progressBarPadding = 0x00002c1b;
        public static final int ActionBar_progressBarStyle = 0x00002c1c;
        public static final int ActionBar_subtitle = 0x00002c1d;
        public static final int ActionBar_subtitleTextStyle = 0x00002c1e;
        public static final int ActionBar_title = 0x00002c1f;
        public static final int ActionBar_titleTextStyle = 0x00002c20;

        /**
         * A group with a single field still takes one value of its own.
         * ActionMenuItemView_android_minWidth is 0x00002c22, between ActionBarLayout (0x00002c21)
         * and the first ActionMode entry (0x00002c23).
         */
        public static final int ActionMenuItemView_android_minWidth = 0x00002c22;

        /**
         * Within a group, fields and their values both follow the suffix in alphabetical order.
         * Here background (0x00002c23) comes before titleTextStyle (0x00002c28), so a new suffix
         * would land between existing values and shift everything after it.
         */
        public static final int ActionMode_background = 0x00002c23;
        public static final int ActionMode_backgroundSplit = 0x00002c24;
        public static final int ActionMode_closeItemLayout = 0x00002c25;
        public static final int ActionMode_height = 0x00002c26;
        public static final int ActionMode_subtitleTextStyle = 0x00002c27;
        public static final int ActionMode_titleTextStyle = 0x00002c28;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00002c29;
        public static final int ActivityChooserView_initialActivityCount = 0x00002c2a;

        public static final int AddFloatingActionButton_fab_plusIconColor = 0x00002c2b;

        public static final int AlertDialog_android_layout = 0x00002c2c;
        public static final int AlertDialog_buttonIconDimen = 0x00002c2d;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00002c2e;
        public static final int AlertDialog_listItemLayout = 0x00002c2f;
        public static final int AlertDialog_listLayout = 0x00002c30;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00002c31;
        public static final int AlertDialog_showTitle = 0x00002c32;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00002c33;

        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00002c34;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00002c35;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00002c36;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00002c37;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00002c38;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00002c39;

        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00002c3a;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00002c3b;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00002c3c;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00002c3d;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00002c3e;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00002c3f;

        /**
         * The android_ entries lead this group only because "android" sorts before "elevation".
         * They hold 0x00002c40 through 0x00002c42, and elevation follows at 0x00002c43.
         */
        public static final int AppBarLayout_android_background = 0x00002c40;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00002c41;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00002c42;
        public static final int AppBarLayout_elevation = 0x00002c43;
        public static final int AppBarLayout_expanded = 0x00002c44;
        public static final int AppBarLayout_liftOnScroll = 0x00002c45;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00002c46;
        public static final int AppBarLayout_statusBarForeground = 0x00002c47;

        /**
         * AppBarLayoutStates gets 0x00002c48 to 0x00002c4b, after AppBarLayout (up to 0x00002c47)
         * and before AppBarLayout_Layout (from 0x00002c4c). That matches character order, because
         * 'S' (0x53) sorts before '_' (0x5f).
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00002c48;
        public static final int AppBarLayoutStates_state_collapsible = 0x00002c49;
        public static final int AppBarLayoutStates_state_liftable = 0x00002c4a;
        public static final int AppBarLayoutStates_state_lifted = 0x00002c4b;

        /**
         * The group name here is AppBarLayout_Layout, so the field names contain "Layout_layout".
         * Its two values, 0x00002c4c and 0x00002c4d, continue directly from
         * AppBarLayoutStates_state_lifted at 0x00002c4b.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00002c4c;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00002c4d;

        public static final int AppCompatImageView_android_src = 0x00002c4e;
        public static final int AppCompatImageView_srcCompat = 0x00002c4f;
        public static final int AppCompatImageView_tint = 0x00002c50;
        public static final int AppCompatImageView_tintMode = 0x00002c51;

        public static final int AppCompatSeekBar_android_thumb = 0x00002c52;
        public static final int AppCompatSeekBar_tickMark = 0x00002c53;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00002c54;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00002c55;

        public static final int AppCompatTextHelper_android_drawableBottom = 0x00002c56;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00002c57;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00002c58;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00002c59;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00002c5a;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00002c5b;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00002c5c;

        /**
         * AppCompatTextView spans 0x00002c5d through 0x00002c71, 21 values. The group that follows
         * starts at 0x00002c72, so this group's last value and the next group's first value are
         * adjacent.
         */
        public static final int AppCompatTextView_android_textAppearance = 0x00002c5d;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00002c5e;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x00002c5f;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x00002c60;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x00002c61;
        public static final int AppCompatTextView_autoSizeTextType = 0x00002c62;
        public static final int AppCompatTextView_drawableBottomCompat = 0x00002c63;
        public static final int AppCompatTextView_drawableEndCompat = 0x00002c64;
        public static final int AppCompatTextView_drawableLeftCompat = 0x00002c65;
        public static final int AppCompatTextView_drawableRightCompat = 0x00002c66;
        public static final int AppCompatTextView_drawableStartCompat = 0x00002c67;
        public static final int AppCompatTextView_drawableTint = 0x00002c68;
        public static final int AppCompatTextView_drawableTintMode = 0x00002c69;
        public static final int AppCompatTextView_drawableTopCompat = 0x00002c6a;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00002c6b;
        public static final int AppCompatTextView_fontFamily = 0x00002c6c;
        public static final int AppCompatTextView_fontVariationSettings = 0x00002c6d;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00002c6e;
        public static final int AppCompatTextView_lineHeight = 0x00002c6f;
        public static final int AppCompatTextView_textAllCaps = 0x00002c70;
        public static final int AppCompatTextView_textLocale = 0x00002c71;

        /**
         * AppCompatTheme is the largest group: 0x00002c72 through 0x00002cf0, that is 0xf0 - 0x72
         * + 1 = 127 values.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x00002c72;
        public static final int AppCompatTheme_actionBarItemBackground = 0x00002c73;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x00002c74;
        public static final int AppCompatTheme_actionBarSize = 0x00002c75;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x00002c76;
        public static final int AppCompatTheme_actionBarStyle = 0x00002c77;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x00002c78;
        public static final int AppCompatTheme_actionBarTabStyle = 0x00002c79;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00002c7a;
        public static final int AppCompatTheme_actionBarTheme = 0x00002c7b;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00002c7c;
        public static final int AppCompatTheme_actionButtonStyle = 0x00002c7d;
        public static final int AppCompatTheme_actionDropDownStyle = 0x00002c7e;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x00002c7f;
        public static final int AppCompatTheme_actionMenuTextColor = 0x00002c80;
        public static final int AppCompatTheme_actionModeBackground = 0x00002c81;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00002c82;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0x00002c83;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x00002c84;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x00002c85;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00002c86;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00002c87;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00002c88;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00002c89;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00002c8a;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00002c8b;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00002c8c;
        public static final int AppCompatTheme_actionModeStyle = 0x00002c8d;
        public static final int AppCompatTheme_actionModeTheme = 0x00002c8e;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00002c8f;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00002c90;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00002c91;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x00002c92;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00002c93;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x00002c94;
        public static final int AppCompatTheme_alertDialogStyle = 0x00002c95;
        public static final int AppCompatTheme_alertDialogTheme = 0x00002c96;
        /**
         * android_ entries are not pulled to the front of this group. They sit where "android"
         * sorts among the other suffixes, after alertDialogTheme (0x00002c96), so they get
         * 0x00002c97 and 0x00002c98.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00002c97;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00002c98;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00002c99;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00002c9a;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00002c9b;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00002c9c;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00002c9d;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00002c9e;
        public static final int AppCompatTheme_buttonBarStyle = 0x00002c9f;
        public static final int AppCompatTheme_buttonStyle = 0x00002ca0;
        public static final int AppCompatTheme_buttonStyleSmall = 0x00002ca1;
        public static final int AppCompatTheme_checkboxStyle = 0x00002ca2;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x00002ca3;
        public static final int AppCompatTheme_colorAccent = 0x00002ca4;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00002ca5;
        public static final int AppCompatTheme_colorButtonNormal = 0x00002ca6;
        public static final int AppCompatTheme_colorControlActivated = 0x00002ca7;
        public static final int AppCompatTheme_colorControlHighlight = 0x00002ca8;
        public static final int AppCompatTheme_colorControlNormal = 0x00002ca9;
        public static final int AppCompatTheme_colorError = 0x00002caa;
        public static final int AppCompatTheme_colorPrimary = 0x00002cab;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00002cac;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00002cad;
        public static final int AppCompatTheme_controlBackground = 0x00002cae;
        public static final int AppCompatTheme_dialogCornerRadius = 0x00002caf;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x00002cb0;
        public static final int AppCompatTheme_dialogTheme = 0x00002cb1;
        public static final int AppCompatTheme_dividerHorizontal = 0x00002cb2;
        public static final int AppCompatTheme_dividerVertical = 0x00002cb3;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x00002cb4;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00002cb5;
        public static final int AppCompatTheme_editTextBackground = 0x00002cb6;
        public static final int AppCompatTheme_editTextColor = 0x00002cb7;
        public static final int AppCompatTheme_editTextStyle = 0x00002cb8;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00002cb9;
        public static final int AppCompatTheme_imageButtonStyle = 0x00002cba;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00002cbb;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00002cbc;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00002cbd;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x00002cbe;
        public static final int AppCompatTheme_listMenuViewStyle = 0x00002cbf;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x00002cc0;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x00002cc1;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00002cc2;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00002cc3;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00002cc4;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00002cc5;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00002cc6;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00002cc7;
        public static final int AppCompatTheme_panelBackground = 0x00002cc8;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00002cc9;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00002cca;
        public static final int AppCompatTheme_popupMenuStyle = 0x00002ccb;
        public static final int AppCompatTheme_popupWindowStyle = 0x00002ccc;
        public static final int AppCompatTheme_radioButtonStyle = 0x00002ccd;
        public static final int AppCompatTheme_ratingBarStyle = 0x00002cce;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00002ccf;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x00002cd0;
        public static final int AppCompatTheme_searchViewStyle = 0x00002cd1;
        public static final int AppCompatTheme_seekBarStyle = 0x00002cd2;
        public static final int AppCompatTheme_selectableItemBackground = 0x00002cd3;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00002cd4;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00002cd5;
        public static final int AppCompatTheme_spinnerStyle = 0x00002cd6;
        public static final int AppCompatTheme_switchStyle = 0x00002cd7;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00002cd8;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00002cd9;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00002cda;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00002cdb;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00002cdc;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00002cdd;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00002cde;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00002cdf;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00002ce0;
        public static final int AppCompatTheme_textColorSearchUrl = 0x00002ce1;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x00002ce2;
        public static final int AppCompatTheme_toolbarStyle = 0x00002ce3;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x00002ce4;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x00002ce5;
        public static final int AppCompatTheme_viewInflaterClass = 0x00002ce6;
        public static final int AppCompatTheme_windowActionBar = 0x00002ce7;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x00002ce8;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x00002ce9;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x00002cea;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x00002ceb;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x00002cec;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00002ced;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00002cee;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00002cef;
        public static final int AppCompatTheme_windowNoTitle = 0x00002cf0;

        /**
         * ArcMotion starts at 0x00002cf1, one above AppCompatTheme_windowNoTitle (0x00002cf0). The
         * three values run to 0x00002cf3.
         */
        public static final int ArcMotion_maximumAngle = 0x00002cf1;
        public static final int ArcMotion_minimumHorizontalAngle = 0x00002cf2;
        public static final int ArcMotion_minimumVerticalAngle = 0x00002cf3;

        public static final int AspectRatioFrameLayout_resize_mode = 0x00002cf4;

        /**
         * Badge spans 0x00002cf5 through 0x00002cfb, seven values. Badge_number is one field name
         * in this group and has nothing to do with the numbering.
         */
        public static final int Badge_backgroundColor = 0x00002cf5;
        public static final int Badge_badgeGravity = 0x00002cf6;
        public static final int Badge_badgeTextColor = 0x00002cf7;
        public static final int Badge_horizontalOffset = 0x00002cf8;
        public static final int Badge_maxCharacterCount = 0x00002cf9;
        public static final int Badge_number = 0x00002cfa;
        public static final int Badge_verticalOffset = 0x00002cfb;

        public static final int BallPulseFooter_srlAnimatingColor = 0x00002cfc;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x00002cfd;
        public static final int BallPulseFooter_srlNormalColor = 0x00002cfe;

        /**
         * The numbering runs across the low-byte boundary without a gap. Banner_banner_auto_loop
         * is 0x00002cff, and the next field is 0x00002d00. The Banner group then runs to
         * 0x00002d14, 22 values in all.
         */
        public static final int Banner_banner_auto_loop = 0x00002cff;
        public static final int Banner_banner_indicator_gravity = 0x00002d00;
        public static final int Banner_banner_indicator_height = 0x00002d01;
        public static final int Banner_banner_indicator_margin = 0x00002d02;
        public static final int Banner_banner_indicator_marginBottom = 0x00002d03;
        public static final int Banner_banner_indicator_marginLeft = 0x00002d04;
        public static final int Banner_banner_indicator_marginRight = 0x00002d05;
        public static final int Banner_banner_indicator_marginTop = 0x00002d06;
        public static final int Banner_banner_indicator_normal_color = 0x00002d07;
        public static final int Banner_banner_indicator_normal_width = 0x00002d08;
        public static final int Banner_banner_indicator_radius = 0x00002d09;
        public static final int Banner_banner_indicator_selected_color = 0x00002d0a;
        public static final int Banner_banner_indicator_selected_width = 0x00002d0b;
        public static final int Banner_banner_indicator_space = 0x00002d0c;
        public static final int Banner_banner_infinite_loop = 0x00002d0d;
        public static final int Banner_banner_loop_time = 0x00002d0e;
        public static final int Banner_banner_orientation = 0x00002d0f;
        public static final int Banner_banner_radius = 0x00002d10;
        public static final int Banner_banner_round_bottom_left = 0x00002d11;
        public static final int Banner_banner_round_bottom_right = 0x00002d12;
        public static final int Banner_banner_round_top_left = 0x00002d13;
        public static final int Banner_banner_round_top_right = 0x00002d14;

        /**
         * BezierRadarHeader starts at 0x00002d15, immediately after Banner_banner_round_top_right
         * (0x00002d14).
         */
        public static final int BezierRadarHeader_srlAccentColor = 0x00002d15;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x00002d16;
        public static final int BezierRadarHeader_srlPrimaryColor = 0x00002d17;

        /**
         * BottomAppBar and BottomNavigationView both have fields named backgroundTint and
         * elevation. Their values still differ (0x00002d18 against 0x00002d23, 0x00002d19 against
         * 0x00002d24), because each value belongs to the full prefixed name, not to the suffix.
         */
        public static final int BottomAppBar_backgroundTint = 0x00002d18;
        public static final int BottomAppBar_elevation = 0x00002d19;
        public static final int BottomAppBar_fabAlignmentMode = 0x00002d1a;
        public static final int BottomAppBar_fabAnimationMode = 0x00002d1b;
        public static final int BottomAppBar_fabCradleMargin = 0x00002d1c;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00002d1d;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x00002d1e;
        public static final int BottomAppBar_hideOnScroll = 0x00002d1f;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00002d20;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x00002d21;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00002d22;

        public static final int BottomNavigationView_backgroundTint = 0x00002d23;
        public static final int BottomNavigationView_elevation = 0x00002d24;
        public static final int BottomNavigationView_itemBackground = 0x00002d25;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00002d26;
        public static final int BottomNavigationView_itemIconSize = 0x00002d27;
        public static final int BottomNavigationView_itemIconTint = 0x00002d28;
        public static final int BottomNavigationView_itemRippleColor = 0x00002d29;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x00002d2a;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00002d2b;
        public static final int BottomNavigationView_itemTextColor = 0x00002d2c;
        public static final int BottomNavigationView_labelVisibilityMode = 0x00002d2d;
        public static final int BottomNavigationView_menu = 0x00002d2e;

        /**
         * The group name BottomSheetBehavior_Layout contains an underscore, like
         * AppBarLayout_Layout. It takes 13 values, 0x00002d2f through 0x00002d3b.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00002d2f;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x00002d30;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00002d31;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00002d32;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00002d33;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00002d34;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00002d35;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00002d36;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00002d37;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00002d38;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00002d39;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00002d3a;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00002d3b;

        /**
         * The bl_ prefix is part of each field name as written. BubbleLayout spans 0x00002d3c
         * through 0x00002d43, eight values.
         */
        public static final int BubbleLayout_bl_arrowDirection = 0x00002d3c;
        public static final int BubbleLayout_bl_arrowHeight = 0x00002d3d;
        public static final int BubbleLayout_bl_arrowPosition = 0x00002d3e;
        public static final int BubbleLayout_bl_arrowWidth = 0x00002d3f;
        public static final int BubbleLayout_bl_bubbleColor = 0x00002d40;
        public static final int BubbleLayout_bl_cornersRadius = 0x00002d41;
        public static final int BubbleLayout_bl_strokeColor = 0x00002d42;
        public static final int BubbleLayout_bl_strokeWidth = 0x00002d43;

        public static final int ButtonBarLayout_allowStacking = 0x00002d44;

        /**
         * Capability takes 0x00002d45 and 0x00002d46, right after ButtonBarLayout_allowStacking at
         * 0x00002d44.
         */
        public static final int Capability_queryPatterns = 0x00002d45;
        public static final int Capability_shortcutMatchRequired = 0x00002d46;

        /**
         * CardView_android_minWidth holds 0x00002d48, the highest value in the class. Every value
         * from 0x00002c04 up to it already belongs to exactly one field here.
         */
        public static final int CardView_android_minHeight = 0x00002d47;
        public static final int CardView_android_minWidth = 0x00002d48;

/**
 * Holds no state and no methods of its own. Every value lives in the nested styleable class and is
 * read statically, as R2.styleable.NAME.
 */
    /**
     * Every field here is a constant int. Values strictly ascend from 11593 to 12008, so no two
     * fields share a value. The 306 fields cover 416 possible numbers, so the numbers do not form
     * one unbroken run.
     */

        /**
         * Each field is static final with a literal initializer, which makes it a compile-time
         * constant. Java copies the number into every class that reads it and allows it in switch
         * case labels and annotation values. Changing a number here only reaches classes that are
         * compiled again.
         */
        public final static int CardView_cardBackgroundColor = 11593;
        public final static int CardView_cardCornerRadius = 11594;
        public final static int CardView_cardElevation = 11595;
        public final static int CardView_cardMaxElevation = 11596;
        public final static int CardView_cardPreventCornerOverlap = 11597;
        public final static int CardView_cardUseCompatPadding = 11598;
        /**
         * contentPadding (11599) is its own constant, apart from the four side-specific padding
         * constants 11600 to 11603 that follow it.
         */
        public final static int CardView_contentPadding = 11599;
        public final static int CardView_contentPaddingBottom = 11600;
        public final static int CardView_contentPaddingLeft = 11601;
        public final static int CardView_contentPaddingRight = 11602;
        public final static int CardView_contentPaddingTop = 11603;
        public final static int ChangeBounds_resizeClip = 11604;
        public final static int ChangeTransform_reparent = 11605;
        public final static int ChangeTransform_reparentWithOverlay = 11606;
        /**
         * Names with an android_ segment are separate constants from the other Chip entries.
         * Chip_android_textColor is 11612, while any unprefixed Chip name has its own number.
         */
        public final static int Chip_android_checkable = 11607;
        public final static int Chip_android_ellipsize = 11608;
        public final static int Chip_android_maxWidth = 11609;
        public final static int Chip_android_text = 11610;
        public final static int Chip_android_textAppearance = 11611;
        public final static int Chip_android_textColor = 11612;
        public final static int Chip_checkedIcon = 11613;
        public final static int Chip_checkedIconEnabled = 11614;
        public final static int Chip_checkedIconTint = 11615;
        public final static int Chip_checkedIconVisible = 11616;
        public final static int Chip_chipBackgroundColor = 11617;
        public final static int Chip_chipCornerRadius = 11618;
        public final static int Chip_chipEndPadding = 11619;
        public final static int Chip_chipIcon = 11620;
        public final static int Chip_chipIconEnabled = 11621;
        public final static int Chip_chipIconSize = 11622;
        public final static int Chip_chipIconTint = 11623;
        public final static int Chip_chipIconVisible = 11624;
        public final static int Chip_chipMinHeight = 11625;
        public final static int Chip_chipMinTouchTargetSize = 11626;
        public final static int Chip_chipStartPadding = 11627;
        public final static int Chip_chipStrokeColor = 11628;
        public final static int Chip_chipStrokeWidth = 11629;
        public final static int Chip_chipSurfaceColor = 11630;
        public final static int Chip_closeIcon = 11631;
        public final static int Chip_closeIconEnabled = 11632;
        public final static int Chip_closeIconEndPadding = 11633;
        public final static int Chip_closeIconSize = 11634;
        public final static int Chip_closeIconStartPadding = 11635;
        public final static int Chip_closeIconTint = 11636;
        public final static int Chip_closeIconVisible = 11637;
        public final static int Chip_ensureMinTouchTargetSize = 11638;
        public final static int Chip_hideMotionSpec = 11639;
        public final static int Chip_iconEndPadding = 11640;
        public final static int Chip_iconStartPadding = 11641;
        public final static int Chip_rippleColor = 11642;
        public final static int Chip_shapeAppearance = 11643;
        public final static int Chip_shapeAppearanceOverlay = 11644;
        public final static int Chip_showMotionSpec = 11645;
        public final static int Chip_textEndPadding = 11646;
        public final static int Chip_textStartPadding = 11647;
        /**
         * The ChipGroup run continues the numbering straight after the last Chip entry, 11647. It
         * takes 11648 to 11654.
         */
        public final static int ChipGroup_checkedChip = 11648;
        public final static int ChipGroup_chipSpacing = 11649;
        public final static int ChipGroup_chipSpacingHorizontal = 11650;
        public final static int ChipGroup_chipSpacingVertical = 11651;
        public final static int ChipGroup_selectionRequired = 11652;
        public final static int ChipGroup_singleLine = 11653;
        public final static int ChipGroup_singleSelection = 11654;

        /**
         * The ClassicsFooter and ClassicsHeader runs reuse many attribute names but never share a
         * number. For example, ClassicsFooter_srlAccentColor is 11655 and
         * ClassicsHeader_srlAccentColor is 11673. Use the constant whose prefix matches the owner
         * being read.
         */
        public final static int ClassicsFooter_srlAccentColor = 11655;
        public final static int ClassicsFooter_srlClassicsSpinnerStyle = 11656;
        public final static int ClassicsFooter_srlDrawableArrow = 11657;
        public final static int ClassicsFooter_srlDrawableArrowSize = 11658;
        public final static int ClassicsFooter_srlDrawableMarginRight = 11659;
        public final static int ClassicsFooter_srlDrawableProgress = 11660;
        public final static int ClassicsFooter_srlDrawableProgressSize = 11661;
        public final static int ClassicsFooter_srlDrawableSize = 11662;
        public final static int ClassicsFooter_srlFinishDuration = 11663;
        public final static int ClassicsFooter_srlPrimaryColor = 11664;
        public final static int ClassicsFooter_srlTextFailed = 11665;
        public final static int ClassicsFooter_srlTextFinish = 11666;
        public final static int ClassicsFooter_srlTextLoading = 11667;
        public final static int ClassicsFooter_srlTextNothing = 11668;
        public final static int ClassicsFooter_srlTextPulling = 11669;
        public final static int ClassicsFooter_srlTextRefreshing = 11670;
        public final static int ClassicsFooter_srlTextRelease = 11671;
        public final static int ClassicsFooter_srlTextSizeTitle = 11672;
        /**
         * This run has 22 entries against 18 for ClassicsFooter. It adds five names the footer
         * lacks: srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate. It also drops srlTextNothing, giving 18 - 1 + 5 = 22.
         */
        public final static int ClassicsHeader_srlAccentColor = 11673;
        public final static int ClassicsHeader_srlClassicsSpinnerStyle = 11674;
        public final static int ClassicsHeader_srlDrawableArrow = 11675;
        public final static int ClassicsHeader_srlDrawableArrowSize = 11676;
        public final static int ClassicsHeader_srlDrawableMarginRight = 11677;
        public final static int ClassicsHeader_srlDrawableProgress = 11678;
        public final static int ClassicsHeader_srlDrawableProgressSize = 11679;
        public final static int ClassicsHeader_srlDrawableSize = 11680;
        public final static int ClassicsHeader_srlEnableLastTime = 11681;
        public final static int ClassicsHeader_srlFinishDuration = 11682;
        public final static int ClassicsHeader_srlPrimaryColor = 11683;
        public final static int ClassicsHeader_srlTextFailed = 11684;
        public final static int ClassicsHeader_srlTextFinish = 11685;
        public final static int ClassicsHeader_srlTextLoading = 11686;
        public final static int ClassicsHeader_srlTextPulling = 11687;
        public final static int ClassicsHeader_srlTextRefreshing = 11688;
        public final static int ClassicsHeader_srlTextRelease = 11689;
        public final static int ClassicsHeader_srlTextSecondary = 11690;
        public final static int ClassicsHeader_srlTextSizeTime = 11691;
        public final static int ClassicsHeader_srlTextSizeTitle = 11692;
        public final static int ClassicsHeader_srlTextTimeMarginTop = 11693;
        public final static int ClassicsHeader_srlTextUpdate = 11694;
        /**
         * The six CollapsingAvatarToolbar entries run from 11695 to 11700. They come as
         * collapsed/expanded pairs of image size, padding and text size.
         */
        public final static int CollapsingAvatarToolbar_collapsedImageSize = 11695;
        public final static int CollapsingAvatarToolbar_collapsedPadding = 11696;
        public final static int CollapsingAvatarToolbar_collapsedTextSize = 11697;
        public final static int CollapsingAvatarToolbar_expandedImageSize = 11698;
        public final static int CollapsingAvatarToolbar_expandedPadding = 11699;
        public final static int CollapsingAvatarToolbar_expandedTextSize = 11700;
        public final static int CollapsingToolbarLayout_collapsedTitleGravity = 11701;
        public final static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11702;
        public final static int CollapsingToolbarLayout_contentScrim = 11703;
        public final static int CollapsingToolbarLayout_expandedTitleGravity = 11704;
        public final static int CollapsingToolbarLayout_expandedTitleMargin = 11705;
        public final static int CollapsingToolbarLayout_expandedTitleMarginBottom = 11706;
        public final static int CollapsingToolbarLayout_expandedTitleMarginEnd = 11707;
        public final static int CollapsingToolbarLayout_expandedTitleMarginStart = 11708;
        public final static int CollapsingToolbarLayout_expandedTitleMarginTop = 11709;
        public final static int CollapsingToolbarLayout_expandedTitleTextAppearance = 11710;
        public final static int CollapsingToolbarLayout_maxLines = 11711;
        public final static int CollapsingToolbarLayout_scrimAnimationDuration = 11712;
        public final static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11713;
        public final static int CollapsingToolbarLayout_statusBarScrim = 11714;
        public final static int CollapsingToolbarLayout_title = 11715;
        public final static int CollapsingToolbarLayout_titleEnabled = 11716;
        public final static int CollapsingToolbarLayout_toolbarId = 11717;
        /**
         * The CollapsingToolbarLayout_Layout_ prefix forms its own group, apart from the
         * CollapsingToolbarLayout_ entries above. Its numbering still continues straight on from
         * toolbarId at 11717.
         */
        public final static int CollapsingToolbarLayout_Layout_layout_collapseMode = 11718;
        public final static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11719;
        /**
         * The ten ColorSeekBar entries take 11720 to 11729 without a break.
         */
        public final static int ColorSeekBar_alphaBarPosition = 11720;
        public final static int ColorSeekBar_barHeight = 11721;
        public final static int ColorSeekBar_barMargin = 11722;
        public final static int ColorSeekBar_bgColor = 11723;
        public final static int ColorSeekBar_colorBarPosition = 11724;
        public final static int ColorSeekBar_colorSeeds = 11725;
        public final static int ColorSeekBar_isVertical = 11726;
        public final static int ColorSeekBar_maxPosition = 11727;
        public final static int ColorSeekBar_showAlphaBar = 11728;
        public final static int ColorSeekBar_thumbHeight = 11729;
        /**
         * ColorStateListItem_alpha (11730) and ColorStateListItem_android_alpha (11731) are
         * separate constants with different numbers. The same applies to lStar (11734) and
         * android_lStar (11733). The two forms are not interchangeable.
         */
        public final static int ColorStateListItem_alpha = 11730;
        public final static int ColorStateListItem_android_alpha = 11731;
        public final static int ColorStateListItem_android_color = 11732;
        public final static int ColorStateListItem_android_lStar = 11733;
        public final static int ColorStateListItem_lStar = 11734;
        /**
         * The CommonTabLayout run has 33 entries, from 11735 to 11767. Its names use the tl_
         * segment as they stand.
         */
        public final static int CommonTabLayout_tl_divider_color = 11735;
        public final static int CommonTabLayout_tl_divider_padding = 11736;
        public final static int CommonTabLayout_tl_divider_width = 11737;
        public final static int CommonTabLayout_tl_iconGravity = 11738;
        public final static int CommonTabLayout_tl_iconHeight = 11739;
        public final static int CommonTabLayout_tl_iconMargin = 11740;
        public final static int CommonTabLayout_tl_iconVisible = 11741;
        public final static int CommonTabLayout_tl_iconWidth = 11742;
        public final static int CommonTabLayout_tl_indicator_anim_duration = 11743;
        public final static int CommonTabLayout_tl_indicator_anim_enable = 11744;
        public final static int CommonTabLayout_tl_indicator_bounce_enable = 11745;
        public final static int CommonTabLayout_tl_indicator_color = 11746;
        public final static int CommonTabLayout_tl_indicator_corner_radius = 11747;
        public final static int CommonTabLayout_tl_indicator_gravity = 11748;
        public final static int CommonTabLayout_tl_indicator_height = 11749;
        public final static int CommonTabLayout_tl_indicator_margin_bottom = 11750;
        public final static int CommonTabLayout_tl_indicator_margin_left = 11751;
        public final static int CommonTabLayout_tl_indicator_margin_right = 11752;
        public final static int CommonTabLayout_tl_indicator_margin_top = 11753;
        public final static int CommonTabLayout_tl_indicator_style = 11754;
        public final static int CommonTabLayout_tl_indicator_width = 11755;
        public final static int CommonTabLayout_tl_tab_padding = 11756;
        public final static int CommonTabLayout_tl_tab_space_equal = 11757;
        public final static int CommonTabLayout_tl_tab_width = 11758;
        public final static int CommonTabLayout_tl_textAllCaps = 11759;
        public final static int CommonTabLayout_tl_textBold = 11760;
        public final static int CommonTabLayout_tl_textSelectColor = 11761;
        public final static int CommonTabLayout_tl_textSelectSize = 11762;
        public final static int CommonTabLayout_tl_textUnselectColor = 11763;
        public final static int CommonTabLayout_tl_textsize = 11764;
        public final static int CommonTabLayout_tl_underline_color = 11765;
        public final static int CommonTabLayout_tl_underline_gravity = 11766;
        public final static int CommonTabLayout_tl_underline_height = 11767;
        /**
         * The four CompoundButton entries take 11768 to 11771. The android_button entry comes
         * first in the run.
         */
        public final static int CompoundButton_android_button = 11768;
        public final static int CompoundButton_buttonCompat = 11769;
        public final static int CompoundButton_buttonTint = 11770;
        public final static int CompoundButton_buttonTintMode = 11771;
        /**
         * The ConsecutiveScrollerLayout_ entries take 11772 to 11780, just before the
         * ConsecutiveScrollerLayout_Layout_ group.
         */
        public final static int ConsecutiveScrollerLayout_adjustHeightOffset = 11772;
        public final static int ConsecutiveScrollerLayout_autoAdjustHeightAtBottomView = 11773;
        public final static int ConsecutiveScrollerLayout_disableChildHorizontalScroll = 11774;
        public final static int ConsecutiveScrollerLayout_isPermanent = 11775;
        public final static int ConsecutiveScrollerLayout_overDragMaxDistanceOfBottom = 11776;
        public final static int ConsecutiveScrollerLayout_overDragMaxDistanceOfTop = 11777;
        public final static int ConsecutiveScrollerLayout_overDragMode = 11778;
        public final static int ConsecutiveScrollerLayout_overDragRate = 11779;
        public final static int ConsecutiveScrollerLayout_stickyOffset = 11780;
        /**
         * The ConsecutiveScrollerLayout_Layout_ prefix is likewise its own group. Its seven
         * entries, 11781 to 11787, follow directly after stickyOffset at 11780.
         */
        public final static int ConsecutiveScrollerLayout_Layout_layout_align = 11781;
        public final static int ConsecutiveScrollerLayout_Layout_layout_isConsecutive = 11782;
        public final static int ConsecutiveScrollerLayout_Layout_layout_isNestedScroll = 11783;
        public final static int ConsecutiveScrollerLayout_Layout_layout_isSink = 11784;
        public final static int ConsecutiveScrollerLayout_Layout_layout_isSticky = 11785;
        public final static int ConsecutiveScrollerLayout_Layout_layout_isTriggerScroll = 11786;
        public final static int ConsecutiveScrollerLayout_Layout_layout_scrollChild = 11787;
        /**
         * Numbering jumps from 11787 on the line above to 11898 here. That leaves the 110 values
         * 11788 to 11897 held by no field in this class. Code that finds a constant by adding an
         * offset to another one must not step across this jump.
         */
        public final static int ConstraintEditText_cet_et_bg = 11898;
        /**
         * The ConstraintEditText run has 19 entries, from 11898 to 11916. Its first value is the
         * one right after the jump noted above.
         */
        public final static int ConstraintEditText_cet_et_cursorVisible = 11899;
        public final static int ConstraintEditText_cet_et_drawablePadding = 11900;
        public final static int ConstraintEditText_cet_et_focusable = 11901;
        public final static int ConstraintEditText_cet_et_hint_text = 11902;
        public final static int ConstraintEditText_cet_et_hint_text_size = 11903;
        public final static int ConstraintEditText_cet_et_left_drawable = 11904;
        public final static int ConstraintEditText_cet_et_marginLeft = 11905;
        public final static int ConstraintEditText_cet_et_marginRight = 11906;
        public final static int ConstraintEditText_cet_et_paddingLeft = 11907;
        public final static int ConstraintEditText_cet_et_text = 11908;
        public final static int ConstraintEditText_cet_et_text_color = 11909;
        public final static int ConstraintEditText_cet_et_text_hint_color = 11910;
        public final static int ConstraintEditText_cet_et_text_size = 11911;
        public final static int ConstraintEditText_cet_iv_height = 11912;
        public final static int ConstraintEditText_cet_iv_marginRight = 11913;
        public final static int ConstraintEditText_cet_iv_padding = 11914;
        public final static int ConstraintEditText_cet_iv_src = 11915;
        public final static int ConstraintEditText_cet_iv_width = 11916;
        /**
         * The ConstraintLayout_Layout_ run is the longest in the class. It takes the 91 values
         * from 11917 to 12007 with no break.
         */
        public final static int ConstraintLayout_Layout_android_elevation = 11917;
        public final static int ConstraintLayout_Layout_android_maxHeight = 11918;
        public final static int ConstraintLayout_Layout_android_maxWidth = 11919;
        public final static int ConstraintLayout_Layout_android_minHeight = 11920;
        public final static int ConstraintLayout_Layout_android_minWidth = 11921;
        public final static int ConstraintLayout_Layout_android_orientation = 11922;
        public final static int ConstraintLayout_Layout_android_padding = 11923;
        public final static int ConstraintLayout_Layout_android_paddingBottom = 11924;
        public final static int ConstraintLayout_Layout_android_paddingEnd = 11925;
        public final static int ConstraintLayout_Layout_android_paddingLeft = 11926;
        public final static int ConstraintLayout_Layout_android_paddingRight = 11927;
        public final static int ConstraintLayout_Layout_android_paddingStart = 11928;
        public final static int ConstraintLayout_Layout_android_paddingTop = 11929;
        public final static int ConstraintLayout_Layout_android_visibility = 11930;
        public final static int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11931;
        public final static int ConstraintLayout_Layout_barrierDirection = 11932;
        public final static int ConstraintLayout_Layout_barrierMargin = 11933;
        public final static int ConstraintLayout_Layout_chainUseRtl = 11934;
        public final static int ConstraintLayout_Layout_constraintSet = 11935;
        public final static int ConstraintLayout_Layout_constraint_referenced_ids = 11936;
        public final static int ConstraintLayout_Layout_constraint_referenced_tags = 11937;
        public final static int ConstraintLayout_Layout_flow_firstHorizontalBias = 11938;
        public final static int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11939;
        public final static int ConstraintLayout_Layout_flow_firstVerticalBias = 11940;
        public final static int ConstraintLayout_Layout_flow_firstVerticalStyle = 11941;
        public final static int ConstraintLayout_Layout_flow_horizontalAlign = 11942;
        public final static int ConstraintLayout_Layout_flow_horizontalBias = 11943;
        public final static int ConstraintLayout_Layout_flow_horizontalGap = 11944;
        public final static int ConstraintLayout_Layout_flow_horizontalStyle = 11945;
        public final static int ConstraintLayout_Layout_flow_lastHorizontalBias = 11946;
        public final static int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11947;
        public final static int ConstraintLayout_Layout_flow_lastVerticalBias = 11948;
        public final static int ConstraintLayout_Layout_flow_lastVerticalStyle = 11949;
        public final static int ConstraintLayout_Layout_flow_maxElementsWrap = 11950;
        public final static int ConstraintLayout_Layout_flow_verticalAlign = 11951;
        public final static int ConstraintLayout_Layout_flow_verticalBias = 11952;
        public final static int ConstraintLayout_Layout_flow_verticalGap = 11953;
        public final static int ConstraintLayout_Layout_flow_verticalStyle = 11954;
        public final static int ConstraintLayout_Layout_flow_wrapMode = 11955;
        public final static int ConstraintLayout_Layout_layoutDescription = 11956;
        public final static int ConstraintLayout_Layout_layout_constrainedHeight = 11957;
        public final static int ConstraintLayout_Layout_layout_constrainedWidth = 11958;
        public final static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11959;
        public final static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11960;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_creator = 11961;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11962;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11963;
        public final static int ConstraintLayout_Layout_layout_constraintCircle = 11964;
        public final static int ConstraintLayout_Layout_layout_constraintCircleAngle = 11965;
        public final static int ConstraintLayout_Layout_layout_constraintCircleRadius = 11966;
        public final static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11967;
        public final static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11968;
        public final static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11969;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_begin = 11970;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_end = 11971;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_percent = 11972;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_default = 11973;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_max = 11974;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_min = 11975;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_percent = 11976;
        public final static int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11977;
        public final static int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11978;
        public final static int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11979;
        public final static int ConstraintLayout_Layout_layout_constraintLeft_creator = 11980;
        public final static int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11981;
        public final static int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11982;
        public final static int ConstraintLayout_Layout_layout_constraintRight_creator = 11983;
        public final static int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11984;
        public final static int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11985;
        public final static int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11986;
        public final static int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11987;
        public final static int ConstraintLayout_Layout_layout_constraintTag = 11988;
        public final static int ConstraintLayout_Layout_layout_constraintTop_creator = 11989;
        public final static int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11990;
        public final static int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11991;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_bias = 11992;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11993;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_weight = 11994;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_default = 11995;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_max = 11996;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_min = 11997;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_percent = 11998;
        /**
         * editor_absoluteX and editor_absoluteY hold the adjacent values 11999 and 12000. They
         * should not be confused with each other when matched by number.
         */
        public final static int ConstraintLayout_Layout_layout_editor_absoluteX = 11999;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteY = 12000;
        public final static int ConstraintLayout_Layout_layout_goneMarginBottom = 12001;
        public final static int ConstraintLayout_Layout_layout_goneMarginEnd = 12002;
        public final static int ConstraintLayout_Layout_layout_goneMarginLeft = 12003;
        public final static int ConstraintLayout_Layout_layout_goneMarginRight = 12004;
        public final static int ConstraintLayout_Layout_layout_goneMarginStart = 12005;
        public final static int ConstraintLayout_Layout_layout_goneMarginTop = 12006;
        public final static int ConstraintLayout_Layout_layout_optimizationLevel = 12007;
        /**
         * This field has a different prefix from the ConstraintLayout_Layout_ run before it. It
         * holds the highest value in the class, 12008.
         */
        public final static int ConstraintLayout_placeholder_content = 12008;
/**
 * Every field in this class is a public static final int set from a literal, so each one is a
 * compile-time constant. The Java compiler copies its value straight into any class that reads it.
 * Changing a number here has no effect on such a class until that class is compiled again. Until
 * then it keeps using the old number.
 */
  /**
   * Because these values are constant expressions, they can appear as annotation element values
   * and as switch case labels. A mutable or runtime-computed field could not. Making any field
   * here non-final, or setting it from a method call, would break every such use at compile time.
   */
    /**
     * This field and the next differ only in their names, and their values are 0x2ee9 and 0x2eea.
     * Keep both as separate fields with distinct values. If two constants shared a number, a
     * switch that listed both as cases would fail to compile with a duplicate label.
     */
    public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00002ee9;
    /**
     * The repeated word in this name is kept exactly as it is. Code that refers to the field by
     * this spelling would stop compiling if it were renamed.
     */
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x00002eea;
    /**
     * The ConstraintSet run starts here at 0x2eeb, one above the field before it, and ends at
     * 0x2f5a. That makes 0x2f5a - 0x2eeb + 1 = 112 values, one for each of the 112 ConstraintSet
     * fields. Inserting or removing a field inside the run breaks that one-to-one count.
     */
    public static final int ConstraintSet_android_alpha = 0x00002eeb;
    public static final int ConstraintSet_android_elevation = 0x00002eec;
    public static final int ConstraintSet_android_id = 0x00002eed;
    public static final int ConstraintSet_android_layout_height = 0x00002eee;
    public static final int ConstraintSet_android_layout_marginBottom = 0x00002eef;
    public static final int ConstraintSet_android_layout_marginEnd = 0x00002ef0;
    public static final int ConstraintSet_android_layout_marginLeft = 0x00002ef1;
    public static final int ConstraintSet_android_layout_marginRight = 0x00002ef2;
    public static final int ConstraintSet_android_layout_marginStart = 0x00002ef3;
    public static final int ConstraintSet_android_layout_marginTop = 0x00002ef4;
    public static final int ConstraintSet_android_layout_width = 0x00002ef5;
    public static final int ConstraintSet_android_maxHeight = 0x00002ef6;
    public static final int ConstraintSet_android_maxWidth = 0x00002ef7;
    public static final int ConstraintSet_android_minHeight = 0x00002ef8;
    public static final int ConstraintSet_android_minWidth = 0x00002ef9;
    public static final int ConstraintSet_android_orientation = 0x00002efa;
    /**
     * ConstraintSet has pivotX and pivotY here, and Constraint has no fields of those names.
     * Because of this, members with the same suffix in the two runs are not a fixed distance
     * apart. Examples: alpha is 0x2eeb vs 0x2e0c, a gap of 0xdf. Rotation is 0x2efd vs 0x2e1c, a
     * gap of 0xe1.
     */
    public static final int ConstraintSet_android_pivotX = 0x00002efb;
    public static final int ConstraintSet_android_pivotY = 0x00002efc;
    public static final int ConstraintSet_android_rotation = 0x00002efd;
    public static final int ConstraintSet_android_rotationX = 0x00002efe;
    public static final int ConstraintSet_android_rotationY = 0x00002eff;
    public static final int ConstraintSet_android_scaleX = 0x00002f00;
    public static final int ConstraintSet_android_scaleY = 0x00002f01;
    public static final int ConstraintSet_android_transformPivotX = 0x00002f02;
    public static final int ConstraintSet_android_transformPivotY = 0x00002f03;
    public static final int ConstraintSet_android_translationX = 0x00002f04;
    public static final int ConstraintSet_android_translationY = 0x00002f05;
    public static final int ConstraintSet_android_translationZ = 0x00002f06;
    public static final int ConstraintSet_android_visibility = 0x00002f07;
    public static final int ConstraintSet_animate_relativeTo = 0x00002f08;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x00002f09;
    public static final int ConstraintSet_barrierDirection = 0x00002f0a;
    public static final int ConstraintSet_barrierMargin = 0x00002f0b;
    public static final int ConstraintSet_chainUseRtl = 0x00002f0c;
    public static final int ConstraintSet_constraint_referenced_ids = 0x00002f0d;
    public static final int ConstraintSet_constraint_referenced_tags = 0x00002f0e;
    /**
     * Only the ConstraintSet run has deriveConstraintsFrom, so from here on its positions drift
     * further from the Constraint run. Do not turn a Constraint value into a ConstraintSet value
     * by adding a constant.
     */
    public static final int ConstraintSet_deriveConstraintsFrom = 0x00002f0f;
    public static final int ConstraintSet_drawPath = 0x00002f10;
    public static final int ConstraintSet_flow_firstHorizontalBias = 0x00002f11;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 0x00002f12;
    public static final int ConstraintSet_flow_firstVerticalBias = 0x00002f13;
    public static final int ConstraintSet_flow_firstVerticalStyle = 0x00002f14;
    public static final int ConstraintSet_flow_horizontalAlign = 0x00002f15;
    public static final int ConstraintSet_flow_horizontalBias = 0x00002f16;
    public static final int ConstraintSet_flow_horizontalGap = 0x00002f17;
    public static final int ConstraintSet_flow_horizontalStyle = 0x00002f18;
    public static final int ConstraintSet_flow_lastHorizontalBias = 0x00002f19;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 0x00002f1a;
    public static final int ConstraintSet_flow_lastVerticalBias = 0x00002f1b;
    public static final int ConstraintSet_flow_lastVerticalStyle = 0x00002f1c;
    public static final int ConstraintSet_flow_maxElementsWrap = 0x00002f1d;
    public static final int ConstraintSet_flow_verticalAlign = 0x00002f1e;
    public static final int ConstraintSet_flow_verticalBias = 0x00002f1f;
    public static final int ConstraintSet_flow_verticalGap = 0x00002f20;
    public static final int ConstraintSet_flow_verticalStyle = 0x00002f21;
    public static final int ConstraintSet_flow_wrapMode = 0x00002f22;
    public static final int ConstraintSet_layout_constrainedHeight = 0x00002f23;
    public static final int ConstraintSet_layout_constrainedWidth = 0x00002f24;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00002f25;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00002f26;
    public static final int ConstraintSet_layout_constraintBottom_creator = 0x00002f27;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00002f28;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00002f29;
    public static final int ConstraintSet_layout_constraintCircle = 0x00002f2a;
    public static final int ConstraintSet_layout_constraintCircleAngle = 0x00002f2b;
    public static final int ConstraintSet_layout_constraintCircleRadius = 0x00002f2c;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00002f2d;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00002f2e;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00002f2f;
    public static final int ConstraintSet_layout_constraintGuide_begin = 0x00002f30;
    public static final int ConstraintSet_layout_constraintGuide_end = 0x00002f31;
    public static final int ConstraintSet_layout_constraintGuide_percent = 0x00002f32;
    public static final int ConstraintSet_layout_constraintHeight_default = 0x00002f33;
    public static final int ConstraintSet_layout_constraintHeight_max = 0x00002f34;
    public static final int ConstraintSet_layout_constraintHeight_min = 0x00002f35;
    public static final int ConstraintSet_layout_constraintHeight_percent = 0x00002f36;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00002f37;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00002f38;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00002f39;
    public static final int ConstraintSet_layout_constraintLeft_creator = 0x00002f3a;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00002f3b;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00002f3c;
    public static final int ConstraintSet_layout_constraintRight_creator = 0x00002f3d;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00002f3e;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00002f3f;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00002f40;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00002f41;
    public static final int ConstraintSet_layout_constraintTag = 0x00002f42;
    public static final int ConstraintSet_layout_constraintTop_creator = 0x00002f43;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00002f44;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00002f45;
    public static final int ConstraintSet_layout_constraintVertical_bias = 0x00002f46;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00002f47;
    public static final int ConstraintSet_layout_constraintVertical_weight = 0x00002f48;
    public static final int ConstraintSet_layout_constraintWidth_default = 0x00002f49;
    public static final int ConstraintSet_layout_constraintWidth_max = 0x00002f4a;
    public static final int ConstraintSet_layout_constraintWidth_min = 0x00002f4b;
    public static final int ConstraintSet_layout_constraintWidth_percent = 0x00002f4c;
    public static final int ConstraintSet_layout_editor_absoluteX = 0x00002f4d;
    public static final int ConstraintSet_layout_editor_absoluteY = 0x00002f4e;
    public static final int ConstraintSet_layout_goneMarginBottom = 0x00002f4f;
    public static final int ConstraintSet_layout_goneMarginEnd = 0x00002f50;
    public static final int ConstraintSet_layout_goneMarginLeft = 0x00002f51;
    public static final int ConstraintSet_layout_goneMarginRight = 0x00002f52;
    public static final int ConstraintSet_layout_goneMarginStart = 0x00002f53;
    public static final int ConstraintSet_layout_goneMarginTop = 0x00002f54;
    public static final int ConstraintSet_motionProgress = 0x00002f55;
    public static final int ConstraintSet_motionStagger = 0x00002f56;
    public static final int ConstraintSet_pathMotionArc = 0x00002f57;
    public static final int ConstraintSet_pivotAnchor = 0x00002f58;
    public static final int ConstraintSet_transitionEasing = 0x00002f59;
    /**
     * Last value of the ConstraintSet run, 0x2f5a. The next number by value, 0x2f5b, is
     * CoordinatorLayout_keylines further down the file, not the field on the following line.
     */
    public static final int ConstraintSet_transitionPathRotate = 0x00002f5a;
    /**
     * The Constraint run comes after ConstraintSet in the file but has lower numbers. It runs from
     * 0x2e0c to 0x2e79, which is 0x79 - 0x0c + 1 = 110 values for the 110 Constraint fields.
     * Sorting the file by value would move this whole block above the ConstraintLayout fields.
     */
    public static final int Constraint_android_alpha = 0x00002e0c;
    public static final int Constraint_android_elevation = 0x00002e0d;
    public static final int Constraint_android_id = 0x00002e0e;
    public static final int Constraint_android_layout_height = 0x00002e0f;
    public static final int Constraint_android_layout_marginBottom = 0x00002e10;
    public static final int Constraint_android_layout_marginEnd = 0x00002e11;
    public static final int Constraint_android_layout_marginLeft = 0x00002e12;
    public static final int Constraint_android_layout_marginRight = 0x00002e13;
    public static final int Constraint_android_layout_marginStart = 0x00002e14;
    public static final int Constraint_android_layout_marginTop = 0x00002e15;
    public static final int Constraint_android_layout_width = 0x00002e16;
    public static final int Constraint_android_maxHeight = 0x00002e17;
    public static final int Constraint_android_maxWidth = 0x00002e18;
    public static final int Constraint_android_minHeight = 0x00002e19;
    public static final int Constraint_android_minWidth = 0x00002e1a;
    public static final int Constraint_android_orientation = 0x00002e1b;
    /**
     * In this run, rotation directly follows orientation, one number apart at 0x2e1b and 0x2e1c.
     * ConstraintSet puts pivotX and pivotY between those two names, so index arithmetic that works
     * for one run gives the wrong member in the other.
     */
    public static final int Constraint_android_rotation = 0x00002e1c;
    public static final int Constraint_android_rotationX = 0x00002e1d;
    public static final int Constraint_android_rotationY = 0x00002e1e;
    public static final int Constraint_android_scaleX = 0x00002e1f;
    public static final int Constraint_android_scaleY = 0x00002e20;
    public static final int Constraint_android_transformPivotX = 0x00002e21;
    public static final int Constraint_android_transformPivotY = 0x00002e22;
    public static final int Constraint_android_translationX = 0x00002e23;
    public static final int Constraint_android_translationY = 0x00002e24;
    public static final int Constraint_android_translationZ = 0x00002e25;
    public static final int Constraint_android_visibility = 0x00002e26;
    public static final int Constraint_animate_relativeTo = 0x00002e27;
    public static final int Constraint_barrierAllowsGoneWidgets = 0x00002e28;
    public static final int Constraint_barrierDirection = 0x00002e29;
    public static final int Constraint_barrierMargin = 0x00002e2a;
    public static final int Constraint_chainUseRtl = 0x00002e2b;
    public static final int Constraint_constraint_referenced_ids = 0x00002e2c;
    public static final int Constraint_constraint_referenced_tags = 0x00002e2d;
    public static final int Constraint_drawPath = 0x00002e2e;
    public static final int Constraint_flow_firstHorizontalBias = 0x00002e2f;
    public static final int Constraint_flow_firstHorizontalStyle = 0x00002e30;
    public static final int Constraint_flow_firstVerticalBias = 0x00002e31;
    public static final int Constraint_flow_firstVerticalStyle = 0x00002e32;
    public static final int Constraint_flow_horizontalAlign = 0x00002e33;
    public static final int Constraint_flow_horizontalBias = 0x00002e34;
    public static final int Constraint_flow_horizontalGap = 0x00002e35;
    public static final int Constraint_flow_horizontalStyle = 0x00002e36;
    public static final int Constraint_flow_lastHorizontalBias = 0x00002e37;
    public static final int Constraint_flow_lastHorizontalStyle = 0x00002e38;
    public static final int Constraint_flow_lastVerticalBias = 0x00002e39;
    public static final int Constraint_flow_lastVerticalStyle = 0x00002e3a;
    public static final int Constraint_flow_maxElementsWrap = 0x00002e3b;
    public static final int Constraint_flow_verticalAlign = 0x00002e3c;
    public static final int Constraint_flow_verticalBias = 0x00002e3d;
    public static final int Constraint_flow_verticalGap = 0x00002e3e;
    public static final int Constraint_flow_verticalStyle = 0x00002e3f;
    public static final int Constraint_flow_wrapMode = 0x00002e40;
    public static final int Constraint_layout_constrainedHeight = 0x00002e41;
    public static final int Constraint_layout_constrainedWidth = 0x00002e42;
    public static final int Constraint_layout_constraintBaseline_creator = 0x00002e43;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x00002e44;
    public static final int Constraint_layout_constraintBottom_creator = 0x00002e45;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 0x00002e46;
    public static final int Constraint_layout_constraintBottom_toTopOf = 0x00002e47;
    public static final int Constraint_layout_constraintCircle = 0x00002e48;
    public static final int Constraint_layout_constraintCircleAngle = 0x00002e49;
    public static final int Constraint_layout_constraintCircleRadius = 0x00002e4a;
    public static final int Constraint_layout_constraintDimensionRatio = 0x00002e4b;
    public static final int Constraint_layout_constraintEnd_toEndOf = 0x00002e4c;
    public static final int Constraint_layout_constraintEnd_toStartOf = 0x00002e4d;
    public static final int Constraint_layout_constraintGuide_begin = 0x00002e4e;
    public static final int Constraint_layout_constraintGuide_end = 0x00002e4f;
    public static final int Constraint_layout_constraintGuide_percent = 0x00002e50;
    public static final int Constraint_layout_constraintHeight_default = 0x00002e51;
    public static final int Constraint_layout_constraintHeight_max = 0x00002e52;
    public static final int Constraint_layout_constraintHeight_min = 0x00002e53;
    public static final int Constraint_layout_constraintHeight_percent = 0x00002e54;
    public static final int Constraint_layout_constraintHorizontal_bias = 0x00002e55;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x00002e56;
    public static final int Constraint_layout_constraintHorizontal_weight = 0x00002e57;
    public static final int Constraint_layout_constraintLeft_creator = 0x00002e58;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 0x00002e59;
    public static final int Constraint_layout_constraintLeft_toRightOf = 0x00002e5a;
    public static final int Constraint_layout_constraintRight_creator = 0x00002e5b;
    public static final int Constraint_layout_constraintRight_toLeftOf = 0x00002e5c;
    public static final int Constraint_layout_constraintRight_toRightOf = 0x00002e5d;
    public static final int Constraint_layout_constraintStart_toEndOf = 0x00002e5e;
    public static final int Constraint_layout_constraintStart_toStartOf = 0x00002e5f;
    public static final int Constraint_layout_constraintTag = 0x00002e60;
    public static final int Constraint_layout_constraintTop_creator = 0x00002e61;
    public static final int Constraint_layout_constraintTop_toBottomOf = 0x00002e62;
    public static final int Constraint_layout_constraintTop_toTopOf = 0x00002e63;
    public static final int Constraint_layout_constraintVertical_bias = 0x00002e64;
    public static final int Constraint_layout_constraintVertical_chainStyle = 0x00002e65;
    public static final int Constraint_layout_constraintVertical_weight = 0x00002e66;
    public static final int Constraint_layout_constraintWidth_default = 0x00002e67;
    public static final int Constraint_layout_constraintWidth_max = 0x00002e68;
    public static final int Constraint_layout_constraintWidth_min = 0x00002e69;
    public static final int Constraint_layout_constraintWidth_percent = 0x00002e6a;
    public static final int Constraint_layout_editor_absoluteX = 0x00002e6b;
    public static final int Constraint_layout_editor_absoluteY = 0x00002e6c;
    public static final int Constraint_layout_goneMarginBottom = 0x00002e6d;
    public static final int Constraint_layout_goneMarginEnd = 0x00002e6e;
    public static final int Constraint_layout_goneMarginLeft = 0x00002e6f;
    public static final int Constraint_layout_goneMarginRight = 0x00002e70;
    public static final int Constraint_layout_goneMarginStart = 0x00002e71;
    public static final int Constraint_layout_goneMarginTop = 0x00002e72;
    public static final int Constraint_motionProgress = 0x00002e73;
    public static final int Constraint_motionStagger = 0x00002e74;
    public static final int Constraint_pathMotionArc = 0x00002e75;
    public static final int Constraint_pivotAnchor = 0x00002e76;
    public static final int Constraint_transitionEasing = 0x00002e77;
    public static final int Constraint_transitionPathRotate = 0x00002e78;
    /**
     * visibilityMode exists only in the Constraint run. It is the top of that run at 0x2e79, and
     * ConstraintSet has no field with this suffix.
     */
    public static final int Constraint_visibilityMode = 0x00002e79;
    /**
     * The CoordinatorLayout_Layout fields are listed before CoordinatorLayout_keylines and
     * statusBarBackground but are numbered after them. By value the order is keylines 0x2f5b,
     * statusBarBackground 0x2f5c, then layout_gravity 0x2f5d through layout_keyline 0x2f63.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002f5d;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002f5e;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002f5f;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002f60;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002f61;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002f62;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002f63;
    /**
     * 0x2f5b here continues directly from ConstraintSet_transitionPathRotate at 0x2f5a. That is
     * the next number up, even though the two fields sit more than a hundred lines apart in the
     * file.
     */
    public static final int CoordinatorLayout_keylines = 0x00002f5b;
    public static final int CoordinatorLayout_statusBarBackground = 0x00002f5c;
    /**
     * CropImageView runs from 0x2f64 to 0x2f83, 32 values for 32 fields, in the same order as the
     * names. Here, unlike the Constraint runs, file order and value order agree.
     */
    public static final int CropImageView_cropAspectRatioX = 0x00002f64;
    public static final int CropImageView_cropAspectRatioY = 0x00002f65;
    public static final int CropImageView_cropAutoZoomEnabled = 0x00002f66;
    public static final int CropImageView_cropBackgroundColor = 0x00002f67;
    public static final int CropImageView_cropBorderCornerColor = 0x00002f68;
    public static final int CropImageView_cropBorderCornerLength = 0x00002f69;
    public static final int CropImageView_cropBorderCornerOffset = 0x00002f6a;
    public static final int CropImageView_cropBorderCornerThickness = 0x00002f6b;
    public static final int CropImageView_cropBorderLineColor = 0x00002f6c;
    public static final int CropImageView_cropBorderLineThickness = 0x00002f6d;
    public static final int CropImageView_cropFixAspectRatio = 0x00002f6e;
    public static final int CropImageView_cropFlipHorizontally = 0x00002f6f;
    public static final int CropImageView_cropFlipVertically = 0x00002f70;
    public static final int CropImageView_cropGuidelines = 0x00002f71;
    public static final int CropImageView_cropGuidelinesColor = 0x00002f72;
    public static final int CropImageView_cropGuidelinesThickness = 0x00002f73;
    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 0x00002f74;
    public static final int CropImageView_cropMaxCropResultHeightPX = 0x00002f75;
    public static final int CropImageView_cropMaxCropResultWidthPX = 0x00002f76;
    public static final int CropImageView_cropMaxZoom = 0x00002f77;
    public static final int CropImageView_cropMinCropResultHeightPX = 0x00002f78;
    public static final int CropImageView_cropMinCropResultWidthPX = 0x00002f79;
    public static final int CropImageView_cropMinCropWindowHeight = 0x00002f7a;
    public static final int CropImageView_cropMinCropWindowWidth = 0x00002f7b;
    public static final int CropImageView_cropMultiTouchEnabled = 0x00002f7c;
    public static final int CropImageView_cropSaveBitmapToInstanceState = 0x00002f7d;
    public static final int CropImageView_cropScaleType = 0x00002f7e;
    public static final int CropImageView_cropShape = 0x00002f7f;
    public static final int CropImageView_cropShowCropOverlay = 0x00002f80;
    public static final int CropImageView_cropShowProgressBar = 0x00002f81;
    public static final int CropImageView_cropSnapRadius = 0x00002f82;
    public static final int CropImageView_cropTouchRadius = 0x00002f83;
    /**
     * CustomAttribute picks up at 0x2f84, one above cropTouchRadius. Its nine fields run to
     * 0x2f8c. The CustomBarView fields then continue from 0x2f8d.
     */
    public static final int CustomAttribute_attributeName = 0x00002f84;
    public static final int CustomAttribute_customBoolean = 0x00002f85;
    public static final int CustomAttribute_customColorDrawableValue = 0x00002f86;
    public static final int CustomAttribute_customColorValue = 0x00002f87;
    public static final int CustomAttribute_customDimension = 0x00002f88;
    public static final int CustomAttribute_customFloatValue = 0x00002f89;
    public static final int CustomAttribute_customIntegerValue = 0x00002f8a;
    public static final int CustomAttribute_customPixelDimension = 0x00002f8b;
    public static final int CustomAttribute_customStringValue = 0x00002f8c;
    public static final int CustomBarView_bContentText = 0x00002f8d;
    public static final int CustomBarView_bImageUrl = 0x00002f8e;
    public static final int CustomBarView_bIsChecked = 0x00002f8f;
    public static final int CustomBarView_bPlaceholder = 0x00002f90;
    public static final int CustomBarView_bShowIcon = 0x00002f91;
    public static final int CustomBarView_bShowSwitchButton = 0x00002f92;
    public static final int CustomBarView_bTitleText = 0x00002f93;
    /**
     * DefaultTimeBar covers 0x2f94 to 0x2fa0 and DesignTheme covers 0x2fa1 to 0x2fa3. The blocks
     * follow one another without gaps from here to ExpandableTextView_maxCollapsedLines at 0x2fb7.
     */
    public static final int DefaultTimeBar_ad_marker_color = 0x00002f94;
    public static final int DefaultTimeBar_ad_marker_width = 0x00002f95;
    public static final int DefaultTimeBar_bar_height = 0x00002f96;
    public static final int DefaultTimeBar_buffered_color = 0x00002f97;
    public static final int DefaultTimeBar_played_ad_marker_color = 0x00002f98;
    public static final int DefaultTimeBar_played_color = 0x00002f99;
    public static final int DefaultTimeBar_scrubber_color = 0x00002f9a;
    public static final int DefaultTimeBar_scrubber_disabled_size = 0x00002f9b;
    public static final int DefaultTimeBar_scrubber_dragged_size = 0x00002f9c;
    public static final int DefaultTimeBar_scrubber_drawable = 0x00002f9d;
    public static final int DefaultTimeBar_scrubber_enabled_size = 0x00002f9e;
    public static final int DefaultTimeBar_touch_target_height = 0x00002f9f;
    public static final int DefaultTimeBar_unplayed_color = 0x00002fa0;
    public static final int DesignTheme_bottomSheetDialogTheme = 0x00002fa1;
    public static final int DesignTheme_bottomSheetStyle = 0x00002fa2;
    public static final int DesignTheme_textColorError = 0x00002fa3;
    public static final int DrawableIndicator_normal_drawable = 0x00002fa4;
    public static final int DrawableIndicator_selected_drawable = 0x00002fa5;
    public static final int DrawerArrowToggle_arrowHeadLength = 0x00002fa6;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x00002fa7;
    public static final int DrawerArrowToggle_barLength = 0x00002fa8;
    public static final int DrawerArrowToggle_color = 0x00002fa9;
    public static final int DrawerArrowToggle_drawableSize = 0x00002faa;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x00002fab;
    public static final int DrawerArrowToggle_spinBars = 0x00002fac;
    public static final int DrawerArrowToggle_thickness = 0x00002fad;
    public static final int DropBoxHeader_dhDrawable1 = 0x00002fae;
    public static final int DropBoxHeader_dhDrawable2 = 0x00002faf;
    public static final int DropBoxHeader_dhDrawable3 = 0x00002fb0;
    public static final int ExpandableTextView_animAlphaStart = 0x00002fb1;
    public static final int ExpandableTextView_animDuration = 0x00002fb2;
    public static final int ExpandableTextView_collapseDrawable = 0x00002fb3;
    public static final int ExpandableTextView_collapseText = 0x00002fb4;
    public static final int ExpandableTextView_expandDrawable = 0x00002fb5;
    public static final int ExpandableTextView_expandText = 0x00002fb6;
    public static final int ExpandableTextView_maxCollapsedLines = 0x00002fb7;
    /**
     * These two Behavior_Layout fields come first in the file but hold 0x2fbd and 0x2fbe. Those
     * numbers are above the five plain ExtendedFloatingActionButton fields below, which run from
     * 0x2fb8 to 0x2fbc.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002fbd;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00002fbe;
    /**
     * ExtendedFloatingActionButton_elevation is 0x2fb8, the first number of this group by value,
     * even though two fields come before it in the file. FloatingActionButton_elevation further
     * down has its own separate value. Fields with the same suffix under different prefixes never
     * share a number in the lines shown.
     */
    public static final int ExtendedFloatingActionButton_elevation = 0x00002fb8;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00002fb9;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00002fba;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00002fbb;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00002fbc;
    /**
     * Fade_fadingMode, 0x2fbf, comes right after the highest ExtendedFloatingActionButton value,
     * 0x2fbe. By value it therefore sits between the two name groups, not after the
     * FloatingActionButton fields.
     */
    public static final int Fade_fadingMode = 0x00002fbf;
    /**
     * This field is listed first in its group but holds 0x2fd8. That is 24 above
     * FloatingActionButton_android_enabled at 0x2fc0 and well above the field on the next line.
     * Treat it as an independent number, not as one less than android_enabled.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002fd8;
    /**
     * FloatingActionButton_android_enabled through ensureMinTouchTargetSize run from 0x2fc0 to
     * 0x2fc5 in name order. The block continues from Fade_fadingMode at 0x2fbf.
     */
    public static final int FloatingActionButton_android_enabled = 0x00002fc0;
    public static final int FloatingActionButton_backgroundTint = 0x00002fc1;
    public static final int FloatingActionButton_backgroundTintMode = 0x00002fc2;
    public static final int FloatingActionButton_borderWidth = 0x00002fc3;
    public static final int FloatingActionButton_elevation = 0x00002fc4;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x00002fc5;
/**
 * Every field is a public static final int with a literal initializer, so each is a compile-time
 * constant. That lets it appear in annotation values and switch case labels. It also means javac
 * copies the number into every class that uses it, so a change here only reaches callers once they
 * are recompiled too.
 */
    /**
     * Names follow Group_attribute, and values rise by one per entry. They are ordered first by
     * the group prefix, compared case-sensitively, and then by attribute name within the group.
     * Motion_ therefore comes before MotionHelper_, and PTRListDataView_ before
     * PatternPathMotion_. A number only marks a place in this sequence, so code should name the
     * constant and never rely on the literal or on arithmetic between neighbours.
     */
        public static final int MaterialCalendar_yearSelectedStyle = 12564;
        public static final int MaterialCalendar_yearStyle = 12565;
        public static final int MaterialCalendar_yearTodayStyle = 12566;
        /**
         * The android_ part of a name is just more characters of the attribute name, and it sorts
         * among the rest by its letters. That is why it falls after actionViewClass and
         * alphabeticModifiers in MenuItem_ but before cardForegroundColor here.
         */
        public static final int MaterialCardView_android_checkable = 12577;
        public static final int MaterialCardView_cardForegroundColor = 12578;
        public static final int MaterialCardView_checkedIcon = 12579;
        public static final int MaterialCardView_checkedIconTint = 12580;
        public static final int MaterialCardView_rippleColor = 12581;
        /**
         * The same attribute name gets a separate value under each group: shapeAppearance is 12582
         * here, 12596 under MaterialShape_ and 12862 under ShapeableImageView_. Using another
         * group's constant for the same attribute compiles without complaint but gives a different
         * number.
         */
        public static final int MaterialCardView_shapeAppearance = 12582;
        public static final int MaterialCardView_shapeAppearanceOverlay = 12583;
        public static final int MaterialCardView_state_dragged = 12584;
        public static final int MaterialCardView_strokeColor = 12585;
        public static final int MaterialCardView_strokeWidth = 12586;
        public static final int MaterialCheckBox_buttonTint = 12587;
        public static final int MaterialCheckBox_useMaterialThemeColors = 12588;
        public static final int MaterialHeader_mhPrimaryColor = 12589;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 12590;
        public static final int MaterialHeader_mhShadowColor = 12591;
        public static final int MaterialHeader_mhShadowRadius = 12592;
        public static final int MaterialHeader_mhShowBezierWave = 12593;
        /**
         * buttonTint and useMaterialThemeColors also appear under MaterialCheckBox_ with values
         * 12587 and 12588. The MaterialRadioButton_ pair is 12594 and 12595, so the two widgets
         * cannot share constants.
         */
        public static final int MaterialRadioButton_buttonTint = 12594;
        public static final int MaterialRadioButton_useMaterialThemeColors = 12595;
        public static final int MaterialShape_shapeAppearance = 12596;
        public static final int MaterialShape_shapeAppearanceOverlay = 12597;
        /**
         * android_lineHeight (12598) and lineHeight (12599) are two distinct entries in the same
         * group. Code that reads one does not read the other, so handling both needs both
         * constants.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 12598;
        public static final int MaterialTextAppearance_lineHeight = 12599;
        public static final int MaterialTextView_android_lineHeight = 12600;
        public static final int MaterialTextView_android_textAppearance = 12601;
        public static final int MaterialTextView_lineHeight = 12602;
        public static final int MenuGroup_android_checkableBehavior = 12603;
        public static final int MenuGroup_android_enabled = 12604;
        public static final int MenuGroup_android_id = 12605;
        public static final int MenuGroup_android_menuCategory = 12606;
        public static final int MenuGroup_android_orderInCategory = 12607;
        public static final int MenuGroup_android_visible = 12608;
        public static final int MenuItem_actionLayout = 12609;
        public static final int MenuItem_actionProviderClass = 12610;
        public static final int MenuItem_actionViewClass = 12611;
        public static final int MenuItem_alphabeticModifiers = 12612;
        public static final int MenuItem_android_alphabeticShortcut = 12613;
        public static final int MenuItem_android_checkable = 12614;
        public static final int MenuItem_android_checked = 12615;
        public static final int MenuItem_android_enabled = 12616;
        public static final int MenuItem_android_icon = 12617;
        public static final int MenuItem_android_id = 12618;
        public static final int MenuItem_android_menuCategory = 12619;
        public static final int MenuItem_android_numericShortcut = 12620;
        public static final int MenuItem_android_onClick = 12621;
        public static final int MenuItem_android_orderInCategory = 12622;
        public static final int MenuItem_android_title = 12623;
        public static final int MenuItem_android_titleCondensed = 12624;
        public static final int MenuItem_android_visible = 12625;
        public static final int MenuItem_contentDescription = 12626;
        public static final int MenuItem_iconTint = 12627;
        public static final int MenuItem_iconTintMode = 12628;
        public static final int MenuItem_numericModifiers = 12629;
        public static final int MenuItem_showAsAction = 12630;
        public static final int MenuItem_tooltipText = 12631;
        public static final int MenuView_android_headerBackground = 12632;
        public static final int MenuView_android_horizontalDivider = 12633;
        public static final int MenuView_android_itemBackground = 12634;
        public static final int MenuView_android_itemIconDisabledAlpha = 12635;
        public static final int MenuView_android_itemTextAppearance = 12636;
        public static final int MenuView_android_verticalDivider = 12637;
        public static final int MenuView_android_windowAnimationStyle = 12638;
        public static final int MenuView_preserveIconSpacing = 12639;
        public static final int MenuView_subMenuArrow = 12640;
        public static final int MockView_mock_diagonalsColor = 12641;
        public static final int MockView_mock_label = 12642;
        public static final int MockView_mock_labelBackgroundColor = 12643;
        public static final int MockView_mock_labelColor = 12644;
        public static final int MockView_mock_showDiagonals = 12645;
        public static final int MockView_mock_showLabel = 12646;
        /**
         * This group's prefix is exactly Motion_, distinct from MotionHelper_, MotionLayout_,
         * MotionScene_ and MotionTelltales_ below. Matching by the string "Motion" alone would
         * sweep in all five groups.
         */
        public static final int Motion_animate_relativeTo = 12647;
        public static final int Motion_drawPath = 12648;
        public static final int Motion_motionPathRotate = 12649;
        public static final int Motion_motionStagger = 12650;
        public static final int Motion_pathMotionArc = 12651;
        public static final int Motion_transitionEasing = 12652;
        public static final int MotionHelper_onHide = 12653;
        public static final int MotionHelper_onShow = 12654;
        public static final int MotionLayout_applyMotionScene = 12655;
        public static final int MotionLayout_currentState = 12656;
        public static final int MotionLayout_layoutDescription = 12657;
        public static final int MotionLayout_motionDebug = 12658;
        public static final int MotionLayout_motionProgress = 12659;
        public static final int MotionLayout_showPaths = 12660;
        public static final int MotionScene_defaultDuration = 12661;
        public static final int MotionScene_layoutDuringTransition = 12662;
        public static final int MotionTelltales_telltales_tailColor = 12663;
        public static final int MotionTelltales_telltales_tailScale = 12664;
        public static final int MotionTelltales_telltales_velocityMode = 12665;
        public static final int MountainSceneView_msvPrimaryColor = 12666;
        public static final int MountainSceneView_msvViewportHeight = 12667;
        public static final int MsgView_mv_backgroundColor = 12668;
        public static final int MsgView_mv_cornerRadius = 12669;
        public static final int MsgView_mv_isRadiusHalfHeight = 12670;
        public static final int MsgView_mv_isWidthHeightEqual = 12671;
        public static final int MsgView_mv_strokeColor = 12672;
        public static final int MsgView_mv_strokeWidth = 12673;
        public static final int NavigationView_android_background = 12674;
        public static final int NavigationView_android_fitsSystemWindows = 12675;
        public static final int NavigationView_android_maxWidth = 12676;
        public static final int NavigationView_elevation = 12677;
        public static final int NavigationView_headerLayout = 12678;
        public static final int NavigationView_itemBackground = 12679;
        public static final int NavigationView_itemHorizontalPadding = 12680;
        public static final int NavigationView_itemIconPadding = 12681;
        public static final int NavigationView_itemIconSize = 12682;
        public static final int NavigationView_itemIconTint = 12683;
        public static final int NavigationView_itemMaxLines = 12684;
        public static final int NavigationView_itemShapeAppearance = 12685;
        public static final int NavigationView_itemShapeAppearanceOverlay = 12686;
        public static final int NavigationView_itemShapeFillColor = 12687;
        public static final int NavigationView_itemShapeInsetBottom = 12688;
        public static final int NavigationView_itemShapeInsetEnd = 12689;
        public static final int NavigationView_itemShapeInsetStart = 12690;
        public static final int NavigationView_itemShapeInsetTop = 12691;
        public static final int NavigationView_itemTextAppearance = 12692;
        public static final int NavigationView_itemTextColor = 12693;
        public static final int NavigationView_menu = 12694;
        public static final int OnClick_clickAction = 12695;
        public static final int OnClick_targetId = 12696;
        public static final int OnSwipe_dragDirection = 12697;
        public static final int OnSwipe_dragScale = 12698;
        public static final int OnSwipe_dragThreshold = 12699;
        public static final int OnSwipe_limitBoundsTo = 12700;
        public static final int OnSwipe_maxAcceleration = 12701;
        public static final int OnSwipe_maxVelocity = 12702;
        public static final int OnSwipe_moveWhenScrollAtTop = 12703;
        public static final int OnSwipe_nestedScrollFlags = 12704;
        public static final int OnSwipe_onTouchUp = 12705;
        public static final int OnSwipe_touchAnchorId = 12706;
        public static final int OnSwipe_touchAnchorSide = 12707;
        public static final int OnSwipe_touchRegionId = 12708;
        public static final int PTRListDataView_canLoadMore = 12709;
        public static final int PTRListDataView_canRefresh = 12710;
        public static final int PatternPathMotion_patternPathData = 12711;
        /**
         * The group here is PercentLayout_Layout, and the attribute names themselves start with
         * layout_. Splitting at the first underscore would yield the wrong group and attribute.
         */
        public static final int PercentLayout_Layout_layout_heightPercent = 12712;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 12713;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 12714;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 12715;
        public static final int PercentLayout_Layout_layout_marginPercent = 12716;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 12717;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 12718;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 12719;
        public static final int PercentLayout_Layout_layout_widthPercent = 12720;
        public static final int PhoenixHeader_phAccentColor = 12721;
        public static final int PhoenixHeader_phPrimaryColor = 12722;
        public static final int PlayerControlView_controller_layout_id = 12723;
        public static final int PlayerControlView_fastforward_increment = 12724;
        public static final int PlayerControlView_repeat_toggle_modes = 12725;
        public static final int PlayerControlView_rewind_increment = 12726;
        public static final int PlayerControlView_show_shuffle_button = 12727;
        public static final int PlayerControlView_show_timeout = 12728;
        public static final int PlayerView_auto_show = 12729;
        /**
         * controller_layout_id, fastforward_increment, repeat_toggle_modes, rewind_increment,
         * show_shuffle_button and show_timeout each exist under both PlayerControlView_ and
         * PlayerView_ with different values. For example, controller_layout_id is 12723 under one
         * and 12730 under the other, so pick the constant that matches the group being read.
         */
        public static final int PlayerView_controller_layout_id = 12730;
        public static final int PlayerView_default_artwork = 12731;
        public static final int PlayerView_fastforward_increment = 12732;
        public static final int PlayerView_hide_during_ads = 12733;
        public static final int PlayerView_hide_on_touch = 12734;
        public static final int PlayerView_keep_content_on_player_reset = 12735;
        public static final int PlayerView_player_layout_id = 12736;
        public static final int PlayerView_repeat_toggle_modes = 12737;
        public static final int PlayerView_resize_mode = 12738;
        public static final int PlayerView_rewind_increment = 12739;
        public static final int PlayerView_show_buffering = 12740;
        public static final int PlayerView_show_shuffle_button = 12741;
        public static final int PlayerView_show_timeout = 12742;
        public static final int PlayerView_shutter_background_color = 12743;
        public static final int PlayerView_surface_type = 12744;
        public static final int PlayerView_use_artwork = 12745;
        public static final int PlayerView_use_controller = 12746;
        public static final int PopupWindow_android_popupAnimationStyle = 12747;
        public static final int PopupWindow_android_popupBackground = 12748;
        public static final int PopupWindow_overlapAnchor = 12749;
        /**
         * PopupWindowBackgroundState_ sorts after PopupWindow_ because the whole group name is
         * compared before the attribute. In a single comparison of full names it would come first.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 12750;
        public static final int PropertySet_android_alpha = 12751;
        public static final int PropertySet_android_visibility = 12752;
        public static final int PropertySet_layout_constraintTag = 12753;
        public static final int PropertySet_motionProgress = 12754;
        public static final int PropertySet_visibilityMode = 12755;
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 12756;
        public static final int PtrFrameLayout_ptr_content = 12757;
        public static final int PtrFrameLayout_ptr_duration_to_back_footer = 12758;
        public static final int PtrFrameLayout_ptr_duration_to_back_header = 12759;
        public static final int PtrFrameLayout_ptr_duration_to_back_refresh = 12760;
        public static final int PtrFrameLayout_ptr_duration_to_close_either = 12761;
        public static final int PtrFrameLayout_ptr_duration_to_close_footer = 12762;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 12763;
        public static final int PtrFrameLayout_ptr_footer = 12764;
        public static final int PtrFrameLayout_ptr_header = 12765;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 12766;
        public static final int PtrFrameLayout_ptr_mode = 12767;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 12768;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 12769;
        public static final int PtrFrameLayout_ptr_resistance = 12770;
        public static final int PtrFrameLayout_ptr_resistance_footer = 12771;
        public static final int PtrFrameLayout_ptr_resistance_header = 12772;
        public static final int PullToNextLayout_underLayoutColor = 12773;
        public static final int RangeSlider_values = 12774;
        /**
         * RecycleListView_ precedes RecyclerView_ because the uppercase L sorts ahead of the
         * lowercase r. The two groups are unrelated in value, and neither has a constant that
         * stands for the other.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 12775;
        public static final int RecycleListView_paddingTopNoTitle = 12776;
        public static final int RecyclerView_android_clipToPadding = 12777;
        public static final int RecyclerView_android_descendantFocusability = 12778;
        public static final int RecyclerView_android_orientation = 12779;
        public static final int RecyclerView_fastScrollEnabled = 12780;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12781;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12782;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12783;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12784;
        public static final int RecyclerView_layoutManager = 12785;
        public static final int RecyclerView_reverseLayout = 12786;
        public static final int RecyclerView_spanCount = 12787;
        public static final int RecyclerView_stackFromEnd = 12788;
        public static final int Scale_disappearedScale = 12789;
        public static final int ScrimInsetsFrameLayout_insetForeground = 12790;
        /**
         * ScrollTabLayout_, SegmentTabLayout_ and SlidingTabLayout_ share many tl_ attribute names
         * but number them separately. For example, tl_divider_color is 12791, 12831 and 12921
         * respectively.
         */
        public static final int ScrollTabLayout_tl_divider_color = 12791;
        public static final int ScrollTabLayout_tl_divider_padding = 12792;
        public static final int ScrollTabLayout_tl_divider_width = 12793;
        public static final int ScrollTabLayout_tl_indicator_drawable = 12794;
        public static final int ScrollTabLayout_tl_indicator_gravity = 12795;
        public static final int ScrollTabLayout_tl_indicator_height = 12796;
        public static final int ScrollTabLayout_tl_indicator_width = 12797;
        public static final int ScrollTabLayout_tl_tab_padding = 12798;
        public static final int ScrollTabLayout_tl_tab_space_equal = 12799;
        public static final int ScrollTabLayout_tl_tab_width = 12800;
        public static final int ScrollTabLayout_tl_textAllCaps = 12801;
        public static final int ScrollTabLayout_tl_textBold = 12802;
        public static final int ScrollTabLayout_tl_textSelectColor = 12803;
        public static final int ScrollTabLayout_tl_textSelectSize = 12804;
        public static final int ScrollTabLayout_tl_textUnselectColor = 12805;
        public static final int ScrollTabLayout_tl_textsize = 12806;
        public static final int ScrollTabLayout_tl_underline_color = 12807;
        public static final int ScrollTabLayout_tl_underline_gravity = 12808;
        public static final int ScrollTabLayout_tl_underline_height = 12809;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12810;
        public static final int SearchView_android_focusable = 12811;
        public static final int SearchView_android_imeOptions = 12812;
        public static final int SearchView_android_inputType = 12813;
        public static final int SearchView_android_maxWidth = 12814;
        public static final int SearchView_closeIcon = 12815;
        public static final int SearchView_commitIcon = 12816;
        public static final int SearchView_defaultQueryHint = 12817;
        public static final int SearchView_goIcon = 12818;
        public static final int SearchView_iconifiedByDefault = 12819;
        public static final int SearchView_layout = 12820;
        public static final int SearchView_queryBackground = 12821;
        public static final int SearchView_queryHint = 12822;
        public static final int SearchView_searchHintIcon = 12823;
        public static final int SearchView_searchIcon = 12824;
        public static final int SearchView_submitBackground = 12825;
        public static final int SearchView_suggestionRowLayout = 12826;
        public static final int SearchView_voiceIcon = 12827;
        /**
         * Only this tab group has the tl_bar_ and tl_indicator_anim_ entries. ScrollTabLayout_ has
         * tl_underline_ ones instead, so the groups are not interchangeable even where most names
         * overlap.
         */
        public static final int SegmentTabLayout_tl_bar_color = 12828;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 12829;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 12830;
        public static final int SegmentTabLayout_tl_divider_color = 12831;
        public static final int SegmentTabLayout_tl_divider_padding = 12832;
        public static final int SegmentTabLayout_tl_divider_width = 12833;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 12834;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 12835;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 12836;
        public static final int SegmentTabLayout_tl_indicator_color = 12837;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 12838;
        public static final int SegmentTabLayout_tl_indicator_height = 12839;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 12840;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 12841;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 12842;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 12843;
        public static final int SegmentTabLayout_tl_tab_padding = 12844;
        public static final int SegmentTabLayout_tl_tab_space_equal = 12845;
        public static final int SegmentTabLayout_tl_tab_width = 12846;
        public static final int SegmentTabLayout_tl_textAllCaps = 12847;
        public static final int SegmentTabLayout_tl_textBold = 12848;
        public static final int SegmentTabLayout_tl_textSelectColor = 12849;
        public static final int SegmentTabLayout_tl_textUnselectColor = 12850;
        public static final int SegmentTabLayout_tl_textsize = 12851;
        /**
         * ShapeAppearance_ comes before ShapeableImageView_ because the uppercase A sorts ahead of
         * the lowercase a.
         */
        public static final int ShapeAppearance_cornerFamily = 12852;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 12853;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 12854;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 12855;
        public static final int ShapeAppearance_cornerFamilyTopRight = 12856;
        public static final int ShapeAppearance_cornerSize = 12857;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 12858;
        public static final int ShapeAppearance_cornerSizeBottomRight = 12859;
        public static final int ShapeAppearance_cornerSizeTopLeft = 12860;
        public static final int ShapeAppearance_cornerSizeTopRight = 12861;
        public static final int ShapeableImageView_shapeAppearance = 12862;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 12863;
        public static final int ShapeableImageView_strokeColor = 12864;
        public static final int ShapeableImageView_strokeWidth = 12865;
        public static final int SimpleDraweeView_actualImageResource = 12866;
        public static final int SimpleDraweeView_actualImageScaleType = 12867;
        public static final int SimpleDraweeView_actualImageUri = 12868;
        public static final int SimpleDraweeView_backgroundImage = 12869;
        public static final int SimpleDraweeView_fadeDuration = 12870;
        public static final int SimpleDraweeView_failureImage = 12871;
        public static final int SimpleDraweeView_failureImageScaleType = 12872;
        public static final int SimpleDraweeView_overlayImage = 12873;
        public static final int SimpleDraweeView_placeholderImage = 12874;
        public static final int SimpleDraweeView_placeholderImageScaleType = 12875;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 12876;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 12877;
        public static final int SimpleDraweeView_progressBarImage = 12878;
        public static final int SimpleDraweeView_progressBarImageScaleType = 12879;
        public static final int SimpleDraweeView_retryImage = 12880;
        public static final int SimpleDraweeView_retryImageScaleType = 12881;
        public static final int SimpleDraweeView_roundAsCircle = 12882;
        public static final int SimpleDraweeView_roundBottomLeft = 12883;
        public static final int SimpleDraweeView_roundBottomRight = 12884;
        public static final int SimpleDraweeView_roundTopLeft = 12885;
        public static final int SimpleDraweeView_roundTopRight = 12886;
        public static final int SimpleDraweeView_roundWithOverlayColor = 12887;
        public static final int SimpleDraweeView_roundedCornerRadius = 12888;
        public static final int SimpleDraweeView_roundingBorderColor = 12889;
        public static final int SimpleDraweeView_roundingBorderPadding = 12890;
        public static final int SimpleDraweeView_roundingBorderWidth = 12891;
        public static final int SimpleDraweeView_viewAspectRatio = 12892;
        public static final int Slide_slideEdge = 12893;
        public static final int SlideDetailsLayout_default_panel = 12894;
        public static final int SlideDetailsLayout_duration = 12895;
        public static final int SlideDetailsLayout_percent = 12896;
        /**
         * Slider_ entries run from 12897 to 12920 in one block sorted by attribute name. New
         * attributes under this prefix would slot into that order.
         */
        public static final int Slider_android_enabled = 12897;
        public static final int Slider_android_stepSize = 12898;
        public static final int Slider_android_value = 12899;
        public static final int Slider_android_valueFrom = 12900;
        public static final int Slider_android_valueTo = 12901;
        public static final int Slider_haloColor = 12902;
        public static final int Slider_haloRadius = 12903;
        public static final int Slider_labelBehavior = 12904;
        public static final int Slider_labelStyle = 12905;
        public static final int Slider_sliderAutoSwitch = 12906;
        public static final int Slider_sliderIndicator = 12907;
        public static final int Slider_sliderIndicatorGravity = 12908;
        public static final int Slider_sliderLoop = 12909;
        public static final int Slider_sliderRatio = 12910;
        public static final int Slider_thumbColor = 12911;
        public static final int Slider_thumbElevation = 12912;
        public static final int Slider_thumbRadius = 12913;
        public static final int Slider_tickColor = 12914;
        public static final int Slider_tickColorActive = 12915;
        public static final int Slider_tickColorInactive = 12916;
        public static final int Slider_trackColor = 12917;
        public static final int Slider_trackColorActive = 12918;
        public static final int Slider_trackColorInactive = 12919;
        public static final int Slider_trackHeight = 12920;
        public static final int SlidingTabLayout_tl_divider_color = 12921;
        public static final int SlidingTabLayout_tl_divider_padding = 12922;
        public static final int SlidingTabLayout_tl_divider_width = 12923;
        public static final int SlidingTabLayout_tl_indicator_color = 12924;
/**
 * Holder for int constants only; nothing here has state or behaviour. Every field is static final
 * with a literal value, so each is a compile-time constant. javac copies the number into every
 * class that reads it, and a class compiled against an older value keeps that old number until it
 * is recompiled too.
 */
  /**
   * Every entry is named group_attribute and carries a distinct number. The 345 entries fill 12925
   * to 13269 with no gap and no repeat (13269 - 12925 + 1 = 345). Because they are constant
   * expressions, they can serve as switch case labels and annotation values. Two equal values used
   * as labels in one switch stop compiling, so a new or edited entry has to keep the numbers
   * unique.
   */
    /**
     * Numbering rises by one per entry, ordered first by group name and then by attribute name
     * inside the group. The group after this one picks up where this one ends:
     * SlidingTabLayout_tl_underline_height is 12946 and SmartRefreshLayout_android_clipChildren is
     * 12947. Inserting an entry in sequence therefore means moving every later number up by one.
     */
    public static final int SlidingTabLayout_tl_indicator_corner_radius = 12925;
    public static final int SlidingTabLayout_tl_indicator_gravity = 12926;
    public static final int SlidingTabLayout_tl_indicator_height = 12927;
    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 12928;
    public static final int SlidingTabLayout_tl_indicator_margin_left = 12929;
    public static final int SlidingTabLayout_tl_indicator_margin_right = 12930;
    public static final int SlidingTabLayout_tl_indicator_margin_top = 12931;
    public static final int SlidingTabLayout_tl_indicator_style = 12932;
    public static final int SlidingTabLayout_tl_indicator_width = 12933;
    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 12934;
    public static final int SlidingTabLayout_tl_tab_padding = 12935;
    public static final int SlidingTabLayout_tl_tab_space_equal = 12936;
    public static final int SlidingTabLayout_tl_tab_width = 12937;
    public static final int SlidingTabLayout_tl_textAllCaps = 12938;
    public static final int SlidingTabLayout_tl_textBold = 12939;
    public static final int SlidingTabLayout_tl_textSelectColor = 12940;
    public static final int SlidingTabLayout_tl_textSelectSize = 12941;
    public static final int SlidingTabLayout_tl_textUnselectColor = 12942;
    public static final int SlidingTabLayout_tl_textsize = 12943;
    public static final int SlidingTabLayout_tl_underline_color = 12944;
    public static final int SlidingTabLayout_tl_underline_gravity = 12945;
    public static final int SlidingTabLayout_tl_underline_height = 12946;
    /**
     * Attributes whose name starts with android_ sort among the group's other attributes by that
     * text. Here they come first (12947, 12948) because "android" sorts before "srl". In
     * TextAppearance they run from 13107 to 13118, ahead of TextAppearance_fontFamily at 13119.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 12947;
    public static final int SmartRefreshLayout_android_clipToPadding = 12948;
    public static final int SmartRefreshLayout_srlAccentColor = 12949;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 12950;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 12951;
    public static final int SmartRefreshLayout_srlDragRate = 12952;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 12953;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 12954;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 12955;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 12956;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 12957;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 12958;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12959;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 12960;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 12961;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 12962;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 12963;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 12964;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 12965;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 12966;
    public static final int SmartRefreshLayout_srlEnableRefresh = 12967;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 12968;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12969;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 12970;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12971;
    public static final int SmartRefreshLayout_srlFooterHeight = 12972;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 12973;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 12974;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 12975;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 12976;
    public static final int SmartRefreshLayout_srlHeaderHeight = 12977;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 12978;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 12979;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 12980;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 12981;
    public static final int SmartRefreshLayout_srlPrimaryColor = 12982;
    public static final int SmartRefreshLayout_srlReboundDuration = 12983;
    /**
     * These two SmartRefreshLayout_Layout entries come after every SmartRefreshLayout_srl entry,
     * although "Layout" sorts before "srl" by character code. Numbering runs group by group, with
     * the whole group name compared first. So SmartRefreshLayout (12947 to 12983) is finished
     * before SmartRefreshLayout_Layout starts at 12984.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 12984;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 12985;
    public static final int Snackbar_snackbarButtonStyle = 12986;
    public static final int Snackbar_snackbarStyle = 12987;
    public static final int Snackbar_snackbarTextViewStyle = 12988;
    /**
     * Line order and number order differ here: android_maxWidth holds 12990, while
     * actionTextColorAlpha on the line below holds 12989. Within each group the numbers follow the
     * attribute names alphabetically, and actionTextColorAlpha sorts before android_maxWidth. Code
     * that expects the values to rise line by line would see a drop at this point.
     */
    public static final int SnackbarLayout_android_maxWidth = 12990;
    public static final int SnackbarLayout_actionTextColorAlpha = 12989;
    public static final int SnackbarLayout_animationMode = 12991;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12992;
    public static final int SnackbarLayout_backgroundTint = 12993;
    public static final int SnackbarLayout_backgroundTintMode = 12994;
    public static final int SnackbarLayout_elevation = 12995;
    public static final int SnackbarLayout_maxActionInlineWidth = 12996;
    public static final int SobotRCAttrs_sobot_clip_background = 12997;
    public static final int SobotRCAttrs_sobot_round_as_circle = 12998;
    public static final int SobotRCAttrs_sobot_round_corner = 12999;
    public static final int SobotRCAttrs_sobot_round_corner_bottom_left = 13000;
    public static final int SobotRCAttrs_sobot_round_corner_bottom_right = 13001;
    public static final int SobotRCAttrs_sobot_round_corner_top_left = 13002;
    public static final int SobotRCAttrs_sobot_round_corner_top_right = 13003;
    public static final int SobotRCAttrs_sobot_stroke_color = 13004;
    public static final int SobotRCAttrs_sobot_stroke_width = 13005;
    public static final int SortButton_sortButtonArrow = 13006;
    public static final int SortButton_sortButtonText = 13007;
    public static final int SortButton_sortButtonTextColor = 13008;
    public static final int SortButton_sortButtonTextSize = 13009;
    public static final int Spinner_android_dropDownWidth = 13010;
    public static final int Spinner_android_entries = 13011;
    public static final int Spinner_android_popupBackground = 13012;
    public static final int Spinner_android_prompt = 13013;
    public static final int Spinner_popupTheme = 13014;
    /**
     * The same attribute name under different groups gives different constants. State_android_id
     * is 13015 while Transition_android_id is 13238, so the group prefix is what keeps each value
     * apart.
     */
    public static final int State_android_id = 13015;
    public static final int State_constraints = 13016;
    public static final int StateListDrawable_android_constantSize = 13017;
    public static final int StateListDrawable_android_dither = 13018;
    public static final int StateListDrawable_android_enterFadeDuration = 13019;
    public static final int StateListDrawable_android_exitFadeDuration = 13020;
    public static final int StateListDrawable_android_variablePadding = 13021;
    public static final int StateListDrawable_android_visible = 13022;
    public static final int StateListDrawableItem_android_drawable = 13023;
    public static final int StateSet_defaultState = 13024;
    public static final int StatusBarHeightView_use_type = 13025;
    public static final int StoreHouseHeader_shhDropHeight = 13026;
    public static final int StoreHouseHeader_shhEnableFadeAnimation = 13027;
    public static final int StoreHouseHeader_shhLineWidth = 13028;
    public static final int StoreHouseHeader_shhText = 13029;
    /**
     * SwipeMenuLayout_ios, SwipeMenuLayout_leftSwipe and SwipeMenuLayout_swipeEnable take 13030 to
     * 13032. The lowercase "ios" still sorts first because the comparison here is between
     * attribute names within the group, and "i" comes before "l" and "s".
     */
    public static final int SwipeMenuLayout_ios = 13030;
    public static final int SwipeMenuLayout_leftSwipe = 13031;
    public static final int SwipeMenuLayout_swipeEnable = 13032;
    public static final int SwitchButton_sb_background = 13033;
    public static final int SwitchButton_sb_border_width = 13034;
    public static final int SwitchButton_sb_button_color = 13035;
    public static final int SwitchButton_sb_checked = 13036;
    public static final int SwitchButton_sb_checked_color = 13037;
    public static final int SwitchButton_sb_checkline_color = 13038;
    public static final int SwitchButton_sb_checkline_width = 13039;
    public static final int SwitchButton_sb_effect_duration = 13040;
    public static final int SwitchButton_sb_enable_effect = 13041;
    public static final int SwitchButton_sb_shadow_color = 13042;
    public static final int SwitchButton_sb_shadow_effect = 13043;
    public static final int SwitchButton_sb_shadow_offset = 13044;
    public static final int SwitchButton_sb_shadow_radius = 13045;
    public static final int SwitchButton_sb_show_indicator = 13046;
    public static final int SwitchButton_sb_uncheck_color = 13047;
    public static final int SwitchButton_sb_uncheckcircle_color = 13048;
    public static final int SwitchButton_sb_uncheckcircle_radius = 13049;
    public static final int SwitchButton_sb_uncheckcircle_width = 13050;
    public static final int SwitchCompat_android_textOff = 13051;
    public static final int SwitchCompat_android_textOn = 13052;
    public static final int SwitchCompat_android_thumb = 13053;
    public static final int SwitchCompat_showText = 13054;
    public static final int SwitchCompat_splitTrack = 13055;
    public static final int SwitchCompat_switchMinWidth = 13056;
    public static final int SwitchCompat_switchPadding = 13057;
    public static final int SwitchCompat_switchTextAppearance = 13058;
    public static final int SwitchCompat_thumbTextPadding = 13059;
    public static final int SwitchCompat_thumbTint = 13060;
    public static final int SwitchCompat_thumbTintMode = 13061;
    public static final int SwitchCompat_track = 13062;
    public static final int SwitchCompat_trackTint = 13063;
    public static final int SwitchCompat_trackTintMode = 13064;
    public static final int SwitchMaterial_useMaterialThemeColors = 13065;
    public static final int SwitchView_bgBorderColor = 13066;
    public static final int SwitchView_bgCloseColor = 13067;
    public static final int SwitchView_bgOpenColor = 13068;
    public static final int SwitchView_leftColor = 13069;
    public static final int SwitchView_rightColor = 13070;
    public static final int SwitchView_setChecked = 13071;
    /**
     * Shares its attribute name with SwitchCompat_switchPadding (13057) but has its own number,
     * 13072. Spinner_popupTheme (13014) and Toolbar_popupTheme (13206) follow the same rule. Using
     * one in place of the other compiles without complaint and yields a different value.
     */
    public static final int SwitchView_switchPadding = 13072;
    public static final int SwitchView_textLeft = 13073;
    public static final int SwitchView_textLeftColor = 13074;
    public static final int SwitchView_textRight = 13075;
    public static final int SwitchView_textRightColor = 13076;
    public static final int SwitchView_time = 13077;
    public static final int TabItem_android_icon = 13078;
    public static final int TabItem_android_layout = 13079;
    public static final int TabItem_android_text = 13080;
    public static final int TabLayout_tabBackground = 13081;
    public static final int TabLayout_tabContentStart = 13082;
    public static final int TabLayout_tabGravity = 13083;
    public static final int TabLayout_tabIconTint = 13084;
    public static final int TabLayout_tabIconTintMode = 13085;
    public static final int TabLayout_tabIndicator = 13086;
    public static final int TabLayout_tabIndicatorAnimationDuration = 13087;
    public static final int TabLayout_tabIndicatorColor = 13088;
    public static final int TabLayout_tabIndicatorFullWidth = 13089;
    public static final int TabLayout_tabIndicatorGravity = 13090;
    public static final int TabLayout_tabIndicatorHeight = 13091;
    public static final int TabLayout_tabInlineLabel = 13092;
    public static final int TabLayout_tabMaxWidth = 13093;
    public static final int TabLayout_tabMinWidth = 13094;
    public static final int TabLayout_tabMode = 13095;
    public static final int TabLayout_tabPadding = 13096;
    public static final int TabLayout_tabPaddingBottom = 13097;
    public static final int TabLayout_tabPaddingEnd = 13098;
    public static final int TabLayout_tabPaddingStart = 13099;
    public static final int TabLayout_tabPaddingTop = 13100;
    public static final int TabLayout_tabRippleColor = 13101;
    public static final int TabLayout_tabSelectedTextColor = 13102;
    public static final int TabLayout_tabTextAppearance = 13103;
    public static final int TabLayout_tabTextColor = 13104;
    public static final int TabLayout_tabUnboundedRipple = 13105;
    public static final int TaurusHeader_thPrimaryColor = 13106;
    public static final int TextAppearance_android_fontFamily = 13107;
    public static final int TextAppearance_android_shadowColor = 13108;
    public static final int TextAppearance_android_shadowDx = 13109;
    public static final int TextAppearance_android_shadowDy = 13110;
    public static final int TextAppearance_android_shadowRadius = 13111;
    public static final int TextAppearance_android_textColor = 13112;
    public static final int TextAppearance_android_textColorHint = 13113;
    public static final int TextAppearance_android_textColorLink = 13114;
    public static final int TextAppearance_android_textFontWeight = 13115;
    public static final int TextAppearance_android_textSize = 13116;
    public static final int TextAppearance_android_textStyle = 13117;
    public static final int TextAppearance_android_typeface = 13118;
    public static final int TextAppearance_fontFamily = 13119;
    public static final int TextAppearance_fontVariationSettings = 13120;
    public static final int TextAppearance_textAllCaps = 13121;
    public static final int TextAppearance_textLocale = 13122;
    /**
     * A group can hold a single entry. TextInputEditText has only this one, 13123, which sits
     * between TextAppearance_textLocale (13122) and TextInputLayout_android_enabled (13124).
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 13123;
    public static final int TextInputLayout_android_enabled = 13124;
    public static final int TextInputLayout_android_hint = 13125;
    public static final int TextInputLayout_android_textColorHint = 13126;
    public static final int TextInputLayout_boxBackgroundColor = 13127;
    public static final int TextInputLayout_boxBackgroundMode = 13128;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 13129;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 13130;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 13131;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 13132;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 13133;
    public static final int TextInputLayout_boxStrokeColor = 13134;
    public static final int TextInputLayout_boxStrokeErrorColor = 13135;
    public static final int TextInputLayout_boxStrokeWidth = 13136;
    public static final int TextInputLayout_boxStrokeWidthFocused = 13137;
    public static final int TextInputLayout_counterEnabled = 13138;
    public static final int TextInputLayout_counterMaxLength = 13139;
    public static final int TextInputLayout_counterOverflowTextAppearance = 13140;
    public static final int TextInputLayout_counterOverflowTextColor = 13141;
    public static final int TextInputLayout_counterTextAppearance = 13142;
    public static final int TextInputLayout_counterTextColor = 13143;
    public static final int TextInputLayout_endIconCheckable = 13144;
    public static final int TextInputLayout_endIconContentDescription = 13145;
    public static final int TextInputLayout_endIconDrawable = 13146;
    public static final int TextInputLayout_endIconMode = 13147;
    public static final int TextInputLayout_endIconTint = 13148;
    public static final int TextInputLayout_endIconTintMode = 13149;
    public static final int TextInputLayout_errorContentDescription = 13150;
    public static final int TextInputLayout_errorEnabled = 13151;
    public static final int TextInputLayout_errorIconDrawable = 13152;
    public static final int TextInputLayout_errorIconTint = 13153;
    public static final int TextInputLayout_errorIconTintMode = 13154;
    public static final int TextInputLayout_errorTextAppearance = 13155;
    public static final int TextInputLayout_errorTextColor = 13156;
    public static final int TextInputLayout_helperText = 13157;
    public static final int TextInputLayout_helperTextEnabled = 13158;
    public static final int TextInputLayout_helperTextTextAppearance = 13159;
    public static final int TextInputLayout_helperTextTextColor = 13160;
    public static final int TextInputLayout_hintAnimationEnabled = 13161;
    public static final int TextInputLayout_hintEnabled = 13162;
    public static final int TextInputLayout_hintTextAppearance = 13163;
    public static final int TextInputLayout_hintTextColor = 13164;
    public static final int TextInputLayout_passwordToggleContentDescription = 13165;
    public static final int TextInputLayout_passwordToggleDrawable = 13166;
    public static final int TextInputLayout_passwordToggleEnabled = 13167;
    public static final int TextInputLayout_passwordToggleTint = 13168;
    public static final int TextInputLayout_passwordToggleTintMode = 13169;
    public static final int TextInputLayout_placeholderText = 13170;
    public static final int TextInputLayout_placeholderTextAppearance = 13171;
    public static final int TextInputLayout_placeholderTextColor = 13172;
    public static final int TextInputLayout_prefixText = 13173;
    public static final int TextInputLayout_prefixTextAppearance = 13174;
    public static final int TextInputLayout_prefixTextColor = 13175;
    public static final int TextInputLayout_shapeAppearance = 13176;
    public static final int TextInputLayout_shapeAppearanceOverlay = 13177;
    public static final int TextInputLayout_startIconCheckable = 13178;
    public static final int TextInputLayout_startIconContentDescription = 13179;
    public static final int TextInputLayout_startIconDrawable = 13180;
    public static final int TextInputLayout_startIconTint = 13181;
    public static final int TextInputLayout_startIconTintMode = 13182;
    public static final int TextInputLayout_suffixText = 13183;
    public static final int TextInputLayout_suffixTextAppearance = 13184;
    public static final int TextInputLayout_suffixTextColor = 13185;
    public static final int ThemeEnforcement_android_textAppearance = 13186;
    public static final int ThemeEnforcement_enforceMaterialTheme = 13187;
    public static final int ThemeEnforcement_enforceTextAppearance = 13188;
    public static final int Toolbar_android_gravity = 13189;
    public static final int Toolbar_android_minHeight = 13190;
    public static final int Toolbar_buttonGravity = 13191;
    public static final int Toolbar_collapseContentDescription = 13192;
    public static final int Toolbar_collapseIcon = 13193;
    public static final int Toolbar_contentInsetEnd = 13194;
    public static final int Toolbar_contentInsetEndWithActions = 13195;
    public static final int Toolbar_contentInsetLeft = 13196;
    public static final int Toolbar_contentInsetRight = 13197;
    public static final int Toolbar_contentInsetStart = 13198;
    public static final int Toolbar_contentInsetStartWithNavigation = 13199;
    public static final int Toolbar_logo = 13200;
    public static final int Toolbar_logoDescription = 13201;
    public static final int Toolbar_maxButtonHeight = 13202;
    public static final int Toolbar_menu = 13203;
    public static final int Toolbar_navigationContentDescription = 13204;
    public static final int Toolbar_navigationIcon = 13205;
    public static final int Toolbar_popupTheme = 13206;
    public static final int Toolbar_subtitle = 13207;
    public static final int Toolbar_subtitleTextAppearance = 13208;
    public static final int Toolbar_subtitleTextColor = 13209;
    public static final int Toolbar_title = 13210;
    public static final int Toolbar_titleMargin = 13211;
    public static final int Toolbar_titleMarginBottom = 13212;
    public static final int Toolbar_titleMarginEnd = 13213;
    public static final int Toolbar_titleMarginStart = 13214;
    public static final int Toolbar_titleMarginTop = 13215;
    public static final int Toolbar_titleMargins = 13216;
    public static final int Toolbar_titleTextAppearance = 13217;
    public static final int Toolbar_titleTextColor = 13218;
    public static final int Tooltip_android_layout_margin = 13219;
    public static final int Tooltip_android_minHeight = 13220;
    public static final int Tooltip_android_minWidth = 13221;
    public static final int Tooltip_android_padding = 13222;
    public static final int Tooltip_android_text = 13223;
    public static final int Tooltip_android_textAppearance = 13224;
    public static final int Tooltip_backgroundTint = 13225;
    public static final int Transform_android_elevation = 13226;
    public static final int Transform_android_rotation = 13227;
    public static final int Transform_android_rotationX = 13228;
    public static final int Transform_android_rotationY = 13229;
    public static final int Transform_android_scaleX = 13230;
    public static final int Transform_android_scaleY = 13231;
    public static final int Transform_android_transformPivotX = 13232;
    public static final int Transform_android_transformPivotY = 13233;
    public static final int Transform_android_translationX = 13234;
    public static final int Transform_android_translationY = 13235;
    public static final int Transform_android_translationZ = 13236;
    public static final int Transition_android_duration = 13237;
    public static final int Transition_android_id = 13238;
    public static final int Transition_android_interpolator = 13239;
    public static final int Transition_autoTransition = 13240;
    public static final int Transition_constraintSetEnd = 13241;
    public static final int Transition_constraintSetStart = 13242;
    public static final int Transition_duration = 13243;
    public static final int Transition_interpolator = 13244;
    public static final int Transition_layoutDuringTransition = 13245;
    public static final int Transition_matchOrder = 13246;
    public static final int Transition_motionInterpolator = 13247;
    public static final int Transition_pathMotionArc = 13248;
    public static final int Transition_staggered = 13249;
    public static final int Transition_startDelay = 13250;
    public static final int Transition_transitionDisable = 13251;
    public static final int Transition_transitionFlags = 13252;
    public static final int TransitionManager_fromScene = 13253;
    public static final int TransitionManager_toScene = 13254;
    public static final int TransitionManager_transition = 13255;
    public static final int TransitionSet_transitionOrdering = 13256;
    public static final int TransitionTarget_excludeClass = 13257;
    public static final int TransitionTarget_excludeId = 13258;
    public static final int TransitionTarget_excludeName = 13259;
    public static final int TransitionTarget_targetClass = 13260;
    public static final int TransitionTarget_targetId = 13261;
    public static final int TransitionTarget_targetName = 13262;
    public static final int TwoLevelHeader_srlEnableFloorRefresh = 13263;
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 13264;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 13265;
    public static final int TwoLevelHeader_srlFloorBottomDragLayoutRate = 13266;
    public static final int TwoLevelHeader_srlFloorDuration = 13267;
    public static final int TwoLevelHeader_srlFloorOpenLayoutRate = 13268;
    /**
     * Last and highest value in this class, 13269. A constant placed after it in sequence would
     * take 13270 to keep the range free of gaps and repeats.
     */
    public static final int TwoLevelHeader_srlFloorRage = 13269;
  /**
   * Names join a component name and an attribute name with an underscore, as in sobot_GifView2
   * plus sobot_gif. Entries are in ASCII name order, so uppercase letters sort before lowercase.
   * That is why sobot_autoWrapLineLayout comes after sobot_SubsamplingScaleImageView.
   */
    /**
     * Values rise by exactly one per line in declaration order, so each value is fixed by its
     * position. Inserting a name at its sorted place while keeping the one-step sequence would
     * move every later value.
     */
    public static final int sobot_ExpandableTextView_sobot_CollapseStrResId = 0x352b;
    public static final int sobot_ExpandableTextView_sobot_ExpandStrResId = 0x352c;
    public static final int sobot_ExpandableTextView_sobot_maxCollapsedLines = 0x352d;
    public static final int sobot_GifView2_sobot_gif = 0x352e;
    public static final int sobot_GifView2_sobot_paused = 0x352f;
    public static final int sobot_MHLinearLayout_sobot_mhH_HeightDimen = 0x3530;
    public static final int sobot_MHLinearLayout_sobot_mhH_HeightRatio = 0x3531;
    public static final int sobot_MHLinearLayout_sobot_mhv_HeightDimen = 0x3532;
    public static final int sobot_MHLinearLayout_sobot_mhv_HeightRatio = 0x3533;
    public static final int sobot_PagerSlidingTab_curTabTextColor = 0x3534;
    public static final int sobot_PagerSlidingTab_indicatorColor = 0x3535;
    public static final int sobot_PagerSlidingTab_indicatorHeight = 0x3536;
    public static final int sobot_PagerSlidingTab_pst_dividerPadding = 0x3537;
    public static final int sobot_PagerSlidingTab_pst_textAllCaps = 0x3538;
    public static final int sobot_PagerSlidingTab_scrollOffset = 0x3539;
    public static final int sobot_PagerSlidingTab_shouldExpand = 0x353a;
    public static final int sobot_PagerSlidingTab_sobotdividerColor = 0x353b;
    public static final int sobot_PagerSlidingTab_tabBackground = 0x353c;
    public static final int sobot_PagerSlidingTab_tabPaddingLeftRight = 0x353d;
    public static final int sobot_PagerSlidingTab_tabTextColor = 0x353e;
    public static final int sobot_PagerSlidingTab_underlineColor = 0x353f;
    public static final int sobot_PagerSlidingTab_underlineHeight = 0x3540;
    public static final int sobot_RCImageView_sobot_clip_background = 0x3541;
    public static final int sobot_RCImageView_sobot_round_as_circle = 0x3542;
    public static final int sobot_RCImageView_sobot_round_corner = 0x3543;
    public static final int sobot_RCImageView_sobot_round_corner_bottom_left = 0x3544;
    public static final int sobot_RCImageView_sobot_round_corner_bottom_right = 0x3545;
    public static final int sobot_RCImageView_sobot_round_corner_top_left = 0x3546;
    public static final int sobot_RCImageView_sobot_round_corner_top_right = 0x3547;
    public static final int sobot_RCImageView_sobot_stroke_color = 0x3548;
    public static final int sobot_RCImageView_sobot_stroke_width = 0x3549;
    public static final int sobot_RCRelativeLayout_sobot_clip_background = 0x354a;
    public static final int sobot_RCRelativeLayout_sobot_round_as_circle = 0x354b;
    public static final int sobot_RCRelativeLayout_sobot_round_corner = 0x354c;
    public static final int sobot_RCRelativeLayout_sobot_round_corner_bottom_left = 0x354d;
    public static final int sobot_RCRelativeLayout_sobot_round_corner_bottom_right = 0x354e;
    public static final int sobot_RCRelativeLayout_sobot_round_corner_top_left = 0x354f;
    public static final int sobot_RCRelativeLayout_sobot_round_corner_top_right = 0x3550;
    public static final int sobot_RCRelativeLayout_sobot_stroke_color = 0x3551;
    public static final int sobot_RCRelativeLayout_sobot_stroke_width = 0x3552;
    public static final int sobot_SubsamplingScaleImageView_sobot_assetName = 0x3553;
    public static final int sobot_SubsamplingScaleImageView_sobot_panEnabled = 0x3554;
    public static final int sobot_SubsamplingScaleImageView_sobot_quickScaleEnabled = 0x3555;
    public static final int sobot_SubsamplingScaleImageView_sobot_src = 0x3556;
    public static final int sobot_SubsamplingScaleImageView_sobot_tileBackgroundColor = 0x3557;
    public static final int sobot_SubsamplingScaleImageView_sobot_zoomEnabled = 0x3558;
    public static final int sobot_autoWrapLineLayout_sobot_fillMode = 0x3559;
    public static final int sobot_autoWrapLineLayout_sobot_horizontalGap = 0x355a;
    public static final int sobot_autoWrapLineLayout_sobot_verticalGap = 0x355b;
    /**
     * The prefix changes from sobot_ to stl_, but the numbering carries on without a gap from the
     * previous entry (0x355b to 0x355c).
     */
    public static final int stl_SmartTabLayout_stl_clickable = 0x355c;
    public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 0x355d;
    public static final int stl_SmartTabLayout_stl_customTabTextViewId = 0x355e;
    public static final int stl_SmartTabLayout_stl_defaultTabBackground = 0x355f;
    public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 0x3560;
    public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 0x3561;
    public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 0x3562;
    public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 0x3563;
    public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 0x3564;
    public static final int stl_SmartTabLayout_stl_distributeEvenly = 0x3565;
    public static final int stl_SmartTabLayout_stl_dividerColor = 0x3566;
    public static final int stl_SmartTabLayout_stl_dividerColors = 0x3567;
    public static final int stl_SmartTabLayout_stl_dividerThickness = 0x3568;
    public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 0x3569;
    public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0x356a;
    public static final int stl_SmartTabLayout_stl_indicatorColor = 0x356b;
    public static final int stl_SmartTabLayout_stl_indicatorColors = 0x356c;
    public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 0x356d;
    public static final int stl_SmartTabLayout_stl_indicatorGravity = 0x356e;
    public static final int stl_SmartTabLayout_stl_indicatorInFront = 0x356f;
    public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 0x3570;
    public static final int stl_SmartTabLayout_stl_indicatorThickness = 0x3571;
    public static final int stl_SmartTabLayout_stl_indicatorWidth = 0x3572;
    public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 0x3573;
    public static final int stl_SmartTabLayout_stl_overlineColor = 0x3574;
    public static final int stl_SmartTabLayout_stl_overlineThickness = 0x3575;
    public static final int stl_SmartTabLayout_stl_titleOffset = 0x3576;
    public static final int stl_SmartTabLayout_stl_underlineColor = 0x3577;
    public static final int stl_SmartTabLayout_stl_underlineThickness = 0x3578;
    /**
     * Each attribute name appears here in a pair, such as pressed and unPressed. Both halves of a
     * pair still get their own consecutive values in sorted order, so the two are not adjacent.
     */
    public static final int text_selector_bl_activated_textColor = 0x3579;
    public static final int text_selector_bl_active_textColor = 0x357a;
    public static final int text_selector_bl_checkable_textColor = 0x357b;
    public static final int text_selector_bl_checked_textColor = 0x357c;
    public static final int text_selector_bl_enabled_textColor = 0x357d;
    public static final int text_selector_bl_expanded_textColor = 0x357e;
    public static final int text_selector_bl_focused_textColor = 0x357f;
    public static final int text_selector_bl_pressed_textColor = 0x3580;
    public static final int text_selector_bl_selected_textColor = 0x3581;
    public static final int text_selector_bl_unActivated_textColor = 0x3582;
    public static final int text_selector_bl_unActive_textColor = 0x3583;
    public static final int text_selector_bl_unCheckable_textColor = 0x3584;
    public static final int text_selector_bl_unChecked_textColor = 0x3585;
    public static final int text_selector_bl_unEnabled_textColor = 0x3586;
    public static final int text_selector_bl_unExpanded_textColor = 0x3587;
    public static final int text_selector_bl_unFocused_textColor = 0x3588;
    public static final int text_selector_bl_unPressed_textColor = 0x3589;
    public static final int text_selector_bl_unSelected_textColor = 0x358a;
    /**
     * The ucrop_ names differ only in their suffixes, for example ratio_x and ratio_y. Each still
     * gets its own value, so reading one never yields the other.
     */
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x358b;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x358c;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x358d;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x358e;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x358f;
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x3590;
    public static final int ucrop_UCropView_ucrop_dimmed_color = 0x3591;
    public static final int ucrop_UCropView_ucrop_frame_color = 0x3592;
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x3593;
    public static final int ucrop_UCropView_ucrop_grid_color = 0x3594;
    public static final int ucrop_UCropView_ucrop_grid_column_count = 0x3595;
    public static final int ucrop_UCropView_ucrop_grid_row_count = 0x3596;
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x3597;
    public static final int ucrop_UCropView_ucrop_show_frame = 0x3598;
    public static final int ucrop_UCropView_ucrop_show_grid = 0x3599;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x359a;
    public static final int vericationCodeInput_box = 0x359b;
    public static final int vericationCodeInput_box_bg_focus = 0x359c;
    public static final int vericationCodeInput_box_bg_normal = 0x359d;
    public static final int vericationCodeInput_child_h_padding = 0x359e;
    public static final int vericationCodeInput_child_height = 0x359f;
    public static final int vericationCodeInput_child_text_size = 0x35a0;
    public static final int vericationCodeInput_child_v_padding = 0x35a1;
    public static final int vericationCodeInput_child_width = 0x35a2;
    public static final int vericationCodeInput_inputType = 0x35a3;
    /**
     * This is the last entry of the block, which runs from 0x352b to 0x35a4. That is 0x35a4 -
     * 0x352b + 1 = 122 distinct values, one per field, so any number of these fields can share one
     * switch without a duplicate case label.
     */
    public static final int vericationCodeInput_padding = 0x35a4;
    }
}

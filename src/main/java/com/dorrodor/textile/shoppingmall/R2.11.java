package com.dorrodor.textile.shoppingmall;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads one gets the number copied into its own class file and can use it in
 * annotation arguments and switch case labels. If a value here changes, every class that reads it
 * must be recompiled, or it will keep the old number.
 */
public final class R2 {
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
     * Ids run from 2382 to 2409 with no gaps, giving 28 names for 28 numbers. They follow the same
     * name-sorted order as the other groups, and their range does not overlap the bool or attr
     * numbers here.
     */
    public static final class color {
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
    }
}

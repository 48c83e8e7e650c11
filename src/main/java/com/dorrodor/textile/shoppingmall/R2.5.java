package com.dorrodor.textile.shoppingmall;

/**
 * Holder for int constants only; nothing here has state or behaviour. Every field is static final
 * with a literal value, so each is a compile-time constant. javac copies the number into every
 * class that reads it, and a class compiled against an older value keeps that old number until it
 * is recompiled too.
 */
public final class R2 {
  /**
   * Every entry is named group_attribute and carries a distinct number. The 345 entries fill 12925
   * to 13269 with no gap and no repeat (13269 - 12925 + 1 = 345). Because they are constant
   * expressions, they can serve as switch case labels and annotation values. Two equal values used
   * as labels in one switch stop compiling, so a new or edited entry has to keep the numbers
   * unique.
   */
  public static final class styleable {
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
  }
}

package com.dorrodor.textile.shoppingmall;

/**
 * R2 holds only int fields. Every one is static final with a literal initializer, so each is a
 * compile-time constant. Java copies such constants into every class file that reads them, so a
 * changed value here reaches a caller only after that caller is also recompiled.
 */
public final class R2 {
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

    }
}

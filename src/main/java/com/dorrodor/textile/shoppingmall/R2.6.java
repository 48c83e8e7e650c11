package com.dorrodor.textile.shoppingmall;

/**
 * Holds only int constants grouped by resource kind. Every field is public static final with a
 * constant initializer, so the compiler copies each value into the classes that use it. Changing a
 * number here only reaches callers once they are recompiled. Because the values are constant
 * expressions, they can be used as switch case labels and annotation element values.
 */
public final class R2 {
  /**
   * Names join a component name and an attribute name with an underscore, as in sobot_GifView2
   * plus sobot_gif. Entries are in ASCII name order, so uppercase letters sort before lowercase.
   * That is why sobot_autoWrapLineLayout comes after sobot_SubsamplingScaleImageView.
   */
  public static final class styleable {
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
}

package com.dorrodor.textile.shoppingmall;

/**
 * Every field is a public static final int with a literal initializer, so each is a compile-time
 * constant. That lets it appear in annotation values and switch case labels. It also means javac
 * copies the number into every class that uses it, so a change here only reaches callers once they
 * are recompiled too.
 */
public final class R2 {
    /**
     * Names follow Group_attribute, and values rise by one per entry. They are ordered first by
     * the group prefix, compared case-sensitively, and then by attribute name within the group.
     * Motion_ therefore comes before MotionHelper_, and PTRListDataView_ before
     * PatternPathMotion_. A number only marks a place in this sequence, so code should name the
     * constant and never rely on the literal or on arithmetic between neighbours.
     */
    public static final class styleable {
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
    }
}

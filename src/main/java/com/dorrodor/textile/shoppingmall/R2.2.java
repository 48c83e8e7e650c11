package com.dorrodor.textile.shoppingmall;

/**
 * Holds no state and no methods of its own. Every value lives in the nested styleable class and is
 * read statically, as R2.styleable.NAME.
 */
public final class R2 {
	
    /**
     * Every field here is a constant int. Values strictly ascend from 11593 to 12008, so no two
     * fields share a value. The 306 fields cover 416 possible numbers, so the numbers do not form
     * one unbroken run.
     */
    public static final class styleable {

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
    }
}

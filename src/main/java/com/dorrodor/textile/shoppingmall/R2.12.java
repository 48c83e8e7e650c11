package com.dorrodor.textile.shoppingmall;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into any class that reads it, so a class compiled against an old
 * value keeps that old number until it is recompiled too.
 */
public final class R2 {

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
     * Values here run from 1467 to 1818 with no gaps, 352 entries in all. They also rise in ASCII
     * name order, and they do not collide with any anim or array value.
     */
    public static final class attr {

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
}

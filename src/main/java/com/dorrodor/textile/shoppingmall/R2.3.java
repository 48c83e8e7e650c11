package com.dorrodor.textile.shoppingmall;

/**
 * Every field in this class is a public static final int set from a literal, so each one is a
 * compile-time constant. The Java compiler copies its value straight into any class that reads it.
 * Changing a number here has no effect on such a class until that class is compiled again. Until
 * then it keeps using the old number.
 */
public final class R2 {
  /**
   * Because these values are constant expressions, they can appear as annotation element values
   * and as switch case labels. A mutable or runtime-computed field could not. Making any field
   * here non-final, or setting it from a method call, would break every such use at compile time.
   */
  public static final class styleable {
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
  }
}

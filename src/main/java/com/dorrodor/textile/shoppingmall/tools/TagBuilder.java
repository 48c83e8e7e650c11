/*
 * Builds small, centered TextView tags in code for use as labels. Each static method creates a
 * fresh view from the given context, parses the text color string with ColorUtil.parseColorOrBlack
 * and applies 2dp of horizontal padding. The three variants differ mainly in background: a flat
 * color, a stroked drawable, or a rounded shape. The rounded variant also takes its text size from
 * the caller.
 */
package com.dorrodor.textile.shoppingmall.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ShapeUtil;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class TagBuilder {


    ///normal tag box
    public static TextView buildTagBox(Context context, String name, String textColor, String backColor) {
        TextView textView = new TextView(context);
        int textColorInt = ColorUtil.parseColorOrBlack(textColor);
        int backColorInt = ColorUtil.parseColorOrBlack(backColor);

        // 2dp is converted to pixels for the current screen density; only the left and right sides
        // get it, while top and bottom stay 0.
        int padding = DensityUtil.dp2px(context, 2);
        textView.setTextColor(textColorInt);
        // Keeps one- or two-character tags at least 30dp wide.
        textView.setMinWidth(DensityUtil.dp2px(context, 30));
        // setTextSize with a single number uses scaled pixels, so this is 10sp.
        textView.setTextSize(10);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(backColorInt);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }



    ///stroked tag box
    public static TextView buildTagBoxStroke(Context context, String name, String textColor, String backColor, int strokeColorInt) {
        TextView textView = new TextView(context);
        int textColorInt = ColorUtil.parseColorOrBlack(textColor);
        int backColorInt = ColorUtil.parseColorOrBlack(backColor);

        int padding = DensityUtil.dp2px(context, 2);
        textView.setTextColor(textColorInt);
        textView.setMinWidth(DensityUtil.dp2px(context, 30));
        textView.setTextSize(10);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        // strokeColorInt arrives as an int and goes in unparsed; the background is a drawable from
        // ColorPhraseUtil that combines the stroke and fill colors, instead of the flat color used
        // in buildTagBox.
        textView.setBackgroundDrawable(ColorPhraseUtil.createStrokeDrawable(strokeColorInt, backColorInt, 1));
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }



    //圆角
    public static TextView buildTagRoundRect(Context context, String name, int size, String
            textColor, String backColor, int cornerRadius) {
        TextView textView = new TextView(context);
        int textColorInt = ColorUtil.parseColorOrBlack(textColor);
        int padding = DensityUtil.dp2px(context, 2);
        textView.setTextColor(textColorInt);
        // Unlike the other two builders, the size comes from the caller (in sp) and no minimum
        // width is set.
        textView.setTextSize(size);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        // backColor is passed to ShapeUtil as the raw string rather than parsed here, together
        // with Color.WHITE and cornerRadius.
        textView.setBackground(ShapeUtil.createShape(Color.WHITE, cornerRadius, 0, null, backColor));
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

}

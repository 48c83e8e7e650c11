/*
 * Holds a count and derives the badge's text and visibility from it in setNumber. The constructor
 * calls setNumber with 0, so the badge starts hidden.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red badge with a count. Zero or less hides it; more than 99 shows "99+".
 */
public class NumberBadge extends AppCompatTextView {

    private int number;

    public NumberBadge(Context context) {
        this(context, null);
    }

    public NumberBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // A background from XML or a style is kept. Only when there is none is a filled shape with
        // 8dp rounded corners built.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFF3838);
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            setBackground(background);
        }
        setNumber(0);
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        // The raw value is stored even when the text is capped, so setNumber(150) shows "99+"
        // while getNumber() returns 150. GONE also frees the badge's space in the layout.
        if (number <= 0) {
            setText("");
            setVisibility(GONE);
        } else {
            setText(number > 99 ? "99+" : String.valueOf(number));
            setVisibility(VISIBLE);
        }
    }
}

/*
 * A sort button with a title, four arrow views and an optional icon. A bit mask chooses which
 * arrows are shown, and showing the icon hides all arrows. XML attributes set the title, color,
 * size in pixels and the starting mask.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.R;

public class SortButton extends RelativeLayout {

    TextView titleView;
    View arrowUp, arrowDown, arrowUpSelected, arrowDownSelected;
    ImageView buttonIcon;

    public SortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sort_button, this);

        titleView = (TextView) findViewById(android.R.id.title);
        arrowUp = findViewById(R.id.arrow_up);
        arrowDown = findViewById(R.id.arrow_down);
        arrowUpSelected = findViewById(R.id.arrow_up_selected);
        arrowDownSelected = findViewById(R.id.arrow_down_selected);
        buttonIcon = (ImageView) findViewById(R.id.button_icon);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.SortButton);
            setTitle(array.getString(R.styleable.SortButton_sortButtonText));
            setTitleColor(array.getColor(R.styleable.SortButton_sortButtonTextColor,
                    context.getResources().getColor(R.color.common_text)));
            // The default size is 14sp converted to pixels, matching setTitleTextSize, which takes
            // pixels.
            setTitleTextSize(array.getDimensionPixelSize(R.styleable.SortButton_sortButtonTextSize,
                    DensityUtil.sp2px(context, 14f)));
            // The default mask 0b0010 shows only the plain down arrow.
            setArrowState(array.getInt(R.styleable.SortButton_sortButtonArrow, 0b0010));

            array.recycle();
        }
    }

    /**
     * Each bit controls one view: 1 is up, 2 is down, 4 is selected up, 8 is selected down. For
     * example, 0b0101 shows the up arrow and the selected up arrow and hides the other two.
     */
    public void setArrowState(int state) {
        arrowUp.setVisibility((state & 0b0001) == 0b0001 ? VISIBLE : GONE);
        arrowDown.setVisibility((state & 0b0010) == 0b0010 ? VISIBLE : GONE);
        arrowUpSelected.setVisibility((state & 0b0100) == 0b0100 ? VISIBLE : GONE);
        arrowDownSelected.setVisibility((state & 0b1000) == 0b1000 ? VISIBLE : GONE);

        // Every arrow state hides the icon, so arrows and the icon never show together.
        buttonIcon.setVisibility(GONE);
    }

    public void setButtonIcon(int drawableRes) {
        // Clears the arrows first because setArrowState hides the icon; making the icon visible
        // afterwards is what keeps it shown.
        setArrowState(0b0000);

        buttonIcon.setVisibility(VISIBLE);
        buttonIcon.setImageResource(drawableRes);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }


    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    public void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    /**
     * The value is taken as pixels, e.g. 42 at density 3 equals 14sp.
     */
    public void setTitleTextSize(float px) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}

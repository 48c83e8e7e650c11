/*
 * An EditText that hides its own text and cursor and draws six square boxes instead, with each
 * typed digit centred in its box. Input is limited to numbers, and a length filter limits it to
 * six characters. A text watcher redraws the view on every change and calls the listener once the
 * text reaches six characters. While the view has focus, the box after the last digit is
 * highlighted.
 */
package com.jalrator.android.framework.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框: 画成一排格子, 每格一位数字; 输满时回调 {@link Listener}
 */
public class VerificationCodeInput extends AppCompatEditText {
    private static final int BOX_COUNT = 6;

    public interface Listener {
        void onComplete(String code);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density converts the dp sizes used for the stroke, the minimum height, the gap and the
        // corners into pixels.
        density = context.getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setCursorVisible(false);
        // With transparent text and no background, only the boxes from onDraw show. The text
        // itself stays real, so typing and deleting still go through EditText.
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        setMinHeight((int) (48 * density));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(0xFFCCCCCC);
        digitPaint.setColor(Color.BLACK);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the digit size follow the user's font scale.
        digitPaint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires on each edit that leaves exactly six characters, so deleting and retyping
                // the last digit calls the listener again.
                if (s.length() == BOX_COUNT && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        // The box side is the smaller of the height minus two dp and the width share left after
        // five gaps. For example, width 360, height 56 and density 2 give a gap of 16, a share of
        // (360 - 80) / 6 ≈ 46.7 and a height limit of 52, so the side is 46.7 and the row fills
        // the width.
        float size = Math.min(getHeight() - 2 * density, (getWidth() - gap * (BOX_COUNT - 1)) / BOX_COUNT);
        float total = size * BOX_COUNT + gap * (BOX_COUNT - 1);
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        for (int i = 0; i < BOX_COUNT; i++) {
            box.set(left, top, left + size, top + size);
            // The box at index length is the next one to fill. Once all six boxes are filled, none
            // is highlighted.
            boxPaint.setColor(i == length && isFocused() ? 0xFFFF6600 : 0xFFCCCCCC);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < length) {
                float baseline = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, digitPaint);
            }
            left += size + gap;
        }
    }
}

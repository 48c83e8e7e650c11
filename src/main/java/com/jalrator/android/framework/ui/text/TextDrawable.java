/*
 * Draws a filled oval or rectangle in a given colour, with an optional outline in a slightly
 * darker shade, and paints centred white text over it. A staged builder fixes the order of
 * choices. builder() returns the shape stage, beginConfig moves to the border setting and
 * endConfig moves back, and round() leads to build(), which takes the text and the colour. One
 * Builder object carries every setting into the constructor, which copies them into final fields
 * and prepares the paints. Text size and position come only from the bounds at draw time.
 */
package com.jalrator.android.framework.ui.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

/**
 * 画在彩色(圆形或矩形)背景上的文字, 例如用名字首字做头像.
 * <pre>
 * TextDrawable.builder().beginConfig().withBorder(2).endConfig().round().build("A", color)
 * </pre>
 */
public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int borderThickness;
    private final boolean round;

    private TextDrawable(Builder builder) {
        // The shape is fixed here, and round also decides whether draw outlines an oval or a
        // rectangle.
        super(builder.round ? new OvalShape() : new RectShape());
        this.text = builder.text;
        this.borderThickness = builder.borderThickness;
        this.round = builder.round;
        // No size of its own (-1, not ShapeDrawable's 0, which an ImageView skips drawing): it
        // fills the view that shows it.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        // The fill colour goes on ShapeDrawable's own paint, while the text and the border use
        // their own paints.
        getPaint().setColor(builder.color);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(darker(builder.color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
    }

    /**
     * Scales each RGB channel to 90%, so a red of 200 becomes 180. Color.rgb makes the result
     * fully opaque whatever the input alpha.
     */
    private static int darker(int color) {
        return Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f));
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is drawn first so that the border and the text sit on top of it.
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            // The rectangle is inset by half the thickness because a stroke is centred on its
            // path. Without the inset, half the border would fall outside the bounds.
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            if (round) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        // Null or empty text leaves only the shape and the border.
        if (text == null || text.isEmpty()) {
            return;
        }
        // Text size is half the shorter side, so bounds of 80 by 60 give 30 px.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline by
        // half the glyph height and centres the text vertically.
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // super applies alpha to the shape's paint; the text paint needs it separately.
        textPaint.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, since an oval leaves its corners uncovered and alpha can be
        // changed later.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 文字和边框的设置
     */
    public interface IConfigBuilder {
        IConfigBuilder withBorder(int thickness);

        IShapeBuilder endConfig();
    }

    /**
     * 选择形状
     */
    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        IBuilder round();
    }

    /**
     * 按文字和背景色创建
     */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    /**
     * One mutable object implements all three stages, so each stage method returns this, typed as
     * the next interface.
     */
    private static class Builder implements IConfigBuilder, IShapeBuilder, IBuilder {
        private String text = "";
        private int color = Color.GRAY;
        private int borderThickness;
        private boolean round;

        @Override
        public IConfigBuilder withBorder(int thickness) {
            // A thickness of zero or less draws no border.
            this.borderThickness = thickness;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IBuilder round() {
            this.round = true;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}

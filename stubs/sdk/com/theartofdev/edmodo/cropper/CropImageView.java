// Stand-in for the Android-Image-Cropper library (not served): an image view with a crop frame the user drags by its edges.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Draws a white outline over the fitted image, and the user resizes it by dragging its edges or
 * corners; unlike the library's view, a press inside the frame does not move it, and the image
 * outside the frame is not dimmed.
 */
public class CropImageView extends ImageView {

    private static final int EDGE_NONE = 0;
    private static final int EDGE_LEFT = 1;
    private static final int EDGE_TOP = 2;
    private static final int EDGE_RIGHT = 4;
    private static final int EDGE_BOTTOM = 8;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float minSize;
    private Bitmap bitmap;
    /** The crop frame in bitmap pixels. */
    private final RectF crop = new RectF();
    private int dragEdges = EDGE_NONE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 32 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Shows bitmap with the crop frame around the whole of it. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        if (bitmap != null) {
            // The frame starts on the whole bitmap, while the library by default starts its crop
            // window a little inside the image edges.
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** The part of the bitmap inside the crop frame, or null when no bitmap is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF frame = new RectF(crop);
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        Matrix toBitmap = new Matrix();
        if (!getImageMatrix().invert(toBitmap)) {
            return false;
        }
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        toBitmap.mapPoints(point);
        float radius = toBitmap.mapRadius(touchRadius);
        float min = toBitmap.mapRadius(minSize);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = EDGE_NONE;
                if (Math.abs(point[0] - crop.left) < radius) {
                    dragEdges |= EDGE_LEFT;
                } else if (Math.abs(point[0] - crop.right) < radius) {
                    dragEdges |= EDGE_RIGHT;
                }
                if (Math.abs(point[1] - crop.top) < radius) {
                    dragEdges |= EDGE_TOP;
                } else if (Math.abs(point[1] - crop.bottom) < radius) {
                    dragEdges |= EDGE_BOTTOM;
                }
                return dragEdges != EDGE_NONE;
            case MotionEvent.ACTION_MOVE:
                if ((dragEdges & EDGE_LEFT) != 0) {
                    crop.left = clamp(point[0], 0, crop.right - min);
                }
                if ((dragEdges & EDGE_RIGHT) != 0) {
                    crop.right = clamp(point[0], crop.left + min, bitmap.getWidth());
                }
                if ((dragEdges & EDGE_TOP) != 0) {
                    crop.top = clamp(point[1], 0, crop.bottom - min);
                }
                if ((dragEdges & EDGE_BOTTOM) != 0) {
                    crop.bottom = clamp(point[1], crop.top + min, bitmap.getHeight());
                }
                invalidate();
                return true;
            default:
                dragEdges = EDGE_NONE;
                return true;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}

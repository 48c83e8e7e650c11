/*
 * Shows one image that the user can zoom and pan. It multiplies a fit-center base matrix by a
 * gesture-driven matrix and sets the product as the image matrix. The base matrix is rebuilt
 * whenever the drawable or the view size changes, and each rebuild also resets the zoom. Pinch,
 * double tap and drag change only suppMatrix, and each such change passes through applyMatrix,
 * which centers or pulls back the image so no empty gap opens inside the view. Touch handling also
 * tells the parent when it may intercept, so a pager swipes only at base zoom.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 可缩放的图片预览: 双指缩放, 双击放大/还原, 放大后拖动, 单击回调 {@link OnPhotoTapListener}.
 */
public class ZPhotoView extends AppCompatImageView {
    /**
     * Both scales are relative to the fit-center size. scaleBy clamps the total to between 1 and
     * MAX_SCALE.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    public interface OnPhotoTapListener {
        void onPhotoTap(ZPhotoView view);
    }

    /**
     * baseMatrix fits the drawable inside the view, suppMatrix holds the user's zoom and pan on
     * top of it, and drawMatrix is their product handed to setImageMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private String uri;

    public ZPhotoView(Context context) {
        this(context, null);
    }

    public ZPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is required for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous event, so successive calls multiply
                // into the total.
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    onPhotoTapListener.onPhotoTap(ZPhotoView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01 rather than 1 tolerates float rounding after zooming back to the minimum.
                // When zoomed in, a double tap resets to fit. Otherwise it zooms by 2.5 around the
                // tap.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                    applyMatrix();
                } else {
                    scaleBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The drag is applied only while zoomed in.
                if (getScale() > 1.01f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public String getUri() {
        return uri;
    }

    /**
     * 加载大图, 大图到达前先显示缩略图(thumbnailUrl 可为 null)
     */
    public void loadWithThumbnail(String url, String thumbnailUrl) {
        this.uri = url;
        if (url == null || url.isEmpty()) {
            Glide.clear(this);
            setImageDrawable(null);
            return;
        }
        DrawableRequestBuilder<String> request = ZImage.glide(getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            request.thumbnail(ZImage.glide(getContext()).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL));
        }
        request.into(this);
    }

    private float getScale() {
        // Reads only the x scale. Every scale change here is uniform and translations leave the
        // scale alone, so it stands for both axes.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Turns the requested factor into a clamped total. At scale 3 a factor of 2 would give 6,
        // which is capped to 4, so the post-scale is 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /**
     * 限制平移, 使图片不离开视图
     */
    private void applyMatrix() {
        // Maps the drawable's bounds through the combined matrix and then corrects each axis. A
        // side no larger than the view is centered; a larger side has any gap at either edge
        // closed. Example: view width 1000, image mapped to 100..1600. The width of 1500 exceeds
        // 1000 and left is above 0, so dx is -100.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            int width = getWidth();
            int height = getHeight();
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The correction goes into suppMatrix so later gestures start from the corrected
            // position, and drawMatrix is then rebuilt from it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * 基础矩阵: 图片按 fitCenter 放在视图中
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or an intrinsic size, the base matrix stays identity
        // and the user matrix is left as it is.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        // New content or a new size discards any zoom.
        suppMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageDrawable can run from the superclass constructor before this class's fields are
        // initialised, so baseMatrix may still be null here.
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, with the scale detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Multi-touch also blocks interception, so a pinch that starts at base scale is not taken
        // by the parent.
        if (getParent() != null) {
            // let the pager swipe only when the photo is not zoomed in
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Always consumes the event so the detectors receive the rest of the gesture.
        return true;
    }
}

/*
 * Wraps an ImageView so that a chain of option setters stores decode size, placeholder, shape,
 * aspect ratio and blur settings in fields, and a final load call turns them into one Glide
 * request. load and loadRes first check that the hosting Activity is still alive, and then apply
 * builds the request from whatever the fields hold at that moment. An option changed after load
 * therefore has no effect until load is called again. Shape clipping and aspect-ratio sizing are
 * done in onDraw and onMeasure rather than in the request, so they also apply to placeholders.
 */
package com.jalrator.android.framework.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalrator.android.framework.image.internal.processor.RSBlur;

/**
 * 通过 Glide 加载网络/本地图片或资源的 ImageView.
 * 支持占位图(可带单独的缩放方式)、圆角/圆形、按宽高比测量、解码尺寸、模糊处理.
 * 设置方法返回自身, 可以链式调用, 最后调用 load.
 */
public class ZImageView extends AppCompatImageView {
    /**
     * 不处理
     */
    public static final int PROCESSOR_NONE = 0;
    /**
     * 高斯模糊
     */
    public static final int PROCESSOR_BLUR = 1;

    private String imageUri;
    private int placeholderId;
    /**
     * Null means the placeholder is drawn with the image's own scale type. When it is set, apply
     * switches to it before the request starts and the listener restores imageScaleType once the
     * image is ready.
     */
    private ScaleType placeholderScaleType;
    /**
     * Scale type to restore after a placeholder that has its own scale type. The constructor seeds
     * it from the XML scale type, and scaleType() replaces it.
     */
    private ScaleType imageScaleType;
    /**
     * Zero or below means unset for each of these three fields; getDecodeWidth and getDecodeHeight
     * show how they combine.
     */
    private int resizeWidth;
    private int resizeHeight;
    private int maxDisplaySize;
    private int processor = PROCESSOR_NONE;
    /**
     * Width divided by height. Zero or below turns off aspect sizing in onMeasure.
     */
    private float ratio;
    private boolean circle;
    /**
     * Eight values, an x and a y radius for each corner, in the layout Path.addRoundRect expects.
     * When this is null and circle is false, no clipping is done.
     */
    private float[] cornerRadii;
    /**
     * Reused on every frame so onDraw does not allocate.
     */
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public ZImageView(Context context) {
        this(context, null);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captures the scale type set from XML attributes so it can be restored after a
        // placeholder scale type was shown.
        imageScaleType = getScaleType();
    }

    // ---------------------------------------------------------------- options

    public ZImageView placeholder(int resId) {
        this.placeholderId = resId;
        // Clearing the scale type stops an earlier placeholder scale type from overriding the
        // image's own.
        this.placeholderScaleType = null;
        return this;
    }

    /**
     * 占位图及其缩放方式(图片加载完成后恢复图片的缩放方式)
     */
    public ZImageView placeholder(int resId, ScaleType scaleType) {
        this.placeholderId = resId;
        this.placeholderScaleType = scaleType;
        return this;
    }

    public ZImageView scaleType(ScaleType scaleType) {
        this.imageScaleType = scaleType;
        // Applied at once as well as stored, so the current drawable is rescaled without waiting
        // for a load.
        setScaleType(scaleType);
        return this;
    }

    /**
     * 建议的解码尺寸(px)
     */
    public ZImageView suggestResize(int width, int height) {
        this.resizeWidth = width;
        this.resizeHeight = height;
        return this;
    }

    /**
     * 解码时宽高都不超过 size(px)
     */
    public ZImageView maxDisplaySize(int size) {
        this.maxDisplaySize = size;
        return this;
    }

    /**
     * @param processor {@link #PROCESSOR_NONE} 或 {@link #PROCESSOR_BLUR}
     */
    public ZImageView processor(int processor) {
        this.processor = processor;
        return this;
    }

    /**
     * 宽高比(宽/高); 大于 0 时高度由宽度算出
     */
    public ZImageView ratio(float ratio) {
        this.ratio = ratio;
        // Height depends on the ratio, so a new layout pass is needed.
        requestLayout();
        return this;
    }

    public void setAspectRatio(float ratio) {
        ratio(ratio);
    }

    public ZImageView asCircle() {
        this.circle = true;
        // Circle and rounded corners exclude each other; the last call wins.
        this.cornerRadii = null;
        invalidate();
        return this;
    }

    public ZImageView asRoundRect(float radius) {
        return asRoundRect(radius, radius, radius, radius);
    }

    /**
     * 四个角分别的圆角半径(px)
     */
    public ZImageView asRoundRect(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Clears the circle flag so the rounded rectangle takes over.
        this.circle = false;
        // Each corner's radius is repeated as both its x and y radius, in the order top-left,
        // top-right, bottom-right, bottom-left.
        this.cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft};
        invalidate();
        return this;
    }

    public String getImageUri() {
        return imageUri;
    }

    // ---------------------------------------------------------------- loading

    /**
     * 加载图片地址(http(s)、本地文件路径或 file/content/android.resource 地址); 空地址只显示占位图
     */
    public void load(String uri) {
        // Stored before the Activity check so a later load() reuses this address.
        imageUri = uri;
        // While the Activity is finishing or destroyed nothing is drawn, not even the placeholder.
        if (!canUseGlide()) {
            return;
        }
        // Blank addresses, and http or https addresses while ZImage.canLoadNetworkImage returns
        // false, cancel any pending request for this view and show only the placeholder.
        if (uri == null || uri.trim().isEmpty()
                || (uri.startsWith("http") && !ZImage.canLoadNetworkImage(getContext()))) {
            Glide.clear(this);
            showPlaceholder();
            return;
        }
        String target = uri;
        UriInterceptor interceptor = ZImage.getUriInterceptor();
        if (interceptor != null) {
            // The interceptor's result replaces the address as the load target. It receives the
            // same decode size that apply passes to override, which is 0 when nothing is set.
            target = interceptor.intercept(this, getDecodeWidth(), getDecodeHeight(), uri);
        }
        apply(ZImage.glide(getContext()).load(target));
    }

    /**
     * 重新加载当前地址
     */
    public void load() {
        load(imageUri);
    }

    /**
     * 加载图片资源
     */
    public void loadRes(int resId) {
        // Clearing the address makes a following load() show the placeholder instead of reloading
        // an earlier address.
        imageUri = null;
        if (!canUseGlide()) {
            // Unlike load, a resource is still shown when the Activity is gone, set directly
            // without Glide.
            setImageResource(resId);
            return;
        }
        apply(ZImage.glide(getContext()).load(resId));
    }

    private <M> void apply(DrawableRequestBuilder<M> request) {
        if (placeholderId != 0) {
            // The placeholder also serves as the error image.
            request.placeholder(placeholderId).error(placeholderId);
        }
        if (placeholderScaleType != null) {
            // Switched before into() so the placeholder is drawn with its own scale type.
            setScaleType(placeholderScaleType);
            request.listener(new RequestListener<M, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, M model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false leaves the error drawable to Glide. The placeholder scale
                    // type then stays in effect.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, M model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    // Returning false lets Glide set the drawable itself, after the image scale
                    // type has been restored.
                    setScaleType(imageScaleType);
                    return false;
                }
            });
        }
        int width = getDecodeWidth();
        int height = getDecodeHeight();
        // The decode size is overridden only when both sides are known. Otherwise Glide's own
        // target size is used.
        if (width > 0 && height > 0) {
            request.override(width, height);
        }
        if (processor == PROCESSOR_BLUR) {
            request.bitmapTransform(new BlurTransformation(getContext()));
        }
        // dontAnimate makes the switch from placeholder to image immediate. ALL caches both the
        // source and the transformed result on disk.
        request.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(this);
    }

    /**
     * An explicit resize is capped by maxDisplaySize; without one, maxDisplaySize is used for the
     * side. Example: a resize of 1200x800 with a max of 1000 gives 1000x800. No resize with a max
     * of 500 gives 500x500. With neither set the result is 0, so no override is applied.
     */
    private int getDecodeWidth() {
        if (resizeWidth > 0) {
            return maxDisplaySize > 0 ? Math.min(resizeWidth, maxDisplaySize) : resizeWidth;
        }
        return maxDisplaySize;
    }

    private int getDecodeHeight() {
        if (resizeHeight > 0) {
            return maxDisplaySize > 0 ? Math.min(resizeHeight, maxDisplaySize) : resizeHeight;
        }
        return maxDisplaySize;
    }

    /**
     * Without a placeholder the drawable is cleared, so the previous image does not stay on
     * screen.
     */
    private void showPlaceholder() {
        if (placeholderScaleType != null) {
            setScaleType(placeholderScaleType);
        }
        if (placeholderId != 0) {
            setImageResource(placeholderId);
        } else {
            setImageDrawable(null);
        }
    }

    /**
     * Glide 不能为已销毁的 Activity 加载
     */
    private boolean canUseGlide() {
        // Contexts that are not Activities, such as the application context, always pass.
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- measure / draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no usable size to derive a height from, so normal measuring
        // is used. Example: width 300 with ratio 1.5 gives height 200, and both sizes are forced
        // to EXACTLY.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / ratio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a shape the canvas is left untouched.
        if (!circle && cornerRadii == null) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        clipRect.set(0, 0, getWidth(), getHeight());
        if (circle) {
            // The circle fits the shorter side and is centered. In a 200x100 view the radius is 50
            // and the left and right ends are cut off.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
        }
        // save and restoreToCount limit the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * 模糊处理: RenderScript 不可用时用缩小再放大的办法模糊
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * RADIUS is passed to RSBlur. SAMPLING divides each side before blurring, so 800x600 is
         * blurred at 100x75.
         */
        private static final int RADIUS = 25;
        private static final int SAMPLING = 8;
        private final Context context;

        BlurTransformation(Context context) {
            super(context);
            // The application context is kept so the transformation does not hold on to an
            // Activity.
            this.context = context.getApplicationContext();
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The floor of 1 keeps each side at least one pixel for images narrower than SAMPLING.
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            // createScaledBitmap may return the input itself when the size is unchanged. In that
            // case, and for immutable results, a mutable ARGB_8888 copy is made, so RSBlur gets a
            // mutable bitmap separate from the input.
            if (small == toTransform || !small.isMutable()) {
                small = small.copy(Bitmap.Config.ARGB_8888, true);
            }
            try {
                small = RSBlur.blur(context, small, RADIUS);
            } catch (RuntimeException e) {
                // the down-scaled bitmap stays coarse enough to hide details
            }
            // Scaled back to the input's size, not to outWidth and outHeight. The filtered upscale
            // softens the result further.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public String getId() {
            // Glide uses this id in cache keys for the transformed result, so it has to change if
            // the blur output changes.
            return "ZImageView.blur";
        }
    }
}

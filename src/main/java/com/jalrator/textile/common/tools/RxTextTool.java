/*
 * Builds styled text one segment at a time into a SpannableStringBuilder and sets the result on a
 * TextView. The Builder holds one pending segment plus the styles chosen for it. setText or append
 * first flushes that segment with its styles and then makes the new text pending, and applyTo
 * flushes the last one. So styles apply to the text passed most recently:
 * newBuilder("a").setForegroundColor(c).append("b") colours "a" and leaves "b" plain. Each style
 * is reset after it is flushed.
 */
package com.jalrator.textile.common.tools;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.jalrator.android.framework.data.ZData;

public class RxTextTool {
    public static Builder newBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Same as newBuilder.
     */
    public static Builder getBuilder(CharSequence text) {
        return newBuilder(text);
    }

    public static class Builder {
        private CharSequence text;
        private SpannableStringBuilder builtText;
        private int spanFlags;
        /**
         * Marks that no colour is set; a colour with exactly this value counts as unset and is
         * never applied.
         */
        private int unsetColor = 0x12000000;
        private boolean hasResId;

        private int foregroundColor;
        private int backgroundColor;
        private int quoteColor;
        private boolean hasLeadingMargin;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        /**
         * -1 means unset, as it does for scaleX.
         */
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        private String url;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        private int imageResId;
        private boolean hasBitmap;

        /**
         * Appends the pending text and attaches each style that is set across exactly that text's
         * range, then resets the style so it does not carry into the next segment. With "xy"
         * already built and "ab" pending, start is 2 and end is 4.
         */
        private void applySpans() {
            int start = builtText.length();
            builtText.append(text);
            int end = builtText.length();

            if (foregroundColor != unsetColor) {
                builtText.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                builtText.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (hasLeadingMargin) {
                builtText.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                // Quote and bullet spans use flag 0 instead of spanFlags; both are paragraph
                // styles.
                builtText.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unsetColor;
            }
            if (hasBullet) {
                builtText.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            // Because -1 is the unset marker, a size or scale factor of -1 cannot be applied.
            if (relativeSize != -1) {
                builtText.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builtText.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                builtText.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                builtText.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }
            if (superscript) {
                builtText.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                builtText.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            // Bold, italic and boldItalic are separate spans, so setting bold and italic together
            // stacks two StyleSpans.
            if (bold) {
                builtText.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                builtText.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                builtText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (typeface != null) {
                builtText.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                builtText.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // Only one image span is attached per segment: bitmap wins over drawable, drawable
            // over URI, and URI over resource id. The losing ones stay set and are applied to the
            // next segment.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    // The image is drawn in place of the segment's characters.
                    builtText.setSpan(new ImageSpan(ZData.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builtText.setSpan(new CenteredImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builtText.setSpan(new ImageSpan(ZData.getContext(), imageUri), start, end, spanFlags);
                    imageUri = null;
                    hasUri = false;
                } else {
                    builtText.setSpan(new ImageSpan(ZData.getContext(), imageResId), start, end, spanFlags);
                    imageResId = 0;
                    hasResId = false;
                }
            }
            // The same ClickableSpan object is attached as is, so setting one instance on two
            // segments moves it to the later one.
            if (clickSpan != null) {
                builtText.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                builtText.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                builtText.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            // spanFlags also reverts after each segment, so a custom flag covers only one segment.
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;//reset to default
        }


        public Builder setForegroundColor(int foregroundColor) {        //设置前景色
            this.foregroundColor = foregroundColor;
            return this;
        }


        /**
         * Private, so instances come from newBuilder or getBuilder. Every unset marker is put in
         * place here; builtText starts empty, and the first text stays pending until the next
         * setText, append or applyTo.
         */
        private Builder(CharSequence text) {
            this.text = text;
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = unsetColor;
            this.backgroundColor = unsetColor;
            this.quoteColor = unsetColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            this.builtText = new SpannableStringBuilder();
        }

        /**
         * Flushes the current segment before taking the new text, so styles set before this call
         * belong to the old text.
         */
        public Builder setText(CharSequence text) {         //补充文本到末尾 并设置当前Span
            applySpans();
            this.text = text;
            return this;
        }

        public Builder append(CharSequence text) {
            return setText(text);
        }

        /**
         * Same as applyTo.
         */
        public void into(TextView tv) {
            applyTo(tv);
        }

        /**
         * text is never cleared, so each call flushes it again, and calling this twice repeats the
         * last segment in the result. A null TextView still flushes.
         */
        public void applyTo(TextView tv) {      //将工具类的相关属性应用到TextView
            applySpans();
            if (tv != null) {
                tv.setText(builtText);
            }
        }

        private ClickableSpan clickSpan;

        public Builder setClickSpan(ClickableSpan clickSpan) {      //设置点击事件
            this.clickSpan = clickSpan;
            return this;
        }

        private Drawable drawable;
        private boolean hasDrawable;
        private Bitmap bitmap;
        private Uri imageUri;
        private boolean hasUri;

        /**
         * Wins over a URI or resource image for the same segment, but not over a bitmap.
         */
        public Builder setImageDrawable(Drawable d) {       //设置图片
            this.drawable = d;
            hasDrawable = true;
            return this;
        }
    }
}

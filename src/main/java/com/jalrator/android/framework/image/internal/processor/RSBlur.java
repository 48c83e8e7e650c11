/*
 * Blurs a bitmap with RenderScript's built-in Gaussian blur and writes the result back into the
 * same bitmap, so the caller gets back the object it passed in. A RenderScript context is created
 * for each call and destroyed in the finally block, even when an exception escapes.
 */
package com.jalrator.android.framework.image.internal.processor;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 对bitmap进行高斯模糊处理
 */
public class RSBlur {
    @TargetApi(17)
    public static Bitmap blur(final Context context, Bitmap input, int level) throws RSRuntimeException {
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            final Allocation inputAllocation = Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output allocation reuses the input's type, so the later copyTo back into the
            // bitmap matches it in size and format.
            final Allocation output = Allocation.createTyped(rs, inputAllocation.getType());
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(inputAllocation);
            // level is passed straight through as the blur radius; ScriptIntrinsicBlur accepts
            // only radii above 0 and up to 25, so other values make this call fail.
            script.setRadius(level);
            script.forEach(output);
            // Overwrites the input bitmap's pixels, so the unblurred image is not kept.
            output.copyTo(input);
            return input;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
    }
}

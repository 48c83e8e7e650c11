/*
 * doBlur chooses which bitmap to write into: the input itself when reuse is allowed and it is
 * mutable, otherwise a mutable ARGB_8888 copy. It then reads all pixels into one array. blurPass
 * averages them along rows into a scratch array, and then along columns back into the first array,
 * before setPixels writes the result out.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.graphics.Bitmap;

/**
 * Box blur on the pixels of a bitmap: one horizontal and one vertical pass with the given radius.
 * Used by MoreWindow to blur a scaled-down screenshot as its background.
 */
public class FastBlur {

    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // With a radius below 1 the chosen bitmap comes back unblurred, but it is still the copy
        // unless the input could be reused.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, true);
        // The vertical pass reads tmp and writes into pix, which is the array setPixels stores.
        blurPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges, so n varies: with radius 2 the first pixel
                // averages indices 0 to 2 (n = 3), while an inner pixel averages five.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0 to 255 even when the pixel's top bit is
                    // set.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}

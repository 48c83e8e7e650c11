/*
 * Hands out colours picked at random from a fixed list. The shared MATERIAL instance holds
 * seventeen opaque ARGB values.
 */
package com.jalrator.android.framework.ui.text;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 从一组颜色中取色(用于文字头像的背景)
 */
public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65,
            0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f, 0xff90a4ae));

    private final List<Integer> colors;
    private final Random random = new Random(System.currentTimeMillis());

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    /**
     * Each call picks independently, so two calls in a row can return the same colour. The list
     * must not be empty, or nextInt throws.
     */
    public int getRandomColor() {
        return colors.get(random.nextInt(colors.size()));
    }
}

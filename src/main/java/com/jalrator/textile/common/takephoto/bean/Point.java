package com.jalrator.textile.common.takephoto.bean;

import java.io.Serializable;

/**
 * Largest width and height in pixels of a taken photo; 0 keeps the picture's own size.
 */
public class Point implements Serializable {

    public int x;
    public int y;
}

package com.jalrator.textile.common.router;

/**
 * Maps a controller name sent by an H5 page to a registered route name.
 */
public class RouterHelper {

    /** The registered route equal to {@code controller} ignoring case; otherwise the name as given. */
    public static String getRouteName(String controller) {
        String name = Router.findName(controller);
        return name != null ? name : controller;
    }
}

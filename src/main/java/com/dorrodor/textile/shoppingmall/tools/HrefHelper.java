/*
 * Opens a link string through Router, returning early on a blank href so the router never receives
 * one.
 */
package com.dorrodor.textile.shoppingmall.tools;

import android.content.Context;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

public class HrefHelper {
    public static void openHref(Context context, String href) {
        if (StringUtil.isBlank(href)) {
            return;
        }

        Router.open(context, href);
    }
}

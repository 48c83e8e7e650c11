package com.jalrator.textile.common.tools;

/**
 * App-wide set-up of dialogs, called once from BaseApplication. The dialogs of this build
 * (common.ui.dialog) are self-contained, so there is nothing to register.
 */
public class DialogUtil {

    public static void init() {
    }
}

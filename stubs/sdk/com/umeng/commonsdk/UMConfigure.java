// Stand-in for the Umeng common SDK (not served): pre-initialisation is accepted; nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}

/*
 * Returns the channel Walle wrote into the installed package, or "default" when it is blank.
 */
package com.dorrodor.textile;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.jalrator.android.framework.util.StringUtil;

public class ChannelUtil {

    /**
     * 获取当前App渠道号
     */
    public static String getAppChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        if (StringUtil.isNotBlank(channel)) {
            return channel;
        }
        // A blank or missing channel falls back here.
        channel = "default";
        return channel;
    }
}

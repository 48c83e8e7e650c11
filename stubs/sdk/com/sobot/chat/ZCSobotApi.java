// Stand-in for the Sobot customer-service chat SDK (not served): entry calls; no chat service is reachable, so the settings are accepted, no chat opens and no message is unread.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatAvatarDisplayMode;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;

public class ZCSobotApi {

    private ZCSobotApi() {
    }

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content, boolean showTitle) {
    }

    public static void setChatAvatarDisplayMode(Context context, SobotChatAvatarDisplayMode mode, String content, boolean showAvatar) {
    }

    public static void setNotificationFlag(Context context, boolean enabled, int smallIcon, int largeIcon) {
    }

    public static void setSwitchMarkStatus(int mark, boolean enabled) {
    }

    /** Unread messages of the user; no chat service exists, so there are none. */
    public static int getUnReadMessage(Context context, String partnerId) {
        return 0;
    }

    public static void checkIMConnected(Context context, String partnerId) {
    }

    public static void openZCChat(Context context, Information information) {
    }

    public static void sendOrderGoodsInfo(Context context, OrderCardContentModel content) {
    }
}

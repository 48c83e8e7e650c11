// Stand-in for the Sobot customer-service chat SDK (not served): how the chat shows avatars.
package com.sobot.chat.api.enumtype;

public enum SobotChatAvatarDisplayMode {
    Default
}

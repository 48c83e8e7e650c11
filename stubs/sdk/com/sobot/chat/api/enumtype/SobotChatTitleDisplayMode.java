// Stand-in for the Sobot customer-service chat SDK (not served): how the chat shows its title.
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    Default
}

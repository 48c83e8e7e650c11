// Stand-in for the Sobot customer-service chat SDK (not served): holds the entry type of the chat's "+" panel.
package com.sobot.chat.widget.kpswitch.view;

public class ChattingPanelUploadView {

    private ChattingPanelUploadView() {
    }

    public static class SobotPlusEntity {
        public final int iconResId;
        public final String name;
        public final String action;

        public SobotPlusEntity(int iconResId, String name, String action) {
            this.iconResId = iconResId;
            this.name = name;
            this.action = action;
        }
    }
}

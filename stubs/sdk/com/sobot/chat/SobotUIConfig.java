// Stand-in for the Sobot customer-service chat SDK (not served): app-wide settings of the chat screen.
package com.sobot.chat;

import com.sobot.chat.listener.SobotPlusMenuListener;
import com.sobot.chat.widget.kpswitch.view.ChattingPanelUploadView;

import java.util.ArrayList;

public class SobotUIConfig {

    /** Extra entries of the chat screen's "+" panel. */
    public static final PlusMenu pulsMenu = new PlusMenu();

    public static class PlusMenu {
        public ArrayList<ChattingPanelUploadView.SobotPlusEntity> operatorMenus;
        public SobotPlusMenuListener sSobotPlusMenuListener;
    }
}

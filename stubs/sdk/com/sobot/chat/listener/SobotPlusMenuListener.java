// Stand-in for the Sobot customer-service chat SDK (not served): click on an extra entry of the "+" panel.
package com.sobot.chat.listener;

import android.view.View;

public interface SobotPlusMenuListener {
    void onClick(View view, String tag);
}

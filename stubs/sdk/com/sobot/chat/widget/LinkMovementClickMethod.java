// Stand-in for the Sobot customer-service chat SDK (not served): link movement method for text views with clickable spans.
package com.sobot.chat.widget;

import android.text.method.LinkMovementMethod;

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod instance;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }
}

package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;

/**
 * Chips of the live hot search keywords; they behave as the search history's chips (a tap searches the
 * live list for the keyword and asks the search page to close through OnFinish).
 */
public class LiveHotSearchAdapter extends LiveHistoriaSearchAdapter {

    public LiveHotSearchAdapter(Context context) {
        super(context);
    }
}

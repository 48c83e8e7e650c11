/*
 * Supplies the NavigationView base with each Navigation item's icon and title and decides what a
 * click does. It starts at five columns, a value that MallNavSlider sets again for each page. A
 * click opens the item's href, requiring login first when the href contains "DaiFaActivity".
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.NavigationView;
import com.jalrator.textile.common.user.LoginManager;

public class MallNavigationView extends NavigationView<Navigation> {
    public MallNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxColumn(5);
    }

    @Override
    protected String getNavigationItemImage(Navigation data) {
        return data.getIcon();
    }

    @Override
    protected String getNavigationItemTitle(final Navigation data) {
        return data.getTitle();
    }

    @Override
    protected void onNavigationItemClick(final Navigation data) {
        // Same rule as HomeNavigationAdapter: the href opens only inside the Runnable that
        // requireLogin runs.
        if(StringUtil.containsText(data.getHref(),"DaiFaActivity")){
            LoginManager.requireLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    HrefHelper.openHref(getContext(),data.getHref());
                }
            });
        }else {
            HrefHelper.openHref(getContext(),data.getHref());
        }
    }
}

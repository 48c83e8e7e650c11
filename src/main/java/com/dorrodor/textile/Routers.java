/*
 * Binds route names to activity classes at startup, and maps each Home.* alias to the Home route
 * with an INDEX query that selects the starting tab.
 */
package com.dorrodor.textile;

import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;

class Routers {
    static void init() {
        Router.register("launcher", LaunchingActivity.class);
        Router.register("introductory", IntroductoryPageActivity.class);
        Router.register("Home", MainActivity.class);
        Router.register("advertising", AdvertisingActivity.class);
        // The INDEX values match positions in MainActivity's five-module array, 0 through 4.
        Router.registerAlias("Home.Main", "Home?INDEX=0");
        Router.registerAlias("Home.Cart", "Home?INDEX=3");
        Router.registerAlias("Home.StoreClass", "Home?INDEX=1");
        Router.registerAlias("Home.GoodsClass", "Home?INDEX=2");
        Router.registerAlias("Home.Mine", "Home?INDEX=4");

        Router.register("SettingActivity", SettingActivity.class);
        //h5
        Router.register("H5Activity", H5Activity.class);
    }
}

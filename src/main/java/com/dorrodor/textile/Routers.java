package com.dorrodor.textile;

import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;

class Routers {
    static void init() {
        Router.i("launcher", LaunchingActivity.class);
        Router.i("introductory", IntroductoryPageActivity.class);
        Router.i("Home", MainActivity.class);
        Router.i("advertising", AdvertisingActivity.class);
        // INDEX values are positions in MainActivity.modules, read by initDataFromIntent. Each
        // must stay within 0–4.
        Router.k("Home.Main", "Home?INDEX=0");
        Router.k("Home.Cart", "Home?INDEX=3");
        Router.k("Home.StoreClass", "Home?INDEX=1");
        Router.k("Home.GoodsClass", "Home?INDEX=2");
        Router.k("Home.Mine", "Home?INDEX=4");

        Router.i("SettingActivity", SettingActivity.class);
        //h5
        Router.i("H5Activity", H5Activity.class);
    }
}

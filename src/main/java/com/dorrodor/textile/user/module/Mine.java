/*
 * Tab module that shows a MineView, with its label from getName and its icon from
 * selector_tab_mine; globalInit sets up UserRouter.
 */
package com.dorrodor.textile.user.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
import com.dorrodor.textile.user.view.mine.MineView;
import com.jalrator.textile.common.module.Module;

public class Mine extends Module {

    public static void globalInit() {
        UserRouter.init();
    }

    @Override
    protected View createView(Context context) {
        return new MineView(context);
    }

    @Override
    public String getName() {
        return "我的";
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_tab_mine;
    }
}

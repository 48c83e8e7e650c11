package com.jalrator.android.framework.ui.viewpager;

/**
 * 分页容器中的一页: 第一次显示前 onPageInit, 切换到它 onPageShow, 切走 onPageHide
 */
public interface Page {

    void onPageInit();

    void onPageShow();

    void onPageHide();
}

/*
 * Carries the display data of one menu entry as five strings with plain getters and setters;
 * nothing is checked or derived, and any field that is never set stays null.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of a Mine menu grid or the dashboard.
 */
public class Menu implements BaseModel {
    private String title;
    private String icon;
    private String fontcolor;
    /**
     * Kept as a String rather than a number, so a count arrives as the text it was set with and no
     * arithmetic happens here.
     */
    private String num;
    private String href;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}

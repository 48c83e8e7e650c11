/*
 * Holds one action button as six String fields and an int radius, with snake_case names that the
 * accessors keep. Colours, the tag and the params are stored as plain text with no parsing or
 * checks. Unset strings stay null and the radius stays 0.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One order/goods action button: name, tag, JSON params and colours.
 */
public class Function implements BaseModel {
    private String func_name;
    private String func_tag;
    /**
     * Raw JSON text; nothing here parses it, so malformed JSON is kept as it is.
     */
    private String func_params;
    /**
     * The colour strings are not parsed here, so an invalid colour is stored unchanged.
     */
    private String bg_color;
    private String font_color;
    private String font_bordercolor;
    /**
     * An int that stays 0 until setRadius is called.
     */
    private int radius;

    public String getFunc_name() {
        return func_name;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public String getFunc_tag() {
        return func_tag;
    }

    public void setFunc_tag(String func_tag) {
        this.func_tag = func_tag;
    }

    public String getFunc_params() {
        return func_params;
    }

    public void setFunc_params(String func_params) {
        this.func_params = func_params;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getFont_bordercolor() {
        return font_bordercolor;
    }

    public void setFont_bordercolor(String font_bordercolor) {
        this.font_bordercolor = font_bordercolor;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

}

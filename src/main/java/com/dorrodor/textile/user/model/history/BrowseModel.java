/*
 * Groups browsed goods under one date string, holding the date and a list of Browse entries, with
 * no logic beyond getters and setters.
 */
package com.dorrodor.textile.user.model.history;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Browsed goods of one day.
 */
public class BrowseModel implements BaseModel {
    private String date;
    /**
     * Null until setList is called, and getList hands out this same list object.
     */
    private ArrayList<Browse> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<Browse> getList() {
        return list;
    }

    public void setList(ArrayList<Browse> list) {
        this.list = list;
    }

}

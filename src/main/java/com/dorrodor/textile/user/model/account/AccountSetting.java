/*
 * Pairs a group title with its ordered rows as AccountSettingItem objects. The getter returns the
 * stored list itself, so changes made through it reach this model.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * One group of the account information screen.
 */
public class AccountSetting implements BaseModel {
    private String title;
    private ArrayList<AccountSettingItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<AccountSettingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AccountSettingItem> items) {
        this.items = items;
    }

}

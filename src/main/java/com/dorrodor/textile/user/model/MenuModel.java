/*
 * Groups one section's heading, links, two flat lists of Menu entries and account figures into one
 * bean with plain accessors. The nested Info and SubTitleBean have the same title-plus-href shape
 * but are separate types, so one cannot be assigned to the other. Nothing is computed or
 * validated, object fields stay null until set, and rownums stays 0.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * One section of the Mine tab: title, subtitle link, grid content and balances.
 */
public class MenuModel implements BaseModel {
    private String title;
    private SubTitleBean subtitle;
    private Info info;
    private String href;
    /**
     * A plain int that is 0 until set; no code here ties it to the size of content.
     */
    private int rownums;
    /**
     * Declared as ArrayList rather than List, so a caller of the setter must pass that concrete
     * class. The getter returns the stored list itself, so changes made through it affect this
     * model.
     */
    private ArrayList<Menu> content;
    private ArrayList<Menu> subcontent;
    /**
     * Balances are stored as text rather than numbers, so no parsing or rounding happens here.
     */
    private String acctAvailBal;
    private String acctCashFroBal;
    /**
     * Repeats the flag of the same name on UserCenterModel; the two are not linked, so each one
     * must be set separately.
     */
    private boolean hasBankcard;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SubTitleBean getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(SubTitleBean subtitle) {
        this.subtitle = subtitle;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getRownums() {
        return rownums;
    }

    public void setRownums(int rownums) {
        this.rownums = rownums;
    }

    public ArrayList<Menu> getContent() {
        return content;
    }

    public void setContent(ArrayList<Menu> content) {
        this.content = content;
    }

    public ArrayList<Menu> getSubcontent() {
        return subcontent;
    }

    public void setSubcontent(ArrayList<Menu> subcontent) {
        this.subcontent = subcontent;
    }

    public String getAcctAvailBal() {
        return acctAvailBal;
    }

    public void setAcctAvailBal(String acctAvailBal) {
        this.acctAvailBal = acctAvailBal;
    }

    public String getAcctCashFroBal() {
        return acctCashFroBal;
    }

    public void setAcctCashFroBal(String acctCashFroBal) {
        this.acctCashFroBal = acctCashFroBal;
    }

    public boolean isHasBankcard() {
        return hasBankcard;
    }

    public void setHasBankcard(boolean hasBankcard) {
        this.hasBankcard = hasBankcard;
    }

    public static class Info implements BaseModel {
        private String title;
        private String href;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

    }
    public static class SubTitleBean implements BaseModel {
        private String title;
        private String href;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

    }
}

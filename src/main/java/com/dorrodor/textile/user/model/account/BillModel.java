/*
 * Bundles two lists: Bill rows of four display strings, and BillType filter options that each
 * carry a name, a value and a checked flag. Bill is also the row type of ChongZhiModel and
 * RechargeModel, so changing its fields changes those pages too.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Account bill page: the entries and the filter types.
 */
public class BillModel implements BaseModel {
    private ArrayList<Bill> list;
    private ArrayList<BillType> type;

    public ArrayList<Bill> getList() {
        return list;
    }

    public void setList(ArrayList<Bill> list) {
        this.list = list;
    }

    public ArrayList<BillType> getType() {
        return type;
    }

    public void setType(ArrayList<BillType> type) {
        this.type = type;
    }

    public static class Bill implements BaseModel {
        private String title;
        private String subtitle;
        /**
         * Text, not a number, so any sign or currency mark passes through unchanged.
         */
        private String change;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
    public static class BillType implements BaseModel {
        private String name;
        private String value;
        /**
         * Mutable selection state. Setting it on one option does not clear the others, so the
         * caller must enforce single-choice behaviour.
         */
        private boolean ischecked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        /**
         * Returns the same field as isIschecked, so this flag can be read through either getter
         * name.
         */
        public boolean getIschecked() {
            return ischecked;
        }

    }
}

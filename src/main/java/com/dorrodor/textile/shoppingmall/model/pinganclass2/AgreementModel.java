/*
 * Lists agreements as ListBean entries, each a title paired with an href. The list and both
 * strings stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AgreementModel implements BaseModel {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean stores href as given and does not check that it is a well-formed link.
     */
    public static class ListBean implements BaseModel {

        private String href;
        private String title;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

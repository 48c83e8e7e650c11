package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import java.util.ArrayList;

public class AgreementModel {

    private ArrayList<AgreementModel.ListBean> list;

    public ArrayList<AgreementModel.ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<AgreementModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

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

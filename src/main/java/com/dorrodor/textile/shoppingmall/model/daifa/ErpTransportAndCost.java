/*
 * Nests the option list one level down: data holds a DataBean, and that DataBean's
 * erp_transport_list holds the ErpListItemBean entries.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The ERP transports (with their cost) a drop-shipping order can use.
 */
public class ErpTransportAndCost implements BaseModel {

    private DataBean data;

    /**
     * Reaching the list takes two null checks, one for data and one for erp_transport_list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, created without an outer instance.
     */
    public static class DataBean implements BaseModel {

        private ArrayList<ErpListItemBean> erp_transport_list;

        public ArrayList<ErpListItemBean> getErp_transport_list() {
            return erp_transport_list;
        }

        public void setErp_transport_list(ArrayList<ErpListItemBean> erp_transport_list) {
            this.erp_transport_list = erp_transport_list;
        }
    }
}

package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Balance page: the recharge page link and the balance records, shown like bill rows.
 */
public class RechargeModel implements BaseModel {
    private String href;
    private ArrayList<BillModel.Bill> list;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public ArrayList<BillModel.Bill> getList() {
        return list;
    }

    public void setList(ArrayList<BillModel.Bill> list) {
        this.list = list;
    }

}

package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Recharge cards of the member, shown like bill rows.
 */
public class ChongZhiModel implements BaseModel {
    private ArrayList<BillModel.Bill> list;

    public ArrayList<BillModel.Bill> getList() {
        return list;
    }

    public void setList(ArrayList<BillModel.Bill> list) {
        this.list = list;
    }

}

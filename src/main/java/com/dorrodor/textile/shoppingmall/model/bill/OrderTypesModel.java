/*
 * One selectable transaction type: a code, its display name, and a check flag that starts false.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

public class OrderTypesModel implements BaseModel {

    /**
     * A String here while BillDetailModel keeps transType as an int, so compare the two only after
     * converting one.
     */
    private String transType;
    private String transTypeName;
    private boolean check;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

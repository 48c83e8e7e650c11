/*
 * Wraps a list of ExpressSheetModel entries under face_bill_list. The list stays null until
 * setFace_bill_list runs and is kept by reference.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ExpressSheetMainModel implements BaseModel {

    private ArrayList<ExpressSheetModel> face_bill_list;

    public ArrayList<ExpressSheetModel> getFace_bill_list() {
        return face_bill_list;
    }

    public void setFace_bill_list(ArrayList<ExpressSheetModel> face_bill_list) {
        this.face_bill_list = face_bill_list;
    }
}

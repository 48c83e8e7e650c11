/*
 * Pairs a complaint type and its text with a check flag that records whether this option is
 * selected.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class ComplaintTypeViewModel implements BaseModel {

    private String complaintContent;
    private String complaintType;
    /**
     * Starts false. As a plain field, the selection lasts as long as this object is reused.
     */
    private boolean check;

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

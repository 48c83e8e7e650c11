/*
 * Holds one log record of a payment: a creation time, an event text and an operation name. All
 * three are plain strings, set and read without checks. PaymentLogModel2 collects these records
 * under create_log.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class PaymentLogModel implements BaseModel {

    private String createTime;
    private String eventContent;
    private String operationName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
}

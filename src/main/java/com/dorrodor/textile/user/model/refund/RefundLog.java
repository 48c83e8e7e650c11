/*
 * Holds one log line of a refund as a time string and a message, with plain getters and setters
 * and no parsing of the time.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One log line of a refund.
 */
public class RefundLog implements BaseModel {
    private String add_time;
    private String log_msg;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLog_msg() {
        return log_msg;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }

}

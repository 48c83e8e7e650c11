/*
 * Holds one log entry of an order as a message and its time. Both are plain strings with no
 * parsing, so the time keeps whatever format was set.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

public class OrderLog implements BaseModel {

    private String log_msg;
    private String log_time;

    public String getLog_msg() {
        return log_msg;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }
}

/*
 * Reads a server result in either of two shapes: a numeric ResponseStatus with ResponseMsg, or a
 * boolean success with msg. Status, message and success are then answered from whichever fields
 * are set.
 */
package com.jalrator.android.framework.data.entity;

import com.jalrator.android.framework.util.StringUtil;

public class ResultEntity {
    public static final int RESPONSE_STATUS_SUCCESS = 0;
    public static final int RESPONSE_STATUS_ERROR_INTERNAL = -1; // 系统错误
    public static final int RESPONSE_STATUS_ERROR_USER = 1; // 用户错误
    private String ResponseMsg;
    private Integer ResponseStatus;
    //部分API使用success表示是否成功
    private Boolean success;
    private String msg;

    public String getResponseMsg() {
        // msg wins when non-empty; otherwise ResponseMsg is returned, which may be null.
        if (StringUtil.isNotEmpty(msg)) {
            return msg;
        } else {
            return ResponseMsg;
        }
    }

    public int getResponseStatus() {
        if (ResponseStatus != null) {
            return ResponseStatus;
        } else {
            // Without a numeric status, success true maps to 0, while false or absent maps to 1,
            // the user-error code.
            return !Boolean.TRUE.equals(success) ? RESPONSE_STATUS_ERROR_USER : RESPONSE_STATUS_SUCCESS;
        }
    }

    public boolean isSuccess() {
        // The boolean field takes precedence. With only ResponseStatus set, success means exactly
        // 0, and with neither field set the result is false.
        if (success != null) {
            return success;
        } else {
            return ResponseStatus != null && ResponseStatus == RESPONSE_STATUS_SUCCESS;
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    public void setResponseStatus(int responseStatus) {
        ResponseStatus = responseStatus;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}

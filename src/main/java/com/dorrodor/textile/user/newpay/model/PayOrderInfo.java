/*
 * Holds two money amounts as strings, returns "0.00" for either when it is blank, and derives the
 * balance-pay amount as total_money minus ap_money using BigDecimal.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class PayOrderInfo implements BaseModel
{
    private String ap_money;
    private String total_money;

    public String getAp_money()
    {
        if (StringUtil.isBlank(ap_money)) {
            return "0.00";
        }
        return ap_money;
    }

    public String getBalance_pay_amount()
    {
        try {
            // Example: total "100.50" and ap "20.00" give "80.50"; a value BigDecimal cannot parse
            // throws, and the catch turns that into "0.00".
            return new BigDecimal(getTotal_money()).subtract(new BigDecimal(getAp_money())).toString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public String getTotal_money()
    {
        if (StringUtil.isBlank(total_money)) {
            return "0.00";
        }
        return total_money;
    }

    public void setAp_money(String ap_money)
    {
        this.ap_money = ap_money;
    }

    public void setTotal_money(String total_money)
    {
        this.total_money = total_money;
    }
}

/*
 * Describes one ERP transport option: a network id and an express name as text, and postMoney as a
 * BigDecimal.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class ErpListItemBean implements BaseModel {

    private String expressNetworkId;
    private String express_name;
    /**
     * BigDecimal, so it is null rather than 0 when never set; check it before adding it to other
     * amounts.
     */
    private BigDecimal postMoney;

    public String getExpressNetworkId() {
        return expressNetworkId;
    }

    public void setExpressNetworkId(String expressNetworkId) {
        this.expressNetworkId = expressNetworkId;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public BigDecimal getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(BigDecimal postMoney) {
        this.postMoney = postMoney;
    }
}

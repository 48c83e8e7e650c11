/*
 * Holds one bank entry as six string fields behind getters and setters, and derives a numeric type
 * from the short name alone.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Description：开户时银行卡列表
 */

public class BankListModel implements BaseModel{

    private String bankCode;
    private String bankName;
    private String bankSimpleName;
    private String id;
    private String liquidationBankCode;
    /**
     * Kept as a string, not a boolean, and no method here interprets it.
     */
    private String superOnlineBanking;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankSimpleName() {
        return bankSimpleName;
    }

    /**
     * 平安银行返回1，其他银行返回2
     */
    public int getBankType(){
        // The literal is the receiver, so a null bankSimpleName returns 2 without throwing. The
        // match is exact, so a shortened or padded name also returns 2. bankName is never
        // consulted.
        if("平安银行".equals(bankSimpleName)){
            return 1;
        }
        return 2;
    }

    public String getId() {
        return id;
    }

    public String getLiquidationBankCode() {
        return liquidationBankCode;
    }

    public String getSuperOnlineBanking() {
        return superOnlineBanking;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankSimpleName(String bankSimpleName) {
        this.bankSimpleName = bankSimpleName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiquidationBankCode(String liquidationBankCode) {
        this.liquidationBankCode = liquidationBankCode;
    }

    public void setSuperOnlineBanking(String superOnlineBanking) {
        this.superOnlineBanking = superOnlineBanking;
    }
}

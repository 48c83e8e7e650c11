/*
 * Describes a bank by its name and two money strings, oneMoney and dayMoney, all plain text with
 * no parsing.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class SupportBankModel implements BaseModel {

    private String dayMoney;
    private String name;
    private String oneMoney;

    /**
     * The empty constructor leaves all three fields null for the setters to fill.
     */
    public SupportBankModel() {
    }

    /**
     * Arguments come in the order name, oneMoney, dayMoney, which is not the field declaration
     * order. Both amounts are Strings, so swapping the last two arguments still compiles and
     * silently swaps the amounts.
     */
    public SupportBankModel(String name, String oneMoney, String dayMoney) {
        this.name = name;
        this.oneMoney = oneMoney;
        this.dayMoney = dayMoney;
    }

    public String getDayMoney() {
        return dayMoney;
    }

    public void setDayMoney(String dayMoney) {
        this.dayMoney = dayMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOneMoney() {
        return oneMoney;
    }

    public void setOneMoney(String oneMoney) {
        this.oneMoney = oneMoney;
    }
}

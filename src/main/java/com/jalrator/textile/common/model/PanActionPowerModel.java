/*
 * Holds the outcome of an action check: a description string plus two booleans, actionResult and
 * hasVirtualAccount.
 */
package com.jalrator.textile.common.model;

public class PanActionPowerModel implements BaseModel {

    private String actionDesc;
    /**
     * Primitive booleans, so both flags read false when never set.
     */
    private boolean actionResult;
    private boolean hasVirtualAccount;

    public String getActionDesc() {
        return actionDesc;
    }

    public boolean isActionResult() {
        return actionResult;
    }

    public boolean isHasVirtualAccount() {
        return hasVirtualAccount;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionResult(boolean actionResult) {
        this.actionResult = actionResult;
    }

    public void setHasVirtualAccount(boolean hasVirtualAccount) {
        this.hasVirtualAccount = hasVirtualAccount;
    }
}

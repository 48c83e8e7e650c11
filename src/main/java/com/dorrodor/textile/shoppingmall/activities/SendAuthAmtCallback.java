/*
 * Carries the form text captured at confirm time and, once the account number lookup ends, sends
 * the authorization amount request. The bank choice and account number are read from the activity
 * when onFinished runs, not when this object is built. The AuthAmtObserver it creates keeps this
 * callback so the success chain can reach these values.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.util.ArrayMap;

import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

class SendAuthAmtCallback implements FirmBankActivity.IGetAccountNoRespose {
    final FirmBankActivity activity;
    final String cardNumber;
    final String idNumber;
    final String userName;
    final String phone;
    final String identityCard;
    final String lawName;

    SendAuthAmtCallback(FirmBankActivity activity, String cardNumber, String idNumber,
                        String userName,
                        String phone,
                        String identityCard, String lawName) {
        this.activity = activity;
        this.cardNumber = cardNumber;
        this.idNumber = idNumber;
        this.userName = userName;
        this.phone = phone;
        this.identityCard = identityCard;
        this.lawName = lawName;
    }

    @Override
    public void onFinished() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("account_type", "1");
        // May be null or empty if the lookup failed; the request is sent regardless.
        map.put("account_no", activity.accountNo);
        map.put("bankName", activity.bankName);
        map.put("bankNo", cardNumber);
        // An int boxed to Integer; 0 when no bank was picked from the list.
        map.put("bank_type", activity.bank_type);
        map.put("idNumber", idNumber);
        map.put("name", userName);
        map.put("phone", phone);
        map.put("reprGlobalId", identityCard);
        map.put("reprName", lawName);
        map.put("superOnlineBanking", activity.superOnlineBanking);

        DataMiner dm = ZData.create(CardMiners.class).sendAuthAmt(map, new AuthAmtObserver(this));
        dm.setShowLoading(false);
        dm.execute();
    }
}

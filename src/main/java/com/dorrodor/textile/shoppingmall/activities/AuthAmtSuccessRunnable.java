/*
 * Runs on the UI thread after the authorization amount request succeeds. When a confirm-payment
 * model came back, it starts a small-amount transfer query keyed on that model's old transaction
 * sequence number and today's date. A SmallAmountTransferObserver handles the result and keeps
 * this runnable as its owner.
 */
package com.dorrodor.textile.shoppingmall.activities;

import com.dorrodor.textile.shoppingmall.model.card.ConfirmPaymentModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AuthAmtSuccessRunnable implements Runnable {
    final AuthAmtObserver observer;
    final DataMiner miner;

    AuthAmtSuccessRunnable(AuthAmtObserver observer, DataMiner miner) {
        this.observer = observer;
        this.miner = miner;
    }

    @Override
    public void run() {
        CardMiners.ConfirmPaymentEntity entity = (CardMiners.ConfirmPaymentEntity) miner.getData();
        final ConfirmPaymentModel model = entity.getResponseData();
        // With a null model nothing further runs, and the loading dialog is dismissed here.
        if (null != model) {
            Date date = Calendar.getInstance().getTime();
            // The pattern yyyyMMdd gives eight digits, year then month then day, in the device's
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String strdata = format.format(date);
            DataMiner dataMiner = ZData.create(CardMiners.class).getSmallAmountTransfer(model.getOldTranSeqNo(), strdata, "1", new SmallAmountTransferObserver(this));
            // The form's loading dialog stays up until SmallAmountTransferRunnable or
            // SmallAmountErrorRunnable dismisses it.
            dataMiner.setShowLoading(false);
            dataMiner.execute();
        } else {
            LoadingDialog.dismiss();
        }
    }
}

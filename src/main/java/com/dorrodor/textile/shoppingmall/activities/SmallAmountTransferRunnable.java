/*
 * Runs on the UI thread with the small-amount transfer result and dismisses the loading dialog
 * first, so the dialog closes whatever the status. A return status of "0" opens
 * BindingCardVerifyActivity with the submitted values. Any other status shows the model's return
 * message as a toast, and a null model ends with no further action.
 */
package com.dorrodor.textile.shoppingmall.activities;

import com.dorrodor.textile.shoppingmall.model.card.SmallAmountTransferModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.ToastUtil;

class SmallAmountTransferRunnable implements Runnable {
    final SmallAmountTransferObserver observer;
    final DataMiner miner;

    SmallAmountTransferRunnable(SmallAmountTransferObserver observer, DataMiner miner) {
        this.observer = observer;
        this.miner = miner;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        CardMiners.SmallAmountTransferEntity entity = (CardMiners.SmallAmountTransferEntity) miner.getData();
        final SmallAmountTransferModel model = entity.getResponseData();
        if (null != model) {
            if (model.getReturnStatus().equals("0")) {
                // Walks from the observer to its owner AuthAmtSuccessRunnable, then to its
                // AuthAmtObserver, then to the SendAuthAmtCallback, which is the only holder of
                // the submitted form text.
                SendAuthAmtCallback callback = observer.owner.observer.callback;
                FirmBankActivity activity = callback.activity;
                // The bank name, type, online-banking flag and account number come from the
                // activity as they are now; the other values come from the callback's snapshot.
                activity.startActivity(BindingCardVerifyActivity.getIntent(activity, activity.accountNo,
                        activity.bankName,
                        callback.cardNumber,
                        activity.bank_type,
                        callback.idNumber,
                        callback.userName,
                        callback.phone,
                        activity.superOnlineBanking,
                        callback.identityCard,
                        callback.lawName));
            } else {
                ToastUtil.show(observer.owner.observer.callback.activity, model.getReturnMsg());
            }
        }
    }
}

/*
 * Asks the server whether an account action is allowed for account type "1" and reacts on the UI
 * thread. checkActionPower gates a callback: when the response's action result is true it shows a
 * dialog instead of running the callback; otherwise, or when the request fails, it runs the
 * callback. For action codes E001 and E003, a user without a virtual account gets a dialog that
 * offers to open one through openVirtualAccount. checkBigAmountRecharge only reports to its
 * listener, and only when the result is true. Every request is made non-cancelable and started at
 * once.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.PanActionPowerModel;
import com.jalrator.textile.common.service.CommonUtilMiners;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class PingAnCheckUtil {

    /**
     * The shown code calls this only with true and the action description, never with false.
     */
    public interface IShowBigAmountRechargePingAn {
        void onShowBigAmountRechargePingAn(boolean showBigAmountRechargePingAn, String rechargePingAnDesc);
    }

    public static void checkBigAmountRecharge(final IShowBigAmountRechargePingAn listener) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
        map.put("actionCode", "E007");
        map.put("account_type", "1");

        DataMiner miner = ZData.getMiner(CommonUtilMiners.class).getPanActionPower(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes the miner's entity is a PanActionPowerEntity; a null
                        // model or a false result leaves the listener uncalled.
                        PanActionPowerModel model = ((CommonUtilMiners.PanActionPowerEntity) miner.getEntity()).getResponseData();
                        if (model != null) {
                            if (model.isActionResult()) {
                                if (listener != null) {
                                    listener.onShowBigAmountRechargePingAn(true, model.getActionDesc());
                                    return;
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors are dropped without calling the listener.
                return false;
            }
        });
        miner.setCancelable(false);
        miner.execute();
    }


    /**
     * 校验平安账户权限
     */
    public static void checkActionPower(final Context context, final String actionCode, final Runnable callback) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
        map.put("actionCode", actionCode);
        map.put("account_type", "1");

        // Same request as checkBigAmountRecharge, but with the caller's action code.
        DataMiner miner = ZData.getMiner(CommonUtilMiners.class).getPanActionPower(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PanActionPowerModel model = ((CommonUtilMiners.PanActionPowerEntity) miner.getEntity()).getResponseData();
                        // A true action result means the dialog is shown in place of the callback;
                        // the return below keeps the callback from running.
                        if (model != null && model.isActionResult()) {
                            ZAlertDialog dialog = ZAlertDialog.create(context);
                            dialog.addMessage(StringUtil.emptyIfBlank(model.getActionDesc()));
                            dialog.setTitle("温馨提示");
                            // For E003 and E001, a user who already has a virtual account sees a
                            // notice with only OK; a user without one gets a dialog whose OK
                            // button opens the account.
                            if (StringUtil.equalsNullSafe("E003", actionCode) || StringUtil.equalsNullSafe("E001", actionCode)) {
                                if (model.isHasVirtualAccount()) {
                                    dialog.hideCancelButton();
                                } else {
                                    dialog.setTitle("开通虚拟户");
                                    dialog.setOkText("确认开通");
                                    // The callback is not run from this dialog, only the account
                                    // opening request.
                                    dialog.setOkClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PingAnCheckUtil.openVirtualAccount();
                                        }
                                    });
                                }
                            } else {
                                dialog.hideCancelButton();
                            }
                            dialog.show();
                            return;
                        }
                        // Reached when the model is null or the result is false, so the action
                        // goes ahead.
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // A failed check does not stop the action: the callback still runs, on the UI
                // thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.run();
                            return;
                        }
                    }
                });
                return false;
            }
        });
        miner.setCancelable(false);
        miner.execute();

    }

    public static void openVirtualAccount() {
        // The response is ignored: neither success nor error reaches the caller.
        DataMiner miner = ZData.getMiner(CommonUtilMiners.class).openPingAnAccount("1", "1", new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner miner) {
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setCancelable(false);
        miner.execute();
    }
}

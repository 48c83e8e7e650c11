/*
 * Shows a centered dialog that lets the user start either a personal or a company bank card flow,
 * and enables only the option that fits the account's real-name record. BuildDialog inflates and
 * configures the dialog. getRealNameAuthenticationInfo then fetches the record, stores it in
 * mRealNameAuthenticationModel on the UI thread and sets which option is clickable. The two option
 * listeners read that shared field only when tapped and pass it to the next activity, so until a
 * fetch succeeds they pass null.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.FirmBankActivity;
import com.dorrodor.textile.shoppingmall.activities.JzbPersonBusinessBankActivity;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class JzbBindCardDialog extends DialogView {
    private ImageView disMiss;//关闭
    private TextView tvPersonBank;//个人卡
    private TextView tvFirmBank;//企业卡
    private String accountNo;
    /**
     * Written only by the success callback of getRealNameAuthenticationInfo, on the UI thread; the
     * click listeners read it when tapped, not when they are attached.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    protected JzbBindCardDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
        // Taps outside the dialog do not close it; the close icon and the two options each call
        // dismiss themselves.
        setCanceledOnTouchOutside(false);
        disMiss = (ImageView) view.findViewById(R.id.tv_dismiss);
        tvPersonBank = (TextView) view.findViewById(R.id.tv_person_bank);
        tvFirmBank = (TextView) view.findViewById(R.id.tv_firm_bank);
        disMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JzbBindCardDialog.this.dismiss();
            }
        });
        tvPersonBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the personal-card screen with whatever model has been fetched so far, then
                // closes the dialog; the company option below works the same way.
                JzbBindCardDialog.this.context.startActivity(JzbPersonBusinessBankActivity.getIntent(JzbBindCardDialog.this.context, mRealNameAuthenticationModel));
                JzbBindCardDialog.this.dismiss();

            }
        });
        tvFirmBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JzbBindCardDialog.this.context.startActivity(FirmBankActivity.getIntent(JzbBindCardDialog.this.context, mRealNameAuthenticationModel));
                JzbBindCardDialog.this.dismiss();

            }
        });
    }

    /**
     * Builds the dialog from view_bank_dialog with the default dialog theme, the alpha animation
     * and centered gravity; it fetches nothing, so call getRealNameAuthenticationInfo afterwards
     * to set the options.
     */
    public static JzbBindCardDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.view_bank_dialog, null);
        JzbBindCardDialog dialog = new JzbBindCardDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Fetches the record with caching off so each call asks the source again; the result is
     * applied inside runOnUiThread because it changes views.
     */
    public void getRealNameAuthenticationInfo(final boolean revise) {
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Errors are not handled here: the options keep whatever clickable state and color
                // they already had.
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity responseEntity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getEntity();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = responseEntity.getResponseData();
                        // When revise is false both options are disabled and drawn in #A8A8A8
                        // whatever the account type, though the model is still stored for the
                        // listeners.
                        if (!revise)
                        {
                            tvPersonBank.setClickable(false);
                            tvFirmBank.setClickable(false);
                            tvPersonBank.setTextColor(ColorUtil.parseColorOrBlack("#A8A8A8"));
                            tvFirmBank.setTextColor(ColorUtil.parseColorOrBlack("#A8A8A8"));
                        }
                        else if (mRealNameAuthenticationModel != null) {
                            // Account type 2 enables only the personal option and type 3 only the
                            // company option, drawing the enabled one in #4a4a4a; for example type
                            // 3 leaves tvPersonBank unclickable in #A8A8A8. Any other type
                            // disables both.
                            if (mRealNameAuthenticationModel.getAccountType() == 2)
                            {
                                tvPersonBank.setClickable(true);
                                tvFirmBank.setClickable(false);
                                tvPersonBank.setTextColor(ColorUtil.parseColorOrBlack("#4a4a4a"));
                                tvFirmBank.setTextColor(ColorUtil.parseColorOrBlack("#A8A8A8"));
                            } else if (mRealNameAuthenticationModel.getAccountType() == 3) {
                                tvPersonBank.setClickable(false);
                                tvFirmBank.setClickable(true);
                                tvPersonBank.setTextColor(ColorUtil.parseColorOrBlack("#A8A8A8"));
                                tvFirmBank.setTextColor(ColorUtil.parseColorOrBlack("#4a4a4a"));
                            } else {
                                tvPersonBank.setClickable(false);
                                tvFirmBank.setClickable(false);
                                tvPersonBank.setTextColor(ColorUtil.parseColorOrBlack("#A8A8A8"));
                                tvFirmBank.setTextColor(ColorUtil.parseColorOrBlack("#A8A8A8"));
                            }
                        }
                    }
                });
            }
        });
        dataMiner.setCacheEnabled(false);
        dataMiner.execute();
    }

}

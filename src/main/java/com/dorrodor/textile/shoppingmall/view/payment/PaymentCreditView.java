/*
 * Shows the credit-payment home screen: a panel with the audit count and the amount due, loaded
 * through getStatsData, and five tappable rows that lead to the payment screens. createView
 * inflates the layout and keeps its widgets in fields that bindView later fills, so bindView
 * relies on createView having run first. Tapping the apply row checks real-name certification on
 * the server before opening the application screen. The other rows start their activities
 * directly.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.NoOutstandingPaymentActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentApplyActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentContractManagementActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.TobepaidPaymentActivity;
import com.dorrodor.textile.shoppingmall.model.payment.CertInfoModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentStatsModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ClickUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class PaymentCreditView extends PTRDataView<PaymentStatsModel> implements View.OnClickListener {

    /**
     * Filled by createView; these stay null until the layout is inflated.
     */
    RelativeLayout rlApplyPayment;
    RelativeLayout rlContractManagement;
    RelativeLayout rlTobepaidPayment;
    RelativeLayout rlUnfinishedPayment;
    RelativeLayout rlHistoryBill;

    TextView tvToAuditNum;
    TextView tvRepamentTotalAmount;

    public PaymentCreditView(Context context) {
        this(context, null);
    }

    public PaymentCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(PaymentMiners.class).getStatsData(observer);
    }

    @Override
    protected void bindView(View view, PaymentStatsModel stats) {
        if (stats != null) {
            SpannableString toAuditText = new SpannableString("待审核" + stats.getAuditNum() + "个");
            // The span starts after the three-character prefix and stops before the one-character
            // suffix, so only the number is colored. Example: an audit count of 12 gives a text of
            // length 6 and a span from 3 to 5 covering "12".
            toAuditText.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")), 3, toAuditText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvToAuditNum.setText(toAuditText);

            // A blank formatted amount leaves the text already in the view unchanged.
            if (!StringUtil.isBlank(stats.getRepamentTotalAmount_fmt())) {
                SpannableString text = new SpannableString("应还金额：" + stats.getRepamentTotalAmount_fmt());
                // Index 5 is the length of the prefix, so the color covers just the amount,
                // through to the end.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRepamentTotalAmount.setText(text);
            }
        }
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_redit_payment_view, null);
        rlApplyPayment = (RelativeLayout) view.findViewById(R.id.rl_apply_payment);
        rlContractManagement = (RelativeLayout) view.findViewById(R.id.rl_contract_management);
        rlTobepaidPayment = (RelativeLayout) view.findViewById(R.id.rl_tobepaid_payment);
        rlUnfinishedPayment = (RelativeLayout) view.findViewById(R.id.rl_unfinished_payment);
        rlHistoryBill = (RelativeLayout) view.findViewById(R.id.rl_history_bill);
        tvToAuditNum = (TextView) view.findViewById(R.id.tv_to_audit_num);
        tvRepamentTotalAmount = (TextView) view.findViewById(R.id.tv_repament_total_amount);

        // This view handles the clicks of all five rows and tells them apart by id in onClick.
        rlApplyPayment.setOnClickListener(this);
        rlContractManagement.setOnClickListener(this);
        rlTobepaidPayment.setOnClickListener(this);
        rlUnfinishedPayment.setOnClickListener(this);
        rlHistoryBill.setOnClickListener(this);
        return view;
    }

    /**
     * Public, and also the handler for the apply row. It fetches the user's certification from the
     * server and acts on the result on the UI thread.
     */
    public void getCertInfo() {
        DataMiner miner = ZData.create(PaymentMiners.class).getCertInfo(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CertInfoModel model = ((PaymentMiners.CertInfoEntity) dataMiner.getData()).getResponseData();
                        // A null model shows nothing at all.
                        if (model != null) {
                            CertInfoModel.CertInfo certInfo = model.getCertInfo();
                            // The apply screen opens only when all of these hold: the user is
                            // certified, the details are present, and both name and phone are
                            // non-blank; name and phone are passed to that screen. Otherwise a
                            // prompt appears with no cancel button, and touching outside it does
                            // not close it.
                            if (model.isCertified() && certInfo != null && !StringUtil.isBlank(certInfo.getRealName()) && !StringUtil.isBlank(certInfo.getUserPhone())) {
                                getContext().startActivity(PaymentApplyActivity.getIntent(getContext(), certInfo.getRealName(), certInfo.getUserPhone()));
                            } else {
                                ZAlertDialog dialog = ZAlertDialog.create(getContext());
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setTitle("实名认证");
                                dialog.addMessage("你还没有完成实名认证！请先去erp账户安全完善");
                                dialog.hideCancelButton();
                                dialog.show();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The error is shown as a toast with the miner's message; no dialog or navigation
                // follows.
                ToastUtil.show(getContext(), error.getMessage());
                return false;
            }
        });

        miner.bindContext(getContext());
        miner.execute();
    }

    @Override
    public void onClick(View v) {

        // Rapid repeat taps are dropped before any routing, so a double tap does not start two
        // requests or two activities.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // An id that matches none of the five rows does nothing.
        int id = v.getId();
        if (id == R.id.rl_apply_payment) {
            getCertInfo();
        } else if (id == R.id.rl_contract_management) {
            getContext().startActivity(new Intent(getContext(), PaymentContractManagementActivity.class));
        } else if (id == R.id.rl_tobepaid_payment) {
            getContext().startActivity(new Intent(getContext(), TobepaidPaymentActivity.class));
        } else if (id == R.id.rl_unfinished_payment) {
            getContext().startActivity(new Intent(getContext(), NoOutstandingPaymentActivity.class));
        } else if (id == R.id.rl_history_bill) {
            getContext().startActivity(new Intent(getContext(), HistoryPaymentActivity.class));
        }

    }
}

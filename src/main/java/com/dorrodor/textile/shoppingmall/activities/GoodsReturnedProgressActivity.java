/*
 * Shows the progress of one goods return. getIntent packs a unique code into the launch intent,
 * and initDataFromIntent reads it back into uniqueCode. onCreate binds the views, shows a loading
 * state with the content hidden, and asks GoodsMiners for the return progress for that code. Both
 * data callbacks move to the UI thread. Success with response data fills the product header,
 * refund amounts, type, status and refund log. A missing entity gives the empty state, and an
 * error gives the error state.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedProgressView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 退货进展
 */

public class GoodsReturnedProgressActivity extends TitleBarActivity {
    /**
     * Intent extra key that getIntent writes and initDataFromIntent reads, so both must use this
     * same constant for the code to survive the round trip.
     */
    private static final String UNIQUE_CODE = "uniqueCode";

    /**
     * Callers launch this screen with the returned intent, which carries the code under
     * UNIQUE_CODE.
     */
    public static Intent getIntent(Context context, String uniqueCode) {
        Intent intent = new Intent(context, GoodsReturnedProgressActivity.class);
        intent.putExtra(UNIQUE_CODE, uniqueCode);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Yields null when the extra is absent, and that value goes unchanged into the progress
        // request.
        uniqueCode = intent.getStringExtra(UNIQUE_CODE);
    }

    @BindView(R2.id.loading)
    DefaultLoadingView loading;

    @BindView(R2.id.ivGoodsImage)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvGoodsTrueReturnPrice)
    TextView tvGoodsTrueReturnPrice;
    @BindView(R2.id.tvReturnedType)
    TextView tvReturnedType;
    @BindView(R2.id.tvGoodsReturnPriceAndNum)
    TextView tvGoodsReturnPriceAndNum;
    @BindView(R2.id.tvReturnedStatus)
    TextView tvReturnedStatus;
    @BindView(R2.id.goodsReturnedProgressView)
    GoodsReturnedProgressView goodsReturnedProgressView;
    /**
     * Assigned only in initDataFromIntent and read only by the request in onCreate.
     */
    private String uniqueCode;
    @BindView(R2.id.layout_2)
    RelativeLayout layout_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_returned_progress);

        // Must run before any bound view field is used, because every view touched below is
        // injected here.
        ButterKnife.bind(this);
        setTitle("退货进展");
        loading.setVisibility(View.VISIBLE);
        loading.setLoadingState();
        // The content container stays hidden until a successful response, so only the loading view
        // shows meanwhile.
        layout_2.setVisibility(View.GONE);
        // The request starts only when execute() is called at the end of this chain; callbacks hop
        // to the UI thread before touching views.
        ZData.get(GoodsMiners.class).getGoodsReturnedProgress(uniqueCode, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.setErrorState(dataMinerError);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The entity is cast to the progress type that this request produces.
                        GoodsMiners.GoodsReturnedProgressEntity entity = (GoodsMiners.GoodsReturnedProgressEntity)
                                dataMiner.getEntity();
                        // A null entity or missing response data is treated as empty rather than
                        // as an error.
                        if (entity != null && entity.getResponseData() != null) {
                            loading.setVisibility(View.GONE);
                            layout_2.setVisibility(View.VISIBLE);
                            GoodsReturnedProgressModel responseData = entity.getResponseData();
                            tvReturnedType.setText(responseData.getType_cn());
                            tvReturnedStatus.setText(responseData.getState_cn());
                            // Store name is wrapped in corner brackets before the goods name, so
                            // store "A" and goods "B" give "【A】B".
                            tvTitle.setText("【" + responseData.getStoreName() + "】" + responseData.getGoodsName());
                            ivGoodsImage.load(responseData.getGoodsImage());

                            // 退款金额
                            SpannableStringBuilder sp = new SpannableStringBuilder();
                            // The trailing newline puts the quantity on the next line, and the red
                            // span covers the whole amount segment including the newline.
                            SpannableString spannableString = new SpannableString("¥" + responseData.getApplyRefundAmount() +
                                    "\n");
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 0, spannableString.length(), Spanned
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.append(spannableString);

                            // 退货数量
                            SpannableString spannableString1 = new SpannableString("x1");
                            // The quantity is the fixed text "x1" in grey and is not taken from
                            // the response.
                            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, spannableString1
                                    .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.append(spannableString1);
                            tvGoodsReturnPriceAndNum.setText(sp);

                            // 实际退款金额
                            String creditRefundAmount = responseData.getCreditRefundAmount();
                            // The credit part is added only when the string is non-blank and
                            // parses above zero. For example, "" or "0" shows the balance alone,
                            // while "12.5" adds the credit amount after it.
                            if (!StringUtil.emptyIfBlank(creditRefundAmount).isEmpty()
                                    && Float.parseFloat(StringUtil.emptyIfBlank(creditRefundAmount)) > 0) {
                                tvGoodsTrueReturnPrice.setText("实际退款金额：¥" + responseData.getBalanceRefundAmount()
                                        + "   账期退款：¥" + responseData.getCreditRefundAmount());
                            } else {
                                tvGoodsTrueReturnPrice.setText("实际退款金额：¥" + responseData.getBalanceRefundAmount());
                            }

                            // The refund log list is handed to the custom progress view for
                            // drawing.
                            goodsReturnedProgressView.setData(responseData.getRefundLogList());
                        } else {
                            loading.setEmptyState();
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Nothing is restored, so a recreated screen repeats the request from onCreate.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * No state is written; uniqueCode is not stored in the bundle.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }
}

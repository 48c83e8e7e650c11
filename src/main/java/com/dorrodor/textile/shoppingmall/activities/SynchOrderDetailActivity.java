/*
 * Shows the detail of one synchronized order. The order id arrives as an intent extra. onCreate
 * binds the views and starts one request for that order. On the UI thread, the success callback
 * fills the header fields and builds a row for each goods entry. Only the first record in the
 * response is displayed, and an empty response or a missing id leaves the layout unfilled. Saved
 * instance state is ignored, so every onCreate starts the request again from the id.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class SynchOrderDetailActivity extends TitleBarActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.tv_expenses_amount)
    TextView tvExpensesAmount;
    @BindView(R.id.tv_store_ordersn_content)
    TextView tvStoreOrdersnContent;
    @BindView(R.id.tv_sys_ordersn_content)
    TextView tvSysOrdersnContent;
    @BindView(R.id.tv_sys_pay_time)
    TextView tvSysPayTime;
    @BindView(R.id.tv_receive_info)
    TextView tvReceiveInfo;
    @BindView(R.id.tv_buy_remark)
    TextView tvBuyRemark;
    @BindView(R.id.tv_seller_remark)
    TextView tvSellerRemark;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * The order to show; -1 means the intent carried no id, and no request is made.
     */
    private long orderId;

    /**
     * Builds the launch intent under the same "id" key that initDataFromIntent reads, so callers
     * don't depend on the key.
     */
    public static Intent getIntent(Context context, long id){
        Intent intent = new Intent(context,SynchOrderDetailActivity.class);
        intent.putExtra("id",id);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent data) {
        // Falls back to -1 when the extra is absent, which onCreate treats as no order.
        orderId = data.getLongExtra("id",-1);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synch_order_detail);
        setTitle("订单详情");
        // Binding happens before the id check, so the fields are bound even when the screen stays
        // empty.
        ButterKnife.bind(SynchOrderDetailActivity.this);

        if(orderId==-1){
            return;
        }

        DataMiner.DataMinerObserver dataMinerObserver = new DataMiner.DataMinerObserver(){

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The cast matches the miner that getSynchOrder creates below.
                SynchOrderMiners.SynchOrderItemEntity synchOrderItemEntity =
                        (SynchOrderMiners.SynchOrderItemEntity) dataMiner.getEntity();
                ArrayList<SynchOrderListModel.RecordsBean> data = synchOrderItemEntity.getResponseData();

                // All view changes are posted to the UI thread because the data callback is not
                // assumed to be on it.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first record is shown; with an empty or null list, or a null
                        // first entry, no view is changed.
                        if(ListUtil.isNotEmpty(data)&&data.get(0)!=null){
                            SynchOrderListModel.RecordsBean recordsBean = data.get(0);
                            tvStoreName.setText(recordsBean.getEcStoreName());
                            tvOrderTotalAmount.setText(recordsBean.getTotalAmount().toString());
                            tvExpensesAmount.setText(recordsBean.getShowLogistAmount().toString());
                            tvSysOrdersnContent.setText(recordsBean.getOrderSn());
                            tvStoreOrdersnContent.setText(recordsBean.getOutOrderSn());
                            tvSysPayTime.setText(recordsBean.getEcPayTime());
                            SynchOrderListModel.RecordsBean.ReceiveAddressBean receiveAddressBean
                                    = recordsBean.getReceiveAddressBean();
                            // Without an address, the receiver text keeps whatever it held before.
                            if(receiveAddressBean!=null){
                                tvReceiveInfo.setText(receiveAddressBean.toString());
                            }
                            tvBuyRemark.setText(recordsBean.getBuyerMessage());
                            tvSellerRemark.setText(recordsBean.getSellerRemark());

                            ArrayList<SynchOrderListModel.RecordsBean.OrderGoodssBean> orderGoodss = recordsBean.getOrderGoodss();
                            // Cleared first so that a second successful callback does not append
                            // the goods rows twice.
                            llGoods.removeAllViews();
                            int size = ListUtil.size(orderGoodss);
                            for (int i = 0; i < size; i++) {
                                SynchOrderListModel.RecordsBean.OrderGoodssBean orderGoodssBean = orderGoodss.get(i);
                                // Null entries are skipped, so the number of rows can be smaller
                                // than size.
                                if(orderGoodssBean!=null){
                                    View view = View.inflate(SynchOrderDetailActivity.this,
                                            R.layout.item_synch_order_detail_goods,
                                            null);
                                    ZImageView iGoodsImg = ViewUtil.findView(view, R.id.iv_goods_image);
                                    TextView tvGoodsName = ViewUtil.findView(view, R.id.tv_goods_name);
                                    TextView tvGoodsSpec = ViewUtil.findView(view, R.id.tv_goods_spec);
                                    TextView tvGoodsNum = ViewUtil.findView(view, R.id.tv_goods_num);
                                    TextView tvGoodsPrice = ViewUtil.findView(view, R.id.tv_goods_price);
                                    TextView tvGoodsNo = ViewUtil.findView(view, R.id.tv_goods_no);
                                    // With no image the URL stays empty. A value without "http" is
                                    // treated as a file name under the store's folder: for
                                    // example, image a.jpg with store id 7 becomes the fixed base
                                    // path followed by 7/a.jpg.
                                    String imgUrl = "";
                                    if(StringUtil.isNotEmpty(orderGoodssBean.getShowGoodsImage())){
                                        imgUrl = orderGoodssBean.getShowGoodsImage();
                                        if(!imgUrl.contains("http")){
                                            imgUrl = "http://img.mall.example/store/goods/"
                                                    + orderGoodssBean.getStoreId()
                                                    + "/"
                                                    + imgUrl;
                                        }
                                    }
                                    iGoodsImg.load(imgUrl);

                                    tvGoodsName.setText(orderGoodssBean.getShowGoodsName());
                                    tvGoodsSpec.setText(orderGoodssBean.getShowGoodsSpec());
                                    // The SKU and the quantity get fixed text prefixes; for
                                    // example, quantity 3 shows as x3.
                                    tvGoodsNo.setText("网店SKU编码："+orderGoodssBean.getOutStoreSku());
                                    tvGoodsNum.setText("x" + orderGoodssBean.getGoodsNum());
                                    tvGoodsPrice.setText(orderGoodssBean.getShowGoodsPrice().toString());
                                    llGoods.addView(view);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Every error returns false and leaves the screen as it is.
                return false;
            }
        };
        // The id goes out as its decimal string; for example, 42 becomes "42".
        DataMiner synchOrderDMer  = ZData
            .getMiner(SynchOrderMiners.class)
            .getSynchOrder(orderId + "", dataMinerObserver);

        // The request is attached to this activity and then started, with its loading indicator
        // turned off.
        synchOrderDMer.setShowLoading(false);
        synchOrderDMer.attach(SynchOrderDetailActivity.this);
        synchOrderDMer.start();
    }
}

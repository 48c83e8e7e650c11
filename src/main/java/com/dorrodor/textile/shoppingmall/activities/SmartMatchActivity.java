/*
 * Shows one online-store goods item (image, price, name, spec and store SKU code) and hosts a
 * SmartMatchListView that searches for matching candidates. initData reads the fields that
 * initDataFromIntent fills from the intent extras. When platType is 1, the list is loaded straight
 * from the parsed ecSkuId. For any other value, the goods detail is fetched first and the list is
 * loaded with its id. When the list reports a successful match, an event carrying id and dataIndex
 * is posted and the screen closes.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.RefreshSynchOrderItemEvent;
import com.dorrodor.textile.shoppingmall.model.synchorder.EcgoodsDetailModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.dorrodor.textile.shoppingmall.view.synchorder.SmartMatchListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.EventBus;

public class SmartMatchActivity extends TitleBarActivity {
    /**
     * Values copied from the extras written by getIntent. id and dataIndex are used only in the
     * refresh event, and ecSpuId only in the detail request.
     */
    private String ecSkuId;
    private String ecSpuId;
    private String id;
    private int platType;
    private String goodsName;
    private String imgUrl;
    private String goodsSpec;
    private String outStoreSku;
    private String goodsPrice;
    private int dataIndex;

    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    //货号
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    //商品名
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    //商品购买规格
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    //商品价格
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.smart_list_view)
    SmartMatchListView smartListView;

    /**
     * Each argument goes into an extra under its own parameter name. initDataFromIntent reads them
     * back under the same literal keys, so renaming a key means changing both places.
     */
    public static Intent getIntent(Context context, String ecSkuId, String ecSpuId, String id,int platType,String goodsName, String imgUrl, String goodsSpec, String outStoreSku, String goodsPrice, int dataIndex) {
        Intent intent = new Intent(context, SmartMatchActivity.class);
        intent.putExtra("ecSkuId", ecSkuId);
        intent.putExtra("ecSpuId", ecSpuId);
        intent.putExtra("id", id);
        intent.putExtra("platType", platType);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("goodsSpec", goodsSpec);
        intent.putExtra("outStoreSku", outStoreSku);
        intent.putExtra("goodsPrice", goodsPrice);
        intent.putExtra("dataIndex", dataIndex);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        ecSkuId = intent.getStringExtra("ecSkuId");
        ecSpuId = intent.getStringExtra("ecSpuId");
        id = intent.getStringExtra("id");
        // Missing int extras default to 0, so a launch without platType takes the detail-lookup
        // branch in initData rather than the direct one.
        platType = intent.getIntExtra("platType", 0);
        goodsName = intent.getStringExtra("goodsName");
        imgUrl = intent.getStringExtra("imgUrl");
        goodsSpec = intent.getStringExtra("goodsSpec");
        outStoreSku = intent.getStringExtra("outStoreSku");
        goodsPrice = intent.getStringExtra("goodsPrice");
        dataIndex = intent.getIntExtra("dataIndex", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_match);
        ButterKnife.bind(this);
        setTitle("智能匹配");

        smartListView.setCallBack(new SmartMatchListView.CallBack() {
            @Override
            public void onMatchSuccess() {
                // Passes id and dataIndex from the launch intent to subscribers, then closes this
                // screen.
                EventBus.getDefault().post(new RefreshSynchOrderItemEvent(id, dataIndex));
                finish();
            }
        });

        // Runs after ButterKnife.bind, because both branches touch the bound views.
        initData();
    }

    private void initData() {

        // platType 1 needs no lookup: ecSkuId itself keys the list, parsed with 0L as the fallback
        // value, so "123" becomes 123.
        if (platType == 1) {
            initView();
            smartListView.setData(platType, imgUrl, NumberUtil.parseLong(ecSkuId, 0L));
            smartListView.startLoad();
        } else {
            // Other platforms first fetch the goods detail by SKU and SPU id. The header and list
            // are filled only once the reply arrives.
            DataMiner dataMiner = ZData.getMiner(SynchOrderMiners.class).getEcgoodsDetail(ecSkuId, ecSpuId, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                    // On failure nothing else happens here. initView is called only from
                    // onDataSuccess, so the header and list stay empty.
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner sender) {
                    SynchOrderMiners.EcgoodsDetailEntity entity = (SynchOrderMiners.EcgoodsDetailEntity) sender.getData();

                    final EcgoodsDetailModel model = entity.getResponseData();
                    // View updates from this callback are posted to the UI thread.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs before the null check, so the header shows the item even when
                            // the dialog below appears.
                            initView();

                            // A null model gets a dialog with only a confirm button, which closes
                            // the activity. The dialog asks the user to sync the store's goods
                            // first and then match again.
                            if (model == null) {
                                ZTipDialog dialog = ZTipDialog.create(SmartMatchActivity.this);
                                dialog.setMessage("该网店商品不存在在商品库中，请在网店管理-我的网店页面对该网店商品的店铺点击同步商品按钮进行商品同步操作，再进行商品匹配操作");
                                dialog.hideCancelButton();
                                dialog.setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                                dialog.show();
                                return;
                            }

                            // Unlike the platType 1 path, the list is keyed by the id from the
                            // detail reply, not by ecSkuId.
                            smartListView.setData(platType, imgUrl, model.getId());

                            smartListView.startLoad();
                        }
                    });
                }
            });
            // The loading indicator is switched off for this request before work() starts it.
            dataMiner.setShowLoading(false);
            dataMiner.work();
        }

    }

    private void initView() {
        ivGoodsImage.load(imgUrl);
        tvGoodsPrice.setText(goodsPrice);
        tvGoodsName.setText(goodsName);
        tvGoodsSpec.setText(goodsSpec);
        tvGoodsNo.setText("网店SKU编码：" + outStoreSku);
    }
}

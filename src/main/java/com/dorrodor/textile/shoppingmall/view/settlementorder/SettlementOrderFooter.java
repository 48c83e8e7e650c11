/*
 * Builds the footer of the order settlement screen: packing and gift pickers, express and
 * express-sheet choices, buyer note, shipping coupon, agreement checkbox, and the amount summary.
 * Choices made in its dialogs are reported to the host through a single
 * SettlementOrderFooterCallBack and echoed into the footer's own text views. The host pushes fees,
 * amounts and available express options in through setBuyOtherFeeModel, while gift/packing data
 * and express-sheet channels are fetched by the footer itself. setIs_carefully should be called
 * before startLoad, because the gift/packing request reads that value when it is sent.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponBean;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.ExpressSheetModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GiftAndPacketModel;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.dorrodor.textile.shoppingmall.view.carriagecoupon.PostCouponDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZEditDialogBottom;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//订单结算页footer
public class SettlementOrderFooter extends LinearLayout {
    //包装
    @BindView(R2.id.tv_packing_content)
    TextView tvPackingContent;
    //赠品content
    @BindView(R2.id.tv_gift_content)
    TextView tvGiftContent;
    //快递
    @BindView(R2.id.tv_express)
    TextView tvExpress;
    //费用，快递
    @BindView(R2.id.tv_expenses_amount_content)
    TextView tvExpensesAmountContent;
    //服务费
    @BindView(R2.id.tv_service_amount_content)
    TextView tvServiceAmountContent;
    //包装赠品
    @BindView(R2.id.tv_packing_gift_amount_content)
    TextView tvPackingGiftAmountContent;
    //运费优惠
    @BindView(R2.id.tv_carriage_coupon_amount)
    TextView tvCarriageCouponAmount;
    //总金额
    @BindView(R2.id.tv_total_amount_content)
    TextView tvTotalAmountContent;
    //买家留言
    @BindView(R2.id.tv_leave_message_content)
    TextView tvLeaveMessageContent;
    //勾选代发协议
    @BindView(R2.id.ct_xieyi)
    CheckedTextView ctXieyi;
    //代发协议
    @BindView(R2.id.tv_daifa_xieyi)
    TextView tvDaifaXieyi;

    //商品金额
    @BindView(R2.id.tv_goods_amount_content)
    TextView tvGoodsAmountContent;
    //运费优惠券
    @BindView(R2.id.rl_post_coupon)
    RelativeLayout rlPostCoupon;
    
    /**
     * Shows the name of the express-sheet channel currently chosen, whether picked in the dialog
     * or taken as the default first entry.
     */
    @BindView(R2.id.tv_express_sheet)
    TextView tvExpressSheet;
    
    //快递说明
    @BindView(R2.id.tv_goods_express_tip)
    TextView tvGoodsExpressTip;

    /**
     * Current express-sheet selection; stays null until the sheet data arrives or the user picks
     * one, and showExpressSheetDialog will not open while it is null.
     */
    private ExpressSheetModel selectExpressSheetModel;




    /**
     * Input group that is visible only when the selected express-sheet channel equals 15, and gone
     * for every other channel.
     */
    @BindView(R2.id.cons_douyin)
    ConstraintLayout cons_douyin;
    @BindView(R2.id.et_douyin_order)
    EditText et_douyin_order;


    /**
     * Delegates to the two-argument constructor, so all inflation and setup happens in one place.
     */
    public SettlementOrderFooter(Context context) {
        this(context, null);
    }

    //赠品和包装数据
    private GiftAndPacketModel mGiftAndPacketModel;
    /**
     * Sent as the request parameter of the gift/packing fetch; it is read at request time, so it
     * must be set before startLoad.
     */
    private int is_carefully;

    /**
     * Single listener for every selection the footer makes; each notification is skipped while it
     * is null.
     */
    private SettlementOrderFooterCallBack mSettlementOrderFooterCallBack;

    public void setSettlementOrderFooterCallBack(SettlementOrderFooterCallBack settlementOrderFooterCallBack) {
        mSettlementOrderFooterCallBack = settlementOrderFooterCallBack;
    }

    public SettlementOrderFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this LinearLayout itself, so ButterKnife.bind(this) on the next
        // line can find every @BindView id and wire the @OnClick handler.
        LayoutInflater.from(context).inflate(R.layout.settlement_order_footer_view, this);
        ButterKnife.bind(this);
        // The agreement starts checked; isSelectXieyi reports this state until the user toggles
        // it.
        ctXieyi.setChecked(true);

        // LinkMovementMethod is needed for the ClickableSpan in the agreement text to receive
        // taps; without it the link would render but not respond.
        tvDaifaXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvDaifaXieyi.setText(getClickableSpan(context));

        // Colors only character range 0 to 1, so just the leading asterisk of the required-field
        // hint is shown in red.
        tvPackingContent.setHint(CharSequenceUtil.colorText("*必选", ColorUtil.parseColorOrBlack("#FF3939"),
                0,1));
        tvExpress.setHint(CharSequenceUtil.colorText("*必选", ColorUtil.parseColorOrBlack("#FF3939"),
                0,1));
        // The sheet dialog is built and its data requested right away, during construction. If the
        // data arrives before setSettlementOrderFooterCallBack is called, the host is not told
        // about the default choice.
        mExpressSheetDialog = ExpressSheetDialog.BuildDialog(getContext()).setCallBack(new ExpressSheetDialog.IExpressSheetSelectCallBack() {
            @Override
            public void onExpressSheetSelectCallBack(ExpressSheetModel expressSheetModel) {
                if(mSettlementOrderFooterCallBack != null) {
                    mSettlementOrderFooterCallBack.onExpressSheetCallBack(expressSheetModel);

                }
                // The listener is notified first, then the local selection, label and order-number
                // input visibility are updated to match.
                selectExpressSheetModel = expressSheetModel;
                tvExpressSheet.setText(selectExpressSheetModel.getOrderChannelName());
                //面单渠道为15时显示抖音订单号输入
                if(selectExpressSheetModel.getOrderChannel()==15L){
                    cons_douyin.setVisibility(VISIBLE);
                }else {
                    cons_douyin.setVisibility(GONE);
                }
            }

            @Override
            public void onExpressSheetDataCallBack(ArrayList<ExpressSheetModel> data) {
                // The received list is stored even when empty, so the express-sheet click handler
                // can show its "no sheet" toast.
                expressSheetModelList = data;
                if (ListUtil.isNotEmpty(expressSheetModelList) && expressSheetModelList.get(0) != null) {
                    // Defaults to the first channel only when the list is non-empty and that entry
                    // is non-null; otherwise the previous selection and label stay as they were.
                    selectExpressSheetModel = expressSheetModelList.get(0);
                    
                    if (mSettlementOrderFooterCallBack != null) {
                        mSettlementOrderFooterCallBack.onExpressSheetCallBack(selectExpressSheetModel);
                    }
                    
                    tvExpressSheet.setText(selectExpressSheetModel.getOrderChannelName());
                    //面单渠道为15时显示抖音订单号输入
                    if(selectExpressSheetModel.getOrderChannel()==15L){
                        cons_douyin.setVisibility(VISIBLE);
                    }else {
                        cons_douyin.setVisibility(GONE);
                    }
                }
            }
        }).getData();
    }
    
    /**
     * Reports the agreement checkbox state, which the host can check before submitting the order.
     */
    public boolean isSelectXieyi(){
        return ctXieyi.isChecked();
    }

    /**
     * 获取协议的点击文本
     */
    private SpannableString getClickableSpan(final Context activity) {
        // The agreement string must contain 《 before 》; otherwise the computed range is invalid
        // and setSpan throws.
        String xieYiStr = activity.getString(R.string.tip_daifa_arrangement);
        // Adding 1 skips the opening bracket. For text like "read 《X》", start points at X and end
        // at 》, so only X becomes clickable and colored, with both brackets excluded.
        int start = xieYiStr.indexOf("《") + 1;
        int end = xieYiStr.indexOf("》");
        SpannableString spannableString = new SpannableString(xieYiStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the agreement page in an H5Activity using the view's context.
                getContext().startActivity(H5Activity.getIntent(getContext(), "http://m.shop.example/agreement_df", "示例网代发服务协议须知"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look: keeps the link color but removes the underline.
                // The ForegroundColorSpan added below then sets the final text color.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文字的前景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtil.parseColorOrBlack("#3A9CED"));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    //获取礼品包装信息
    private void getGiftAndPacket() {
        // Asynchronous fetch of gift and packing options, keyed by is_carefully. The result only
        // fills mGiftAndPacketModel, which the packing, gift and smart-packing actions all read.
        DataMiner dataMiner = ZData.getMiner(SettlementOrderMiners.class).getGiftAndPacket(is_carefully, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The success callback may run off the main thread, so the model is assigned
                // inside runOnUiThread, the same thread the click handlers read it from.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GiftAndPacketModel giftAndPacketModel = ((SettlementOrderMiners.GiftAndPacketEntity) miner.getData()).getResponseData();
                        // A null response keeps any model loaded earlier instead of erasing it.
                        if (giftAndPacketModel != null) {
                            mGiftAndPacketModel = giftAndPacketModel;
                        }
                    }
                });
            }
        });
        // Loads silently, without a loading indicator, because the data is not needed until the
        // user opens a picker.
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    /**
     * Public entry point that triggers the gift/packing fetch.
     */
    public void startLoad() {
        getGiftAndPacket();
    }

    /**
     * CheckedTextView does not toggle itself when clicked, so ct_xieyi is routed here to be
     * flipped by hand.
     */
    @OnClick({R2.id.rl_packing, R2.id.rl_gift, R2.id.rl_express, R2.id.rl_express_sheet,
            R2.id.rl_leave_message, R2.id.ct_xieyi, R2.id.tv_expenses_amount_title,
            R2.id.tv_service_amount_title, R2.id.rl_post_coupon,R2.id.tv_smart_packing_title2,R2.id.iv_smart_packing_right_icon })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_packing) {//包装
            // Packing and gift pickers do nothing until the gift/packing fetch has succeeded at
            // least once.
            if (mGiftAndPacketModel == null) {
                return;
            }
            // One builder chain creates the picker in PACKET mode over the shared model, forwards
            // the chosen map to the host, then lists the chosen names in the packing row.
            GiftAndPacketDialog.BuildDialog(getContext()).setData(GiftAndPacketDialog.PACKET, mGiftAndPacketModel).setOnGiftAndPacketSelectCallBack(new GiftAndPacketDialog.OnGiftAndPacketSelectCallBack() {
                @Override
                public void onGiftAndPacketSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> obj) {
                    if (mSettlementOrderFooterCallBack != null) {
                        mSettlementOrderFooterCallBack.onPackingSelect(obj);
                    }

                    showGiftAndPacketContent(tvPackingContent, obj);
                }
            }).show();
        } else if (id == R.id.rl_gift) {//赠品
            if (mGiftAndPacketModel == null) {
                return;
            }
            // Same flow as packing, but in GIFT mode, reporting through onGiftSelect and writing
            // into the gift row.
            GiftAndPacketDialog.BuildDialog(getContext()).setData(GiftAndPacketDialog.GIFT, mGiftAndPacketModel).setOnGiftAndPacketSelectCallBack(new GiftAndPacketDialog.OnGiftAndPacketSelectCallBack() {
                @Override
                public void onGiftAndPacketSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> obj) {
                    if (mSettlementOrderFooterCallBack != null) {
                        mSettlementOrderFooterCallBack.onGiftSelect(obj);
                    }

                    showGiftAndPacketContent(tvGiftContent, obj);
                }
            }).show();
        } else if (id == R.id.rl_express) {//快递
            // Checks are ordered: a missing receiver is reported before an empty express list,
            // since options only make sense for an address.
            if (noReceiver) {
                ToastUtil.show(getContext(), "请添加收件人");
                return;
            }
            if (ListUtil.isEmpty(postBeanList)) {
                ToastUtil.show(getContext(), "当前收件地址无可用快递！");
                return;
            }

            showSettlementOrderExpressDialog();
        } else if (id == R.id.rl_express_sheet) {//快递面单
            // Shows a toast here; showExpressSheetDialog repeats the empty check but returns
            // silently.
            if (ListUtil.isEmpty(expressSheetModelList)) {
                ToastUtil.show(getContext(), "无可用面单！");
                return;
            }

            showExpressSheetDialog();
        } else if (id == R.id.rl_leave_message) {//买家留言
            ZEditDialogBottom zEditDialogBottom = ZEditDialogBottom.create(getContext());
            zEditDialogBottom.setTitle("买家留言");
            zEditDialogBottom.setHint("选填，请先和商家协商一致");
            // Limits the note to 120 characters.
            zEditDialogBottom.setMaxLength(120);

            zEditDialogBottom.setOnSureClickListener(new ZEditDialogBottom.OnSureClickListener() {
                @Override
                public void onClick(View view, String content) {
                    if (mSettlementOrderFooterCallBack != null) {
                        // A blank entry is reduced to an empty string before it reaches the host,
                        // the stored copy and the label, so all three stay equal.
                        mSettlementOrderFooterCallBack.onNoteCallBack(StringUtil.emptyIfBlank(content));
                    }

                    leaveMessageStr = StringUtil.emptyIfBlank(content);
                    tvLeaveMessageContent.setText(StringUtil.emptyIfBlank(content));
                }
            });
            // Pre-fills the dialog with the last saved note so reopening it edits rather than
            // replaces.
            if (StringUtil.isNotBlank(leaveMessageStr)) {
                zEditDialogBottom.setText(leaveMessageStr);
            }
            zEditDialogBottom.show();
        } else if (id == R.id.ct_xieyi) {//同意代发协议CheckedTextView
            // Flips the checkbox state that isSelectXieyi returns.
            ctXieyi.setChecked(!ctXieyi.isChecked());
        } else if (id == R.id.tv_expenses_amount_title) {//费用tips提示
            // Static explanation dialog with only a right button; it changes no state.
            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
            zTipDialog.setTitleText("说明");
            zTipDialog.setContent("示例网代发订单下单仅展示预估运费，在 发货称重时会根据实际重量多退少补");
            zTipDialog.hideLeftButton();
            zTipDialog.setRightText("知道了");
            zTipDialog.show();
        } else if (id == R.id.tv_service_amount_title) {//服务费tips提示
            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
            zTipDialog.setTitleText("说明");
            zTipDialog.setContent("代发订单下单会收取一定的服务费");
            zTipDialog.hideLeftButton();
            zTipDialog.setRightText("知道了");
            zTipDialog.show();
        } else if (id == R.id.rl_post_coupon) {//运费优惠券
            // Opens the shipping coupon picker, which does nothing when no coupons were supplied.
            showPostCouponDialog();
        } else if (id == R.id.tv_smart_packing_title2) { // 一键智能包装
            smartPacking();
        } else if (id == R.id.iv_smart_packing_right_icon) {
            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
            zTipDialog.setTitleText("说明");
            zTipDialog.setContent("如果选择智能包装，仓库会根据实物大小选择合适的包装并多退少补");
            zTipDialog.setRightText("知道了");
            zTipDialog.show();
        }
    }

    /**
     * Last saved buyer note, already stripped to empty when blank; used to pre-fill the note
     * dialog.
     */
    private String leaveMessageStr;

    //清除数据
    public void clearData() {
        // The lists and selection are reset at once on the calling thread. Only view updates are
        // posted to the UI thread, so this may be called from a background thread.
        postBeanList.clear();
        selectPostBean = null;
        
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvPackingContent.setText("");
                tvGiftContent.setText("");
                tvLeaveMessageContent.setText("");
            }
        });
    }

    //显示赠品和包装
    private void showGiftAndPacketContent(TextView tv, HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> obj) {
        // Joins the non-null values' goods names with commas, e.g. names A and B give "A,B". Order
        // follows HashMap iteration, so it is not guaranteed to match selection order; an empty
        // map clears the row.
        StringBuilder showName = new StringBuilder();

        for (Map.Entry<String, GiftAndPacketModel.GiftAndPackBean.AllBean> entry : obj.entrySet()) {
            GiftAndPacketModel.GiftAndPackBean.AllBean item = entry.getValue();
            if (item == null) {
                continue;
            }

            // The comma is chosen by testing whether anything has been appended yet, so the first
            // name gets none.
            showName.append(StringUtil.isBlank(showName.toString()) ? item.getGoods_name() : ("," + item.getGoods_name()));
        }

        tv.setText(showName.toString());
    }

    //可选快递
    private ArrayList<BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean> postBeanList = new ArrayList<>();
    //选择快递
    private BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean selectPostBean;
    //是否没有收件人
    private boolean noReceiver;
    //运费优惠券
    private ArrayList<PostCouponBean> mPostCouponList;

    /**
     * Does nothing when the coupon list is null or empty. Otherwise the chosen coupon is passed
     * straight to the host, and the footer keeps no coupon state of its own.
     */
    private void showPostCouponDialog() {
        if (ListUtil.isNotEmpty(mPostCouponList)) {
            PostCouponDialog.BuildDialog(getContext()).setData(mPostCouponList).setCallBack(new PostCouponDialog.ICallBack() {
                @Override
                public void onPostCouponSelect(PostCouponBean postCouponBean) {
                    if (mSettlementOrderFooterCallBack != null) {
                        mSettlementOrderFooterCallBack.onPostCouponSelect(postCouponBean);
                    }
                }
            }).show();
        }
    }

    //展示选择快递dialog
    private void showSettlementOrderExpressDialog() {
        // Repeats the receiver and empty-list guards from the click handler, so the method stays
        // correct if called from elsewhere.
        if (noReceiver) {
            ToastUtil.show(getContext(), "请添加收件人");
            return;
        }
        if (ListUtil.isEmpty(postBeanList)) {
            return;
        }
        SettlementOrderExpressDialog.BuildDialog(getContext()).setData(postBeanList).setCallBack(new SettlementOrderExpressDialog.IExpressSelectCallBack() {
            @Override
            public void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean) {
                // Stores the pick locally before notifying the host. The express row is not
                // redrawn here; it changes when the host calls setBuyOtherFeeModel again.
                selectPostBean = postBean;

                if (mSettlementOrderFooterCallBack != null) {
                    mSettlementOrderFooterCallBack.onExpressCallBack(selectPostBean);
                }
            }
        }).show();
    }

    //智能包装
    private void smartPacking() {
        // Needs a loaded model, a non-null pack and a non-empty pack list; any missing piece makes
        // the tap a no-op.
        if (mGiftAndPacketModel == null) {
            return;
        }

        if (mGiftAndPacketModel.getPack() == null) {
            return;
        }

        GiftAndPacketModel.GiftAndPackBean pack = mGiftAndPacketModel.getPack();
        if (ListUtil.isEmpty(pack.getAll())) {
            return;
        }

        ArrayList<GiftAndPacketModel.GiftAndPackBean.AllBean> packList = pack.getAll();
        HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> resultMap = new HashMap<>();
        GiftAndPacketModel.GiftAndPackBean.AllBean item;

        for (int i = 0, size = packList.size(); i < size; i++) {
            item = packList.get(i);
            if (item == null) {
                continue;
            }

            // Keeps every item already checked and also selects the item named exactly "智能包装".
            // Matches are marked checked directly on the shared model, so a later packing picker
            // shows them as chosen.
            if (StringUtil.equalsNullSafe(item.getGoods_name(), "智能包装") || item.isCheck()) {
                item.setCheck(true);
                // Keys by goods id as a string, e.g. id 7 becomes "7"; duplicate ids collapse to
                // one entry.
                resultMap.put(item.getGoods_id() + "", item);
            }
        }

        // Reports the resulting map even when it is empty, then lists the names in the packing
        // row.
        if (mSettlementOrderFooterCallBack != null) {
            mSettlementOrderFooterCallBack.onPackingSelect(resultMap);
        }
        showGiftAndPacketContent(tvPackingContent, resultMap);
    }

    //设置其他费用
    public void setBuyOtherFeeModel(BatchBuyOtherFeeModel.BuyOtherFeeModel buyOtherFeeModel, BigDecimal goodsAmount,
                                    BigDecimal packingGiftAmount, BigDecimal carriageCouponAmount, ArrayList<PostCouponBean> postCouponList, BigDecimal totalAmount,
                                    boolean noReceiver) {
        // Each call replaces the previous express state; selectPostBean is cleared first so it
        // ends null when the model brings none.
        this.noReceiver = noReceiver;
        selectPostBean = null;
        mPostCouponList = postCouponList;

        //展示运费优惠券
        rlPostCoupon.setVisibility(ListUtil.isNotEmpty(postCouponList) ? View.VISIBLE : View.GONE);

        if (buyOtherFeeModel != null) {
            postBeanList = buyOtherFeeModel.getPost();
            selectPostBean = buyOtherFeeModel.getSelectPostBean();


            tvServiceAmountContent.setText(buyOtherFeeModel.getShowServiceFee().toString());

        } else {
            tvServiceAmountContent.setText("0.00");
        }

        if (selectPostBean != null) {
            // Shows price then type, e.g. show price 12.50 and type "X" give "¥12.50 X". The same
            // price fills the expenses row below.
            tvExpress.setText("¥" + selectPostBean.getShowPrice() + " " + selectPostBean.getExpress_type());
            // The description line is shown only for a non-blank description and is hidden
            // otherwise, including when nothing is selected.
            if (StringUtil.isNotBlank(selectPostBean.getDescription())) {
                tvGoodsExpressTip.setVisibility(View.VISIBLE);
                tvGoodsExpressTip.setText(selectPostBean.getDescription());
            } else {
                tvGoodsExpressTip.setVisibility(View.GONE);
            }

            tvExpensesAmountContent.setText(selectPostBean.getShowPrice().toString());
        } else {
            // With no selection the express row is emptied, which brings back its red "*" hint,
            // and the fee reads 0.00.
            tvExpress.setText("");
            tvGoodsExpressTip.setVisibility(View.GONE);
            tvExpensesAmountContent.setText("0.00");
        }


        //优惠金额
        tvCarriageCouponAmount.setText(carriageCouponAmount.toString());
        //商品金额
        tvGoodsAmountContent.setText(goodsAmount.toString());
        //包装与赠品
        tvPackingGiftAmountContent.setText(packingGiftAmount.toString());
        //总金额
        tvTotalAmountContent.setText(totalAmount.toString());

    }

    //展示面单数据
    private ExpressSheetDialog mExpressSheetDialog;
    //面单信息
    private ArrayList<ExpressSheetModel> expressSheetModelList = new ArrayList<>();
    /**
     * Opens the sheet picker only when data exists, the dialog is not already showing and a
     * selection is present. It passes the current channel in so the picker opens with it
     * preselected.
     */
    private void showExpressSheetDialog() {
        if (ListUtil.isEmpty(expressSheetModelList)) {
            return;
        }

        if (mExpressSheetDialog != null && !mExpressSheetDialog.isShowing() && selectExpressSheetModel != null) {
            mExpressSheetDialog.setSelectData(selectExpressSheetModel.getOrderChannel()).show();
        }
    }

    /**
     * Must be called before startLoad, since the request reads this value only when it is sent.
     */
    public void setIs_carefully(int is_carefully) {
        this.is_carefully = is_carefully;
    }

    /**
     * Each method reports one kind of user choice. Packing and gift maps are keyed by goods id as
     * text, and the note arrives already reduced to empty when blank.
     */
    public interface SettlementOrderFooterCallBack {
        //快递面单选择回调
        void onExpressSheetCallBack(ExpressSheetModel expressSheetModel);

        //快递选择回调
        void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean);

        //包装选择回调
        void onPackingSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> selectMap);

        //赠品选择回调
        void onGiftSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> selectMap);

        //买家留言回调
        void onNoteCallBack(String note);

        /**
         * Receives the coupon chosen in the shipping coupon picker; the footer stores no
         * selection, so the host must apply it.
         */
        void onPostCouponSelect(PostCouponBean postCouponBean);
    }
}

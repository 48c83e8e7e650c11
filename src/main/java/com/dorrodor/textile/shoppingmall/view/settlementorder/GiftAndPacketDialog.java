/*
 * Shows a bottom-anchored dialog for choosing packaging or gift goods from a GiftAndPacketModel,
 * with a horizontal row of category tabs above a vertical goods list. setData picks the pack or
 * gift section by type, prepends an "all" tab when none exists and builds both adapters, so it
 * must run before the lists can show anything. curGcId is shared: tab clicks write it, and
 * getCurContentList filters allContent by it for the goods adapter. Each row edits its bean in
 * place. Confirm gathers the checked beans from every category and passes them to the callback.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GiftAndPacketModel;
import com.dorrodor.textile.shoppingmall.view.cart.AmountDialog;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class GiftAndPacketDialog extends DialogView implements View.OnClickListener {

    /**
     * Values for setData's type. Any value other than PACKET, GIFT included, takes the gift branch
     * both in setData and in onClick.
     */
    public static final int PACKET = 1;
    public static final int GIFT = 2;
    TextView tvTitle;
    ZRecyclerView rcvTitle;
    ZRecyclerView rcvContent;
    private ArrayList<GiftAndPacketModel.GiftAndPackBean.HeadBean> head = new ArrayList<>();
    private ArrayList<GiftAndPacketModel.GiftAndPackBean.AllBean> allContent = new ArrayList<>();
    private RecyclerViewBaseAdapter<GiftAndPacketModel.GiftAndPackBean.HeadBean, SimpleViewHolder> headAdapter;
    private RecyclerViewBaseAdapter<GiftAndPacketModel.GiftAndPackBean.AllBean, SimpleViewHolder> contentAdapter;
    /**
     * Id of the selected tab; the literal "all" turns filtering off. setData does not reset it, so
     * a repeat call keeps the previous tab.
     */
    private String curGcId = "all";

    /**
     * For "all" this returns allContent itself, not a copy. Otherwise it builds a new list of the
     * beans whose gc_id, turned into text, equals curGcId. For example, curGcId "12" keeps a bean
     * with gc_id 12.
     */
    private ArrayList<GiftAndPacketModel.GiftAndPackBean.AllBean> getCurContentList() {
        if (curGcId.equals("all")) {
            return allContent;
        }

        ArrayList<GiftAndPacketModel.GiftAndPackBean.AllBean> curAll = new ArrayList<>();
        int size = ListUtil.size(allContent);
        for (int i = 0; i < size; i++) {
            GiftAndPacketModel.GiftAndPackBean.AllBean dataBean = allContent.get(i);
            if (curGcId.equals("" + dataBean.getGc_id())) {
                curAll.add(dataBean);
            }
        }
        return curAll;
    }


    public GiftAndPacketDialog(Context context, int theme, View view) {
        super(context, theme, view);
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_sure).setOnClickListener(this);

        tvTitle = (TextView) ViewUtil.findView(view, R.id.tv_title);
        rcvTitle = ViewUtil.findView(view, R.id.rcv_title);
        rcvContent = ViewUtil.findView(view, R.id.rcv_content);


    }

    public static GiftAndPacketDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.gif_and_packet_dialog, null);
        GiftAndPacketDialog dialogView = new GiftAndPacketDialog(context, R.style.DialogThemeDefalut, view);
        dialogView.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialogView.setGravity(Gravity.BOTTOM);
        return dialogView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm needs at least one checked bean; otherwise it shows a toast that depends on type
        // and keeps the dialog open.
        if (id == R.id.tv_sure) {
            HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> selectMap = getSelectGoodsMap();
            if (selectMap == null || selectMap.size() == 0) {
                if (type == PACKET)
                    ToastUtil.show(context, "\u8bf7\u9009\u62e9\u5305\u88c5\uff01");
                else
                    ToastUtil.show(context, "\u8bf7\u9009\u62e9\u8d60\u54c1\uff01");
                return;
            }

            if (mOnGiftAndPacketSelectCallBack != null) {
                mOnGiftAndPacketSelectCallBack.onGiftAndPacketSelect(selectMap);
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Scans allContent rather than the filtered list, so beans checked under other tabs are
     * included. Keys are goods_id as text, so a second checked bean with the same goods_id
     * replaces the first. Null beans are skipped.
     */
    private HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> getSelectGoodsMap() {
        HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> selectGoodsMap = new HashMap<>();
        for (GiftAndPacketModel.GiftAndPackBean.AllBean bean : allContent) {
            if (bean == null)
                continue;
            if (bean.isCheck()) {
                selectGoodsMap.put("" + bean.getGoods_id(), bean);
            }
        }
        return selectGoodsMap;
    }

    /**
     * Set by setData. It is 0 before that, and onClick treats 0 like GIFT.
     */
    private int type;

    public GiftAndPacketDialog setData(int type, GiftAndPacketModel data) {
        this.type = type;
        if (data != null) {
            GiftAndPacketModel.GiftAndPackBean giftAndPackBean = null;
            if (type == PACKET) {
                tvTitle.setText("\u9009\u62e9\u5305\u88c5");
                giftAndPackBean = data.getPack();
            } else {
                tvTitle.setText("\u9009\u62e9\u8d60\u54c1");
                giftAndPackBean = data.getGift();
            }
            if (giftAndPackBean != null) {
                // head is the model's own list, so the "all" tab added below is stored in the
                // model. A second setData with the same model finds that tab and does not add
                // another.
                head = giftAndPackBean.getHead();


                GiftAndPacketModel.GiftAndPackBean.HeadBean headBean = new GiftAndPacketModel.GiftAndPackBean.HeadBean();
                boolean isAdd = true;
                // Checks every header for an existing "all" id; null entries are skipped.
                for (GiftAndPacketModel.GiftAndPackBean.HeadBean headBean1 : giftAndPackBean.getHead()) {
                    if (headBean1 == null)
                        continue;

                    if ("all".equals(headBean1.getGc_id())) {
                        isAdd = false;
                    }
                }
                if (isAdd) {//添加“全部”
                    headBean.setGc_id("all");
                    headBean.setGc_name("\u5168\u90e8");
                    head.add(0, headBean);
                }


                // The header adapter is built before allContent is replaced, but tab clicks read
                // contentAdapter only later, after initContent has assigned it.
                initHeader();

                allContent = giftAndPackBean.getAll();
                initContent();
            }
        }

        return this;
    }

    /**
     * Creates a new adapter on each call, fills it with head and lays the tabs out horizontally.
     */
    private void initHeader() {
        headAdapter = new RecyclerViewBaseAdapter<GiftAndPacketModel.GiftAndPackBean.HeadBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_gift_and_packet_title_dialog, null);
                // Wrap-content size in both directions, so each tab is only as wide as its name.
                ViewGroup.LayoutParams lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final GiftAndPacketModel.GiftAndPackBean.HeadBean headBean, int position) throws ParseException {
                TextView title = holder.itemView.findViewById(R.id.tv_title);
                title.setText(headBean.getGc_name());
                // Shows as selected the tab whose id equals curGcId; at first that is the "all"
                // tab.
                if (curGcId.equals(headBean.getGc_id())) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tab id, redraws the tabs so only the new one shows as
                        // selected, then replaces the goods list with that category's beans.
                        curGcId = headBean.getGc_id();
                        notifyDataSetChanged();
                        contentAdapter.dataSetAndNotify(getCurContentList());
                    }
                });
            }
        };
        rcvTitle.setAdapter(headAdapter);
        RecyclerViewUtil.setHorizontalListLayout(rcvTitle, 0);
        headAdapter.dataSetAndNotify(head);
    }


    /**
     * Creates the goods adapter; each row binds to one bean from the current category and writes
     * user edits straight into it.
     */
    private void initContent() {
        contentAdapter = new RecyclerViewBaseAdapter<GiftAndPacketModel.GiftAndPackBean.AllBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_gift_and_packet_content_dialog, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final GiftAndPacketModel.GiftAndPackBean.AllBean contentBean, int position) throws ParseException {

                final CheckedTextView ct_goods = holder.itemView.findViewById(R.id.ct_goods);
                ct_goods.setChecked(contentBean.isCheck());
                ct_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles from the view's current state and stores it in the bean without
                        // a redraw. Because the beans persist in allContent, checks survive tab
                        // switches.
                        boolean checked = !ct_goods.isChecked();
                        ct_goods.setChecked(checked);
                        contentBean.setCheck(checked);
                    }
                });


                ZImageView iv_goods_image = holder.itemView.findViewById(R.id.iv_goods_image);

                TextView tv_goods_name = holder.itemView.findViewById(R.id.tv_goods_name);
                final TextView tv_price = holder.itemView.findViewById(R.id.tv_price);

                final CountView3 count_view = (CountView3) holder.itemView.findViewById(R.id.count_view);

                // The count starts from the bean's num and is capped at goods_storage; changes are
                // written back to the bean.
                count_view.setCount(contentBean.getNum());
                count_view.setMax(contentBean.getGoods_storage());
                count_view.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        count_view.setCount(count);
                        contentBean.setNum(count);
                    }
                });
                // Tapping the number opens AmountDialog, prefilled with the current num and the
                // same stock cap. Only STATUS_SURE applies the value, and the dialog closes either
                // way.
                count_view.findViewById(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AmountDialog amountDialog = new AmountDialog(context);
                        amountDialog.setOnAmountChangeListener(new AmountDialog.OnAmountDialogListener() {
                            @Override
                            public void amountDialogListener(@AmountDialog.AmountDialogStatus int status, int num) {
                                if (status == AmountDialog.STATUS_SURE) {
                                    count_view.setCount(num);
                                    contentBean.setNum(num);
                                }
                                amountDialog.dismiss();
                            }
                        });
                        amountDialog.setAmount(contentBean.getNum());
                        amountDialog.setMaxNum(contentBean.getGoods_storage());

                        amountDialog.show();
                    }
                });

                tv_goods_name.setText(contentBean.getGoods_name());
                iv_goods_image.load(contentBean.getGoods_image());
                // Opens PreviewImageActivity at position 0 with the goods image as its only
                // thumbnail; nothing happens when the image string is empty.
                iv_goods_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contentBean != null) {
                            String goods_image = contentBean.getGoods_image();
                            String goods_name = contentBean.getGoods_name();
                            if (StringUtil.isNotEmpty(goods_image)) {
                                ArrayList<String> thumbImageUrls = new ArrayList<>();
                                thumbImageUrls.add(goods_image);
                                ArrayList<String> originImageUrls = new ArrayList<>();
                                if (StringUtil.isNotEmpty(goods_name)) {
                                    originImageUrls.add(goods_name);
                                }
                                getDialog().getContext().startActivity(PreviewImageActivity.createThumbnailsIntent(getDialog().getContext(), thumbImageUrls, originImageUrls, 0));
                            }
                        }
                    }
                });

                tv_price.setText(contentBean.getShowGoodsPrice().toString());


            }
        };
        rcvContent.setAdapter(contentAdapter);
        RecyclerViewUtil.setVerticalListLayout(rcvContent, 0);
        // An empty category leaves the goods adapter without data.
        if (ListUtil.isNotEmpty(getCurContentList())) {
            contentAdapter.dataSetAndNotify(getCurContentList());
        }
    }


    /**
     * Optional; when it is absent, confirm still dismisses.
     */
    private OnGiftAndPacketSelectCallBack mOnGiftAndPacketSelectCallBack;

    public GiftAndPacketDialog setOnGiftAndPacketSelectCallBack(OnGiftAndPacketSelectCallBack callBack) {
        this.mOnGiftAndPacketSelectCallBack = callBack;
        return this;
    }

    /**
     * Receives the checked beans keyed by goods_id as text, each with num holding the chosen
     * quantity.
     */
    public interface OnGiftAndPacketSelectCallBack {
        void onGiftAndPacketSelect(HashMap<String, GiftAndPacketModel.GiftAndPackBean.AllBean> data);
    }
}

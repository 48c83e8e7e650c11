/*
 * Renders one cart row for a CartGoods and, when the row is the first or last of its store's
 * range, that store's header or its divider and activities footer. The quantity can change through
 * the CountView stepper or through a reused AmountDialog opened by tapping the count text; both
 * write the new count into the bound CartGoods and report countChanged with the row position.
 * Store and goods check toggles, spec edit and delete are forwarded to the OnActionCallBack, which
 * receives the new state to apply to the models. binData sets the fields that every handler reads.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.cart.CartGoods;
import com.dorrodor.textile.shoppingmall.model.cart.CartStore;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.CountView;

public class CartItemView extends LinearLayout {
    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.count_view)
    CountView countView;
    @BindView(R.id.LL_store)
    RelativeLayout LLStore;
    @BindView(R.id.tv_store_vouchers)
    TextView tvStoreVouchers;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.iv_goods_vip_price)
    ImageView ivGoodsVipPrice;
    @BindView(R.id.ct_goods)
    CheckedTextView ctGoods;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ct_store)
    CheckedTextView ctStore;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_activities)
    TextView tvActivities;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Item, position and store from the latest binData; the row's listeners and the dialog
     * listener read these fields when they fire, so a rebound row acts on its new item.
     */
    private CartGoods cartGoods;
    private int position;


    /**
     * Created on the first tap on the count text and reused for the life of this view.
     */
    AmountDialog amountDialog;
    private OnActionCallBack onActionCallBack;
    private CartStore cartStore;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;

    public CartItemView(Context context) {
        this(context, null);
    }

    public CartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.item_shopping_cart, this);
        ButterKnife.bind(this);
        // Looked up by hand rather than bound; binData styles it for every item.
        tvGoodsTitle = findViewById(R.id.tv_goods_title);
    }


    private TextView tvGoodsTitle;

    private void showCountDialog() {
        if (amountDialog == null) {
            amountDialog = new AmountDialog(getContext());
            amountDialog.setOnAmountChangeListener(new AmountDialog.OnAmountDialogListener() {
                @Override
                public void amountDialogListener(@AmountDialog.AmountDialogStatus int status, int amount) {
                    // Only a confirm changes anything; a cancel falls through to dismiss.
                    if (status == AmountDialog.STATUS_SURE) {
                        // The dialog's own maxNum is never set, so the cart limit is applied only
                        // here. The test is inclusive: with the max of 9999, entering 9999 is
                        // accepted, but 10000 shows the limit hint.
                        if (countView.getMax() >= amount) {
                            // The displayed count and the model are updated together, then the
                            // owner is told which position changed.
                            countView.setCount(amount);
                            cartGoods.setGoods_num(amount);
                            if (onActionCallBack != null) {
                                onActionCallBack.countChanged(position);
                            }
                        } else {
                            CharSequence limitHint = countView.getMaxHint();
                            // Falls back to a fixed text when the CountView hint is null or
                            // StringUtil.isNotEmpty rejects it.
                            CharSequence maxHint = limitHint == null || !StringUtil.isNotEmpty(limitHint.toString()) ? "超出最大限购数量" : limitHint;
                            ToastUtil.show(getContext(), maxHint);
                        }
                    }
                    // Every status ends in dismiss, including the STATUS_CANCLE the dialog sends
                    // from its own dismiss listener when this call closes it.
                    amountDialog.dismiss();
                }
            });
        }
        // The dialog text is reloaded from the model on each opening, so a value typed but not
        // confirmed earlier is discarded.
        amountDialog.setAmount(cartGoods.getGoods_num());
        amountDialog.show();
    }

    public void binData(int position, final CartGoods cartGoods, final CartStore cartStore) {
        this.position = position;
        this.cartGoods = cartGoods;
        this.cartStore = cartStore;
        // Optional parts are hidden first so that a header or footer from a previously bound item
        // does not remain; each is then shown only on its matching position.
        divider.setVisibility(GONE);
        rlActivity.setVisibility(GONE);
        LLStore.setVisibility(GONE);
        if (cartStore != null) {
            // Example: a store with startPosition 3 and endPosition 5 shows its header on row 3,
            // its divider on row 5 and neither on row 4; a one-row store shows both.
            if (cartStore.startPosition == this.position) {
                LLStore.setVisibility(VISIBLE);
                tvStoreName.setText(cartStore.getStore_name());
                // This listener replaces the one ButterKnife attached for tv_store_name, so a tap
                // opens the store page instead of reaching onViewClicked.
                tvStoreName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(StoreDetailActivity.getIntent(getContext(), cartStore.getStore_id()));
                    }
                });
                // The vouchers label shows only when the store has at least one voucher, and the
                // store check mirrors isAllChecked.
                tvStoreVouchers.setVisibility(ListUtil.isNotEmpty(cartStore.getVouchers()) ? VISIBLE : GONE);
                ctStore.setChecked(cartStore.isAllChecked());
            }

            if (cartStore.endPosition == this.position) {
                divider.setVisibility(VISIBLE);
                if (StringUtil.isNotEmpty(cartStore.getActivitys())) {
                    rlActivity.setVisibility(VISIBLE);
                    tvActivities.setText(cartStore.getActivitys());
                }
            }
        }
        ivGoodsImage.load(this.cartGoods.getGoods_image_url());
        ivGoodsImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), CartItemView.this.cartGoods.getGoods_id()));
            }
        });
        tvGoodsName.setText(this.cartGoods.getGoods_name());

        // Three badge styles: is_yuncang wins over is_daifa, and an item with neither flag gets
        // the third.
        if (cartGoods.isIs_yuncang()) {
            tvGoodsTitle.setText("云仓严选");
            tvGoodsTitle.setBackgroundResource(R.drawable.bg_shopping_cart_yuncang);
            tvGoodsTitle.setTextColor(Color.parseColor("#8B572A"));
        } else {
            if (cartGoods.isIs_daifa()) {
                tvGoodsTitle.setText("示例商城代发");
                tvGoodsTitle.setBackgroundResource(R.drawable.bg_shopping_cart_vender);
                tvGoodsTitle.setTextColor(Color.parseColor("#FF2D51"));
            } else {
                tvGoodsTitle.setText("厂家直发");
                tvGoodsTitle.setBackgroundResource(R.drawable.bg_shopping_cart_zhifa);
                tvGoodsTitle.setTextColor(Color.parseColor("#8B572A"));
            }
        }

        // The price is shown as the model returns it, with only the currency sign added.
        tvGoodsPrice.setText("¥" + this.cartGoods.getGoods_price());

        if (this.cartGoods.isHas_vip_price()) {
            ivGoodsVipPrice.setVisibility(VISIBLE);
        } else {
            ivGoodsVipPrice.setVisibility(GONE);
        }


        tvGoodsSpec.setText(this.cartGoods.getGoods_subname());

        // The listener from an earlier bind is detached while the stored count is loaded, so
        // setCount cannot report it through that listener as a change.
        countView.setOnCountChangedListener(null);
        countView.setCount(this.cartGoods.getGoods_num());
        // This limit of 9999 is also what the dialog's confirm check compares against, since the
        // dialog keeps no maximum of its own.
        countView.setMax(9999);
        countView.setMaxHint("单次最多可购买9999");
        // Only a tap on the count text inside the CountView opens the dialog.
        countView.findViewById(R.id.tv_count).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountDialog();
            }
        });
        countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                // Stepper changes write straight into the bound CartGoods before the owner is
                // notified.
                CartItemView.this.cartGoods.setGoods_num(count);
                if (onActionCallBack != null) {
                    onActionCallBack.countChanged(position);
                }
            }
        });
        ctGoods.setChecked(this.cartGoods.isChecked());
    }

    @OnClick({R.id.ct_store, R.id.tv_store_name, R.id.tv_store_vouchers, R.id.ct_goods, R.id.iv_edit, R.id.iv_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each toggle flips the view's own checked state and reports the new value; the models are
        // not changed here.
        if (id == R.id.ct_store) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            boolean currentCheck = !checkedTextView.isChecked();
            checkedTextView.setChecked(currentCheck);
            if (onActionCallBack != null) {
                onActionCallBack.checkedStore(cartStore, currentCheck);
            }
        } else if (id != R.id.tv_store_name && id != R.id.tv_store_vouchers) {
            if (id == R.id.ct_goods) {
                CheckedTextView checkedTextViewGoods = (CheckedTextView) view;
                boolean currentCheckedGoods = !checkedTextViewGoods.isChecked();
                checkedTextViewGoods.setChecked(currentCheckedGoods);
                if (onActionCallBack != null) {
                    onActionCallBack.checkedGoods(position, currentCheckedGoods);
                }
            } else if (id == R.id.iv_edit) {
                // Edit and delete pass the bound item and its position; both are skipped when no
                // callback is set.
                if (onActionCallBack != null) {
                    onActionCallBack.editGoodsSpec(position, cartGoods);
                }
            } else if (id == R.id.iv_del) {
                if (onActionCallBack != null) {
                    onActionCallBack.delGoods(position, cartGoods);
                }
            }
        }
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    /**
     * Implemented by the list owner; positions are those given to binData, and checkedStore gets
     * the CartStore of the row's binData, which is null for a row bound without one.
     */
    public interface OnActionCallBack {
        void checkedStore(CartStore cartStore, boolean checked);

        void checkedGoods(int position, boolean checked);

        void editGoodsSpec(int position, CartGoods cartGoods);

        void delGoods(int position, CartGoods cartGoods);

        void countChanged(int position);
    }
}

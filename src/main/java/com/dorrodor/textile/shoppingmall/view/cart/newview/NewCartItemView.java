/*
 * Renders one goods row of a shopping-cart list and turns taps on it into calls on an
 * OnActionCallBack. binData stores the row position, the goods and its store, fills text, image,
 * tags and price, then calls initCountView and initGoodsState, which set up the quantity stepper
 * and grey out goods that cannot be ordered. Rows whose position equals the store's start or end
 * position also show the store header or the bottom dividers. Check, spec, delete, collect and
 * quantity changes are only reported through the callback. Opening the goods or store page and the
 * image search are started directly from this view.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.view.cart.AmountDialog;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;

import java.util.List;

/**
 * Vertical LinearLayout that inflates item_shopping_cart_new into itself; the annotated fields are
 * only usable after ButterKnife.bind in the constructor has run.
 */
public class NewCartItemView extends LinearLayout {
    @BindView(R.id.ct_store)
    CheckedTextView      ctStore;
    @BindView(R.id.tv_store_name)
    TextView             tvStoreName;
    @BindView(R.id.tv_can_not_order)
    TextView             tv_can_not_order;
    @BindView(R.id.LL_store)
    RelativeLayout       LLStore;
    @BindView(R.id.ct_goods)
    CheckedTextView      ctGoods;
    @BindView(R.id.iv_goods_image)
    ZImageView           ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView             tvGoodsName;
    @BindView(R.id.tv_goods_spec)
    TextView             tvGoodsSpec;
    @BindView(R.id.tv_goods_price_title)
    TextView             tvGoodsPriceTitle;
    @BindView(R.id.tv_goods_price)
    TextView             tvGoodsPrice;
    @BindView(R.id.count_view)
    CountView3            countView;
    @BindView(R.id.iv_goods_vip_price)
    ImageView            ivGoodsVipPrice;//vip价格图标
    @BindView(R.id.top_split)
    View                 topSplit;
    @BindView(R.id.bottom_split)
    View                 bottomSplit;
    @BindView(R.id.bottom_split2)
    View                 bottomSplit2;
    @BindView(R.id.fl_tags)
    FlowLayout           fl_tag;
    @BindView(R.id.rl_goods_error_status)
    RelativeLayout       rlGoodsErrorStatus;
    @BindView(R.id.tv_goods_error_status)
    TextView             tvGoodsErrorStatus;


    /**
     * When null, every tap that reports through the callback does nothing, including the check
     * boxes, which then keep their state.
     */
    private OnActionCallBack                            onActionCallBack;
    /**
     * Kept from binData but not read anywhere in this class.
     */
    private NewShoppingCartListView                     parent;
    /**
     * Index handed back to the callback; listeners read this field when they fire, so a later
     * binData call changes which position they report.
     */
    private int                                         position;
    private NewCartModel.CartStoreBean.CartGoodsBean    cartGoods;
    /**
     * May be null; the store header, the dividers, the store-check tap and the all-error lock are
     * then skipped, but a store-name tap still reads it.
     */
    private NewCartModel.CartStoreBean                  cartStore;

    public NewCartItemView(Context context) {
        this(context, null);
    }

    /**
     * Inflation has to come before ButterKnife.bind, because binding looks the child views up by
     * id inside this layout.
     */
    public NewCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout.inflate(context, R.layout.item_shopping_cart_new, this);
        ButterKnife.bind(this);
    }


    /**
     * Runs on every binData, so the listeners are replaced each time rather than added on top of
     * the old ones.
     */
    private void initCountView() {
        // Tapping the number opens the amount dialog instead of changing the count directly.
        countView.findViewById(R.id.tv_count).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountDialog();
            }
        });

        countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                // Stepper changes are only forwarded; the bound goods object is not updated here.
                if (onActionCallBack != null) {
                    onActionCallBack.countChanged(count, position);
                }
            }
        });

        // Comes after the listeners are set, so any count event caused by setCount goes to the
        // listener above with the current position.
        countView.setCount(cartGoods.getGoods_num());
    }

    /**
     * Resets every control to its enabled, visible state first, so a row that was earlier bound to
     * an error item does not stay greyed out. The branches are checked in order (deleted,
     * off-shelf, cannot buy, low stock), so only the first matching state is applied.
     */
    private void initGoodsState() {
        rlGoodsErrorStatus.setVisibility(GONE);
        countView.setVisibility(View.VISIBLE);
        tvGoodsPriceTitle.setEnabled(true);
        tvGoodsPrice.setEnabled(true);
        tvGoodsName.setEnabled(true);
        ctGoods.setEnabled(true);
        ctStore.setEnabled(true);
        // The label is made visible again because the cannot-buy branch hides it.
        tvGoodsErrorStatus.setVisibility(VISIBLE);
        // The store check box is disabled only when the store reports that all its goods are in
        // error; otherwise it stays enabled even if this goods item is disabled.
        if(cartStore != null && cartStore.isAllGoodsError()){
            ctStore.setEnabled(false);
        }
        // Deleted and off-shelf goods also hide the stepper and grey out the name; the later two
        // states leave the stepper and the name active.
        if (cartGoods.isDelete()) {
            rlGoodsErrorStatus.setVisibility(VISIBLE);
            tvGoodsErrorStatus.setText("已删除");
            countView.setVisibility(View.GONE);
            tvGoodsName.setEnabled(false);
            tvGoodsPriceTitle.setEnabled(false);
            tvGoodsPrice.setEnabled(false);
            ctGoods.setEnabled(false);
        } else if (cartGoods.isXiajia()) {
            // Off-shelf goods get the same treatment as deleted ones, with a different label.
            rlGoodsErrorStatus.setVisibility(VISIBLE);
            tvGoodsErrorStatus.setText("已下架");
            countView.setVisibility(View.GONE);
            tvGoodsName.setEnabled(false);
            tvGoodsPriceTitle.setEnabled(false);
            tvGoodsPrice.setEnabled(false);
            ctGoods.setEnabled(false);
        } else if (cartGoods.isCanNotBuy()) {
            // Shows the error area without any label text, but still disables the price and the
            // goods check box.
            rlGoodsErrorStatus.setVisibility(VISIBLE);
            tvGoodsErrorStatus.setVisibility(GONE);
            tvGoodsPriceTitle.setEnabled(false);
            tvGoodsPrice.setEnabled(false);
            ctGoods.setEnabled(false);
        } else if (cartGoods.isLowStocks()) {
            // Low stock keeps the stepper visible, so the quantity can still be changed while the
            // check box is disabled.
            rlGoodsErrorStatus.setVisibility(VISIBLE);
            tvGoodsErrorStatus.setText("库存不足");
            tvGoodsPriceTitle.setEnabled(false);
            tvGoodsPrice.setEnabled(false);
            ctGoods.setEnabled(false);
        }
    }

    /**
     * Rebuilds the tag strip from scratch; a null or empty list hides the strip without removing
     * the old child views.
     */
    private void initTas(List<String> tas) {
        if (ListUtil.isNotEmpty(tas)) {
            // Clears tags from any earlier binding before adding new ones, so tags do not pile up.
            fl_tag.removeAllViews();
            fl_tag.setVisibility(VISIBLE);
            for (int i = 0; i < tas.size(); i++) {
                String tag = tas.get(i);
                View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_shopping_cart_tag_view, null);
                SimpleDraweeView zImage = (SimpleDraweeView) tagView.findViewById(R.id.zImage);
                // 5 dp converted to pixels and used as left, top and right margins of each tag;
                // the bottom margin is 0.
                int margetDpValue = DensityUtil.dip2px(getContext(), 5.0F);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(margetDpValue, margetDpValue, margetDpValue, 0);
                tagView.setLayoutParams(params);
                fl_tag.addView(tagView);
                // Passes the tag string and a 15 dp pixel size to UitlsToos.setControllerListener
                // together with the tag's image view.
                UitlsToos.setControllerListener(zImage, tag, DensityUtil.dip2px(getContext(), 15.0F));
            }
        } else {
            fl_tag.setVisibility(GONE);
        }
    }

    /**
     * Created on first use and reused afterwards, so the listener set at creation must read
     * position from the field, not capture it.
     */
    AmountDialog amountDialog;

    private void showCountDialog() {
        if (amountDialog == null) {
            amountDialog = new AmountDialog(getContext());
            amountDialog.setOnAmountChangeListener(new AmountDialog.OnAmountDialogListener() {
                @Override
                public void amountDialogListener(@AmountDialog.AmountDialogStatus int status, int amount) {
                    // Only a confirm status reports the amount, and only to the callback; the
                    // stepper itself is not updated here.
                    if (status == AmountDialog.STATUS_SURE) {
                        if (onActionCallBack != null) {
                            onActionCallBack.countChanged(amount, position);
                        }
                    }
                    // The dialog is dismissed whatever the status is.
                    amountDialog.dismiss();
                }
            });
        }
        // Refreshed on every opening, so the dialog starts from the bound goods' current number,
        // not the last amount typed.
        amountDialog.setAmount(cartGoods.getGoods_num());
        amountDialog.show();
    }

    /**
     * Must be called before any tap or dialog, since the handlers read cartGoods and cartStore
     * without null checks on the goods.
     */
    public void binData(NewShoppingCartListView parent, int position, NewCartModel.CartStoreBean.CartGoodsBean cartGoods, NewCartModel.CartStoreBean cartStore) {
        this.position = position;
        this.cartGoods = cartGoods;
        this.cartStore = cartStore;
        this.parent = parent;
        // Header and dividers start hidden, so this view keeps none of them from an earlier
        // binding.
        topSplit.setVisibility(View.GONE);
        bottomSplit.setVisibility(View.GONE);
        bottomSplit2.setVisibility(View.GONE);
        LLStore.setVisibility(View.GONE);

        if (this.cartStore != null) {
            // Example: a store spanning rows 3 to 5 shows its header only at row 3 and its bottom
            // dividers only at row 5; row 4 shows neither. A one-item store has equal start and
            // end and shows both.
            if (this.cartStore.startPosition == this.position) { //获取需要title的item的pos.
                topSplit.setVisibility(View.VISIBLE);
                LLStore.setVisibility(View.VISIBLE);
                tvStoreName.setText(this.cartStore.getStore_name());
                ctStore.setChecked(this.cartStore.isAllChecked());
                // The cannot-order note is hidden only when getIs_buy() is 0; any other value
                // shows it.
                tv_can_not_order.setVisibility(this.cartStore.getIs_buy() == 0 ? View.GONE : View.VISIBLE);
            }

            if (this.cartStore.endPosition == this.position) {
                bottomSplit.setVisibility(View.VISIBLE);
                bottomSplit2.setVisibility(View.VISIBLE);
            }
        }


        ivGoodsImage.load(this.cartGoods.getGoods_image_url());
        tvGoodsName.setText(this.cartGoods.getSpu_name());
        initTas(this.cartGoods.getTags());
        // A non-empty price string wins; otherwise the numeric show price is printed with
        // toString.
        if(StringUtil.isNotEmpty(this.cartGoods.getGoods_price_str())){
           tvGoodsPrice.setText(this.cartGoods.getGoods_price_str());
        } else{
           tvGoodsPrice.setText(this.cartGoods.getShowGoodsPrice().toString());
        }


        if(this.cartGoods.isShowVipIcon()){
            ivGoodsVipPrice.setVisibility(VISIBLE);
        } else {
            ivGoodsVipPrice.setVisibility(GONE);
        }

        // A blank spec shows the placeholder text.
        tvGoodsSpec.setText(StringUtil.isBlank(this.cartGoods.getGoods_spec()) ? "请选择" : this.cartGoods.getGoods_spec());
        ctGoods.setChecked(this.cartGoods.isGoodsCheck());

        // initGoodsState must run after initCountView, because it may hide the stepper that
        // initCountView just set up.
        initCountView();
        initGoodsState();
    }


    /**
     * Handles the nine clickable views bound by NewCartItemView_ViewBinding.
     */
    @OnClick({R.id.ct_store, R.id.ct_goods, R.id.tv_goods_spec, R.id.ll_delete, R.id.ll_collect, R.id.rl_goods_error_status, R.id.iv_goods_image, R.id.tv_goods_name, R.id.tv_store_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ct_store) {
            // The new state is only proposed; the box is toggled only when the callback returns
            // true, so the callback can refuse a check.
            boolean isChecked = !this.ctStore.isChecked();
            // Without a callback or a store the tap is ignored and the box is left as it is.
            if (onActionCallBack != null && cartStore != null) {
                boolean result = onActionCallBack.checkedStore(cartStore, isChecked);
                if (result) {
                    ((CheckedTextView) view).setChecked(isChecked);
                }
            }
        } else if (id == R.id.ct_goods) {
            // Same accept-or-refuse pattern as the store box, reported by row position.
            boolean isChecked2 = !this.ctGoods.isChecked();
            if (onActionCallBack != null) {
                boolean result = onActionCallBack.checkedGoods(position, isChecked2);
                if (result) {
                    ((CheckedTextView) view).setChecked(isChecked2);
                }
            }
        } else if (id == R.id.tv_goods_spec) {
            if (onActionCallBack != null) {
                onActionCallBack.editGoodsSpec(position, cartGoods);
            }
        } else if (id == R.id.ll_delete) {
            if (onActionCallBack != null) {
                onActionCallBack.delGoods(cartGoods);
            }
        } else if (id == R.id.ll_collect) {
            if (onActionCallBack != null) {
                onActionCallBack.collectGoods(cartGoods);
            }
        } else if (id == R.id.rl_goods_error_status) {
            // Tapping the error area starts an image search with this goods' image URL.
            ActivityFunction.searchGoodsByImage(getContext(),cartGoods.getGoods_image_url());
        } else if (id == R.id.iv_goods_image || id == R.id.tv_goods_name) {
            // The goods id is turned into a string by appending an empty string.
            getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), cartGoods.getGoods_id() + ""));
        } else if (id == R.id.tv_store_name) {
            // A store state of 0 shows a toast and does not open the store page.
            if (this.cartStore.getStore_state() == 0) {
                ToastUtil.show(getContext(), "该店铺已关闭！");
                return;
            }
            getContext().startActivity(StoreDetailActivity.getIntent(getContext(), this.cartStore.getStore_id() + ""));
        }
    }


    /**
     * Can be set before or after binData; handlers read the field only when they fire.
     */
    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {

        this.onActionCallBack = onActionCallBack;
    }

    /**
     * Implemented by the list owner; the two check methods return whether the new check state
     * should be shown.
     */
    public interface OnActionCallBack {

        /**
         * Return true to let the store box take isChecked; false leaves it unchanged.
         */
        boolean checkedStore(NewCartModel.CartStoreBean cartStore, boolean isChecked);

        /**
         * pos is the row position from binData; return true to apply isChecked2 to the goods box.
         */
        boolean checkedGoods(int pos, boolean isChecked);

        void editGoodsSpec(int pos, NewCartModel.CartStoreBean.CartGoodsBean cartGoods);

        void delGoods(NewCartModel.CartStoreBean.CartGoodsBean cartGoods);

        void collectGoods(NewCartModel.CartStoreBean.CartGoodsBean cartGoods);

        /**
         * Called both from stepper changes and from a confirmed amount dialog, with the same
         * position.
         */
        void countChanged(int count, int pos);
    }
}

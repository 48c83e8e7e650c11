/*
 * Shows a paged, pull-to-refresh list of coupons of one type as cards. The type decides whether
 * each card's text is marked selected and which used or expired badge it shows. Every card opens a
 * dialog with fixed usage rules. setPosition sets the type that both request builders send. A
 * request sets requestPage, and getDataFromMiner copies it to pageIndex, takes the list out of the
 * nested response, and decides from the page size whether more data exists. Both request builders
 * turn automatic message display off.
 */
package com.dorrodor.textile.user.view.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.coupon.PostCouponModel;
import com.dorrodor.textile.user.service.CouponMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class PostCouponListView extends PTRListDataView<PostCouponModel.CouponBean.DataBean> {

    /**
     * Set in getDataFromMiner from the size of the page just read, and returned by hasMoreData.
     */
    private boolean hasMore;
    /**
     * Holds the last page whose response has been read. A refresh sets it back to 1.
     */
    private int pageIndex;
    /**
     * Holds the page of the newest request. It is copied to pageIndex only when that response is
     * read.
     */
    private int requestPage;
    //  1：可使用 2：已使用 3：已过期
    private String coupon_type;

    public PostCouponListView(Context context) {
        this(context, null);
    }

    public PostCouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PostCouponModel.CouponBean.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PostCouponModel.CouponBean.DataBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_post_coupon, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, PostCouponModel.CouponBean.DataBean dataBean, int position) {

                TextView tvCouponMoney = holder.itemView.findViewById(R.id.tv_coupon_amount);
                LinearLayout llCouponAmount = holder.itemView.findViewById(R.id.ll_coupon_amount);

                // Only type "1" marks the amount block and the text views below it as selected.
                // Any other type, null included, leaves them unselected.
                if (StringUtil.equalsNullSafe(coupon_type, "1")) {
                    llCouponAmount.setSelected(true);
                } else {
                    llCouponAmount.setSelected(false);
                }

                tvCouponMoney.setText(dataBean.getCoupon_price().toString());

                TextView tvLimit = holder.itemView.findViewById(R.id.tv_limit);
                tvLimit.setText(dataBean.getLimit_str());
                tvLimit.setSelected(StringUtil.equalsNullSafe(coupon_type, "1") ? true : false);

                TextView tvCouponName = holder.itemView.findViewById(R.id.tv_coupon_name);
                tvCouponName.setText(dataBean.getCoupon_name());
                tvCouponName.setSelected(StringUtil.equalsNullSafe(coupon_type, "1") ? true : false);

                TextView tvExpiredDate = holder.itemView.findViewById(R.id.tv_expired_date);
                tvExpiredDate.setText(dataBean.getEffective_date_end() + "到期");
                tvExpiredDate.setSelected(StringUtil.equalsNullSafe(coupon_type, "1") ? true : false);

                TextView tvUseRegulations = holder.itemView.findViewById(R.id.tv_use_regulations);
                tvUseRegulations.setSelected(StringUtil.equalsNullSafe(coupon_type, "1") ? true : false);


                ImageView ivCouponType = holder.itemView.findViewById(R.id.iv_coupon_type);
                // Type "1" hides the badge, and types "2" and "3" show their own used or expired
                // image.
                if (StringUtil.equalsNullSafe(coupon_type, "1")) {
                    ivCouponType.setVisibility(View.GONE);
                } else if (StringUtil.equalsNullSafe(coupon_type, "2")) {
                    ivCouponType.setVisibility(View.VISIBLE);
                    ivCouponType.setBackgroundResource(R.mipmap.icon_coupon_type_used);

                } else if (StringUtil.equalsNullSafe(coupon_type, "3")) {
                    ivCouponType.setVisibility(View.VISIBLE);
                    ivCouponType.setBackgroundResource(R.mipmap.icon_coupon_type_expired);
                }

                View llUseRegulations = holder.itemView.findViewById(R.id.ll_use_regulations);
                // Each tap builds a new dialog with a fixed title and rules text.
                llUseRegulations.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 弹出对话框
                        ZTipDialog dialog = ZTipDialog.create(PostCouponListView.this.getContext());
                        dialog.setTitleText("使用规则");
                        dialog.setContent("1.对于每个订单优惠券只能使用一张，不可累加\n\n" +
                                "2.优惠券只能在有效期内使用，过期则自动作废\n\n" +
                                "3.优惠券只支持悦织代发渠道订单使用，其他三方渠道的订单不支持使用此优惠券\n\n" +
                                "4.优惠券的最终解释权归悦织所有");
                        // With the left button hidden, the right button that closes the notice is
                        // the only one left.
                        dialog.hideLeftButton();
                        dialog.setRightText("知道了");
                        dialog.show();
                    }
                });
            }
        };
    }

    /**
     * Turns a tab index into a type code: position 0 becomes "1" and position 2 becomes "3". This
     * has to run before loading, because both requests send coupon_type.
     */
    public void setPosition(int position) {
        coupon_type = String.valueOf(position + 1);

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver ob) {
        // Counted once its data arrives. After a refresh to page 1, load-more asks for 2, 3 and
        // so on.
        requestPage = pageIndex + 1;
        // Sends the type, the next page number and a fixed page size of 10.
        DataMiner postCouponList = ZData.create(CouponMiners.class).getPostCouponList(coupon_type, requestPage, 10, ob);
        postCouponList.setAutoShowMessage(false);
        return postCouponList;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver ob) {
        // Both counters are reset, so a response to this request commits page 1, whatever
        // load-more had set before.
        pageIndex = 1;
        requestPage = 1;
        DataMiner postCouponList = ZData.create(CouponMiners.class).getPostCouponList(coupon_type, pageIndex, 10, ob);
        postCouponList.setAutoShowMessage(false);
        return postCouponList;
    }

    @Override
    protected boolean hasMoreData(ArrayList<PostCouponModel.CouponBean.DataBean> data) {
        // Returns the flag from the last response read and ignores the list it is given.
        return hasMore;
    }

    @Override
    protected ArrayList<PostCouponModel.CouponBean.DataBean> getDataFromMiner(DataMiner d) {
        // The page is committed as soon as any response is read, even one that yields no coupons.
        pageIndex = requestPage;
        CouponMiners.PostCouponEntity data = (CouponMiners.PostCouponEntity) d.getData();
        PostCouponModel responseData = data.getResponseData();
        // The response data and its coupon block are each null-checked. If either is missing, the
        // result is the empty list made below, and that sets hasMore to false.
        PostCouponModel.CouponBean coupon = responseData != null ? responseData.getCoupon() : null;
        ArrayList<PostCouponModel.CouponBean.DataBean> coupons = new ArrayList<>();

        if (coupon != null) {
            coupons = coupon.getData();
        }
        // More data is guessed from the page size. A page of 10 means more, and 9 means the end. A
        // last page of exactly 10 items therefore causes one more request, and that request comes
        // back short and ends paging.
        if (ListUtil.size(coupons) < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        return coupons;
    }
}

/*
 * Shows a paged, pull-to-refresh list of coupons for one status tab, and draws each coupon as a
 * card with its price, title, optional store name, limit, validity range and a description that
 * can be expanded. setPosition sets the status code that every list request sends, so it has to be
 * called before onPageInit starts the first load. The refresh and load-more requests share two
 * page counters: a request sets requestPage, and getDataFromMiner copies it to pageIndex and
 * stores the server's more-data flag, which hasMoreData returns. A map shared by all rows records
 * which descriptions are expanded.
 */
package com.dorrodor.textile.user.view.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.coupon.Coupon;
import com.dorrodor.textile.user.service.CouponMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CouponListView extends PTRListDataView<Coupon> implements Page {
    /**
     * Holds the status code "1", "2" or "3" taken from the tab position, and is passed unchanged
     * in every list request. It stays null until setPosition runs.
     */
    private String state;
    /**
     * Holds the more-data flag from the last response entity that was read.
     */
    private boolean hasMore;
    /**
     * Holds the last page whose response has been read. A refresh sets it back to 1.
     */
    private int pageIndex;
    /**
     * Holds the page of the newest request. It reaches pageIndex only when a response is read, so
     * pageIndex moves forward only when data actually arrives.
     */
    private int requestPage;

    /**
     * Keys are the voucher ids of expanded descriptions. The map lives on the view, not on the
     * holders, so a coupon stays expanded while its rows are recycled and rebound.
     */
    private ArrayMap<String, String> open = new ArrayMap<>();

    public CouponListView(Context context) {
        this(context, null);
    }

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<Coupon, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Coupon, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View v = View.inflate(parent.getContext(), R.layout.item_coupon, null);
                return new SimpleViewHolder(v);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final Coupon coupon, int position) {

                final TextView tvPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_price);
                TextView tvTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
                TextView tvStoreName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvLimit = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_limit);
                TextView tvTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);
                final TextView tvSure = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sure);

                final RelativeLayout rlDesc = (RelativeLayout) ViewUtil.findView(holder.itemView, R.id.rl_desc);
                TextView tvDesc = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_desc);
                RelativeLayout rlDescDetail = (RelativeLayout) ViewUtil.findView(holder.itemView, R.id.rl_desc_detail);

                RelativeLayout rlPrice = (RelativeLayout) ViewUtil.findView(holder.itemView, R.id.rl_price);
                ImageView ivStatus = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_status);

                tvPrice.setText(StringUtil.normalizeYenSign(coupon.getVoucher_price()));
                tvTitle.setText(coupon.getVoucher_title());
                if (StringUtil.isNotBlank(coupon.getStore_name())) {
                    tvStoreName.setVisibility(View.VISIBLE);
                    tvStoreName.setText(coupon.getStore_name());
                } else {
                    tvStoreName.setVisibility(View.GONE);
                }
                tvLimit.setText(StringUtil.normalizeYenSign(coupon.getVoucher_limit()));
                tvTime.setText(coupon.getVoucher_start_date() + "-" + coupon.getVoucher_end_date());
                tvDesc.setText(coupon.getVoucher_desc());

                // The pattern has no time of day, so the parsed end date carries none. A day is
                // added below so a coupon stays usable through its whole end date.
                Date date = DateTimeUtils.parseDate(coupon.getVoucher_end_date(), "yyyy/M/d");

                // 可用但已过结束日期的按已过期显示
                String status = state;
                // Only the usable tab is checked. For an end date of day D, the parsed midnight of
                // D plus one day gives the midnight that starts D+1. The card stays usable through
                // 23:59 on D and shows as expired from that midnight on. If the date cannot be
                // parsed, it is null and the tab's status is kept.
                if (StringUtil.equalsNullSafe(state, "1") && date != null && date.getTime() + TimeUnit.DAYS.toMillis(1) <= System.currentTimeMillis()) {
                    status = "3";
                }

                // The branches test the local status and never the field, so marking one card
                // expired does not change the status of the whole tab.
                if (StringUtil.equalsNullSafe(status, "1")) {
                    // 可使用
                    ivStatus.setVisibility(View.GONE);
                    rlPrice.setBackgroundResource(R.mipmap.bg_coupon_red);
                    // The use button shows only when the coupon has a link. A tap sends that href
                    // to the router with this view's context.
                    tvSure.setVisibility(StringUtil.isNotBlank(coupon.getHref()) ? View.VISIBLE : View.GONE);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(CouponListView.this.getContext(), coupon.getHref());
                        }
                    });
                } else if (StringUtil.equalsNullSafe(status, "2")) {
                    // 已使用
                    rlPrice.setBackgroundResource(R.mipmap.bg_coupon_red);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.ic_coupon_useed);
                    tvSure.setVisibility(View.GONE);
                } else {
                    // 不可使用
                    rlPrice.setBackgroundResource(R.mipmap.bg_coupon_red);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.ic_coupon_overdue);
                    tvSure.setVisibility(View.GONE);
                }

                // Visibility is set again on every bind from the map, because a recycled holder
                // still has the previous coupon's visibility.
                rlDescDetail.setVisibility(open.containsKey(coupon.getVoucher_id()) ? View.VISIBLE : View.GONE);

                rlDesc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This toggles the key for this voucher. notifyDataSetChanged then rebinds
                        // every row, and the check above shows or hides the detail to match.
                        if (open.containsKey(coupon.getVoucher_id())) {
                            open.remove(coupon.getVoucher_id());
                        } else {
                            open.put(coupon.getVoucher_id(), coupon.getVoucher_code());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Turns a tab index into a status code: position 0 becomes "1" and position 2 becomes "3".
     */
    public void setPosition(int position) {
        // 1 可用、2已使用、3已过期
        this.state = String.valueOf(position + 1);
    }

    @Override
    public void onPageInit() {
        // The first load uses whatever state holds at this moment.
        startLoad();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver ob) {
        // Refresh resets the page to 1, so the first load-more after it asks for page 2, then 3,
        // and so on. The page is counted once its data arrives. Page size is 10.
        requestPage = pageIndex + 1;
        // Sends the tab's status, the next page number and a fixed page size.
        return ZData.create(CouponMiners.class).getCouponList(state, requestPage, 10, ob);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver ob) {
        // Both counters are reset. A response to this request then commits page 1, even if an
        // earlier load-more had set requestPage higher.
        pageIndex = 1;
        requestPage = 1;
        return ZData.create(CouponMiners.class).getCouponList(state, pageIndex, 10, ob);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Coupon> data) {
        // Ignores the list it is given and returns the flag from the last response that
        // getDataFromMiner read.
        return hasMore;
    }

    @Override
    protected ArrayList<Coupon> getDataFromMiner(DataMiner d) {
        // Commits the page before the entity is read, so a later load-more asks for the page after
        // this one.
        pageIndex = requestPage;
        CouponMiners.CouponEntity data = (CouponMiners.CouponEntity) d.getData();
        // The flag is taken from the response entity before the superclass pulls the coupon list
        // out of the same miner.
        hasMore = data.hasMore();
        return super.getDataFromMiner(d);
    }
}

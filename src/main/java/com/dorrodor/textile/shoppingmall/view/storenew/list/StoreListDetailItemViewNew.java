/*
 * Shows one store as a detailed list row: avatar, name, main business, sales volume, a call
 * button, a follow button, and a grid of up to three recommended goods whose images open the goods
 * detail screen. The grid adapter is built once in the constructor and reused. Each bind hands it
 * a fresh copy of the store's recommendations, so the row can be recycled for another store. The
 * follow button writes its new state back to the bound bean.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.recyclerview.decoration.SpacesItemDecoration;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class StoreListDetailItemViewNew extends RelativeLayout implements Bindable<StoreModelNew.StoreListBean.StoreBean> {

    @BindView(R.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.view_follow)
    FavoriteButton viewFollow;
    @BindView(R.id.rcv_recommend)
    ZRecyclerView rcvRecommend;
    @BindView(R.id.tv_salesVolume)
    TextView tvSalesVolume;
    /**
     * Created once per row view and kept across binds; only its data set changes when the row is
     * bound to another store.
     */
    private RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean.RecommendBean, SimpleViewHolder> adapter;

    public StoreListDetailItemViewNew(Context context) {
        this(context, null);
    }

    public StoreListDetailItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_list_detail_new, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean.RecommendBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Items are inflated without a parent, then given RecyclerView wrap-content
                // params, since inflating with a null root leaves the item with no layout params
                // of its own.
                View itemView = View.inflate(parent.getContext(), R.layout.item_store_list_recommend, null);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreModelNew.StoreListBean.StoreBean.RecommendBean recommendBean, int position) throws ParseException {
                ZImageView ivGoods = holder.itemView.findViewById(R.id.iv_goods);
                TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                // Rounds the goods image corners by 5dp, converted to pixels for the device's
                // density.
                ivGoods.asRoundRect(DensityUtil.dip2px(StoreListDetailItemViewNew.this.getContext(), 5)).load(recommendBean.getGoods_image());
                ivGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods detail screen from the outer row's context, passing the
                        // goods id converted to a string.
                        StoreListDetailItemViewNew.this.getContext().startActivity(GoodsDetailActivity.getIntent(StoreListDetailItemViewNew.this.getContext(), recommendBean.getGoods_id() + ""));
                    }
                });
                // The price must be non-null here, since toString is called on it directly.
                tvPrice.setText(recommendBean.getGoods_price().toString());
            }
        };

    }

    @Override
    public void bind(final StoreModelNew.StoreListBean.StoreBean data) {
        ivIcon.load(data.getStore_avatar());
        tvName.setText(data.getStore_name());
        // The call button and the sales label are hidden when the phone number or sales value is
        // null or empty; the sales label still receives its text while hidden.
        ivPhone.setVisibility(StringUtil.isNotEmpty(data.getStore_phone()) ? View.VISIBLE : View.GONE);
        tvSalesVolume.setVisibility(StringUtil.isNotEmpty(data.getStore_sales()) ? View.VISIBLE : View.GONE);
        tvSalesVolume.setText("销售量" + data.getStore_sales());
        viewFollow.setFollowText("已关注", "+关注");
        viewFollow.setFollowed(data.getIs_collect() == 1);
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id() + "");
        viewFollow.IsHttpToast(false);
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean newFollow, String errormsg) {
                if (StringUtil.isNotEmpty(errormsg)) {
                    ToastUtil.show(getContext(), errormsg);
                } else {
                    ToastUtil.show(getContext(), newFollow ? "关注成功" : "已取消关注");
                }
                // Keeps the bean's is_collect in step with the button, so binding this bean again
                // shows the new follow state.
                data.setIs_collect(newFollow ? 1 : 0);
            }
        });
        tvZy.setText("主营：" + data.getStore_zy());
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the number read from the bean at click time, the same value that decided
                // whether this button is visible.
                Utils.callPhone(getContext(), data.getStore_phone());
            }
        });

        int spaceSize = DensityUtil.dip2px(getContext(), 5);

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(spaceSize, spaceSize, 0);
        // Lays the recommendations out as a three-column grid with 5dp spacing; this runs on every
        // bind, before the adapter is attached.
        RecyclerViewUtil.setVerticalGridLayoutWithDecoration(rcvRecommend, adapter.createGridLayoutManager(getContext(), 3), 3, itemDecoration);
        rcvRecommend.setAdapter(adapter);
        // Show at most three recommended goods
        ArrayList<StoreModelNew.StoreListBean.StoreBean.RecommendBean> tempRecommends = new ArrayList<>();
        // Copies at most three items into a new list. With five recommendations the first three
        // (indexes 0 to 2) are shown; with two, both are shown. Copying also keeps the adapter
        // from holding a subList view onto the bean's own list.
        if (ListUtil.size(data.getRecommend()) > 3) {
            tempRecommends.addAll(data.getRecommend().subList(0, 3));
        } else {
            tempRecommends.addAll(data.getRecommend());
        }
        adapter.dataSetAndNotify(tempRecommends);
    }
}

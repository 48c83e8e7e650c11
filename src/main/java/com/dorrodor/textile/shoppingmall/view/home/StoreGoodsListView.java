/*
 * Renders one followed-store row: a header with the store avatar, name, an optional link arrow and
 * a follow button, above a horizontal list of that store's goods. The constructor sets up the
 * goods adapter and its divider once. Each call to bind fills the header from the model's
 * storeinfo and replaces the goods data, so the recycler can reuse one instance across different
 * StoreModels.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import com.dorrodor.textile.shoppingmall.R2;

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
import com.dorrodor.textile.shoppingmall.model.home.StoreFollow;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollowModel.StoreModel;
import com.dorrodor.textile.shoppingmall.model.home.StoreGoods;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

public class StoreGoodsListView extends RelativeLayout implements Bindable<StoreModel> {

    /**
     * These fields are injected by ButterKnife.bind in the constructor and stay null until then.
     */
    @BindView(R2.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.btn_follow)
    FavoriteButton btnFollow;
    @BindView(R2.id.rv_goods)
    ZRecyclerView rvGoods;
    @BindView(R2.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    private RecyclerViewBaseAdapter<StoreGoods, SimpleViewHolder> adapter;

    public StoreGoodsListView(Context context) {
        this(context, null);
    }

    public StoreGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view as root so the bound ids resolve inside it; ButterKnife.bind
        // must come after this.
        RelativeLayout.inflate(context, R.layout.view_store_goods_list, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<StoreGoods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_home_fllow_goods, null);
                // Each goods item is a fixed 100dp wide, with height wrapping its content.
                view.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dipToPx(StoreGoodsListView.this.getContext(), 100), ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreGoods data, int position) {
                ZImageView ivImage = ViewUtil.findView(holder.itemView, R.id.image);
                TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.title);
                TextView tvPrice = ViewUtil.findView(holder.itemView, R.id.price);

                ivImage.load(data.getGoods_image_url());
                tvTitle.setText(data.getGoods_name());
                tvPrice.setText(data.getGoods_price());
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreGoods>() {
            @Override
            public void onItemClick(View view, StoreGoods data, int position) {
                // Tapping a goods item opens its href through Router.
                Router.open(getContext(), data.getHref());
            }
        });
        rvGoods.setAdapter(adapter);
        RecyclerViewUtil.setHorizontalListLayout(rvGoods, RecyclerView.HORIZONTAL);
        // 10dp gap between goods items, converted to pixels for the divider.
        int dividerDecrition = DensityUtil.dipToPx(getContext(), 10);
        // Existing decorations are cleared first so only this divider applies.
        rvGoods.removeAllItemDecoration();
        ListDivider listDivider = new ListDivider(getContext(), RecyclerView.HORIZONTAL, dividerDecrition, getContext().getResources().getColor(R.color.common_text_white));
        rvGoods.addItemDecoration(listDivider);
    }

    @Override
    public void bind(StoreModel data) {
        final StoreFollow store = data.getStoreinfo();
        // When storeinfo is null, the header views are cleared and only the goods list is shown.
        if (store != null) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.load(store.getStore_avatarurl());
            tvStoreName.setText(store.getStore_name());

            // The row is clickable only when href is not blank. Otherwise both the listener and
            // the arrow are reset, because a reused view would keep the previous store's state.
            if (StringUtil.isNotBlank(store.getHref())) {
                rlStoreName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.open(getContext(), store.getHref());
                    }
                });
                ivRight.setVisibility(VISIBLE);
            } else {
                rlStoreName.setOnClickListener(null);
                ivRight.setVisibility(INVISIBLE);
            }

            btnFollow.setVisibility(VISIBLE);
            btnFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, store.getStore_id());
            btnFollow.setFollowText("取消关注", "关注");
            btnFollow.setFollowed(StringUtil.equalsNullSafe(store.getIscollection(), "1"));
            // Only the model flag is updated here; unlike the hot-store strip, no toast is shown
            // from this callback.
            btnFollow.setCallBack(new FavoriteButton.FollowCallBack() {
                @Override
                public void callBack(boolean isFollowed, String msg) {
                    store.setIscollection(isFollowed ? "1" : "0");
                }
            });
        } else {
            // INVISIBLE keeps the icon and arrow space in the layout, while GONE removes the
            // follow button entirely.
            ivIcon.setVisibility(INVISIBLE);
            tvStoreName.setText("");
            rlStoreName.setOnClickListener(null);
            ivRight.setVisibility(INVISIBLE);
            btnFollow.setVisibility(GONE);
        }
        // The goods list is replaced on every bind, whether or not storeinfo is present.
        adapter.dataSetAndNotify(data.getGoodslist());
    }
}

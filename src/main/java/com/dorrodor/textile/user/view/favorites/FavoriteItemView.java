/*
 * Shows one saved favorite (image, price, title and subtitle) and lets the user delete it. bind
 * stores the entry and its type code, then fills the views. The delete button turns that code into
 * "goods" or "store", sends a delete request for the entry's id, and on success posts a
 * FavoriteListEvent with the same string so a list showing that kind reloads. bind must run before
 * a delete click, because the click reads the stored entry and type.
 */
package com.dorrodor.textile.user.view.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.FavoriteListEvent;
import com.dorrodor.textile.user.model.Favorite;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FavoriteItemView extends RelativeLayout{
    @BindView(R2.id.iv_image)
    ZImageView ivImage;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;

    private Favorite data;
    private String type;

    public FavoriteItemView(Context context) {
        this(context, null);
    }

    public FavoriteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before binding, because the binding looks up iv_image,
        // tv_price, tv_title, tv_sub_title and iv_del among the inflated children and throws if
        // one is missing.
        inflate(context, R.layout.item_favorite, this);
        ButterKnife.bind(this);

    }

    /**
     * type is a code: "0" means goods, and any other value, null included, is handled as store.
     * data must not be null, since its getters are called right away.
     */
    public void bind(Favorite data,String type) {
        this.data = data;
        this.type = type;

        ivImage.load(data.getFav_image());
        tvPrice.setText(StringUtil.normalizeYenSign(data.getGoods_price()));
        tvTitle.setText(data.getFav_name());
        tvSubTitle.setText(data.getFav_subname());
        // the price is only shown for goods favorites ("0")
        tvPrice.setVisibility(StringUtil.equalsNullSafe("0",type)?VISIBLE:GONE);
    }

    @OnClick(R2.id.iv_del)
    public void onViewClicked() {
        String fav_type;
        // For example, type "0" gives "goods", while "1" or null gives "store". The resulting
        // string is both the request's fav_type and the event's type.
        if (StringUtil.equalsNullSafe(type, "0")) {
            fav_type = "goods";
        } else {
            fav_type = "store";
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("ids",data.getFav_id());
        params.put("fav_type",fav_type);

        DataMiner miner = ZData.create(AccountMiners.class).delFavoritePhp(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // GoodsFavoritesListView refreshes only when this string equals its own
                // favoriteType, so deleting a goods favorite reloads goods lists and leaves store
                // lists alone.
                EventBus.getDefault().post(new FavoriteListEvent(fav_type));
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });

        miner.setShowLoading(false);
        miner.work();
    }
}

/*
 * Binds one advertisement entry into a grid cell that shows a store name, the entry's first goods
 * with its image and title, and a go-to-store link. The store name and the link open the entry's
 * adv_pic_url through Router. The image and the title open the goods detail screen for that first
 * goods.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * Description:一周活动
 */
public class TopGoodsGridItemView extends RelativeLayout implements Bindable<AdvModel.AdvListBean> {
    @BindView(R2.id.tv_go_store)
    TextView tvGoStore;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    public TopGoodsGridItemView(Context context) {
        this(context, null);
    }

    /**
     * Inflates item_top_goods_grid into this view and binds the fields, so the child views exist
     * before bind is called.
     */
    public TopGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_top_goods_grid, this);
        ButterKnife.bind(this);

    }

    @Override
    public void bind(AdvModel.AdvListBean bean) {
        // A null bean leaves the cell as it was; otherwise every listener and text is set again,
        // so a reused cell does not keep click targets from an earlier entry.
        if (bean != null){
            AdvModel.AdvListBean.AdvContentBean advContentBean = bean.getAdv_content();
            AdvModel.AdvListBean.AdvContentBean.GoodsBean goodsBean = null;
            if (advContentBean != null){
               ArrayList<AdvModel.AdvListBean.AdvContentBean.GoodsBean> goodsBeanList = advContentBean.getGoods_list();
                // Only the first goods of the list is shown; an empty or missing list leaves
                // goodsBean null.
                if (ListUtil.isNotEmpty(goodsBeanList)){
                    goodsBean = goodsBeanList.get(0);
                }
            }
            tvGoStore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goStore(advContentBean);
                }
            });
            tvStoreName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goStore(advContentBean);
                }
            });
            tvStoreName.setText(bean.getAdv_title());
            // Copied into a final local so the click listeners below can capture it.
            final AdvModel.AdvListBean.AdvContentBean.GoodsBean finalGoodsBean = goodsBean;
            ivGoodsImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    goGoods(finalGoodsBean);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goGoods(finalGoodsBean);
                }
            });
            // Without a goods entry the image is hidden and the title is cleared.
            if (goodsBean != null){
                ivGoodsImage.setVisibility(View.VISIBLE);
                // The image address is built from the goods' store id and image name.
                String url = "http://img.shop.example/store/goods/"+goodsBean.getStore_id()+"/"+goodsBean.getGoods_image();
                // Two radii of 8dp and two of 0 are passed to asRoundRect before the image is
                // loaded.
                ivGoodsImage.asRoundRect(DensityUtil.dip2px(getContext(), 8.0F),
                        DensityUtil.dip2px(getContext(), 8.0F), 0.0F, 0.0F
                ).load(url);
                tvTitle.setText(goodsBean.getGoods_name());
            } else {
                // INVISIBLE keeps the image's space in the layout, where GONE would remove it.
                ivGoodsImage.setVisibility(View.INVISIBLE);
                tvTitle.setText("");
            }
        }
    }

    private void goGoods(AdvModel.AdvListBean.AdvContentBean.GoodsBean goodsBean) {
        // Clicks do nothing when the entry had no goods.
        if (goodsBean != null){
            Context context = getContext();
            context.startActivity(GoodsDetailActivity.getIntent(context, goodsBean.getGoods_id()));
        }
    }

    private void goStore(AdvModel.AdvListBean.AdvContentBean advContentBean) {

        // The store link is the entry's adv_pic_url, handed to Router; nothing opens when the
        // content is missing.
        if (advContentBean != null){
            Router.open(getContext(),advContentBean.getAdv_pic_url());
        }
    }


}

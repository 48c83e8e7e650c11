/*
 * An auto-looping image banner of keyword adverts; tapping an advert opens its link through
 * Router. The constructor inflates the layout and finds the banner. setData then swaps in a new
 * adapter built on the given list and, inside a BaseActivity, registers that activity as the
 * banner's lifecycle owner. AdBanner creates one holder per page from an item layout and loads the
 * advert image into it.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.List;

public class GoodsListTopAdvertView2 extends LinearLayout {
    /**
     * Cast unchecked from the inflated view, so the banner in the layout must work with AdBanner
     * and these advert beans.
     */
    Banner<KeywordAdvertModel.ContentBean.KeywordAdvertBean, AdBanner> mBanner;
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mAdvertList = new ArrayList<>();

    public GoodsListTopAdvertView2(Context context) {
        this(context, null);
    }

    public GoodsListTopAdvertView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListTopAdvertView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the layout to this view, so the returned view is this LinearLayout and
        // findViewById searches its new children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_top_advert2, this);
        mBanner = (Banner<KeywordAdvertModel.ContentBean.KeywordAdvertBean, AdBanner>) inflate.findViewById(R.id.mBanner);
        mBanner.setScrollTime(150);
    }

    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> advertList) {
        // When ListUtil reports the list as empty, the method returns and the banner keeps what it
        // showed before.
        if (!ListUtil.isNotEmpty(advertList)) {
            return;
        }
        // Halts the running loop before the adapter and data are replaced.
        mBanner.stop();
        this.mAdvertList = advertList;
        AdBanner adBanner = new AdBanner(advertList);
        mBanner.isAutoLoop(true).setAdapter(adBanner).setOnBannerListener(
                new OnBannerListener<KeywordAdvertModel.ContentBean.KeywordAdvertBean>() {
                    @Override
                    public void OnBannerClick(KeywordAdvertModel.ContentBean.KeywordAdvertBean data, int position) {
                        // Only adverts with a non-empty url navigate; taps on the others do
                        // nothing.
                        if (data != null) {
                            if (StringUtil.isNotEmpty(data.getUrl())) {
                                Router.open(getContext(), data.getUrl());
                            }
                        }
                    }
                });
        // Only a BaseActivity context is registered with the banner as its lifecycle owner.
        if (getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getContext();
            mBanner.addBannerLifecycleObserver(baseActivity);
        }
    }

    public class AdBanner extends BannerAdapter<KeywordAdvertModel.ContentBean.KeywordAdvertBean, BannerViewHolder> {
        public AdBanner(List<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(BannerViewHolder holder, KeywordAdvertModel.ContentBean.KeywordAdvertBean data, int position,
                               int size) {
            // Loads only the image; the link is handled by the banner listener set in setData.
            holder.zImage.load(data.getImage());
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView inside the banner attaches holder
            // views itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_top_adv2, parent, false);
            BannerViewHolder bannerViewHolder = new BannerViewHolder(inflate);
            // The image view is looked up once here and cached in the holder for every later bind.
            bannerViewHolder.zImage = inflate.findViewById(R.id.zImage);
            return bannerViewHolder;
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ZImageView zImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

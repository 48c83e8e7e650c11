/*
 * Shows keyword adverts as a self-scrolling banner of up to two pages. setData splits the list
 * into a page of the first six items and a page of the next six, and hands the pages that are not
 * empty to an AdBanner adapter. It picks the starting page by flipping a value stored in
 * SettingManager, so successive calls alternate the first page shown when both pages exist.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GoodsListKeywordAdvertView2 extends LinearLayout {


    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> firstList = new ArrayList<>();
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> secondList = new ArrayList<>();

    @BindView(R.id.mBanner)
    Banner<ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean>, AdBanner> mBanner;

    /**
     * Settings key under which the start page chosen by setData is kept between calls.
     */
    private final String AB_KEYWORD_ADVERT_KEY = "abKeywordAdvertKey";
    private int abscale;


    public GoodsListKeywordAdvertView2(Context context) {
        this(context, null);
    }

    public GoodsListKeywordAdvertView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListKeywordAdvertView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Takes items 0 to 5, or the whole list when it holds six or fewer; for example, 9 items give
     * items 0 to 5.
     */
    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getFirstList(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {


        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> result = new ArrayList<>();

        if (ListUtil.size(list) > 6) {
            for (int i = 0; i < 6; i++) {
                result.add(list.get(i));
            }
        } else {
            result.addAll(list);
        }
        return result;
    }

    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getSecondList(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> result = new ArrayList<>();

        // The second page holds at most items 6 to 11: 9 items give 6 to 8, 15 items give 6 to 11
        // and drop 12 to 14, and six or fewer give an empty page.
        int size = ListUtil.size(list) > 12 ? 12 : ListUtil.size(list);
        if (ListUtil.size(list) > 6) {
            for (int i = 6; i < size; i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_keyword_advert2, this);
        ButterKnife.bind(this, this);
        mBanner.setScrollTime(150);
    }

    /**
     * Each banner page is one list of adverts, which a KeywordAdvertPageView2 shows through its
     * setData.
     */
    public class AdBanner extends BannerAdapter<ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean>, BannerViewHolder> {
        public AdBanner(List<ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean>> list) {
            super(list);
        }


        @Override
        public void onBindView(BannerViewHolder holder, ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> data, int position, int size) {
            holder.itemView.setData(data);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The root of banner_ad must be a KeywordAdvertPageView2, or this cast throws.
            KeywordAdvertPageView2 view = (KeywordAdvertPageView2) LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad, parent, false);
            return new BannerViewHolder(view);
        }

    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * A typed reference to the same view as the inherited itemView, so onBindView can call
         * setData without a cast.
         */
        KeywordAdvertPageView2 itemView;

        public BannerViewHolder(KeywordAdvertPageView2 itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Toggles the start page: 0 becomes 1, and any other value becomes 0.
     */
    private void onAbscale() {
        if (abscale == 0) {
            abscale = 1;
        } else {
            abscale = 0;
        }
    }

    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        mBanner.stop();
        firstList = getFirstList(list);
        secondList = getSecondList(list);

        List<ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean>> pageList = new ArrayList<>();
        if (ListUtil.isNotEmpty(firstList)) {
            pageList.add(firstList);
        }
        if (ListUtil.isNotEmpty(secondList)) {
            pageList.add(secondList);
        }

        // With no stored value, the default is 0 or 1 at random, and the flip below moves it to
        // the other page; for example, a stored 0 becomes 1, and the next call stores 0 again.
        abscale = SettingManager.getIntWithDefault(AB_KEYWORD_ADVERT_KEY, !new Random().nextBoolean() ? 1 : 0);
        onAbscale();

        // Page 1 exists only when secondList has items, so the start falls back to page 0.
        if (abscale > 0 && ListUtil.isEmpty(secondList)) {
            abscale = 0;
        }

        // With no adverts, pageList is empty and 0 < 0 fails, so no new adapter is set.
        if (abscale < pageList.size()) {
            AdBanner adapter = new AdBanner(pageList);
            mBanner.isAutoLoop(true).setStartPosition(abscale).setAdapter(adapter);

            // The banner's auto-play is tied to the activity lifecycle only when the view's
            // context is a BaseActivity.
            if (getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getContext();
                mBanner.addBannerLifecycleObserver(baseActivity);
            }
        }

        // The value is stored even when no adapter was set, so the next call flips from it.
        SettingManager.putInt(AB_KEYWORD_ADVERT_KEY, abscale);
    }
}

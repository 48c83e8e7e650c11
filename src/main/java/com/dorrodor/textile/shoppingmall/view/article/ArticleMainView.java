/*
 * Shows article categories as swipeable tabs. The categories miner loads the list,
 * getDataFromMiner picks the tab whose id matches ac_id, and bindView builds one article list page
 * per category and opens that tab. Each page gets the keyword and its category id and starts
 * loading when the pager creates it. A more icon opens a popup of the same categories.
 * setParameter should be called before loading so the keyword and starting category are known.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class ArticleMainView extends SimpleDataView< ArrayList<ArticleCategory>> {

    /**
     * Category to open first; if empty or unmatched, curTabIndex keeps its current value.
     */
    private String ac_id;
    private String keyword;
    /**
     * Tab opened by bindView; set by getDataFromMiner and starts at 0.
     */
    private int  curTabIndex = 0;

    public ArticleMainView(Context context) {
        this(context, null);
    }

    public ArticleMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParameter(String keyword,String ac_id){
        this.keyword = keyword;
        this.ac_id = ac_id;
    }
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(ArticleMiners.class)
                .getArticleCategories(null,observer);
    }

    @Override
    protected View createView(Context context) {
        return inflate(context, R.layout.view_article_main, null);
    }

    @Override
    protected void bindView(View view, final  ArrayList<ArticleCategory> categories) {
        ImageView ivMore = ViewUtil.findView(view,R.id.iv_more);
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built on the first click and reused after that; its categories are
                // set only then, from the list bound at that time.
                if (pop == null) {
                    pop = ArticleCategoryPop.BuildView(getContext());
                    pop.setData(categories);
                }
                pop.show(view);
            }
        });
        SmartTabLayout tab_view = ViewUtil.findView(view, R.id.tab_view);
        ZViewPager view_pager = ViewUtil.findView(view, R.id.view_pager);
        // Sets the offscreen page limit to 2, so nearby pages stay alive rather than being rebuilt
        // with a fresh load.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(categories);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getAc_name();
            }

            @Override
            protected View getView(Context context, int position) {
                // Each page is a new list view that begins loading as soon as the adapter creates
                // it.
                ArticleListView rv = new ArticleListView(context);
                rv.setParameter(keyword, categories.get(position).getAc_id());
                rv.startLoad();
                return rv;
            }
        });
        // The tab strip is linked after the adapter is set, because it takes its titles from the
        // adapter's getPageTitle.
        tab_view.setViewPager(view_pager);
        view_pager.setCurrentItem(curTabIndex);
    }
    ArticleCategoryPop pop;
    @Override
    protected ArrayList<ArticleCategory> getDataFromMiner(DataMiner miner) {
        ArrayList<ArticleCategory>  categories = super.getDataFromMiner(miner);
        // Only the first category whose id equals ac_id counts. With ids a, b, c and ac_id b,
        // curTabIndex becomes 1.
        if (StringUtil.isNotEmpty(ac_id)) {
            int size = ListUtil.size(categories);
            for (int i = 0; i < size; i++) {
                if (StringUtil.equalsNullSafe(categories.get(i).getAc_id(), ac_id)) {
                    curTabIndex = i;
                    break;
                }
            }

        }
        return categories;
    }


}

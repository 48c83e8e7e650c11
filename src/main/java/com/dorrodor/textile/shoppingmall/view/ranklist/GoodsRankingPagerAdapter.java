/*
 * Feeds a fixed list of fragments to a FragmentStatePagerAdapter, one page per fragment in list
 * order.
 */
package com.dorrodor.textile.shoppingmall.view.ranklist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GoodsRankingPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private List<T> mFragments;

    public GoodsRankingPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}

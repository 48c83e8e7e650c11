/*
 * A fragment that shows a FollowStoreListView and starts its loading only when the fragment first
 * becomes visible, so initData has nothing to do.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.textile.common.activity.BaseFragment;

public class NewProductFollowFragment extends BaseFragment {

    @BindView(R2.id.mRecycler)
    FollowStoreListView mRecycler;

    public static NewProductFollowFragment newInstance() {
        return new NewProductFollowFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_product_follow;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisibleFirst() {
        mRecycler.startLoad();
    }
}

/*
 * Base fragment that inflates its layout from getLayoutId and binds views with ButterKnife. It
 * tracks a user-visible state that combines resume, hidden and the user-visible hint with the
 * parent BaseFragment's state. Resume and un-hiding run determineFragmentVisible, while pause and
 * hiding run determineFragmentInvisible. Each real transition fires onVisible or onInvisible once
 * and then cascades to child BaseFragments. Between onStart and onStop the fragment is registered
 * with a hosting BackHandledInterface, so its onBackPressed gets a chance to consume the back key.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrator.android.framework.util.ListUtil;

import java.util.List;

/**
 * <p/>
 * Fragment 基类<br/>
 * <p/>
 */
public abstract class BaseFragment extends Fragment {



    /**
     * 是否fragment可见*
     */
    private boolean mIsFragmentVisible = false;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 标识是否尚未首次可见*
     */
    private boolean mIsFragmentVisibleFirst = true;
    /**
     * 检查所有子Fragment并设置他们为不可见*
     */
    private void determineChildFragmentInvisible() {
        // Only BaseFragment children are visited. Grandchildren are reached through each child's
        // own determineFragmentInvisible.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (ListUtil.isEmpty(fragments)) {
            return;
        }
        for (Fragment fragment : fragments) {
            if(fragment instanceof BaseFragment){
                ((BaseFragment) fragment).determineFragmentInvisible();
            }
        }
    }

    /**
     * 检查所有子Fragment并设置他们为可见*
     */
    private void determineChildFragmentVisible() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (ListUtil.isEmpty(fragments)) {
            return;
        }
        for (Fragment fragment : fragments) {
            if(fragment instanceof BaseFragment){
                ((BaseFragment) fragment).determineFragmentVisible();
            }
        }
    }

    /**
     * 当是Fragment不可见的时候，设置所有子fragment中&自己为不可见
     */
    private void determineFragmentInvisible() {
        // The guard makes repeated calls harmless: a fragment that is already invisible neither
        // fires onInvisible again nor walks its children.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false;
            onInvisible();
            determineChildFragmentInvisible();
        }
    }

    /**
     * 当当前Fragment以及父Fragment为可见的时候
     * 设置自己及所有子Fragment为可见
     */
    private void determineFragmentVisible() {
        // A child of an invisible BaseFragment parent stays invisible; the parent's own later
        // transition to visible cascades down to it.
        if (getParentFragment() != null && getParentFragment() instanceof BaseFragment) {
            if (!((BaseFragment) getParentFragment()).isVisibleToUser()) {
                return;
            }
        }
        // All three must hold: resumed, not hidden, and the user-visible hint set.
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        if (!mIsFragmentVisible) {
            mIsFragmentVisible = true;
            onVisible();
            // The flag is cleared before onVisibleFirst runs, so that hook fires at most once per
            // instance.
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false;
                onVisibleFirst();
            } else {
                onVisibleExceptFirst();
            }
            // Children are checked only after this fragment's flag is set, because their parent
            // check reads isVisibleToUser.
            determineChildFragmentVisible();
        }
    }

    public boolean isVisibleToUser() {
        return mIsFragmentVisible;
    }

    public void initData(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs only when arguments were supplied; without them it is never called.
        if (null != getArguments()) {
            initParam(getArguments());
        }
    }

    public void initParam(Bundle bundle) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        int layoutId = getLayoutId(inflater, container, savedInstanceState);
        View view = inflater.inflate(layoutId, container, false);

        // Views are bound right after inflation, so initData, called from onViewCreated, can
        // already use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    /**
     * 当fragment 的 hide方法调用的时候 状态改变
     *
     * @param hidden true: hide; false: show
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            determineFragmentInvisible();
        } else {
            determineFragmentVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        determineFragmentInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        determineFragmentVisible();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // The host holds this fragment only while it is started; BaseActivity asks it during
        // onBackPressed.
        if (activity instanceof BackHandledInterface) {
            ((BackHandledInterface) activity).addFragmet(this);
        }
    }

    /**
     * 此时Fragment不可见
     */
    public void onInvisible() {
    }

    @Override
    public void onStop() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BackHandledInterface) {
            ((BackHandledInterface) activity).removeFragment(this);
        }
        super.onStop();
    }

    /**
     * 此时Fragment可见
     */
    public void onVisible() {
    }

    /**
     * 初次可见，在onVisible之后执行
     */
    public void onVisibleFirst() {

    }

    /**
     * 除去初次可见，每次可见都会回调
     */
    public void onVisibleExceptFirst() {
    }

    /**
     * 返回 onCreateView 中加载的布局 id，加载后由基类调用 {@link ButterKnife#bind(Object, View)}
     *
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     */
    public abstract int getLayoutId(final LayoutInflater inflater, final ViewGroup container,
                                    final Bundle savedInstanceState);

    /**
     * Return true to consume the back press; BaseActivity stops at the first registered fragment
     * that returns true.
     */
    public boolean onBackPressed() {
        return false;
    }


}

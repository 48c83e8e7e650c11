/*
 * Base activity that wraps each subclass layout in a vertical LinearLayout root and routes back
 * presses through registered fragments before default handling. It also sends onActivityResult to
 * one-shot listeners keyed by request code, and fans lifecycle events out to registered observers.
 * onCreate builds the root, then calls the subclass hooks initDataFromIntent and
 * doRestoreInstanceState, opens any "_chain_" route from the intent, and notifies create
 * observers. Because rootView exists only after super.onCreate, setContentView must not run before
 * it. The content view is detached from the root in onStop and reattached in onStart. Result
 * listeners are dropped after they fire and on destroy.
 */
package com.jalrator.textile.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * <p/>
 * Activity基类<br/>
 * <p/>
 */
public abstract class BaseActivity extends AppCompatActivity implements BackHandledInterface {

    /**
     * Constant switch for detaching the content view in onStop and reattaching it in onStart.
     */
    private static final boolean HACK_VIEW = true;

    /**
     * 每个Activity一定要有一个基本的ContentView,有些View就直接加到这里面
     */
    private LinearLayout rootView;
    /**
     * The view most recently passed to setContentView; findViewById searches it first.
     */
    private View _contentView;

    /**
     * Holds fragments registered by BaseFragment between its onStart and onStop. The LinkedHashSet
     * keeps registration order for back dispatch and ignores duplicates.
     */
    private HashSet<BaseFragment> mFragments;

    /**
     * Maps each request code to one listener; registering the same code again replaces the earlier
     * listener.
     */
    private SparseArray<OnActivityResultListener> listeners;

    private ArrayList<OnActivityLifeCycleChangeListener> onActivityLifeCycleChangeListeners;

    private void notifyActivityCreate() {

        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();

            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityCreate();
            }
        }
    }

    private void notifyActivityDestroy() {

        if (onActivityLifeCycleChangeListeners != null) {
            // Looping over a copy lets a listener remove itself through
            // removeOnActivityLifeCycleChangeListener during the callback without disturbing the
            // loop.
            ArrayList<OnActivityLifeCycleChangeListener> copy = new ArrayList<>(onActivityLifeCycleChangeListeners);
            int size = copy.size();

            for (int i = 0; i < size; i++) {
                copy.get(i).onActivityDestroy();
            }
        }
    }

    private void notifyActivityPause() {
        if (onActivityLifeCycleChangeListeners != null) {
            ArrayList<OnActivityLifeCycleChangeListener> copy = new ArrayList<>(onActivityLifeCycleChangeListeners);
            int size = copy.size();

            for (int i = 0; i < size; i++) {
                copy.get(i).onActivityPause();
            }
        }
    }

    private void notifyActivityResume() {
        if (onActivityLifeCycleChangeListeners != null) {
            ArrayList<OnActivityLifeCycleChangeListener> copy = new ArrayList<>(onActivityLifeCycleChangeListeners);
            int size = copy.size();

            for (int i = 0; i < size; i++) {
                copy.get(i).onActivityResume();
            }
        }
    }

    private void removeOnActivityResultListener(int requestCode) {

        if (listeners != null) {

            // Called after a listener fires, which makes result listeners one-shot.
            listeners.remove(requestCode);
        }
    }

    @Override
    public void addFragmet(BaseFragment fragment) {
        if (mFragments == null) {
            mFragments = new LinkedHashSet<>();
        }
        mFragments.add(fragment);
    }

    /**
     * 添加当前 Activity 生命周期变化的监听
     */
    public void addOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener listener) {

        if (onActivityLifeCycleChangeListeners == null) {
            onActivityLifeCycleChangeListeners = new ArrayList<>(3);
        }
        // contains compares with equals, so adding the same listener twice keeps a single entry.
        if (!onActivityLifeCycleChangeListeners.contains(listener)) {

            onActivityLifeCycleChangeListeners.add(listener);
        }

    }

    /**
     * 添加 onActivityResult监听
     */
    public void addOnActivityResultListener(int requestCode, OnActivityResultListener listener) {

        if (listeners == null) {
            listeners = new SparseArray<>();
        }
        listeners.put(requestCode, listener);
    }

    @Override
    public View findViewById(final int id) {
        // The content view is searched first and the window hierarchy second, so lookups still
        // work while the content view is detached from rootView between onStop and onStart.
        if (_contentView != null) {
            final View view = _contentView.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return super.findViewById(id);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * 子类初始化参数，在{@link #onCreate(Bundle)} 中调用
     *
     * @param intent 启动Activity 的 Intent
     */
    protected abstract void initDataFromIntent(Intent intent);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (listeners != null) {

            // Only a listener registered for this exact request code runs. The result still
            // reaches super afterwards.
            OnActivityResultListener listener = listeners.get(requestCode);

            if (listener != null) {

                listener.onActivityResult(this, requestCode, resultCode, data);

                // Removed after it fires, so a second result with the same code does not reach it
                // unless it is registered again.
                removeOnActivityResultListener(requestCode);
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Back order: registered fragments in registration order, where the first one returning
        // true consumes the press; then onActivityBack; then default handling. Any Throwable
        // finishes the activity and is logged. The method is final, so subclasses customize back
        // through onActivityBack.
        try {
            if (null != mFragments) {
                for (BaseFragment tmpFragment : mFragments) {
                    if (tmpFragment.onBackPressed()) {
                        return;
                    }
                }
            }
            if (onActivityBack()) {
                return;
            }
            super.onBackPressed();
        } catch (Throwable t) {
            try {
                // finish may throw here as well; that error is swallowed so the original Throwable
                // is still logged.
                finish();
            } catch (Throwable t1) {
            }
            Logger.error("onback", "", t);
        }
    }

    /**
     * 实现activity back
     *
     * @return boolean 是否消耗了这个back
     */
    protected boolean onActivityBack() {
        // Subclasses return true to consume a back press that no fragment consumed.
        return false;
    }


    protected void onChangeStatusBar() {
        StatusBarUtil.setStatusBar(this,true,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = new LinearLayout(this);

        rootView.setOrientation(LinearLayout.VERTICAL);

        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The overridden setContentView adds views into rootView, so the root itself has to be
        // installed through the superclass method.
        super.setContentView(rootView);

        // rootView already exists at this point, so subclass hooks from here on may call
        // setContentView.
        initDataFromIntent(getIntent());

        onChangeStatusBar();

        doRestoreInstanceState(savedInstanceState);

        //打开chain
        openChainUri(getIntent());

        // Runs last, so create observers registered during the subclass hooks above are still
        // notified.
        notifyActivityCreate();

    }

    @Override
    protected void onDestroy() {

        // Observers are notified before result listeners are cleared and before super.onDestroy.
        notifyActivityDestroy();

        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        super.onDestroy();
    }

    /**
     * 从Intent中打开链接，onCreate中也会调用
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        openChainUri(intent);
    }

    @Override
    protected void onPause() {

        // Pause observers run before super.onPause, and resume observers after super.onResume, so
        // in both cases observers see the activity still active.
        notifyActivityPause();

        super.onPause();

        // Analytics page tracking runs only when Config.debugEnabled is set.
        if (Config.debugEnabled) {
            MobclickAgent.onPageEnd(getClass().getName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        notifyActivityResume();

        if (Config.debugEnabled) {
            MobclickAgent.onPageStart(getClass().getName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        doSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null-parent check avoids adding the view twice, for example on the first onStart
        // after setContentView has already attached it.
        if (HACK_VIEW && _contentView != null && _contentView.getParent() == null) {
            rootView.addView(_contentView);
        }
    }

    @Override
    protected void onStop() {
        // Detaches the view only when rootView is its current parent.
        if (HACK_VIEW && _contentView != null && _contentView.getParent() == rootView) {
            rootView.removeView(_contentView);
        }
        super.onStop();

    }

    /**
     * 打开chain
     */
    protected void openChainUri(Intent intent) {

        // The intent must be non-null. The extra holds a URI-encoded route; only a non-blank value
        // is decoded and passed to Router.open.
        final String chainUri = intent.getStringExtra("_chain_");
        if (StringUtil.isNotBlank(chainUri)) {
            Router.open(this, Uri.decode(chainUri));
        }
    }

    /**
     * 恢复 Activity，保持系统回收后页面与状态恢复
     */
    protected abstract void doRestoreInstanceState(Bundle savedInstanceState);

    /**
     * 保存当前Activity状态，用于系统回收，或者用于页面还原 <code>onCreate(Bundle)</code>
     */
    protected abstract void doSaveInstanceState(Bundle outState);

    @Override
    public void removeFragment(BaseFragment fragment) {
        if (mFragments != null) {
            mFragments.remove(fragment);
        }
    }

    public void removeOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener listener) {
        if (onActivityLifeCycleChangeListeners != null) {
            onActivityLifeCycleChangeListeners.remove(listener);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent drops the layout root's params, so the View overload gives it
        // match_parent params.
        setContentView(View.inflate(this, layoutResID, null));
    }

    /**
     * 为 activity 添加 OnActivityResultListener 监听
     *
     * @param intent      intent
     * @param requestCode requestCode
     * @param listener    OnActivityResultListener
     */
    public void startActivityForResult(Intent intent, int requestCode, OnActivityResultListener listener) {
        // The listener is registered before launching, so it is in place whenever the result
        // arrives.
        addOnActivityResultListener(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setContentView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        _contentView = view;
        // Each call appends another view to rootView and points _contentView at the newest one;
        // earlier views stay in the root.
        rootView.addView(view);
    }

    /**
     * 监听 OnActivityLifeCycle 生命周期的改变
     */
    public interface OnActivityLifeCycleChangeListener {

        void onActivityCreate();

        void onActivityDestroy();

        void onActivityResume();

        void onActivityPause();
    }

    public interface OnActivityResultListener {
        void onActivityResult(BaseActivity self, int requestCode, int resultCode, Intent data);
    }

    /**
     * No-op implementation, so callers override only the events they need.
     */
    public static class SimpleOnActivityLifeCycleChangedListener implements OnActivityLifeCycleChangeListener {

        @Override
        public void onActivityCreate() {

        }

        @Override
        public void onActivityDestroy() {

        }

        @Override
        public void onActivityPause() {

        }

        @Override
        public void onActivityResume() {

        }
    }
}

/*
 * Shows the account page as a pull-to-refresh list of menu cards beneath one user-info header. A
 * refresh loads user-center data: its dashboard items go to the header, and its menus become the
 * list once each is stamped with bank-card and balance details. Every such load also starts a
 * separate chain of balance, bank-card and, in one case, Ping An account queries. That chain posts
 * a sticky OpenClass2Event or may show a non-cancelable activation dialog. Page callbacks and bus
 * events for user changes, order updates and successful recharges all trigger reloads.
 */
package com.dorrodor.textile.user.view.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.OpenClass2Event;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.model.QueryPingAnAccountModel;
import com.dorrodor.textile.user.model.UserCenterModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.view.PingAnClass2ActivateDialog;
import com.dorrodor.textile.user.view.mine.adapter.MenuAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.Class2RechargeSuccessEvent;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.recyclerview.widget.LinearLayoutManager;

public class MineView extends PTRHeaderListDataView<MenuModel> implements Page {

    /**
     * Created by createHeaderView, so it is null until the header is built; every use below checks
     * for null first.
     */
    private UserInfoHeaderView userInfoHeaderView;

    /**
     * Only this constructor applies the background, the 10dp divider, disabled load-more and the
     * refresh listener; the two-argument constructor alone applies none of them.
     */
    public MineView(Context context) {
        this(context, null);
        setBackgroundResource(R.color.common_bg_dark);
        setCanLoadMore(false);
        asList(new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10), 0));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(SimpleDataView view) {
                // A pull-down also reloads the header's user info, since the header has no miner
                // of its own.
                if(userInfoHeaderView != null){
                    userInfoHeaderView.startLoad();
                }
            }

            @Override
            public void onPullUpToRefresh(SimpleDataView view) {

            }
        });
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected View createHeaderView(int i) {
        userInfoHeaderView = new UserInfoHeaderView(getContext());
        return userInfoHeaderView;
    }

    @Override
    protected void bindHeaderView(int i, View view, DataMinerGroup dataMinerGroup) {
    }

    @Override
    protected DataMiner createHeaderMiner(int i, DataMiner.DataMinerObserver dataMinerObserver) {
        // No header miner: the header fetches its own user info through startLoad, and its
        // dashboard grid is filled from the list result in getListDataFromMiner.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<MenuModel, ?> createListAdapter() {
        return new MenuAdapter();
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Together with setCanLoadMore(false) and hasMoreData returning false, this makes the list
        // a single page with no load-more request.
        return null;
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner dataMiner, DataMiner.DataMinerObserver dataMinerObserver) {
        DataMiner miner = ZData.create(MineMiners.class).getUserCenterDataPhp(dataMinerObserver);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected ArrayList<MenuModel> getListDataFromMiner(DataMiner dataMiner) {
        // Runs for every list result, including one whose entity is null, so each refresh can post
        // a new OpenClass2Event.
        queryUserAccountInfo();
        MineMiners.UserCenterEntity entity = (MineMiners.UserCenterEntity) dataMiner.getData();
        if (entity != null && entity.getResponseData() != null) {
            final UserCenterModel userCenterModel=entity.getResponseData();
            // The header binding touches views and is therefore posted to the UI thread through
            // TaskUtil, while the menu list is returned directly.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initHeaderData(userInfoHeaderView,userCenterModel.getDashboard());
                }
            });

            // Every non-null menu gets the same account-wide bank-card flag and, when
            // accountBalance is present, the same available and frozen balances.
            boolean hasBankcard=userCenterModel.isHasBankcard();
            ArrayList<MenuModel> arrayList=userCenterModel.getMenus();
            if (ListUtil.isNotEmpty(arrayList)) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i) != null){
                        arrayList.get(i).setHasBankcard(hasBankcard);
                        if(entity.getResponseData().getAccountBalance()!=null){
                            arrayList.get(i).setAcctAvailBal(entity.getResponseData().getAccountBalance().getAcctAvailBal());
                            arrayList.get(i).setAcctCashFroBal(entity.getResponseData().getAccountBalance().getAcctCashFroBal());
                        }
                    }
                }
            }
            // Returns the server list as it is, possibly empty; null is returned when the entity
            // or its response data is missing.
            return arrayList;
        }
        return null;
    }

    @Override
    protected boolean hasMoreData(ArrayList<MenuModel> list) {
        return false;
    }

    @Override
    public void onPageInit() {
        // The first display starts the list refresh; the header loads itself later, on page show
        // and on pull-down.
        startLoad();
    }

    @Override
    public void onPageShow() {
        if(userInfoHeaderView != null) {
            // Both status-bar calls cast the context to BaseActivity, so this view must be hosted
            // in one; each show also refreshes the header's user info.
            StatusBarUtil.setPaddingTop((BaseActivity) getContext(), userInfoHeaderView.getSettingLayout());
            StatusBarUtil.setDarkFont((BaseActivity) getContext(), true);
            userInfoHeaderView.startLoad();
        }

    }

    @Override
    public void onPageHide() {

    }

    @Override
    protected void onAttachedToWindow() {
        // Registers through EventBusHelper so the @Subscribe methods below receive recharge,
        // user-change and order-update events on the main thread.
        EventBusHelper.bind(getContext(), this);
        super.onAttachedToWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClass2RechargeSuccessEvent(Class2RechargeSuccessEvent event) {
        // A recharge changes balances, so the whole list reloads, which also reruns the account
        // query chain.
        startLoad();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusHelper.bind(getContext(), this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserChangeEvent event) {
        // On a user change the list reloads, and the header is rebound from the cached
        // LoginManager user (or cleared) before it fetches fresh data from the server.
        startLoad();
        if(userInfoHeaderView != null) {
            userInfoHeaderView.bindUserData();
            userInfoHeaderView.startLoad();
        }
    }
    private void initHeaderData(UserInfoHeaderView userInfoHeaderView,ArrayList<Menu> data) {
      // Skips binding when the header does not exist yet or the dashboard list is null or empty,
      // leaving any earlier grid in place.
      if(userInfoHeaderView!=null&&!ListUtil.isEmpty(data)){
        userInfoHeaderView.bind(data);
       }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderEvent(OrderUpdateEvent event) {
        startLoad();
    }


    public MineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Chains three requests: balance info for the current member, then the bank-card list, then in
     * one case the Ping An account status. The outcome is published with postSticky, so
     * subscribers that register later still get the latest account state.
     */
    private void queryUserAccountInfo() {
        User currentUser = LoginManager.getCurrentUser();
        if(currentUser == null) {
            // With no logged-in user nothing is requested and no event is posted, so subscribers
            // keep the previous sticky event.
            ToastUtil.show(getContext(), "请重新登录");
            return;
        }
        DataMiner miner = ZData.create(NewPayMiners.class).getBalanceInfo(
                currentUser.getMember_id(), 1, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        final BalanceInfo balanceDetailModel = ((NewPayMiners.GetBalanceInfoEntity) dataMiner.getData())
                                .getResponseData();
                        // A null response body ends the chain without posting any event.
                        if (balanceDetailModel == null) {
                            return;
                        }
                        DataMiner bankListDetailsEntityDataMiner = ZData.create(NewPayMiners.class).getBankListJava(new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        NewPayMiners.BankListDetailsEntity bankListDetailsEntity = (NewPayMiners.BankListDetailsEntity) dataMiner.getData();
                                        ArrayList<BankCardDetailsModel> bankList = bankListDetailsEntity.getResponseData();

                                        BankCardDetailsModel certBankInfoBean = null;
                                        // A null list counts as empty; when several cards have
                                        // channelType 1 the loop keeps the last one, e.g. [A(1),
                                        // B(0), C(1)] selects C.
                                        for (BankCardDetailsModel info : bankList != null ? bankList : new ArrayList<BankCardDetailsModel>()) {
                                            if (info != null) {
                                                boolean isHfAccountType = info.getChannelType() == 1;
                                                if (isHfAccountType) {
                                                    certBankInfoBean = info;
                                                }
                                            }
                                        }
                                        // 查询是否有银行绑定和签约信息
                                        boolean isbindCard = certBankInfoBean != null && StringUtil.isNotEmpty(certBankInfoBean.getBankNo());
                                        // class2 ends as 0, 1, 2 or 3. With an opened class II
                                        // account and a bank number it stays 2 and Ping An is
                                        // queried; without a bound card it is 3. When not opened,
                                        // bigAccount 1 gives 2; otherwise it is 1 when
                                        // hasOpenAccount and enterpriseAuthModifyState are both 1,
                                        // else 0. Example: bigAccount 0, hasOpenAccount 1,
                                        // enterpriseAuthModifyState 1 gives 1, and
                                        // enterpriseAuthModifyState 0 gives 0.
                                        int class2 = 2;
                                        if (balanceDetailModel.getHasOpenClassIIAccount() == 1) {
                                            if (isbindCard) {
                                                queryPingAnAccount();
                                            } else {
                                                // 未签约
                                                class2 = 3;
                                            }
                                        } else {
                                            // 未开户
                                            if (balanceDetailModel.getBigAccount() == 1) {
                                                class2 = 2;
                                            } else {
                                                class2 = balanceDetailModel.getBigAccount() != 1 &&  //是否是大账户
                                                        balanceDetailModel.getHasOpenAccount() == 1 && balanceDetailModel.getEnterpriseAuthModifyState() == 1 ? 1 : 0;
                                            }
                                        }
                                        // True only when the class II flag is 1 while
                                        // hasOpenAccount is 0.
                                        boolean isFreshAccount = balanceDetailModel.getHasOpenClassIIAccount() == 1 &&
                                                balanceDetailModel.getHasOpenAccount() == 0;
                                        // The sticky event stays available to subscribers that
                                        // register after it is posted.
                                        EventBus.getDefault().postSticky(new OpenClass2Event(class2, balanceDetailModel.getIsSign(), balanceDetailModel.getBigAccount(), isFreshAccount));
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                                // A failed bank-list request posts nothing, so the sticky event
                                // from an earlier load stays in effect.
                                return false;
                            }
                        });
                        bankListDetailsEntityDataMiner.setShowLoading(false);
                        bankListDetailsEntityDataMiner.start();

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 102 posts an OpenClass2Event with state 0; any other
                                // error only shows its message as a toast.
                                if(dataMinerError.getCode() == 102) {
                                    EventBus.getDefault().postSticky(new OpenClass2Event(0));
                                }else {
                                    ToastUtil.show(getContext(), dataMinerError.getMessage());
                                }
                            }
                        });
                        return false;
                    }
                });
        miner.setShowLoading(false);
        miner.setShowError(false);
        miner.start();
    }

    /**
     * Fetches the Ping An account status and, when it equals "2", shows the activation dialog
     * prefilled with the account's mobile number.
     */
    private void queryPingAnAccount() {
        DataMiner miner = ZData.create(NewPayMiners.class).queryPingAnAccount(new DataMiner.DataMinerObserver() {


            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayMiners.QueryPingAnAccountEntity accountEntity = (NewPayMiners.QueryPingAnAccountEntity) dataMiner.getData();
                        QueryPingAnAccountModel pingAnAccount = accountEntity.getResponseData();
                        if (pingAnAccount == null) {
                            return;
                        }
                        if (StringUtil.equalsNullSafe(pingAnAccount.getStatus(), "2")) {
                            DialogView dialogView = PingAnClass2ActivateDialog.BuildDialog(getContext()).setData(pingAnAccount.getMobile());
                            dialogView.show();
                            // Cancelable is turned off after show, so back presses and outside
                            // taps cannot dismiss the dialog.
                            dialogView.getDialog().setCancelable(false);
                        }


                    }
                });
            }


        });
        miner.setShowLoading(false);
        // Unlike the other requests in this class, this one is bound to the page's context.
        miner.bindContext(getContext());
        miner.start();
    }

    private void initPhoneStatePermissions() {
        // Casts the context to Activity, so this works only when the view is hosted directly by
        // one; the interceptor shows a usage explanation before READ_PHONE_STATE is requested.
        XXPermissions.with((Activity) getContext())
                .permission(Permission.READ_PHONE_STATE)
                .interceptor(new PermissionInterceptor(((Activity) getContext()),
                        "权限使用说明：\n" +
                                "用来获取设备的IMEI、IMSI、网络类型等信息"))
                .unchecked()
                .request(new OnPermissionCallback() {

                             @Override
                             public void onGranted(List<String> permissions, boolean all) {
                                 if (!all) {
                                     ToastUtil.show(((Activity) getContext()), "获取部分权限成功，但部分权限未正常授予");
                                 }
                             }

                             @Override
                             public void onDenied(List<String> permissions, boolean never) {
                                 // never is true after a permanent denial, so the toast points to
                                 // the settings instead of reporting a plain failure.
                                 if (never) {
                                     ToastUtil.show(((Activity) getContext()), "请在设置中开启应用权限");
                                 } else {
                                     ToastUtil.show(((Activity) getContext()), "获取权限失败");
                                 }
                             }
                         }
                );
    }




}

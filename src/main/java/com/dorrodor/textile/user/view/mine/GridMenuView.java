/*
 * Renders one titled section of a "mine" screen from a MenuModel: a header with an optional
 * subtitle and right-side link, an optional balance row with recharge and withdraw buttons, and a
 * grid of menu entries that open their href through Router once the user is logged in. Account
 * state comes from OpenClass2Event, received over EventBus and also read as a sticky event in
 * bind(). It is kept in bigAccount, isSign and openClass2AccountType. That state decides the
 * open-account and company-account buttons and whether withdraw may proceed. Withdraw,
 * open-account and company-account clicks each start a DataMiner request whose callbacks move to
 * the UI thread before showing dialogs or routing.
 */
package com.dorrodor.textile.user.view.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.OpenClass2Event;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.model.QueryPingAnAccountModel;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.NoticeModel;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.MacUtil;
import com.jalrator.textile.common.tools.PingAnCheckUtil;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.dialog.NoticeDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Bindable so the owning list can push a MenuModel through bind(). The constructor must
 * run first, because it inflates the layout, binds the views and registers for events.
 */
public class GridMenuView extends LinearLayout implements Bindable<MenuModel> {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_right_title)
    TextView tvRightTitle;

    @BindView(R2.id.view_grid)
    SimpleGridView viewGrid;
    @BindView(R2.id.tv_open_account)
    TextView tvOpenAccount;
    @BindView(R2.id.tv_up_company_account)
    TextView tvUpCompanyAccount;
    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Null until bind() gets a non-null model. While it is null, onOpenClass2Event stores state
     * but leaves the buttons alone, and a header click falls back to OrderListActivity.
     */
    private MenuModel data;
    /**
     * Overwritten by every successful real-name query. queryPingAnAccount reads the user name from
     * it, and is only called after a non-null model with an id has just been stored here.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;
    /**
     * A value of 1 sends a user without real-name data to CompanySubmitRealNameActivity. Any other
     * value sends them to SelectRealNameAuthActivity.
     */
    private int bigAccount;
    /**
     * -1 means no event has arrived yet, and withdraw and open-account then only show a "not
     * fetched yet" toast. 0, 1 and 3 each get their own button text and dialog message. Any other
     * value hides the open-account button and lets checkOpenClass2Dialog pass.
     */
    private int openClass2AccountType = -1;
    /**
     * Copied from each non-null OpenClass2Event and otherwise left at -1.
     */
    public int isSign = -1;


    public GridMenuView(Context context) {
        this(context, null);
    }

    public GridMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates straight into this LinearLayout, so the bind and findViewById calls below can
        // resolve ids inside it.
        LinearLayout.inflate(context, R.layout.view_grid_menu, this);
        ButterKnife.bind(this);
        // Registration lets the @Subscribe method receive OpenClass2Event posts on the main
        // thread.
        EventBusHelper.register(context, this);
        // These balance-row views are found by plain id lookup instead of @BindView. They must be
        // assigned here, because bind() uses them without null checks.
        layoutBalance = findViewById(R.id.layout);
        tvUsableMoney = (TextView) findViewById(R.id.tv_usable_money);
        tvDepositTitle = (TextView) findViewById(R.id.tv_deposit_title);
        tvDepositMoney = (TextView) findViewById(R.id.tv_deposit_money);
        bntWithdraw = (TextView) findViewById(R.id.bnt_withdraw);
        bntRecharge = (TextView) findViewById(R.id.bnt_recharge);
    }

    /**
     * 检查开户状态, 不满足时弹出提示
     *
     * @param desc 文字描述
     */
    private boolean checkOpenClass2Dialog(String desc) {
        // Stays empty for account types other than 0, 1 and 3, so the method returns true and the
        // caller goes on to the withdraw page.
        String message = "";
        // A toast is shown instead of a dialog, because no account info has arrived yet.
        if (openClass2AccountType == -1) {
            ToastUtil.show(getContext(), "请稍后,暂未获取到开户信息");
            return false;
        } else if (openClass2AccountType == 1 || openClass2AccountType == 3) {
            message = "鉴于银行监管要求，为了不影响后续系统操作，需要您完善资料进行实名验证，才能进行" + desc;
        } else if (openClass2AccountType == 0) {
            message = "您还未开户，请先完成实名认证开户绑卡操作，再进行" + desc;
        }
        if (StringUtil.isNotBlank(message)) {
            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
            zTipDialog.setTitleText("温馨提示");
            zTipDialog.setContent(message);
            // The confirm button starts the real-name query with isOpen false. That call therefore
            // opens either the detail page or a submission page, never the account-status query.
            zTipDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //询问实名认证信息
                    openAccountCheckRealNameAuthenticationInfo(false);
                }
            });
            zTipDialog.show();
            return false;
        }
        return true;
    }

    private void getPanAccordNotice() {
        // Fetches a notice before withdrawing. An empty notice goes straight to the account check,
        // while one with content is shown as a dialog that can require agreement to terms.
        DataMiner miner = ZData.getMiner(MineMiners.class).getPanAccordNotice(1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NoticeModel noticeModel = ((MineMiners.AppNoticeEntity) dataMiner.getData()).getResponseData();
                        // With no notice or blank content, no dialog is shown, and withdraw opens
                        // only if checkOpenClass2Dialog passes.
                        if (noticeModel == null || !StringUtil.isNotBlank(noticeModel.getArticle_content())) {
                            if (checkOpenClass2Dialog("提现")) {
                                Router.open(getContext(), "WithdrawActivity");
                            }
                        } else {
                            // setDismissOnSure(false) keeps the dialog open after confirm, so the
                            // listener below decides when to dismiss it.
                            final NoticeDialog noticeDialog = NoticeDialog.create(getContext(), true);
                            noticeDialog.setDismissOnSure(false);
                            noticeDialog.setTitle(noticeModel.getArticle_title());
                            noticeDialog.setContent(noticeModel.getArticle_content());
                            noticeDialog.setSureText(noticeModel.getButton_name());
                            noticeDialog.setAccords(noticeModel.getAccord_list());
                            noticeDialog.setOnSureClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // With terms attached, the box must be checked and the
                                    // behaviour record must succeed before withdraw opens. If the
                                    // record call fails, the dialog stays open and shows the error.
                                    if (noticeDialog.hasAccords()) {
                                        if (noticeDialog.isChecked()) {
                                            // The dialog is dismissed and withdraw is attempted
                                            // only in the success callback, so a failed record
                                            // leaves the user inside the dialog.
                                            DataMiner recordMiner = ZData.getMiner(MineMiners.class).registerBehaviorRecord(MacUtil.getMacAddress(getContext()), "1", 1, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            noticeDialog.dismiss();
                                                            if (checkOpenClass2Dialog("提现")) {
                                                                Router.open(getContext(), "WithdrawActivity");
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.show(getContext(), dataMinerError.getMessage());
                                                        }
                                                    });
                                                    return false;
                                                }
                                            });
                                            // The default error toast is turned off because
                                            // onDataError already shows the message itself.
                                            recordMiner.setShowErrorToast(false);
                                            recordMiner.work();
                                        } else {
                                            ToastUtil.show(getContext(), "请先阅读并同意授权条款");
                                        }
                                    } else {
                                        noticeDialog.dismiss();
                                    }
                                }
                            });
                            noticeDialog.show();
                            // Lets the user back out of the notice without agreeing.
                            noticeDialog.getDialog().setCancelable(true);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error with code 0 is treated like "no notice", and the flow continues
                        // to the account check and withdraw. Any other code only shows its
                        // message.
                        if (dataMinerError.getCode() == 0) {
                            if (checkOpenClass2Dialog("提现")) {
                                Router.open(getContext(), "WithdrawActivity");
                            }
                        } else {
                            ToastUtil.show(getContext(), dataMinerError.getMessage());
                        }
                    }
                });
                return false;
            }
        });
        // The notice fetch runs silently, with no loading indicator and no automatic error toast.
        miner.setShowErrorToast(false);
        miner.setShowLoading(false);
        miner.work();
    }

    /**
     * 开户操作,询问实名认证信息
     */
    private void openAccountCheckRealNameAuthenticationInfo(final boolean isOpen) {
        // isOpen is true only when the open-account button calls this. Only in that case can type
        // 3 lead on to the account-status query.
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity realNameAuthenticationEntity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = realNameAuthenticationEntity.getResponseData();
                        // A real-name record with an id counts as verified. Type 3 from the
                        // open-account button checks account status, and every other case opens
                        // the real-name detail page.
                        if (mRealNameAuthenticationModel != null && mRealNameAuthenticationModel.getId() != null) {
                            if (isOpen && openClass2AccountType == 3) {
                                queryPingAnAccount();

                            } else {
                                Router.open(getContext(), "RealNameAuthenticationDetailActivity2");
                            }

                        } else {//没有实名认证信息,进入实名认证页面
                            // With no verified record, bigAccount picks between the company and
                            // personal submission pages, and both are told to continue into
                            // account opening.
                            if (bigAccount == 1) {//公户
                                Router.open(getContext(), "CompanySubmitRealNameActivity?isGoOpenAccount=1");
                            } else {
                                Router.open(getContext(), "SelectRealNameAuthActivity?isGoOpenAccount=1");
                            }
                        }
                    }
                });
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.bindContext(getContext());
        dataMiner.work();
    }

    /**
     * Routes on the status string. "0" goes to the card list if any cards are bound and to card
     * binding otherwise. "1" shows a one-button notice that the account needs counter handling.
     * "2" opens activation with the mobile number. Any other status does nothing.
     */
    private void queryPingAnAccount() {
        DataMiner dataMiner = ZData.getMiner(NewPayMiners.class).queryPingAnAccount(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                NewPayMiners.QueryPingAnAccountEntity queryPingAnAccountEntity = (NewPayMiners.QueryPingAnAccountEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final QueryPingAnAccountModel queryPingAnAccountModel = queryPingAnAccountEntity.getResponseData();
                        if (queryPingAnAccountModel == null) {
                            ToastUtil.show(getContext(), "未获取到二类户的银行卡信息");

                        } else {
                            if (StringUtil.equalsNullSafe(queryPingAnAccountModel.getStatus(), "0")) {
                                if (ListUtil.isNotEmpty(queryPingAnAccountModel.getBindcardList())) {
                                    Router.open(getContext(), "PingAnClass2AccountCardListActivity?name=" + mRealNameAuthenticationModel.getUserName());
                                } else {
                                    Router.open(getContext(), "PingAnClass2BindCardActivity?name=" + mRealNameAuthenticationModel.getUserName());
                                }
                            } else if (StringUtil.equalsNullSafe(queryPingAnAccountModel.getStatus(), "1")) {
                                // The left button is hidden, so "知道了" is the only way to close
                                // this dialog.
                                final ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                                zTipDialog.setTitleText("账户状态");
                                zTipDialog.setContent("您之前已有二类户账户，账户处于“异常”状态，需要去柜面处理。");
                                zTipDialog.hideLeftButton();
                                zTipDialog.setRightText("知道了");
                                zTipDialog.show();
                            } else if (StringUtil.equalsNullSafe(queryPingAnAccountModel.getStatus(), "2")) {
                                Router.open(getContext(), "PingAnClass2AccountActivateActivity?name=" + mRealNameAuthenticationModel.getUserName() + "&mobileNo=" + queryPingAnAccountModel.getMobileNo());

                            }
                        }
                    }
                });
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.bindContext(getContext());
        dataMiner.work();
    }

    /**
     * 公户操作,询问实名认证信息
     */
    private void upCompanyCheckRealNameAuthenticationInfo() {
        // Same real-name query as the open-account path, but a verified user always lands on the
        // detail page with upCompany=1, with no account-type branching.
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity realNameAuthenticationEntity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = realNameAuthenticationEntity.getResponseData();
                        if (mRealNameAuthenticationModel != null && mRealNameAuthenticationModel.getId() != null) {
                            Router.open(getContext(), "RealNameAuthenticationDetailActivity2?upCompany=1");
                        } else {//没有实名认证信息,进入实名认证页面
                            if (bigAccount == 1) {//公户
                                Router.open(getContext(), "CompanySubmitRealNameActivity?isGoOpenAccount=1");
                            } else {
                                Router.open(getContext(), "SelectRealNameAuthActivity?isGoOpenAccount=1");
                            }
                        }
                    }
                });
            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.bindContext(getContext());
        dataMiner.work();
    }

    /**
     * Also called from bind() with the sticky event, which may be null before any post. The
     * buttons depend on data's title, so they are updated only once bind() has set data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenClass2Event(OpenClass2Event openClass2Event) {
        // A null event is what bind() passes when no sticky event has been posted yet. In that
        // case, all stored state keeps its previous values.
        if (openClass2Event == null) {
            return;
        }
        bigAccount = openClass2Event.bigAccount;
        isSign = openClass2Event.isSign;
        openClass2AccountType = openClass2Event.openClass2AccountType;
        // State is stored even before any data is bound, so withdraw and open-account checks see
        // it. The buttons are refreshed later, when bind() replays the sticky event.
        if (data == null) {
            return;
        }

        // The open-account button appears only in the section titled "我的账户". Types 1 and 3 share
        // the "补充资料" text, and type 0 reads "开通账户".
        if (openClass2AccountType == 1) {
            tvOpenAccount.setText("补充资料");
            tvOpenAccount.setVisibility(StringUtil.equalsNullSafe(data.getTitle(), "我的账户") ? VISIBLE : GONE);

        } else if (openClass2AccountType == 0) {
            tvOpenAccount.setText("开通账户");
            tvOpenAccount.setVisibility(StringUtil.equalsNullSafe(data.getTitle(), "我的账户") ? VISIBLE : GONE);
        } else if (openClass2AccountType == 3) {
            tvOpenAccount.setText("补充资料");
            tvOpenAccount.setVisibility(StringUtil.equalsNullSafe(data.getTitle(), "我的账户") ? VISIBLE : GONE);
        } else {
            tvOpenAccount.setVisibility(GONE);
        }


        // The company-account button needs both that title and the event's upCompanyAccount flag.
        tvUpCompanyAccount.setVisibility(StringUtil.equalsNullSafe(data.getTitle(), "我的账户") && openClass2Event.upCompanyAccount ? VISIBLE : GONE);
    }

    private View layoutBalance;
    private TextView tvUsableMoney;
    private TextView tvDepositTitle;
    private TextView tvDepositMoney;
    private TextView bntWithdraw;
    private TextView bntRecharge;

    @Override
    public void bind(final MenuModel data) {
        // Stored before the null check, so bind(null) also clears the model that the header click
        // and the event handler depend on.
        this.data = data;
        if (data == null) {
            return;
        }
        //读取粘性事件
        onOpenClass2Event(EventBus.getDefault().getStickyEvent(OpenClass2Event.class));

        // A blank title hides the whole header row, and with it the clickable title_layout.
        titleLayout.setVisibility(StringUtil.isNotBlank(data.getTitle()) ? View.VISIBLE : View.GONE);
        title.setVisibility(StringUtil.isNotBlank(data.getTitle()) ? View.VISIBLE : View.GONE);
        title.setText(StringUtil.isNotBlank(data.getTitle()) ? data.getTitle() : "");
        final MenuModel.SubTitleBean subtitle = data.getSubtitle();
        tvSubTitle.setVisibility(subtitle != null && StringUtil.isNotBlank(subtitle.getTitle()) ? View.VISIBLE : View.GONE);
        tvSubTitle.setText(subtitle != null && StringUtil.isNotBlank(subtitle.getTitle()) ? subtitle.getTitle() : "");
        // The listener captures this bind's subtitle, and a blank href makes the click do nothing.
        tvSubTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subtitle != null && StringUtil.isNotBlank(subtitle.getHref())) {
                    Router.open(getContext(), subtitle.getHref());
                }
            }
        });
        final MenuModel.Info info = data.getInfo();
        tvRightTitle.setVisibility(info != null && StringUtil.isNotBlank(info.getTitle()) ? View.VISIBLE : View.GONE);
        tvRightTitle.setText(info != null && StringUtil.isNotBlank(info.getTitle()) ? info.getTitle() : "");
        tvRightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null && StringUtil.isNotBlank(info.getHref())) {
                    Router.open(getContext(), info.getHref());
                }
            }
        });
        // The balance row appears only for a non-empty subcontent list. The deposit title is read
        // from index 1, so that list must hold at least two entries.
        if (ListUtil.isNotEmpty(data.getSubcontent())) {
            layoutBalance.setVisibility(View.VISIBLE);
            final Menu menu = data.getSubcontent().get(1);
            //可用余额
            tvUsableMoney.setText(StringUtil.defaultIfBlank(data.getAcctAvailBal(), "0.00"));
            //保证金金额
            tvDepositTitle.setText(menu.getTitle());
            tvDepositMoney.setText(StringUtil.defaultIfBlank(data.getAcctCashFroBal(), "0.00"));

            //充值
            bntRecharge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires this view to live in an Activity context.
                    OpenRechargeUtil.startRecharge((Activity) getContext(), "0");
                }
            });
            //提现
            bntWithdraw.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Withdraw goes through the notice fetch and account check instead of opening
                    // the page directly.
                    getPanAccordNotice();
                }
            });

        } else {
            layoutBalance.setVisibility(View.GONE);
        }

        if (ListUtil.isNotEmpty(data.getContent())) {
            viewGrid.setVisibility(View.VISIBLE);
            viewGrid.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public int getCount() {
                    // The adapter reads data.getContent() each time, so the grid reflects the list
                    // held by the model bound at that moment.
                    return ListUtil.size(data.getContent());
                }

                @Override
                public int getMaxColumn() {
                    // The model sets the number of columns through getRownums().
                    return data.getRownums();
                }

                @Override
                public View getView(Context context, int position) {
                    Menu menu = data.getContent().get(position);
                    // Entries with an icon use the image layout, with colour and a count badge.
                    // Entries without one use the text-only layout.
                    if (StringUtil.isNotEmpty(menu.getIcon())) {
                        View view = View.inflate(context, R.layout.item_mine_grid_menu, null);
                        ZImageView imageView = (ZImageView) ViewUtil.findView(view, R.id.image);
                        TextView textView = (TextView) ViewUtil.findView(view, R.id.title);
                        TextView number = (TextView) ViewUtil.findView(view, R.id.number);
                        imageView.load(menu.getIcon());
                        // The font colour gets a hash prefix before parsing, and white "#FFFFFF"
                        // is used when it cannot be parsed.
                        textView.setTextColor(ColorUtil.parseColorOrDefault(ColorUtil.addHashPrefix(menu.getFontcolor()), "#FFFFFF"));
                        textView.setText(menu.getTitle());
                        // The badge shows only when parseIntOrZero gives more than zero. The raw
                        // value is still written as text even when the badge is hidden.
                        number.setVisibility(NumberUtil.parseIntOrZero(menu.getNum()) > 0 ? VISIBLE : GONE);
                        number.setText(String.valueOf(menu.getNum()));
                        return view;
                    } else {
                        View view = View.inflate(context, R.layout.item_mine_grid_menu2, null);
                        TextView textView = (TextView) ViewUtil.findView(view, R.id.title);
                        textView.setText(menu.getTitle());
                        return view;
                    }
                }
            });
            viewGrid.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    final Menu bean = data.getContent().get(position);
                    // requireLogin runs the routing runnable, so a grid entry opens its href only
                    // for a logged-in user.
                    LoginManager.requireLogin(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            Router.open(getContext(), bean.getHref());
                        }
                    });
                }
            });
        } else {
            viewGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the clicks bound by ButterKnife from R2 ids. The branches below compare against R
     * ids.
     */
    @OnClick({R2.id.tv_open_account, R2.id.title_layout, R2.id.tv_right_title, R2.id.tv_up_company_account})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_open_account) {

            // Same -1 guard as checkOpenClass2Dialog: no event yet means only a toast.
            if (openClass2AccountType == -1) {
                ToastUtil.show(getContext(), "请稍后,暂未获取到开户信息");

            } else if (openClass2AccountType == 1 || openClass2AccountType == 3) {
                // Types 1 and 3 must first pass checkActionPower with code "E006" before the
                // real-name query runs.
                PingAnCheckUtil.checkActionPower(getContext(), "E006", new Runnable() {
                    @Override
                    public void run() {
                        openAccountCheckRealNameAuthenticationInfo(true);
                    }
                });
            } else {
                // Type 0, and any other known type, goes straight to the real-name query with
                // isOpen true.
                openAccountCheckRealNameAuthenticationInfo(true);
            }


        } else if (id == R.id.title_layout) {
            // Opens the model's own href, or OrderListActivity when no model is bound.
            if (data != null) {
                Router.open(getContext(), data.getHref());
            } else {
                Router.open(getContext(), "OrderListActivity");
            }

        } else if (id == R.id.tv_up_company_account) {//公户实名认证
            upCompanyCheckRealNameAuthenticationInfo();

        }

    }
}

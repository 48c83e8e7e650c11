/*
 * Shows a payment dialog anchored to the bottom of the screen. It uses a two-page pager that
 * cannot be swiped: the main pay view sits at position 0 and the password input view at position
 * 1, and both get the same order and this dialog as their result callback. A password entered on
 * page 1 goes to the page-0 view's setBalancePay, so the main view carries out the payment.
 * Results come back through callBack, which picks, per status and error code, whether to dismiss,
 * show an alert or forward to the caller's callback. The dialog registers with EventBus so a
 * NewZPayDialogDismissEvent can close it, and show() hooks the dismiss listener and sizes the
 * window after the pager lays out.
 */
package com.dorrodor.textile.user.newpay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewZPayDialog extends DialogView implements NewPayResultCallBack {

    /**
     * Root of the inflated layout, cast in the constructor; its height later becomes the window
     * height in show().
     */
    private ZViewPager viewPager;

    /**
     * Caller's listener; it may be null, so every forward checks it first.
     */
    private NewPayResultCallBack mPayResultCallBack;
    private ZNewPayOrder payOrder;
    private NewPayMainView payMainView;
    private NewInputPayPassWordView inputPayPassWordView;
    /**
     * Converted once from the order's balance string in the constructor and handed to the main
     * view when the pager builds page 0.
     */
    private Double availBalance;
    private Activity activity;
    /**
     * Last result received in callBack, kept so the window's dismiss listener can report it; it
     * stays null if the dialog closes before any result arrives.
     */
    private NewPayResult mPayResult;

    /**
     * Builds page 1 for the pager. The password is not submitted here but passed to payMainView,
     * so getPayMainView must already have run before this view's callback fires.
     */
    private View getInputPayPassWordView() {
        inputPayPassWordView = new NewInputPayPassWordView(context);
        inputPayPassWordView.setPayOrder(payOrder, this);
        inputPayPassWordView.setInputPassWordCallBack(new NewInputPayPassWordView.InputPassWordCallBack() {
            @Override
            public void callBack(String pass) {
                payMainView.setBalancePay(pass);
            }
        });
        return inputPayPassWordView;
    }


    /**
     * Builds page 0 and keeps it in payMainView so the password page can forward its input to it.
     */
    private View getPayMainView() {
        payMainView = new NewPayMainView(context);
        payMainView.setPayOrder(payOrder, this);
        payMainView.setAvailBalance(availBalance);
        return payMainView;
    }

    /**
     * Success and PAY_ING dismiss first, then forward. Codes 100 and 103 forward, then dismiss.
     * Codes 102 and 109 keep the dialog open and show an alert over the activity. Any other
     * failure is forwarded while the dialog stays open. A null result is stored but otherwise
     * ignored.
     */
    @Override
    public void callBack(NewPayResult result) {
        mPayResult = result;
        if (result != null) {
            if (result.isPaySuc()) {
                dismiss();
                if (mPayResultCallBack != null) {
                    mPayResultCallBack.callBack(result);
                }
            } else {
                if (result.getStatus() == PayEnum.PayStatus.PAY_ING) {
                    dismiss();
                    if (mPayResultCallBack != null) {
                        mPayResultCallBack.callBack(result);
                    }
                } else {
                    switch (result.getErrorCode()) {
                        case 100:
                        case 103:
                            if (mPayResultCallBack != null) {
                                mPayResultCallBack.callBack(result);
                            }
                            dismiss();
                            break;
                        // The pay dialog stays open; the alert's OK button runs onGoRecharge, so
                        // the caller's onGoRecharge handles the next step.
                        case 102:
                            // Without an activity no alert can be created, so this result never
                            // reaches the caller.
                            if (activity == null) return;
                            ZAlertDialog dialog = ZAlertDialog.create(activity);
                            dialog.addMessage("您的可用余额不足，请先充值再付款");
                            dialog.setOkText("去充值");
                            dialog.setOkClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onGoRecharge();
                                }
                            });
                            dialog.show();
                            break;
                        // The pay dialog stays open; the alert's OK button starts
                        // NewUpdatePayPasswordActivity over the same activity.
                        case 109:
                            if (activity == null) return;
                            ZAlertDialog zAlertDialog = ZAlertDialog.create(activity);
                            zAlertDialog.addMessage("您还未设置支付密码，请先设置再进行支付操作");
                            zAlertDialog.setOkText("去设置");
                            zAlertDialog.setOkClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.startActivity(NewUpdatePayPasswordActivity.getIntent(activity, "1"));
                                }
                            });
                            zAlertDialog.show();
                            break;
                        // The caller is told of the failure but the dialog is not dismissed.
                        default:
                            if (mPayResultCallBack != null) {
                                mPayResultCallBack.callBack(result);
                            }
                            break;
                    }

                }
            }
        }
    }

    /**
     * The close tap is forwarded before dismiss, so the caller hears of it while the dialog is
     * still showing.
     */
    @Override
    public void onCloseClickCallBack() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onCloseClickCallBack();
        }
        dismiss();
    }

    /**
     * Called by the dismiss listener installed in show(), with whatever mPayResult held then;
     * every dismiss path, including those inside callBack, reaches this.
     */
    @Override
    public void onDismiss(NewPayResult result) {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onDismiss(result);
        }
    }

    /**
     * Runs on the main thread when a NewZPayDialogDismissEvent is posted; it depends on the
     * EventBusHelper registration in the public constructor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(NewZPayDialogDismissEvent event) {
        dismiss();
    }

    @Override
    public void onGoRecharge() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onGoRecharge();
        }
    }

    /**
     * Reached only through the public constructor, which supplies the theme and the
     * dialog_view_pay layout.
     */
    private NewZPayDialog(Context context, int themeResId, int view) {
        super(context, themeResId, view);
    }

    /**
     * Step order matters. The delegated constructor inflates the layout first, so getView() exists
     * for binding and for the pager cast. payOrder is set before the adapter is attached, since
     * both page builders read it. payOrder must not be null, because its balance is read here.
     */
    public NewZPayDialog(Activity activity, ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack) {
        this(activity, R.style.DialogThemeDefalut, R.layout.dialog_view_pay);
        this.activity = activity;
        ButterKnife.bind(this, getView());
        EventBusHelper.register(activity, this);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        this.payOrder = payOrder;
        availBalance = Double.valueOf(StringUtil.toDouble(payOrder.getBalance()));
        mPayResultCallBack = payResultCallBack;
        viewPager = (ZViewPager) getView();
        // Pages are built on demand by position; getCount of 2 limits positions to 0 and 1, and
        // any other position yields null.
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int position) {
                switch (position) {
                    case 0:
                        return getPayMainView();
                    case 1:
                        return getInputPayPassWordView();
                    default:
                        return null;
                }

            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Swiping is off, so moving between the main and password pages happens only through
        // programmatic page changes.
        viewPager.setScrollable(false);
    }

    /**
     * The dismiss listener is attached after super.show() so getDialog() returns the shown dialog;
     * it reports mPayResult through onDismiss.
     */
    @Override
    public DialogView show() {
        super.show();
        final Dialog mDialog = getDialog();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                NewZPayDialog.this.onDismiss(mPayResult);
            }
        });
        // Posted on the current thread's looper with a fixed 500 ms delay, giving the pager time
        // to lay out; the window then takes the pager's height. The delay is not tied to an actual
        // layout pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.view.WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                lp.height = viewPager.getHeight(); // 高度设置为ViewPager的高度
                mDialog.getWindow().setAttributes(lp); // 设置生效
            }
        }, 500);
        return this;
    }
}

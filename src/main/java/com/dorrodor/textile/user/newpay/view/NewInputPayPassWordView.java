/*
 * A vertical panel for entering the pay password. The constructor inflates the layout, binds
 * views, registers with the event bus and installs the input filter. It also starts an
 * asynchronous query that decides whether the set-password link or the forgot-password link is
 * shown. A PayPasswordUpdateEvent of type 1 reruns that query. Confirm hashes the typed text with
 * MD5 and hands the hash to the registered InputPassWordCallBack; back returns a parent ZViewPager
 * to page 0. The price label shows the balance-pay amount of the order passed to setPayOrder or
 * changePayOrder.
 */
package com.dorrodor.textile.user.newpay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.event.PayPasswordUpdateEvent;
import com.dorrodor.textile.user.model.cash.CashCommonInfo;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.service.CashMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewInputPayPassWordView extends LinearLayout
{
    @BindView(R2.id.et_pass_word) EditTextWithDelete etPassWord;
    @BindView(R2.id.tv_set_password) TextView tvSetPassword;
    @BindView(R2.id.tv_sure) TextView tvSure;

    private InputPassWordCallBack mInputPassWordCallBack;
    @BindView(R2.id.tv_forget_password) TextView tvForgetPassword;
    private NewPayResultCallBack mPayResultCallBack;

    public NewInputPayPassWordView(Context context)
    {
        this(context, null);
    }

    public NewInputPayPassWordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        NewInputPayPassWordView.inflate(context, R.layout.view_new_input_password, this);
        // Binding must come before initVerification and getCommonInfo, because both use the bound
        // fields etPassWord, tvSure and the two links.
        ButterKnife.bind(this);
        // Registration is what lets onPayPasswordUpdateEvent receive events for this view.
        EventBusHelper.register(getContext(), this);
        setBackgroundResource(R.color.transparent);
        // tvPrice has no @BindView, so it is looked up here; changePayOrder and setPayOrder rely
        // on it being set.
        tvPrice = (TextView) findViewById(R.id.tv_price);
        initVerification();
        getCommonInfo();
        // Characters 9 to 13 of the 13-character prompt, its tail, are coloured so they read as a
        // link.
        CharSequence spannableString = CharSequenceUtil.highlight("您还未设置支付密码,去设置", ColorUtil.parseColorOrBlack("#3A9CED"), 9, 13);
        tvSetPassword.setText(spannableString);
    }

    private TextView tvPrice;

    /**
     * Updates only the price label and keeps the stored callback; a null order leaves the label as
     * it was.
     */
    public void changePayOrder(ZNewPayOrder payOrder) {
        if (payOrder == null) {
            return;
        }
        tvPrice.setText(payOrder.getBalance_pay_amount());
    }

    private void getCommonInfo()
    {
        // The miner runs asynchronously once started; only a successful result changes which link
        // is visible.
        DataMiner d = ZData.getMiner(CashMiners.class).getCommonInfo(new DataMiner.DataMinerObserver()
        {
            @Override
            public void onDataSuccess(final DataMiner dataMiner)
            {
                // The result is posted to the UI thread before any view is touched.
                TaskUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CashMiners.CashCommonInfoEntity entity = (CashMiners.CashCommonInfoEntity) dataMiner.getData();
                        CashCommonInfo cashCommonInfo = entity.getResponseData();
                        // Only hasPayPassword == 1 counts as having a password; null info or any
                        // other value shows set-password and hides forgot-password.
                        if (cashCommonInfo == null || cashCommonInfo.getHasPayPassword() != 1) {
                            tvForgetPassword.setVisibility(GONE);
                            tvSetPassword.setVisibility(VISIBLE);
                        } else {
                            tvForgetPassword.setVisibility(VISIBLE);
                            tvSetPassword.setVisibility(GONE);
                        }
                    }
                });
            }
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) { return false; }
        });
        d.start();
    }

    public void initVerification()
    {
        etPassWord.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
            }

            // Strips CJK ideographs from the input and then enables confirm only if something
            // remains.
            @Override
            public void afterTextChanged(Editable editable)
            {
                if (editable.length() > 0) {
                    // The loop rereads the length on each pass, so the bound shrinks as characters
                    // are deleted.
                    for (int i = 0; i < editable.length(); i++) {
                        char tem = editable.charAt(i);
                        //不能输入中文
                        if (tem >= '\u4E00' && tem <= '\u9FFF') {
                            editable.delete(i, i + 1);
                        }
                    }
                    // Example: text made only of ideographs is emptied by the loop, which leaves
                    // confirm disabled.
                    tvSure.setEnabled(editable.length() > 0);
                } else {
                    tvSure.setEnabled(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayPasswordUpdateEvent(PayPasswordUpdateEvent event)
    {
        if (event != null) {
            // Only type 1 triggers a new query; any other type and a null event are ignored.
            if (event.getType() == 1) {
                getCommonInfo();
            }
        }
    }

    @OnClick({R2.id.iv_back, R2.id.tv_sure, R2.id.tv_forget_password, R2.id.tv_set_password}) public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The page change happens only when the direct parent is a ZViewPager; the keyboard is
            // hidden in every case.
            if (getParent() instanceof ZViewPager) {
                ((ZViewPager) getParent()).setCurrentItem(0);
            }
            KeyboardUtil.hideSoftInput(etPassWord);
        } else if (id == R.id.tv_sure) {
            String password = etPassWord.getText().toString();
            // The blank check below is made on the MD5 result, not on the raw text.
            String md5Password = MD5.encode(password);
            if (StringUtil.isBlank(md5Password)) {
                ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
                return;
            }
            if (mInputPassWordCallBack != null) {
                // With no callback registered, confirm only hides the keyboard.
                mInputPassWordCallBack.callBack(md5Password);
            }
            KeyboardUtil.hideSoftInput(etPassWord);
        } else if (id == R.id.tv_forget_password) {
            // The forgot link passes "1" and the set link below passes "0" to the same activity
            // intent.
            getContext().startActivity(NewUpdatePayPasswordActivity.getIntent(getContext(), "1"));
        } else if (id == R.id.tv_set_password) {
            getContext().startActivity(NewUpdatePayPasswordActivity.getIntent(getContext(), "0"));
        }
    }

    public void setInputPassWordCallBack(InputPassWordCallBack inputPassWordCallBack)
    {
        this.mInputPassWordCallBack = inputPassWordCallBack;
    }

    public void setPayOrder(ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack)
    {
        if (payOrder == null) {
            return;
        }
        // The callback is stored only for a non-null order; a null order leaves both the callback
        // and the price unchanged.
        this.mPayResultCallBack = payResultCallBack;
        tvPrice.setText(payOrder.getBalance_pay_amount());
    }

    public interface InputPassWordCallBack
    {
        void callBack(String password);
    }
}

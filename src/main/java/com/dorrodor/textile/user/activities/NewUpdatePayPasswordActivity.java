/*
 * Lets a logged-in user with a bound phone set or change the payment password, after a code is
 * sent to that phone. onCreate picks the title and hint from the integer type read from the
 * intent. It closes early with a toast when there is no login or no bound mobile, and otherwise
 * sets up the agreement link and the live field checks. Text watchers run the same check methods
 * that updatePassword calls on confirm, so each error tip updates on every edit and again on
 * submit. On success the request callback finishes the screen and posts a PayPasswordUpdateEvent
 * carrying type.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.PayPasswordUpdateEvent;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeViewNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：修改支付密码
 */
public class NewUpdatePayPasswordActivity extends TitleBarActivity{

    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.edit_password)
    EditText editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.edit_check_code)
    EditText editCheckCode;
    @BindView(R2.id.tv_send_code)
    SendCodeViewNew tvSendCode;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.next_edit_password)
    EditText nextEditPassword;
    @BindView(R2.id.next_show_password)
    ImageView nextShowPassword;
    @BindView(R2.id.tv_code_error_tip)
    TextView tvCodeErrorTip;
    @BindView(R2.id.tv_password_error_tip)
    TextView tvPasswordErrorTip;
    @BindView(R2.id.tv_next_password_error_tip)
    TextView tvNextPasswordErrorTip;

    /**
     * Intent extra key; getIntent writes the value as a string and initDataFromIntent parses it
     * back to an int.
     */
    private static final String TYPE = "params_type";
    //修改/设置
    private int type = 0;

    /**
     * Bound mobile captured in onCreate, later sent as contacts_phone in the update request.
     */
    private String phone;
    /**
     * Whether the first password field shows plain text; false means masked, and the eye icon
     * flips it.
     */
    private boolean isShowPassword = false;
    /**
     * Same visibility flag for the confirmation field, flipped by its own eye icon.
     */
    private boolean isNextShowPassword = false;

    /**
     * Builds the launch intent with type carried as a string. For example "1" selects the update
     * title and hint; any other value gives the set wording, and text that cannot be parsed falls
     * to the 0 passed as the fallback argument.
     */
    public static Intent getIntent(Context context, String type){
        Intent intent = new Intent(context, NewUpdatePayPasswordActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        type = NumberUtil.parseInt(intent.getStringExtra(TYPE), 0);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password_new);
        ButterKnife.bind(this);
        // Title and hint are chosen before the login checks, using type already read by
        // initDataFromIntent: 1 means update, anything else means set.
        if(type == 1){
            setTitle(R.string.text_update_pay_password);
            editPassword.setHint(R.string.text_update_pay_password_hint);
        }else {
            setTitle(R.string.text_set_pay_password);
            editPassword.setHint(R.string.text_set_pay_password_hint);
        }


        // Without a login there is no user to read, so the screen closes here. The return keeps
        // the rest of onCreate from running after finish().
        if(!LoginManager.isLoggedIn()){
            ToastUtil.show(this,"亲，登录后才能修改支付密码哟");
            finish();
            return;
        }
        User user = LoginManager.getCurrentUser();
        // Both the bind flag and a non-empty mobile are required, so a user flagged as bound but
        // with an empty number also leaves here.
        if(!user.isBindPhone() || (!StringUtil.isNotEmpty(user.getMember_mobile()))){
            ToastUtil.show(this,"亲，您需要绑定手机后才能修改支付密码哟");
            finish();
            return;
        }
        phone = user.getMember_mobile();
        tvPhone.setText(StringUtil.formatPhone(user.getMember_mobile()));

        // The store name is placed into the agreement text, and the fixed label is used when no
        // store info is available.
        AppStoreInfo appStoreInfo = AppStoreManager.getInstance().getAppStoreInfo();
        String store = appStoreInfo!=null?appStoreInfo.getStoreName():"客户端";
        // LinkMovementMethod is what lets the ClickableSpans built in getClickableSpan receive
        // taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(getClickableSpan(this, store));

        // Both fields start masked, because the toggle flags start false.
        editPassword.setTransformationMethod(isShowPassword? HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());
        nextEditPassword.setTransformationMethod(isShowPassword? HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());

        // Watchers are attached last, after the early-exit checks, so they are only added when the
        // screen stays open.
        initEditText();
    }

    /**
     * One handler for the listed views, dispatched by comparing the clicked view's id.
     */
    @OnClick({R2.id.show_password, R2.id.next_show_password, R2.id.tv_send_code, R2.id.tv_sure, R2.id.tv_arrangement,})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.show_password) {
            // The flag, the eye icon and the transformation method change together, so the icon
            // always matches the masking.
            isShowPassword = !isShowPassword;
            showPassword.setBackgroundResource(isShowPassword? R.mipmap.ic_show_password: R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(isShowPassword? HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());
            // Swapping the transformation method can move the cursor, so it is put back at the
            // trimmed text length; for empty or whitespace-only input no selection is set.
            if(StringUtil.isNotEmpty(editPassword.getText().toString().trim())){
                editPassword.setSelection(editPassword.getText().toString().trim().length());
            }
        } else if (id == R.id.next_show_password) {
            isNextShowPassword = !isNextShowPassword;
            nextShowPassword.setBackgroundResource(isNextShowPassword? R.mipmap.ic_show_password: R.mipmap.ic_hide_password);
            nextEditPassword.setTransformationMethod(isNextShowPassword? HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());
            if(StringUtil.isNotEmpty(nextEditPassword.getText().toString().trim())){
                nextEditPassword.setSelection(nextEditPassword.getText().toString().trim().length());
            }
        } else if (id == R.id.tv_send_code) {
            // The code is requested for the current user's mobile with the scene string forgetppw,
            // the same value sent as type in the update request.
            tvSendCode.sendCode(LoginManager.getCurrentUser().getMember_mobile(), "forgetppw");
        } else if (id == R.id.tv_sure) {
            updatePassword();
        }
    }

    //修改监听
    private void initEditText(){
        // Each watcher validates its own field after every edit, with whitespace trimmed, so the
        // tip under that field tracks what the user types; a null Editable skips the check.
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s==null){
                    return;
                }
                String password = StringUtil.trim(s.toString());
                checkPassword(password);
            }
        });
        // An empty code shows the input tip, and any non-empty code hides it.
        editCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s==null){
                    return;
                }
                String code = StringUtil.trim(s.toString());
                checkCode(code);
            }
        });
        // Here the second field only gets the format check; the match against the first field runs
        // only in updatePassword.
        nextEditPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s==null){
                    return;
                }
                String password = StringUtil.trim(s.toString());
                checkNextPassword(password);
            }
        });
    }

    /**
     * Builds the agreement text with two tappable ranges: the first 《…》 pair opens the user
     * agreement and the last pair opens the privacy policy. The formatted string must contain both
     * brackets, since a missing one yields index -1 for setSpan. Example: for 同意《A》和《B》 the spans
     * cover 2 to 5 and 6 to 9; with only one pair, both spans cover the same range.
     */
    private SpannableString getClickableSpan(final Context mContext, String store) {
        String value = mContext.getString(R.string.tip_arrangement,store);
        int index1 = value.indexOf("《");
        int index2 = value.indexOf("》");
        // Span ends are exclusive, so the +1 keeps the closing 》 inside the range.
        int endIndex1 = index2 + 1;

        SpannableString spanableInfo = new SpannableString(value);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.open(mContext, Config.userAgreementHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link colour without an underline; a red
                // ForegroundColorSpan is also set on the same range.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, index1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), index1, endIndex1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf finds the second pair by searching from the end, separately from the first
        // pair's forward search.
        int index3 = value.lastIndexOf("《");
        int index4 = value.lastIndexOf("》");

        int endIndex2 = index4 + 1;
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.open(mContext, Config.privacyPolicyHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, index3, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), index3, endIndex2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Shows or hides the code tip and returns the result, so updatePassword can reuse the same
     * rule.
     */
    private boolean checkCode(String code){
        if(StringUtil.isEmpty(code)){
            tvCodeErrorTip.setVisibility(View.VISIBLE);
            tvCodeErrorTip.setText(getString(R.string.tip_input_code));
            return false;
        }
        tvCodeErrorTip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Checks in two stages: empty input shows the input tip, otherwise
     * Validator.isValidPayPassword decides whether the format tip shows. Only a pass hides the tip
     * and returns true.
     */
    private boolean checkPassword(String password){
        if(StringUtil.isEmpty(password)){
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            tvPasswordErrorTip.setText(getString(R.string.tip_input_pay_password));
            return false;
        }
        if(!Validator.isValidPayPassword(password)){
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            tvPasswordErrorTip.setText(getString(R.string.tip_set_pay_password_length));
            return false;
        }
        tvPasswordErrorTip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Same rules as checkPassword, but it writes to the confirmation field's tip.
     */
    private boolean checkNextPassword(String password){
        if(StringUtil.isEmpty(password)){
            tvNextPasswordErrorTip.setVisibility(View.VISIBLE);
            tvNextPasswordErrorTip.setText(getString(R.string.tip_input_pay_password));
            return false;
        }
        if(!Validator.isValidPayPassword(password)){
            tvNextPasswordErrorTip.setVisibility(View.VISIBLE);
            tvNextPasswordErrorTip.setText(getString(R.string.tip_set_pay_password_length));
            return false;
        }
        tvNextPasswordErrorTip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Shares tvNextPasswordErrorTip with checkNextPassword, so the next edit of the second field
     * replaces or hides this mismatch message.
     */
    private boolean checkComparisonPassword(String password, String nextPassword){
        if(!StringUtil.isEqual(password,nextPassword)){
            tvNextPasswordErrorTip.setVisibility(View.VISIBLE);
            tvNextPasswordErrorTip.setText(getString(R.string.tip_input_pay_comparison_password));
            return false;
        }
        tvNextPasswordErrorTip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Reads the raw field text, runs all checks, then sends both hashed passwords with the code
     * and the bound phone.
     */
    private void updatePassword(){
        String code = editCheckCode.getText().toString();
        String password = editPassword.getText().toString();
        String nextPassword = nextEditPassword.getText().toString();

        // || short-circuits in this order, so only the first failing check updates its tip. For
        // example, an empty code stops before the password tips are touched, and the match check
        // runs only when both passwords pass their format check.
        if(!checkCode(code)||!checkPassword(password)||!checkNextPassword(nextPassword)||!checkComparisonPassword(password, nextPassword)){
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("captcha", code);
        params.put("type", "forgetppw");
        params.put("contacts_phone", phone);
        // Both entries are MD5.encode results of the field text, so the map holds no plain
        // password.
        params.put("payment_password", MD5.encode(password));
        params.put("check_payment_password", MD5.encode(nextPassword));

        DataMiner dataMiner =ZData.create(AccountMiners.class).updatePayPasswordNew(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // finish() and the event post go to TaskUtil.runOnUiThread as one Runnable, finish
                // first; the event carries type so listeners can tell a set from an update.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        EventBus.getDefault().post(new PayPasswordUpdateEvent(type));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // The loading text and the non-cancelable setting are applied before execute starts the
        // request.
        dataMiner.showLoading(this, "正在修改请稍后");
        dataMiner.setCancelable(false);
        dataMiner.execute();
    }
}

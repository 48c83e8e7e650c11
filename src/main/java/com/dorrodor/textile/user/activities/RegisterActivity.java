/*
 * Handles phone-number sign-up: the user enters a phone and password, passes an image captcha in a
 * dialog to get an SMS code, then submits registration once the agreement box is ticked.
 * safeCertification opens the captcha dialog and calls getSafeCaptcha, which shows the captcha
 * image and stores unique_code. The dialog's submit button passes the typed captcha and that
 * unique_code to getCode, which starts the countdown and closes the dialog on success, or loads a
 * fresh captcha on failure. register validates the form and sends the registration request with
 * this activity as its observer, and onDataSuccess then closes the page.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.SafeCaptchaModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.RigisterSendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.FileUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * Serves as the DataMinerObserver for the registration request in register, and getCode also
 * attaches it to the code request.
 */
public class RegisterActivity extends TitleBarActivity implements DataMiner.DataMinerObserver {


    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    @BindView(R2.id.tv_send_code)
    RigisterSendCodeCommonView tvSendCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    /**
     * Agreement checkbox state, toggled by iv_select_arrangement; register will not proceed while
     * it is false.
     */
    private boolean selectArrangement = false;
    /**
     * Starts false, so the password field begins masked; each tap on the eye icon flips it.
     */
    private boolean isShowPassword = false;
    /**
     * Set in safeCertification when the captcha dialog is shown; getCode's observer dismisses it
     * after a code is sent.
     */
    private DialogView safetyDialogView;
    /**
     * Image view inside the captcha dialog, assigned in safeCertification; getSafeCaptcha's
     * UI-thread callback draws each new captcha into it.
     */
    private ZImageView zivImage;
    /**
     * Token from the most recent captcha response, replaced on every fetch and sent to getCode
     * together with the typed captcha.
     */
    private String unique_code;

    /**
     * The intent carries no extras; this screen reads nothing from it.
     */
    public static Intent getPageIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(R.string.register);

        AppStoreInfo info = AppStoreManager.getInstance().getStoreInfo();
        // Falls back to a fixed label when no store info is available, so the agreement text
        // always has a name to fill in.
        String storeName = info != null ? info.getStoreName() : "客户端";
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the agreement links
        // would not respond.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(getClickableSpan(this, storeName));
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // Returns false and adds no handling of its own for registration errors.
        return false;
    }


    /**
     * Formats tip_arrangement with the store name, then makes the first 《…》 title a red link to
     * the user agreement and the last one a red link to the privacy policy. If the text holds only
     * one bracketed title, both spans cover the same range. The text must contain 《 and 》;
     * otherwise start is -1 and setSpan throws.
     */
    private SpannableString getClickableSpan(final Context mContext, final String storeName) {
        String string = mContext.getString(R.string.tip_arrangement, storeName);
        int start = string.indexOf("《");
        // Adding 1 makes the exclusive end include the closing bracket, e.g. brackets at 5 and 10
        // give the span [5, 11).
        int end = string.indexOf("》") + 1;
        SpannableString str = new SpannableString(string);
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.open(mContext, Config.userAgreementHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the paint's link color but removes the default link underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second pair is searched from the end, so a text with two titles links each one
        // separately.
        start = string.lastIndexOf("《");
        end = string.lastIndexOf("》") + 1;
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.open(mContext, Config.privacyPolicyHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Gate for register: shows a long toast and returns false until the agreement box is ticked.
     */
    private boolean checkArrangement() {
        if (selectArrangement) {
            return true;
        }
        ToastUtil.showLong(this, "请阅读并同意用户协议、隐私协议");
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        // Posts to the UI thread before showing the toast and finishing, which returns to the
        // previous screen.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showLong(RegisterActivity.this, "注册成功");
                RegisterActivity.this.finish();
            }
        });
    }

    /**
     * Requests an SMS code for the phone, sending the typed image captcha and the unique_code of
     * the captcha it answers. The observer handed to tvSendCode handles the outcome. On success it
     * starts the countdown and closes the loading and captcha dialogs. On a nonzero error it shows
     * the message, loads a new captcha and stops the countdown.
     */
    private void getCode(String phone, String password, String code, String unique_code) {
        // Sets the length of the countdown that startCountDown runs after a successful send.
        tvSendCode.setCountDownSecond(60);
        tvSendCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // error code 0 is treated as a successful send
                        if (error.getCode() == 0) {
                            ToastUtil.show(RegisterActivity.this, R.string.tip_send_code_suc);
                            tvSendCode.startCountDown();
                            LoadingDialog.dismiss();
                            safetyDialogView.dismiss();
                        } else {
                            ToastUtil.show(RegisterActivity.this, error.getMessage());
                            getSafeCaptcha();
                            tvSendCode.stopCountDown();
                        }
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(RegisterActivity.this, R.string.tip_send_code_suc);
                        tvSendCode.startCountDown();
                        LoadingDialog.dismiss();
                        safetyDialogView.dismiss();
                    }
                });


            }
        });
        // The same password value fills both password arguments, and tvSendCode itself is passed
        // into the request.
        DataMiner registerCode = ZData.create(AccountMiners.class).registerCode(phone, password, password, "register", code, unique_code, tvSendCode);
        // Toasts and the loading indicator are turned off because the observer above shows its own
        // messages and dismisses LoadingDialog.
        registerCode.setShowErrorToast(false);
        registerCode.setShowLoading(false);
        // Attaches this activity as an additional observer of the same request.
        registerCode.attach(this);
        registerCode.execute();
    }

    /**
     * Fetches a new image captcha. On success it stores the new unique_code and shows the decoded
     * image in zivImage on the UI thread. Errors have no handler and toasts are off, so a failed
     * fetch leaves the previous image and token in place.
     */
    private void getSafeCaptcha() {
        DataMiner dataMiner = ZData.create(AccountMiners.class).getSafeCaptcha(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                final AccountMiners.SafeCaptchaEntity entity = (AccountMiners.SafeCaptchaEntity) miner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SafeCaptchaModel model = entity.getResponseData();
                        if (model != null) {
                            String img = model.getImg();
                            unique_code = model.getUnique_code();
                            // Drops the header before the first comma ahead of Base64 decoding; a
                            // string with no comma makes indexOf return -1, and substring then
                            // throws.
                            img = img.substring(img.indexOf(","));
                            Bitmap bitmap = FileUtil.decodeBase64Bitmap(img);
                            // A bitmap that fails to decode leaves the current image unchanged.
                            if (bitmap != null) {
                                zivImage.setImageBitmap(bitmap);
                            }
                        }

                    }
                });

            }
        });
        dataMiner.setShowErrorToast(false);
        dataMiner.execute();
    }

    /**
     * Checks each field in order and stops at the first failure with its own toast: phone present
     * and exactly 11 characters, password present, SMS code present, agreement ticked. Only after
     * all of these pass is the registration request sent.
     */
    private void register() {
        String phone = editUserName.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        // Only the length is checked: 10 characters fail, while any 11 characters pass.
        if (phone.length() != 11) {
            ToastUtil.show(this, R.string.tip_phone_error);
            return;
        }
        String password = editPassword.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show(this, R.string.tip_input_password);
            return;
        }
        String code = editCheckCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        if (!checkArrangement()) {
            return;
        }
        // Passes the same password twice and several fixed literal values; because this activity
        // is the observer, a successful request finishes the page.
        DataMiner dataMiner = ZData.create(AccountMiners.class).registerNew(phone, password, password, "androidapp", code, "register", "1", this);
        // Shows a progress message with this text while the request runs.
        dataMiner.showLoading(this, "正在注册请稍后");
        dataMiner.execute();
    }

    /**
     * Requires a phone and password first, because the submit handler captures both for getCode.
     * It then starts a captcha fetch, inflates the dialog and wires its buttons. Submit requires a
     * non-blank captcha code and calls getCode, and refresh fetches another captcha.
     */
    private void safeCertification() {
        final String phone = editUserName.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        final String password = editPassword.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show(this, R.string.tip_input_password);
            return;
        }
        // The fetch starts before the dialog exists; its result is applied later on the UI thread,
        // after zivImage below has been assigned.
        getSafeCaptcha();
        final View view = LinearLayout.inflate(this, R.layout.dialog_view_register_safe_certification, null);
        zivImage = view.findViewById(R.id.ziv_image);
        TextView tvRefreshCode = view.findViewById(R.id.tv_refresh_code);
        final EditText etNumerCode = view.findViewById(R.id.et_numer_code);
        View tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(etNumerCode.getText().toString().trim())) {
                    ToastUtil.show(RegisterActivity.this, "请输入数字验证码");
                    return;
                }
                // unique_code is read at click time, so the typed code is paired with whichever
                // captcha loaded last, including after a refresh.
                getCode(phone, password, etNumerCode.getText().toString().trim(), unique_code);
            }
        });
        tvRefreshCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSafeCaptcha();
            }
        });

        ZAlertDialog dialog = ZAlertDialog.create(this);
        dialog.addContentView(view);
        dialog.setTitle("请完成安全验证");
        dialog.setBackgroundRes(R.drawable.shape_rectangle_0000_30_solid_ffffff_common);
        // The standard buttons are hidden because submission goes through tvSubmit in the content
        // view; the close icon is the other way out.
        dialog.hideAllButtons();
        dialog.showCloseIcon();
        // Keeps the shown dialog so getCode's observer can dismiss it once the code is sent.
        safetyDialogView = dialog.show();

    }


    /**
     * Handles four views, told apart by id. The eye icon toggles password masking, the send-code
     * view opens the captcha dialog, the confirm button registers, and the checkbox toggles
     * agreement and its icon.
     */
    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure, R2.id.iv_select_arrangement})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.show_password) {
            isShowPassword = !isShowPassword;
            showPassword.setImageResource(isShowPassword ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            // HideReturnsTransformationMethod shows the text as typed, while
            // PasswordTransformationMethod masks it.
            editPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_send_code) {
            safeCertification();

        } else if (id == R.id.tv_sure) {
            register();
        } else if (id == R.id.iv_select_arrangement) {
            selectArrangement = !selectArrangement;
            if (selectArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        }
    }
}

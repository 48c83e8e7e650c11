/*
 * A dialog that asks the logged-in user for an SMS code sent to their bound mobile number. It then
 * sends the phone, that code and an encrypted image URL to a lookup request, and opens an image
 * preview with the returned list. BuildDialog inflates the layout and builds the dialog, and only
 * then sets the encrypted URL and the callback. This works because the confirm handler reads those
 * fields at tap time, not during construction. The "get code" view starts a 60-second countdown
 * and fires the SMS request. Confirm checks its inputs, and on success notifies the callback,
 * dismisses the dialog and starts the preview.
 */
package com.dorrodor.textile.shoppingmall.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.service.CommonUtilMiners;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class CheckPicGetCodeDialog extends DialogView {

    private SendCodeCommonView tvGetCode;

    private EditText editText;

    private TextView tvSure;

    private TextView tvPhone;

    private ImageView ivDismiss;

    private CallBack mCallBack;

    /**
     * Copied from the current user in the constructor; it stays null when the constructor exits
     * early, and both getCode and confirm use it.
     */
    private String phone;

    /**
     * Assigned by BuildDialog after the constructor has run, so it must not be read during
     * construction; confirm refuses to proceed while it is empty.
     */
    private String mEncryptUrl;

    public static CheckPicGetCodeDialog BuildDialog(Context context, String encryptUrl, CallBack callBack) {
        View view= View.inflate(context, R.layout.dialog_check_pic_get_code,null);
        CheckPicGetCodeDialog checkPicGetCodeDialog= new CheckPicGetCodeDialog(context,R.style.DialogThemeDefalut,view);
        checkPicGetCodeDialog.mEncryptUrl = encryptUrl;
        checkPicGetCodeDialog.setAnimation(R.style.AlphaAnim);
        checkPicGetCodeDialog.setGravity(Gravity.CENTER);
        checkPicGetCodeDialog.mCallBack = callBack;
        return checkPicGetCodeDialog;
    }

    protected CheckPicGetCodeDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);

        // With no logged-in user, or a user with no mobile number, the constructor shows a toast
        // and returns before looking up views or attaching any listeners, so none of the dialog's
        // buttons get handlers.
        User currentUser = LoginManager.getCurrentUser();
        if (currentUser == null) {
            ToastUtil.show(this.context, "请先登录再操作!");
            return;
        }
        phone = currentUser.getMember_mobile();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this.context, "您未绑定手机号!");
            return;
        }

        editText = contentView.findViewById(R.id.edittext);
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvPhone = contentView.findViewById(R.id.tv_phone);
        tvPhone.setText(StringUtil.maskPhone(phone));
        ivDismiss = contentView.findViewById(R.id.iv_dismiss);
        tvGetCode = (SendCodeCommonView) contentView.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at tap time, because the session can end between building
                // the dialog and pressing confirm.
                User currentUser = LoginManager.getCurrentUser();
                if (currentUser == null) {
                    ToastUtil.show(CheckPicGetCodeDialog.this.context, "请重新登录账号");
                    return;
                }
                // Trimmed first, so input made only of spaces is rejected as blank.
                String smsCode = editText.getText().toString().trim();
                if (StringUtil.isBlank(smsCode)) {
                    ToastUtil.show(CheckPicGetCodeDialog.this.context, CheckPicGetCodeDialog.this.context.getText(R.string.tip_input_code));
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show(CheckPicGetCodeDialog.this.context, "您未绑定手机号!");
                    return;
                }

                if (StringUtil.isEmpty(mEncryptUrl)) {
                    ToastUtil.show(CheckPicGetCodeDialog.this.context, "图片url为空!");
                    return;
                }

                // The request takes the stored phone, the typed code and the encrypted URL; the
                // observer receives the resolved image data.
                DataMiner getRealImgUrl = ZData.getMiner(RealNameAuthenticationMiners.class).
                        getRealImgUrl(CheckPicGetCodeDialog.this.phone, smsCode,
                                mEncryptUrl, new  DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        // Read outside the posted Runnable and captured by it, so
                                        // the Runnable uses the response object as it was
                                        // received.
                                        RealNameAuthenticationMiners.GetRealImgUrlEntity data = (RealNameAuthenticationMiners.GetRealImgUrlEntity)
                                                dataMiner.getData();

                                        // Posts the view work to the UI thread. It notifies the
                                        // callback, dismisses the dialog, then opens the preview
                                        // at index 0, the first image, using the dialog's context.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mCallBack != null) {
                                                    mCallBack.onGetCodeSuccess();
                                                }
                                                CheckPicGetCodeDialog.this.dismiss();
                                                ArrayList imageList = (ArrayList) data.getResponseData();
                                                CheckPicGetCodeDialog.this.context.startActivity(
                                                        PreviewImageActivity.createImagesIntent(
                                                                CheckPicGetCodeDialog.this.context,
                                                                imageList,
                                                                0));
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        // Returns false without any dialog-specific handling, so a
                                        // failed lookup leaves the dialog open with no message
                                        // from this code.
                                        return false;
                                    }
                                });
                // The miner's own loading indicator is turned off for this request.
                getRealImgUrl.setShowLoading(false);
                getRealImgUrl.execute();
            }
        });

    }

    /**
     * Sets a 60-second countdown, then calls sendCode with a null observer. The SMS request
     * receives tvGetCode itself as its observer, together with the stored phone.
     */
    private void getCode() {
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(null);
        ZData.getMiner(CommonUtilMiners.class).sendSmsCode(phone, "9", tvGetCode).execute();
    }


    /**
     * Called only after a successful image lookup, just before the dialog dismisses itself.
     */
    public interface CallBack {
        void onGetCodeSuccess();
    }
}

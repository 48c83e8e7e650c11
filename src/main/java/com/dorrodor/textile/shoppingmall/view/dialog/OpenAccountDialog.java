/*
 * A status dialog for submitting identity data to the bank for validation. submit switches the
 * dialog into its loading state, with a success icon, a waiting message and an animated loading
 * view, and then runs bankValidate. On a response it checks that SubmitCardModel has all four
 * required fields. If they are present it passes the model to the callback and dismisses the
 * dialog; if any is missing it switches to the failure state. A request error also shows the
 * failure state with the error's message, and the confirm button dismisses the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SubmitCardModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class OpenAccountDialog extends DialogView {

    private View mLoading;

    private ImageView ivSubmitStatus;

    private TextView tvSubmitStatus;

    private TextView tvSubmitMsg;

    private TextView tvSure;

    /**
     * Loaded once in the constructor and given a linear interpolator, so it plays at a constant
     * rate each time loading() starts it.
     */
    private Animation animation;

    public static OpenAccountDialog create(Context context) {
        OpenAccountDialog openAccountDialog = new OpenAccountDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_open_account);
        openAccountDialog.setAnimation(R.style.CenterFadeAnim);
        openAccountDialog.setGravity(Gravity.CENTER);
        return openAccountDialog;
    }

    OpenAccountDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
        mLoading = getView().findViewById(R.id.iv_loading);
        ivSubmitStatus = getView().findViewById(R.id.iv_submit_status);
        tvSubmitStatus = getView().findViewById(R.id.tv_submit_status);
        tvSubmitMsg = getView().findViewById(R.id.tv_submit_msg);
        tvSure = getView().findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // this.context is used here, which assumes the DialogView superclass has already set it by
        // this point.
        animation = AnimationUtils.loadAnimation(this.context, R.anim.open_account_loading_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
    }

    /**
     * Shared end step for both outcomes: it hides the loading view, reveals the confirm button and
     * stops the animation.
     */
    private void hide() {
        mLoading.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        mLoading.clearAnimation();
    }

    private void loadSuccess() {
        hide();
        dismiss();
    }

    /**
     * Keeps the dialog open in the failure state until the user taps confirm. An empty message is
     * replaced by a default before it is wrapped in quotation marks.
     */
    private void loadFail(String message) {
        ivSubmitStatus.setBackgroundResource(R.mipmap.icon_open_account_fail);
        tvSubmitStatus.setText("身份验证失败");
        message = StringUtil.isEmpty(message) ? "提交身份证信息失败" : message;
        tvSubmitMsg.setText("原因为“" + message + "”");
        hide();
    }

    private void loading() {
        ivSubmitStatus.setBackgroundResource(R.mipmap.icon_open_account_success);
        tvSubmitStatus.setText("资料提交成功");
        tvSubmitMsg.setText("银行正在验证资料，请等待几秒，不要退 出！中途退出可能造成提交失败！");
        mLoading.setVisibility(View.VISIBLE);
        mLoading.startAnimation(animation);
    }

    /**
     * Returns this for chaining. Its results reach the views through runOnUiThread, because the
     * observer methods do not touch views directly.
     */
    public OpenAccountDialog submit(final CallBack callBack) {
        OpenAccountDialog.this.loading();
        ZData.getMiner(PingAnBankClass2Miners.class).bankValidate(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SubmitCardModel responseData = ((PingAnBankClass2Miners.SubmitCardEntity) dataMiner.getData()).getResponseData();
                        // The four-field check runs only when a callback is given; with a null
                        // callback a successful response goes straight to loadSuccess.
                        if(callBack != null) {
                            if(responseData == null || StringUtil.isEmpty(responseData.getPanCardUploadSn()) || StringUtil.isEmpty(responseData.getProvinceCode())
                                    || StringUtil.isEmpty(responseData.getCityCode()) || StringUtil.isEmpty(responseData.getCountyCode())) {
                                // Returns early, so loadSuccess is skipped and the dialog stays
                                // open in the failure state.
                                loadFail("返回数据不全,请重新提交资料");
                                return;
                            } else {
                                callBack.onSuccess(responseData);
                            }
                        }
                        // Reached when callBack is null, or after onSuccess has received the
                        // complete model; it closes the dialog.
                        loadSuccess();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the error message is empty, loadFail substitutes its default text.
                        loadFail(dataMinerError.getMessage());
                    }
                });
                return false;
            }
        }).execute();
        return this;
    }

    public interface CallBack {
        void onSuccess(SubmitCardModel submitCardModel);
    }
}

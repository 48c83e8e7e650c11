/*
 * Shows a bottom-anchored dialog that asks for a payment password before a cash withdrawal. A
 * checkbox switches the field between masked and plain text, commit hands a non-empty password to
 * the DataCallBack, cancel closes the dialog, and the forget link opens the route passed to
 * setData. Commit does not dismiss the dialog, so the caller decides when to close it.
 */
package com.dorrodor.textile.user.view.cash;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * @description 提现支付密码 dialog
 */
public class PayPasswordDialog extends DialogView implements View.OnClickListener {
    
    /**
     * Route opened by the forget link; stays null until setData is called.
     */
    private String forgetRouter;
    
    private EditText editText;
    
    private DataCallBack dataCallBack;
    
    public PayPasswordDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_pay_password);
        
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        
        // The listener reads editText when the box is toggled, by which point the constructor has
        // assigned it further down.
        CheckBox cb = ViewUtil.findView(getView(), R.id.cb_password);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setTransformationMethod(isChecked ?
                        HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor to the end of the text after the display mode changes.
                editText.setSelection(editText.getText().toString().length());
            }
        });
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(this);
        ViewUtil.setOnClickListener(ViewUtil.findView(getView(), R.id.tv_commit),this);
        ViewUtil.findView(getView(), R.id.tv_forget).setOnClickListener(this);
        
        editText = ViewUtil.findView(getView(), R.id.et_password);
        
    }
    
    public static  PayPasswordDialog BuildDialog(Context context){
        return new PayPasswordDialog(context);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An empty password shows a toast and stops there, so the callback only ever receives
        // non-empty text.
        if (id == R.id.tv_commit) {
            if (StringUtil.isEmpty(editText.getText().toString())){
                ToastUtil.show(getView().getContext(),"请填写支付密码");
                return;
            }
            if (dataCallBack!=null){
                dataCallBack.callBack(editText.getText().toString());
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_forget) {
            Router.open(getView().getContext(),forgetRouter);
        }
    }

    public void setData(String forgetRouter) {
        this.forgetRouter = forgetRouter;
        
    }

    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    public interface DataCallBack{
        void callBack(String content);
    }
}

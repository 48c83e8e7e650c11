/*
 * Lets a logged-in user edit one account field (nickname, qq or ww), chosen by a type string
 * carried in the launch intent. The static factories build that intent, and initDataFromIntent
 * copies the type into the type field. onCreate checks the type and pre-fills the box with the
 * current user's value. Tapping confirm posts the text under that field's server key through
 * AccountMiners.editUserInfo. On success it copies the text into the cached current user on the UI
 * thread and closes the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class AccountInputActivity extends TitleBarActivity {

    /**
     * These three type values are written into the intent by the factories and compared in
     * onCreate, onViewClicked and the success callback, so a new type needs a branch in all three
     * places.
     */
    private static String TYPE_NICKNAME = "nickname";
    private static String TYPE_QQ = "qq";
    private static String TYPE_WW = "ww";

    private static final String KEY_TYPE = "TYPE";

    @BindView(R2.id.et_input)
    EditTextWithDelete etInput;

    public static Intent getNicknameIntent(Context context) {
        return getIntent(context, TYPE_NICKNAME);
    }

    public static Intent getQQIntent(Context context) {
        return getIntent(context, TYPE_QQ);
    }

    public static Intent getWWIntent(Context context) {
        return getIntent(context, TYPE_WW);
    }

    /**
     * An empty or null type adds no extra, so the opened screen reads a null type and closes
     * itself with a toast in onCreate.
     */
    public static Intent getIntent(Context context, String type) {
        Intent intent = new Intent(context, AccountInputActivity.class);
        if (StringUtil.isNotEmpty(type)) {
            intent.putExtra(KEY_TYPE, type);
        }

        return intent;
    }

    private String type;

    @Override
    protected void initDataFromIntent(Intent intent) {
        // This is null when the extra is absent, which onCreate treats as missing parameters.
        type = intent.getStringExtra(KEY_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_input);

        ButterKnife.bind(this);

        // This stops before touching the user or views when the type is missing or nobody is
        // logged in, since getCurrentUser below is dereferenced without a check. An unknown
        // non-empty type passes this check but matches no branch, which leaves the title, hint and
        // text unset.
        if (StringUtil.isEmpty(type) || LoginManager.isLoggedOut()) {
            ToastUtil.show(this, "参数丢失");
            finish();
            return;
        }

        User user = LoginManager.getCurrentUser();
        if (StringUtil.equalsNullSafe(type, TYPE_NICKNAME)) {
            // Only the nickname caps input, at 20 characters, matching its hint; qq and ww add no
            // length filter here.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            initData("修改昵称", "请输入昵称（最大20个字符）", user.getMember_truename());
        } else if (StringUtil.equalsNullSafe(type, TYPE_QQ)) {
            initData("修改QQ", "请输入QQ账号", user.getMember_qq());
        } else if (StringUtil.equalsNullSafe(type, TYPE_WW)) {
            initData("修改旺旺", "请输入阿里旺旺账号", user.getMember_ww());
        }
    }

    /**
     * Sets the title, hint and starting text for the chosen field. Whitespace-only values show as
     * an empty box.
     */
    private void initData(String title, String hint, String text) {
        setTitle(title);
        etInput.setHint(hint);

        etInput.setText(StringUtil.isNotBlank(text) ? text : "");
        // This tests emptiness, not blankness. For a value like "  " the box holds "" and the
        // selection lands at 0, which is still in range.
        if (StringUtil.isNotEmpty(text)) {
            etInput.setSelection(etInput.getText().length());
        }
    }

    @OnClick(R2.id.tv_sure)
    public void onViewClicked() {
        // Only an empty box is rejected; whitespace-only text is sent as it stands.
        if (StringUtil.isEmpty(etInput.getText().toString())) {
            ToastUtil.show(this, "要修改的内容不能为空");
            return;
        }

        final String data = etInput.getText().toString();
        // Each type posts under its own server key. With an unknown type the map stays empty and
        // is still posted.
        Map<String, String> postParams = new HashMap<>();
        if (StringUtil.equalsNullSafe(type, TYPE_NICKNAME)) {
            postParams.put("member_truename", data);
        } else if (StringUtil.equalsNullSafe(type, TYPE_QQ)) {
            postParams.put("member_qq", data);
        } else if (StringUtil.equalsNullSafe(type, TYPE_WW)) {
            postParams.put("member_ww", data);
        }

        // onDataError returns false and does nothing else here, so the screen stays open after a
        // failed request.
        DataMiner dataMiner = ZData.create(AccountMiners.class).editUserInfo(postParams, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Moves onto the UI thread before updating the cached user and calling finish().
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (StringUtil.equalsNullSafe(type, TYPE_NICKNAME)) {
                            // The cached user is updated locally, so later reads through
                            // LoginManager return the edited value.
                            LoginManager.getCurrentUser().setMember_truename(data);
                        } else if (StringUtil.equalsNullSafe(type, TYPE_QQ)) {
                            LoginManager.getCurrentUser().setMember_qq(data);
                        } else if (StringUtil.equalsNullSafe(type, TYPE_WW)) {
                            LoginManager.getCurrentUser().setMember_ww(data);
                        }
                        finish();
                    }
                });
            }
        });
        // The request is bound to this activity before execute starts it.
        dataMiner.bindContext(this);
        dataMiner.execute();
    }

    /**
     * Nothing is saved here; after recreation the type is read from the intent again.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}

/*
 * Edits the logged-in user's profile (avatar, nickname, gender, QQ and ww rows), read from
 * LoginManager's current user on every resume. Nickname, QQ and ww open AccountInputActivity,
 * gender is picked from a bottom menu, and a new avatar goes through the photo picker, an image
 * upload and then a profile update. editAccountInfo sends one field to the server and, on success,
 * writes it into the cached user on the UI thread, posts UserChangeEvent and redraws the rows. For
 * avatars, the fields path, image and previousAvatar carry state between the upload callback, the
 * profile update and the redraw.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.UploadImage;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.ui.dialog.BottomMenuView;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoActivity extends TitleBarActivity implements View.OnClickListener {

    private ZImageView ivAvatar;
    private TextView tvAvatarTitle;
    private View nicknameGroupView;
    private View sexGroupView;
    private View qqGroupView;
    private View wwGroupView;

    /**
     * Keys passed to editAccountInfo to pick the request field and the cached-user update; any
     * other value sends an empty request and changes no user field locally.
     */
    private static final String TYPE_AVATAR = "avatar";
    private static final String TYPE_GENDER = "gender";
    private BottomMenuView bottomView;
    /**
     * URI of the last picked photo; while it is non-empty initData keeps the local picture instead
     * of reloading the stored avatar, and it starts empty so the first resume loads the stored
     * one.
     */
    private String path = "";
    /**
     * Upload response; editAccountInfo's success handler copies its images value into the cached
     * user.
     */
    private UploadImage image;
    /**
     * Avatar captured just before the local URI is stored, and restored by editAccountInfo's error
     * handler.
     */
    private String previousAvatar;

    public static Intent getIntent(Context context) {
        return new Intent(context, AccountInfoActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        setContentView(R.layout.activity_account_edit);
        // When logged out the layout is set but no views are looked up, no listeners are attached
        // and the crop ratio is not set.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(this, "请先登录");
            return;
        }

        View rlAvatar = ViewUtil.findView(this, R.id.rl_avatar);
        ivAvatar = (ZImageView) ViewUtil.findView(this, R.id.iv_avatar);
        tvAvatarTitle = (TextView) ViewUtil.findView(this, R.id.tv_avatar_title);
        nicknameGroupView = ViewUtil.findView(this, R.id.ll_nickname);
        sexGroupView = ViewUtil.findView(this, R.id.ll_sex);
        qqGroupView = ViewUtil.findView(this, R.id.ll_qq);
        wwGroupView = ViewUtil.findView(this, R.id.ll_ww);

        rlAvatar.setOnClickListener(this);
        nicknameGroupView.setOnClickListener(this);
        sexGroupView.setOnClickListener(this);
        qqGroupView.setOnClickListener(this);
        wwGroupView.setOnClickListener(this);
        /* 设置裁剪 */
        UCropManager.setAspectRatio(1f, 1f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 取消裁剪 */
        UCropManager.setAspectRatio(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the cached user on every resume shows values changed elsewhere, such as on
        // the input screens, once the user returns.
        initData();
    }

    private void initData() {
        User user = LoginManager.getCurrentUser();
        // With no current user every row is left as it is.
        if (user == null) return;
        tvAvatarTitle.setText("头像");
        if (StringUtil.isEmpty(path)) {
            ivAvatar.load(user.getMember_avatar());
        }

        setItemInfo(nicknameGroupView, "昵称", user.getMember_truename());
        setItemInfo(sexGroupView, "性别", user.getGender());
        setItemInfo(qqGroupView, "QQ", user.getMember_qq());
        setItemInfo(wwGroupView, "旺旺", user.getMember_ww());
    }

    /**
     * All rows share the same child ids, so one helper fills any of them; the row icon is always
     * hidden.
     */
    private void setItemInfo(View contentView, String title, String info) {
        ZImageView iconView = (ZImageView) ViewUtil.findView(contentView, R.id.iv_item_icon);
        iconView.setVisibility(View.GONE);
        TextView tvTitle = (TextView) ViewUtil.findView(contentView, R.id.tv_item_title);
        TextView tvInfo = (TextView) ViewUtil.findView(contentView, R.id.tv_item_sub_title);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    private void showGenderDialog() {
        // The menu is built once and reused, so later taps only show it again.
        if (bottomView == null) {
            this.bottomView = new BottomMenuView(this);
            bottomView.setItems(new String[]{"男", "女", "保密"});
            bottomView.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String item, int position) {
                    AccountInfoActivity.this.bottomView.dismiss();
                    // Position 0 maps to 1, position 1 to 2 and the third item falls through to
                    // the default 0; picking the second item therefore sends member_sex=2.
                    String gender = "0";
                    if (position == 0) {
                        gender = "1";
                    } else if (position == 1) {
                        gender = "2";
                    }
                    editAccountInfo(TYPE_GENDER, gender);
                }
            });
        }
        bottomView.show();
    }

    /**
     * Builds a one-field request, shows a loading dialog and starts it; the callbacks hop to the
     * UI thread before touching the cached user or views.
     */
    private void editAccountInfo(final String type, final String data) {
        HashMap<String, String> requestParam = new HashMap<>();
        if (StringUtil.equalsNullSafe(type, TYPE_GENDER)) {
            requestParam.put("member_sex", data);
        } else if (StringUtil.equalsNullSafe(type, TYPE_AVATAR)) {
            requestParam.put("member_avatar", data);
        }

        DataMiner dataMiner = ZData.create(AccountMiners.class).editUserInfo(requestParam, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Only the avatar is rolled back on error, to the value saved before the local URI
                // was stored; a failed gender change needs no rollback because nothing was changed
                // locally yet.
                if (StringUtil.equalsNullSafe(type, TYPE_AVATAR)) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginManager.getCurrentUser().setMember_avatar(previousAvatar);
                        }
                    });
                }
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (StringUtil.equalsNullSafe(type, TYPE_GENDER)) {
                            // The cached sex is an int, so the string sent is parsed back; "2"
                            // becomes 2 and an unparsable value falls back to 0.
                            LoginManager.getCurrentUser().setMember_sex(NumberUtil.parseIntOrDefault(data, 0));
                        } else if (StringUtil.equalsNullSafe(type, TYPE_AVATAR)) {
                            // If the upload returned no image value, the local URI stored earlier
                            // stays as the cached avatar.
                            if (AccountInfoActivity.this.image != null && StringUtil.isNotEmpty(AccountInfoActivity.this.image.getImages())) {
                                LoginManager.getCurrentUser().setMember_avatar(AccountInfoActivity.this.image.getImages());
                            }
                        }

                        EventBus.getDefault().post(new UserChangeEvent());
                        // Redrawing here shows the new gender at once; the avatar view keeps the
                        // local picture while path is non-empty.
                        initData();
                    }
                });
            }
        });

        dataMiner.showLoading(this, "正在修改用户信息...");
        dataMiner.start();
    }

    /**
     * Uploads the picked photo as JPEG under /user; the URI's path component is used as a local
     * file path.
     */
    private void upload(final String imgUri) {
        Uri uri = Uri.parse(imgUri);
        String filePath = uri.getPath();
        DataMiner dataMiner = ZData.create(UploadMiners.class).uploadNodeImage(new UploadFile("image/jpeg", new File(filePath)), "/user", new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the loading dialog is closed; the cached avatar was not
                        // touched yet, but ivAvatar keeps showing the local picture.
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadMiners.UploadImageNodeEntity dataEntity = (UploadMiners.UploadImageNodeEntity) dataMiner.getData();

                        if (dataEntity != null) {
                            image = dataEntity.getResponseData();
                            if (image != null) {
                                // The local URI is stored first so the avatar shows at once.
                                // editAccountInfo replaces it with the uploaded value on success,
                                // and restores the previous avatar on failure.
                                previousAvatar = LoginManager.getCurrentUser().getMember_avatar();
                                LoginManager.getCurrentUser().setMember_avatar(imgUri);
                                editAccountInfo(TYPE_AVATAR, image.getImages());
                            }
                        }
                    }
                });
            }
        });

        // The success handler casts getData() to UploadImageNodeEntity, so this parser must be set
        // before start() and must produce that type.
        dataMiner.setParser(new UploadMiners.UploadImageParserForRefundOrAvatar());
        dataMiner.showLoading(this, "正在上传图片...");
        dataMiner.start();
    }

    /**
     * Same pick-then-upload flow as tapping the avatar row in onClick.
     */
    public void camera() {
        TakePhotoActivity.launchTakePhoto(new Point(), this, new BaseActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                // path is overwritten on every result; an empty result skips loading and uploading
                // and also clears path, so the next initData shows the stored avatar again.
                path = TakePhotoActivity.parseResultUri(data);
                if (StringUtil.isNotEmpty(path)) {
                    // The local picture is shown before the upload starts so the user sees it
                    // right away.
                    ivAvatar.load(path);
                    upload(path);
                }
            }
        });
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {

    }

    /**
     * Routes each row tap: avatar to the photo picker, gender to the bottom menu, and nickname, QQ
     * and ww to their input screens.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_avatar) {
            TakePhotoActivity.launchTakePhoto(new Point(), this, new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode,
                                             int resultCode, Intent data) {
                    path = TakePhotoActivity.parseResultUri(data);
                    if (StringUtil.isNotEmpty(path)) {
                        ivAvatar.load(path);
                        upload(path);
                    }
                }
            });
        } else if (id == R.id.ll_nickname) {
            startActivity(AccountInputActivity.getNicknameIntent(this));
        } else if (id == R.id.ll_sex) {
            showGenderDialog();
        } else if (id == R.id.ll_qq) {
            startActivity(AccountInputActivity.getQQIntent(this));
        } else if (id == R.id.ll_ww) {
            startActivity(AccountInputActivity.getWWIntent(this));
        }
    }
}

/*
 * Displays a store's business-license image from a URL passed in the intent, with rounded corners
 * and stretched to fill its view. Tapping the image opens a preview screen. Tapping the save
 * button asks for storage write permission and saves that one image only when every requested
 * permission is granted. Clicks on both views reach onViewClicked through the generated binding
 * class.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.image.PreviewImageGoodsDetailesActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreBusinessLicenseActivity extends TitleBarActivity {
    /**
     * Extra key shared by getIntent and initDataFromIntent.
     */
    public static final String KEY_URL = "param_image_url";

    public static Intent getIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, StoreBusinessLicenseActivity.class);
        intent.putExtra(KEY_URL, imageUrl);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @BindView(R.id.iv_image)
    ZImageView ivImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String imageUrl;

    @Override
    protected void initDataFromIntent(Intent intent) {
        imageUrl = intent.getStringExtra(KEY_URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_business_license);
        ButterKnife.bind(this);
        setTitle("营业执照信息");

        // The corner radius is 8dp converted to pixels for this screen, giving for example 16px at
        // a density of 2.
        ivImage.asRoundRect(DensityUtil.dip2px(this, 8.0f))
                .scaleType(ImageView.ScaleType.FIT_XY)
                .load(imageUrl);
    }

    @OnClick({R.id.tv_save, R.id.iv_image})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks the action.
        if (view.getId() == R.id.tv_save) {
            String[] permissions = new String[]{Permission.WRITE_EXTERNAL_STORAGE};
            // The interceptor is given a usage note explaining why storage access is requested.
            XXPermissions.with(this)
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor(this, "权限使用说明：\n存储权限:用于保存图片等场景"))
                    .unchecked()
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant only shows a toast and saves nothing.
                            if (!all) {
                                ToastUtil.show(StoreBusinessLicenseActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                return;
                            }

                            // saveImages takes a list, so the single URL is wrapped in a one-item
                            // list.
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add(imageUrl);
                            ActivityFunction.saveImages(StoreBusinessLicenseActivity.this, 0, imageUrls);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never marks a permanent denial, so the user is pointed to system
                            // settings instead of being told the request failed.
                            if (never) {
                                ToastUtil.show(StoreBusinessLicenseActivity.this, "请在设置中开启应用权限");
                            } else {
                                ToastUtil.show(StoreBusinessLicenseActivity.this, "获取权限失败");
                            }
                        }
                    });
        } else if (view.getId() == R.id.iv_image) {
            // Opens the preview for the same URL with request code 0.
            startActivityForResult(PreviewImageGoodsDetailesActivity.getIntent(this, imageUrl), 0);
        }
    }
}

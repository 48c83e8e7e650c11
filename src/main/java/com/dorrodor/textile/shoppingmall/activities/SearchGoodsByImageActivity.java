/*
 * Searches goods similar to a picture whose URI arrives in the intent. A URI starting with "http"
 * is given straight to the result list as its search address, and the list refreshes. Any other
 * non-null URI opens a crop dialog, and the list refreshes only when the dialog returns an
 * address. The count the list reports is shown in tv_total on the UI thread, and tapping the
 * picture reopens the crop dialog.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.goods.list.ImageCropDialog;
import com.dorrodor.textile.shoppingmall.view.goods.list.SearchGoodsListView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.RxTextTool;

public class SearchGoodsByImageActivity extends BaseActivity {
    @BindView(R2.id.iv_search_image)
    ZImageView iv_search_image;
    @BindView(R2.id.rv_goods_list)
    SearchGoodsListView rvGoodsList;
    @BindView(R2.id.tv_total)
    TextView tv_total;
    ImageCropDialog dialog;
    private String imageUri;
    private static final String KEY_IMAGE_URI = "param_image_uri";

    @Override
    protected void initDataFromIntent(Intent intent) {
        String uri = intent.getStringExtra(KEY_IMAGE_URI);
        if (StringUtil.isNotBlank(uri)) {
            // The extra is URI-decoded; a blank or missing extra leaves imageUri null.
            imageUri = Uri.decode(uri);
        }
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    private void showCropDialog(String uri){
        // The dialog is built once and reused, so its URI and callback come from the first call;
        // later calls only show it again.
        if (dialog == null) {
            ArrayMap<String, String> params = new ArrayMap<>();
            dialog = ImageCropDialog.BuildeDialog(this);
            dialog.setImageUri(uri, params);
            dialog.setActionCallBack(new ImageCropDialog.ActionCallBack() {
                @Override
                public void onResult(String result) {
                    // The cropped picture was uploaded: search with its address.
                    rvGoodsList.encodeImageUrl = result;
                    rvGoodsList.refreshWithLoadingMessage();
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_by_image);
        ButterKnife.bind(this);
        iv_search_image.load(imageUri);
        rvGoodsList.setOnRefreshListener(new SearchGoodsListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onCallBackData(final int amount) {
                // Posted so that tv_total is changed on the UI thread, whichever thread reports
                // the count.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For amount 12 the segments are the leading phrase, then "12件", then the
                        // closing phrase; the colour is set right after the count segment.
                        RxTextTool.Builder builder = RxTextTool.newBuilder("共找到");
                        builder.setText(amount + "件");
                        builder.setForegroundColor(Color.parseColor("#F03D29"));
                        builder.setText("相似款");
                        builder.applyTo(tv_total);
                    }
                });

            }
        });
        // Set before any load, on both the crop path and the direct path.
        rvGoodsList.setCanRefresh(false);
        if (imageUri != null && !imageUri.startsWith("http")) {
            // A picked local picture is cropped and uploaded first; the search then uses its address.
            showCropDialog(imageUri);
            return;
        }
        // Reached when imageUri is null or starts with "http"; a null value is passed on as it is.
        rvGoodsList.encodeImageUrl = imageUri;
        rvGoodsList.refresh();

    }

    @OnClick({ R2.id.iv_back,R2.id.iv_search_image}) public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_search_image) {
            // Reuses the dialog built in onCreate for a local picture, or builds one now for a
            // remote URI.
            showCropDialog(imageUri);
        }
    }
}

/*
 * Lets the user pick images of one goods item, identified by commonId, and then save them to the
 * device or pass them to a share dialog. A list view loads the images and reports how many are
 * selected, which keeps the counter label current. Downloads run one at a time by recursion. Each
 * success records the mapping from remote URL to local path in downloadImages, and later share
 * lists use the local path in place of the URL. The sort dialog's download callback can add
 * entries to the same map.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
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
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.ShareImageListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.share.ShareImageSortDialog;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.io.File;
import java.util.ArrayList;

public class GoodsImageShareActivity extends MoreMenuTitleBarActivity {
    /**
     * getIntent writes only KEY_DATA, and this older key is read only when KEY_DATA gives an empty
     * id.
     */
    private static final String KEY_COMMON_ID = "param_commonid";
    private static final String KEY_DATA = "CommonId";
    private static final String KEY_SHARE_TEXT = "ShareText";

    @BindView(R2.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R2.id.rv_data)
    ShareImageListView rvData;
    /**
     * Maps a remote image URL to the local path of its saved copy. saveImage and the sort dialog
     * fill it, and getShareImages reads it.
     */
    private ArrayMap<String, String> downloadImages;

    public static Intent getIntent(Context context, String commonId, String text) {
        Intent intent = new Intent(context, GoodsImageShareActivity.class);
        intent.putExtra(KEY_DATA, commonId);
        // With a null text no extra is stored, so shareText reads back as null.
        if (text != null) {
            intent.putExtra(KEY_SHARE_TEXT, text);
        }
        return intent;
    }

    private String commonId;

    private String shareText;

    @Override
    protected void initDataFromIntent(Intent intent) {
        commonId = intent.getStringExtra(KEY_DATA);
        if (StringUtil.isEmpty(commonId)) {
            commonId = intent.getStringExtra(KEY_COMMON_ID);
        }
        shareText = intent.getStringExtra(KEY_SHARE_TEXT);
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
        setContentView(R.layout.activity_share_image);
        ButterKnife.bind(this);
        setTitle("一键转发");
        // The counter starts at zero, and the selection callback below replaces it with the count
        // it reports.
        tvSelectedNum.setText(getResources().getString(R.string.text_selected_img_num, 0));
        rvData.setCanRefresh(false);
        rvData.setOnSelectedCallBack(new ShareImageListView.OnSelectedCallBack() {
            @Override
            public void onSelected(boolean isSelected, String shareImageModel, int num) {
                tvSelectedNum.setText(getResources().getString(R.string.text_selected_img_num, num));
            }
        });
        rvData.setCommonId(commonId);
        rvData.startLoad();
        downloadImages = new ArrayMap<>();

        TextView tvTip = (TextView) ViewUtil.findView(this, R.id.tv_share_tip);
        // The tip is made visible only when AppStoreManager reports available; otherwise the
        // layout's own visibility stays.
        if (AppStoreManager.getInstance().isAvailable()) {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.tv_dowload, R2.id.tv_share, R2.id.tv_selected_num})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Saving starts at index 0 of the current selection. The download count is reported even
        // when nothing is selected and no save starts.
        if (id == R.id.tv_dowload) {
            if (hasImages()) {
                saveImage(0, getShareImages());
            }
            downloadimgtimes();
        } else if (id == R.id.tv_share) {
            if (hasImages()) {
                showSortDialog();
            }
        } else if (id == R.id.tv_selected_num) {
            tvSelectedNum.setText(getResources().getString(R.string.text_selected_img_num, 0));
            rvData.cleanAllSelected();
        }
    }

    /**
     * 已选中待发送的图片
     */

    private ArrayList<String> getShareImages() {
        // Empty URLs are skipped, and any URL already saved is replaced by its local path. For
        // example, selected [a, "", b] with a saved to /p gives [/p, b].
        ArrayList<String> shareImages = new ArrayList<>();
        for (String imageUrl : rvData.getSelectedImage()) {
            if (StringUtil.isEmpty(imageUrl)) {
                continue;
            }
            if (downloadImages.containsKey(imageUrl)) {
                shareImages.add(downloadImages.get(imageUrl));
            } else {
                shareImages.add(imageUrl);
            }
        }
        return shareImages;
    }

    private boolean hasImages() {
        if (ListUtil.isEmpty(rvData.getSelectedImage())) {
            ToastUtil.show(this, "请先选择图片");
            return false;
        }
        return true;
    }

    /**
     * Handles one index and then moves to the next, either at once for a skipped entry or from the
     * success callback on the UI thread, so only one download is in flight at a time. An error
     * shows a toast and does not continue, so images after a failed one are not saved in that run.
     */
    private void saveImage(final int index, final ArrayList<String> data) {
        if (index >= ListUtil.size(data)) {
            //保存完成
            ToastUtil.show(this, "下载完成");
            return;
        }
        String image = data.get(index);
        Uri uri = Uri.parse(image);
        if (uri == null || uri.getScheme() == null || downloadImages.containsKey(image) || !uri.getScheme().toLowerCase().startsWith("http")) {
            //已经下载或者无法访问
            saveImage(index + 1, data);
            return;
        }
        final File saveFile = ImageUtil.getPhotoDir();
        // With no photo directory the whole chain stops here, and no completion toast is shown.
        if (saveFile == null) {
            ToastUtil.show(getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }

        final DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setMethod("GET");
        builder.setUrl(image);
        builder.setObserver(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // index is zero-based, so a failure on the first image reports it as image
                        // 0.
                        ToastUtil.show(getApplicationContext(), "第" + index + "张图片保存失败");
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner sender) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The key is the URL as given in data, so it matches what getShareImages
                        // looks up.
                        downloadImages.put(data.get(index), saveFile.getAbsolutePath());
                        ToastUtil.show(getApplicationContext(), "图片已保存到：" + saveFile.getAbsolutePath());
                        ImageUtil.notifyMediaScanner(getApplication(), saveFile);
                        // The next image starts only after this save has been recorded, so a URL
                        // that appears twice is skipped on its second occurrence.
                        saveImage(index + 1, data);
                    }
                });
            }
        });
        DataMiner dataMiner = builder.build();
        dataMiner.download(saveFile);
    }

    private ShareImageSortDialog sortDialog;

    private void showSortDialog() {
        // The dialog and its callback are created once and reused, while each call below rebinds
        // the current text and a freshly built image list.
        if (sortDialog == null) {
            sortDialog = ShareImageSortDialog.create(this);
            sortDialog.setCallBack(new ShareImageSortDialog.OnCallBack() {
                @Override
                public void share(String s) {
                    // Reports the share to the server for this commonId; the observer leaves
                    // success and error unhandled.
                    DataMiner shareGoods = ZData.create(GoodsMiners.class).shareGoods(commonId, "1", new DataMiner.DataMinerObserver(){

                        @Override
                        public void onDataSuccess(DataMiner sender) {

                        }

                        @Override
                        public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                            return false;
                        }
                    });
                    shareGoods.execute();

                }

                @Override
                public void download(String key, String localPath) {
                    // An entry is recorded only when the local path differs from the key, so the
                    // map never maps a URL to itself.
                    if (!StringUtil.equalsNullSafe(key, localPath)) {
                        downloadImages.put(key, localPath);
                    }
                }
            });
        }
        sortDialog.bindData(shareText, getShareImages());
        sortDialog.show();
    }


    public void downloadimgtimes() {

        // Reports a download for commonId with no loading indicator, and the result is ignored.
        DataMiner dataMiner = ZData.create(GoodsMiners.class).downloadimgtimes2(commonId, 0, 1, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner sender) {

            }
        });
        dataMiner.setShowLoading(false);

        dataMiner.execute();

    }
}

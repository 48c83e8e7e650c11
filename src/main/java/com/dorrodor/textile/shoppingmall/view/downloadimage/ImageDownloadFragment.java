/*
 * Lets the user pick product images from two groups, goods colour images and detail images, and
 * then share up to nine of them or download them after a storage-permission request. initData
 * wraps each bean's raw URL strings into ImagesItemBean lists, and initAdapter then binds each
 * group to its own RecyclerView adapter. Each adapter reports its current selection through a
 * callback. The callback replaces selectFlowerUrl or selectDetailesUrl and rewrites the tvNum
 * counter with their combined size. Share, download and reset all read or clear those two lists,
 * and onViewClicked is the single entry point for the five clickable views.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadMaterialModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.share.ShareImageSortDialog;
import com.jalrator.textile.common.tools.DownloadImageUtil;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Data arrives only through the five-argument constructor. The other two constructors leave the
 * data fields null, so initData builds no image lists and neither adapter receives data.
 */
public class ImageDownloadFragment extends BaseFragment {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_jt_detailes)
    ImageView ivJtDetailes;
    @BindView(R.id.ll_layout_detailes)
    LinearLayout llLayoutDetailes;
    @BindView(R.id.recycler_view_detailes)
    RecyclerView recyclerViewDetailes;

    /**
     * Created in initAdapter. reset and the header toggles use them afterwards, so those paths
     * assume initData has already run.
     */
    private ImageDownloadFlowerTypeAdapter adapter;
    private ImageDownloadDetaileAdapter adapterDetailes;

    /**
     * URLs selected in the goods group, goods first in every combined list built from the two
     * selections; the adapter callback replaces this reference and reset clears it in place.
     */
    private ArrayList<String> selectFlowerUrl = new ArrayList<>();
    private ArrayList<String> selectDetailesUrl = new ArrayList<>();

    /**
     * initAdapter casts this to ArrayList, so a caller must pass an ArrayList here; the same holds
     * for infoImageData.
     */
    List<DownloadMaterialModel.GoodsImagesDataBean> goodsImagesData;
    List<DownloadMaterialModel.InfoImageDataBean> infoImageData;
    private LoadingDialog loadingDialog;
    private ShareImageSortDialog sortDialog;
    private String goodsName;
    private String goodsCommonid;

    public ImageDownloadFragment() {
    }

    public ImageDownloadFragment(Context context) {
    }

    /**
     * Keeps references to the caller's lists rather than copies, so initData's in-place
     * setImagesItem calls change the caller's beans too.
     */
    public ImageDownloadFragment(Context context,
                                 List<DownloadMaterialModel.GoodsImagesDataBean> goodsImagesData,
                                 List<DownloadMaterialModel.InfoImageDataBean> infoImageData,
                                 String goodsName, String goodsCommonid) {
        this.goodsImagesData = goodsImagesData;
        this.infoImageData = infoImageData;
        this.goodsName = goodsName;
        this.goodsCommonid = goodsCommonid;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.view_image_download_listview;
    }

    @Override
    public void initData() {
        // Each non-null goods bean gets one ImagesItemBean per color_image URL; for example, a
        // bean with three URLs gets a three-item list that replaces any list set earlier. Null
        // beans are skipped.
        if (ListUtil.isNotEmpty(goodsImagesData)) {
            for (DownloadMaterialModel.GoodsImagesDataBean goodsImagesDataBean : goodsImagesData) {
                if (goodsImagesDataBean != null) {
                    List<DownloadMaterialModel.ImagesItemBean> images = new ArrayList<>();
                    for (String color_image : goodsImagesDataBean.getColor_image()) {
                        images.add(new DownloadMaterialModel.ImagesItemBean(color_image));
                    }
                    goodsImagesDataBean.setImagesItem(images);
                }
            }
        }

        // Same wrapping for detail beans, built from their info_image URLs.
        if (ListUtil.isNotEmpty(infoImageData)) {
            for (DownloadMaterialModel.InfoImageDataBean infoImageDataBean : infoImageData) {
                if (infoImageDataBean != null) {
                    List<DownloadMaterialModel.ImagesItemBean> images = new ArrayList<>();
                    for (String info_image : infoImageDataBean.getInfo_image()) {
                        images.add(new DownloadMaterialModel.ImagesItemBean(info_image));
                    }
                    infoImageDataBean.setImagesItem(images);
                }
            }
        }

        initAdapter();
        // A selected arrow marks an expanded list, the same pairing that the header toggle in
        // onViewClicked and reset maintain.
        ivJt.setSelected(true);
        ivJtDetailes.setSelected(true);

    }


    /**
     * Downloads every selected URL one at a time on a background thread and reports progress to
     * the loading dialog on the UI thread.
     */
    private void downLoadImage() {
        // Copies both selections into one list, goods URLs first, which fixes the order that the
        // progress numbers follow.
        ArrayList<String> selectAllUrl = new ArrayList<>();
        selectAllUrl.addAll(selectFlowerUrl);
        selectAllUrl.addAll(selectDetailesUrl);

        // The dialog is created once and reused for later downloads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The total is the combined count as text; for example, 2 goods and 3 detail URLs
                // show 5.
                loadingDialog.showWithTotal(selectFlowerUrl.size() + selectDetailesUrl.size() + "");


            }
        });

        //循环下载多个图片
        ExecutorService service = Executors.newSingleThreadExecutor();
        // A single-thread executor runs these tasks in submission order, so the task for the last
        // index is the last to finish downloading.
        for (int i = 0; i < selectAllUrl.size(); i++) {
            // finalI captures the loop index for the inner classes. It drives both the progress
            // number (index plus one) and the last-item check.
            int finalI = i;
            service.execute(new Runnable() {
                @Override
                public void run() {
                    DownloadImageUtil.downloadImage(getContext(), selectAllUrl.get(finalI));
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.setStartNum(finalI + 1 + "");
                            // With three URLs, progress shows 1, 2, 3, and only index 2 dismisses
                            // the dialog and shows the success toast.
                            if (finalI == selectAllUrl.size() - 1) {
                                loadingDialog.dismiss();
                                ToastUtil.show(getContext(), "下载成功");
                            }
                        }
                    });
                }
            });
        }
        // shutdown accepts no further tasks but lets the queued downloads run to completion, after
        // which the executor's thread ends.
        service.shutdown();
    }

    /**
     * Builds a new list holding both selections, goods first, which is passed to the share dialog.
     */
    private ArrayList<String> getShareImages() {
        ArrayList<String> shareUrl = new ArrayList<>();
        shareUrl.addAll(selectFlowerUrl);
        shareUrl.addAll(selectDetailesUrl);
        return shareUrl;
    }

    @SuppressLint("SetTextI18n")
    private void initAdapter() {
        adapter = new ImageDownloadFlowerTypeAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
        adapter.setOnCallBack(new ImageDownloadFlowerTypeAdapter.OnSelectedNumCallBack() {
            @Override
            public void onSelectedNumCallBack(ArrayList<String> selectFlowerUrl) {
                ImageDownloadFragment.this.selectFlowerUrl = selectFlowerUrl;
                // For example, 2 goods and 1 detail selected shows 3.
                tvNum.setText(ImageDownloadFragment.this.selectFlowerUrl.size() + ImageDownloadFragment.this.selectDetailesUrl.size() + "");
            }
        });
        if (goodsImagesData != null) {
            adapter.dataSetAndNotify((ArrayList<DownloadMaterialModel.GoodsImagesDataBean>) goodsImagesData);
        }


        adapterDetailes = new ImageDownloadDetaileAdapter();
        recyclerViewDetailes.setAdapter(adapterDetailes);
        RecyclerViewUtil.setVerticalListLayout(recyclerViewDetailes, 0);
        adapterDetailes.setOnCallBack(new ImageDownloadDetaileAdapter.OnSelectedNumCallBack() {
            @Override
            public void onSelectedNumCallBack(ArrayList<String> selectDetailesUrl) {
                ImageDownloadFragment.this.selectDetailesUrl = selectDetailesUrl;
                // Here selectDetailesUrl is the parameter that was just stored in the field, so
                // the sum uses the new detail selection.
                tvNum.setText(selectFlowerUrl.size() + selectDetailesUrl.size() + "");
            }
        });
        if (infoImageData != null) {
            adapterDetailes.dataSetAndNotify((ArrayList<DownloadMaterialModel.InfoImageDataBean>) infoImageData);
        }

    }

    private void reset() {
        // With no goods data, only the goods group is skipped; the detail group and the counter
        // are still reset.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (goodsImagesData == null) {
                    return;
                }
                // Clears the checked flag on each goods bean and on each of its image items, so
                // rebound rows show nothing selected.
                for (DownloadMaterialModel.GoodsImagesDataBean goodsImagesDataBean : goodsImagesData) {
                    if (goodsImagesDataBean != null) {
                        goodsImagesDataBean.setChecked(false);
                        List<DownloadMaterialModel.ImagesItemBean> imagesItem = goodsImagesDataBean.getImagesItem();
                        if (imagesItem != null) {
                            for (DownloadMaterialModel.ImagesItemBean imagesItemBean : imagesItem) {
                                imagesItemBean.setChecked(false);
                            }
                        }
                    }
                }

                // With the model cleared, this empties the adapter's own selection and redraws the
                // rows. It also re-expands the list and selects the arrow to match.
                if (adapter != null) {
                    adapter.setSelectUrlEmpty();
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    ivJt.setSelected(true);
                    selectFlowerUrl.clear();
                }
            }
        });

        // Mirror of the goods block for the detail images, guarded separately so that missing
        // goods data does not stop it.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (infoImageData == null) {
                    return;
                }
                for (DownloadMaterialModel.InfoImageDataBean infoImageDataBean : infoImageData) {
                    if (infoImageDataBean != null) {
                        infoImageDataBean.setChecked(false);
                        List<DownloadMaterialModel.ImagesItemBean> imagesItem = infoImageDataBean.getImagesItem();
                        if (imagesItem != null) {
                            for (DownloadMaterialModel.ImagesItemBean imagesItemBean : imagesItem) {
                                imagesItemBean.setChecked(false);
                            }
                        }
                    }
                }

                if (adapterDetailes != null) {
                    adapterDetailes.setSelectUrlEmpty();
                    adapterDetailes.notifyDataSetChanged();
                    recyclerViewDetailes.setVisibility(View.VISIBLE);
                    ivJtDetailes.setSelected(true);
                    selectDetailesUrl.clear();
                }
            }
        });

        // tvNum is null-checked because unbind nulls the bound view fields.
        if (tvNum != null) {
            tvNum.setText("0");
        }

    }

    /**
     * Creates the share dialog and its callback once; each later call only rebinds the goods name
     * and the current selection before showing it.
     */
    private void showSortDialog() {
        if (sortDialog == null) {
            sortDialog = ShareImageSortDialog.create(getContext());
            sortDialog.setCallBack(new ShareImageSortDialog.OnCallBack() {
                @Override
                public void share(String channel) {
                    // Each share from the dialog reports a share of goodsCommonid to the goods
                    // service; both result handlers do nothing with the outcome.
                    ZData.getMiner(GoodsMiners.class).shareGoods(goodsCommonid, "1", new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                        }
                    }).execute();
                }

                // The dialog's download action has an empty body here.
                @Override
                public void download(String channel, String name) {
                }
            });
        }
        sortDialog.bindData(goodsName, getShareImages());
        sortDialog.show();
    }


    /**
     * Returns false as soon as the fragment is not added; otherwise the fragment must be both
     * visible and marked visible to the user.
     */
    public boolean isFragmentVisible() {
        if (!isAdded()) {
            return false;
        } else {
            return this.isVisible() && this.getUserVisibleHint();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Single handler for the five views wired in ImageDownloadFragment_ViewBinding; it branches on
     * the clicked view's id.
     */
    @OnClick({R.id.tv_reset, R.id.tv_share, R.id.tv_download, R.id.ll_layout, R.id.ll_layout_detailes})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_reset) {
            reset();
        } else if (id == R.id.tv_share) {
            // Sharing needs at least one selected image in either group, otherwise a prompt toast
            // is shown.
            if (ListUtil.isEmpty(selectFlowerUrl) && ListUtil.isEmpty(selectDetailesUrl)) {
                ToastUtil.show(getContext(), "请先选择图片");
                return;
            }
            // The limit reads the counter text rather than the lists. It relies on the callbacks
            // and reset keeping tvNum in step, so a count of 10 is rejected with a toast.
            if (Integer.parseInt(tvNum.getText().toString()) > 9) {
                ToastUtil.show(getContext(), "转发最多9张");
                return;
            }

            showSortDialog();
        } else if (id == R.id.tv_download) {
            // Download first requests write-storage permission, and the interceptor shows the
            // explanation of how storage is used.
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            XXPermissions.with(getContext())
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor(
                            getActivity(),
                            "权限使用说明：\n" +
                                    "存储权限:用于保存图片等场景"))
                    .unchecked()
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> granted, boolean isAll) {
                            // A partial grant stops here with a toast, and nothing is downloaded.
                            if (!isAll) {
                                ToastUtil.show(getContext(), "获取部分权限成功，但部分权限未正常授予");
                                return;
                            }
                            // A full grant with nothing selected does nothing.
                            if (ListUtil.isEmpty(selectFlowerUrl) && ListUtil.isEmpty(selectDetailesUrl)) {
                                return;
                            }
                            // Starts the background download and then records the download with
                            // the server; the record call does not wait for the downloads to
                            // finish.
                            downLoadImage();
                            downloadimgtimes();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the permission is permanently denied, so the user
                            // is pointed to the app settings; otherwise a plain failure toast is
                            // shown.
                            if (never) {
                                ToastUtil.show(getContext(), "请在设置中开启应用权限");
                            } else {
                                ToastUtil.show(getContext(), "获取权限失败");
                            }
                        }
                    });
        } else if (id == R.id.ll_layout) {
            // Tapping a group header collapses or expands its list. The arrow's selected state is
            // then set to whether the list is now visible.
            recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            ivJt.setSelected(recyclerView.getVisibility() == View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.ll_layout_detailes) {
            recyclerViewDetailes.setVisibility(recyclerViewDetailes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            ivJtDetailes.setSelected(recyclerViewDetailes.getVisibility() == View.VISIBLE);
            adapterDetailes.notifyDataSetChanged();
        }
    }


    /**
     * Reports a download of goodsCommonid to the goods service and ignores the outcome.
     */
    public void downloadimgtimes() {
        DataMiner miner = ZData.getMiner(GoodsMiners.class).downloadimgtimes2(goodsCommonid, 0, 1, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
            }
        });
        // Turns off the loading indicator before execute, so this background report does not show
        // one over the download progress dialog.
        miner.setShowLoading(false);
        miner.execute();
    }

}

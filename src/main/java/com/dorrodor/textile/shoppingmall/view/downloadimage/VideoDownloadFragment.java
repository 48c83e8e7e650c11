/*
 * Shows a list of videos in a horizontal grid above a square player that previews the selected
 * video, and saves the selected video to the device. Choosing a row calls createVideoItem, which
 * resets the player and stores the path and id in selectPath and selectVideoId. It also marks that
 * row as the only checked entry. The download button first asks for storage permission, then reads
 * those two fields to download the file on a worker thread and report a download count to the
 * server. Playback pauses when the fragment pauses or is hidden, and is released when its view is
 * destroyed.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadMaterialModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.LandLayoutVideo;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.tools.DownloadImageUtil;
import com.jalrator.textile.common.tools.GetBitmapFromVideoPathTask;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoDownloadFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * Shared with the adapter, so checked flags set here by index are what the adapter draws; it
     * is only set through the two-argument constructor.
     */
    List<DownloadMaterialModel.VideoDataBean> videoData;
    /**
     * Empty until a video is selected; the download button does nothing while it is blank.
     */
    private String selectPath;
    private LoadingDialog loadingDialog;
    /**
     * Zero means no id, and updateDownloadTimes then skips the request.
     */
    private int selectVideoId;

    public VideoDownloadFragment() {
    }

    public VideoDownloadFragment(Context context) {
    }

    public VideoDownloadFragment(Context context, List<DownloadMaterialModel.VideoDataBean> videoData) {
        this.videoData = videoData;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.view_video_download_listview;
    }

    @Override
    public void initData() {
        initAdapter();
        /*求出屏幕宽度,高= 宽 - padding*2*/
        ViewGroup.LayoutParams lp = detailPlayer.getLayoutParams();
        ((RelativeLayout.LayoutParams) lp).height = ((RelativeLayout.LayoutParams) lp).width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 24);
        detailPlayer.setLayoutParams(lp);
    }

    private void createVideoItem(String videoPath, String coverUrl, int videoId) {
        // Releases any video that is playing before the player is pointed at a new one, so the
        // previous clip does not keep playing behind the new thumbnail.
        GSYVideoManager.releaseAllVideos();
        selectPath = videoPath;
        selectVideoId = videoId;
        ZImageView iv = new ZImageView(getContext());
        iv.setBackgroundResource(R.color.common_bg_dark);
        // Uses the cover image when the server gave one; otherwise a background task pulls a frame
        // from the video itself and puts it into the same ImageView.
        if (StringUtil.isNotEmpty(coverUrl)) {
            iv.scaleType(ImageView.ScaleType.FIT_CENTER)
                    .suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height)
                    .load(coverUrl);
        } else {
            GetBitmapFromVideoPathTask task = new GetBitmapFromVideoPathTask();
            task.setTarget(iv, getContext());
            task.execute(videoPath);
        }
        detailPlayer.setThumbImageView(iv);
        //设置播放url
        detailPlayer.setUpLazy(videoPath, true, null, null, "");

        // Hides the player's own title, back, download, progress bar and fullscreen controls;
        // saving goes through tv_download instead.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getDownloadBtn().setVisibility(View.GONE);
        detailPlayer.getProgressbar().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        //设置旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        detailPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.setPlayPosition(0);
    }

    private void initAdapter() {
        VideoDownloadAdapter adapter = new VideoDownloadAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setHorizontalGridLayout(recyclerView, 2);
        adapter.setOnCallBack(new VideoDownloadAdapter.OnSelectedCallBack() {
            @Override
            public void onSelectedCallBack(DownloadMaterialModel.VideoDataBean videoDataBean, int position) {
                // Reloads the player first, then clears every other checked flag by index, so the
                // adapter position must match the index in videoData; for example, tapping
                // position 2 of 4 leaves only entry 2 checked. Null entries are skipped.
                createVideoItem(videoDataBean.getVideo_url(), videoDataBean.getVideo_cover_url(),videoDataBean.getVideo_id());
                for (int j = 0; j < videoData.size(); j++) {
                    DownloadMaterialModel.VideoDataBean entry = videoData.get(j);
                    if (entry != null) {
                        entry.setChecked(j == position);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // With a null or empty list, nothing is selected, the player stays at its layout
        // visibility, and selectPath stays empty.
        if (ListUtil.isNotEmpty(videoData)) {
            detailPlayer.setVisibility(View.VISIBLE);
            final DownloadMaterialModel.VideoDataBean entry = videoData.get(0);
            // The first entry is preselected and previewed. If it is null, the adapter is never
            // given the list.
            if (entry != null) {
                entry.setChecked(true);
                createVideoItem(entry.getVideo_url(), entry.getVideo_cover_url(),entry.getVideo_id());
                adapter.dataSetAndNotify((ArrayList) videoData);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player together with the view so playback does not outlive the layout it
        // draws into.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_download})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_download) {
            String[] permissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
            // Download is the only action bound here. Storage permission must be granted before
            // the file is written, and the interceptor shows the explanation text with the
            // request.
            XXPermissions.with(getContext())
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor(getActivity(), "权限使用说明：\n存储权限:用于保存视频等场景"))
                    .unchecked().request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // never is true when the permission was denied permanently, so only the
                    // settings screen can grant it.
                    if (never) {
                        ToastUtil.show(getContext(), "请在设置中开启应用权限");
                    } else {
                        ToastUtil.show(getContext(), "获取权限失败");
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // true: 所有的权限均正常授予
                    // false: 获取到了部分权限，但是用户没有授予
                    if (!all) {
                        ToastUtil.show(getContext(), "获取部分权限成功，但部分权限未正常授予");
                        return;
                    }
                    // Starts the download and the count update together; the count request does
                    // not wait for the download to finish or succeed.
                    if (StringUtil.isNotBlank(selectPath)) {
                        downLoadMedia();
                        updateDownloadTimes();
                    }
                }
            });
        }
    }

    /**
     * Counts as visible only when the fragment is attached, shown, and its user-visible hint is
     * true.
     */
    public boolean isFragmentVisible() {
        if (!isAdded()) {
            return false;
        }
        return isVisible() && getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the fragment is attached; isFragmentVisible is then false, so
        // the player is paused anyway.
        if (!isFragmentVisible()) {//不可见时暂停
            GSYVideoManager.onPause();
        }
    }

    private void downLoadMedia() {
        // One dialog is created lazily and reused for later downloads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both counters are "1" because each call saves exactly one file.
                loadingDialog.showWithTotal(String.valueOf(1));
                loadingDialog.setStartNum("1");
            }
        });
        // A new single-thread executor is made for each download; shutdown after execute lets the
        // submitted task finish and then lets the thread end.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                DownloadImageUtil.downloadVideo(getContext(), selectPath);

                // The dialog is dismissed on the UI thread once downloadVideo returns.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        executorService.shutdown();
    }

    private void updateDownloadTimes() {
        // The id is sent as a string, for example 42 becomes "42". Neither the success nor the
        // error result changes anything here.
        if (selectVideoId!=0){
            ZData.create(GoodsMiners.class)
                    .updateDownloadTimes("" + selectVideoId,
                            new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {

                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    return true;
                                }
                            }).execute();
        }
    }
}

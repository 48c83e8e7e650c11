/*
 * Builds the complaint form: a description box capped at 1000 characters with a live counter, a
 * complaint-type picker, and a four-column grid of up to five uploaded photos, all posted together
 * as one complaint. Complaint types are fetched as soon as the view is inflated, the first one is
 * preselected, and the type dialog reuses that same list. Adding a photo asks for storage read
 * permission, then opens the picker with the number of slots left. The host activity must forward
 * its result into onActivityResult, which uploads each chosen image. Upload replies fill imageUrls
 * for display and fileNames for the request, and a grid delete removes the same index from both.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.ComplaintTypeViewModel;
import com.dorrodor.textile.shoppingmall.service.ComplaintMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.PictureSelector.GridImageAdapter;
import com.jalrator.textile.common.PictureSelector.GridSpacingItemDecoration;
import com.jalrator.textile.common.PictureSelector.OnItemClickListener;
import com.jalrator.textile.common.model.UploadImage;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 投诉提交
 */

public class ComplaintCommitView extends LinearLayout {

    private RecyclerView image_recycler;
    private TextView btnCommit;
    private EditText etDesc;
    private TextView tvNum;
    private TextView tvSelectComplaintType;//选择投诉类型
    /**
     * Key of the chosen type, sent as complaint_type; it stays null until the type list has
     * loaded.
     */
    private String selectComplaintType; //选择投诉类型


    private GridImageAdapter mAdapter;
    /**
     * Image URLs returned by the upload service, shown in the grid and opened by the previewer.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * File names returned by the upload service, in the same order as imageUrls, sent as a JSON
     * array.
     */
    private List<String> fileNames=new ArrayList<>();//上传服务端的json字段

    /**
     * Request code passed to the picker in showPic and checked in onActivityResult to recognise
     * its result.
     */
    public final static int REFUND_REQUEST_CODE = 1000;
    /**
     * Glide-backed loader that initView installs into Phoenix's global config, so the picker
     * renders thumbnails through Glide.
     */
    private static final ImageLoader GLIDE_IMAGE_LOADER = new ImageLoader() {
        @Override
        public void loadImage(Context context, ImageView imageView, String imagePath, int defaultResId) {
            Glide.with(context).load(imagePath).into(imageView);
        }
    };
    ComplaintTypeDialog mComplaintTypeDialog;
    /**
     * Shared by the automatic fetch and the dialog. Each fetch appends to it, so it is only
     * refetched when empty.
     */
    ArrayList<ComplaintTypeViewModel> mComplaintTypeViewModelList = new ArrayList<>();
    /**
     * Photo cap, applied three times: by the adapter, by the picker's slot count, and by the
     * upload callback before it appends.
     */
    private final int MAX_NUM = 5;

    public ComplaintCommitView(Context context) {
        super(context);
        initView();
    }

    public ComplaintCommitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ComplaintCommitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come first, because every findViewById below reads from the inflated
        // layout.
        inflate(getContext(), R.layout.view_complain_center_commit, this);
        image_recycler = findViewById(R.id.image_recycler);

        TextView tv_select_ComplaintType_title = findViewById(R.id.tv_select_complaint_type_title);
        tv_select_ComplaintType_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showComplaintTypeDialog();
            }
        });

        tvSelectComplaintType = findViewById(R.id.tv_select_complaint_type);
        // Four columns, matching the spacing decoration's span and the picker's spanCount.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);

        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        mAdapter.setMaxCount(MAX_NUM);
        mAdapter.setOnDeleteListener(new GridImageAdapter.OnDeleteListener() {

            @Override
            public void onDelete(int position) {
                // Bounds checks make a delete at an index with no stored entry a no-op instead of
                // an IndexOutOfBoundsException.
                if (position < imageUrls.size() && position >= 0) {
                    imageUrls.remove(position);//直接通过索引移除即可
                }
                if (position < fileNames.size() && position >= 0) {
                    fileNames.remove(position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Only tiles that have an uploaded URL open the full-screen preview; any other
                // position is ignored.
                if (ListUtil.size(imageUrls) > position) {
                    getContext().startActivity(PreviewImageActivity.getIntent(getContext(), imageUrls.get(position)));

                }

            }
        });
        image_recycler.setLayoutManager(manager);
        image_recycler.setAdapter(mAdapter);
        image_recycler.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dpToPx(getContext(), 8.0f), false));

        // Global picker setting, so it applies to every Phoenix use in the process, not only this
        // view.
        Phoenix.config().imageLoader(GLIDE_IMAGE_LOADER);

        //提交
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startCommit();
            }
        });

        etDesc = findViewById(R.id.et_desc);
        tvNum = findViewById(R.id.tv_num);

        //初始化时，就要更新一下字数
        CharSequence charSequence = CharSequenceUtil.colorSpan("0/" + wordLimitNum, ColorUtil.parseColorOrBlack("#999999"), 0, 1);
        // Starts the counter at "0/1000" and colors only the first character, the count.
        tvNum.setText(charSequence);

        etDesc.addTextChangedListener(new TextWatcher() {


            private CharSequence enterWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String sub = s.length() + "";
                CharSequence rightText = "/" + wordLimitNum;
                CharSequence value = sub + rightText;
                // Colors just the count digits. For example, 37 characters gives "37/1000" with
                // "37" colored.
                CharSequence value1 = CharSequenceUtil.colorSpan(value, ColorUtil.parseColorOrBlack("#999999"), 0, sub.length());
                tvNum.setText(value1);
                selectionStart = etDesc.getSelectionStart();
                selectionEnd = etDesc.getSelectionEnd();
                // On overflow, it deletes from one before the cursor up to the selection end, then
                // resets the text and cursor. For example, typing a 1001st character at the end
                // removes the range 1000 to 1001, bringing the length back to 1000.
                if (enterWords.length() > wordLimitNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etDesc.setText(s);
                    etDesc.setSelection(tempSelection);
                }
            }
        });
        // Preloads the types with no dialog, so a default type is selected before the user ever
        // opens the picker.
        getComplaintType(null);

    }

    /**
     * 发起开始投诉
     */
    private void startCommit() {

        //1.校验
        String content = etDesc.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input is rejected the same way as empty
        // input.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.show(getContext(), "请输入投诉内容");
            return;
        }

        //2.组装请求参数
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("content", content);
        //填充另外几个参数
        arrayMap.put("feedback_type", "4");
        arrayMap.put("complaint_type", selectComplaintType);
        // The image key is left out entirely when no photo has uploaded, rather than sent as an
        // empty array.
        if (ListUtil.isNotEmpty(fileNames)) {//不为空才赋值
            arrayMap.put("image", ZJson.toJson(fileNames));
        }

        DataMiner dataMiner = ZData.getMiner(ComplaintMiners.class).doComplaint(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The reply may arrive off the main thread, so the toast and finish run on the UI
                // thread. Finishing casts the context, so the view must sit in an Activity.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getContext(), "投诉提交成功");
                        ((Activity) getContext()).finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returning false leaves error handling to the data layer; nothing is shown from
                // here.
                return false;
            }
        });
        // No loading indicator is shown for the submit request.
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    //添加多张图片的回调
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            XXPermissions.with((Activity) getContext())
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:用于选择图片等场景"))
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // If only part of the requested permissions are granted, it shows a
                            // toast and does not open the picker.
                            if (all == false) {
                                ToastUtil.show((Activity) getContext(), "获取部分权限成功，但部分权限未正常授予");
                                return;
                            }

                            FileTools.initDirectories("TextileMall");
                            // Passes the free slots. For example, with two images uploaded, 5 - 2
                            // = 3 can still be picked.
                            showPic(MAX_NUM - imageUrls.size());
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The never flag separates a permanent denial, which points the user
                            // to settings, from a one-off refusal.
                            if (never) {
                                ToastUtil.show((Activity) getContext(), "请在设置中开启应用权限");
                            } else {
                                ToastUtil.show((Activity) getContext(), "获取权限失败");
                            }
                        }
                    });
        }
    };

    final int wordLimitNum = 1000;

    /**
     * 上传选中的图片
     */
    private void upload(final List<MediaEntity> files) {
        // Each picked file gets its own upload request, and null entries are skipped.
        for (int i = 0; i < files.size(); i++) {
            MediaEntity file = files.get(i);
            if (file != null) {
                final String path = file.getLocalPath();
                File fileUpload = new File(path);
                DataMiner dataMinerUpload = ZData.getMiner(UploadMiners.class).uploadImageWithTypeLimit(
                        new UploadFile(getMimeType(fileUpload, "image/jpeg"),
                                fileUpload), "complaint", "1", new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final UploadMiners.UploadImageNodeEntity nodeEntity = (UploadMiners.UploadImageNodeEntity) dataMiner.getData();

                                        if (nodeEntity != null) {
                                            UploadImage uploadImage = nodeEntity.getResponseData();
                                            if (uploadImage != null) {
                                                //防止出现重复的图片
                                                if (imageUrls.contains(uploadImage.getImages()) == false && imageUrls.size() < MAX_NUM) {
                                                    imageUrls.add(uploadImage.getImages());
                                                }

                                                // File names are deduplicated and capped on their
                                                // own terms, separately from the URLs.
                                                if (fileNames.contains(uploadImage.getFile()) == false && fileNames.size() < MAX_NUM) {
                                                    fileNames.add(uploadImage.getFile());
                                                }
                                                // The grid is rebuilt from imageUrls after each
                                                // successful upload.
                                                mAdapter.setList(imageUrls);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }


                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        });
                // This parser turns the reply into the UploadImageNodeEntity that the success
                // callback casts.
                dataMinerUpload.setParser(new UploadMiners.UploadImageParserForRefundOrAvatar());
                // Each upload shows its own loading dialog with this message.
                dataMinerUpload.showLoading(getContext(), "正在上传图片请稍后...");
                dataMinerUpload.execute();
            }
        }
    }

    /**
     * The type comes from URLConnection, which infers it from the file URL. The defaultType is
     * returned only when opening the connection throws.
     */
    public String getMimeType(File f, String defaultType) {
        URLConnection connection;
        try {
            connection = f.toURL().openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            return defaultType;
        }
        String type = connection.getContentType();
        try {
            // The stream is opened and closed only to release the connection, and any close
            // failure is printed and ignored.
            connection.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * This is not a framework callback on a View: the host activity must call it. Only a picker
     * result with the matching code and RESULT_OK is handled.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REFUND_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads the picked media from the result Intent. An empty or null selection
                    // uploads nothing.
                    List<MediaEntity> selectList = Phoenix.result(data);
                    if (ListUtil.isNotEmpty(selectList)) {
                        upload(selectList);
                    }
                }
            });
        }
    }

    /**
     * The dialog is null on the initial load. When it is given, the dialog is bound once the data
     * arrives.
     */
    private void getComplaintType(final ComplaintTypeDialog dialog) {
        DataMiner dataMiner = ZData.getMiner(ComplaintMiners.class).getComplaintType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayMap<String, String> array = ((ComplaintMiners.ComplaintTypeEntity) dataMiner.getData()).getResponseData();
                        Set<String> set = array.keySet();
                        // Each map key becomes a type code and its value becomes the label shown
                        // to the user.
                        for (String key : set) {
                            ComplaintTypeViewModel model = new ComplaintTypeViewModel();
                            model.setComplaintContent(array.get(key));
                            model.setComplaintType(key);
                            mComplaintTypeViewModelList.add(model);
                        }

                        if (ListUtil.isNotEmpty(mComplaintTypeViewModelList)) {
                            // The first entry is marked checked and written to both the label and
                            // selectComplaintType, so a type is always set once loading succeeds.
                            ComplaintTypeViewModel model = mComplaintTypeViewModelList.get(0);
                            model.setCheck(true);
                            //显示当前的选中的状态
                            tvSelectComplaintType.setText(model.getComplaintContent());
                            selectComplaintType = model.getComplaintType();
                            if (dialog != null) {
                                dialog.bind(mComplaintTypeViewModelList);
                            }

                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Load errors are not handled here, so the list stays empty and the next dialog
                // open tries again.
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }


    public void showComplaintTypeDialog() {
        // One dialog is created lazily and reused; its callback is attached only once.
        if (mComplaintTypeDialog == null) {//单例dialog
            mComplaintTypeDialog = new ComplaintTypeDialog(getContext());
            mComplaintTypeDialog.setCallBack(new ComplaintTypeDialog.IComplaintTypeCallBack() {
                @Override
                public void onComplaintTypeCallBack(ComplaintTypeViewModel model) {
                    // Picking a type updates the label, the request key and the check flags across
                    // the shared list.
                    if (model == null) {
                        return;
                    }
                    tvSelectComplaintType.setText(model.getComplaintContent());
                    selectComplaintType = model.getComplaintType();
                    //更新状态
                    for (ComplaintTypeViewModel item : mComplaintTypeViewModelList) {
                        if (item != null) {
                            if (item.getComplaintType() == model.getComplaintType()) {
                                item.setCheck(true);
                            } else {
                                item.setCheck(false);
                            }
                        }
                    }
                }
            });
        }
        // An empty list means the earlier load gave nothing, so it fetches again and binds when
        // the data arrives.
        if (ListUtil.isEmpty(mComplaintTypeViewModelList)) {//说明没数据了，重新加载一批数据
            getComplaintType(mComplaintTypeDialog);
        } else {
            mComplaintTypeDialog.bind(mComplaintTypeViewModelList);
        }

        // The dialog is shown straight away, even while a refetch is still running.
        mComplaintTypeDialog.show();
    }

    /**
     * 传入还能添加的图片数量
     * @param maxSelectNum  还能选择的最大数量，小于0时按0处理
     */
    public void showPic(final int maxSelectNum) {
        int maxSelectNumTmp = maxSelectNum;
        // A negative slot count is clamped to 0.
        if (maxSelectNum < 0) {
            maxSelectNumTmp = 0;
        }
        PhoenixOption p = Phoenix.with();
        p.theme(PhoenixOption.THEME_DEFAULT);
        p.fileType(PhoenixOption.FILE_TYPE_IMAGE);
        p.maxPickNumber(maxSelectNumTmp); //图片选择数量
        p.minPickNumber(0);
        p.spanCount(4);
        p.enablePreview(true);
        p.enableCamera(true);
        p.enableAnimation(true);
        p.enableCompress(true);
        p.compressPictureFilterSize(2048);
        p.compressVideoFilterSize(2048);
        p.thumbnailHeight(160);
        p.thumbnailWidth(160);
        p.enableClickSound(false);
        p.videoFilterTime(0);
        p.mediaFilterSize(10000);
        // The result comes back through the host activity, tagged with REFUND_REQUEST_CODE, for
        // onActivityResult to handle.
        p.start((Activity) getContext(), PhoenixOption.TYPE_PICK_MEDIA, REFUND_REQUEST_CODE);
    }
}

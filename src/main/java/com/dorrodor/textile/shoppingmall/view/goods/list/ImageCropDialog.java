/*
 * A dialog that lets the user crop an image and submits the cropped part as an image search
 * upload. setImageUri loads the picture into the crop view through Glide and stores extra request
 * parameters. The confirm button writes the crop to a fixed temp JPEG and uploads it under the
 * "search" type with those parameters. It then passes the first returned URL to the ActionCallBack
 * before closing, while cancel only closes.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.io.File;
import java.util.ArrayList;

public class ImageCropDialog extends DialogView implements View.OnClickListener {

    private CropImageView cropImageView;
    private String imageUri;
    private ActionCallBack actionCallBack;
    private File tempFile;
    private ArrayMap<String, String> moreParams;

    /**
     * Private, so dialogs are made through BuildeDialog, which also sets the fade animation.
     */
    private ImageCropDialog(Context context, int theme, int layoutRes) {
        super(context, theme, layoutRes);

        cropImageView = (CropImageView) ViewUtil.findView(getView(), R.id.iv_crop);

        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(this);
        ViewUtil.findView(getView(), R.id.tv_sure).setOnClickListener(this);
    }

    public static ImageCropDialog BuildeDialog(Context context) {
        ImageCropDialog dialog = new ImageCropDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_crop_image);
        dialog.setAnimation(R.style.AlphaAnim);
        return dialog;
    }

    public static interface ActionCallBack {
        void onResult(String url);
    }

    private File getImageTempFile() {
        // Every confirm reuses the same file name under the temp images folder, so each crop
        // overwrites the previous one.
        String documentsPath = FileTools.getDocumentsPath("/images/temp");
        return new File(documentsPath, "crop_temp_search.jpg");
    }

    /**
     * Returns silently when there is no context; a missing file shows a toast and uploads nothing.
     */
    private void uploadSearchImage(final Context context, String path) {
        if (context == null) {
            return;
        }
        File f = new File(path);
        if (!f.exists()) {
            ToastUtil.show(context, "图片不存在");
            return;
        }
        // The loading dialog is dismissed in both the success and error callbacks.
        LoadingDialog.show(context, "正在解析图片,请稍等");
        DataMiner uploadMiner = ZData.create(UploadMiners.class).uploadGoodsImage("imgupload", new UploadFile("image/jpeg", f)
                , "search",moreParams,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // Result handling is posted to the UI thread because it touches the dialog and
                // shows toasts.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ArrayList<String> imgUrl = ((UploadMiners.UploadImageEntity) dataMiner.getData())
                                .getResponseData();
                        // An empty URL list keeps the dialog open and shows a toast; only a
                        // non-empty list reaches the callback and closes the dialog.
                        if (ListUtil.isNotEmpty(imgUrl)) {
                            if (actionCallBack != null) {
                                actionCallBack.onResult(imgUrl.get(0));
                            }
                            dismiss();
                        } else {
                            ToastUtil.show(context, "没有找到对应的商品");
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        });
        // Attached before start, so the parser is in place when the response is read in
        // onDataSuccess.
        uploadMiner.setParser(new UploadMiners.UplaodImgaeParser());
        uploadMiner.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // The temp file is resolved once and reused across confirms.
            if (tempFile == null) {
                tempFile = getImageTempFile();
            }
            // Any old crop is deleted first so the save writes a fresh file.
            if (tempFile.exists()) {
                FileTools.deleteFile(tempFile.getPath());
            }
            File f = ImageUtil.saveBitmapToFile(cropImageView.getCroppedImage(), tempFile);
            // If saving the bitmap fails, nothing is uploaded and the dialog stays open.
            if (f != null) {
                uploadSearchImage(getDialog().getContext(), f.getPath());
            }
        }
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    /**
     * moreParams is kept even when the URI is empty; an empty URI skips loading and leaves the
     * crop view's image unchanged.
     */
    public void setImageUri(String imageUri, ArrayMap<String, String> moreParams) {
        this.imageUri = imageUri;
        this.moreParams = moreParams;
        if (StringUtil.isEmpty(imageUri)) {
            return;
        }
        // Glide decodes the URI to a bitmap asynchronously and hands it to the crop view when
        // ready.
        Glide.with(context).load(imageUri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                cropImageView.setImageBitmap(resource);
            }
        });
    }
}

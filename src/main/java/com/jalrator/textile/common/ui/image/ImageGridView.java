/*
 * Shows a list of image addresses as a grid of square cells, optionally followed by an add cell,
 * and opens a full-screen preview on tap. Every change to the list rebuilds the adapter, whose
 * cell count is padded to whole rows. mapPosition translates grid cells to image indexes for both
 * cell creation and clicks, so both use the same mapping. In optimized mode one image is drawn as
 * a single large cell and four images as two rows of two. The add and replace methods update
 * images and thumbnails together, and imageViews collects the image cells created for the current
 * adapter.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class ImageGridView extends SimpleGridView implements SimpleGridView.OnItemClickListener {
    /**
     * setOptimizeDisplay resets this to 3, so call setColumn after it.
     */
    int columnCount = 3;
    boolean optimizeDisplay = true;
    OnAddButtonClickListener addButtonClickListener;
    OnImageClickListener imageClickListener;
    boolean canAddImage;
    int maxImageCount;
    int fixedImageWidth;
    private ArrayList<String> images = new ArrayList<>(10);
    private ArrayList<String> thumbnails = new ArrayList<>(10);
    private ArrayList<ZImageView> imageViews = new ArrayList<>(10);
    int spacing;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DensityUtil.dp2px(context, 3);
        setOnItemClickListener(this);
    }

    // With four images in optimized mode they are laid out 2x2; the skipped cells map to an invalid position
    private int mapPosition(int position) {
        // With 3 columns, grid positions 0, 1, 3 and 4 map to images 0 to 3, and positions 2 and 5
        // map to Integer.MAX_VALUE. That value matches neither an image nor the add cell, so those
        // cells load nothing and ignore taps. No position maps to 4, so the add cell does not
        // appear in this layout.
        if (optimizeDisplay && ListUtil.size(images) == 4) {
            if (position != 2 && position <= 4) {
                if (position == 3 || position == 4) {
                    position--;
                }
            } else {
                position = Integer.MAX_VALUE;
            }
        }
        return position;
    }

    private View createImageView(Context context, int position) {
        ZImageView imageView = new ZImageView(context);
        int max = DensityUtil.dp2px(context, 100);
        imageView.suggestResize(max, max);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fixedImageWidth > 0 ? fixedImageWidth : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = spacing;
        layoutParams.topMargin = spacing;
        layoutParams.rightMargin = spacing;
        layoutParams.leftMargin = spacing;
        // One image in optimized mode gets a square two fifths of the screen width, e.g. 432 px on
        // a 1080 px screen; every other cell keeps a 1:1 ratio.
        if (optimizeDisplay && ListUtil.size(images) == 1) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int widthPixels = 2 * dm.widthPixels / 5;
            layoutParams.height = widthPixels;
            layoutParams.width = widthPixels;
            imageView.maxDisplaySize(widthPixels);
        } else {
            imageView.ratio(1f);
        }
        imageView.setLayoutParams(layoutParams);
        // Only image cells are recorded in imageViews; the add cell and blank padding cells are
        // not.
        if (position < images.size()) {
            imageView.placeholder(R.color.common_bg_dark);
            imageView.load(images.get(position));
            imageViews.add(imageView);
        } else if (canAddImage && images.size() < maxImageCount && position == images.size()) {
            imageView.loadRes(R.mipmap.btn_add_pic);
        } else {
            imageView.load(null);
        }
        return imageView;
    }

    private void updateAdapter() {
        // Cleared before the new adapter creates cells, so the list holds only views of the
        // current images.
        imageViews.clear();
        setAdapter(new Adapter() {
            @Override
            public int getCount() {
                // With optimized display off, 4 images, adding enabled, max 9 and 3 columns: 5
                // cells round up to 2 rows, so 6 cells, the last one blank.
                int size = ListUtil.size(images);
                if (size == 1 && optimizeDisplay) {
                    return 1;
                }
                if (canAddImage && size < maxImageCount) {
                    size++;
                }
                int rows = size / columnCount;
                if (size % columnCount > 0) {
                    rows++;
                }
                return rows * columnCount;
            }

            @Override
            public int getMaxColumn() {
                if (optimizeDisplay && ListUtil.size(images) == 1) {
                    return 1;
                }
                return columnCount;
            }

            @Override
            public View getView(Context context, int position) {
                return createImageView(context, mapPosition(position));
            }
        });
    }

    public void addImages(ArrayList<String> images) {
        appendImages(images, images);
    }

    public void appendImages(ArrayList<String> images, ArrayList<String> thumbnails) {
        this.images.addAll(images);
        this.thumbnails.addAll(thumbnails);
        updateAdapter();
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void replaceImages(ArrayList<String> images, ArrayList<String> thumbnails) {
        this.images.clear();
        this.thumbnails.clear();
        // A null or empty list just clears the grid; thumbnails are copied only when images is
        // non-empty.
        if (ListUtil.isNotEmpty(images)) {
            this.images.addAll(images);
            this.thumbnails.addAll(thumbnails);
        }
        updateAdapter();
    }

    @Override
    public void onItemClick(View view, int position) {
        position = mapPosition(position);
        if (position < images.size()) {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(view, thumbnails.get(position), position);
            } else {
                int x = view.getWidth() / 2;
                int y = view.getHeight() / 2;
                ActivityOptionsCompat anim = ActivityOptionsCompat.makeScaleUpAnimation(view, x, y, 0, 0);
                ArrayList<String> currenrAdressList = null;
                // The grid's thumbnails list becomes the preview's images and the URIs of the
                // loaded grid cells become its thumbnails. With no image cells this list stays
                // null and the preview loads without thumbnails.
                if (ListUtil.isNotEmpty(imageViews)) {
                    currenrAdressList = new ArrayList<>(10);
                    for (int index = 0, count = ListUtil.size(imageViews); index < count; index++) {
                        currenrAdressList.add(imageViews.get(index).getImageUri());
                    }
                }
                ContextCompat.startActivity(getContext(),
                        PreviewImageActivity.createThumbnailsIntent(getContext(), thumbnails, currenrAdressList, position), anim.toBundle());
            }
        } else if (canAddImage && images.size() < maxImageCount && position == images.size()) {
            if (addButtonClickListener != null) {
                addButtonClickListener.onAddButtonClick();
            }
        }
    }

    public void setColumn(int count) {
        columnCount = count;
    }

    public void setFixedImageWidth(int width) {
        fixedImageWidth = width;
    }

    public void setImages(ArrayList<String> images) {
        replaceImages(images, images);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOptimizeDisplay(boolean b) {
        optimizeDisplay = b;
        columnCount = 3;
    }

    public interface OnAddButtonClickListener {
        void onAddButtonClick();
    }

    public interface OnImageClickListener {
        void onImageClick(View view, String uri, int position);
    }
}

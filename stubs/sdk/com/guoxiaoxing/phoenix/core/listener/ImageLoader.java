// Stand-in for the Phoenix picker library (not served): loads a picture into an ImageView for the picker.
package com.guoxiaoxing.phoenix.core.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String path, int type);
}

/*
 * Loads an image URL into a SimpleDraweeView through Fresco and resizes the view once the final
 * image arrives. The height becomes maxHeight and the width follows the image's aspect ratio.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class UitlsToos {

    public static void setControllerListener(final SimpleDraweeView draweeView, String url, final int maxHeight) {
        // Captured once; the listener later changes these same params and reapplies them to the
        // view.
        final ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                // Intermediate images are only logged; the size is set from the final image alone.
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // A null info leaves the view's size unchanged.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // fixed height, width scaled to keep the image's aspect ratio
                layoutParams.height = maxHeight;
                // Example: a 400x200 image with maxHeight 100 gives width 400*100/200 = 200. The
                // product is taken in int before the float division, and the cast drops any
                // fraction.
                layoutParams.width = (int) ((float) (width * layoutParams.height) / (float) height);
                draweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

        };
        AbstractDraweeControllerBuilder dc = Fresco.newDraweeControllerBuilder();
        dc.setControllerListener(controllerListener);
        // The cast exposes setUri on the builder Fresco returns. The listener is set before build
        // so that it is attached to the built controller.
        DraweeController controller = ((PipelineDraweeControllerBuilder) dc).setUri(Uri.parse(url)).build();
        draweeView.setController(controller);
    }

}

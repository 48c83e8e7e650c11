/*
 * Looks up the three views of AdvertisingActivity by id and clears them again. The one-argument
 * constructor searches under the activity's window decor view, and unbind nulls the fields and may
 * run only once.
 */
package com.dorrodor.textile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvertisingActivity_ViewBinding implements Unbinder {
    private AdvertisingActivity target;

    public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the view is missing or has another
        // type.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvertisingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.ivImg = null;
        target.tvOpen = null;
    }
}

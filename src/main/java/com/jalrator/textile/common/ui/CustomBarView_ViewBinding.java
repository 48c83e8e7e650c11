/*
 * Binds CustomBarView's five view fields to the views with the matching ids under source, and
 * clears them again in unbind. A lookup that finds no view of the wanted type throws at bind time,
 * not later.
 */
package com.jalrator.textile.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.textile.common.R;

public class CustomBarView_ViewBinding implements Unbinder {
    private CustomBarView target;

    public CustomBarView_ViewBinding(CustomBarView target) {
        // The bar view itself is the root that is searched.
        this(target, target);
    }

    public CustomBarView_ViewBinding(CustomBarView target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ZImageView.class);
        target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomBarView target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.subTitle = null;
        target.tvIcon = null;
        target.btnSwitch = null;
        target.ivArrow = null;
    }
}

/*
 * Binds MallArticlesFlipperView in ButterKnife's style. The constructor finds the flipper, the
 * more button and the line in the source view and stores them in the target's fields. It also
 * sends clicks on the more button to onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener and may run only once.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class MallArticlesFlipperView_ViewBinding implements Unbinder {
    private MallArticlesFlipperView target;

    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View moreView;

    public MallArticlesFlipperView_ViewBinding(MallArticlesFlipperView target) {
        this(target, target);
    }

    public MallArticlesFlipperView_ViewBinding(final MallArticlesFlipperView target, View source) {
        this.target = target;

        target.vfList = Utils.findRequiredViewAsType(source, R.id.vf_list, "field 'vfList'", ViewFlipper.class);
        // findRequiredView throws if the id is missing, with a message that names both the field
        // and the method.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = view;
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.vLine = Utils.findRequiredView(source,R.id.v_line,"field 'vLine'");
    }

    @Override
    public void unbind() {
        MallArticlesFlipperView target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vfList = null;
        target.llMore = null;
        target.vLine = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}

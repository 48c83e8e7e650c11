/*
 * Connects StoreSenderAddressDialog to its layout. It assigns rcv, which ButterKnife requires to
 * exist, and routes im_close clicks through a debouncing listener to onViewClicked. unbind clears
 * both and may run only once.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class StoreSenderAddressDialog_ViewBinding implements Unbinder {
    private StoreSenderAddressDialog target;

    private View viewImClose;

    public StoreSenderAddressDialog_ViewBinding(StoreSenderAddressDialog target, View source) {
        this.target = target;

        View view;
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.im_close, "method 'onViewClicked'");
        viewImClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreSenderAddressDialog target = this.target;
        // A second unbind finds the target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;

        viewImClose.setOnClickListener(null);
        viewImClose = null;
    }
}

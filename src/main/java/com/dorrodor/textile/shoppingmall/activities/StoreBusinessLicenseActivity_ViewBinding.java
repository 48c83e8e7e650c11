/*
 * Binds StoreBusinessLicenseActivity's image and save views to its fields and routes clicks on
 * both to onViewClicked through debouncing listeners. The two click-target fields keep the views
 * so unbind can detach their listeners later. unbind works once per binding, and a second call
 * throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class StoreBusinessLicenseActivity_ViewBinding implements Unbinder {
    private StoreBusinessLicenseActivity target;

    private View ivImageClickTarget;
    private View tvSaveClickTarget;

    public StoreBusinessLicenseActivity_ViewBinding(StoreBusinessLicenseActivity target) {
        // This constructor searches the activity's whole decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public StoreBusinessLicenseActivity_ViewBinding(final StoreBusinessLicenseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the layout.
        // castView checks the type before the view is stored in the field.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ZImageView.class);
        // Kept so unbind can clear the listener without looking the view up again.
        ivImageClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StoreBusinessLicenseActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so any later call
        // stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvSave = null;

        // Listeners are removed so the views no longer call into the activity.
        ivImageClickTarget.setOnClickListener(null);
        ivImageClickTarget = null;
        tvSaveClickTarget.setOnClickListener(null);
        tvSaveClickTarget = null;
    }
}

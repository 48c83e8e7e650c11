/*
 * Shows a small popup with two entries, one that starts a scan and one that places a phone call,
 * and pins it to the right edge of its parent. BuildView inflates the layout and passes it to the
 * private constructor as the target view. The constructor routes clicks on both entries to this
 * object's onClick, positions the target and clears the cover's background. Each branch of onClick
 * starts its action and then dismisses the popup. For a scan, the result comes back later through
 * a BaseActivity callback, which sends it to the router.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

public class HomeMorePopup extends ZPopwindow implements View.OnClickListener{

    /**
     * The only way to create the popup, because the constructor is private; the layout is inflated
     * with no parent and becomes the target view.
     */
    public static HomeMorePopup BuildView(Context context) {
        View view = View.inflate(context, R.layout.view_home_more_popup, null);
        return new HomeMorePopup(context, view);
    }

    private HomeMorePopup(Context context, View target) {
        super(context, target);
        ViewUtil.findView(getContentView(), R.id.ll_scanning).setOnClickListener(this);
        ViewUtil.findView(getContentView(), R.id.ll_service).setOnClickListener(this);
        // The cast needs the target's layout params to be RelativeLayout.LayoutParams once super
        // returns, or a ClassCastException is thrown. Aligning to the parent's right with a 6 dp
        // right margin keeps the popup just off the screen edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0,0, DensityUtil.dip2px(context,6),0);
        target.setLayoutParams(layoutParams);
        // A fully transparent color, so the cover behind the popup does not dim the screen.
        getContentView().findViewById(com.jalrator.textile.common.R.id.cover_view).setBackgroundColor(Color.TRANSPARENT);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_scanning) {
            // A scan needs a BaseActivity so the result can reach its listener; from any other
            // context no scan starts, but the popup still closes.
            if (getContentView().getContext() instanceof BaseActivity) {
                try {
                    ((BaseActivity) getContentView().getContext()).startActivityForResult(CaptureActivity.newIntent(getContentView().getContext()), Generator.generateRequestCode(), new BaseActivity.OnActivityResultListener() {
                        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            // Only a completed scan (Activity.RESULT_OK) opens its result through
                            // the router.
                            if (resultCode == Activity.RESULT_OK) {
                                Router.open(getContentView().getContext(), CaptureActivity.getResult(data));
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
            dismiss();
        } else if (id == R.id.ll_service) {
            // Passes the fixed number to Utils.callPhone, then closes the popup just as the scan
            // branch does.
            Utils.callPhone(getContentView().getContext(),"400-0000-000");
            dismiss();
        }
    }
}

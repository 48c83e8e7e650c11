/*
 * Shows a floating back-to-top button over the activity that hosts a RecyclerView, and hides it
 * again as the list scrolls. The attach methods add a scroll listener that, on each scroll, asks
 * shouldShowBackToTop for a yes or no and passes that to updateBackToTopButton. The current
 * PopupWindow is kept as a view tag on the RecyclerView under R.id.tag_id_popup, and that tag is
 * the state shared between scroll events. The hosting activity must be a BaseActivity, because a
 * DismissPopupListener is registered with it to dismiss the popup on destroy and is removed again
 * on hide. Tapping the button calls scrollToTop.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;

public class BackTotopUtil {

    /**
     * Jumps to the top when the list is far down and animates when it is near. With a
     * LinearLayoutManager (GridLayoutManager is a subclass) a last visible position of 50 is above
     * 40, so it jumps with no animation, while 30 gives a smooth scroll. Any other layout manager
     * does nothing.
     */
    public static void scrollToTop(RecyclerView recyclerView) {
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int itemPosition = manager.findLastVisibleItemPosition();

            if(itemPosition > 40) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // Passing null asks the manager to allocate the array, which holds one position per
            // span. The last entry is compared against a threshold of 80.
            int [] positions = manager.findLastVisibleItemPositions(null);

            if(positions!=null && positions.length>0){
                int itemPosition = positions[positions.length-1];

                if(itemPosition > 80) {
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * Defaults of 16 dip from the right edge and 48 dip from the bottom. Icon 0 selects
     * R.mipmap.ic_to_top.
     */
    public static void attachBackToTop(RecyclerView recyclerView) {
        attachBackToTopWithMargins(recyclerView, 16, 48);
    }

    public static void attachBackToTopWithIcon(RecyclerView recyclerView, int iconRes) {
        attachBackToTopWithIconAndMargins(recyclerView, iconRes, 16, 48);
    }

    /**
     * A null view is ignored. Each call adds a new listener, so attaching twice makes two
     * listeners that update the same tagged popup.
     */
    public static void attachBackToTopWithMargins(RecyclerView recyclerView, int horizontalMarginDip, int verticalMarginDip) {
        if(recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Visibility is recomputed on every scroll callback, and the popup is created or
                // dismissed only when the state changes.
                updateBackToTopButton(recyclerView, 0, shouldShowBackToTop(recyclerView), horizontalMarginDip, verticalMarginDip);
            }
        });
    }

    public static void attachBackToTopWithIconAndMargins(RecyclerView recyclerView, int iconRes, int horizontalMarginDip, int verticalMarginDip) {
        if(recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                updateBackToTopButton(recyclerView, iconRes, shouldShowBackToTop(recyclerView), horizontalMarginDip, verticalMarginDip);
            }
        });
    }

    /**
     * The show thresholds (10 linear, 20 staggered) are lower than scrollToTop's jump thresholds
     * (40 and 80). A null view or any other layout manager gives false.
     */
    public static boolean shouldShowBackToTop(RecyclerView recyclerView) {
        if(recyclerView == null) {
            return false;
        }

        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(manager.findLastVisibleItemPosition() > 10) {
               return true;
            }
        } else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int [] positions = manager.findLastVisibleItemPositions(null);

            if(positions!=null && positions.length>0){
                if(positions[positions.length-1] > 20) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void updateBackToTopButton(final RecyclerView recyclerView, int backToTopIconResId, boolean shouldBackToTopShow, int horizontalMarginDip, int verticalMarginDip) {
        // Null when no popup has been shown yet or after a hide cleared the tag.
        PopupWindow popupWindow = (PopupWindow) recyclerView.getTag(R.id.tag_id_popup);

        Activity activity= ContextUtil.getActivity(recyclerView.getContext());
        // Does nothing, and leaves the tag as it is, when no activity can be found or it is
        // finishing.
        if(activity==null || activity.isFinishing()){
            return;
        }

        if(shouldBackToTopShow){
            // Returns early so that a new popup is not stacked on every scroll event while one is
            // already visible.
            if(popupWindow != null && popupWindow.isShowing()) {
                return;
            }

            ImageView imageView = new ImageView(activity);
            if(backToTopIconResId == 0) {
                imageView.setImageResource(R.mipmap.ic_to_top);
            } else {
                imageView.setImageResource(backToTopIconResId);
            }
            int padding = DensityUtil.dip2px(activity, 4.0F);
            imageView.setPadding(padding, padding, padding, padding);

            FrameLayout rootLayout = new FrameLayout(activity);
            rootLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The popup is a square of 54 dip. Example: if dip2px gives 162 for the size and 48
            // for a 16-dip margin on a 1080-pixel-wide screen, x = 1080 - 162 - 48 = 870.
            int size = DensityUtil.dip2px(activity, 54.0F);
            popupWindow = new PopupWindow(rootLayout, size, size);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DisplayMetrics metric=activity.getResources().getDisplayMetrics();
            int x = metric.widthPixels - size - DensityUtil.dip2px(activity, horizontalMarginDip);
            int y = metric.heightPixels - size - DensityUtil.dip2px(activity, verticalMarginDip);

            // NO_GRAVITY makes x and y offsets from the top-left corner, so the button sits at the
            // bottom-right, inset by the margins.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);
            // Stored so that later scroll events see it is showing and the hide path can find it.
            recyclerView.setTag(R.id.tag_id_popup, popupWindow);

            ((BaseActivity)activity).addOnActivityLifeCycleChangeListener(new DismissPopupListener(popupWindow));

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the captured RecyclerView, not the clicked view.
                    BackTotopUtil.scrollToTop(recyclerView);
                }
            });
        } else {
            // There is nothing visible to hide. A stale tag, for example one holding a popup
            // already dismissed by the destroy listener, is cleared so that the next show builds a
            // new popup.
            if(popupWindow == null || !popupWindow.isShowing()) {
                if(popupWindow != null) {
                    recyclerView.setTag(R.id.tag_id_popup, null);
                }
                return;
            }

            // DismissPopupListener instances wrapping the same popup are equal, so this removes the registered one
            ((BaseActivity)activity).removeOnActivityLifeCycleChangeListener(new DismissPopupListener(popupWindow));
            // Exceptions from dismiss are swallowed, so the tag is still cleared below.
            try {
                popupWindow.dismiss();
            } catch (Throwable e) {

            }
            recyclerView.setTag(R.id.tag_id_popup, null);
        }
    }

    /**
     * Equality compares the wrapped window, so a fresh instance holding the same window can stand
     * in for the registered one when removing it.
     */
    private static class DismissPopupListener extends BaseActivity.SimpleOnActivityLifeCycleChangedListener {

        /**
         * Set to null after destroy so the listener stops referring to the window.
         */
        PopupWindow popupWindow;

        public DismissPopupListener(PopupWindow window) {
            popupWindow = window;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DismissPopupListener && ((DismissPopupListener) o).popupWindow == popupWindow;
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals, which compares only the window
            // reference.
            return 0;
        }

        @Override
        public void onActivityDestroy() {
            // Dismisses only a window that is still showing, then drops the reference.
            if(popupWindow!=null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}

// Replacement of ultra-pull-to-refresh (in.srain.cube, load-more fork): only the members the app calls.
package in.srain.cube.views.ptr;

import android.view.View;

/** Handler that also allows pulling up the footer to load more. */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    /** True when the content is scrolled to its bottom, so a pull up may start loading more. */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return content == null || !content.canScrollVertically(1);
    }

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return checkContentCanBePulledUp(frame, content, footer);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}

// Replacement of ultra-pull-to-refresh (in.srain.cube, load-more fork): only the members the app calls.
package in.srain.cube.views.ptr.indicator;

/** Position of the pulled content: positive when the header shows, negative when the footer shows. */
public class PtrIndicator {
    private int currentPosY;
    private int headerHeight;
    private int footerHeight;
    private float ratioOfHeaderHeightToRefresh = 1.2f;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public void setCurrentPos(int posY) {
        currentPosY = posY;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public int getFooterHeight() {
        return footerHeight;
    }

    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    /** Distance to pull before a release starts the refresh; never 0. */
    public int getOffsetToRefresh() {
        return Math.max(1, (int) (headerHeight * ratioOfHeaderHeightToRefresh));
    }

    public int getOffsetToLoadMore() {
        return Math.max(1, (int) (footerHeight * ratioOfHeaderHeightToRefresh));
    }

    public boolean isInStartPosition() {
        return currentPosY == 0;
    }
}

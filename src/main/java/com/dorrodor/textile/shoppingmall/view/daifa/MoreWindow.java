/*
 * Shows a full-screen popup whose background is a blurred, downscaled snapshot of the activity's
 * decor view, with a two-column contact grid that slides up on show and slides down before
 * dismissing. init sizes the window to the screen and wires the root area and the close icon to
 * closeAnimation. bindData fills the grid and routes item taps through Router, and showMoreWindow
 * starts the slide, installs the blur and displays the window. The blurred bitmap stays cached in
 * overlay across shows, so destroy is what releases it and the drawing cache; after destroy the
 * next show captures a fresh snapshot.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaInfo;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class MoreWindow extends PopupWindow{

	private String TAG = MoreWindow.class.getSimpleName();
	private BaseActivity mContext ;
    /**
     * Top of the visible display frame, measured once in init and later passed as the vertical
     * offset to showAtLocation.
     */
    private int  statusBarHeight;
    /**
     * The decor view's drawing cache, kept so destroy knows the cache was built and can tear it
     * down.
     */
    private Bitmap mBitmap=null;
    /**
     * Cached blurred background; while non-null, blur returns it without capturing the screen
     * again.
     */
    private Bitmap overlay=null;
    /**
     * init runs here, so the content view and its click handlers exist before bindData or
     * showMoreWindow are called.
     */
    public MoreWindow(BaseActivity baseActivity){
    	this.mContext=baseActivity;
        init();
    }

    /**
     * Captures the activity once and shrinks it before blurring, so the blur works on a small
     * bitmap; later calls return the same bitmap even if the screen has changed since.
     */
    private Bitmap blur() {
        if(overlay!=null){
            return overlay;
        }
        long startMs = System.currentTimeMillis();
        View mView = mContext.getWindow().getDecorView();
        mView.setDrawingCacheEnabled(true);
        mView.buildDrawingCache(true);
        mBitmap = mView.getDrawingCache();
        float scaleFactor = 8;//图片缩放比例；
        float radius = 10;//模糊程度
        // With scaleFactor 8, a 1080x1920 capture becomes a 135x240 bitmap; the canvas is scaled
        // by 1/8 so the whole capture is drawn into it, with bitmap filtering on.
        overlay = Bitmap.createBitmap((int) (mBitmap.getWidth() / scaleFactor), (int) (mBitmap.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        // The blur runs on the small bitmap with radius 10, and its result replaces overlay, so
        // the cached value is the blurred one.
        overlay = FastBlur.doBlur(overlay, (int)radius, true);
        Log.i(TAG, "blur time is:" + (System.currentTimeMillis() - startMs));
        return overlay;
    }

	/**
	 * Slides the grid 600 pixels down over 200 ms and dismisses only when the animation ends, so
	 * the window stays up until the slide finishes.
	 */
	private void closeAnimation(){
        final SimpleGridView root = ViewUtil.findView(getContentView(), R.id.rv_data);
		root.setVisibility(View.VISIBLE);
		ValueAnimator animator = ObjectAnimator.ofFloat(root, "translationY", 0, 600);
		animator.setDuration(200);
		KickBackAnimator anim = new KickBackAnimator();
		anim.setDuration(100);
		animator.setEvaluator(anim);
		animator.start();
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The grid is left invisible here; showAnimation and bindData make it visible
				// again.
				root.setVisibility(View.INVISIBLE);
				dismiss();
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
	}

    /**
     * Sizes the popup to the full screen size reported by DensityUtil and inflates the layout;
     * taps on the root area or the close icon run closeAnimation only while the window is showing.
     */
    private void init(){
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the space above the visible area, normally the status bar.
        statusBarHeight = frame.top;
        int width = DensityUtil.getScreenWidth(mContext);
        int height = DensityUtil.getScreenHeight(mContext);
        setWidth(width);
        setHeight(height);
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.daifa_pop_more_window,null);
		setContentView(rl);
		ViewUtil.findView(rl, R.id.rl_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isShowing()) {
					closeAnimation();
				}
			}
		});
		ImageView imgClose = ViewUtil.findView(rl, R.id.img_close);
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isShowing()){
					closeAnimation();
				}
			}
		});
    }


	/**
	 * Mirrors closeAnimation: the grid starts 600 pixels below its place and slides up over 300
	 * ms, with no dismiss at the end.
	 */
	private void showAnimation() {
		final SimpleGridView root = ViewUtil.findView(getContentView(), R.id.rv_data);
		root.setVisibility(View.VISIBLE);
		ValueAnimator animator = ObjectAnimator.ofFloat(root, "translationY", 600, 0);
		animator.setDuration(300);
		KickBackAnimator anim = new KickBackAnimator();
		anim.setDuration(150);
		animator.setEvaluator(anim);
		animator.start();
	}

	/**
	 * When ListUtil reports the list empty, the method returns and the grid keeps any earlier
	 * adapter; otherwise each cell is inflated from item_daifa_contact with the icon and title of
	 * the entry at its position, in at most 2 columns.
	 */
	public void bindData(final ArrayList<DaiFaInfo.ContactListBean> data){
		if (ListUtil.isEmpty(data)){
			return ;
		}
		SimpleGridView rvData = ViewUtil.findView(getContentView(), R.id.rv_data);
        rvData.setVisibility(View.VISIBLE);
		rvData.setAdapter(new SimpleGridView.Adapter() {
			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public View getView(Context context, int pos) {
				View layout = View.inflate(context, R.layout.item_daifa_contact, null);
				DaiFaInfo.ContactListBean contactListBean = data.get(pos);
                TextView tvName = ViewUtil.findView(layout, R.id.tv_name);
				ZImageView imgContact = ViewUtil.findView(layout, R.id.iv_contact);
				imgContact.load(contactListBean.getIcon());
                tvName.setText(contactListBean.getTitle());
				return layout;
			}

			@Override
			public int getMaxColumn() {
				return 2;
			}
		});
		rvData.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int pos) {
				// The tapped entry's value is handed to Router as the destination, then the window
				// slides closed.
				DaiFaInfo.ContactListBean contactListBean = data.get(pos);
                Router.open(mContext,contactListBean.getValue());
				if (isShowing()){
					closeAnimation();
				}
			}
		});
	}

	/**
	 * Releases the cached blur and the decor view's drawing cache; each step is guarded, so
	 * calling destroy twice or before any show does nothing.
	 */
	public void destroy(){
		if (overlay != null){
			overlay.recycle();
			overlay = null;
			System.gc();
		}
        if(mBitmap!=null){
            mContext.getWindow().getDecorView().destroyDrawingCache();
            mBitmap=null;
            System.gc();
        }
	}


    /**
     * The slide-up starts before the window is shown, and the background is whatever blur returns;
     * focusable lets the popup take key events such as back while it is up.
     */
    public void showMoreWindow(View parent) {
		/** 设置动画 **/
		showAnimation();
        /** 将毛玻璃覆盖到View上 **/
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),blur()));
        setOutsideTouchable(true);
        setFocusable(true);
        // Anchored to the bottom of the parent's window and offset by the status bar height
        // measured in init.
        showAtLocation(parent, Gravity.BOTTOM, 0, statusBarHeight);
    }
}

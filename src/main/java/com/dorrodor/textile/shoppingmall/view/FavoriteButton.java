/*
 * Text button that toggles a goods or store favourite for the logged-in user and shows that state
 * through its selected flag and its text. A click first makes sure the user is logged in; follow
 * then flips the state at once, tells the callback, and sends an add or delete request carrying
 * the favourite id and type. When the response arrives, callBack runs on the UI thread, hides the
 * loading dialog and, if the result differs from what is shown, rolls the button back and notifies
 * again. setFavData and setFollowText should be called before the first click, because the request
 * and the labels read those fields.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.HashMap;

public class FavoriteButton extends TextView {

    /**
     * This listener is told once on each click and told again only when a response reverts the
     * state.
     */
    private FollowCallBack callBack;
    public static String FAV_TYPE_GOODS = "goods";     // 商品收藏
    public static String FAV_TYPE_STORE = "store";     // 店铺收藏
    private String favType;            // 收藏对象
    private String favId;          //收藏商品或店铺
    /**
     * Both labels start empty, so the button shows no text until setFollowText is called.
     */
    private String followedText = "";
    private String unFollowText = "";

    private boolean isHttpToast = true;//收藏接口是否需要toast提示，默认开

    public FavoriteButton(Context context) {
        this(context, null);
    }


    public FavoriteButton(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.isLoggedIn()) {
                    // When not logged in, the toggle runs only once login completes and the
                    // Runnable is invoked.
                    LoginManager.requireLogin(context, new Runnable() {
                        @Override
                        public void run() {
                            follow();
                        }
                    });
                } else {
                    follow();
                }
            }
        });
    }

    /**
     * 是否开启http的接口的返回
     */
    public void IsHttpToast(Boolean httpToast) {
        this.isHttpToast = httpToast;
    }

    private void follow() {
        // The state flips before any request is made, and the new state decides whether an add or
        // a delete is sent.
        setFollowed(!isFollowed());
        if (callBack != null) {
            // This first notification carries an empty message.
            callBack.callBack(isFollowed(), "");
        }
        LoadingDialog.showLoading(getContext());
        if (isFollowed()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ids", favId);
            params.put("fav_type", favType);
            DataMiner dataMiner = ZData.create(AccountMiners.class)
                    .addFavoritePhp(params, new DataMiner.DataMinerObserver() {

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // The add failed, so callBack(false) rolls the button back to
                            // unfollowed and passes the error text on.
                            callBack(false, error.getErrorMsg());
                            return false;
                        }


                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            // On success the button already shows followed, so callBack(true)
                            // finds no difference and only hides the loading dialog.
                            callBack(true, "");
                        }
                    });
            // Whether a toast appears for this request follows IsHttpToast, which is on by
            // default.
            dataMiner.setShowToast(isHttpToast);
            dataMiner.start();

        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("ids", favId);
            params.put("fav_type", favType);
            DataMiner dataMiner = ZData.create(AccountMiners.class)
                    .delFavoritePhp(params, new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // The delete failed, so callBack(true) restores the followed state.
                            callBack(true, error.getErrorMsg());
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            callBack(false, "");
                        }
                    });
            dataMiner.setShowToast(isHttpToast);
            dataMiner.start();

        }
    }

    /**
     * @param followState true:followed false:disfollow
     */
    private void callBack(final boolean followState, final String msg) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.hideLoading();
                // Only a differing state triggers setFollowed and a second callback. For example,
                // if the button shows true and the add fails, false differs from true, so the
                // button reverts and the listener receives false with the error message.
                if (isFollowed() != followState) {
                    setFollowed(followState);
                    if (callBack != null) {
                        callBack.callBack(followState, msg);
                    }
                }
            }
        });
    }

    public boolean isFollowed() {
        // The view's selected flag is the only store of follow state; no separate field holds it.
        return isSelected();
    }

    public void setFollowed(Boolean followed) {
        setSelected(followed);
        // The text switches with the state, so the labels have to be set beforehand.
        setText(followed ? followedText : unFollowText);
    }

    public void setFollowText(String followedText, String unFollowText) {
        this.followedText = followedText;
        this.unFollowText = unFollowText;
    }

    public void setFavData(String type, String Id) {
        this.favType = type;
        this.favId = Id;
    }


    public void setCallBack(FollowCallBack callBack) {
        this.callBack = callBack;
    }


    public interface FollowCallBack {
        /**
         * @param followState 按钮最终的状态是否为已关注
         * @param msg         是否有错误消息
         */
        void callBack(boolean followState, String msg);
    }
}

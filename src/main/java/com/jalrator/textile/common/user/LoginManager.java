/*
 * Keeps the logged-in user in a static field backed by the user table, and announces changes with
 * an EventBus UserChangeEvent. loadCurrentUser fills the field from storage, setCurrentUser
 * inserts or updates the stored row and copies the user's key into ZData, and logout clears the
 * table, the field and the key. Being logged in needs both a user in memory and a non-empty
 * "erp_token" setting. requireLogin runs a callback at once when logged in, and otherwise tries
 * quick login before falling back to the login screen.
 */
package com.jalrator.textile.common.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.Generator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public class LoginManager {

    /**
     * Null until loadCurrentUser or setCurrentUser sets it.
     */
    private static User currentUser;

    /** Copies the stored id (and the key, if the new one has none) onto the new user. */
    private static User mergeUser(User oldUser, User newUser) {
        // Giving the new user the stored id lets dao.update match the existing row.
        newUser.set_id(oldUser.get_id());
        if (StringUtil.isBlank(newUser.getKey())) {
            newUser.setKey(oldUser.getKey());
        }
        return newUser;
    }

    public static void logout() {
        // Does nothing when no user is in memory, so the table is left as it is in that case.
        if (currentUser != null) {
            AbstractDao dao = GDaoManager.getInstance().getDaoSession().getUserDao();
            dao.deleteAll();
            currentUser = null;
            ZData.setUserKey(null);
            EventBus.getDefault().post(new UserChangeEvent());
        }
    }

    public static void requireLogin(final Context context, final Runnable runnable) {
        if (isLoggedIn()) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            // Built before the prefetch so that the error callback can start it.
            final Intent loginIntent = Router.buildIntent(context, Router.route("LoginActivity"));
            final Activity activity = ContextUtil.getActivity(context);
            if (activity instanceof BaseActivity) {
                QuickLoginUtil.prefetchMobileNumber(new QuickLoginUtil.PrefetchMobileNumberListener() {

                    @Override
                    public void onGetMobileNumberSuccess(String YD, String mobileNumber) {
                        // When a mobile number is found, quick login takes the runnable and the
                        // login screen is not shown.
                        QuickLoginUtil.quickLogin(runnable,context);
                    }

                    @Override
                    public void onGetMobileNumberError(String YD, String msg) {
                        // fall back to the regular login screen
                        ((BaseActivity) activity).startActivityForResult(loginIntent, Generator.nextId(), new BaseActivity.OnActivityResultListener() {
                            @Override
                            public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                // The runnable runs only on RESULT_OK, so a cancelled login drops
                                // it.
                                if (resultCode == Activity.RESULT_OK) {
                                    if (runnable != null) {
                                        runnable.run();
                                    }
                                }
                            }
                        });
                    }
                });

            } else {
                // A context that is not a BaseActivity gets only a toast, and the runnable never
                // runs.
                ToastUtil.show(context, "传入的Context不是Activity");
            }
        }
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void loadCurrentUser() {
        AbstractDao dao = GDaoManager.getInstance().getDaoSession().getUserDao();
        List<User> users = dao.loadAll();
        // Takes the first stored row; an empty table means nobody is logged in.
        currentUser = ListUtil.isNotEmpty(users) ? users.get(0) : null;
    }

    public static boolean isLoggedIn() {
        // A stored user without a token, or a token without a user, counts as logged out.
        return getCurrentUser() != null &&
                StringUtil.isNotEmpty(SettingManager.getString("erp_token"));
    }
    public static boolean isLoggedOut() {
        // The exact negation of isLoggedIn.
        return getCurrentUser() == null || StringUtil.isEmpty(SettingManager.getString("erp_token"));
    }

    public static void setCurrentUser(User user) {
        if (user == null) {
            // A null user is treated as a request to log out.
            logout();
        } else {
            // Holding the class lock means two concurrent first calls cannot both see a null user
            // and each insert a row.
            synchronized (LoginManager.class) {
                AbstractDao dao = GDaoManager.getInstance().getDaoSession().getUserDao();
                if (currentUser == null) {
                    dao.insert(user);
                    currentUser = user;
                    ZData.setUserKey(user.getKey());
                    // The event is posted only when going from no user to a user; the update
                    // branch below posts nothing.
                    EventBus.getDefault().post(new UserChangeEvent());
                } else {
                    // Changes user in place, so the return value is not needed.
                    mergeUser(currentUser, user);
                    currentUser = user;
                    dao.update(user);
                    ZData.setUserKey(user.getKey());
                }
            }
        }
    }
}

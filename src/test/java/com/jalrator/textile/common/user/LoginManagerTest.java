package com.jalrator.textile.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The current user kept in the database (GDaoManager): saved, loaded on the next start, cleared on logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void currentUserIsSavedLoadedUpdatedAndCleared() {
        assertNull(LoginManager.getCurrentUser());

        LoginManager.setCurrentUser(user("k1", "demo"));
        // a login needs the ERP token as well
        assertFalse(LoginManager.isLoggedIn());
        SettingManager.putString("erp_token", "bearer-t");
        assertTrue(LoginManager.isLoggedIn());

        // an update without a key keeps the stored key and row
        LoginManager.setCurrentUser(user(null, "demo2"));
        LoginManager.loadCurrentUser();
        assertEquals("demo2", LoginManager.getCurrentUser().getMember_name());
        assertEquals("k1", LoginManager.getCurrentUser().getKey());

        LoginManager.logout();
        assertTrue(LoginManager.isLoggedOut());
        LoginManager.loadCurrentUser();
        assertNull(LoginManager.getCurrentUser());
    }

    private static User user(String key, String name) {
        User user = new User();
        user.setKey(key);
        user.setMember_name(name);
        return user;
    }
}

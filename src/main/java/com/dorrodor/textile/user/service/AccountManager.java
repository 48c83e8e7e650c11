/*
 * Refreshes the logged-in user from the server: getUserInfo fetches member info asynchronously,
 * copies the current user's key onto the fetched user, and then installs it as the current user.
 */
package com.dorrodor.textile.user.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class AccountManager {

    public interface LoginListener {
        void success();
    }

    public static void getUserInfo() {
        ZData.getMinerFactory(AccountMiners.class).getUserInfo(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                final User user = ((AccountMiners.UserEntity) miner.getData()).getResponseData();
                // Relies on a current user existing and on the response carrying data; the key is
                // carried over so the replacement user keeps it.
                user.setKey(LoginManager.getCurrentUser().getKey());
                LoginManager.setCurrentUser(user);
            }

            @Override
            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

}

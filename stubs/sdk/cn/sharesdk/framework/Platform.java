// Stand-in for MobTech ShareSDK (not served): a sign-in platform; no platform client exists here, so a user request answers with an error.
package cn.sharesdk.framework;

public class Platform {

    /** Action code of a user-information request. */
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Forgets the signed-in account. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the platform's client for the user. The client app is not present, so the listener
     * gets onError for {@link #ACTION_USER_INFOR}.
     */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR,
                    new IllegalStateException("the " + name + " client is not available"));
        }
    }
}

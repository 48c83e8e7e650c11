// Stand-in for the JPush SDK (not served): a notification as handed to the receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    /** Extra fields of the notification, as a JSON object text. */
    public String notificationExtras;
}

/*
 * Static helpers that each stand alone. copyText and isTextEllipsized only forward to
 * copyToClipboard and isEllipsized. The two app checks share isInstalled, which asks
 * PackageManager for a fixed package name.
 */
package com.jalrator.textile.common.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Layout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Small helpers: clipboard, phone, installed apps, text checks.
 */
public class Utils {

    /** Copies {@code text} to the clipboard and tells the user. */
    public static void copyToClipboard(String text, Context context) {
        // A null context or text does nothing; an empty string is still copied.
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // The confirmation toast is shown only after the clip has been set.
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static void copyText(String text, Context context) {
        copyToClipboard(text, context);
    }

    /** Opens the dialer with {@code phone}. */
    public static void callPhone(Context context, String phone) {
        // A null, empty or whitespace-only number is ignored; otherwise the trimmed number goes
        // into the tel: URI.
        if (context == null || phone == null || phone.trim().length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and this is
     * turned into false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True for a non-empty string of digits only. */
    public static boolean isNumeric(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, not only 0 to 9.
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the laid-out text of {@code textView} is cut off with an ellipsis. */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        // Before the view is laid out there is no Layout, so the answer is false.
        if (layout == null) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            // An ellipsis on any single line counts.
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTextEllipsized(TextView textView) {
        return isEllipsized(textView);
    }
}

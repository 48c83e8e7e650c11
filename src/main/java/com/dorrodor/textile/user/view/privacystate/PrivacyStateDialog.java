/*
 * Builds the centered privacy consent dialog. create inflates dialog_privacy_state and wires the
 * cancel and ok buttons to the caller's refuse and agree Runnables. It fills the content text with
 * the agreement string, turning two fixed character ranges into red tappable links to
 * PrivacyStateDetailActivity with type 1 or 2. Tapping outside does not close the dialog, so the
 * user has to pick one of the two buttons.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class PrivacyStateDialog extends DialogView {
    /**
     * Public constant; nothing in this class reads it.
     */
    public static final String uri="http://www.shop.example/shop/index.php?act=article&op=show&article_id=799";
    protected PrivacyStateDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId, contentView);
    }

    protected PrivacyStateDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    /**
     * Both Runnables must be non-null, since each button calls its Runnable directly.
     */
    public static PrivacyStateDialog create(Context context, final Runnable refuseRunnable, final Runnable agreeRunnable) {
        final PrivacyStateDialog alertDialog=new PrivacyStateDialog(context, R.style.DialogThemeDefalut, com.dorrodor.textile.user.R.layout.dialog_privacy_state);
        TextView cancel=alertDialog.getView().findViewById(com.dorrodor.textile.user.R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse dismisses the dialog before running its Runnable, whereas agree below
                // runs its Runnable first and dismisses afterwards.
                alertDialog.dismiss();
                refuseRunnable.run();
            }
        });
        TextView content=alertDialog.getView().findViewById(com.dorrodor.textile.user.R.id.tv_content);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not react
        // to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(getClickableSpan(context));
        TextView ok=alertDialog.getView().findViewById(com.dorrodor.textile.user.R.id.tv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeRunnable.run();
                alertDialog.dismiss();
            }
        });
        alertDialog.setAnimation(R.style.CenterFadeAnim);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setGravity(android.view.Gravity.CENTER);
        return alertDialog;
    }

    /**
     * The span offsets are fixed character positions in the agreement string, with exclusive end
     * indexes. Characters 65 to 73 link to type=1 and characters 75 to 83 link to type=2, nine
     * characters each. The string must be at least 84 characters long, or setSpan throws
     * IndexOutOfBoundsException. Any change to the string's text needs these offsets moved to
     * match.
     */
    private static SpannableString getClickableSpan(final Context context) {
        String string = context.getString(com.dorrodor.textile.user.R.string.agreement);
        SpannableString spannableString = new SpannableString(string);
        //设置可点击文字
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.open(context,"PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the theme's link color for the text but removes the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 65, 65+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A red foreground span covers the same range as the clickable span.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),65,65+9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击文字
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Works like the first link but opens the detail page with type=2.
                Router.open(context,"PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 75, 75+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),75,75+9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}

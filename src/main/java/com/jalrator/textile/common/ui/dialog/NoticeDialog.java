/*
 * A centered notice dialog on DialogView. It has a title, HTML content, an optional row of
 * agreement links with a check toggle, and a confirm button that a countdown can keep disabled.
 * create wires the confirm button to run the caller's listener first and then dismiss, unless
 * dismissOnSure was turned off. The setters edit the inflated view at once and return this for
 * chaining. setAccords builds one tappable link per valid agreement, which opens it in H5Activity,
 * and isChecked reports the toggle state held in a field. startCountDown disables the button and
 * appends the seconds left to its label, and stopCountDown restores both.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.NoticeModel;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

import java.util.List;

public class NoticeDialog extends DialogView {
    /**
     * The countdown length in seconds, handed to CountDownLogic when startCountDown runs.
     */
    private int countDownSeconds = 10;
    private CountDownLogic countDown;
    private boolean accordShown = false;//是否要显示告知书
    private boolean checked = false;
    private View.OnClickListener onSureClickListener;
    private boolean dismissOnSure = true;
    /**
     * create reads this right after construction, when it still holds false, so create never
     * starts the countdown and callers must call startCountDown themselves.
     */
    private boolean countDownEnabled = false;
    /**
     * The default confirm label, also used as the prefix while the countdown runs.
     */
    private String sureText = "我已阅读";

    /**
     * This constructor is package-private, so callers outside the package go through create.
     */
    NoticeDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public static NoticeDialog create(Context context, boolean canceledOnTouchOutside) {
        NoticeDialog dialog = new NoticeDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_notice);
        // The listener reads the fields when the button is clicked, so setOnSureClickListener and
        // setDismissOnSure still take effect after create.
        dialog.getView().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.onSureClickListener != null) {
                    dialog.onSureClickListener.onClick(v);
                }
                if (dialog.dismissOnSure) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (dialog.countDownEnabled) {
            dialog.startCountDown();
        }
        return dialog;
    }

    public boolean isChecked() {
        return checked;
    }


    /**
     * This turns true once setAccords accepts an entry, and no shown method sets it back to false.
     */
    public boolean  hasAccords() {
        return accordShown;
    }

    public NoticeDialog setAccords(final List<NoticeModel.AccordListBean> accords) {
        TextView arrangementTip = (TextView) getView().findViewById(R.id.tv_arrangement_tip);
        TextView arrangement = (TextView) getView().findViewById(R.id.tv_arrangement);
        LinearLayout arrangementLayout = (LinearLayout) getView().findViewById(R.id.ll_arrangement);
        final CheckedTextView arrangementCheck = (CheckedTextView) getView().findViewById(R.id.ct_arrangement);
        if (ListUtil.isNotEmpty(accords)) {
            // Links are appended straight after this prefix with no separator; names A and B give
            // "已同意《A》《B》".
            SpannableStringBuilder sb = new SpannableStringBuilder("已同意");

            for (final NoticeModel.AccordListBean accord : accords) {

                // Entries that are null or lack a name or a URL are skipped. If none passes on a
                // first call, accordShown stays false and both the tip and the agreement row are
                // hidden.
                if (accord != null && StringUtil.isNotEmpty(accord.getAccord_name()) && StringUtil.isNotEmpty(accord.getAccord_url())) {
                    accordShown = true;
                    arrangementCheck.setChecked(false);
                    SpannableString spannableEnd = new SpannableString("《" + accord.getAccord_name() + "》");
                    // The colour span covers the whole link, brackets included.
                    spannableEnd.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#3A9CED")), 0, spannableEnd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableEnd.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Each pass of the loop captures its own final accord, so every link
                            // passes its own URL and name to H5Activity and shows its name in a
                            // toast.
                            context.startActivity(H5Activity.getIntent(context, accord.getAccord_url(), accord.getAccord_name()));
                            ToastUtil.show(context, accord.getAccord_name());
                        }


                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Turns off the underline that clickable spans draw by default, while
                            // the colour span stays.
                            ds.setUnderlineText(false);
                        }
                    }, 0, spannableEnd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(spannableEnd);
                }
            }
            arrangementTip.setVisibility(accordShown ? View.VISIBLE : View.GONE);
            arrangementLayout.setVisibility(accordShown ? View.VISIBLE : View.GONE);
            arrangementCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checked starts false and flips on each tap, and the view is set to match it.
                    checked = !checked;
                    arrangementCheck.setChecked(checked);
                }
            });
            // The ClickableSpans receive taps only because this movement method is set.
            arrangement.setMovementMethod(LinkMovementMethod.getInstance());
            arrangement.setText(sb);
        } else {
            arrangementTip.setVisibility(View.GONE);
            arrangementLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setOnSureClickListener(View.OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }


    public NoticeDialog setSureText(String sureText) {
        // Blank text is ignored and the current label stays. An accepted label also becomes the
        // countdown prefix.
        if (StringUtil.isNotBlank(sureText)) {
            this.sureText = sureText;
            ((TextView) getView().findViewById(R.id.tv_sure)).setText(this.sureText);
        }
        return this;
    }

    public NoticeDialog setDismissOnSure(boolean dismissOnSure) {
        this.dismissOnSure = dismissOnSure;
        return this;
    }

    public NoticeDialog setContent(String contentHtml) {
        // Content is parsed as HTML, and blank input leaves the layout's own text.
        if (StringUtil.isNotBlank(contentHtml)) {
            ((TextView) getView().findViewById(R.id.tv_content)).setText(Html.fromHtml(contentHtml));
        }
        return this;
    }

    public NoticeDialog setTitle(String title) {
        // A null or empty title falls back to a fixed default; any other title is parsed as HTML.
        if (StringUtil.isEmpty(title)) {
            ((TextView) getView().findViewById(R.id.tv_title)).setText("温馨提示");
        } else {
            ((TextView) getView().findViewById(R.id.tv_title)).setText(Html.fromHtml(title));
        }
        return this;
    }

    public void startCountDown() {
        ((TextView) getView().findViewById(R.id.tv_sure)).setEnabled(false);
        countDown = new CountDownLogic(countDownSeconds);
        countDown.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int hour, int minute, int second) {
                // At zero the timer is cancelled and cleared before stopCountDown enables the
                // button again.
                if (hour == 0 && minute == 0 && second == 0) {
                    if (countDown != null) {
                        countDown.cancel();
                        countDown = null;
                    }
                    stopCountDown();
                } else {
                    // Minutes are folded into seconds for the label and hours are left out of the
                    // sum. For example, 1 minute 5 seconds shows the label followed by 65.
                    second = minute * 60 + second;
                    ((TextView) getView().findViewById(R.id.tv_sure)).setText(sureText + second);
                }
            }

            @Override
            public void onCountDownUpdate(int hour, int minute, int second, int total) {
            }
        });
        countDown.start();
    }

    /**
     * This resets only the button and does not cancel a running countdown, whose next tick writes
     * the number back into the label.
     */
    public void stopCountDown() {
        ((TextView) getView().findViewById(R.id.tv_sure)).setText(sureText);
        ((TextView) getView().findViewById(R.id.tv_sure)).setEnabled(true);
    }

}

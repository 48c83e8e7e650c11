/*
 * Shows an update prompt whose buttons are added at run time, one of which can be marked main and
 * used as a progress display. addButton builds each button as a ProgressButton and separates it
 * from the previous one with a 1px divider. When a button is flagged main, addButton records it
 * with its label so progress, status and reset calls reach it. The updating flag is also kept in
 * the dialog, so a status set before the main button exists is applied when that button is added.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.ProgressButton;

public class ZUpdateDialog extends DialogView {
    private Context hostContext;
    private ProgressButton progressButton;
    private LinearLayout buttonLayout;
    private String buttonText;
    private boolean updating;

    /**
     * Only this constructor sets hostContext and buttonLayout and applies the centered fade style;
     * addButton relies on both.
     */
    public ZUpdateDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_update);
        hostContext = context;
        buttonLayout = (LinearLayout) getView().findViewById(R.id.button_layout);
        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    public ZUpdateDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    /**
     * A divider goes in only when the layout already has children, so three buttons give the
     * children button, divider, button, divider, button.
     */
    private void addDivider() {
        if (buttonLayout.getChildCount() > 0) {
            View divider = new View(context);
            LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            divider.setBackgroundResource(R.color.common_bg_dark);
            divider.setLayoutParams(dividerLayoutParams);
            buttonLayout.addView(divider);
        }
    }

    /**
     * If main is true for several buttons, the last one added becomes progressButton and its name
     * the reset label.
     */
    public ZUpdateDialog addButton(String name, View.OnClickListener listener, boolean main) {
        ProgressButton button = new ProgressButton(context);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(context.getResources().getColor(R.color.common_blue));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(buttonLayoutParams);
        button.setText(name);
        int buttonPadding = DensityUtil.dp2px(hostContext, 15);
        button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        button.setOnClickListener(listener);
        addDivider();
        buttonLayout.addView(button);
        if (main) {
            buttonText = name;
            progressButton = button;
            // Replays the stored updating flag onto the newly added main button.
            setUpdateStatus(updating);
        }
        return this;
    }

    /**
     * Requires a main button to have been added, because progressButton is dereferenced directly
     * here and in resetButton.
     */
    public boolean isFinished() {
        return progressButton.isFinished();
    }

    public void resetButton() {
        setUpdateStatus(false);
        progressButton.setFinish(false);
        progressButton.setText(buttonText);
    }

    public ZUpdateDialog addMessage(String msg) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        view.setGravity(Gravity.LEFT);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A null or empty msg becomes an empty line instead of being passed to setText.
        view.setText(StringUtil.isEmpty(msg) ? "" : msg);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(view);
        return this;
    }

    public void setProgress(int progress) {
        if (this.progressButton != null) {
            progressButton.setProgress(progress);
        }
    }

    public ZUpdateDialog setDialogTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public void setUpdateStatus(boolean updating) {
        this.updating = updating;
        if (this.progressButton != null) {
            progressButton.setUpdateStatus(updating);
        }
    }
}

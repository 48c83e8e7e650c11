/*
 * A DialogFragment that builds its layout in code: a radio group for day or month mode, a
 * DatePicker that stops at the current time, and a confirm button. The dayType field carries the
 * mode from the radio listener to the confirm handler. It also decides which radio starts checked,
 * so a rebuilt view in the same fragment instance shows the last mode. Confirm turns the picked
 * date into local-midnight milliseconds, reports it with the mode, then dismisses.
 */
package com.dorrodor.textile.shoppingmall.view.timepickerview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date filter of the payment lists: choose "按日" (one day) or "按月" (one month) and a date, then
 * confirm. The choice goes to the OnTimeSelectFinishListener and the dialog closes.
 */
public class MyTimePickerDialog extends DialogFragment {

    private OnTimeSelectFinishListener onTimeSelectFinishListener;
    /**
     * True means per-day mode; the dialog starts in day mode.
     */
    private boolean dayType = true;

    public void setOnTimeSelectFinishListener(OnTimeSelectFinishListener onTimeSelectFinishListener) {
        this.onTimeSelectFinishListener = onTimeSelectFinishListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        RadioGroup typeGroup = new RadioGroup(inflater.getContext());
        typeGroup.setOrientation(RadioGroup.HORIZONTAL);
        final RadioButton rbDay = new RadioButton(inflater.getContext());
        // Generated ids give the two buttons distinct ids, which check() and the checkedId
        // comparison below depend on.
        rbDay.setId(View.generateViewId());
        rbDay.setText("按日");
        RadioButton rbMonth = new RadioButton(inflater.getContext());
        rbMonth.setId(View.generateViewId());
        rbMonth.setText("按月");
        typeGroup.addView(rbDay);
        typeGroup.addView(rbMonth);
        typeGroup.check(dayType ? rbDay.getId() : rbMonth.getId());
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                dayType = checkedId == rbDay.getId();
            }
        });
        root.addView(typeGroup);

        final DatePicker datePicker = new DatePicker(inflater.getContext());
        // Dates after the moment the view was built cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        root.addView(datePicker);

        Button btnSure = new Button(inflater.getContext());
        btnSure.setText("确定");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes every field, including the hour, minute, second and millisecond,
                // so the time is 00:00:00.000 local rather than the current time of day.
                calendar.clear();
                // DatePicker and Calendar both count months from 0, so the month passes straight
                // through. Picking the 17th of month 2 (March) gives March 17 in day mode and
                // March 1 in month mode.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), dayType ? datePicker.getDayOfMonth() : 1);
                if (onTimeSelectFinishListener != null) {
                    // The listener is optional; the dialog closes either way.
                    onTimeSelectFinishListener.onTimeSelect(dayType, calendar.getTimeInMillis());
                }
                dismiss();
            }
        });
        root.addView(btnSure);
        return root;
    }
}

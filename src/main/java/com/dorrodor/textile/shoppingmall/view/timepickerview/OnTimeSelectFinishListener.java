package com.dorrodor.textile.shoppingmall.view.timepickerview;

/**
 * Result of MyTimePickerDialog: dayType is true when a single day was chosen and false when a
 * whole month was chosen; timeMillis is the chosen day (or the first day of the chosen month) at
 * 00:00 local time.
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelect(boolean dayType, long timeMillis);
}

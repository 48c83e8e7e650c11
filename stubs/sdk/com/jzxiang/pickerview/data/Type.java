// Stand-in for the jzxiang TimePickerDialog library (not served): which fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}

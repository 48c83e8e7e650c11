package com.dorrodor.textile.shoppingmall.utils.monthpicker;

/**
 * Month picker of the bill screen. NewBillActivity only declares a field of this type (its month
 * choice goes through MyTimePickerDialog), so the class carries no members.
 */
public class RackMonthPicker {
}

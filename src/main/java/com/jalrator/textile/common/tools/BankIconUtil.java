/*
 * Finds a bank's icon by searching its name for known keys.
 */
package com.jalrator.textile.common.tools;

import com.jalrator.textile.common.R;

/**
 * The icon of a bank, found by its name.
 */
public class BankIconUtil {

    /**
     * NAMES and ICONS are parallel: the icon at an index belongs to the key at the same index, so
     * both arrays must change together.
     */
    private static final String[] NAMES = {"工商", "建设", "农业", "中国银行", "交通", "招商", "平安"};
    private static final int[] ICONS = {R.drawable.ic_bank_icbc, R.drawable.ic_bank_ccb, R.drawable.ic_bank_abc,
            R.drawable.ic_bank_boc, R.drawable.ic_bank_bocom, R.drawable.ic_bank_cmb, R.drawable.ic_bank_pingan};

    /**
     * The first key, in array order, that the name contains wins; a null name or no match gives
     * the default icon.
     */
    public static int getBankIconRes(String bankName) {
        if (bankName != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (bankName.contains(NAMES[i])) {
                    return ICONS[i];
                }
            }
        }
        return R.drawable.ic_bank_default;
    }

    public static int getBankIcon(String bankName) {
        return getBankIconRes(bankName);
    }
}

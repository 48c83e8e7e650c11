/*
 * Checks fixed input and output pairs for NumberUtil parsing and StringUtil masking.
 */
package com.jalrator.android.framework.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

/** Money and masking rules that the account, wallet and order screens show. */
public class TextRulesTest {

    @Test
    public void pricesRoundAndBadInputFallsBackToZero() {
        assertEquals(new BigDecimal("1.24"), NumberUtil.parseDecimal("1.235", 2, RoundingMode.HALF_UP));
        // BigDecimal.equals also compares scale, so the zero fallback must keep the requested
        // scale of 2: 0.00, not 0.
        assertEquals(new BigDecimal("0.00"), NumberUtil.parseDecimal("abc", 2, RoundingMode.HALF_UP));
        assertEquals(7, NumberUtil.parseIntOrDefault("x", 7));
    }

    @Test
    public void phoneAndCardNumbersAreMasked() {
        assertEquals("138*****5678", StringUtil.maskPhone("13812345678"));
        assertEquals("", StringUtil.maskPhone("1234567"));
        assertEquals("*****************4321", StringUtil.maskExceptLast4("6222000011114321"));
    }
}

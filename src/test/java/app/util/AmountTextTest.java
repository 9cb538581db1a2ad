/*
 * Checks how FinanzasUtil normalises typed or imported number text according to the
 * decimal-separator option, and how it formats amounts with grouping for display.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

/** Amount text (J21): typed/imported numbers are normalised by the decimal-separator option and shown grouped. */
public class AmountTextTest {

    @Test
    public void separatorsNormalisedAndAmountsGrouped() {
        // Option 1 treats the comma as grouping, and option 2 treats the dot as grouping and the
        // comma as the decimal point; both give "1234.56".
        assertEquals("1234.56", FinanzasUtil.normalizeNumberString(1, "1,234.56"));
        assertEquals("1234.56", FinanzasUtil.normalizeNumberString(2, "1.234,56"));
        assertEquals("1234.5", FinanzasUtil.normalizeNumberString(4, "1.234,5"));
        // The currency sign and space are dropped, and the trailing zero is kept as "1234.50".
        assertEquals("1234.50", FinanzasUtil.parseDecimalText(2, "$ 1.234,50"));
        // The sign and integer part are ignored, and the single fraction digit of -3.5 is padded
        // to two, giving "50".
        assertEquals("50", FinanzasUtil.getFractionDigits(new BigDecimal("-3.5")));

        Locale saved = Locale.getDefault();
        // formatAmount depends on the default locale, so US is set for the test and the previous
        // locale is restored in finally even if an assertion fails.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234.5", FinanzasUtil.formatAmount(new BigDecimal("1234.5")));
            assertEquals("1,234", FinanzasUtil.formatAmount(new BigDecimal("1234")));
        } finally {
            Locale.setDefault(saved);
        }
    }
}

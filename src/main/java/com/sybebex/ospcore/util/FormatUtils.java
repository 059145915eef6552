/*
 * Formats a double with thousands grouping and exactly two decimals, using the default locale's
 * separators.
 */
package com.sybebex.ospcore.util;

import java.text.DecimalFormat;

/**
 * Class for data formats
 */
public class FormatUtils {

    public static String formatPattern(double number) {

        // For example, 1234.5 gives "1,234.50" with English separators, and 0.5 gives ".50".
        String pattern="###,###.00";
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        return myFormatter.format(number);
    }
}

/*
 * Treats null, the empty string and the literal text null as empty, while whitespace counts as
 * content.
 */
package com.galvovex.pmsmb.util;

public class StringUtils {
    /** Also true for "null", which a string template makes of a missing value. */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }
}

/*
 * Null-safe emptiness checks: null and "" count as empty, but a string of spaces does not.
 */
package com.garbevik.factor.util;

public class StringUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isNullOrEmpty(value);
    }
}

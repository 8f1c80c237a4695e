/*
 * Null-tolerant string checks: emptiness, an 11-digit mobile number, an email shape, and equality.
 */
package com.nornenix.utils;

import java.util.regex.Pattern;

public class StringUtils {
    // 11 digits starting with 1
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(String str) {
        // Only null and length 0 count as empty. A string of one space has length 1 and is not
        // empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * Two nulls count as equal.
     */
    public static boolean nullSafeEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

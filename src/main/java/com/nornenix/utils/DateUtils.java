/*
 * Converts between Date and two text forms, "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd", with
 * Locale.US. compareDate is built on the full-pattern parser.
 */
package com.nornenix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_SIMPLE = "yyyy-MM-dd";

    /**
     * Each call builds a fresh formatter because SimpleDateFormat instances are not thread-safe,
     * so these methods can be called from several threads.
     */
    public static String parseToSimpleDate(Date date) {
        return new SimpleDateFormat(PATTERN_SIMPLE, Locale.US).format(date);
    }

    /**
     * Parsing is lenient and uses the default time zone. An out-of-range field rolls over instead
     * of failing, and any text after the matched pattern is ignored.
     */
    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN_FULL, Locale.US).parse(date);
    }

    public static Date parseSimpleStringToDate(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN_SIMPLE, Locale.US).parse(date);
    }

    /**
     * True when the date ("yyyy-MM-dd HH:mm:ss") is after now, or cannot be read.
     */
    public static boolean compareDate(String date) {
        try {
            // The comparison is against the device clock at the moment of the call.
            return parseStringToDate(date).after(new Date());
        } catch (ParseException e) {
            return true;
        }
    }
}

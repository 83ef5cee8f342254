package com.smart.oem.sdk.plus.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the form "yyyy-MM-dd HH:mm:ss", which sorts in time order as text.
 */
public class DateKit {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String dataForStr(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateTime(Date date) {
        return dataForStr(date, DATE_TIME_PATTERN);
    }

    /**
     * Reads text written by formatDateTime; null or unreadable text gives null.
     */
    public static Date parseDate(String text) {
        if (StrKit.isBlank(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}

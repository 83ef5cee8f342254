package com.smart.oem.sdk.plus.ui.utils;

/**
 * Blank checks and string conversion used across the app.
 */
public class StrKit {

    /**
     * True for null, empty, or whitespace only.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * Null counts as blank; other objects count as blank only when they are a blank string.
     */
    public static boolean isBlankIfStr(Object obj) {
        if (obj == null) {
            return true;
        }
        return obj instanceof CharSequence && isBlank((CharSequence) obj);
    }

    /**
     * Also treats the texts "null" and "undefined" (any case, trimmed) as blank, as they arrive from
     * JSON and web pages.
     */
    public static boolean isBlankOrUndefined(CharSequence str) {
        if (isBlank(str)) {
            return true;
        }
        String s = str.toString().trim();
        return "null".equalsIgnoreCase(s) || "undefined".equalsIgnoreCase(s);
    }

    /**
     * True when the text is one or more ASCII digits, so Integer/Long.parseLong accept it as long as
     * it fits.
     */
    public static boolean isNumeric(CharSequence str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * String.valueOf, except that null gives null.
     */
    public static String toString(Object obj) {
        return obj == null ? null : obj.toString();
    }

    /**
     * Same as toString(Object): the object's text, or null.
     */
    public static String toStringOrNull(Object obj) {
        return toString(obj);
    }
}

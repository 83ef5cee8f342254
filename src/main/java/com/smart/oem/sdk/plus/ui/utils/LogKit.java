/*
 * Writes Android log entries at info, error or debug level, tagged with either a class's name or a
 * given string. Every overload first turns the message's {} placeholders into %s and then runs it
 * through String.format with the same arguments, so SLF4J-style and printf-style messages both
 * work. The Throwable overloads also pass the exception to Log so its stack trace is logged.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.util.Log;

public class LogKit {

    public static void i(Class clzz, Throwable tr, String msg, Object... msgParam) {
        msg = replaceParam(msg, msgParam);
        msg = String.format(msg, msgParam);
        Log.i(clzz.getName(), msg, tr);
    }

    public static void i(Class clzz, String msg, Object... msgParam) {
        msg = replaceParam(msg, msgParam);
        msg = String.format(msg, msgParam);
        Log.i(clzz.getName(), msg);
    }

    public static void i(String clzz, String msg, Object... msgParam) {
        Log.i(clzz, String.format(replaceParam(msg, msgParam), msgParam));
    }

    public static void e(Class clzz, Throwable tr, String msg, Object... msgParam) {
        msg = replaceParam(msg, msgParam);
        msg = String.format(msg, msgParam);
        Log.e(clzz.getName(), msg, tr);
    }

    public static void e(Class clzz, String msg, Object... msgParam) {
        msg = replaceParam(msg, msgParam);
        msg = String.format(msg, msgParam);
        Log.e(clzz.getName(), msg);
    }

    public static void e(String clzz, String msg, Object... msgParam) {
        Log.e(clzz, String.format(replaceParam(msg, msgParam), msgParam));
    }

    public static void d(Class clzz, Throwable tr, String msg, Object... msgParam) {
        msg = replaceParam(msg, msgParam);
        msg = String.format(msg, msgParam);
        Log.d(clzz.getName(), msg, tr);
    }

    public static void d(Class clzz, String msg, Object... msgParam) {
        msg = replaceParam(msg, msgParam);
        msg = String.format(msg, msgParam);
        Log.d(clzz.getName(), msg);
    }

    public static void d(String clzz, String msg, Object... msgParam) {
        Log.d(clzz, String.format(replaceParam(msg, msgParam), msgParam));
    }

    /**
     * Rewrites only when arguments are given and StrKit.isNotBlank(msg) holds. Example: "user {}
     * id {}" with ("a", 7) becomes "user %s id %s", which format turns into "user a id 7".
     */
    private static String replaceParam(String msg, Object... param) {
        if (param.length > 0 && StrKit.isNotBlank(msg)) {
            msg = msg.replace("{}", "%s");
        }
        return msg;
    }
}

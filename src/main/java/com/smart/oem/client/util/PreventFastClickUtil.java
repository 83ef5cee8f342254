/*
 * Throttles taps by comparing the wall clock with the last accepted tap time, kept in static
 * fields shared across the process. isNotFastClick and isDoubleClick read and write the same
 * timestamp, so a call to one shifts the window of the other.
 */
package com.smart.oem.client.util;

import android.view.ViewConfiguration;

public class PreventFastClickUtil {
    private static long lastClickTime;
    private static long longLastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 500;
    private final static int MIN_CLICK_DELAY_TIME_LONG = 1500;
    private final static int DOUBLE_CLICK_TIME_OUT = ViewConfiguration.getDoubleTapTimeout();

    public static boolean isNotFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Accepts and records the tap once 500 ms have passed; a negative gap, as after the clock
        // is set back, also counts as accepted.
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME && (curClickTime - lastClickTime) >= 0) {
            flag = false;
        } else {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static boolean isDoubleClick() {

        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // A tap inside the double-tap timeout returns true without storing the time, so later taps
        // are still measured from the earlier one.
        if ((curClickTime - lastClickTime) < DOUBLE_CLICK_TIME_OUT && (curClickTime - lastClickTime) > 0) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = curClickTime;
        }
        return flag;

    }

    public static boolean isNotFastClickLong() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - longLastClickTime) < MIN_CLICK_DELAY_TIME_LONG && (curClickTime - longLastClickTime) >= 0) {
            flag = false;
        } else {
            flag = true;
            longLastClickTime = curClickTime;
        }
        return flag;
    }
}

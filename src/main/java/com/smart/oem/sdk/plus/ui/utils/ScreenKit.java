package com.smart.oem.sdk.plus.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenKit {

    /**
     * Screen width in pixels, or defaultWidth when there is no context or the width is unknown.
     */
    public static int width(Context context, int defaultWidth) {
        if (context == null) {
            return defaultWidth;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels > 0 ? metrics.widthPixels : defaultWidth;
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

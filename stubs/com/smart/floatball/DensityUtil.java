// Stand-in for the float-ball library's DensityUtil (library not served).
package com.smart.floatball;

import android.content.Context;

/** dp to pixel conversion for the current screen. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Looks up resource IDs by name at run time in the app's own package, with one method per resource
 * type, all through Resources.getIdentifier.
 */
package com.smart.oem.client.util;

import android.content.Context;

public class ResUtil {
    /**
     * Every method returns 0 when no resource of that type and name exists, so callers should
     * check for 0 before using the ID.
     */
    public static int getLayout(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "layout", context.getPackageName());
    }
    public static int getString(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "string", context.getPackageName());
    }
    public static int getDrawable(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "drawable", context.getPackageName());
    }
    public static int getStyle(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "style", context.getPackageName());
    }
    public static int getId(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "id", context.getPackageName());
    }
    public static int getColor(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "color", context.getPackageName());
    }
    public static int getArray(Context context,String layouts) {
        return context.getResources().getIdentifier(layouts, "array", context.getPackageName());
    }
}

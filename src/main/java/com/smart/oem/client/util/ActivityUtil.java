/*
 * Starts activities named by a fully qualified class name, loading the class by reflection. A name
 * that cannot be loaded only prints a stack trace, and no activity is started.
 */
package com.smart.oem.client.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtil {
    public static void startActivity(Context mContext, String cls) {
        try {
            Context context = mContext.getApplicationContext();
            Class<?> clazz = Class.forName(cls);
            Intent intent = new Intent(context, clazz);
            // An activity started from the application context rather than an activity context
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startActivityForResult(Activity mContext, String cls, Bundle mBundle, int requestCode) {
        try {
            Context context = mContext.getApplicationContext();
            Class<?> clazz = Class.forName(cls);
            Intent intent = new Intent(context, clazz);
            intent.putExtras(mBundle);
            // The Intent is built from the application context, but the request goes through the
            // activity so that the result is delivered back to it under requestCode.
            mContext.startActivityForResult(intent, requestCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}

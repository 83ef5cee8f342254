package com.smart.oem.basemodule.base;

import android.app.Application;

/**
 * The app's Application base: keeps the running instance for code that has no Context at hand
 * (preferences, toasts, view models).
 */
public class BaseApplication extends Application {

    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static BaseApplication getApplication() {
        return application;
    }
}

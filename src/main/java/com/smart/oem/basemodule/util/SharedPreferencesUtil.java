package com.smart.oem.basemodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. getString answers "" for a missing key.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "oem_client_sp";
    private static SharedPreferencesUtil instance;
    private final Context appContext;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context (a new one when the application is new).
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new SharedPreferencesUtil(app);
        }
        return instance;
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void saveInteger(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Removes every saved value (tokens, tenant, settings).
     */
    public void clearPre() {
        sp.edit().clear().apply();
    }
}

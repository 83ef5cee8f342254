package com.smart.oem.basemodule.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.smart.oem.basemodule.base.BaseApplication;

public class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Short toast; may be called from any thread, an empty text shows nothing.
     */
    public static void showToast(CharSequence text) {
        if (TextUtils.isEmpty(text) || BaseApplication.getApplication() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * The device's ANDROID_ID, sent as the cuid header and compared with the login-device list.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidUid() {
        if (BaseApplication.getApplication() == null) {
            return "";
        }
        String id = Settings.Secure.getString(BaseApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The system http user agent (device model and Android version), sent with the login calls.
     */
    public static String getAndroidUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /**
     * dp to whole pixels at the context's display density.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Password rule: 6-16 letters and digits, with at least one of each.
     */
    public static boolean isNumberLetter(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }
}

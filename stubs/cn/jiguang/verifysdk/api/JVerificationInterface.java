// Stand-in for JVerification's JVerificationInterface (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-key login through the carrier is not available here: checkVerifyEnable and isInitSuccess
 * are false, and preLogin / loginAuth answer with a failure code on the main thread, so the app
 * shows its SMS-code / password login instead.
 */
public final class JVerificationInterface {

    /** Failure code given to the callbacks: one-key login is not available. */
    public static final int CODE_NOT_AVAILABLE = 2016;
    private static final String MSG_NOT_AVAILABLE = "一键登录不可用";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JVerificationInterface() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null));
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null, null));
        }
    }

    /** No login page is ever opened, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    /** The login page is never shown, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}

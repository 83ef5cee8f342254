// Stand-in for the JiGuang SDKs' collection-consent switch (SDK not served).
package cn.jiguang.api.utils;

import android.content.Context;

/** Consent for the sign-in service to collect device data; the stand-in collects nothing. */
public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
    }
}
